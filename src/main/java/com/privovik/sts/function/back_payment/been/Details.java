/*
 * Serializable product line of an order: name and price with setters, and send_num, a double with
 * a getter only, so this class's methods cannot set it.
 */
package com.privovik.sts.function.back_payment.been;

import java.io.Serializable;

/**
 * 订单明细里的产品
 */
public class Details implements Serializable {
    private String product_name;
    private double price;
    private double send_num;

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

    public double getSend_num() {
        return send_num;
    }

}
