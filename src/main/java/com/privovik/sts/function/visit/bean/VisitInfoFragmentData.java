/*
 * Holds a visit summary for one time label: the actual and planned visit counts plus a list of
 * VisitPoint entries, all set and read through plain accessors and kept Serializable.
 */
package com.privovik.sts.function.visit.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class VisitInfoFragmentData implements Serializable{
    private String time;//时间
    private int real;//真实拜访量
    private int plan;//计划拜访量
    /**
     * VisitPoint has no import, so it resolves to the class of that name in this package. The list
     * is null until setList is called.
     */
    private ArrayList<VisitPoint> list;

    public int getReal() {
        return real;
    }

    public void setReal(int real) {
        this.real = real;
    }

    public int getPlan() {
        return plan;
    }

    public void setPlan(int plan) {
        this.plan = plan;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ArrayList<VisitPoint> getList() {
        return list;
    }

    public void setList(ArrayList<VisitPoint> list) {
        this.list = list;
    }
}
