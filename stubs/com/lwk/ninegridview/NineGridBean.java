// Stand-in for the ninegridview library's com.lwk.ninegridview.NineGridBean (not served): one
// picture of a NineGridView, as a thumbnail URL and the original's URL.
package com.lwk.ninegridview;

public class NineGridBean {
    private final String thumbUrl;
    private final String originUrl;

    public NineGridBean(String thumbUrl, String originUrl) {
        this.thumbUrl = thumbUrl;
        this.originUrl = originUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }
}
