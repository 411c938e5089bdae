/*
 * Writes info-level log lines under one shared tag.
 */
package com.weltato.core.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogTool {

    private static final String TAG = "weltato";

    public static void i(String msg) {
        // valueOf turns a null message into the text "null".
        Log.i(TAG, String.valueOf(msg));
    }
}
