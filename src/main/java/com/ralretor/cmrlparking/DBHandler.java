package com.ralretor.cmrlparking;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "my_database";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_NAME = "vehicles";
    private static final String COLUMN_ID = "";
    private static final String COLUMN_VEHICLE_NUMBER = "vehicle_number";
    private static final String COLUMN_PASS_ID = "pass_id";

    private static final String CREATE_TABLE_QUERY = "CREATE TABLE " + TABLE_NAME + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COLUMN_VEHICLE_NUMBER + " TEXT, " +
            COLUMN_PASS_ID + " INTEGER)";

    public DBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_QUERY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // If you need to upgrade your database schema in the future
        // you can handle it here.
    }

    // Function to insert vehicle number and pass ID into the database
    public void insertVehicle(String vehicleNumber, int passId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_VEHICLE_NUMBER, vehicleNumber);
        values.put(COLUMN_PASS_ID, passId);
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    // Function to retrieve pass ID by vehicle number from the database
    public int getPassIdByVehicleNumber(String vehicleNumber) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT " + COLUMN_PASS_ID + " FROM " + TABLE_NAME +
                " WHERE " + COLUMN_VEHICLE_NUMBER + "=?";
        String[] selectionArgs = {vehicleNumber};
        Cursor cursor = db.rawQuery(selectQuery, selectionArgs);
        int passId = -1; // Default value if vehicle number not found

        if (cursor.moveToFirst()) {
            passId = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_PASS_ID));
        }

        cursor.close();
        db.close();
        return passId;
    }

    // Function to delete a vehicle from the database using the vehicle number
    public void deleteVehicleByNumber(String vehicleNumber) {
        SQLiteDatabase db = this.getWritableDatabase();
        String[] selectionArgs = {vehicleNumber};
        db.delete(TABLE_NAME, COLUMN_VEHICLE_NUMBER + "=?", selectionArgs);
        db.close();
    }
}
