// Stand-in for Baidu's location SDK com.baidu.location.LocationClient, a GPS device that can't run
// here. It has no position of its own: while started it hands each fix given to it through
// receiveLocation (by a test or a run) to the registered listeners, on the caller's thread.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption;
    private boolean isStarted;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public LocationClientOption getLocOption() {
        return mOption;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void start() {
        isStarted = true;
    }

    public void stop() {
        isStarted = false;
    }

    /** Stops and starts again; the next fix comes from the device as always. */
    public void restart() {
        stop();
        start();
    }

    public boolean isStarted() {
        return isStarted;
    }

    /** The device reports a fix: the listeners get it while the client is started. Returns whether it was delivered. */
    public boolean receiveLocation(BDLocation location) {
        if (!isStarted) {
            return false;
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
            listener.onReceiveLocation(location);
        }
        return true;
    }
}
