package com.privovik.sts.function.cost_apply.bean;

import java.io.Serializable;

/**
 * One product row of a tasting-wine application: the product, its unit price and how many bottles
 * are asked for.
 */
public class JudgeProductData implements Serializable {

    private long product_id;
    private String product_name;
    private double unit_price;
    private int nums;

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

    public double getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(double unit_price) {
        this.unit_price = unit_price;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }
}
