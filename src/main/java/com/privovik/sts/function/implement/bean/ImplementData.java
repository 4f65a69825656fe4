/*
 * Holds one activity record with its date, place, cost, counts, initiator, contacts, workflow
 * fields and a list of ImplementItemData items. Every member is a plain getter or setter with no
 * checks or conversion, so dates and times stay strings exactly as they were set. It implements
 * Serializable, so a record can be written with Java serialization, for example as an Intent
 * extra.
 */
package com.privovik.sts.function.implement.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImplementData implements Serializable {

    /**
     * Numeric fields start at 0 and object fields at null until a setter runs, so a record that
     * was never filled reads back as zeros and nulls.
     */
    private long id;
    private int activity_form;
    private int table_count;
    private int person_count;
    private String person_type;
    private String activity_date;
    private String activity_address;
    /**
     * The cost is a double, so decimal amounts are stored as binary fractions and may not add up
     * exactly.
     */
    private double activity_cost;
    private long union_activity;
    private String initiate_type;
    private String initiate;
    private int case_type;
    /**
     * has_employees is a String rather than a boolean, so any text can be stored in it.
     */
    private String has_employees;
    private String contact_number;
    private String union_activity_name;
    /**
     * initiate_id is a separate long beside the initiate and initiate_type strings; no setter
     * keeps the three in step.
     */
    private long initiate_id;
    private String  memo;
    private String contacts;

    /**
     * The item list stays null until it is set, so callers must check it before iterating.
     */
    private ArrayList<ImplementItemData> activityFourThreeReadyItems;
    private String create_time;
    private long create_user;
    /**
     * wf_state and wf_submit are plain ints with no range check.
     */
    private int wf_state;
    private int wf_submit;
    private String user_name;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getUnion_activity_name() {
        return union_activity_name;
    }

    public void setUnion_activity_name(String union_activity_name) {
        this.union_activity_name = union_activity_name;
    }

    public long getInitiate_id() {
        return initiate_id;
    }

    public void setInitiate_id(long initiate_id) {
        this.initiate_id = initiate_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getActivity_form() {
        return activity_form;
    }

    public void setActivity_form(int activity_form) {
        this.activity_form = activity_form;
    }

    public int getTable_count() {
        return table_count;
    }

    public void setTable_count(int table_count) {
        this.table_count = table_count;
    }

    public int getPerson_count() {
        return person_count;
    }

    public void setPerson_count(int person_count) {
        this.person_count = person_count;
    }

    public String getPerson_type() {
        return person_type;
    }

    public void setPerson_type(String person_type) {
        this.person_type = person_type;
    }

    public String getActivity_date() {
        return activity_date;
    }

    public void setActivity_date(String activity_date) {
        this.activity_date = activity_date;
    }

    public String getActivity_address() {
        return activity_address;
    }

    public void setActivity_address(String activity_address) {
        this.activity_address = activity_address;
    }

    public double getActivity_cost() {
        return activity_cost;
    }

    public void setActivity_cost(double activity_cost) {
        this.activity_cost = activity_cost;
    }

    public long getUnion_activity() {
        return union_activity;
    }

    public void setUnion_activity(long union_activity) {
        this.union_activity = union_activity;
    }

    public String getInitiate_type() {
        return initiate_type;
    }

    public void setInitiate_type(String initiate_type) {
        this.initiate_type = initiate_type;
    }

    public String getInitiate() {
        return initiate;
    }

    public void setInitiate(String initiate) {
        this.initiate = initiate;
    }

    public String getHas_employees() {
        return has_employees;
    }

    public void setHas_employees(String has_employees) {
        this.has_employees = has_employees;
    }

    public int getCase_type() {
        return case_type;
    }

    public void setCase_type(int case_type) {
        this.case_type = case_type;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this record.
     */
    public ArrayList<ImplementItemData> getActivityFourThreeReadyItems() {
        return activityFourThreeReadyItems;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are
     * visible here.
     */
    public void setActivityFourThreeReadyItems(ArrayList<ImplementItemData> activityFourThreeReadyItems) {
        this.activityFourThreeReadyItems = activityFourThreeReadyItems;
    }

    /**
     * Returns the raw string that was set; no date parsing happens in this class.
     */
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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
