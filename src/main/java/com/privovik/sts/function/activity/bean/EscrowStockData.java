/*
 * Adds an organisation stock quantity to ActivityInfoItemData. StockData builds on this class.
 */
package com.privovik.sts.function.activity.bean;

/**
 * 代管库存
 */
public class EscrowStockData extends ActivityInfoItemData {
    private int org_stock_num;

    public int getOrg_stock_num() {
        return org_stock_num;
    }

    public void setOrg_stock_num(int org_stock_num) {
        this.org_stock_num = org_stock_num;
    }
}
