/*
 * Serializable detail of one activity execution. It holds its own id, the activity id, the names
 * of the executing point and the bearing point, the time, a memo and the executed item lines. It
 * contains no logic. implementItems stays null until set, and the getter hands back that same
 * list.
 */
package com.privovik.sts.function.activity.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 活动执行详情
 */
public class ActivityImplementInfoData implements Serializable {
    private long id;
    private long activity_id;
    private String point_name;
    private String bear_point_name;
    /**
     * The time is kept as a String, so no parsing or format check happens here.
     */
    private String implement_time;
    private String memo;
    /**
     * The elements are ActivityImplementInfoItemData lines. Edits through getImplementItems change
     * this object directly.
     */
    private ArrayList<ActivityImplementInfoItemData> implementItems;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getBear_point_name() {
        return bear_point_name;
    }

    public void setBear_point_name(String bear_point_name) {
        this.bear_point_name = bear_point_name;
    }

    public String getImplement_time() {
        return implement_time;
    }

    public void setImplement_time(String implement_time) {
        this.implement_time = implement_time;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public ArrayList<ActivityImplementInfoItemData> getImplementItems() {
        return implementItems;
    }

    public void setImplementItems(ArrayList<ActivityImplementInfoItemData> implementItems) {
        this.implementItems = implementItems;
    }
}
