/*
 * Read-only totals for the current month, three months and six months, stored as doubles, plus a
 * point count and an active point count stored as ints; nothing here checks one count against the
 * other.
 */
package com.privovik.sts.function.statement.bean;

import java.io.Serializable;

public class DayReturnCount implements Serializable {
    private double now_month;
    private double three_month;
    private double six_month;
    private int point_count;
    private int active_point_count;

    public double getNow_month() {
        return now_month;
    }

    public double getThree_month() {
        return three_month;
    }

    public double getSix_month() {
        return six_month;
    }

    public int getPoint_count() {
        return point_count;
    }

    public int getActive_point_count() {
        return active_point_count;
    }
}
