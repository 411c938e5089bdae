// Stand-in for AMap's navigation SDK com.amap.api.navi.AMapNaviListener: what AMapNavi reports.
package com.amap.api.navi;

/**
 * AMap's listener declares many more callbacks; this one keeps only three.
 */
public interface AMapNaviListener {
    void onCalculateRouteSuccess(int[] routeIds);

    /** A phrase of voice guidance to speak. */
    void onGetNavigationText(String text);

    void onArriveDestination();
}
