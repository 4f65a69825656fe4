/*
 * Reads the region table t_area from the database opened through AreaSQLiteHelper. It can return
 * child regions by parent id, one region by id or by name, whether the table exists, and a
 * region's full name built by climbing its parent chain. One process-wide instance holds one
 * helper and one SQLiteDatabase handle. Each query that reaches the database locks on the helper,
 * reopens the handle through getReadableDatabase if it is closed, and closes it in finally, so the
 * database stays open only for that call. Errors are printed and swallowed, leaving an empty or
 * partial result.
 */
package com.privovik.sts.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privovik.commonlibrary.utils.Logs;
import com.privovik.sts.model.Area;

import java.util.ArrayList;

/**
 * 地区区域Dao层
 */
public class AreaDao {

    private AreaSQLiteHelper helper;
    /**
     * Replaced by a fresh handle whenever a query finds it closed. Outside the constructor it is
     * read and reassigned only under the helper's lock.
     */
    private SQLiteDatabase db;

    private static AreaDao areaDao = null;

    /**
     * Opens the database writable once at construction. The first query's finally closes it, and
     * later queries reopen it.
     */
    private AreaDao(Context context) {
        if (helper == null) {
            helper = new AreaSQLiteHelper(context);
        }

        synchronized (this) {
            if (db == null) {
                db = helper.getWritableDatabase();
            }
        }

    }

    /**
     * Lazily creates the singleton under a class lock. The helper keeps the Context from the first
     * call, and contexts passed later are ignored.
     */
    public static AreaDao getInstance(Context context) {
        synchronized (AreaDao.class) {
            if (areaDao == null) {
                areaDao = new AreaDao(context);
            }
        }
        return areaDao;
    }

    /**
     * Returns the direct children of the region whose id is code, mapping id to code and name to
     * value on each Area. A code of 0 skips the query and returns an empty list. On an exception,
     * the rows read so far are returned.
     */
    public ArrayList<Area> queryArea(int code) {
        ArrayList<Area> arrayList = new ArrayList<Area>();

        if (code != 0) {
            synchronized (helper) {
                if (!db.isOpen()) {
                    db = helper.getReadableDatabase();
                }

                try {
                    Cursor cursor;

                    String sql = "select id,parent_id,parent_code,area_code,level,name,fullpath from t_area where parent_id=" + code;
                    Logs.e("sql=" + sql);
                    cursor = db.rawQuery(sql, null);

                    while (cursor.moveToNext()) {
                        Area area = new Area();
                        area.setCode(cursor.getInt(0));
                        area.setParent_id(cursor.getInt(1));
                        area.setParent_code(cursor.getString(2));
                        area.setArea_code(cursor.getString(3));
                        area.setLevel(cursor.getString(4));
                        area.setValue(cursor.getString(5));
                        area.setFullpath(cursor.getString(6));
                        arrayList.add(area);
                    }
                    cursor.close();

                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    db.close();
                }
            }

        }
        return arrayList;
    }

    /**
     * Returns null when no row has this id, unlike queryAreaByName, which returns an empty Area.
     */
    public Area queryAreaById(int id) {
        Area area = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getReadableDatabase();
            }

            try {
                Cursor cursor;
                String sql = "select id,parent_id,parent_code,area_code,level,name,fullpath from t_area where id=" + id;

                Logs.e("sql=" + sql);

                cursor = db.rawQuery(sql, null);
                if (cursor.moveToFirst()) {
                    area = new Area();
                    area.setCode(cursor.getInt(0));
                    area.setParent_id(cursor.getInt(1));
                    area.setParent_code(cursor.getString(2));
                    area.setArea_code(cursor.getString(3));
                    area.setLevel(cursor.getString(4));
                    area.setValue(cursor.getString(5));
                    area.setFullpath(cursor.getString(6));

                }
                cursor.close();

            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                db.close();
            }
        }
        return area;
    }

    /**
     * Binds name as a query argument and fills a pre-built Area from the first matching row. With
     * no match, the caller gets an Area with no fields set, never null.
     */
    public Area queryAreaByName(String name) {
        Area area = new Area();
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getReadableDatabase();
            }

            try {
                Cursor cursor;
                String sql = "select id,parent_id,parent_code,area_code,level,name,fullpath from t_area where name=?";

                Logs.e("sql=" + sql);

                cursor = db.rawQuery(sql, new String[]{String.valueOf(name)});
                if (cursor.moveToFirst()) {
                    area.setCode(cursor.getInt(0));
                    area.setParent_id(cursor.getInt(1));
                    area.setParent_code(cursor.getString(2));
                    area.setArea_code(cursor.getString(3));
                    area.setLevel(cursor.getString(4));
                    area.setValue(cursor.getString(5));
                    area.setFullpath(cursor.getString(6));

                }
                cursor.close();

            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                db.close();
            }
        }

        return area;
    }

    /**
     * True only when sqlite_master lists exactly one table named t_area. A failed query leaves
     * count at 0 and so returns false.
     */
    public boolean chTable() {

        boolean result = false;
        int count = 0;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getReadableDatabase();
            }

            try {
                Cursor cursor;
                String sql = "select count(*) from sqlite_master where type ='table' and name ='t_area'";


                cursor = db.rawQuery(sql, null);
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
                cursor.close();

            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                db.close();
            }
            result = count == 1;
        }

        return result;
    }

    /**
     * Joins names with no separator, from the root down to areaId. Example: id 3 is named C with
     * parent 2, named B, whose parent 1, named A, has parent 0; the result is "ABC". The climb
     * stops at an id of 0 or below, or at an id missing from the table, keeping the names gathered
     * so far. An areaId of 0 gives an empty string.
     */
    public String queryAreaName(long areaId) {
        String result = "";

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getReadableDatabase();
            }
            try {
                Cursor cursor;
                String sql = "";
                String fatherName = "";
                long fatherId = 0;
                // walk up the parent chain, prepending each level's name
                while (true) {
                    if (areaId <= 0) {
                        break;
                    }
                    sql = "select parent_id,name from t_area where id=" + areaId;
                    cursor = db.rawQuery(sql, null);
                    if (cursor.moveToFirst()) {
                        fatherId = cursor.getInt(0);
                        fatherName = cursor.getString(1);
                        areaId = fatherId;
                        result = fatherName + result;
                    } else {
                        cursor.close();
                        break;
                    }
                    cursor.close();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                db.close();
            }
        }
        return result;
    }
}
