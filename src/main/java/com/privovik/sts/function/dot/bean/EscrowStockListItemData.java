/*
 * Plain Serializable record of one escrow product: its id, name and count. EscrowStockItemAdapter
 * reads the name and count for its rows.
 */
package com.privovik.sts.function.dot.bean;

import java.io.Serializable;

/**
 * 代管库存里的一个产品
 */
public class EscrowStockListItemData implements Serializable {
    private int product_id;
    private String product_name;
    /**
     * Shown as the row's number in EscrowStockItemAdapter; it is 0 when never set.
     */
    private int product_count;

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

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }
}
