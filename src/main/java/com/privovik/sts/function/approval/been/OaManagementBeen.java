/*
 * Serializable row for the approval list that mixes server fields (id, title, type code, creation
 * time as text, workflow state, enable flag and two counters) with the view flag it. The setters
 * do no checking, so any int or string passes through unchanged.
 */
package com.privovik.sts.function.approval.been;

import java.io.Serializable;

/**
 * OA审批列表的一条合同/签呈
 */
public class OaManagementBeen implements Serializable {
    private long id;
    private String title;
    private int order_type;//1 销售合同 ... 10 签呈
    private String create_time;
    /**
     * Workflow state is a bare int; nothing in this class maps it to a meaning or limits its
     * range.
     */
    private int wf_state;
    private int enable;
    private int off_wf_state_count;//已办结数
    private int wait_wf_state_count;//待审批数
    /**
     * Not transient, so the expanded flag is serialized along with the server fields, and it
     * starts as false on a new object.
     */
    private boolean it;//列表中展开的行

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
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

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getOff_wf_state_count() {
        return off_wf_state_count;
    }

    public void setOff_wf_state_count(int off_wf_state_count) {
        this.off_wf_state_count = off_wf_state_count;
    }

    public int getWait_wf_state_count() {
        return wait_wf_state_count;
    }

    public void setWait_wf_state_count(int wait_wf_state_count) {
        this.wait_wf_state_count = wait_wf_state_count;
    }

    public boolean isIt() {
        return it;
    }

    public void setIt(boolean it) {
        this.it = it;
    }
}
