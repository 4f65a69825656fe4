/*
 * A serializable attendance request (leave, overtime, business trip or time off in lieu) with a
 * getter and setter for each field.
 */
package com.privovik.sts.function.Leave;

import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 考勤申请（请假、加班、出差、调休）实体类
 */
public class Leave implements Serializable {
    /**
     * Identifier of this request; holiday_id holds the id of another request.
     */
    private long id;
    private long holiday_id;//被调休的申请
    private int holiday_type;//申请类型（字典 holiday_type）
    /**
     * Start and end times are kept as strings exactly as set; nothing here parses or checks them.
     */
    private String start_time;
    private String end_time;
    private double holiday_count;//天数
    private String site;//出差地点
    private String memo;
    private String create_time;
    /**
     * Workflow state as a plain int; no values for it are defined in this class.
     */
    private int wf_state;
    /**
     * Travels with the request when it is serialized, so each Attachment in a non-null list must
     * also be Serializable, or writing it throws NotSerializableException.
     */
    private ArrayList<Attachment> attachmentList;
    private boolean checked;//列表中展开的行

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getHoliday_id() {
        return holiday_id;
    }

    public void setHoliday_id(long holiday_id) {
        this.holiday_id = holiday_id;
    }

    public int getHoliday_type() {
        return holiday_type;
    }

    public void setHoliday_type(int holiday_type) {
        this.holiday_type = holiday_type;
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

    public double getHoliday_count() {
        return holiday_count;
    }

    public void setHoliday_count(double holiday_count) {
        this.holiday_count = holiday_count;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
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

    public ArrayList<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(ArrayList<Attachment> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
