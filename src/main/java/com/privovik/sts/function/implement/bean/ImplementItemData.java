package com.privovik.sts.function.implement.bean;

import java.io.Serializable;

/**
 * One product line of an event report or case (ImplementData.activityFourThreeReadyItems): the
 * product, the count and unit price used, and the count returned. id is the line's own id on the
 * server (0 for a line not yet saved).
 */
public class ImplementItemData implements Serializable {

    private long id;
    private long product_id;
    private String product_name;
    private int product_count;
    private double product_price;
    private int product_return;

    public ImplementItemData(long product_id, String product_name) {
        this.product_id = product_id;
        this.product_name = product_name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public double getProduct_price() {
        return product_price;
    }

    public void setProduct_price(double product_price) {
        this.product_price = product_price;
    }

    public int getProduct_return() {
        return product_return;
    }

    public void setProduct_return(int product_return) {
        this.product_return = product_return;
    }
}
