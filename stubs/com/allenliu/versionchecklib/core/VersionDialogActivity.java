// Stand-in for versionchecklib's com.allenliu.versionchecklib.core.VersionDialogActivity (the
// library is not served): the activity that offers a new version and downloads it. Its default
// dialog asks "立即下载" / "取消"; subclasses may show their own. The library's download service
// is stood in for by a plain thread that fetches the download URL into the cache and reports
// progress on the main thread; when done it hands the file to the package installer.
package com.allenliu.versionchecklib.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VersionDialogActivity extends Activity {
    public static final String VERSION_PARAMS_KEY = "VERSION_PARAMS_KEY";

    protected VersionParams versionParams;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        versionParams = (VersionParams) getIntent().getSerializableExtra(VERSION_PARAMS_KEY);
        showVersionDialog();
    }

    public String getVersionTitle() {
        return versionParams.getTitle();
    }

    public String getVersionUpdateMsg() {
        return versionParams.getUpdateMsg();
    }

    /** The checker's own dialog. */
    protected void showVersionDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getVersionTitle())
                .setMessage(getVersionUpdateMsg())
                .setCancelable(false)
                .setPositiveButton("立即下载", (dialog, which) -> startDownload())
                .setNegativeButton("取消", (dialog, which) -> finish())
                .show();
    }

    /** Downloads the new version; progress (0-100) and the end come back on the main thread. */
    protected void startDownload() {
        final String url = versionParams.getDownloadUrl();
        final File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        final File file = new File(dir, "update.apk");
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                }
                long total = connection.getContentLength();
                long done = 0;
                int lastProgress = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            mHandler.post(() -> onDownloading(progress));
                        }
                    }
                }
                mHandler.post(() -> onDownloadSuccess(file));
            } catch (Exception e) {
                mHandler.post(this::onDownloadFail);
            }
        }).start();
    }

    /**
     * Does nothing here, unlike versionchecklib, whose default shows a download progress dialog.
     */
    protected void onDownloading(int progress) {
    }

    /** Hands the downloaded package to the installer. */
    protected void onDownloadSuccess(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /** Offers the version again, so the download can be retried. */
    protected void onDownloadFail() {
        showVersionDialog();
    }
}
