package com.privovik.sts.function.visit.bean;

import java.io.Serializable;

/**
 * A customer near the user (get_pointNearby_id) offered for an on-site visit: id, name, address,
 * type and sub-type, position (gpsx latitude, gpsy longitude, Baidu coordinates), distance in
 * metres and visits this month. click marks the row picked on the map.
 */
public class VisitSelectCustomerbeen implements Serializable {

    private int id;
    private String point_name;
    private String address;
    private int point_type;
    private int sub_point_type;
    private double gpsx;
    private double gpsy;
    private String distance;
    private int visit_count;
    private boolean click;

    public int getId() {
        return id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public String getAddress() {
        return address;
    }

    public int getPoint_type() {
        return point_type;
    }

    public int getSub_point_type() {
        return sub_point_type;
    }

    public double getGpsx() {
        return gpsx;
    }

    public double getGpsy() {
        return gpsy;
    }

    public String getDistance() {
        return distance;
    }

    public int getVisit_count() {
        return visit_count;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
