/*
 * Serializable record of one point where an activity can be run: id, name, address, owning org id
 * and a checked flag for list selection. It has accessors only.
 */
package com.privovik.sts.function.activity.bean;

import java.io.Serializable;

/**
 * 可执行活动的网点
 */
public class ActivityDot implements Serializable {
    private long id;
    private String point_name;
    private String address;
    private long org_id;
    /**
     * This defaults to false and is not transient, so the selection travels with the object when
     * it is serialized.
     */
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
