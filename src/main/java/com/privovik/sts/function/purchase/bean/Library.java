/*
 * Serializable warehouse keeper entry with a user id and user name, readable only through getters.
 */
package com.privovik.sts.function.purchase.bean;

import java.io.Serializable;

/**
 * 库管员（仓库的管理人员）
 */
public class Library implements Serializable {
    private long user_id;
    private String user_name;

    public long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }
}
