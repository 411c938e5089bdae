// Stand-in for hellodaemon's com.xdandroid.hellodaemon.IntentWrapper (the keep-alive library is
// not served). whiteListMatters asks the user, with the reason given, to let the app keep running
// in the background; "去设置" opens the system's battery optimisation settings for this app. Nothing
// else is changed. When the system already exempts the app, nothing is asked.
package com.xdandroid.hellodaemon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

public class IntentWrapper {

    /**
     * This stub offers only the battery optimisation dialog, whereas hellodaemon also opens the
     * vendor-specific background-permission screens.
     */
    public static void whiteListMatters(final Activity a, String reason) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        PowerManager pm = (PowerManager) a.getSystemService(Context.POWER_SERVICE);
        if (pm != null && pm.isIgnoringBatteryOptimizations(a.getPackageName())) {
            return;
        }
        CharSequence appName = a.getApplicationInfo().loadLabel(a.getPackageManager());
        new AlertDialog.Builder(a)
                .setTitle("需要允许 " + appName + " 在后台运行")
                .setMessage(reason + "需要 " + appName + " 不受电池优化限制。\n\n请点击『去设置』，在弹出的窗口中允许。")
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + a.getPackageName()));
                    a.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
