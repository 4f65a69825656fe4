/*
 * Serializable record that links an activity and an execution to an outgoing warehouse and point,
 * each with an id and a name. It also holds user and organisation stock quantities, a workflow
 * state and a list of item lines. The nested MaterielCollarInfoItemData only gives
 * ActivityInfoItemData its own name. It is the element type MaterilCollarInfoAdapter takes for
 * display.
 */
package com.privovik.sts.function.activity.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 物料领用
 */
public class MatereilCollarInfoData implements Serializable {
    private long id;
    private long activity_id;
    private long implement_id;
    /**
     * out_warehouse and out_point are ints, unlike the long ids above, so their range ends at
     * 2147483647.
     */
    private int out_warehouse;
    private String out_warehouse_name;
    private int out_point;
    private String out_point_name;
    /**
     * StockData and EscrowStockData have fields with these same names, but nothing here copies
     * values to or from them.
     */
    private int user_stock_num;
    private int org_stock_num;
    private int wf_state;
    /**
     * This stays null until set. The getter returns the same list, so adding to it changes this
     * record.
     */
    private ArrayList<MaterielCollarInfoItemData> productUserCollarItems;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public long getImplement_id() {
        return implement_id;
    }

    public void setImplement_id(long implement_id) {
        this.implement_id = implement_id;
    }

    public int getOut_warehouse() {
        return out_warehouse;
    }

    public void setOut_warehouse(int out_warehouse) {
        this.out_warehouse = out_warehouse;
    }

    public String getOut_warehouse_name() {
        return out_warehouse_name;
    }

    public void setOut_warehouse_name(String out_warehouse_name) {
        this.out_warehouse_name = out_warehouse_name;
    }

    public int getOut_point() {
        return out_point;
    }

    public void setOut_point(int out_point) {
        this.out_point = out_point;
    }

    public String getOut_point_name() {
        return out_point_name;
    }

    public void setOut_point_name(String out_point_name) {
        this.out_point_name = out_point_name;
    }

    public int getUser_stock_num() {
        return user_stock_num;
    }

    public void setUser_stock_num(int user_stock_num) {
        this.user_stock_num = user_stock_num;
    }

    public int getOrg_stock_num() {
        return org_stock_num;
    }

    public void setOrg_stock_num(int org_stock_num) {
        this.org_stock_num = org_stock_num;
    }

    public int getWf_state() {
        return wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }

    public ArrayList<MaterielCollarInfoItemData> getProductUserCollarItems() {
        return productUserCollarItems;
    }

    public void setProductUserCollarItems(ArrayList<MaterielCollarInfoItemData> productUserCollarItems) {
        this.productUserCollarItems = productUserCollarItems;
    }

    /**
     * This adds no members. It exists so item lists of this record have their own element type.
     */
    public static class MaterielCollarInfoItemData extends ActivityInfoItemData {
    }
}
