/*
 * Map marker for Baidu's clustering utility that holds a fixed position and the icon to draw. It
 * also keeps an integer index that the caller supplies and reads back through getIndex; all three
 * values are set once in the constructor.
 */
package com.weltato.app.ui.main;

import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

public class MyClusterItem implements ClusterItem {
    private final LatLng mPosition;
    private final BitmapDescriptor mImage;
    private final int mIndex;

    public MyClusterItem(LatLng latLng, int index, BitmapDescriptor image) {
        this.mPosition = latLng;
        this.mIndex = index;
        this.mImage = image;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        return mImage;
    }

    public int getIndex() {
        return mIndex;
    }
}
