package com.privovik.sts.model;

import java.io.Serializable;

/**
 * Notification shown by CoreService: its id (also the notification id) and tag, so it can
 * be cancelled later by tag.
 */
public class MsgTag implements Serializable {
    private long id;
    private String tag;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
