// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptor: a marker image, kept as
// the drawable resource it was made from (the native renderer that would draw it can't run here).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    private final int mResId;

    BitmapDescriptor(int resId) {
        mResId = resId;
    }

    /** The drawable resource of this image. */
    public int getResId() {
        return mResId;
    }
}
