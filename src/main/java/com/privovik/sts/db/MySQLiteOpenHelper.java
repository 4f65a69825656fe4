/*
 * Defines the schema of base.db as nine CREATE TABLE statements and hands them to
 * SQLiteOpenHelper. That class runs onCreate once, when the database is first created, and runs
 * onUpgrade when DB_VERSION rises above the stored version. DictionaryItemDao and OrganizationDao
 * each build their own instance of this helper, and OrganizationDao also runs SQL_ORGANIZATION
 * directly. Every statement uses IF NOT EXISTS, so running one again leaves an existing table and
 * its rows untouched.
 */
package com.privovik.sts.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库帮助对象
 */
public class MySQLiteOpenHelper extends SQLiteOpenHelper {
    /**
     * An INTEGER PRIMARY KEY with autoincrement makes SQLite assign ids that only grow and are not
     * reused after deletes; belongs becomes 0 when an insert omits it.
     */
    private static final String SQL_ANNEX =
            "CREATE TABLE IF NOT EXISTS annex(id INTEGER PRIMARY KEY autoincrement," +
                    "item_id INTEGER," +
                    "type  TEXT," +
                    "att_type INTEGER," +
                    "attr_url TEXT," +
                    "memo TEXT," +
                    "path TEXT," +
                    "state INTEGER," +
                    "belongs INTEGER DEFAULT 0," +
                    "upload_time TEXT," +
                    "model INTEGER," +
                    "menu_id INTEGER)";

    private static final String SQL_MEMO =
            "CREATE TABLE IF NOT EXISTS memo(id INTEGER PRIMARY KEY autoincrement," +
                    "cusid INTEGER," +
                    "customerName TEXT," +
                    "date TEXT," +
                    "mark TEXT," +
                    "title TEXT," +
                    "userid INTEGER)";


    /**
     * id is INTEGER PRIMARY KEY without autoincrement: rows keep the ids that DictionaryItemDao
     * supplies, and a second insert of the same id fails, which is why that DAO deletes first.
     * code is INTEGER even though DictionaryItemDao writes it from a string.
     */
    private static final String SQL_DICTIONARY =
            "CREATE TABLE IF NOT EXISTS dictionaryitem(id INTEGER PRIMARY KEY," +
                    "cate_name TEXT," +
                    "category TEXT," +
                    "enable INTEGER," +
                    "version INTEGER," +
                    "code INTEGER," +
                    "comp INTEGER," +
                    "value TEXT," +
                    "org_id INTEGER," +
                    "parent_id INTEGER)"
            ;

    /**
     * The column names match the fields of Product one for one. The declared types only set SQLite
     * affinities; for example, DOUBLE gives min_price REAL affinity.
     */
    private static final String SQL_PRODUCT =
            "CREATE TABLE IF NOT EXISTS product(id INTEGER PRIMARY KEY ," +
                    "code text," +
                    "product_catena INTEGER," +
                    "product_name TEXT," +
                    "alcohol_limit INTEGER," +
                    "volume INTEGER," +
                    "incense_type INTEGER," +
                    "p_package INTEGER," +
                    "unit INTEGER," +
                    "min_price DOUBLE," +
                    "enable INTEGER," +
                    "is_compose INTEGER," +
                    "version INTEGER," +
                    "org_id INTEGER,"+
                    "unit_other INTEGER)";

    /**
     * LONG is not a SQLite type name. A declared type that contains none of INT, CHAR, CLOB, TEXT,
     * BLOB, REAL, FLOA or DOUB gets NUMERIC affinity, so user_id keeps integers as integers.
     */
    private static final String SQL_LOCATION =
            "CREATE TABLE IF NOT EXISTS location(id INTEGER PRIMARY KEY autoincrement," +
                    "longitude DOUBLE," +
                    "latitude DOUBLE," +
                    "addrStr TEXT," +
                    "time text," +
                    "user_id LONG)";
    /**
     * Public so that OrganizationDao can run it when the table is missing. Only INTEGER PRIMARY
     * KEY aliases the rowid, so id LONG PRIMARY KEY is a separate unique key whose values are
     * never assigned automatically.
     */
    public static final String SQL_ORGANIZATION =
            "CREATE TABLE IF NOT EXISTS organization(id LONG PRIMARY KEY," +
                    "org_name TEXT," +
                    "parent_id LONG," +
                    "enable INTEGER," +
                    "area_id LONG," +
                    "area_name TEXT," +
                    "org_type TEXT," +
                    "have_stock INTEGER," +
                    "fullpath TEXT," +
                    "org_code TEXT)";

    /**
     * point_id and create_time have no declared type, so SQLite applies no conversion to them and
     * stores each value in the type it was bound with.
     */
    public static final String SQL_POINT =
            "CREATE TABLE IF NOT EXISTS point(id INTEGER PRIMARY KEY autoincrement," +
                    "point_id," +
                    "point_name TEXT," +
                    "address TEXT," +
                    "point_type INTEGER," +
                    "current_state INTEGER," +
                    "maintain_user LONG," +
                    "gpsx DOUBLE," +
                    "gpsy DOUBLE," +
                    "create_time," +
                    "create_id LONG," +
                    "wf_state INTEGER)";
    /**
     * id aliases the rowid, so an insert that omits it gets the next rowid, and an insert that
     * repeats an existing id fails.
     */
    public static final String SQL_ROLE =
            "CREATE TABLE IF NOT EXISTS role(id INTEGER PRIMARY KEY," +
                    "role_name TEXT," +
                    "enable INTEGER," +
                    "memo TEXT," +
                    "role_code TEXT)";
    //成本预算参照表
    public static final String SQL_COSTBUDGET =
            "CREATE TABLE IF NOT EXISTS costbudget(id INTEGER PRIMARY KEY," +
                    "cost_budget_name TEXT," +
                    "percentage1 DOUBLE," +
                    "percentage2 DOUBLE," +
                    "percentage3 DOUBLE," +
                    "percentage4 DOUBLE," +
                    "percentage5 DOUBLE," +
                    "percentage6 DOUBLE," +
                    "percentage7 DOUBLE," +
                    "percentage8 DOUBLE," +
                    "percentage9 DOUBLE," +
                    "percentage10 DOUBLE," +
                    "percentage11 DOUBLE," +
                    "percentage12 DOUBLE," +
                    "point_type INTEGER)";

    private static final String DB_NAME = "base.db";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored and the new
     * version on the next open; lowering it makes the open fail with the default downgrade error.
     */
    private static final int DB_VERSION = 1;

    public MySQLiteOpenHelper(Context context) {
        // The helper receives a CustomPathDatabaseContext wrapping the caller's context, not the
        // context itself, and resolves DB_NAME through that wrapper.
        super(new CustomPathDatabaseContext(context), DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs only when base.db has no schema version yet. No table references another, so the
     * creation order has no effect.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_ANNEX);
        db.execSQL(SQL_MEMO);
        db.execSQL(SQL_DICTIONARY);
        db.execSQL(SQL_PRODUCT);
        db.execSQL(SQL_LOCATION);
        db.execSQL(SQL_ORGANIZATION);
        db.execSQL(SQL_POINT);
        db.execSQL(SQL_ROLE);
        db.execSQL(SQL_COSTBUDGET);
    }

    /**
     * The switch on oldVersion has only a default branch, so no pair of versions changes the
     * schema and existing tables are kept as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            switch (oldVersion) {  //从 oldVersion 升级到 newVersion
                default:
                    break;
            }
        }
    }

    public static final int PAGE_SIZE = 10;
}
