/*
 * Stores and reads OrganizationModel records in the organization table of base.db through one
 * shared instance that holds its own helper and database handle. When the instance is first built,
 * tabIsExist looks the table up in sqlite_master and creates it if it is absent, because an
 * existing base.db does not run onCreate again. Writes replace rows by id inside a transaction,
 * and the read returns every row keyed by id. Each method locks the helper and reopens the handle
 * if it is closed; the insert and query methods close it again before they return.
 */
package com.privovik.sts.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privovik.sts.model.OrganizationModel;

import java.util.HashMap;
import java.util.List;

public class OrganizationDao {
    /**
     * Built once by getInstance and kept afterwards; nothing here resets it.
     */
    private static OrganizationDao organizationDao = null;
    private MySQLiteOpenHelper mHelper;
    private SQLiteDatabase db;

    private OrganizationDao(Context context) {
        if (mHelper == null) {
            mHelper = new MySQLiteOpenHelper(context);
        }

        // Opening here with a fresh helper runs onCreate when base.db is new, and that happens
        // before tabIsExist is called.
        synchronized (this) {
            if (db == null) {
                db = mHelper.getWritableDatabase();
            }
        }
    }

    public static OrganizationDao getInstance(Context context) {
        // Uses the same AttachmentDao class lock as DictionaryItemDao.getInstance, so the two
        // first-time creations never overlap. The table check runs inside the lock, before any
        // caller can receive the instance.
        synchronized (AttachmentDao.class) {
            if (organizationDao == null) {
                organizationDao = new OrganizationDao(context);
                organizationDao.tabIsExist();
            }
        }
        return organizationDao;
    }

    /**
     * 判断表是否存在
     *
     */
    public boolean tabIsExist() {
        // Returns whether the table existed before the call: when the table was missing, the
        // method creates it and still returns false. Unlike the other methods, it leaves the
        // handle open.
        synchronized (mHelper) {
            boolean result = false;
            if (!db.isOpen()) {
                db = mHelper.getWritableDatabase();
            }
            try {
                // The count is 1 when a table with this exact name exists and 0 otherwise.
                String sql = "select count(*) as c from sqlite_master where type ='table' and name ='" + "organization" + "' ";
                Cursor cursor = db.rawQuery(sql, null);
                try {
                    if (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        if (count > 0) {
                            result = true;
                        }
                    }
                } finally {
                    cursor.close();
                }

            } catch (Exception e) {
                // a failed lookup is treated as a missing table
            }
            // SQL_ORGANIZATION uses IF NOT EXISTS, so running it after a failed lookup leaves an
            // existing table untouched.
            if (!result) {
                db.execSQL(MySQLiteOpenHelper.SQL_ORGANIZATION);
            }
            return result;
        }
    }

    /**
     * The id column is a plain PRIMARY KEY that rejects duplicates, so any row with the same id is
     * deleted first. The result is one row per id holding the latest values; an exception is
     * printed, and the change is rolled back.
     */
    public void insert(OrganizationModel item) {
        synchronized (mHelper) {
            if (!db.isOpen()) {
                db = mHelper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                String sql = "select * from organization where id=" + item.getId();
                Cursor cursor = db.rawQuery(sql, null);
                if (cursor.moveToFirst()) {
                    sql = "delete from organization where id=" + item.getId();
                    db.execSQL(sql);
                }
                cursor.close();
                sql = "insert into organization(id,org_name,parent_id,enable,area_id,area_name,org_type,have_stock,fullpath,org_code) values(?,?,?,?,?,?,?,?,?,?)";
                db.execSQL(sql, new Object[]{item.getId(), item.getOrg_name(), item.getParent_id(),
                        item.getEnable(), item.getArea_id(), item.getArea_name(), item.getOrg_type(),
                        item.getHave_stock(), item.getFullpath(), item.getOrg_code()});
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * All items share one transaction, so a failure on any item discards the whole batch. Repeated
     * ids in the list end with the last item's values, and an empty list changes nothing.
     */
    public void insert(List<OrganizationModel> items) {
        synchronized (mHelper) {
            if (!db.isOpen()) {
                db = mHelper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                for (OrganizationModel item : items) {

                    String sql = "select * from organization where id=" + item.getId();
                    Cursor cursor = db.rawQuery(sql, null);
                    if (cursor.moveToFirst()) {
                        sql = "delete from organization where id=" + item.getId();
                        db.execSQL(sql);
                    }
                    cursor.close();
                    // The Object array must list its values in the same order as the ten columns
                    // named here.
                    sql = "insert into organization(id,org_name,parent_id,enable,area_id,area_name,org_type,have_stock,fullpath,org_code) values(?,?,?,?,?,?,?,?,?,?)";
                    db.execSQL(sql, new Object[]{item.getId(), item.getOrg_name(), item.getParent_id(),
                            item.getEnable(), item.getArea_id(), item.getArea_name(), item.getOrg_type(),
                            item.getHave_stock(), item.getFullpath(), item.getOrg_code()});
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Returns every row, enabled or not, keyed by id; an empty table gives an empty map. id is the
     * primary key, so no map entry overwrites another.
     */
    public HashMap<Long, OrganizationModel> queryAll() {
        HashMap<Long, OrganizationModel> list = new HashMap<>();
        synchronized (mHelper) {
            if (!db.isOpen()) {
                db = mHelper.getReadableDatabase();
            }
            String sql = "select id,org_name,parent_id,enable,area_id,area_name,org_type,have_stock,fullpath,org_code from organization";
            Cursor cs = db.rawQuery(sql, null);
            while (cs.moveToNext()) {
                OrganizationModel item = new OrganizationModel();
                item.setId(cs.getLong(0));
                item.setOrg_name(cs.getString(1));
                item.setParent_id(cs.getLong(2));
                item.setEnable(cs.getInt(3));
                item.setArea_id(cs.getLong(4));
                item.setArea_name(cs.getString(5));
                item.setOrg_type(cs.getString(6));
                item.setHave_stock(cs.getInt(7));
                item.setFullpath(cs.getString(8));
                item.setOrg_code(cs.getString(9));
                list.put(item.getId(), item);
            }
            cs.close();
            db.close();
        }
        return list;
    }
}
