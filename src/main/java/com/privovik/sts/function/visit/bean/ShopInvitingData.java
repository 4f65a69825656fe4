package com.privovik.sts.function.visit.bean;

import com.privovik.sts.model.Attachment;

import java.io.Serializable;

/**
 * The storefront (店招) entry of a visit: its kind (state 1 潭酒店招, 2 竞品店招, 3 自身店招,
 * 4 其他店招; 0 means nothing entered) and its photo.
 */
public class ShopInvitingData implements Serializable {

    private int state;
    private Attachment attachment;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }
}
