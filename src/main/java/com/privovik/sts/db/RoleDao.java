/*
 * Stores role rows in the local SQLite database and reads them all back as a map keyed by id. It
 * keeps one shared instance, and each method uses the db handle under the lock on mHelper,
 * reopening it if closed. On first creation it checks sqlite_master for the role table and creates
 * it from MySQLiteOpenHelper.SQL_ROLE if absent, so the table exists before any read or write.
 */
package com.privovik.sts.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privovik.sts.model.RoleBean;

import java.util.HashMap;
import java.util.List;

public class RoleDao {
    private SQLiteDatabase db;
    private MySQLiteOpenHelper mHelper;
    private static RoleDao roleDao = null;
    private RoleDao(Context mContext) {
        if(mHelper == null) {
            mHelper = new MySQLiteOpenHelper(mContext);
        }
        synchronized (this) {
            if (db == null) {
                db = mHelper.getWritableDatabase();
            }
        }
    }

    /**
     * Creation is guarded by the AttachmentDao class monitor. The table check runs only once,
     * right after the instance is built.
     */
    public static RoleDao getInstance(Context context){
        synchronized (AttachmentDao.class) {
            if (roleDao == null) {
                roleDao = new RoleDao(context);
                roleDao.tabIsExist();
            }
        }
        return roleDao;
    }



    /**
     * Returns whether the role table existed before this call. When it did not, the table is
     * created here, so a result of false means it has just been made.
     */
    public boolean tabIsExist(){
        boolean isExist = false;
        synchronized (mHelper){
            if(!db.isOpen()){
                db = mHelper.getWritableDatabase();
            }

            // Any error while counting is swallowed and leaves isExist false, which leads to the
            // create statement below.
            try {
                String sql = "select count(*) as c from sqlite_master where type ='table' and name ='role' ";
                Cursor cursor = db.rawQuery(sql , null);
                if(cursor.moveToNext()){
                    int count = cursor.getInt(0);
                    if(count > 0){
                        isExist = true;
                    }
                }
                cursor.close();
            }catch (Exception e){
            }
            if(!isExist){
                db.execSQL(MySQLiteOpenHelper.SQL_ROLE);
            }
            // Unlike the other methods, this one leaves db open.
            return isExist;
        }
    }

    /**
     * Deletes any role with the same id, then inserts the new one in one transaction. A failure is
     * printed and not rethrown, and the delete rolls back with it.
     */
    public void insert(RoleBean item) {
        synchronized (mHelper){
            if(!db.isOpen()){
                db = mHelper.getWritableDatabase();
            }
            db.beginTransaction();
            try{

                //判断记录是否存在，如果存在则删除
                String sql = "select * from role where id=" + item.getId();
                Cursor cursor = db.rawQuery(sql, null);
                if(cursor.moveToFirst()){
                    sql = "delete from role where id=" + item.getId();
                    db.execSQL(sql);
                }
                cursor.close();

                // id and enable are concatenated into the SQL text. role_name, memo and role_code
                // bind to the three placeholders in that order.
                sql = "insert into role(id,role_name,enable," +
                        "memo,role_code) values("
                        + item.getId() + "," + "?"
                        + "," + item.getEnable() + "," +
                        "?,"
                        + "?"
                        + ")";
                db.execSQL(sql, new Object[]{String.valueOf(item.getRole_name()), String.valueOf(item.getMemo()),
                        String.valueOf(item.getRole_code())});
                db.setTransactionSuccessful();

            }catch (Exception e){
                e.printStackTrace();
            }finally {
                db.endTransaction();
                db.close();
            }

        }
    }
    /**
     * Applies the same per-item replace to a whole list in one transaction. Any failure rolls back
     * every item and is only printed.
     */
    public void insert(List<RoleBean> list){
        synchronized (mHelper){
            if(!db.isOpen()){
                db = mHelper.getWritableDatabase();
            }
            db.beginTransaction();
            try{
                for(RoleBean item : list) {
                    //判断记录是否存在，如果存在则删除
                    String sql = "select * from role where id=" + item.getId();
                    Cursor cursor = db.rawQuery(sql, null);
                    if(cursor.moveToFirst()){
                        sql = "delete from role where id=" + item.getId();
                        db.execSQL(sql);
                    }
                    cursor.close();

                    sql = "insert into role(id,role_name,enable," +
                            "memo,role_code) values("
                            + item.getId() + "," + "?"
                            + "," + item.getEnable() + "," +
                            "?,"
                            + "?"
                            + ")";
                    db.execSQL(sql, new Object[]{String.valueOf(item.getRole_name()), String.valueOf(item.getMemo()),
                            String.valueOf(item.getRole_code())});
                }
                db.setTransactionSuccessful();

            }catch (Exception e){
                e.printStackTrace();
            }finally {
                db.endTransaction();
                db.close();
            }

        }
    }



    /**
     * Reads every role into a map keyed by id. An empty table gives an empty map.
     */
    public HashMap<Long, RoleBean> queryAll() {
        HashMap<Long, RoleBean>  hashMap = new HashMap<>();
        synchronized (mHelper){
            if(!db.isOpen()){
                db = mHelper.getReadableDatabase();
            }
            String sql = "select id,role_name,enable,memo,role_code" +
                    " from role";
            Cursor cursor = db.rawQuery(sql , null);
            while(cursor.moveToNext()) {
               RoleBean item = new RoleBean();
                item.setId(cursor.getLong(0));
                item.setRole_name(cursor.getString(1));
                item.setEnable(cursor.getInt(2));
                item.setMemo(cursor.getString(3));
                item.setRole_code(cursor.getString(4));
                hashMap.put(item.getId(), item);
            }
            cursor.close();
            db.close();

        }
        return hashMap;
    }

}
