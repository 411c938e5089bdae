// Stand-in for the Baidu map SDK's com.baidu.mapapi.model.LatLngBounds: the smallest box holding
// the points given to its Builder.
package com.baidu.mapapi.model;

public class LatLngBounds {
    public final LatLng northeast;
    public final LatLng southwest;

    LatLngBounds(LatLng northeast, LatLng southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }

    public LatLng getCenter() {
        return new LatLng((northeast.latitude + southwest.latitude) / 2, (northeast.longitude + southwest.longitude) / 2);
    }

    public static class Builder {
        private double north, south, east, west;
        private boolean isEmpty = true;

        public Builder include(LatLng point) {
            if (isEmpty) {
                north = south = point.latitude;
                east = west = point.longitude;
                isEmpty = false;
            } else {
                north = Math.max(north, point.latitude);
                south = Math.min(south, point.latitude);
                east = Math.max(east, point.longitude);
                west = Math.min(west, point.longitude);
            }
            return this;
        }

        /** A box needs at least one point. */
        public LatLngBounds build() {
            if (isEmpty) {
                throw new IllegalStateException("no point included");
            }
            return new LatLngBounds(new LatLng(north, east), new LatLng(south, west));
        }
    }
}
