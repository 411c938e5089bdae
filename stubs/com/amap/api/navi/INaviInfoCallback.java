// Stand-in for AMap's navigation component com.amap.api.navi.INaviInfoCallback, the listener of
// AmapNaviPage's route page. The app passes none, so no callback method is needed.
package com.amap.api.navi;

public interface INaviInfoCallback {
}
