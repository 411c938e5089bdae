// Stand-in for Baidu's map cluster helper (com.baidu.mapapi.clusterutil): the items ClusterManager
// grouped under one marker.
package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
