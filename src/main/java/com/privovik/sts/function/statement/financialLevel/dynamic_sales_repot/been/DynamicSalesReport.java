/*
 * Serializable value holder for a dynamic sales report summary. It holds sale amounts, point
 * counts, a plain count, a money total, a yield rate and a between-sale figure. Each has a plain
 * getter and setter, and the class does no arithmetic of its own.
 */
package com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been;

import java.io.Serializable;

/**
 * Like DynamicSalesArea, it relies on the default serialVersionUID, so adding or renaming fields
 * breaks compatibility with previously serialized copies.
 */
public class DynamicSalesReport implements Serializable {

    private double sale_money;
    private int point_count;
    private int count;
    private int active_point_count;
    private double money;
    /**
     * Stored as given, not derived here from sale_money or the point counts. Any consistency
     * between these fields is up to whoever fills the object.
     */
    private double yield_rate;
    private double between_sale;

    public double getSale_money() {
        return sale_money;
    }

    public void setSale_money(double sale_money) {
        this.sale_money = sale_money;
    }

    public int getPoint_count() {
        return point_count;
    }

    public void setPoint_count(int point_count) {
        this.point_count = point_count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getActive_point_count() {
        return active_point_count;
    }

    public void setActive_point_count(int active_point_count) {
        this.active_point_count = active_point_count;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getYield_rate() {
        return yield_rate;
    }

    public void setYield_rate(double yield_rate) {
        this.yield_rate = yield_rate;
    }

    public double getBetween_sale() {
        return between_sale;
    }

    public void setBetween_sale(double between_sale) {
        this.between_sale = between_sale;
    }
}
