/*
 * Holds the summary figures of a sales cost report: sign-off cost, actual cost, their difference,
 * sales quantity, unit cost, gross profit return and order amount. The class only stores values.
 * difference, sellingCost and sellingProfit are set by callers and never computed from the other
 * fields here, so they stay 0 unless set and drift out of step if an input changes later.
 */
package com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean;

import java.io.Serializable;

public class SalesCostReport implements Serializable{
     private double  capitalCost;                // 签核费用
     private double  practicalCost;              //实际费用
     private double  difference;             //差异
     /**
      * quantity is an int while the costs are doubles, so a per-unit figure worked out from them
      * must guard against a quantity of 0.
      */
     private int  quantity;          //销售数量
     /**
      * Unit cost is not derived here. A caller dividing practicalCost by quantity, for example
      * 1200.0 / 40, would store 30.0 through setSellingCost.
      */
     private double  sellingCost;            //单位费用
     private double  sellingProfit;              //毛利回报
     private double  orderAmount;             //订单金额

    public double getCapitalCost() {
        return capitalCost;
    }

    public void setCapitalCost(double capitalCost) {
        this.capitalCost = capitalCost;
    }

    public double getPracticalCost() {
        return practicalCost;
    }

    public void setPracticalCost(double practicalCost) {
        this.practicalCost = practicalCost;
    }

    public double getDifference() {
        return difference;
    }

    public void setDifference(double difference) {
        this.difference = difference;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getSellingCost() {
        return sellingCost;
    }

    public void setSellingCost(double sellingCost) {
        this.sellingCost = sellingCost;
    }

    public double getSellingProfit() {
        return sellingProfit;
    }

    public void setSellingProfit(double sellingProfit) {
        this.sellingProfit = sellingProfit;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }
}
