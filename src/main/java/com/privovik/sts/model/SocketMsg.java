/*
 * Serializable pair of a message type and a text payload, with plain accessors and no parsing of
 * the content.
 */
package com.privovik.sts.model;

import java.io.Serializable;

/**
 * One line of the socket protocol: {"msg_type":int,"content":String} (types in data/SocketMsgType).
 */
public class SocketMsg implements Serializable {
    private int msg_type;
    /**
     * Kept as a string; any structure inside is left to whoever reads it.
     */
    private String content;

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
