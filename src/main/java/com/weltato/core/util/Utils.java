package com.weltato.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 通用工具
 */
public class Utils {

    /**
     * Opens the dialer with the number filled in (ACTION_DIAL needs no runtime permission).
     */
    public static void callPhone(Context context, String phone) {
        // Starting this from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise it
        // throws. With no dialer installed it throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * The app's versionName, or "" when it can't be read.
     */
    public static String getCurrentVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest declares none.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
