package com.privovik.sts.function.activity.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 物料库存（个人/组织）
 */
public class StockData implements Serializable {
    private long product_id;
    private String product_name;
    private long promotion_id;
    private String promotion_name;
    private int allocation_num;//调拨（个人：领用）
    private int receive_num;//领用（个人：执行使用）
    private int user_stock_num;
    private int org_stock_num;
    private ArrayList<ActivityStockUserData> userRoleOrgs;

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

    public long getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(long promotion_id) {
        this.promotion_id = promotion_id;
    }

    public String getPromotion_name() {
        return promotion_name;
    }

    public void setPromotion_name(String promotion_name) {
        this.promotion_name = promotion_name;
    }

    public int getAllocation_num() {
        return allocation_num;
    }

    public void setAllocation_num(int allocation_num) {
        this.allocation_num = allocation_num;
    }

    public int getReceive_num() {
        return receive_num;
    }

    public void setReceive_num(int receive_num) {
        this.receive_num = receive_num;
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

    public ArrayList<ActivityStockUserData> getUserRoleOrgs() {
        return userRoleOrgs;
    }

    public void setUserRoleOrgs(ArrayList<ActivityStockUserData> userRoleOrgs) {
        this.userRoleOrgs = userRoleOrgs;
    }
}
