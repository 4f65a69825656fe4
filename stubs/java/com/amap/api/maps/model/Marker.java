/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): a marker AMap.addMarker put on the map. It
 * keeps its id ("Marker1", "Marker2", ... per map, the same String each time), position, icon,
 * info-window state, draggable flag and animation. setPositionByPixels pins it to a screen pixel:
 * until the next setPosition its position is the point under that pixel for the current camera.
 */
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.Projection;
import com.amap.api.maps.model.animation.Animation;

public class Marker {

    private final String id;
    private final Projection projection;
    private LatLng position;
    private Point pinnedPixel;
    private final String title;
    private final String snippet;
    private BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private final float zIndex;
    private final boolean infoWindowEnable;
    private boolean infoWindowShown;
    private boolean draggable;
    private Animation animation;
    private boolean animationStarted;

    public Marker(String id, MarkerOptions options, Projection projection) {
        this.id = id;
        this.projection = projection;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.zIndex = options.zIndex;
        this.infoWindowEnable = options.infoWindowEnable;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        if (pinnedPixel != null) {
            return projection.fromScreenLocation(pinnedPixel);
        }
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.pinnedPixel = null;
    }

    public void setPositionByPixels(int x, int y) {
        this.pinnedPixel = new Point(x, y);
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void showInfoWindow() {
        infoWindowShown = infoWindowEnable;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
        this.animationStarted = false;
    }

    public boolean startAnimation() {
        animationStarted = animation != null;
        return animationStarted;
    }
}
