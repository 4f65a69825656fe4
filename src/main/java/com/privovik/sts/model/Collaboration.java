package com.privovik.sts.model;

import java.io.Serializable;

/**
 * Cooperating unit (supplier, partner) offered when an application names one.
 */
public class Collaboration implements Serializable {
    private long id;
    private String unit_name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }
}
