/*
 * Serializable id and name of one person. StockData keeps a list of these in userRoleOrgs.
 */
package com.privovik.sts.function.activity.bean;

import java.io.Serializable;

/**
 * 组织下持有物料的人员
 */
public class ActivityStockUserData implements Serializable {
    private long user_id;
    private String user_name;

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
