/*
 * Builds a driving-route URI for one of three map apps and starts it with an ACTION_VIEW intent
 * bound to that app's package. Each open method adds a start point only when slat is nonzero;
 * otherwise Tencent gets fromcoord=CurrentLocation and AMap and Baidu leave the start out. Place
 * names are URI-encoded, and a null name becomes empty. The open methods catch nothing, so
 * startActivity throws ActivityNotFoundException when that package cannot handle the URI; the
 * isInstalled checks let a caller test first.
 */
package com.privovik.sts.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.privovik.sts.App;

/**
 * Hands a route to an installed map app (Tencent, AMap, Baidu) through its URI scheme. A start
 * of 0,0 means "from my position". Tencent and AMap take GCJ-02 coordinates, Baidu BD-09.
 */
public class MapUtil {

    private static final String PN_TENCENT = "com.tencent.map";
    private static final String PN_GAODE = "com.autonavi.minimap";
    private static final String PN_BAIDU = "com.baidu.BaiduMap";

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU);
    }

    public static void openTencentMap(Activity activity, double slat, double slon, String sname,
                                      double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive");
        // Only the latitude is tested, so slat 0 with slon 113 still counts as no start and routes
        // from the current location.
        if (slat != 0) {
            uri.append("&from=").append(encode(sname)).append("&fromcoord=").append(slat).append(",").append(slon);
        } else {
            uri.append("&fromcoord=CurrentLocation");
        }
        uri.append("&to=").append(encode(dname)).append("&tocoord=").append(dlat).append(",").append(dlon);
        open(activity, uri.toString(), PN_TENCENT);
    }

    public static void openGaoDeNavi(Activity activity, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(encode(activity.getPackageName()));
        if (slat != 0) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon).append("&sname=").append(encode(sname));
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dname=").append(encode(dname))
                .append("&dev=0&t=0");
        open(activity, uri.toString(), PN_GAODE);
    }

    public static void openBaiDuNavi(Activity activity, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&coord_type=bd09ll");
        if (slat != 0) {
            // Baidu takes coordinates and name in one value, "latlng:lat,lon|name:…"; the bar is
            // appended as-is and only the name is encoded.
            uri.append("&origin=latlng:").append(slat).append(",").append(slon).append("|name:").append(encode(sname));
        }
        uri.append("&destination=latlng:").append(dlat).append(",").append(dlon).append("|name:").append(encode(dname))
                .append("&src=").append(encode(activity.getPackageName()));
        open(activity, uri.toString(), PN_BAIDU);
    }

    private static boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which becomes
            // false; flags 0 requests no extra detail.
            App.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void open(Activity activity, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Binding the package keeps other apps that register the same scheme from receiving the
        // intent and skips the chooser.
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }

    private static String encode(String text) {
        // Uri.encode(null) gives null, which StringBuilder.append would write as "null"; mapping
        // null to "" yields, for example, "&to=&tocoord=…".
        return text == null ? "" : Uri.encode(text);
    }
}
