// Stand-in for versionchecklib's com.allenliu.versionchecklib.core.VersionParams (the library is
// not served): what the version checker is to offer, built with VersionParams.Builder.
package com.allenliu.versionchecklib.core;

import java.io.Serializable;

public class VersionParams implements Serializable {
    private String downloadUrl;
    private boolean onlyDownload;
    private Class<?> customDownloadActivityClass;
    private String title;
    private boolean showNotification = true;
    private String updateMsg;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /** True when the caller has already found the new version, so only the download is offered. */
    public boolean isOnlyDownload() {
        return onlyDownload;
    }

    public Class<?> getCustomDownloadActivityClass() {
        return customDownloadActivityClass;
    }

    public String getTitle() {
        return title;
    }

    /** Whether the download shows its progress in a notification; this stand-in draws none. */
    public boolean isShowNotification() {
        return showNotification;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public static class Builder {
        private final VersionParams params = new VersionParams();

        public Builder setDownloadUrl(String downloadUrl) {
            params.downloadUrl = downloadUrl;
            return this;
        }

        public Builder setOnlyDownload(boolean onlyDownload) {
            params.onlyDownload = onlyDownload;
            return this;
        }

        public Builder setCustomDownloadActivityClass(Class<?> activityClass) {
            params.customDownloadActivityClass = activityClass;
            return this;
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setShowNotification(boolean showNotification) {
            params.showNotification = showNotification;
            return this;
        }

        public Builder setUpdateMsg(String updateMsg) {
            params.updateMsg = updateMsg;
            return this;
        }

        public VersionParams build() {
            return params;
        }
    }
}
