// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView. The SDK draws the map natively,
// which can't run here: this is a plain, empty View that holds the BaiduMap and follows the
// lifecycle calls the activity makes.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap mMap = new BaiduMap();
    private boolean isResumed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onResume() {
        isResumed = true;
    }

    public void onPause() {
        isResumed = false;
    }

    /** The map's markers go with the view. */
    public void onDestroy() {
        isResumed = false;
        mMap.clear();
    }

    public boolean isResumed() {
        return isResumed;
    }
}
