/*
 * Holds database file names and points DB_ROOT at the app's databases directory, creating that
 * directory if it is missing.
 */
package com.privovik.sts.db;

import android.content.Context;

import com.privovik.commonlibrary.utils.SDCardUtil;
import com.orhanobut.logger.Logger;

import java.io.File;

public class SQLiteConfig {

    public static String DB_ROOT = "/db";
    public static String AREA_ZIP = "are.zip";
    public static String AREA_DB = "area.db";

    public static void init(Context context){
        if(context != null){
            try {
                // A files dir of /data/data/pkg/files gives /data/data/pkg/databases. If that
                // fails, the SD card app root plus /db is used instead.
                DB_ROOT = context.getFilesDir().getParentFile().getAbsolutePath() + "/databases";
            }catch (Exception e){
                DB_ROOT = SDCardUtil.APP_ROOT_PATH + "/db";
                e.printStackTrace();
            }
            File file = new File(DB_ROOT);
            if(!file.exists()){
                file.mkdirs();
            }
            Logger.e("DB_ROOT"+DB_ROOT);
        }
    }


}
