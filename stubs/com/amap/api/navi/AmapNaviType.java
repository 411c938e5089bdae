// Stand-in for AMap's navigation component com.amap.api.navi.AmapNaviType: the way of travel.
package com.amap.api.navi;

public enum AmapNaviType {
    /**
     * AMap's enum also offers walking and riding; only DRIVER here.
     */
    DRIVER
}
