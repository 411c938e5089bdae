// Stand-in for Baidu's map cluster helper (com.baidu.mapapi.clusterutil). cluster() groups the
// items standing at the same spot: one item gets a marker with its own image, several get one
// cluster marker (with the first item's image). As the map's marker click listener it calls the
// cluster or the item click listener for the marker tapped.
package com.baidu.mapapi.clusterutil.clustering;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    private final BaiduMap mMap;
    private final List<T> mItems = new ArrayList<>();
    private final Map<Marker, Cluster<T>> mMarkers = new HashMap<>();
    private OnClusterClickListener<T> mClusterClickListener;
    private OnClusterItemClickListener<T> mItemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        mMap = map;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        mClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public void addItems(Collection<T> items) {
        mItems.addAll(items);
    }

    public void clearItems() {
        mItems.clear();
    }

    /** Replaces the markers this manager put on the map by one marker for each spot. */
    public void cluster() {
        // Runs at once and ignores distance and zoom; the library's manager clusters nearby items
        // in the background and clusters again when the zoom changes.
        for (Marker marker : mMarkers.keySet()) {
            marker.remove();
        }
        mMarkers.clear();
        Map<LatLng, StaticCluster<T>> spots = new LinkedHashMap<>();
        for (T item : mItems) {
            StaticCluster<T> spot = spots.get(item.getPosition());
            if (spot == null) {
                spot = new StaticCluster<>(item.getPosition());
                spots.put(item.getPosition(), spot);
            }
            spot.items.add(item);
        }
        for (StaticCluster<T> spot : spots.values()) {
            Marker marker = mMap.addOverlay(new MarkerOptions().position(spot.position)
                    .icon(spot.items.get(0).getBitmapDescriptor()));
            mMarkers.put(marker, spot);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = mMarkers.get(marker);
        if (cluster == null) {
            return false;
        }
        if (cluster.getSize() > 1) {
            return mClusterClickListener != null && mClusterClickListener.onClusterClick(cluster);
        }
        return mItemClickListener != null && mItemClickListener.onClusterItemClick(cluster.getItems().iterator().next());
    }

    // Items are grouped by spot, whatever the zoom, so a change of the map's status changes no cluster.
    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        final LatLng position;
        final List<T> items = new ArrayList<>();

        StaticCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
