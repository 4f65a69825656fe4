/*
 * Serializable promotion item with a getter and setter per field and no logic.
 */
package com.privovik.sts.model;

import java.io.Serializable;

/**
 * Sales promotion (policy) item from get_promotionDroplist_all, cached in App.
 */
public class PromotionModel implements Serializable {
    /**
     * A long, 0 when unset.
     */
    private long id;
    private String promotion_name;
    /**
     * Stored as a double, so values such as 0.1 are not exact and sums can show rounding.
     */
    private double purchase_price;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPromotion_name() {
        return promotion_name;
    }

    public void setPromotion_name(String promotion_name) {
        this.promotion_name = promotion_name;
    }

    public double getPurchase_price() {
        return purchase_price;
    }

    public void setPurchase_price(double purchase_price) {
        this.purchase_price = purchase_price;
    }
}
