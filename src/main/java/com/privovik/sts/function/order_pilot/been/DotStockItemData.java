/*
 * Serializable product row in a dealer warehouse, holding product id, name and stock count;
 * DotStockItemAdapter shows the name and count.
 */
package com.privovik.sts.function.order_pilot.been;

import java.io.Serializable;

/**
 * 经销商仓库子条目
 */
public class DotStockItemData implements Serializable {
    private int product_id;
    private String product_name;
    /**
     * stock_num is a double so fractional stock is kept; the adapter displays it with at most two
     * decimals.
     */
    private double stock_num;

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

    public double getStock_num() {
        return stock_num;
    }

    public void setStock_num(double stock_num) {
        this.stock_num = stock_num;
    }
}
