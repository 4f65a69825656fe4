/*
 * Opens area.db at version 3 through CustomPathDatabaseContext. It creates no tables itself, and
 * its upgrade step deletes an area.db file from the app's databases directory.
 */
package com.privovik.sts.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.orhanobut.logger.Logger;

import java.io.File;

/**
 * 地区区域helper
 */
public class AreaSQLiteHelper extends SQLiteOpenHelper {

    private static String DB_NAME = "area.db";

    Context context;

    public AreaSQLiteHelper(Context context) {
        super(
                new CustomPathDatabaseContext(context), // 自定义数据库路径
                DB_NAME,    // 数据库文件名
                null,
                3);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * SQLiteOpenHelper calls this when the stored version is below 3. The path comes from the
     * unwrapped context's app data directory plus databases/area.db, and the log line is written
     * whenever that file existed.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        File db_file = new File(context.getFilesDir().getParentFile().getAbsolutePath() + "/databases/" + DB_NAME);
        if (db_file.exists()) {
            db_file.delete();
            Logger.e("delete file " + db_file.getAbsolutePath() + " success！");
        }
    }

}
