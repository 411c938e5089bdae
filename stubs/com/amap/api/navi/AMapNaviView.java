// Stand-in for AMap's navigation SDK com.amap.api.navi.AMapNaviView, the native navigation
// renderer, which can't run here: an empty FrameLayout that passes the user's exit (cancelNavi,
// for a test or a run) to its listener.
package com.amap.api.navi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AMapNaviView extends FrameLayout {
    private AMapNaviViewListener mListener;

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        mListener = listener;
    }

    public void onDestroy() {
        mListener = null;
    }

    /** The user taps the view's exit button. */
    public void cancelNavi() {
        if (mListener != null) {
            mListener.onNaviCancel();
        }
    }
}
