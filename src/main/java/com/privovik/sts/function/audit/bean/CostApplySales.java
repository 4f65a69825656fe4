/*
 * Holds one order-total line of a budget application for a product at an outlet and an
 * organisation over a period. The line stores the rebate budget, the rebate rate, the fee rate and
 * two balances. The class has no logic: each field has a getter and setter that copy the value
 * directly. It links to its application through cj_apply_id and is reused as the list element in
 * both CostApplyData and CostWriteOffData.
 */
package com.privovik.sts.function.audit.bean;

import java.io.Serializable;

/**
 * 费用预算申请单订货总量信息
 */
public class CostApplySales implements Serializable  {
    /**
     * budget_money, budget_rate and fee_rate are plain doubles. No code here derives one from
     * another, and the scale of the rates is not fixed, so 0.05 and 5 are both stored as given.
     */
    private double budget_money;//返点预算
    private double budget_rate;//返点率
    /**
     * Both balances are typed Object and start as null. A caller must check the runtime type
     * before using them as numbers; a Double holding 12.5 cannot be cast to Integer.
     */
    private Object cash_balance;//返点余额
    /**
     * cj_apply_id is an int here and a long in CostWriteOffData, so copying from there needs a
     * narrowing cast.
     */
    private int cj_apply_id;
    /**
     * Code values for discount_nature are not defined in this class. An unset value reads 0.
     */
    private int discount_nature;//机构返费性质
    private String end_date;//结束日期
    private double fee_rate;//费用率
    private long id;
    private long org_id;//机构id
    private String org_name;//机构名称
    private long point_id;//网点id
    private Object product_balance;//产品返点余额
    private long product_id;//产品id
    private String product_name;//产品名称
    private String start_date;//开始日期
    /**
     * year_id, like every int field, defaults to 0 when missing.
     */
    private int year_id;

    public double getBudget_money() {
        return budget_money;
    }

    public void setBudget_money(double budget_money) {
        this.budget_money = budget_money;
    }

    public double getBudget_rate() {
        return budget_rate;
    }

    public void setBudget_rate(double budget_rate) {
        this.budget_rate = budget_rate;
    }

    public Object getCash_balance() {
        return cash_balance;
    }

    public void setCash_balance(Object cash_balance) {
        this.cash_balance = cash_balance;
    }

    public int getCj_apply_id() {
        return cj_apply_id;
    }

    public void setCj_apply_id(int cj_apply_id) {
        this.cj_apply_id = cj_apply_id;
    }

    public int getDiscount_nature() {
        return discount_nature;
    }

    public void setDiscount_nature(int discount_nature) {
        this.discount_nature = discount_nature;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public double getFee_rate() {
        return fee_rate;
    }

    public void setFee_rate(double fee_rate) {
        this.fee_rate = fee_rate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public Object getProduct_balance() {
        return product_balance;
    }

    public void setProduct_balance(Object product_balance) {
        this.product_balance = product_balance;
    }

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

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public int getYear_id() {
        return year_id;
    }

    public void setYear_id(int year_id) {
        this.year_id = year_id;
    }

}
