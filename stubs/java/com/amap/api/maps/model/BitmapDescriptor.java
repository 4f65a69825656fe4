/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): a marker or location icon, holding the
 * bitmap or drawable resource id it was made from.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
