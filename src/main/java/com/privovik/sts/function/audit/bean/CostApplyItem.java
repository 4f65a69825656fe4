/*
 * Describes one cost line of a budget application: the organisation that does the work, the
 * organisation that bears the cost, the outlet, the period, the coded budget and cost types, and
 * the applied, available and written-off amounts. It is a plain Serializable bean. Each field has
 * one getter and one setter that pass the value straight through. The line points back to its
 * application through cj_apply_id.
 */
package com.privovik.sts.function.audit.bean;

import java.io.Serializable;

public class CostApplyItem  implements Serializable {

    /**
     * Only code 1 is named for apply_type. Any other int is stored unchanged, and an unset value
     * reads 0.
     */
    private int apply_type;//申请类型 1-订货返点
    /**
     * bear_org_id is a long while org_id below is an int, so the two ids cannot be assigned to
     * each other without a cast.
     */
    private long bear_org_id;
    private String bear_org_name;//承担机构名称
    /**
     * budget_balance is only stored here; nothing in this class compares it with money or
     * off_money.
     */
    private double budget_balance;//可用余额
    private int budget_type;//预算类型 1-费用预算，2-订货返点，3-扩大销售补充预算
    private int capital_type;//费用类型 0-市场费，1-库存费
    /**
     * This is an int, which matches the int id in CostApplyData, but it is a long in
     * ApplyWriteOffItem and CostWriteOffData.
     */
    private int cj_apply_id;//费用申请单ID
    private int cost;//费用分类 1-事件费用，2-季度工作会议费
    /**
     * enable is typed Object, so it holds whatever the caller stores, including null, which is
     * also its default. Arithmetic or a comparison with an int value needs a type check first.
     */
    private Object enable;
    private String end_date;//结束日期
    private String executive_details;//实际执行细则
    private int id;
    private double money;//申请金额
    /**
     * The stated default of 0 matches the 0.0 that Java gives an unset double field; no
     * initializer sets it.
     */
    private double off_money;//核销金额 默认值0
    private int org_id;//业务机构Id
    private String org_name;//业务机构名称
    /**
     * The outlet id and name are set separately and nothing keeps them in step.
     */
    private int point_id;//网点Id
    private String point_name;//网点名称
    private String start_date;//开始日期
    /**
     * year_id carries no range check. 0 means either unset or a real value of 0.
     */
    private int year_id;

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getBear_org_name() {
        return bear_org_name;
    }

    public void setBear_org_name(String bear_org_name) {
        this.bear_org_name = bear_org_name;
    }

    public int getApply_type() {
        return apply_type;
    }

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
    }

    public long getBear_org_id() {
        return bear_org_id;
    }

    public void setBear_org_id(long bear_org_id) {
        this.bear_org_id = bear_org_id;
    }

    public double getBudget_balance() {
        return budget_balance;
    }

    public void setBudget_balance(double budget_balance) {
        this.budget_balance = budget_balance;
    }

    public int getBudget_type() {
        return budget_type;
    }

    public void setBudget_type(int budget_type) {
        this.budget_type = budget_type;
    }

    public int getCapital_type() {
        return capital_type;
    }

    public void setCapital_type(int capital_type) {
        this.capital_type = capital_type;
    }

    public int getCj_apply_id() {
        return cj_apply_id;
    }

    public void setCj_apply_id(int cj_apply_id) {
        this.cj_apply_id = cj_apply_id;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    /**
     * Returns the stored Object as it is, possibly null. Casting it straight to Integer when it
     * holds, for example, a Long throws ClassCastException.
     */
    public Object getEnable() {
        return enable;
    }

    public void setEnable(Object enable) {
        this.enable = enable;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getExecutive_details() {
        return executive_details;
    }

    public void setExecutive_details(String executive_details) {
        this.executive_details = executive_details;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getOff_money() {
        return off_money;
    }

    public void setOff_money(double off_money) {
        this.off_money = off_money;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public int getPoint_id() {
        return point_id;
    }

    public void setPoint_id(int point_id) {
        this.point_id = point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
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
