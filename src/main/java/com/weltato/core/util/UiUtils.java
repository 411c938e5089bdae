package com.weltato.core.util;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * 界面工具
 */
public class UiUtils {

    /** Clicks closer together than this count as one double click. */
    private static final long FAST_CLICK_INTERVAL = 500;

    /** Checks closer than this to an accepted click belong to that click. */
    private static final long SAME_CLICK_INTERVAL = 100;

    /**
     * One shared timestamp for the whole app, not per view. It is unsynchronized, so it is meant
     * for the main thread.
     */
    private static long lastClickTime;

    /**
     * True when the previous accepted click was less than 500 ms ago. A check within 100 ms of it
     * (a handler that calls a super handler which checks too, however the clock ticks between the
     * two) is the same click, not a double click.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        // Example: accepted at 1000, then a check at 1050 returns false and moves the mark to
        // 1050. A check at 1300 returns true without moving the mark. A backward clock gives a
        // negative interval, which is accepted.
        if (interval >= SAME_CLICK_INTERVAL && interval < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel for positive dp: 10 dp at density 2.625 is 26.25,
        // which becomes 26. Negative values round toward zero.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * null shows as an empty string
     */
    public static String handleNullValue(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * Sizes view to the given width and a height that keeps the designWidth:designHeight ratio.
     */
    public static void uniformScaleView(View view, int designWidth, int designHeight, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The long product avoids int overflow. Example: width 1080 with design 750x400 gives a
        // height of 576. A designWidth of 0 throws ArithmeticException.
        int height = (int) ((long) width * designHeight / designWidth);
        // The params are null while the view has no parent yet.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * 加载本地html内容
     */
    public static void loadLocalHtml(WebView webView, String html) {
        // A null base URL gives the page no origin to load relative links from.
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }
}
