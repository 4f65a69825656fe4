package com.privovik.sts.function.cost_apply.bean;

import java.io.Serializable;

/**
 * One row of the travel application list.
 */
public class TravelListData implements Serializable {

    private long id;
    private int wf_state;
    private String create_time;
    private String start_time;
    private String end_time;
    private String place_start;
    private String vistor_place;
    private double apply_amount;

    public long getId() {
        return id;
    }

    public int getWf_state() {
        return wf_state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getPlace_start() {
        return place_start;
    }

    public String getVistor_place() {
        return vistor_place;
    }

    public double getApply_amount() {
        return apply_amount;
    }
}
