// Stand-in for AMap's navigation SDK com.amap.api.navi.AMapNavi, the navigation engine, which needs
// AMap's servers and the device's GPS and can't run here. It records the route asked for (an empty
// start list means from the device's current place), reports every route as planned at once,
// and tells its listeners what a test or a run hands it: a phrase of guidance (speak) or the
// arrival (arrive), which ends the navigation.
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    private static AMapNavi sInstance;
    private final Context mContext;
    private final List<AMapNaviListener> mListeners = new ArrayList<>();
    private List<NaviLatLng> mFrom = new ArrayList<>();
    private List<NaviLatLng> mTo = new ArrayList<>();
    private boolean isNavigating;

    private AMapNavi(Context context) {
        mContext = context;
    }

    /** One engine for each application. */
    public static synchronized AMapNavi getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new AMapNavi(app);
        }
        return sInstance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        mListeners.remove(listener);
    }

    /**
     * wayPoints and strategy are ignored, and listeners hear of success before this returns;
     * AMap's SDK plans the route on its servers and reports later.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        mFrom = new ArrayList<>(from);
        mTo = new ArrayList<>(to);
        for (AMapNaviListener listener : new ArrayList<>(mListeners)) {
            listener.onCalculateRouteSuccess(new int[]{0});
        }
        return true;
    }

    /**
     * naviType is ignored here.
     */
    public boolean startNavi(int naviType) {
        isNavigating = true;
        return true;
    }

    public void stopNavi() {
        isNavigating = false;
    }

    public boolean isNavigating() {
        return isNavigating;
    }

    /** The start points of the last route asked for; empty when it starts at the current place. */
    public List<NaviLatLng> getFrom() {
        return mFrom;
    }

    /** The end points of the last route asked for. */
    public List<NaviLatLng> getTo() {
        return mTo;
    }

    /** The engine gives a phrase of voice guidance during navigation. */
    public void speak(String text) {
        if (isNavigating) {
            for (AMapNaviListener listener : new ArrayList<>(mListeners)) {
                listener.onGetNavigationText(text);
            }
        }
    }

    /** The device reaches the destination: the navigation ends. */
    public void arrive() {
        if (isNavigating) {
            isNavigating = false;
            for (AMapNaviListener listener : new ArrayList<>(mListeners)) {
                listener.onArriveDestination();
            }
        }
    }
}
