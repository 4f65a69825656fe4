/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps): a named place (name, position, POI id), as
 * handed to the navigation page.
 */
package com.amap.api.maps.model;

public class Poi {

    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }
}
