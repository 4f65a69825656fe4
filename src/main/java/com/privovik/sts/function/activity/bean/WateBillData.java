/*
 * Serializable single stock movement that ties a collar id and an execution id to a use type code,
 * a quantity, a creation time and the creator's name.
 */
package com.privovik.sts.function.activity.bean;

import java.io.Serializable;

/**
 * 物料流水
 */
public class WateBillData implements Serializable {
    private long user_collar_id;
    private long implement_id;
    /**
     * Only codes 1 to 3 are named. Nothing here rejects other values.
     */
    private int use_type;//1 领用 2 调拨 3 执行使用
    private int num;
    /**
     * This is stored as text with no parsing, so ordering entries by it depends on the format the
     * caller supplies.
     */
    private String create_time;
    private String create_user_name;

    public long getUser_collar_id() {
        return user_collar_id;
    }

    public void setUser_collar_id(long user_collar_id) {
        this.user_collar_id = user_collar_id;
    }

    public long getImplement_id() {
        return implement_id;
    }

    public void setImplement_id(long implement_id) {
        this.implement_id = implement_id;
    }

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_user_name() {
        return create_user_name;
    }

    public void setCreate_user_name(String create_user_name) {
        this.create_user_name = create_user_name;
    }
}
