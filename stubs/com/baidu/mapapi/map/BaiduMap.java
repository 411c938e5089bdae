// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap. The native renderer can't run
// here, so the map keeps what it would draw (markers, centre and zoom, my-location data and its
// configuration) and calls its listeners when the app's code, or a test through clickMarker,
// does the matching action.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final List<Marker> mMarkers = new ArrayList<>();
    private MapStatus mStatus = new MapStatus(null, 12f);
    private int mMapType = MAP_TYPE_NORMAL;
    private boolean isMyLocationEnabled;
    private boolean isCompassEnabled = true;
    private MyLocationData mLocationData;
    private MyLocationConfiguration mLocationConfiguration;
    private OnMapStatusChangeListener mStatusListener;
    private OnMarkerClickListener mMarkerListener;

    public void setMapType(int type) {
        mMapType = type;
    }

    public int getMapType() {
        return mMapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        isMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return isMyLocationEnabled;
    }

    public void setCompassEnable(boolean enabled) {
        isCompassEnabled = enabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        mLocationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return mLocationConfiguration;
    }

    public void setMyLocationData(MyLocationData data) {
        mLocationData = data;
    }

    public MyLocationData getLocationData() {
        return mLocationData;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerListener = listener;
    }

    public MapStatus getMapStatus() {
        return mStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (mStatusListener != null) {
            mStatusListener.onMapStatusChangeStart(mStatus);
        }
        mStatus = update.apply(mStatus);
        if (mStatusListener != null) {
            mStatusListener.onMapStatusChange(mStatus);
            mStatusListener.onMapStatusChangeFinish(mStatus);
        }
    }

    /** Nothing is drawn here, so the animation ends at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /**
     * Takes MarkerOptions and returns a Marker; the SDK's addOverlay takes any OverlayOptions and
     * returns an Overlay.
     */
    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        mMarkers.add(marker);
        return marker;
    }

    void removeMarker(Marker marker) {
        mMarkers.remove(marker);
    }

    /** The markers now on the map, oldest first. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(mMarkers);
    }

    /** Removes every marker. */
    public void clear() {
        mMarkers.clear();
    }

    /** The app shows its info in a PopupWindow; no InfoWindow is ever opened on this map. */
    public void hideInfoWindow() {
    }

    /** A tap on a marker of this map: the marker click listener decides what happens. */
    public boolean clickMarker(Marker marker) {
        return mMarkers.contains(marker) && mMarkerListener != null && mMarkerListener.onMarkerClick(marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
