// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Marker: a marker kept on a BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker {
    private final BaiduMap mMap;
    private final LatLng mPosition;
    private final BitmapDescriptor mIcon;

    Marker(BaiduMap map, MarkerOptions options) {
        mMap = map;
        mPosition = options.position;
        mIcon = options.icon;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public void remove() {
        mMap.removeMarker(this);
    }
}
