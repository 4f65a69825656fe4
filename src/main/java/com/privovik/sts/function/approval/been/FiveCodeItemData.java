/*
 * Serializable value holder for one product line: a long product id, its name, a double price and
 * an int nums, each with a plain getter and setter that do no checks, so zero, negative and null
 * values are stored as given.
 */
package com.privovik.sts.function.approval.been;

import java.io.Serializable;

/**
 * 五码合同的产品明细
 */
public class FiveCodeItemData implements Serializable {
    private long product_id;
    private String product_name;
    private double price;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }
}
