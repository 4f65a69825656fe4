/*
 * Serializable pairing of a point (id and name) with one product it may order (id, name and
 * sale_price), with plain getters and setters and no defaults beyond Java's zero and null.
 */
package com.privovik.sts.function.approval.been;

import java.io.Serializable;

/**
 * 网点合同可选产品
 */
public class ProductData implements Serializable {
    private long point_id;
    private String point_name;
    private long product_id;
    private String product_name;
    /**
     * Stored as a double with no rounding here, so the value is kept exactly as set, zero or
     * negative included.
     */
    private double sale_price;

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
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

    public double getSale_price() {
        return sale_price;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }
}
