package com.privovik.sts.function.visit.bean;

import java.io.Serializable;

/**
 * Visit time totals of a subordinate (get_visittime_all): minutes today and this month.
 */
public class VisitCycle implements Serializable {

    private int dayTime;
    private int monthTime;

    public int getDayTime() {
        return dayTime;
    }

    public int getMonthTime() {
        return monthTime;
    }
}
