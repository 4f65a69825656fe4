/*
 * Serializable distributor point with an id, a name and a checked flag for selection lists. It has
 * plain accessors only.
 */
package com.privovik.sts.function.activity.bean;

import java.io.Serializable;

/**
 * 活动的经销商/供货网点
 */
public class DistributorData implements Serializable {
    private long point_id;
    private String point_name;
    /**
     * This defaults to false. It is not transient, so it survives serialization.
     */
    private boolean checked;

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
