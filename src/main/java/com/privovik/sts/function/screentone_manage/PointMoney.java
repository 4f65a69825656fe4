/*
 * Holds a point's money figures: sales totals as doubles and budget_month, avail_money and
 * balance_money as ints, each with a getter and setter. No value is derived from another here, so
 * the caller must keep them consistent.
 */
package com.privovik.sts.function.screentone_manage;

/**
 * 网点金额
 */
public class PointMoney {
    private double allSale;
    private int budget_month;
    private String point_name;
    private double monthSale;
    /**
     * Money amounts here are ints, so they hold whole units only; assigning a double needs a cast,
     * which drops the fraction, for example 12.9 becomes 12.
     */
    private int avail_money;
    private int balance_money;
    private String maintainUserName;

    public int getBudget_month() {
        return budget_month;
    }

    public void setBudget_month(int budget_month) {
        this.budget_month = budget_month;
    }

    public int getBalance_money() {
        return balance_money;
    }

    public void setBalance_money(int balance_money) {
        this.balance_money = balance_money;
    }

    public double getMonthSale() {
        return monthSale;
    }

    public void setMonthSale(double monthSale) {
        this.monthSale = monthSale;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public double getAllSale() {
        return allSale;
    }

    public void setAllSale(double allSale) {
        this.allSale = allSale;
    }

    public int getAvail_money() {
        return avail_money;
    }

    public void setAvail_money(int avail_money) {
        this.avail_money = avail_money;
    }

    public String getMaintainUserName() {
        return maintainUserName;
    }

    public void setMaintainUserName(String maintainUserName) {
        this.maintainUserName = maintainUserName;
    }
}
