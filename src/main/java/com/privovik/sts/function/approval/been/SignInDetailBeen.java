/*
 * Serializable detail of one sign request: an int sign_type, a title and content, start and end
 * times held as unparsed strings, and a list of Attachment objects.
 */
package com.privovik.sts.function.approval.been;

import com.privovik.sts.model.Attachment;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 签呈详情
 */
public class SignInDetailBeen implements Serializable {
    private int sign_type;
    private String title;
    private String content;
    /**
     * Kept as text; nothing here checks the format or that the start comes before the end.
     */
    private String start_time;
    private String end_time;
    /**
     * Null until setAttachments is called; the getter hands back the stored list itself, so
     * callers that add or remove entries change this object.
     */
    private ArrayList<Attachment> attachments;

    public int getSign_type() {
        return sign_type;
    }

    public void setSign_type(int sign_type) {
        this.sign_type = sign_type;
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

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }
}
