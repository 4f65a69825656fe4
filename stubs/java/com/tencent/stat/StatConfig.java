/*
 * Stand-in for Tencent MTA statistics (com.tencent.stat): its configuration. Nothing is sent to
 * Tencent's cloud; the debug flag only makes StatService log the pages locally.
 */
package com.tencent.stat;

public class StatConfig {

    private static boolean debugEnable;

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public static boolean isDebugEnable() {
        return debugEnable;
    }
}
