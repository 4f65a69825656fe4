/*
 * Numbers the socket message kinds: connect and reconnect handshakes with their responses,
 * business notices, audit status and location sync. valueOf(int) turns a received code back into a
 * constant.
 */
package com.privovik.sts.data;

public enum SocketMsgType {
    ///////////////////////////Socket消息通知/////////////////////////////////////
    //类型（1:socket连接2:socket连接响应3:离线用户重新上线，4:离线用户重新上线响应5:业务通知，6:业务响应，7.申请通知审核状态8.同步员工位置,9.定位更新到服务器）

    Special(-1),
    SOCKET_CONNECT(1),
    SOCKET_CONNECT_RESPONSE(2),
    OFFLINE_USER_REPLAT(3),
    OFFLINE_USER_REPLAT_RESPONSE(4),
    BUSINESS(5),
    BUSINESS_RESPONSE(6),
    LOAD_AUDIT(7),
    GETLOCATION(8),
    UPDATE_LOCATION(9),
    ;

    public int code;

    private SocketMsgType(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }
    /**
     * Returns null for codes outside the table, such as 0 or 10; -1 resolves to Special.
     */
    public static SocketMsgType valueOf(int retCode) {
        SocketMsgType[] values = values();
        for (int i = 0; ; i ++) {
            if (i >= values.length)
                return null;
            SocketMsgType type = values[i];
            if (type.code != retCode)
                continue;
            return type;
        }
    }
}
