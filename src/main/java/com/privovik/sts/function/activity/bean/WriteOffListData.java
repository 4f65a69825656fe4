/*
 * Holds one row of a list as plain mutable state, with an isChecked flag alongside the record
 * fields. Each getter returns its field and each setter replaces it without checks. Serializable
 * lets the whole row, flag included, go through Java serialization.
 */
package com.privovik.sts.function.activity.bean;

import java.io.Serializable;

public class WriteOffListData implements Serializable{

    /**
     * Not marked transient, so a serialized row keeps its selection; it starts false, so a new row
     * is unselected.
     */
    private boolean isChecked;

    /**
     * id, create_user and market_activity_id are longs, unlike the int ids in EscrowStockInfoData,
     * so values above Integer.MAX_VALUE fit without overflow.
     */
    private long id;
    private String create_time;
    private long create_user;
    private long market_activity_id;
    private String bear_name;
    private int activity_type;
    private String activity_name;
    private int wf_state;
    private String create_user_name;
    private int org_stock_num;
    private int wf_submit;
    private int wait_count;
    /**
     * Both of these are Objects, so any list stored in them comes back uncast and the caller must
     * check its runtime type.
     */
    private Object applyReimbursementTopItems;
    private Object wfProcessRecords;

    /**
     * The accessor pair is isChecked()/setChecked(), so bean-style tools see the property as
     * checked rather than isChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter is named checked, so isChecked on the next line is the field itself and no
     * this. is needed.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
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

    public Object getApplyReimbursementTopItems() {
        return applyReimbursementTopItems;
    }

    public void setApplyReimbursementTopItems(Object applyReimbursementTopItems) {
        this.applyReimbursementTopItems = applyReimbursementTopItems;
    }

    public String getBear_name() {
        return bear_name;
    }

    public void setBear_name(String bear_name) {
        this.bear_name = bear_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public long getCreate_user() {
        return create_user;
    }

    public void setCreate_user(long create_user) {
        this.create_user = create_user;
    }

    public String getCreate_user_name() {
        return create_user_name;
    }

    public void setCreate_user_name(String create_user_name) {
        this.create_user_name = create_user_name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMarket_activity_id() {
        return market_activity_id;
    }

    public void setMarket_activity_id(long market_activity_id) {
        this.market_activity_id = market_activity_id;
    }

    public int getOrg_stock_num() {
        return org_stock_num;
    }

    public void setOrg_stock_num(int org_stock_num) {
        this.org_stock_num = org_stock_num;
    }

    public int getWait_count() {
        return wait_count;
    }

    public void setWait_count(int wait_count) {
        this.wait_count = wait_count;
    }

    public Object getWfProcessRecords() {
        return wfProcessRecords;
    }

    public void setWfProcessRecords(Object wfProcessRecords) {
        this.wfProcessRecords = wfProcessRecords;
    }

    public int getWf_state() {
        return wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }

    public int getWf_submit() {
        return wf_submit;
    }

    public void setWf_submit(int wf_submit) {
        this.wf_submit = wf_submit;
    }
}
