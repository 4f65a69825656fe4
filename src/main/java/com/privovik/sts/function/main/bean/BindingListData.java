/*
 * Holds one bound record as a serializable value object: a name, an int type code, contact
 * details, creator, a sign flag, an open id, two timestamps and a list of attachments, with
 * accessors that store and return values unchanged.
 */
package com.privovik.sts.function.main.bean;

import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and data serialized with the older shape then fails to deserialize.
 */
public class BindingListData implements Serializable {

    private String bound_point_name;
    private int bound_point_type;
    private String contact_phone;
    private String contact_user;
    /**
     * Both timestamps, create_time and syn_time, are kept as raw Strings, and nothing here parses
     * or checks their format.
     */
    private String create_time;
    private int create_user;
    private String create_user_name;
    private long id;
    /**
     * is_sgin is an int rather than a boolean, so any int value is accepted; this class gives its
     * values no meaning.
     */
    private int is_sgin;
    private String open_id;
    private String syn_time;

    /**
     * This list is null until setAttachments is called, so check for null before iterating over
     * it.
     */
    private ArrayList<Attachment> attachments;//附件

    public String getBound_point_name() {
        return bound_point_name;
    }

    public void setBound_point_name(String bound_point_name) {
        this.bound_point_name = bound_point_name;
    }

    public int getBound_point_type() {
        return bound_point_type;
    }

    public void setBound_point_type(int bound_point_type) {
        this.bound_point_type = bound_point_type;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getContact_user() {
        return contact_user;
    }

    public void setContact_user(String contact_user) {
        this.contact_user = contact_user;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCreate_user() {
        return create_user;
    }

    public void setCreate_user(int create_user) {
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

    public int getIs_sgin() {
        return is_sgin;
    }

    public void setIs_sgin(int is_sgin) {
        this.is_sgin = is_sgin;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getSyn_time() {
        return syn_time;
    }

    public void setSyn_time(String syn_time) {
        this.syn_time = syn_time;
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list, or to
     * the list returned by getAttachments, show up in this object.
     */
    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }
}
