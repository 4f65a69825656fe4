/*
 * Chooses a storage root at startup and builds the app's working directory from it. It returns a
 * warning message for the user, or null. init first checks that external storage is mounted, then
 * that it can be written, then that it has at least 5 MB free. When external storage can't be
 * used, it falls back to the parent of the internal files directory. The two paths it sets stay in
 * public static fields for later use.
 */
package com.privovik.sts.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.privovik.commonlibrary.utils.Logs;

import java.io.File;

public class StorageConfig {

    /**
     * Stays empty until init runs, and stays unchanged when external storage is not mounted, since
     * that branch sets only APP_ROOTPATH.
     */
    public static String STORAGE_ROOT = "";
    public static String APP_ROOTPATH = "";


    public static String init(Context context) {
        String err_msg = null;
        if (checkSDCard()) {
            STORAGE_ROOT = getExternalStoragePath();
            if (com.privovik.commonlibrary.utils.StringUtil.isEmpty(STORAGE_ROOT)) {
                err_msg = "未发现SD卡，或者SD卡处于写保护状态！这将严重影响使用！";
                STORAGE_ROOT = context.getFilesDir().getParentFile().getAbsolutePath();
            } else {
                long size = getAvailableStore(STORAGE_ROOT);
                // Example: 4096-byte blocks with 1,000 free give 4,096,000 bytes, which getMB
                // truncates to 3, so the low-space message is returned but setup still continues.
                if (getMB(size) < 5) {
                    err_msg = "SD卡可用空间不足，请清理！这可能会影响使用！";
                }
            }
            // If getExternalStoragePath returns null, STORAGE_ROOT falls back to the parent of the
            // app's internal files directory.
            File file = new File(STORAGE_ROOT, "com/privovik/erp");
            if (!file.exists()) {
                // The result of mkdirs is ignored, and APP_ROOTPATH is assigned either way.
                file.mkdirs();
            }
            APP_ROOTPATH = file.getAbsolutePath();
            Logs.e("APP_ROOTPATH=" + APP_ROOTPATH);
        } else {
            err_msg = "未发现SD卡，或者SD卡处于保护状态！这将严重影响使用！";
            // In this branch no subdirectory is appended, and STORAGE_ROOT keeps whatever value it
            // had before.
            APP_ROOTPATH = context.getFilesDir().getParentFile().getAbsolutePath();

        }
        return err_msg;
    }

    // 是否有SDCard
    public static boolean checkSDCard() {
        // Checks only that the storage is mounted; whether it can be written is checked separately
        // by getExternalStoragePath.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    // SD卡不可写时返回 null
    public static String getExternalStoragePath() {
        String sd = null;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)
                && Environment.getExternalStorageDirectory().canWrite()) {
            sd = Environment.getExternalStorageDirectory().getPath();
        }
        return sd;
    }

    // 取SD卡剩余空间(bytes)
    @SuppressWarnings("deprecation")
    public static long getAvailableStore(String filePath) {
        // StatFs describes the filesystem that holds filePath, and the free block count multiplied
        // by the block size gives the free bytes.
        StatFs statFs = new StatFs(filePath);
        long blocSize = statFs.getBlockSize();// 每个簇的字节数
        long availaBlock = statFs.getAvailableBlocks();// 可用簇数
        long availableSpare = availaBlock * blocSize;// 可用空间大小（字节）
        return availableSpare;
    }

    /**
     * 将字节换为MB单位
     *
     * @param size 字节数
     * @return 单位MB
     */
    public static int getMB(long size) {
        // Two integer divisions truncate, so 5,242,879 bytes gives 5119 and then 4.
        return (int) (size / 1024 / 1024);
    }
}
