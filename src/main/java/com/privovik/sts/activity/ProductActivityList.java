package com.privovik.sts.activity;

import java.io.Serializable;

/**
 * Marketing activity handed between screens as an Intent extra: only its id and name.
 */
public class ProductActivityList implements Serializable {
    private long id;
    private String activity_name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }
}
