package com.privovik.sts.function.distribution.bean;

import java.io.Serializable;

public class StatisticsNumber implements Serializable {
    private int product_id;
    private String product_name;
    private double count;

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }
}
