// Stand-in for AMap's navigation component com.amap.api.navi.AmapNaviPage, which opens AMap's own
// route planning page. That page is a native renderer that can't run here: showRouteActivity
// records the route asked for, which getLastParams gives back.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {
    private static final AmapNaviPage sInstance = new AmapNaviPage();
    private AmapNaviParams mLastParams;

    public static AmapNaviPage getInstance() {
        return sInstance;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        mLastParams = params;
    }

    /** The route of the last showRouteActivity, or null. */
    public AmapNaviParams getLastParams() {
        return mLastParams;
    }
}
