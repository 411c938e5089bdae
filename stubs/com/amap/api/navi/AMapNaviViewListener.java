// Stand-in for AMap's navigation SDK com.amap.api.navi.AMapNaviViewListener: what the user does on
// an AMapNaviView.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    /** The user left the navigation through the view's exit button. */
    void onNaviCancel();
}
