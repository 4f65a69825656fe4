/*
 * Keeps download progress in a SQLite table with one row per url and thread id, so FileDownloader
 * can resume. save replaces all rows for a url in one transaction, update changes one thread's
 * count after each chunk, and delete drops a url's rows when its download completes. Each public
 * method is synchronized on the instance, so database calls from concurrent download threads run
 * one at a time.
 */
package com.privovik.sts.download;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.privovik.sts.db.CustomPathDatabaseContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Progress of unfinished downloads, one row per URL and download thread (bytes done by that
 * thread), in down.db. A URL has rows only while its download is not complete.
 */
public class FileService {

    private DBOpenHelper openHelper;

    public FileService(Context context) {
        openHelper = new DBOpenHelper(context);
    }

    /**
     * Whether an unfinished download of url is recorded.
     */
    public synchronized boolean queryByurl(String url) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select count(*) from filedownlog where downpath=?", new String[]{url});
        // An empty cursor counts as no record.
        boolean has = cursor.moveToFirst() && cursor.getInt(0) > 0;
        cursor.close();
        return has;
    }

    /**
     * Bytes done per thread id for url; empty when nothing is recorded.
     */
    public synchronized Map<Integer, Integer> getData(String url) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select threadid, downlength from filedownlog where downpath=?", new String[]{url});
        Map<Integer, Integer> data = new HashMap<>();
        while (cursor.moveToNext()) {
            // If a thread id appears twice for one url, the last row read wins.
            data.put(cursor.getInt(0), cursor.getInt(1));
        }
        cursor.close();
        return data;
    }

    public synchronized void save(String url, Map<Integer, Integer> map) {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        // The delete and the inserts commit together, so a failure part way through keeps the old
        // rows.
        db.beginTransaction();
        try {
            db.execSQL("delete from filedownlog where downpath=?", new Object[]{url});
            for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                db.execSQL("insert into filedownlog(downpath, threadid, downlength) values(?,?,?)",
                        new Object[]{url, entry.getKey(), entry.getValue()});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Changes nothing if no row exists yet for this url and thread id, so save has to run first.
     */
    public synchronized void update(String url, int threadId, int downLength) {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        db.execSQL("update filedownlog set downlength=? where downpath=? and threadid=?",
                new Object[]{downLength, url, threadId});
    }

    public synchronized void delete(String url) {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        db.execSQL("delete from filedownlog where downpath=?", new Object[]{url});
    }

    private static class DBOpenHelper extends SQLiteOpenHelper {

        DBOpenHelper(Context context) {
            // The database is down.db at version 1, opened through CustomPathDatabaseContext.
            super(new CustomPathDatabaseContext(context), "down.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS filedownlog (id integer primary key autoincrement, "
                    + "downpath varchar(100), threadid INTEGER, downlength INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
