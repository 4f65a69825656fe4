/*
 * Serializable mark for one calendar day: a date string and an int type code, with getters and
 * setters that accept any value without checks.
 */
package com.privovik.sts.function.attendance.bean;

import java.io.Serializable;

/**
 * 考勤日历上某天的标记
 */
public class CalendarData implements Serializable {
    private String time;//yyyy-MM-dd
    private int type;//0 调休 1 请假 4 正常 9 出差 10 加班

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
