package com.privovik.sts.function.visit.bean;

import java.io.Serializable;

/**
 * One planned visit of a subordinate: the outlet, who visited it, how long it took (minutes),
 * when it ended and its visit_type (2 visited, 4 visited outside the plan). checked marks the row
 * opened on screen.
 */
public class SubordinateVisit implements Serializable {

    private long point_id;
    private String point_name;
    private String address;
    private String user_name;
    private String time;
    private String end_time;
    private int visit_type;
    private boolean checked;

    public long getPoint_id() {
        return point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public String getAddress() {
        return address;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getTime() {
        return time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getVisit_type() {
        return visit_type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
