/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): converts between map points and MapView
 * pixels for the map's current camera (Web Mercator, 256-pixel tiles, camera target at the centre
 * of the view).
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

/**
 * Converts between map points and view pixels with flat Web Mercator around the camera target,
 * unlike the SDK's projection, which also accounts for camera bearing and tilt.
 */
public class Projection {

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        double size = worldSize();
        LatLng target = map.getCameraTarget();
        double x = worldX(latLng.longitude, size) - worldX(target.longitude, size) + map.getViewWidth() / 2.0;
        double y = worldY(latLng.latitude, size) - worldY(target.latitude, size) + map.getViewHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize();
        LatLng target = map.getCameraTarget();
        double x = worldX(target.longitude, size) + point.x - map.getViewWidth() / 2.0;
        double y = worldY(target.latitude, size) + point.y - map.getViewHeight() / 2.0;
        double longitude = x / size * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(latitude, longitude);
    }

    private double worldSize() {
        return 256 * Math.pow(2, map.getCameraZoom());
    }

    private static double worldX(double longitude, double size) {
        return (longitude + 180.0) / 360.0 * size;
    }

    private static double worldY(double latitude, double size) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }
}
