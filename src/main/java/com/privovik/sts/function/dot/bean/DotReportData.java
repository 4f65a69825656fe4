/*
 * Carries one report row for a point: its name, a day count, a point count and type, a per-user
 * point count, and two further counts kept as true_point_num and false_point_num. It only stores
 * and returns values through getters and setters.
 */
package com.privovik.sts.function.dot.bean;

import java.io.Serializable;

public class DotReportData implements Serializable {
    /**
     * Declared as Integer rather than int, so unlike the other counts it can be null and
     * getDay_num may return null; unboxing that into an int throws NullPointerException.
     */
    private Integer day_num;
    private String point_name;
    private int point_count;
    private int point_type;
    private int user_point_num;

    public Integer getDay_num() {
        return day_num;
    }

    public void setDay_num(Integer day_num) {
        this.day_num = day_num;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public int getPoint_count() {
        return point_count;
    }

    public void setPoint_count(int point_count) {
        this.point_count = point_count;
    }

    public int getPoint_type() {
        return point_type;
    }

    public void setPoint_type(int point_type) {
        this.point_type = point_type;
    }

    public int getUser_point_num() {
        return user_point_num;
    }

    public void setUser_point_num(int user_point_num) {
        this.user_point_num = user_point_num;
    }

    private int true_point_num;
    private int false_point_num;

    public int getTrue_point_num() {
        return true_point_num;
    }

    public void setTrue_point_num(int true_point_num) {
        this.true_point_num = true_point_num;
    }

    public int getFalse_point_num() {
        return false_point_num;
    }

    public void setFalse_point_num(int false_point_num) {
        this.false_point_num = false_point_num;
    }
}
