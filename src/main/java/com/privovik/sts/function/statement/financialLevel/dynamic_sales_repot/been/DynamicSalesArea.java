/*
 * Serializable value holder for one organisation's row of a dynamic sales report. It carries the
 * org's id and name, an is_child flag, a sale amount and a stock-send amount, each exposed through
 * a plain getter and setter.
 */
package com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances travel in an Intent or Bundle extra. No
 * serialVersionUID is declared, so the default computed one applies, and changing the fields
 * changes it.
 */
public class DynamicSalesArea implements Serializable {

    /**
     * Kept as an int rather than a boolean. Nothing in this class restricts or interprets its
     * values.
     */
    private int is_child;
    private double sale_money;
    private double stock_send_money;
    private String orgname;
    private int orgid;

    public double getSale_money() {
        return sale_money;
    }

    public void setSale_money(double sale_money) {
        this.sale_money = sale_money;
    }

    public double getStock_send_money() {
        return stock_send_money;
    }

    public void setStock_send_money(double stock_send_money) {
        this.stock_send_money = stock_send_money;
    }

    public int getIs_child() {
        return is_child;
    }

    public void setIs_child(int is_child) {
        this.is_child = is_child;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public int getOrgid() {
        return orgid;
    }

    public void setOrgid(int orgid) {
        this.orgid = orgid;
    }
}
