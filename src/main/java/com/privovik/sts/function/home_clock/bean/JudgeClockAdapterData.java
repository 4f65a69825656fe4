package com.privovik.sts.function.home_clock.bean;

/**
 * One row of the scanned-bottle list: a product and how many of its bottles were scanned.
 */
public class JudgeClockAdapterData {

    private long product_id;
    private String product_name;
    private int product_count;

    public JudgeClockAdapterData(long product_id, String product_name, int product_count) {
        this.product_id = product_id;
        this.product_name = product_name;
        this.product_count = product_count;
    }

    public long getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }
}
