/*
 * Stand-in for the AMap search SDK (com.amap.api.services): a reverse-geocoding query (point,
 * search radius in metres, coordinate type). GeocodeSearch looks the point up; radius and type are
 * kept as given.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;
    private final float radius;
    private final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    LatLonPoint getPoint() {
        return point;
    }
}
