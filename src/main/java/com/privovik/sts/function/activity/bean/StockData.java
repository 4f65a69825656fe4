/*
 * Extends EscrowStockData with allocation, receive and user stock quantities, plus the people
 * holding the stock. One object thus carries the inherited organisation quantity and these counts
 * side by side. No total is computed from them.
 */
package com.privovik.sts.function.activity.bean;

import java.util.ArrayList;

/**
 * 物料库存（个人/组织）
 */
public class StockData extends EscrowStockData {
    private int allocation_num;//调拨（个人：领用）
    private int receive_num;//领用（个人：执行使用）
    private int user_stock_num;
    /**
     * This is a list of ActivityStockUserData that stays null until set. The getter returns the
     * same list.
     */
    private ArrayList<ActivityStockUserData> userRoleOrgs;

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

    public ArrayList<ActivityStockUserData> getUserRoleOrgs() {
        return userRoleOrgs;
    }

    public void setUserRoleOrgs(ArrayList<ActivityStockUserData> userRoleOrgs) {
        this.userRoleOrgs = userRoleOrgs;
    }
}
