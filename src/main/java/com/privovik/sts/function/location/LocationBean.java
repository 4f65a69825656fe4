package com.privovik.sts.function.location;

import java.io.Serializable;

/**
 * A picked place: its address text and its coordinates (lat, lon) as the location fix gave them.
 */
public class LocationBean implements Serializable {

    private String content;
    private double lat;
    private double lon;

    public LocationBean(String content, double lat, double lon) {
        this.content = content;
        this.lat = lat;
        this.lon = lon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
