/*
 * Holds one visit point's ids, name, address, visit time, selection flag and workflow state as a
 * serializable mutable record. The WF_STATE_CODE constants name the values that visit_type is
 * meant to take.
 */
package com.privovik.sts.function.visit.bean;

import java.io.Serializable;

/**
 * 拜访点类
 */
public class VisitPoint implements Serializable {

    // 0: 未拜访
    // 1: 草签拜访中
    // 2: 拜访完成
    // 3: 拜访进行中
    // 4: 计划外拜访草签
    public static final int WF_STATE_CODE_NO_VISIT = 0;// 0: 未拜访
    public static final int WF_STATE_CODE_TEMPORARY_VISITING = 1;// 1: 草签拜访中
    public static final int WF_STATE_CODE_VISIT = 2;// 2: 拜访完成
    public static final int WF_STATE_CODE_VISITING = 3;// 3: 拜访进行中
    public static final int WF_STATE_CODE_TEMPORARY_VISIT = 4;// 4: 计划外拜访草签

    /**
     * id and point_id are two separate long fields, and no setter links one to the other.
     */
    private long id;

    private String address;
    private String point_name;

    /**
     * 是否选中
     */
    private boolean isChecked;

    private long point_id;

    /**
     * 0: 未拜访
     * 1: 草签拜访中
     * 2：拜访完成
     * 3：拜访进行中
     * 4: 计划外拜访草签
     */
    private int visit_type;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 拜访时间
     */
    private String time;

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public int getVisit_type() {
        return visit_type;
    }

    /**
     * Makes no range check, so values outside the five WF_STATE_CODE constants, such as 7 or -1,
     * are stored unchanged.
     */
    public void setVisit_type(int visit_type) {
        this.visit_type = visit_type;
    }

    /**
     * isChecked starts false and changes only through setChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

}
