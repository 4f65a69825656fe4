/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): a camera change, a new target and, when
 * given, a new zoom level.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
