/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): how the my-location layer is drawn
 * (location type, accuracy circle, icon). AMap keeps the style it is given.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    private int myLocationType = 4;
    private float strokeWidth = 1.0f;
    private int radiusFillColor;
    private int strokeColor;
    private BitmapDescriptor myLocationIcon;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }
}
