/*
 * Serializable holder for one activity content or cost entry of a plan. It carries type codes, a
 * cost code and name, the amount with its amount before change, a memo, the products under it and
 * a checked flag for list selection. There are only getters and setters, with no checks or derived
 * values. money and old_money are therefore kept independently, and products stays null until set.
 */
package com.privovik.sts.function.activity.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 方案的一种活动内容（产品/物料）或一项费用类型
 */
public class ActivityCreateType implements Serializable {
    private long id;//费用类型id（item_type_cost_id）
    /**
     * activity_type and activity_item_type are plain int codes. Nothing here maps them to names,
     * except that activity_item_type_name is stored alongside.
     */
    private int activity_type;
    private int activity_item_type;
    private String activity_item_type_name;
    private int cost_code;//费用类型（字典 apply_purpose）
    private String cost_name;
    /**
     * money and old_money are doubles, so sums over many entries can carry binary rounding. For
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double money;
    private double old_money;//变更前的金额
    private String memo;
    /**
     * This stays null until setProducts is called. The getter returns the same list, so edits to
     * it change this object.
     */
    private ArrayList<ActivityTypeProduct> products;
    /**
     * This is list selection state, but it is not transient, so it is serialized with the rest of
     * the object.
     */
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public int getActivity_item_type() {
        return activity_item_type;
    }

    public void setActivity_item_type(int activity_item_type) {
        this.activity_item_type = activity_item_type;
    }

    public String getActivity_item_type_name() {
        return activity_item_type_name;
    }

    public void setActivity_item_type_name(String activity_item_type_name) {
        this.activity_item_type_name = activity_item_type_name;
    }

    public int getCost_code() {
        return cost_code;
    }

    public void setCost_code(int cost_code) {
        this.cost_code = cost_code;
    }

    public String getCost_name() {
        return cost_name;
    }

    public void setCost_name(String cost_name) {
        this.cost_name = cost_name;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getOld_money() {
        return old_money;
    }

    public void setOld_money(double old_money) {
        this.old_money = old_money;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public ArrayList<ActivityTypeProduct> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ActivityTypeProduct> products) {
        this.products = products;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
