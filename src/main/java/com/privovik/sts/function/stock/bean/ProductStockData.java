/*
 * Holds one row of product stock figures for display: the name, the code, two stock amounts, an
 * in-store amount and the sellable days. It has plain getters and setters with no checks, and
 * every field starts as null.
 */
package com.privovik.sts.function.stock.bean;

import java.io.Serializable;

/**
 * Every value is kept as a String, so counts such as stock or sellable days are stored unparsed,
 * and callers that calculate with them must convert them first.
 */
public class ProductStockData implements Serializable {
    /**产品名称**/
    private String product_desc;
    /**库存**/
    private String stock_add;
    /**代码**/
    private String product_code;
    /**izws库存**/
    private String stock_num;
    /**可卖天数**/
    private String weeks;
    /**在台库存**/
    private String stock_add_desc;

    public String getProduct_desc() {
        return product_desc;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public String getStock_add() {
        return stock_add;
    }

    public void setStock_add(String stock_add) {
        this.stock_add = stock_add;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public String getStock_add_desc() {
        return stock_add_desc;
    }

    public void setStock_add_desc(String stock_add_desc) {
        this.stock_add_desc = stock_add_desc;
    }

    public String getStock_num() {
        return stock_num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }
}
