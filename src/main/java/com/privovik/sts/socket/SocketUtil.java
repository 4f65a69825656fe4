/*
 * Send-and-disconnect contract that bound clients use to drive the socket.
 */
package com.privovik.sts.socket;

/**
 * socket工具接口
 */

public interface SocketUtil {
    public boolean send(String msg);

    public void disConnect();
}
