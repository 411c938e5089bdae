// Stand-in for AMap's navigation SDK com.amap.api.navi.enums.NaviType: how AMapNavi.startNavi runs.
package com.amap.api.navi.enums;

public class NaviType {
    /** Real navigation, following the device's position. */
    public static final int GPS = 1;
}
