/*
 * Serializable summary of one delivery note of an order, holding its id, its creation time as text
 * and stock_money; only id has a setter.
 */
package com.privovik.sts.function.order_new.been;

import java.io.Serializable;

/**
 * 订单的发货单
 */
public class OrderDeliveryListBeen implements Serializable {
    private int id;
    private String create_time;
    private double stock_money;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public double getStock_money() {
        return stock_money;
    }

}
