// Stand-in for Baidu's map cluster helper (com.baidu.mapapi.clusterutil): an item ClusterManager
// places on the map.
package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();
}
