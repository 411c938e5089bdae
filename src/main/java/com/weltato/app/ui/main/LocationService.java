package com.weltato.app.ui.main;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.weltato.app.MyApplication;

import weltato.framework.controller.EventBusFactory;

/**
 * Runs Baidu's location client for the main screen and posts every fix on the EventBus, where
 * MainActivity picks it up. The client is made once and kept, so restart works after a stop too.
 */
public class LocationService {

    /**
     * The one client for the whole app. It stays null until the first startService and is never
     * cleared afterwards.
     */
    public static LocationClient mLocationClient;

    private static final BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null fixes are dropped, so subscribers on the bus never receive null.
            if (location != null) {
                EventBusFactory.getBus().post(location);
            }
        }
    };

    public static void startService() {
        // Options and listener are set only when the client is first made, so the listener is
        // registered once. Later calls only start it again.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(MyApplication.getInstance());
            LocationClientOption option = new LocationClientOption();
            // Baidu coordinates, as the Baidu map expects; a fix every 5 s.
            option.setCoorType("bd09ll");
            option.setScanSpan(5000);
            option.setOpenGps(true);
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(mListener);
        }
        mLocationClient.start();
    }

    /**
     * Before any startService this does nothing.
     */
    public static void stopService() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }
}
