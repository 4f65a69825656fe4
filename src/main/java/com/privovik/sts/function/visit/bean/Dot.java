package com.privovik.sts.function.visit.bean;

import java.io.Serializable;

/**
 * An outlet offered for a visit plan or a temporary visit (get_pointVisitPlan_day,
 * get_pointNearby_id): id, name, address and diffDate, the days since its last visit (empty when
 * never visited). checked marks it picked in the list.
 */
public class Dot implements Serializable {

    private long id;
    private String point_name;
    private String address;
    private String diffDate;
    private boolean checked;

    public long getId() {
        return id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public String getAddress() {
        return address;
    }

    public String getDiffDate() {
        return diffDate;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
