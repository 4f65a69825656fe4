package com.privovik.sts.function.main.bean;

import java.io.Serializable;

/**
 * One of my own submitted applications: the record it refers to (table_name and order_id), its
 * summary, creation time and workflow state.
 */
public class ApplyData implements Serializable {

    private long order_id;
    private String table_name;
    private String memo;
    private String create_time;
    private int wf_state;

    public long getOrder_id() {
        return order_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public String getMemo() {
        return memo;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getWf_state() {
        return wf_state;
    }
}
