/*
 * Serializable subordinate entry with two separate ids (id and user_id), name and role text, and a
 * checked flag used for selection.
 */
package com.privovik.sts.function.attendance.bean;

import java.io.Serializable;

/**
 * 下属人员
 */
public class UnderlingData implements Serializable {
    private long id;
    private long user_id;
    private String user_name;
    private String role_name;
    /**
     * Defaults to false and is not transient, so a selection made in a list is carried along when
     * the object is serialized.
     */
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
