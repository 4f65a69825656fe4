package com.privovik.sts.utils;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;

/**
 * Coordinate helpers between GPS (WGS-84), AMap (GCJ-02) and Baidu (BD-09). The server stores
 * points in BD-09 as gpsx (longitude) and gpsy (latitude); device fixes are converted before
 * upload and server points are converted back for AMap display, navigation and distances.
 */
public class MapUtils {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * GCJ-02 (AMap) to BD-09 (Baidu).
     */
    public static LatLng GaoDeToBaiDu(double lng, double lat) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        double bdLng = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new LatLng(bdLat, bdLng);
    }

    /**
     * WGS-84 (a GPS fix from LocationManager) to BD-09, through GCJ-02.
     */
    public static LatLng gpsToBaiDu(double lng, double lat) {
        double[] gcj = wgsToGcj(lng, lat);
        return GaoDeToBaiDu(gcj[0], gcj[1]);
    }

    /**
     * BD-09 (gpsx, gpsy) to a GCJ-02 point for the AMap 2D SDK.
     */
    public static com.amap.api.maps2d.model.LatLng baiDuToGaoDe(double gpsx, double gpsy) {
        double[] gcj = toGcj(gpsx, gpsy);
        return new com.amap.api.maps2d.model.LatLng(gcj[1], gcj[0]);
    }

    /**
     * BD-09 (gpsx, gpsy) to a GCJ-02 point for the AMap 3D SDK (same conversion as
     * baiDuToGaoDe).
     */
    public static com.amap.api.maps.model.LatLng baiDuToGaoDe2(Context context, double gpsx, double gpsy) {
        double[] gcj = toGcj(gpsx, gpsy);
        return new com.amap.api.maps.model.LatLng(gcj[1], gcj[0]);
    }

    /**
     * Straight-line distance in metres between two AMap 2D points.
     */
    public static float getCoordinateDistanceGaoDe(com.amap.api.maps2d.model.LatLng start, com.amap.api.maps2d.model.LatLng end) {
        return distance(start.latitude, start.longitude, end.latitude, end.longitude);
    }

    /**
     * Straight-line distance in metres between two AMap 3D points.
     */
    public static float getCoordinateDistanceGaoDe3D(com.amap.api.maps.model.LatLng start, com.amap.api.maps.model.LatLng end) {
        return distance(start.latitude, start.longitude, end.latitude, end.longitude);
    }

    /** {longitude, latitude} in GCJ-02 for a BD-09 longitude and latitude. */
    private static double[] toGcj(double bdLng, double bdLat) {
        double x = bdLng - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }

    /** {longitude, latitude} in GCJ-02 for a WGS-84 point (the national offset, Krasovsky ellipsoid). */
    private static double[] wgsToGcj(double lng, double lat) {
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double dLat = offsetLat(lng - 105.0, lat - 35.0);
        double dLng = offsetLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lng + dLng, lat + dLat};
    }

    private static double offsetLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double offsetLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }

    /** Great-circle distance (haversine) on a sphere of the earth's mean radius. */
    private static float distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371008.8;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * r * Math.asin(Math.min(1, Math.sqrt(a))));
    }
}
