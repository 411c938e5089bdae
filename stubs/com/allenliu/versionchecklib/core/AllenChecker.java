// Stand-in for versionchecklib's com.allenliu.versionchecklib.core.AllenChecker (the library is
// not served). The app checks the version itself and asks only for the download, so starting a
// check opens the download dialog activity named in the params (a VersionDialogActivity), which
// gets the params under VersionDialogActivity.VERSION_PARAMS_KEY.
package com.allenliu.versionchecklib.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AllenChecker {

    /**
     * Opens the dialog activity directly, unlike versionchecklib, which starts its download
     * service first.
     */
    public static void startVersionCheck(Context context, VersionParams versionParams) {
        Intent intent = new Intent(context, versionParams.getCustomDownloadActivityClass());
        intent.putExtra(VersionDialogActivity.VERSION_PARAMS_KEY, versionParams);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
