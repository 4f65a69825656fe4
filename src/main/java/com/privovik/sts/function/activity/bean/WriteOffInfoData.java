/*
 * Serializable write-off record for an activity. It holds the ids and names of the activity, the
 * organisation and the bearing point, plus a memo, a creation time, a workflow state and item
 * lines. The nested WriteOffInfoItemData adds a quantity and a money amount to each
 * ActivityInfoItemData line. Any total over itemList is left to callers, because nothing here sums
 * the lines.
 */
package com.privovik.sts.function.activity.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 活动核销
 */
public class WriteOffInfoData implements Serializable {
    private long id;
    private long activity_id;
    private String activity_name;
    private int activity_type;
    private long org_id;
    private String org_name;
    /**
     * The id and the name are set separately, so changing one does not update the other.
     */
    private long bear_point_id;
    private String bear_point_name;
    private String memo;
    private String create_time;
    /**
     * This is an int code. Nothing here maps it to a meaning.
     */
    private int wf_state;
    /**
     * This stays null until set. The getter returns the same list rather than a copy.
     */
    private ArrayList<WriteOffInfoItemData> itemList;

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

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public long getBear_point_id() {
        return bear_point_id;
    }

    public void setBear_point_id(long bear_point_id) {
        this.bear_point_id = bear_point_id;
    }

    public String getBear_point_name() {
        return bear_point_name;
    }

    public void setBear_point_name(String bear_point_name) {
        this.bear_point_name = bear_point_name;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getWf_state() {
        return wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }

    public ArrayList<WriteOffInfoItemData> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<WriteOffInfoItemData> itemList) {
        this.itemList = itemList;
    }

    public static class WriteOffInfoItemData extends ActivityInfoItemData {
        /**
         * The quantity defaults to 0 when not set.
         */
        private int activity_num;
        /**
         * The amount is a double, so summing lines can carry binary rounding. For example, 0.1 +
         * 0.2 gives 0.30000000000000004.
         */
        private double activity_money;

        public int getActivity_num() {
            return activity_num;
        }

        public void setActivity_num(int activity_num) {
            this.activity_num = activity_num;
        }

        public double getActivity_money() {
            return activity_money;
        }

        public void setActivity_money(double activity_money) {
            this.activity_money = activity_money;
        }
    }
}
