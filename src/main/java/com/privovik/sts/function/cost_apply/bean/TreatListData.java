package com.privovik.sts.function.cost_apply.bean;

import java.io.Serializable;

/**
 * One row of the treat application list.
 */
public class TreatListData implements Serializable {

    private long id;
    private int wf_state;
    private String create_time;
    private String eat_time;
    private String join_people;
    private String write_address;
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

    public String getEat_time() {
        return eat_time;
    }

    public String getJoin_people() {
        return join_people;
    }

    public String getWrite_address() {
        return write_address;
    }

    public double getApply_amount() {
        return apply_amount;
    }
}
