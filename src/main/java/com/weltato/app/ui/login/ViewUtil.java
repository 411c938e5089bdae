package com.weltato.app.ui.login;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class ViewUtil {

    /**
     * Makes a layout listener that tells listener when the soft keyboard comes up or goes away:
     * the keyboard counts as shown while it covers more than a quarter of the window below root's
     * visible frame. Each change is told once. The caller adds the listener to root's
     * ViewTreeObserver and removes it when done.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener doMonitorSoftKeyboard(final View root, final OnSoftKeyBoardListener listener) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so a keyboard that is already up at the first layout pass is reported
            // once as shown.
            private boolean isShow = false;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int height = root.getRootView().getHeight();
                // Example: with a root view 2000 tall, an r.bottom of 1400 leaves 600 > 500, so
                // the keyboard counts as shown. An r.bottom of 1600 leaves 400, so it counts as
                // hidden.
                boolean show = height - r.bottom > height / 4;
                if (show != isShow) {
                    isShow = show;
                    listener.hasShow(show);
                }
            }
        };
    }
}
