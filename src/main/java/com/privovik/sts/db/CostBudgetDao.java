/*
 * Reads and writes rows of the costbudget table through one shared instance from getInstance,
 * mapping each row to and from CostBudgetModel. Every public method locks on the shared helper,
 * reopens the database if the previous call closed it, does its work and closes the database
 * again, so calls run one at a time and no connection stays open between calls. insert and the
 * three queries wrap their work in a transaction that insert alone marks successful. The two
 * detele overloads run one statement with no transaction or catch.
 */
package com.privovik.sts.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privovik.sts.model.CostBudgetModel;

import java.util.ArrayList;

public class CostBudgetDao {
	private MySQLiteOpenHelper mHelper;
	private SQLiteDatabase db;
	/**
	 * Built from the Context passed to the first getInstance call; Context arguments on later
	 * calls are ignored.
	 */
	private static CostBudgetDao memoDao = null;
	private int size = 10;

	/**
	 * Opens a writable database once; the methods below reopen it on demand because each of them
	 * closes it when done.
	 */
	private CostBudgetDao(Context context) {
		if (mHelper == null) {
			mHelper = new MySQLiteOpenHelper(context);
		}
		synchronized (this) {
			if (db == null) {
				db = mHelper.getWritableDatabase();
			}
		}
		size = 10;
	}

	public static CostBudgetDao getInstance(Context context) {
		synchronized (CostBudgetDao.class) {
			if (memoDao == null) {
				memoDao = new CostBudgetDao(context);
			}
		}
		return memoDao;
	}

	/**
	 * Saves the model as a full row: id 0 means a new row, and any other id replaces the row with
	 * that id or creates it if absent.
	 */
	public void insert(CostBudgetModel memo) {
		synchronized (mHelper) {
			if (!db.isOpen())
				db = mHelper.getWritableDatabase();
			db.beginTransaction();
			try {
				// The id is written as null, then the value of last_insert_rowid() is stored back
				// in the model, so after the call memo.getId() holds the new key; it stays 0 if no
				// row comes back.
				if (memo.getId() == 0) {
					// Only the name is bound as a parameter; the numbers are concatenated as
					// Java's text for them, so 12.5 becomes 12.5 and point_type 2 becomes 2.
					// String.valueOf turns a null name into the text null rather than SQL NULL.
					String sql = "insert into costbudget(id,cost_budget_name,percentage1,percentage2,"
							+ "percentage3,percentage4,percentage5,percentage6,percentage7,percentage8,"
							+ "percentage9,percentage10,percentage11,percentage12,"
							+ "point_type) values("
							+ "null"
							+ ",?,"
							+ memo.getPercentage1()
							+ ","
							+ memo.getPercentage2()
							+ ","
							+ memo.getPercentage3()
							+ ","
							+ memo.getPercentage4()
							+ ","
							+ memo.getPercentage5()
							+ ","
							+ memo.getPercentage6()
							+ ","
							+ memo.getPercentage7()
							+ ","
							+ memo.getPercentage8()
							+ ","
							+ memo.getPercentage9()
							+ ","
							+ memo.getPercentage10()
							+ ","
							+ memo.getPercentage11()
							+ ","
							+ memo.getPercentage12()
							+ "," + memo.getPoint_type() + ")";
					db.execSQL(sql, new Object[] { String.valueOf(memo.getCost_budget_name()) });

					// This query yields one row per table row, all holding the same value, so
					// reading only the first row is enough.
					Cursor cursor = db.rawQuery(
							"select last_insert_rowid() from costbudget", null);
					int strid = 0;
					if (cursor.moveToFirst())
						strid = cursor.getInt(0);
					cursor.close();
					memo.setId(strid);
				} else {
					// Delete and then insert with the same id inside one transaction act as a
					// replace; if the insert fails, the rollback also restores the deleted row.
					String sql = "select * from costbudget where id="
							+ memo.getId();
					Cursor cursor = db.rawQuery(sql, null);
					if (cursor.moveToFirst()) {
						sql = "delete from costbudget where id="
								+ memo.getId();
						db.execSQL(sql);
					}
					cursor.close();
					sql = "insert into costbudget(id,cost_budget_name,percentage1,percentage2,"
							+ "percentage3,percentage4,percentage5,percentage6,percentage7,percentage8,"
							+ "percentage9,percentage10,percentage11,percentage12,"
							+ "point_type) values("
							+ memo.getId()
							+ ",?,"
							+ memo.getPercentage1()
							+ ","
							+ memo.getPercentage2()
							+ ","
							+ memo.getPercentage3()
							+ ","
							+ memo.getPercentage4()
							+ ","
							+ memo.getPercentage5()
							+ ","
							+ memo.getPercentage6()
							+ ","
							+ memo.getPercentage7()
							+ ","
							+ memo.getPercentage8()
							+ ","
							+ memo.getPercentage9()
							+ ","
							+ memo.getPercentage10()
							+ ","
							+ memo.getPercentage11()
							+ ","
							+ memo.getPercentage12()
							+ "," + memo.getPoint_type() + ")";
					db.execSQL(sql, new Object[] { String.valueOf(memo.getCost_budget_name()) });
				}
				// Only reached when no exception occurred; otherwise endTransaction rolls back,
				// the stack trace is printed, and the caller gets no error or return value telling
				// it the save failed.
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				db.endTransaction();
				db.close();
			}
		}
	}

	/**
	 * Returns every row, in no set order, as new models; an empty table gives an empty list, and
	 * if an exception stops the loop, rows already read stay in the returned list.
	 */
	public ArrayList<CostBudgetModel> queryAll() {
		ArrayList<CostBudgetModel> memos = new ArrayList<CostBudgetModel>();
		synchronized (mHelper) {
			if (!db.isOpen()) {
				db = mHelper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				String sql = "select id,cost_budget_name,percentage1,percentage2,"
						+ "percentage3,percentage4,percentage5,percentage6,percentage7,percentage8,"
						+ "percentage9,percentage10,percentage11,percentage12,"
						+ "point_type" + " from costbudget";
				Cursor cursor = db.rawQuery(sql, null);
				while (cursor.moveToNext()) {
					CostBudgetModel memo = new CostBudgetModel();
					// Cursor indexes 0 to 14 follow the column order of the select above, so a
					// column added to the select must be read at its matching index.
					memo.setId(cursor.getLong(0));
					memo.setCost_budget_name(cursor.getString(1));
					memo.setPercentage1(cursor.getDouble(2));
					memo.setPercentage2(cursor.getDouble(3));
					memo.setPercentage3(cursor.getDouble(4));
					memo.setPercentage4(cursor.getDouble(5));
					memo.setPercentage5(cursor.getDouble(6));
					memo.setPercentage6(cursor.getDouble(7));
					memo.setPercentage7(cursor.getDouble(8));
					memo.setPercentage8(cursor.getDouble(9));
					memo.setPercentage9(cursor.getDouble(10));
					memo.setPercentage10(cursor.getDouble(11));
					memo.setPercentage11(cursor.getDouble(12));
					memo.setPercentage12(cursor.getDouble(13));
					memo.setPoint_type(cursor.getInt(14));
					memos.add(memo);
				}
				cursor.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				db.endTransaction();
				db.close();
			}

		}
		return memos;
	}
	
	/**
	 * Same mapping as queryAll, limited to rows whose point_type equals type; the int is put
	 * straight into the SQL, so type 3 yields where point_type=3.
	 */
	public ArrayList<CostBudgetModel> queryByType(int type) {
		ArrayList<CostBudgetModel> memos = new ArrayList<CostBudgetModel>();
		synchronized (mHelper) {
			if (!db.isOpen()) {
				db = mHelper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				String sql = "select id,cost_budget_name,percentage1,percentage2,"
						+ "percentage3,percentage4,percentage5,percentage6,percentage7,percentage8,"
						+ "percentage9,percentage10,percentage11,percentage12,"
						+ "point_type" + " from costbudget where point_type="+type;
				Cursor cursor = db.rawQuery(sql, null);
				while (cursor.moveToNext()) {
					CostBudgetModel memo = new CostBudgetModel();
					memo.setId(cursor.getLong(0));
					memo.setCost_budget_name(cursor.getString(1));
					memo.setPercentage1(cursor.getDouble(2));
					memo.setPercentage2(cursor.getDouble(3));
					memo.setPercentage3(cursor.getDouble(4));
					memo.setPercentage4(cursor.getDouble(5));
					memo.setPercentage5(cursor.getDouble(6));
					memo.setPercentage6(cursor.getDouble(7));
					memo.setPercentage7(cursor.getDouble(8));
					memo.setPercentage8(cursor.getDouble(9));
					memo.setPercentage9(cursor.getDouble(10));
					memo.setPercentage10(cursor.getDouble(11));
					memo.setPercentage11(cursor.getDouble(12));
					memo.setPercentage12(cursor.getDouble(13));
					memo.setPoint_type(cursor.getInt(14));
					memos.add(memo);
				}
				cursor.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				db.endTransaction();
				db.close();
			}

		}
		return memos;
	}

	/**
	 * Never returns null: when no row has this id, or the read fails, the caller gets the freshly
	 * constructed model untouched.
	 */
	public CostBudgetModel queryById(long id) {
		CostBudgetModel memo = new CostBudgetModel();
		synchronized (mHelper) {
			if (!db.isOpen()) {
				db = mHelper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				String sql = "select id,cost_budget_name,percentage1,percentage2,"
						+ "percentage3,percentage4,percentage5,percentage6,percentage7,percentage8,"
						+ "percentage9,percentage10,percentage11,percentage12,"
						+ "point_type from costbudget where id=" + id + "";
				Cursor cursor = db.rawQuery(sql, null);

				if (cursor.moveToFirst()) {
					memo.setId(cursor.getLong(0));
					memo.setCost_budget_name(cursor.getString(1));
					memo.setPercentage1(cursor.getDouble(2));
					memo.setPercentage2(cursor.getDouble(3));
					memo.setPercentage3(cursor.getDouble(4));
					memo.setPercentage4(cursor.getDouble(5));
					memo.setPercentage5(cursor.getDouble(6));
					memo.setPercentage6(cursor.getDouble(7));
					memo.setPercentage7(cursor.getDouble(8));
					memo.setPercentage8(cursor.getDouble(9));
					memo.setPercentage9(cursor.getDouble(10));
					memo.setPercentage10(cursor.getDouble(11));
					memo.setPercentage11(cursor.getDouble(12));
					memo.setPercentage12(cursor.getDouble(13));
					memo.setPoint_type(cursor.getInt(14));
					// Also fills code and value from id and name; the long id is narrowed to int,
					// so ids above Integer.MAX_VALUE would wrap.
					memo.setCode((int)memo.getId());
					memo.setValue(memo.getCost_budget_name());
				}
				cursor.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				db.endTransaction();
				db.close();
			}
		}
		return memo;
	}
	
	/**
	 * Removes the row with this id and does nothing if none matches; unlike the methods above, a
	 * database error is not caught and reaches the caller.
	 */
	public void detele(long id){
		synchronized (mHelper) {
			if(!db.isOpen()){
				db = mHelper.getWritableDatabase();
			}
			String sql = "delete from costbudget where id=" + id;
			db.execSQL(sql);
			db.close();
		}
	}

	/**
	 * Removes every row in costbudget, again without a transaction or catch.
	 */
	public void detele(){
		synchronized (mHelper) {
			if(!db.isOpen()){
				db = mHelper.getWritableDatabase();
			}
			String sql = "delete from costbudget";
			db.execSQL(sql);
			db.close();
		}
	}
	
}
