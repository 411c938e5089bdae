// Stand-in for lib_zxing's com.uuzuche.lib_zxing.activity.CaptureFragment, the camera scanner (a
// device that can't run here). It shows the layout that CodeUtils.setFragmentArgs names; the codes
// it "reads" are fed by a test or a run through onCodeScanned / onScanFailed. Like the camera, it
// reads one code at a time: after a result it waits for reset().
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private boolean waiting = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? -1 : getArguments().getInt(CodeUtils.LAYOUT_ID, -1);
        if (layoutId != -1) {
            return inflater.inflate(layoutId, container, false);
        }
        // With no layout argument this stub shows an empty FrameLayout, whereas lib_zxing inflates
        // its own default scanner layout.
        return new FrameLayout(inflater.getContext());
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /** Starts reading the next code. */
    public void reset() {
        waiting = true;
    }

    /** Whether the camera is on screen and waiting for a code. */
    public boolean isScanning() {
        return isResumed() && waiting && analyzeCallback != null;
    }

    /** The camera read code: hands it to the callback; false when the scanner isn't waiting. */
    public boolean onCodeScanned(String code) {
        if (!isScanning()) {
            return false;
        }
        waiting = false;
        analyzeCallback.onAnalyzeSuccess(null, code);
        return true;
    }

    /** The camera saw a code it could not decode. */
    public boolean onScanFailed() {
        if (!isScanning()) {
            return false;
        }
        waiting = false;
        analyzeCallback.onAnalyzeFailed();
        return true;
    }
}
