/*
 * Carries one budget application: header fields plus two child lists, one of CostApplyItem lines
 * and one of CostApplySales order-total lines. Every accessor is a bare get or set of one field.
 * Both list getters return the stored list itself rather than a copy, so changes made through a
 * returned list show up in this object. Both lists stay null until set, so check for null before
 * iterating.
 */
package com.privovik.sts.function.audit.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CostApplyData  implements Serializable {
    /**
     * The class holds two organisation pairs side by side: org_id with org_name, and range_org_id
     * with range_org_name. Nothing links a name to its id, so set each pair together.
     */
    private String org_name;//机构名称（系统台账）
    private String range_org_name;//机构名称（范围机构）

    /**
     * apply_money and off_money are independent doubles. No code here checks that the write-off
     * amount stays within the applied amount.
     */
    private double apply_money;//申请金额
    private int apply_type;//申请类型
    private String cost_apply_code;
    private String create_time;
    private int creator;
    /**
     * enable is an int here, but the same-named field in CostApplyItem is an Object, so copying it
     * between them needs a conversion.
     */
    private int enable;
    /**
     * This id is an int, while CostWriteOffData refers to an application through a long
     * cj_apply_id. Widening this id to that field is lossless, but narrowing the long back needs a
     * cast.
     */
    private int id;
    private double off_money;
    private long org_id;
    private long range_org_id;
    private String theme;
    private String user_name;
    /**
     * The state codes are not defined in this class. An unset state reads 0, the same as a state
     * that is really 0.
     */
    private int wf_state;//单据状态
    private int wf_submit;
    private int year_id;
    /**
     * These are ArrayList fields, not List, so any list a caller passes in must be an ArrayList.
     */
    private ArrayList<CostApplyItem> costApplyItems;
    private ArrayList<CostApplySales> costApplySales;


    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getRange_org_name() {
        return range_org_name;
    }

    public void setRange_org_name(String range_org_name) {
        this.range_org_name = range_org_name;
    }

    public double getApply_money() {
        return apply_money;
    }

    public void setApply_money(double apply_money) {
        this.apply_money = apply_money;
    }

    public int getApply_type() {
        return apply_type;
    }

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
    }

    public ArrayList<CostApplySales> getCostApplySales() {
        return costApplySales;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list are
     * seen here.
     */
    public void setCostApplySales(ArrayList<CostApplySales> costApplySales) {
        this.costApplySales = costApplySales;
    }

    public String getCost_apply_code() {
        return cost_apply_code;
    }

    public void setCost_apply_code(String cost_apply_code) {
        this.cost_apply_code = cost_apply_code;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public long getRange_org_id() {
        return range_org_id;
    }

    public void setRange_org_id(long range_org_id) {
        this.range_org_id = range_org_id;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getWf_state() {
        return wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }

    public int getWf_submit() {
        return wf_submit;
    }

    public void setWf_submit(int wf_submit) {
        this.wf_submit = wf_submit;
    }

    public int getYear_id() {
        return year_id;
    }

    public void setYear_id(int year_id) {
        this.year_id = year_id;
    }

    public ArrayList<CostApplyItem> getCostApplyItems() {
        return costApplyItems;
    }

    public void setCostApplyItems(ArrayList<CostApplyItem> costApplyItems) {
        this.costApplyItems = costApplyItems;
    }
}
