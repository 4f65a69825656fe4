/*
 * Carries one sales report's daily and monthly shipment, cost, rate, rebate and cash-flow figures
 * as Serializable plain fields with a getter and setter for each. No value is computed or checked
 * here. Every number except saleRate is a double, so each caller formats and rounds for display.
 */
package com.privovik.sts.function.statement.bean;

import java.io.Serializable;

public class SalesReports implements Serializable {

    private double amountDay;//车间返回的－本日出货金额
    private double amountMonth;//车区－本月出货金额
    private double costMonth;//车区－本月投放成本
    private double costDay;//车区－本日投放成本
    private double du;//车区－投放动销率
    private double de;//车区－投放铺市率
    /**
     * nowDay and nowMonth have no label here and are held unchanged like the other doubles.
     */
    private double nowDay;
    private double nowMonth;
    private double rate;//本月-毛利率
    private double sale_money;//计划-原计划价格
    private double backMoney;//计划－本月返款

    /**
     * Stored as given, with no link to amountDay or amountMonth.
     */
    private  double sendGoods;

    /**
     * Text rather than a double, unlike rate, du and de, so arithmetic on it needs a parse first.
     */
    private String   saleRate;//计划－原计划价格比率

    /**
     * Like the other money fields, it is a double, so totals built from it carry floating-point
     * rounding.
     */
    private double capitalCost;//现金流-占资成本

    /**
     * Holds the ready-made figure; this class does not subtract the parts named in the comment.
     */
    private double saleMonth; //流动成本占比 - 本月流动额(已出货-已返款-已冲帐)

    /**
     * The accessors simply return or overwrite the field, so setting a value twice keeps only the
     * last one.
     */
    public double  getNowDay() {
        return nowDay;
    }

    public void setNowDay(double nowDay) {
        this.nowDay = nowDay;
    }

    public double getNowMonth() {
        return nowMonth;
    }

    public void setNowMonth(double nowMonth) {
        this.nowMonth = nowMonth;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getCostMonth() {
        return costMonth;
    }

    public void setCostMonth(double costMonth) {
        this.costMonth = costMonth;
    }

    public double getCostDay() {
        return costDay;
    }

    public void setCostDay(double costDay) {
        this.costDay = costDay;
    }

    public double getDu() {
        return du;
    }

    public void setDu(double du) {
        this.du = du;
    }

    public double getDe() {
        return de;
    }

    public void setDe(double de) {
        this.de = de;
    }

    public double getAmountMonth() {
        return amountMonth;
    }

    public void setAmountMonth(double amountMonth) {
        this.amountMonth = amountMonth;
    }

    public double getAmountDay() {
        return amountDay;
    }

    public void setAmountDay(double amountDay) {
        this.amountDay = amountDay;
    }

    public double getSale_money() {
        return sale_money;
    }

    public void setSale_money(double sale_money) {
        this.sale_money = sale_money;
    }

    public double getBackMoney() {
        return backMoney;
    }

    public void setBackMoney(double backMoney) {
        this.backMoney = backMoney;
    }

    public double getSendGoods() {
        return sendGoods;
    }

    public void setSendGoods(double sendGoods) {
        this.sendGoods = sendGoods;
    }

    public String getSaleRate() {
        return saleRate;
    }

    public void setSaleRate(String saleRate) {
        this.saleRate = saleRate;
    }

    public double getCapitalCost() {
        return capitalCost;
    }

    public void setCapitalCost(double capitalCost) {
        this.capitalCost = capitalCost;
    }

    public double getSaleMonth() { return saleMonth; }

    public void setSaleMonth(double saleMonth) { this.saleMonth = saleMonth; }
}
