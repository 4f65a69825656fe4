/*
 * Serializable per-user row of the activity report. ReportFormAdapter reads its user name and
 * count. It also carries an optional nested ItemMap of two more counts.
 */
package com.privovik.sts.function.activity.bean;

import java.io.Serializable;

/**
 * 活动报表明细
 */
public class ActivityReportFormItemData implements Serializable {
    private String user_name;
    private int count;//执行场次
    /**
     * This stays null when not set. ReportFormAdapter never reads it.
     */
    private ItemMap item_map;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ItemMap getItem_map() {
        return item_map;
    }

    public void setItem_map(ItemMap item_map) {
        this.item_map = item_map;
    }

    /**
     * This class is static nested and Serializable, so serializing the outer row can include this
     * map as well.
     */
    public static class ItemMap implements Serializable {
        private int user_num;
        private int activity_num;

        public int getUser_num() {
            return user_num;
        }

        public void setUser_num(int user_num) {
            this.user_num = user_num;
        }

        public int getActivity_num() {
            return activity_num;
        }

        public void setActivity_num(int activity_num) {
            this.activity_num = activity_num;
        }
    }
}
