/*
 * Serializable product line of a delivery note, with name, price, delivered count and product
 * type; price and name can be set, count and type only read.
 */
package com.privovik.sts.function.order_new.been;

import java.io.Serializable;

/**
 * 发货单里的产品
 */
public class OrderDeliveryListDetailsProductBeen implements Serializable {
    private String product_name;
    private double product_price;
    /**
     * The count is a double, so fractional quantities are kept as sent.
     */
    private double final_product_count;
    /**
     * product_type is a raw int code; no meaning for its values is defined here.
     */
    private int product_type;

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

    public double getFinal_product_count() {
        return final_product_count;
    }

    public int getProduct_type() {
        return product_type;
    }

}
