package com.privovik.commonlibrary.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class SDCardUtil {

    /**
     * Root folder of the app's files; set by init().
     */
    public static String APP_ROOT_PATH = "";

    private SDCardUtil() {
    }

    /**
     * Sets APP_ROOT_PATH and creates it. Returns null when external storage is usable, otherwise
     * a message for the user (APP_ROOT_PATH is then the app's internal files folder).
     */
    public static String init(Context context) {
        String errMsg = null;
        File root = null;
        if (isSDCardEnable()) {
            root = context.getExternalFilesDir(null);
        }
        if (root == null) {
            errMsg = "未发现SD卡，或者SD卡处于写保护状态！这将严重影响使用！";
            root = context.getFilesDir();
        }
        if (!root.exists()) {
            root.mkdirs();
        }
        APP_ROOT_PATH = root.getAbsolutePath();
        return errMsg;
    }

    /**
     * Whether external storage is mounted and writable.
     */
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
