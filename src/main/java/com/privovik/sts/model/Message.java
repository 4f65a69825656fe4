/*
 * Plain serializable holder for one pushed message, with a getter and setter per field and no
 * logic, so every value is exactly what the parser or caller set.
 */
package com.privovik.sts.model;

import java.io.Serializable;

/**
 * Business message pushed by the server (socket or JPush); msg_type is one of data/MsgType.
 */
public class Message implements Serializable {
    private long id;
    /**
     * Defaults to 0, the int default, until a value is set.
     */
    private int msg_type;
    private String title;
    private String content;
    /**
     * Kept as the received text; no parsing to a date happens here.
     */
    private String msg_time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsg_time() {
        return msg_time;
    }

    public void setMsg_time(String msg_time) {
        this.msg_time = msg_time;
    }
}
