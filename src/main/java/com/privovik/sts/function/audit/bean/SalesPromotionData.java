/*
 * Read-only promotion record (theme, cost_apply_code, user_name, create_time and a list of
 * OrderGiveItems) exposed through getters only, so the fields stay null unless something sets them
 * reflectively.
 */
package com.privovik.sts.function.audit.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesPromotionData implements Serializable {
    private String theme;
    private String cost_apply_code;
    private String user_name;
    private String create_time;
    private ArrayList<OrderGiveItems> orderGiveItems;

    public String getTheme() {
        return theme;
    }

    public String getCost_apply_code() {
        return cost_apply_code;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public ArrayList<OrderGiveItems> getOrderGiveItems() {
        return orderGiveItems;
    }
}
