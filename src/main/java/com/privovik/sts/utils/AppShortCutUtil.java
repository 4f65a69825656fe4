package com.privovik.sts.utils;

import com.privovik.sts.App;

/**
 * Launcher icon number for the stored counts of pending audits ("auditcount") and unread
 * messages ("msgcount").
 */
public class AppShortCutUtil {

    public static void showNumShortCut() {
        int count = SharedPreferencesUtil.getInt("auditcount") + SharedPreferencesUtil.getInt("msgcount");
        BadgeUtil.setBadgeCount(App.getContext(), count);
    }
}
