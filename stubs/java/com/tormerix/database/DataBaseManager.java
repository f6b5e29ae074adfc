/*
 * Stand-in for the terminal SDK's DataBaseManager: a SQLite database (in memory here, as the
 * SDK's database file belongs to its service) with the table operations its DAOs call. Tables
 * are created by the caller with execSQL.
 */
package com.tormerix.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DataBaseManager {
    private static DataBaseManager instance;
    private final SQLiteDatabase db;

    private DataBaseManager() {
        db = SQLiteDatabase.create(null);
    }

    public static synchronized DataBaseManager getInstance() {
        if (instance == null) {
            instance = new DataBaseManager();
        }
        return instance;
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public long insertData(String table, ContentValues values) {
        return db.insertOrThrow(table, null, values);
    }

    public int updataData(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }

    public int deleteData(String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    public int deleteAll(String table) {
        return db.delete(table, null, null);
    }

    public Cursor queryAll(String table) {
        return db.query(table, null, null, null, null, null, null);
    }

    public Cursor queryBy(String table, String selection) {
        return db.query(table, null, selection, null, null, null, null);
    }
}
