package com.privovik.commonlibrary.net;

import java.net.URI;

/**
 * Server addresses. All of them come from one setting, the system property sts.server
 * (default http://127.0.0.1:18080/); the socket port comes from sts.socket.port (default 18081).
 */
public final class NetWork {

    public static final String HTTP_ROOT = root(System.getProperty("sts.server", "http://127.0.0.1:18080/"));
    public static final String HTTP_IMG = HTTP_ROOT;
    public static final String HTTP_DOWNLOAD = HTTP_ROOT;
    public static final String IP_ADDRESS = URI.create(HTTP_ROOT).getHost();
    public static final int SOCKET_PORT = Integer.getInteger("sts.socket.port", 18081);

    private NetWork() {
    }

    private static String root(String server) {
        return server.endsWith("/") ? server : server + "/";
    }
}
