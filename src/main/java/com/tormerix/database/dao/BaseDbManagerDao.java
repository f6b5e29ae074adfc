/*
 * Generic table access over the shared DataBaseManager singleton. A subclass calls init with its
 * table and key column. After that, every read turns cursor rows into models through setData, and
 * every write turns a model into columns through getContentValues. All operations except doSQL
 * refuse to run before init, and any failure from the manager is rethrown as a BwDatabaseException
 * carrying only the original message. Key-based calls bind the key as a parameter against
 * primaryKey, while queryByCondition and the ContentValues overload of modifyColum take raw WHERE
 * text.
 */
package com.tormerix.database.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.tormerix.database.DataBaseManager;
import com.tormerix.database.exception.BwDatabaseException;
import com.tormerix.database.model.BaseModel;
import com.tormerix.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDbManagerDao implements BaseDao<BaseModel> {
	
	protected DataBaseManager manager;
	/**
	 * The guarded methods never use these defaults, because each of them requires init, which
	 * overwrites both fields.
	 */
	private String table_name = "transaction_data";
	private String primaryKey = "trace";
	/**
	 * Set only by init and checked at the top of every operation except doSQL.
	 */
	private boolean init = false;
	
	/**
	 * Must run before any other call because it fetches the manager; for example init("orders",
	 * "id") makes deleteBy("7") delete rows where id equals 7.
	 */
	public void init(String table_name, String primaryKey) {
		manager = DataBaseManager.getInstance();
		this.table_name = table_name;
		this.primaryKey = primaryKey;
		init = true;
	}

	@Override
	public void deleteBy(String condition) throws BwDatabaseException {
		if (!init) {
			throw new BwDatabaseException("please init BaseDbManagerDao first!");
		}
		try {
			// The key is bound through the ? placeholder, so quotes in it need no escaping.
			manager.deleteData(table_name, primaryKey + " =?", new String[] {condition});
		} catch (Exception e) {
			throw new BwDatabaseException(e.getMessage());
		}
	}

	@Override
	public List<BaseModel> queryAll() throws BwDatabaseException{
		if (!init) {
			throw new BwDatabaseException("please init BaseDbManagerDao first!");
		}
		List<BaseModel> models = new ArrayList<BaseModel>();
		try {
			Cursor cursor = manager.queryAll(table_name);
			int count = 1;
			// An empty table yields null rather than an empty list, so callers must check for null
			// before iterating.
			if (cursor == null || cursor.getCount() == 0) {
				return null;
			}
			// Rows are read by absolute position, so a three-row cursor gives a three-element list
			// in cursor order.
			for(int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				BaseModel model = setData(cursor);
				LogUtil.si(this.getClass(), "查询到交易记录[" + count++ + "]:" + model.toString());
				LogUtil.si(this.getClass(), "Query to the transaction records[" + count++ + "]:" + model.toString());
				models.add(model);
			}
			cursor.close();
			return models;
		} catch (Exception e) {
			throw new BwDatabaseException(e.getMessage());
		}
	}

	@Override
	public BaseModel queryBy(String condition) throws BwDatabaseException{
		if (!init) {
			throw new BwDatabaseException("please init BaseDbManagerDao first!");
		}
		BaseModel model = null;
		try {
			// The key value is spliced into the SQL text rather than bound, so quotes are doubled
			// first; only the first row is read, and the cursor is moved to it before setData.
			Cursor cursor = manager.queryBy(table_name, primaryKey + " = '" + escapeQuotes(condition) + "'");
			if (cursor == null || cursor.getCount() == 0) {
				return null;
			}
			cursor.moveToFirst();
			model = setData(cursor);
			LogUtil.si(this.getClass(),"查询到单笔交易记录:" + model.toString());
			LogUtil.si(this.getClass(),"Query to the single transaction records:" + model.toString());
			cursor.close();
			return model;
		} catch (Exception e) {
			throw new BwDatabaseException(e.getMessage());
		}
	}
	
	/**
	 * condition is raw WHERE text passed straight to the manager; like queryAll, it returns null
	 * when nothing matches.
	 */
	public List<BaseModel> queryByCondition(String condition) throws BwDatabaseException{
		if (!init) {
			throw new BwDatabaseException("please init BaseDbManagerDao first!");
		}
		List<BaseModel> models = new ArrayList<BaseModel>();
		try {
			Cursor cursor = manager.queryBy(table_name, condition);
			if (cursor == null || cursor.getCount() == 0) {
				return null;
			}
			for(int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				models.add(setData(cursor));
			}
			LogUtil.si(this.getClass(),"查询到" + models.size() + "笔交易记录:");
			LogUtil.si(this.getClass(),"Query to " + models.size() + " transaction record:");
			for (int i = 0; i < models.size(); i++) {
				LogUtil.si(this.getClass(), "第" + (i + 1) + "笔交易数据:" + models.get(i).toString());
				LogUtil.si(this.getClass(), "Number " + (i + 1) + " trading data:" + models.get(i).toString());
			}
			cursor.close();
			return models;
		} catch (Exception e) {
			throw new BwDatabaseException(e.getMessage());
		}
	}

	@Override
	public void insert(BaseModel model) throws BwDatabaseException{
		if (!init) {
			throw new BwDatabaseException("please init BaseDbManagerDao first!");
		}
		try {
			manager.insertData(table_name, getContentValues(model));
		} catch (Exception e) {
			throw new BwDatabaseException(e.getMessage());
		}
	}

	@Override
	public void modifyBy(String condition, BaseModel model) throws BwDatabaseException{
		if (!init) {
			throw new BwDatabaseException("please init BaseDbManagerDao first!");
		}
		try {
			// Overwrites the columns that getContentValues produces on every row whose key equals
			// condition.
			manager.updataData(table_name, getContentValues(model), primaryKey + " =?", new String[] {condition});
		} catch (Exception e) {
			throw new BwDatabaseException(e.getMessage());
		}
	}
	
	public void modifyByCondition(String condition_name, String condition, BaseModel model) throws BwDatabaseException{
		if (!init) {
			throw new BwDatabaseException("please init BaseDbManagerDao first!");
		}
		try {
			// condition_name is spliced in as a column name while condition is bound as its value,
			// e.g. ("batch", "12", m) updates rows where batch equals 12.
			manager.updataData(table_name, getContentValues(model), condition_name + " =?", new String[] {condition});
		} catch (Exception e) {
			throw new BwDatabaseException(e.getMessage());
		}
	}
	
	/**
	 * Updates one column only, e.g. modifyColum("7", "status", "1") sets status to 1 on the row
	 * keyed 7.
	 */
	public void modifyColum(String condition, String name, String value) throws BwDatabaseException {
		if (!init) {
			throw new BwDatabaseException("please init BaseDbManagerDao first!");
		}
		try {
			ContentValues values = new ContentValues();
			values.put(name, value);
			manager.updataData(table_name, values, primaryKey + " =?", new String[] {condition});
		} catch (Exception e) {
			throw new BwDatabaseException(e.getMessage());
		}
	}
	
	public void modifyColum(String condition, ContentValues values) throws BwDatabaseException{
		if (!init) {
			throw new BwDatabaseException("please init BaseDbManagerDao first!");
		}
		try {
			// Here condition is the whole WHERE clause and no arguments are bound.
			manager.updataData(table_name, values, condition, (String[]) null);
		} catch (Exception e) {
			throw new BwDatabaseException(e.getMessage());
		}
	}

	@Override
	public void deleteAll() throws BwDatabaseException {
		if (!init) {
			throw new BwDatabaseException("please init BaseDbManagerDao first!");
		}
		try {
			manager.deleteAll(table_name);
		} catch (Exception e) {
			throw new BwDatabaseException(e.getMessage());
		}
	}
	
	/**
	 * Runs arbitrary SQL without checking init, so manager must already have been set by an
	 * earlier init call.
	 */
	public void doSQL(String sql) throws BwDatabaseException {
		try {
			manager.execSQL(sql);
		} catch (Exception e) {
			throw new BwDatabaseException(e.getMessage());
		}
	}
	
	/**
	 * Reads a column of the current row by name; getColumnIndex returns -1 when the name is not in
	 * the cursor.
	 */
	protected String getNameByIndex(Cursor cursor, String name) {
		int index = cursor.getColumnIndex(name);
		LogUtil.si(this.getClass(), "name = " + name + " getColumnIndex = " + index + " value = " + cursor.getString(index));
		return cursor.getString(index);
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escapeQuotes(String value) {
		// For example a'b becomes a''b, while a null key stays null and queryBy then concatenates
		// it into the SQL as the text null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Maps a model to column values for insert and for the model-based modify methods.
	 */
	protected abstract ContentValues getContentValues(BaseModel baseModel);

	/**
	 * Builds one model from the cursor's current row, so callers move the cursor before each call.
	 */
	protected abstract BaseModel setData(Cursor cursor);

}
