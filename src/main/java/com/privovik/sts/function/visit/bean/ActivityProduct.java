package com.privovik.sts.function.visit.bean;

import java.io.Serializable;

/**
 * One product of a visit's activity (get_activitieproduct_list): its id, third-level product type
 * and name (value). isChecked is 1 when the product is picked.
 */
public class ActivityProduct implements Serializable {

    private long id;
    private int third_product_type;
    private String value;
    private int isChecked;

    public long getId() {
        return id;
    }

    public int getThird_product_type() {
        return third_product_type;
    }

    public String getValue() {
        return value;
    }

    public int getIsChecked() {
        return isChecked;
    }
}
