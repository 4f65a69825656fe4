/*
 * Serializable product entry for series-based selection: an id, product_name and sale_price, each
 * with a getter and setter; unset fields stay zero or null.
 */
package com.privovik.sts.function.approval.been;

import java.io.Serializable;

/**
 * 按系列选择的产品
 */
public class TypeProductData implements Serializable {
    private long id;
    private String product_name;
    private double sale_price;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public double getSale_price() {
        return sale_price;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }
}
