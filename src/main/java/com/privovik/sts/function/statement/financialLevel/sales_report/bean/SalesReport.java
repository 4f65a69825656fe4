/*
 * Holds one set of report totals, three int counts and five double amounts, each read and written
 * through its own getter and setter.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report.bean;

import java.io.Serializable;

public class SalesReport implements Serializable {

    /**
     * Every field starts at 0 or 0.0 until it is set, so a value that was never filled in reads
     * the same as a real zero.
     */
    private double sale_money;
    private int point_count;
    private int count;
    private int active_point_count;
    private double stock_send_money;
    /**
     * between_sale, yield_rate and incremental are stored exactly as given. No setter here derives
     * them from sale_money, stock_send_money or the counts, so any relation between these values
     * depends on the code that fills the object.
     */
    private double between_sale;
    private double yield_rate;
    private double incremental;

    public double getIncremental() {
        return incremental;
    }

    public void setIncremental(double incremental) {
        this.incremental = incremental;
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

    public double getStock_send_money() {
        return stock_send_money;
    }

    public void setStock_send_money(double stock_send_money) {
        this.stock_send_money = stock_send_money;
    }
}
