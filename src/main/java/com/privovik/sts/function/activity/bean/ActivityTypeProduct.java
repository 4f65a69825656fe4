/*
 * Serializable choice under an activity type, held in lists by ActivityCreateType. It carries
 * product and promotion ids, names and prices, an item type, the quantity with its value before
 * change, a memo and a checked flag. It has accessors only and does no pricing. Any total, such as
 * count times product_price or promotion_price, is left to callers.
 */
package com.privovik.sts.function.activity.bean;

import java.io.Serializable;

/**
 * 活动类型下可选的产品或促销品
 */
public class ActivityTypeProduct implements Serializable {
    private long product_id;
    private String product_name;
    /**
     * Prices are doubles, so totals built from them can carry binary rounding. For example, 3 ×
     * 0.1 gives 0.30000000000000004.
     */
    private double product_price;
    private long promotion_id;
    private String promotion_name;
    private double promotion_price;
    private int activity_item_type;
    /**
     * count and old_count default to 0 and are set independently. Nothing here compares them or
     * keeps them apart.
     */
    private int count;
    private int old_count;//变更前的数量
    private String memo;
    /**
     * This defaults to false and is not transient, so the selection is serialized along with the
     * data.
     */
    private boolean checked;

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

    public double getProduct_price() {
        return product_price;
    }

    public void setProduct_price(double product_price) {
        this.product_price = product_price;
    }

    public long getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(long promotion_id) {
        this.promotion_id = promotion_id;
    }

    public String getPromotion_name() {
        return promotion_name;
    }

    public void setPromotion_name(String promotion_name) {
        this.promotion_name = promotion_name;
    }

    public double getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(double promotion_price) {
        this.promotion_price = promotion_price;
    }

    public int getActivity_item_type() {
        return activity_item_type;
    }

    public void setActivity_item_type(int activity_item_type) {
        this.activity_item_type = activity_item_type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getOld_count() {
        return old_count;
    }

    public void setOld_count(int old_count) {
        this.old_count = old_count;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
