// Stand-in for Baidu's location SDK com.baidu.location.BDAbstractLocationListener: receives the
// fixes of a LocationClient.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
