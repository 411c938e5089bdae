// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdateFactory. Pixels and zoom
// levels follow the Web Mercator tiling: at zoom z the world is 256 * 2^z pixels wide.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;

    public static MapStatusUpdate newLatLng(final LatLng latLng) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus status) {
                return new MapStatus(latLng, status.zoom);
            }
        };
    }

    /** Moves the view by x, y screen pixels (y grows downwards). */
    public static MapStatusUpdate scrollBy(final int x, final int y) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus status) {
                if (status.target == null) {
                    return status;
                }
                double world = worldPixels(status.zoom);
                double lng = status.target.longitude + x * 360d / world;
                double mercY = mercatorY(status.target.latitude) - y * 2 * Math.PI / world;
                return new MapStatus(new LatLng(Math.toDegrees(Math.atan(Math.sinh(mercY))), lng), status.zoom);
            }
        };
    }

    /** Centres on the box with the largest zoom that fits it into width x height pixels; a map of no size yet keeps its zoom. */
    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus status) {
                float zoom = status.zoom;
                if (width > 0 && height > 0) {
                    double dLng = bounds.northeast.longitude - bounds.southwest.longitude;
                    double dMerc = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude);
                    double zx = dLng > 0 ? log2(width * 360d / (256 * dLng)) : MAX_ZOOM;
                    double zy = dMerc > 0 ? log2(height * 2 * Math.PI / (256 * dMerc)) : MAX_ZOOM;
                    zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zx, zy)));
                }
                return new MapStatus(bounds.getCenter(), zoom);
            }
        };
    }

    private static double worldPixels(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
