/*
 * Serializable execution record. It combines the activity, the point with its address and
 * coordinates, the time, two state codes, two optional counts, the item lines and a checked flag
 * for list selection. It has accessors only, and no field is validated or derived from another.
 */
package com.privovik.sts.function.activity.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 活动执行记录
 */
public class ImplementInfoData implements Serializable {
    private long id;
    private long activity_id;
    private String activity_name;
    private int activity_type;
    private long point_id;
    private String point_name;
    private String address;
    /**
     * gpsx and gpsy are primitive doubles defaulting to 0.0, so an unset location reads as 0,0
     * rather than as missing.
     */
    private double gpsx;
    private double gpsy;
    /**
     * The time is kept as text with no parsing, so any format passes through unchanged.
     */
    private String implement_time;
    /**
     * implement_state and wf_state are separate int codes. Nothing here maps them to meanings or
     * links one to the other.
     */
    private int implement_state;
    private String memo;
    private int wf_state;
    /**
     * wait_count and activity_count are boxed, so a missing value stays null rather than 0.
     * Unboxing a null into an int throws NullPointerException.
     */
    private Integer wait_count;
    private Integer activity_count;
    /**
     * This stays null until set. The getter returns the same list, so edits to it change this
     * record.
     */
    private ArrayList<ImplementInfoItemData> implementItems;
    /**
     * This is a selection flag defaulting to false. It is not transient, so it is serialized with
     * the record.
     */
    private boolean checked;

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

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getGpsx() {
        return gpsx;
    }

    public void setGpsx(double gpsx) {
        this.gpsx = gpsx;
    }

    public double getGpsy() {
        return gpsy;
    }

    public void setGpsy(double gpsy) {
        this.gpsy = gpsy;
    }

    public String getImplement_time() {
        return implement_time;
    }

    public void setImplement_time(String implement_time) {
        this.implement_time = implement_time;
    }

    public int getImplement_state() {
        return implement_state;
    }

    public void setImplement_state(int implement_state) {
        this.implement_state = implement_state;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getWf_state() {
        return wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }

    public Integer getWait_count() {
        return wait_count;
    }

    public void setWait_count(Integer wait_count) {
        this.wait_count = wait_count;
    }

    public Integer getActivity_count() {
        return activity_count;
    }

    public void setActivity_count(Integer activity_count) {
        this.activity_count = activity_count;
    }

    public ArrayList<ImplementInfoItemData> getImplementItems() {
        return implementItems;
    }

    public void setImplementItems(ArrayList<ImplementInfoItemData> implementItems) {
        this.implementItems = implementItems;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
