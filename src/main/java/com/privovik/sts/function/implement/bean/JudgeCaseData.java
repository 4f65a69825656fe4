/*
 * Holds one case record tied to an activity by activity_id, with that activity's date, place, cost
 * and counts, plus a judge count, QR code text, start and end times, attachments and
 * JudgeCaseItemData items. Every member is a getter or setter that stores and returns values as
 * given, with no validation or conversion. Being Serializable, a record can travel whole through
 * Java serialization, such as an Intent extra.
 */
package com.privovik.sts.function.implement.bean;

import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

public class JudgeCaseData implements Serializable {

    /**
     * id identifies this record, while activity_id holds the separate activity it refers to; both
     * are longs that start at 0.
     */
    private long id;
    private long activity_id;
    private int activity_form;
    private int table_count;
    private int person_count;
    private String person_type;
    private String activity_date;
    private String activity_address;
    private double activity_cost;
    private long union_activity;
    private String contact_number;
    private String union_activity_name;
    /**
     * judge_count is stored on its own and is not derived from the size of either list.
     */
    private int judge_count;
    /**
     * qr_codes is a single String; no splitting or decoding happens in this class.
     */
    private String qr_codes;
    /**
     * start_time and end_time are plain strings; nothing here checks that the end comes after the
     * start.
     */
    private String start_time;
    private String end_time;
    private String  memo;
    private String contacts;
    /**
     * address_type is free text next to activity_address, with no check tying the two together.
     */
    private String address_type;

    /**
     * Both lists are null until set, so a record without attachments or items must be null-checked
     * before use.
     */
    private ArrayList<Attachment> attachments;
    private ArrayList<JudgeCaseItemData> activityFourThreeCaseItems;
    private String create_time;
    private long create_user;
    private int wf_state;
    private int wf_submit;
    private String user_name;

    public String getAddress_type() {
        return address_type;
    }

    public void setAddress_type(String address_type) {
        this.address_type = address_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getJudge_count() {
        return judge_count;
    }

    public void setJudge_count(int judge_count) {
        this.judge_count = judge_count;
    }

    public String getQr_codes() {
        return qr_codes;
    }

    public void setQr_codes(String qr_codes) {
        this.qr_codes = qr_codes;
    }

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

    public long getUnion_activity() {
        return union_activity;
    }

    public void setUnion_activity(long union_activity) {
        this.union_activity = union_activity;
    }

    /**
     * The cost is a double, so decimal amounts may not be exact.
     */
    public double getActivity_cost() {
        return activity_cost;
    }

    public void setActivity_cost(double activity_cost) {
        this.activity_cost = activity_cost;
    }

    /**
     * Returns the stored list by reference, so callers that add or remove attachments change this
     * record directly.
     */
    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    /**
     * The caller's list is kept as is, not copied.
     */
    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }

    /**
     * Follows the same sharing rule as attachments: the returned item list is the stored one.
     */
    public ArrayList<JudgeCaseItemData> getActivityFourThreeCaseItems() {
        return activityFourThreeCaseItems;
    }

    public void setActivityFourThreeCaseItems(ArrayList<JudgeCaseItemData> activityFourThreeCaseItems) {
        this.activityFourThreeCaseItems = activityFourThreeCaseItems;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * create_user is a long and create_time a raw string, both returned unchanged.
     */
    public long getCreate_user() {
        return create_user;
    }

    public void setCreate_user(long create_user) {
        this.create_user = create_user;
    }

    public int getWf_state() {
        return wf_state;
    }

    /**
     * wf_state and wf_submit take any int; no values are checked here.
     */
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
