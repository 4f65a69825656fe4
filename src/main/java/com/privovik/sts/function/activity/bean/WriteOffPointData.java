/*
 * Serializable holder of one point that can bear a write-off, carrying only its numeric id and
 * display name, set and read through plain getters and setters.
 */
package com.privovik.sts.function.activity.bean;

import java.io.Serializable;

/**
 * 核销时可选的承担网点
 */
public class WriteOffPointData implements Serializable {
    private long bear_point_id;
    private String point_name;

    public long getBear_point_id() {
        return bear_point_id;
    }

    public void setBear_point_id(long bear_point_id) {
        this.bear_point_id = bear_point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }
}
