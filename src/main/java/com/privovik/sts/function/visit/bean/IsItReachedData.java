/*
 * Holds the arrival result of a visit: a state code, one attachment and a memo, stored without any
 * checks.
 */
package com.privovik.sts.function.visit.bean;

import com.privovik.sts.model.Attachment;

import java.io.Serializable;

/**
 * 是否到达
 */

public class IsItReachedData implements Serializable {
    /**
     * state is meant to hold one of these two codes. A new instance has state 0, which is neither
     * code, until setState runs.
     */
    public static final int STATE_YES = 5;
    public static final int STATE_NO = 4;
    private int state; //到达状态 4 未到达，5 到达

    private Attachment annex;
    private String memo;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Attachment getAnnex() {
        return annex;
    }

    public void setAnnex(Attachment annex) {
        this.annex = annex;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
