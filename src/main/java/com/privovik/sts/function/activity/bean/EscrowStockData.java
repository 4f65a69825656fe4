package com.privovik.sts.function.activity.bean;

import java.io.Serializable;

/**
 * 代管库存
 */
public class EscrowStockData implements Serializable {
    private long product_id;
    private String product_name;
    private long promotion_id;
    private String promotion_name;
    private int org_stock_num;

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

    public int getOrg_stock_num() {
        return org_stock_num;
    }

    public void setOrg_stock_num(int org_stock_num) {
        this.org_stock_num = org_stock_num;
    }
}
