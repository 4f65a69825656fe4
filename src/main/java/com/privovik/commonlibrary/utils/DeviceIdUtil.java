package com.privovik.commonlibrary.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public final class DeviceIdUtil {

    private DeviceIdUtil() {
    }

    /**
     * The device id (IMEI). Where the system does not give it (no permission, newer Android),
     * the ANDROID_ID is used; never null.
     */
    public static String getIMEI(Context context) {
        String id = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                id = manager.getDeviceId();
            }
        } catch (SecurityException e) {
            Logs.e("DeviceIdUtil", "no device id: " + e.getMessage());
        }
        if (StringUtil.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }
}
