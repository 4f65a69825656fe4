/*
 * Holds one line of a write-off form as a plain mutable bean. Each private field has a matching
 * getter and setter that read or replace it as given, with no checks or conversion, and the class
 * has no other logic. The line links back to its form through write_off_id and to the budget
 * application through cj_apply_id. No field is transient, so all of them travel when the object is
 * serialized.
 */
package com.privovik.sts.function.audit.bean;

import java.io.Serializable;

public class ApplyWriteOffItem  implements Serializable{

    /**
     * All money fields are doubles, so sums of many lines can carry binary rounding; for example
     * 0.1 + 0.2 gives 0.30000000000000004, so round before comparing amounts.
     */
    private double apply_money;//申请金额
    /**
     * Coded fields are plain ints that accept any value. An unset field reads 0, which matches
     * none of the budget_type codes listed here but does match the market-fee code of
     * capital_type.
     */
    private int budget_type;//1-费用预算，2-订货返点，3-扩大销售补充预算
    private int capital_type;//0-市场费，1-库存费
    private long cj_apply_id;//费用预算申请单ID
    private int cost;//1-事件费用，2-季度工作会议费
    /**
     * This id is an int while the other ids in this class are long, so copying a long id into it
     * needs a cast, and that cast drops any value above 2147483647.
     */
    private int cost_apply_item_id;
    /**
     * Dates are stored as strings and never parsed, so their format is whatever the caller sets
     * and they compare only as text.
     */
    private String end_date;//截止日期
    private String executive_details;//实际执行细则
    private long id;
    /**
     * money and off_money carry no code of their own here; like every primitive field they read
     * 0.0 until a setter runs.
     */
    private double money;
    private double off_money;
    private long org_id;//业务机构
    private String org_name;//业务机构名称
    private long point_id;//项目ID
    private String point_name;//项目名称
    private String start_date;//开始日期
    private long write_off_id;//费用差旅核销单ID

    public double getApply_money() {
        return apply_money;
    }

    public void setApply_money(double apply_money) {
        this.apply_money = apply_money;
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

    public long getCj_apply_id() {
        return cj_apply_id;
    }

    public void setCj_apply_id(long cj_apply_id) {
        this.cj_apply_id = cj_apply_id;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getCost_apply_item_id() {
        return cost_apply_item_id;
    }

    public void setCost_apply_item_id(int cost_apply_item_id) {
        this.cost_apply_item_id = cost_apply_item_id;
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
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

    public long getWrite_off_id() {
        return write_off_id;
    }

    public void setWrite_off_id(long write_off_id) {
        this.write_off_id = write_off_id;
    }
}
