package com.weltato.app.ui.update;

import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allenliu.versionchecklib.core.VersionDialogActivity;

import java.io.File;

/**
 * The update dialog that MainActivity hands to the version checker: offers the new version and
 * shows the download's progress.
 */
public class CustomVersionDialogActivity extends VersionDialogActivity {
    /**
     * When true the update can't be put off: the dialog has no cancel button and stays after the
     * download.
     */
    public static boolean isForceUpdate = false;
    /**
     * Which dialog offers the update: 2 is this app's own dialog, any other value the version
     * checker's default one.
     */
    public static int customVersionDialogIndex = 2;

    private MaterialDialog mProgressDialog;

    @Override
    protected void showVersionDialog() {
        // With any index but 2, the library's default dialog is shown instead and this one is
        // skipped.
        if (customVersionDialogIndex != 2) {
            super.showVersionDialog();
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title(getVersionTitle())
                .content(getVersionUpdateMsg() == null ? "" : getVersionUpdateMsg())
                .positiveText("立即更新")
                .cancelable(!isForceUpdate)
                .onPositive((dialog, which) -> startDownload());
        // Only an unforced update can be put off. Both "later" and a cancel close the activity.
        if (!isForceUpdate) {
            builder.negativeText("以后再说")
                    .onNegative((dialog, which) -> finish())
                    .cancelListener(dialog -> finish());
        }
        builder.show();
    }

    @Override
    protected void onDownloading(int progress) {
        // The progress dialog is made on the first progress call and reused. Its max is 100, so
        // progress 45 shows as 45/100.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(this)
                    .title("正在下载")
                    .progress(false, 100, true)
                    .cancelable(false)
                    .show();
        }
        mProgressDialog.setProgress(progress);
    }

    @Override
    protected void onDownloadSuccess(File file) {
        // The progress dialog goes before the downloaded file is handed on.
        dismissProgress();
        super.onDownloadSuccess(file);
        // A forced update keeps the activity open after the download.
        if (!isForceUpdate) {
            finish();
        }
    }

    @Override
    protected void onDownloadFail() {
        dismissProgress();
        Toast.makeText(this, "下载失败，请重试", Toast.LENGTH_SHORT).show();
        super.onDownloadFail();
    }

    private void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Nulling the dialog lets a later download build a fresh one in onDownloading.
            mProgressDialog = null;
        }
    }
}
