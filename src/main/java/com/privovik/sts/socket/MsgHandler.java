/*
 * Callback contract through which a socket reader delivers received lines and connection events.
 */
package com.privovik.sts.socket;

/**
 * socket消息处理
 */

public interface MsgHandler {

    public void handle(String msg);
    public void onDisConnect();
    public void onConnected();
}
