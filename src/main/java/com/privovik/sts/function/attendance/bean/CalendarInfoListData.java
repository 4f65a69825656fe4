/*
 * Serializable line of a day's attendance detail: an int type and state, a stateType string and
 * two free-text fields, textOne and textTwo.
 */
package com.privovik.sts.function.attendance.bean;

import java.io.Serializable;

/**
 * 考勤日历某天详情中的一行
 */
public class CalendarInfoListData implements Serializable {
    private int type;//1 上下班 2 签到 3 请假
    /**
     * state and stateType are separate fields, one an int and one a string; nothing here keeps
     * them consistent with each other or with type.
     */
    private int state;
    private String stateType;
    private String textOne;
    private String textTwo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateType() {
        return stateType;
    }

    public void setStateType(String stateType) {
        this.stateType = stateType;
    }

    public String getTextOne() {
        return textOne;
    }

    public void setTextOne(String textOne) {
        this.textOne = textOne;
    }

    public String getTextTwo() {
        return textTwo;
    }

    public void setTextTwo(String textTwo) {
        this.textTwo = textTwo;
    }
}
