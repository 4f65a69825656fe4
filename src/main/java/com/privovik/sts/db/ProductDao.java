/*
 * Stores product rows in the local SQLite database and reads them back as single products, prices,
 * name maps and filtered pick lists. Writes replace any row with the same id by deleting it and
 * inserting it anew inside one transaction. The three list queries narrow step by step: names
 * within a catena, then volumes for a name, then alcohol limits for a name and volume. Each of
 * them drops rows whose org_id the current user model does not accept. Callers get the single
 * instance from getInstance, and every method shares the one db field, reopening it when needed.
 */
package com.privovik.sts.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privovik.sts.App;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.model.ProductModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Product table access through one shared instance. Every method locks on mHelper and reopens
 * db when an earlier call has closed it, because each method closes db before
 * returning.
 */
public class ProductDao {
    /**
     * Shared handle. Any method may replace it with a freshly opened database, since each call
     * ends by closing it.
     */
    private SQLiteDatabase db;
    /**
     * Its monitor is the lock all methods take, so database work on this instance runs one thread
     * at a time.
     */
    private MySQLiteOpenHelper mHelper;


    /**
     * Created lazily by getInstance. Only the Context from the first call is used to build the
     * helper.
     */
    private static ProductDao productDao = null;
    private ProductDao(Context mContext) {
        if(mHelper == null) {
            mHelper = new MySQLiteOpenHelper(mContext);
        }
        synchronized (this) {
            if (db == null) {
                // Opening once here makes db non-null before the first isOpen check in the other
                // methods, which would otherwise fail on a null field.
                db = mHelper.getWritableDatabase();
            }
        }
    }

    /**
     * Later calls ignore their context argument and return the instance built on the first call.
     */
    public static ProductDao getInstance(Context context){
        synchronized (Attachment.class) {
            if (productDao == null) {
                productDao = new ProductDao(context);
            }
        }
        return productDao;
    }

    public void insert(ProductModel item) {
        synchronized (mHelper){
            // Reopen, because the previous call closed db in its finally block or after its
            // cursor.
            if(!db.isOpen()){
                db = mHelper.getWritableDatabase();
            }
            db.beginTransaction();
            try{

                //判断记录是否存在，如果存在则删除
                String sql = "select * from product where id=" + item.getId();
                // A row with the same id is removed first, so inserting id 7 twice leaves one row
                // holding the newer values.
                Cursor cursor = db.rawQuery(sql, null);
                if(cursor.moveToFirst()){
                    sql = "delete from product where id=" + item.getId();
                    db.execSQL(sql);
                }
                cursor.close();

                // Only code and product_name go through ? placeholders. The other twelve values
                // are concatenated into the SQL text, so they must render as plain SQL literals
                // such as numbers.
                sql = "insert into product(id,code,product_catena,product_name,alcohol_limit,volume,incense_type," +
                        "p_package,unit,min_price,enable,is_compose,version,org_id) values("
                        + item.getId() + "," + "?," + item.getProduct_catena() + "," +
                        "?,"
                        +item.getAlcohol_limit() + "," + item.getVolume() + "," + item.getIncense_type() + ","
                        +item.getP_package() + "," + item.getUnit() + "," + item.getMin_price() + ","
                        +item.getEnable() + "," + item.getIs_compose() + "," + item.getVersion()
                        + "," + item.getOrg_id()
                        + ")";
                // Arguments bind in order: the first ? gets code and the second gets product_name.
                db.execSQL(sql, new Object[]{String.valueOf(item.getCode()), String.valueOf(item.getProduct_name())});
                db.setTransactionSuccessful();

            }catch (Exception e){
                // On any failure setTransactionSuccessful is skipped, so endTransaction rolls the
                // delete back too. The exception is printed and rethrown.
                e.printStackTrace();
                throw new RuntimeException(e);
            }finally {
                // endTransaction commits only if setTransactionSuccessful ran. Closing afterwards
                // is why the next call must reopen db.
                db.endTransaction();
                db.close();
            }

        }
    }
    /**
     * Writes the whole list in one transaction, with the same delete-then-insert for each item. An
     * empty list commits no changes.
     */
    public void insert(List<ProductModel> list){
        synchronized (mHelper){
            if(!db.isOpen()){
                db = mHelper.getWritableDatabase();
            }
            db.beginTransaction();
            try{
                for(ProductModel item : list) {
                    //判断记录是否存在，如果存在则删除
                    String sql = "select * from product where id=" + item.getId();
                    Cursor cursor = db.rawQuery(sql, null);
                    if(cursor.moveToFirst()){
                        sql = "delete from product where id=" + item.getId();
                        db.execSQL(sql);
                    }
                    cursor.close();

                    sql = "insert into product(id,code,product_catena,product_name,alcohol_limit,volume,incense_type," +
                            "p_package,unit,min_price,enable,is_compose,version,org_id) values("
                            + item.getId() + "," + "?," + item.getProduct_catena() + "," +
                            "?,"
                            + item.getAlcohol_limit() + "," + item.getVolume() + "," + item.getIncense_type() + ","
                            + item.getP_package() + "," + item.getUnit() + "," + item.getMin_price() + ","
                            + item.getEnable() + "," + item.getIs_compose() + "," + item.getVersion()
                            + "," + item.getOrg_id()
                            + ")";
                    db.execSQL(sql, new Object[]{String.valueOf(item.getCode()), String.valueOf(item.getProduct_name())});
                }
                db.setTransactionSuccessful();

            }catch (Exception e){
                // Unlike the single-item insert, the failure is only printed and not rethrown.
                // Because setTransactionSuccessful was skipped, every item in the list is rolled
                // back, including ones already written.
                e.printStackTrace();
            }finally {
                db.endTransaction();
                db.close();
            }

        }
    }

    /**
     * Returns null when no row has this id. Cursor indexes 0 to 13 follow the select list, so
     * reordering its columns means changing these getters too.
     */
    public com.privovik.sts.model.Product queryById(long id){
        com.privovik.sts.model.Product item = null;
        synchronized (mHelper){
            if(!db.isOpen()){
                db = mHelper.getReadableDatabase();
            }
            String sql = "select id,code,product_catena,product_name,alcohol_limit,volume,incense_type," +
                    "p_package,unit,min_price,enable,is_compose,version,org_id from product where id=" + id;
            Cursor cursor = db.rawQuery(sql , null);
            if(cursor.moveToFirst()) {
                item = new com.privovik.sts.model.Product();
                item.setId(cursor.getInt(0));
                item.setCode(cursor.getString(1));
                item.setProduct_catena(cursor.getInt(2));
                item.setProduct_name(cursor.getString(3));
                item.setAlcohol_limit(cursor.getInt(4));
                item.setVolume(cursor.getInt(5));
                item.setIncense_type(cursor.getInt(6));
                item.setP_package(cursor.getInt(7));
                item.setUnit(cursor.getInt(8));
                item.setMin_price(cursor.getDouble(9));
                item.setEnable(cursor.getInt(10));
                item.setIs_compose(cursor.getInt(11));
                item.setVersion(cursor.getInt(12));
                item.setOrg_id(cursor.getInt(13));

            }
            cursor.close();
            db.close();
        }
        return item;
    }

    /**
     * Lists one entry per distinct product name in the given catena. With group by, SQLite takes
     * id and org_id from one row of each group.
     */
    public ArrayList<InputParams> queryProductNames(int product_catena_code){
        ArrayList<InputParams> list = new ArrayList<InputParams>();
        synchronized (mHelper){
            if(!db.isOpen()){
                db = mHelper.getReadableDatabase();
            }
            String sql = "select id,product_name,org_id from product where product_catena=" + product_catena_code + "  group by product_name";
            Cursor cursor = db.rawQuery(sql , null);
            while(cursor.moveToNext()) {
                  InputParams ip = new InputParams(cursor.getInt(0),cursor.getString(1));
                // Rows with org_id 0 or less, or with no user model, are kept. Otherwise a row is
                // kept only if isShowDict accepts its org_id. For example, org_id 5 with no user
                // is kept, but org_id 5 with a user whose isShowDict(5) is false is dropped.
                if(cursor.getInt(2)>0 && App.getUserModel() != null){
                    if(App.getUserModel().isShowDict(cursor.getInt(2))){
                        list.add(ip);
                    }
                }else{
                    list.add(ip);
                }
            }
            cursor.close();
            db.close();
        }
        return list;
    }


    /**
     * Lists one entry per distinct volume among rows with this catena and name. Each entry's
     * number is the volume value, not the row id.
     */
    public ArrayList<InputParams> queryVolumes(int product_catena_code,String productName){
        ArrayList<InputParams> list = new ArrayList<InputParams>();
        synchronized (mHelper){
            if(!db.isOpen()){
                db = mHelper.getReadableDatabase();
            }
            String sql = "select id,volume,org_id from product where product_catena=" + product_catena_code + " and product_name=? group by volume";
            Cursor cursor = db.rawQuery(sql , new String[]{String.valueOf(productName)});
            while(cursor.moveToNext()) {
                DictionaryItem dicItem = App.getDictionaryItem("volume",cursor.getInt(1));
                // The label is the volume dictionary value for that number. With no dictionary
                // entry, volume 3 is shown as the text "3".
                InputParams ip = new InputParams(cursor.getInt(1), dicItem==null?(cursor.getInt(1)+"") : dicItem.getValue());
                // Same org_id filter as in queryProductNames.
                if(cursor.getInt(2)>0 && App.getUserModel() != null){
                    if(App.getUserModel().isShowDict(cursor.getInt(2))){
                        list.add(ip);
                    }
                }else{
                    list.add(ip);
                }

            }
            cursor.close();
            db.close();
        }
        return list;
    }


    /**
     * There is no group by here, so every matching row yields an entry. Two rows with the same
     * alcohol_limit both appear.
     */
    public ArrayList<InputParams> queryAlcoholLimit(int product_catena_code,String productName,int volumeId){
        ArrayList<InputParams> list = new ArrayList<InputParams>();
        synchronized (mHelper){
            if(!db.isOpen()){
                db = mHelper.getReadableDatabase();
            }
            String sql = "select id,alcohol_limit,org_id from product where product_catena=" + product_catena_code +
                    " and product_name=? and volume=" + volumeId;
            Cursor cursor = db.rawQuery(sql , new String[]{String.valueOf(productName)});
            while(cursor.moveToNext()) {
                DictionaryItem dicItem = App.getDictionaryItem("alcohol_limit",cursor.getInt(1));
                // The label is the alcohol_limit dictionary value, or the raw number as text when
                // no entry exists.
                InputParams ip = new InputParams(cursor.getInt(1), (dicItem==null?cursor.getInt(1)+"" : dicItem.getValue())+"");
                // The product row id from column 0 is also passed to setId, narrowed from long to
                // int.
                ip.setId((int)cursor.getLong(0));
                if(cursor.getInt(2)>0 && App.getUserModel() != null){
                    if(App.getUserModel().isShowDict(cursor.getInt(2))){
                        list.add(ip);
                    }
                }else{
                    list.add(ip);
                }
            }
            cursor.close();
            db.close();
        }
        return list;
    }



    /**
     * Returns min_price of the row with this id, or 0 when no such row exists.
     */
    public double queryPrice(long id){
        double price = 0;
        synchronized (mHelper){
            if(!db.isOpen()){
                db = mHelper.getReadableDatabase();
            }
            String sql = "select min_price from product where id=" + id;
            Cursor cursor = db.rawQuery(sql , null);
            if(cursor.moveToFirst()) {
                price = cursor.getDouble(0);
            }
            cursor.close();
            db.close();
        }
        return price;
    }


    /**
     * Returns the highest version value stored in the product table.
     */
    public int getMaxVer() {
        int ver = 0;
        synchronized (mHelper){
            // Unlike the other methods, this asks the helper for a database on every call without
            // checking isOpen, and replaces the shared handle.
            db = mHelper.getReadableDatabase();
            String sql = "select max(version) from product";
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                ver = cursor.getInt(0);
            }
            cursor.close();
            db.close();
        }
        return ver;
    }


    /**
     * Maps each product id to its name. If rows share an id, the last one read wins.
     */
    public HashMap<Long, String> queryNames() {
        HashMap<Long, String> map = new HashMap<Long, String>();
        synchronized (mHelper){
            if(!db.isOpen()){
                db = mHelper.getReadableDatabase();
            }
            String sql = "select id,product_name from product";
            Cursor cursor = db.rawQuery(sql , null);
            while(cursor.moveToNext()) {
                map.put(cursor.getLong(0),cursor.getString(1));
            }
            cursor.close();
            db.close();
        }
        return map;
    }


}
