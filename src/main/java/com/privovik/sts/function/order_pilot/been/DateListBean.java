/*
 * Serializable generic pair of a date string and the list of items for that date; both are set
 * once in the constructor and exposed only through getters.
 */
package com.privovik.sts.function.order_pilot.been;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 按日期分组的列表，date 为 yyyy-MM-dd
 */
public class DateListBean<T> implements Serializable {
    private String date;
    private ArrayList<T> data;

    public DateListBean(String date, ArrayList<T> data) {
        this.date = date;
        this.data = data;
    }

    public String getDate() {
        return date;
    }

    public ArrayList<T> getData() {
        return data;
    }
}
