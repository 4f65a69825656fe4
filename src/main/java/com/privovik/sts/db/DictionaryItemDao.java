/*
 * Keeps the dictionaryitem table of base.db in step with DictionaryItem objects through one shared
 * instance that owns a helper and a SQLiteDatabase handle. Writes replace any row with the same id
 * inside a transaction. Reads either rebuild the enabled items grouped by cate_name or fetch one
 * item by name and code. Every public method takes the helper's monitor, so calls on this instance
 * run one at a time. Each method also reopens the handle if an earlier call closed it, and closes
 * it again before it returns.
 */
package com.privovik.sts.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.privovik.sts.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DictionaryItemDao {
    /**
     * Created lazily by getInstance, then reused; nothing in this class ever resets it.
     */
    private static DictionaryItemDao dictionaryItemDao = null;
    private MySQLiteOpenHelper mHelper;
    /**
     * Shared by all methods; any method that finds it closed replaces it with a new handle from
     * mHelper.
     */
    private SQLiteDatabase db;

    private DictionaryItemDao(Context context) {
        if (mHelper == null) {
            mHelper = new MySQLiteOpenHelper(context);
        }

        // Opens the database eagerly, so the first method call already has a handle; with a new
        // helper, this step also runs onCreate if base.db is being created.
        synchronized (this) {
            if (db == null) {
                db = mHelper.getWritableDatabase();
            }
        }
    }

    public static DictionaryItemDao getInstance(Context context) {
        // The lock on the AttachmentDao class object makes the null check and the creation one
        // step, so concurrent first calls build only one instance; later calls ignore the Context
        // they pass.
        synchronized (AttachmentDao.class) {
            if (dictionaryItemDao == null) {
                dictionaryItemDao = new DictionaryItemDao(context);
            }
        }
        return dictionaryItemDao;
    }


    /**
     * Replaces the stored row for the item's id with the item's ten columns. The id column is the
     * table's INTEGER PRIMARY KEY, so a plain insert of an existing id would fail the key
     * constraint. Deleting first makes the call an upsert: inserting id 7 twice leaves one row
     * holding the second call's values.
     */
    public void insert(DictionaryItem item) {
        synchronized (mHelper) {
            if (!db.isOpen()) {
                db = mHelper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                String sql = "select * from dictionaryitem where id=" + item.getId();
                Cursor cursor = db.rawQuery(sql, null);
                if (cursor.moveToFirst()) {
                    sql = "delete from dictionaryitem where id=" + item.getId();
                    db.execSQL(sql);
                }
                cursor.close();

                // The column list must match the Object array below, position by position. code
                // receives getCode_str, and because the column has INTEGER affinity, numeric text
                // such as "12" is stored as the integer 12.
                sql = "insert into dictionaryitem(id,category,cate_name,code,comp,value,enable,version,org_id,parent_id) values(?,?,?,?,?,?,?,?,?,?)";
                db.execSQL(sql, new Object[]{item.getId(), item.getCategory(), item.getCate_name(),
                        item.getCode_str(), item.getComp(), item.getValue(), item.getEnable(),
                        item.getVersion(), item.getOrg_id(), item.getParent_id()});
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
     * Uses the same replace-by-id steps as the single-item insert, but the whole list shares one
     * transaction, so if any item throws, none of the list is kept. Duplicate ids within the list
     * end with the later item's values, and an empty list commits nothing.
     */
    public void insert(List<DictionaryItem> datas) {
        synchronized (mHelper) {
            if (!db.isOpen()) {
                db = mHelper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                for (DictionaryItem item : datas) {

                    String sql = "select * from dictionaryitem where id=" + item.getId();
                    Cursor cursor = db.rawQuery(sql, null);
                    if (cursor.moveToFirst()) {
                        sql = "delete from dictionaryitem where id=" + item.getId();
                        db.execSQL(sql);
                    }
                    cursor.close();

                    sql = "insert into dictionaryitem(id,category,cate_name,code,comp,value,enable,version,org_id,parent_id) values(?,?,?,?,?,?,?,?,?,?)";

                    // Only items with a nonzero comp are logged, at info level; the logging has no
                    // effect on what is written.
                    if (item.getComp() != 0) {
                        Log.i("lyx", "insert:" + item.getComp());
                    }
                    db.execSQL(sql, new Object[]{item.getId(), item.getCategory(), item.getCate_name(),
                            item.getCode_str(), item.getComp(), item.getValue(), item.getEnable(),
                            item.getVersion(), item.getOrg_id(), item.getParent_id()});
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
     * Builds a map from each distinct cate_name to its enabled items, ordered by code and passed
     * through the organization filter below.
     */
    public HashMap<String, ArrayList<DictionaryItem>> queryAll() {
        HashMap<String, ArrayList<DictionaryItem>> list = new HashMap<>();
        synchronized (mHelper) {
            if (!db.isOpen()) {
                db = mHelper.getReadableDatabase();
            }
            // Grouping yields one row per cate_name. category is a bare column, so SQLite takes it
            // from one row of the group; items that share a cate_name are therefore expected to
            // share one category.
            String sql = "select cate_name,category from dictionaryitem group by cate_name";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                ArrayList<DictionaryItem> items = new ArrayList<DictionaryItem>();
                String cate_name = cursor.getString(0);
                String category = cursor.getString(1);

                // Because code has INTEGER affinity, numeric codes sort as numbers: codes 2, 10
                // and 1 come back as 1, 2, 10, not in the text order 1, 10, 2. A category whose
                // rows are all disabled still gets an entry, holding an empty list.
                sql = "select id,code,value,org_id,parent_id ,comp from dictionaryitem where cate_name=? and enable=1 order by code";
                Cursor cs = db.rawQuery(sql, new String[]{String.valueOf(cate_name)});
                while (cs.moveToNext()) {
                    DictionaryItem item = new DictionaryItem();
                    item.setId(cs.getInt(0));
                    item.setCategory(category);
                    item.setCate_name(cate_name);
                    item.setCode(cs.getString(1));
                    item.setValue(cs.getString(2));
                    item.setOrg_id(cs.getInt(3));
                    item.setParent_id(cs.getInt(4));
                    item.setComp(cs.getInt(5));
                    item.setEnable(1);

                    // An item tied to an organization (org_id above 0) is kept only when a user
                    // model exists and its isShowDict accepts that org_id. With no user model, or
                    // an org_id of 0 or less, the item is always kept. For example, org_id 5 is
                    // dropped when isShowDict(5) returns false.
                    if (item.getOrg_id() > 0 && App.getUserModel() != null) {
                        if (App.getUserModel().isShowDict(item.getOrg_id())) {
                            items.add(item);
                        }
                    } else {
                        items.add(item);
                    }
                }
                cs.close();
                list.put(cate_name, items);
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    /**
     * Fills the item from the first row that matches both cate_name and code. When nothing
     * matches, the result is a new, unpopulated DictionaryItem rather than null, so callers must
     * inspect its fields to detect a miss.
     */
    public DictionaryItem queryByNameAndCode(String cate_name, String code) {
        DictionaryItem item = new DictionaryItem();

        synchronized (mHelper) {
            if (!db.isOpen()) {
                db = mHelper.getReadableDatabase();
            }
            String sql = "select id,code,value,org_id,parent_id,category,comp " +
                    "from dictionaryitem " +
                    "where cate_name=? and code=?";
            // String.valueOf turns a null argument into the text "null", so a null input is
            // matched against that literal instead of being bound as SQL NULL.
            Cursor cs = db.rawQuery(sql, new String[]{String.valueOf(cate_name), String.valueOf(code)});
            if (cs.moveToFirst()) {
                item.setId(cs.getInt(0));
                item.setCategory(cs.getString(5));
                item.setComp(cs.getInt(6));
                item.setCate_name(cate_name);
                item.setCode(cs.getString(1));
                item.setValue(cs.getString(2));
                item.setOrg_id(cs.getInt(3));
                item.setParent_id(cs.getInt(4));
                item.setEnable(1);
            }
            cs.close();
            db.close();
        }
        return item;
    }

    /**
     * Returns the highest version stored, read from the single row that the max aggregate
     * produces; ver starts at 0 and is returned unchanged if the cursor yields no row.
     */
    public int getMaxVer() {
        int ver = 0;
        synchronized (mHelper) {
            if (!db.isOpen()) {
                db = mHelper.getReadableDatabase();
            }

            String sql = "select max(version) from dictionaryitem";
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                ver = cursor.getInt(0);
            }
            cursor.close();
            db.close();
            return ver;
        }
    }
}
