/*
 * Pairs a branch organisation, by orgid and org_name, with its orderAmount and practicalCost, plus
 * an int str. SalesCostTown holds the same two amounts keyed by apply type instead of
 * organisation, and the two classes share no code.
 */
package com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean;

import java.io.Serializable;

public class SalesCostBranch implements Serializable {
    private String org_name;
    private int orgid;
    private double orderAmount;
    private double practicalCost;
    private int str;

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public int getStr() {
        return str;
    }

    public void setStr(int str) {
        this.str = str;
    }

    public int getOrgid() {
        return orgid;
    }

    public void setOrgid(int orgid) {
        this.orgid = orgid;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getPracticalCost() {
        return practicalCost;
    }

    public void setPracticalCost(double practicalCost) {
        this.practicalCost = practicalCost;
    }
}
