/*
 * Serializable bean for one product in an OA contract, holding id, name, price and unit, each with
 * a getter and setter and no other logic.
 */
package com.privovik.sts.function.order_new.been;

import java.io.Serializable;

/**
 * OA合同里的产品
 */
public class OAContractProductItem implements Serializable {
    private int product_id;
    private String product_name;
    private double price;
    /**
     * unit is a plain int; nothing here maps it to a name or checks its range, so any value the
     * caller sets is kept.
     */
    private int unit;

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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
