/*
 * Keeps a parking terminal's local SQLite store: operator logins, device flags, tariff plans,
 * vehicle capacity, parking receipts, shifts, UPI and PSP values, pass vehicle types and custom
 * receipt layout. The parking_receipt table is the centre. An entry row is inserted with
 * TRANSACTION_STATUS 'IN' and the exit updates that same row by id. UPLOADED_RECORD marks rows
 * still pending, and getOfflineReceiptData packs those rows into JSON with encrypted ids.
 * Sync-style writers clear a table and refill it from a list, most readers pick columns by
 * position and so depend on the column order in onCreate, and many writers close the helper's
 * shared connection, which the next get…Database call reopens.
 */
package com.ralretor.cmrlparking.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.ralretor.cmrlparking.PassVehicleData;
import com.ralretor.cmrlparking.fragments.HomeFragment;
import com.ralretor.cmrlparking.objects.currentIn.ParkingTransaction;
import com.ralretor.cmrlparking.objects.login.IrisLoginData;
import com.ralretor.cmrlparking.objects.receipt.ParkingReceipt;
import com.ralretor.cmrlparking.objects.summary.SummaryObj;
import com.ralretor.cmrlparking.objects.tariff.VehicleCapacity;
import com.ralretor.cmrlparking.objects.tarrifplan.ParkingSlot;
import com.ralretor.cmrlparking.util.AESEncryptionUtil;
import com.ralretor.cmrlparking.util.GlobalConstant;
import com.ralretor.cmrlparking.util.Log;
import com.ralretor.cmrlparking.util.PrefsManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends SQLiteOpenHelper, so the database file is created or migrated lazily on the first
 * getReadableDatabase or getWritableDatabase call. Instance methods all reach the connection held
 * by this helper, while the static methods build their own DataBaseHandler on the Context they are
 * given.
 */
public class DataBaseHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 7;

    // Database Name
    private static final String DATABASE_NAME = "CMRL";

    //Table Names
    private static final String TABLE_LOGIN = "login";
    /**
     * Tariff rows are read both by name and by position; getTotalPlanCostList reads index 6 as
     * TOTAL_C0ST, 13 as PLAN_ID and 16 as IS_TIME_BASE, following the column order built in
     * onCreate.
     */
    private static final String TABLE_TARIFF_PLANS = "tariff_plans";
    /**
     * Capacity rows are replaced as a set by insertVehicleCapacity and then adjusted one vehicle
     * type at a time by updateVehicleCapacity, which matches on the exact VEHICLE_TYPE text.
     */
    private static final String TABLE_PARKING_CAPACITY = "parking_capacity";
    /**
     * One row holds both the entry and the exit data of a parked vehicle. The row's
     * TRANSACTION_STATUS starts as 'IN', and the summary and in-vehicle queries filter on the
     * literals 'IN' and 'OUT'.
     */
    private static final String TABLE_PARKING_RECEIPT = "parking_receipt";
    /**
     * Public so other code can name the table directly; insertShiftData refills it wholesale and
     * the single-value shift getters return a column of the last row the cursor yields.
     */
    public static final String TABLE_PARKING_SHIFT = "parking_shift";
    /**
     * The upi_id column is UNIQUE in this table, so SQLite refuses a second row with the same id
     * instead of storing a duplicate; getMerchantt and getUPI each read one column of the last
     * row.
     */
    public static final String TABLE_PAYMENT_UPI = "payment_upi";
    /**
     * Has no key column; insertDeviceInfo appends rows and getAllDeviceInfo flattens every row
     * into eight strings, so the number of stored rows decides the length of that list.
     */
    private static final String TABLE_DEVICE_INFO = "device_info";
    /**
     * Has no key column; getUserLoginData finds rows by KEY_FILENAME and deleteIrisUser removes
     * them by KEY_USER_NAME.
     */
    private static final String TABLE_IRIS = "IRISDetails";
    private static final String TABLE_QRDATA = "QRData";
    /**
     * Each row keeps a pair of request strings under an autoincrement id; getFailedmPassRecords
     * joins the pair with '~' and deleteFailedmPassRecords clears every row at once.
     */
    private static final String TABLE_FAILED_PASS_RECORDS_DATA = "table_failed_pass_records_data";
    /**
     * A one-column table whose value is UNIQUE; getpsp returns the value of the last row the
     * cursor yields, or an empty string when the table is empty.
     */
    public static final String TABLEPSP = "PSP";
    /**
     * Layout text, font size and font weight for entry and exit receipt headers and footers;
     * insertReceiptData appends a row and deleteReceiptData clears this table and the image table
     * together.
     */
    private static final String CUSTOM_RECEIPT_DATA_TABLE = "CustomReceiptdata";
    private static final String CUSTOM_RECEIPT_IMAGE_DATA_TABLE = "CustomReceiptimagedata";

    /**
     * Holds the same text as COLUMN and COLUMN_ID, so SQL built with any of the three names the
     * same id column.
     */
    private static final String KEY_ID = "id";

    //Table Pass
    private static final String PASS_ID = "PASS_ID";

    //Pass VehicleType Table
    private static final String PASS_VEHICLE_TYPE_TABLE = "passvehciletypetable";
    /**
     * Pass vehicle type columns are read by name through getColumnIndex, so their order in
     * onCreate does not matter here, unlike the receipt and tariff tables that are read by
     * position.
     */
    private static final String PASS_VEHICLE_TYPE_ID = "PASS_VEHICLE_TYPE_ID";
    private static final String PASS_VEHICLE_TYPE_TARIFF_ID = "PASS_VEHICLE_TYPE_TARIFF_ID";
    private static final String PASS_VEHICLE_TYPE_VEHICLE_TYPE_ID = "PASS_VEHICLE_TYPE_VEHICLE_TYPE_ID";
    private static final String PASS_VEHICLE_TYPE_VEHICLE_TYPE = "PASS_VEHICLE_TYPE_VEHICLE_TYPE";
    private static final String PASS_VEHICLE_TYPE_COST = "PASS_VEHICLE_TYPE_COST";
    private static final String PASS_VEHICLE_TYPE_PARKING_DAYS = "PASS_VEHICLE_TYPE_PARKING_DAYS";

    //QR Data
    private static final String PRIMARY_VH_NO = "PRIMARY_VH_NO";
    private static final String SECONDARY_VH_NO = "SECONDARY_VH_NO";
    private static final String START_DATE_VALIDITY = "START_DATE_VALIDITY";
    private static final String END_DATE_VALIDITY = "END_DATE_VALIDITY";
    private static final String PARKING_ZONE_ID = "PARKING_ZONE_ID";
    private static final String PARKING_AREA_ID = "PARKING_AREA_ID";
    private static final String PSLOT_ID = "PSLOT_ID";

    //Iris Table fields
    private static final String KEY_USER_NAME = "userName";
    /**
     * A separate column from KEY_AADHAAR; insertIRISDetails fills the two from different getters
     * of IrisLoginData, and getUserLoginData reads them back at cursor indices 0 and 5.
     */
    private static final String KEY_AADHAR_NUMBER = "aadharNumber";
    private static final String KEY_AADHAAR = "aadhaar";
    private static final String KEY_PASS = "pass";
    private static final String KEY_FILENAME = "fileName";
    private static final String KEY_HASH = "hash";

    // Login Table Columns names
    public static final String COLUMN = "id";
    private static final String OPERATOR_NAME = "OPERATOR_NAME";
    private static final String PIN = "PIN";
    private static final String IRIS_FILE_NAME = "IRIS_FILE_NAME";
    /**
     * Stores the login response text exactly as given; updateLoginResponse overwrites it on every
     * row that carries the operator name.
     */
    private static final String LOGIN_API_RESPONSE = "LOGIN_API_RESPONSE";
    /**
     * Holds the strings 'true' or 'false', not a number. The queries compare it against the quoted
     * literal 'true', and SQLite's default text comparison is case-sensitive, so a row stored as
     * 'TRUE' would not count as logged in.
     */
    private static final String LOGIN_STATUS = "LOGIN_STATUS";

    // Device detail Columns names
    private static final String DEVICE_NAME = "DEVICE_NAME";
    /**
     * The device capability flags are stored as whatever strings the caller passes; nothing in
     * this class parses or checks them.
     */
    private static final String IS_IRIS = "IS_IRIS";
    private static final String IS_PRINTER = "IS_PRINTER";
    private static final String IS_CARD = "IS_CARD";
    private static final String SN_NO = "SN_NO";
    private static final String IS_EMV = "IS_EMV";
    private static final String IS_SWIPE = "IS_SWIPE";
    private static final String IS_TAP = "IS_TAP";

    // PSP Table Columns names
    public static final String COLPSP = "COLPSP";

    // UPI and Shift Table Columns names
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_UPI_ID = "upi_id";
    public static final String COLUMN_BENEFICIARY_NAME = "beneficiaryName";
    public static final String COLUMN_SHIFT_NAME = "shift_name";
    public static final String COLUMN_START_TIME = "start_time";
    public static final String COLUMN_END_TIME = "end_time";
    public static final String COLUMN_ShiftPlanID = "ShiftPlanID";
    public static final String COLUMN_ShiftTariffID = "ShiftTariffID";

    // Tariff Plans Table Columns names
    private static final String PSLOT_TYPE = "PSLOT_TYPE";
    private static final String VEHICLE_TYPE_ID = "VEHICLE_TYPE_ID";
    private static final String VEHICLE_TYPE = "VEHICLE_TYPE";
    private static final String MIN_TIME = "MIN_TIME";
    private static final String MAX_TIME = "MAX_TIME";
    /**
     * The string contains a zero where a letter O might be expected; the raw SQL in
     * getSummaryDetailsFromDB spells the column the same way, so a rename has to change both
     * places.
     */
    private static final String TOTAL_C0ST = "TOTAL_C0ST";
    private static final String GST_AMOUNT = "GST_AMOUNT";
    private static final String CGST_AMOUNT = "CGST_AMOUNT";
    private static final String SGST_AMOUNT = "SGST_AMOUNT";
    private static final String IGST_AMOUNT = "IGST_AMOUNT";
    private static final String SUBTOTAL = "SUBTOTAL";
    private static final String TOLERANCE = "TOLERANCE";
    private static final String PLAN_ID = "PLAN_ID";
    private static final String PSLOT_DESC = "PSLOT_DESC";
    /**
     * Stored as text with a default of 'false' for rows added without it; insertTariffData writes
     * getIsTimeBase's value, and the slot queries hand it back as a string for callers to compare.
     */
    private static final String IS_TIME_BASE = "IS_TIME_BASE";

    // Parking Capacity Table Columns names
    private static final String CAPACITY_COUNT = "CAPACITY_COUNT";
    /**
     * getVehicleCapacity subtracts this column from CAPACITY_COUNT inside a raw query that names
     * both columns literally rather than through these constants.
     */
    private static final String AVAILABLE_COUNT = "AVAILABLE_COUNT";

    // Parking Receipt Table Columns names
    private static final String DISTRIBUTER_ID = "DISTRIBUTER_ID";
    private static final String PARKING_SLOT = "PARKING_SLOT";
    private static final String RECEIPT_NUMBER = "RECEIPT_NUMBER";
    /**
     * A TEXT column, so the token comparisons and the ORDER BY in getLastTokenNumber work on the
     * stored text.
     */
    private static final String TOKEN_NUMBER = "TOKEN_NUMBER";
    /**
     * Some paths store and search vehicle numbers with all whitespace removed
     * (insertVehicleReceipt and the getSameVehicleDetails methods), while others compare them as
     * given, so the stored form decides which lookups find a row.
     */
    private static final String VEHICLE_NUMER = "VEHICLE_NUMER";
    private static final String SHIFT = "SHIFT";
    /**
     * Entry time as text; rows written by insertVehicleReceipt put ' at ' between the date and
     * time parts, which the JSON readers remove again with replace.
     */
    private static final String IN_TIME = "IN_TIME";
    private static final String OUT_TIME = "OUT_TIME";
    private static final String TOTAL_PARKED_DURETION = "TOTAL_PARKED_DURETION";
    private static final String TOTAL_TAX = "TOTAL_TAX";
    private static final String TOTAL_CGST = "TOTAL_CGST";
    private static final String TOTAL_SGST = "TOTAL_SGST";
    private static final String TOTAL_IGST = "TOTAL_IGST";
    private static final String TERMINAL_ID = "TERMINAL_ID";
    private static final String PAYMENT_METHOD = "PAYMENT_METHOD";
    private static final String TXN_REF_NUMBER = "TXN_REF_NUMBER";
    private static final String TXN_REF_RRN = "TXN_REF_RRN";
    private static final String RANDOM_KEY = "RANDOM_KEY";
    /**
     * Declared TEXT but written with Java booleans or the string '1'. Android binds a boolean as 1
     * or 0, so the '=0' filters in getOfflineReceiptData and getTotalRecordCount pick the rows
     * saved with false.
     */
    private static final String UPLOADED_RECORD = "UPLOADED_RECORD";
    /**
     * Queries in this class test for the exact literals 'IN' and 'OUT'; getOfflineReceiptData
     * sends this column under the JSON key 'Type'.
     */
    private static final String TRANSACTION_STATUS = "TRANSACTION_STATUS";
    private static final String STATION_CODE = "STATION_CODE";
    /**
     * Filled from the 'binary_data' preference at the moment of each insert or update, not from a
     * method argument.
     */
    private static final String OUTBINARYDATA = "OUTBINARYDATA";
    /**
     * The local writers fill this from GlobalConstant.ENGRAVED_ID_HEX, so it holds whatever that
     * shared field contains at write time.
     */
    private static final String CMRLCardID = "CMRLCardID";
    private static final String CardPhysicalId = "CardPhysicalId";
    private static final String Advance_payment = "Advance_payment";
    private static final String Username = "Username";
    private static final String ContactNumber = "ContactNumber";
    private static final String Remarks = "Remarks";
    private static final String Email = "Email";
    private static final String Username2 = "Username2";
    private static final String Contactnumber2 = "Contactnumber2";
    private static final String Email2 = "Email2";

    /**
     * insertInVehicleData writes this and the following single-receipt columns only while the
     * SINGLE_RECEIPT_MODE preference is on; otherwise that path leaves them NULL.
     */
    private static final String ReceiptType = "ReceiptType";
    private static final String ParkingAmount = "ParkingAmount";
    private static final String PayableAmount = "PayableAmount";
    private static final String ReturnAmount = "ReturnAmount";
    private static final String SingleReceiptNumber = "SingleReceiptNumber";
    private static final String SingleReceiptTotalCost = "SingleReceiptTotalCost";
    private static final String SingleReceiptSubTotal = "SingleReceiptSubTotal";

    // Failed Passes
    private static final String ISSUEPASS_REQUEST = "ISSUEPASS_REQUEST";
    private static final String TRANSACTION_API_REQUEST = "TRANSACTION_API_REQUEST";

    // Custom Receipt Table Columns names
    public static final String COL_HEADER1 = "Header1";
    public static final String COL_HEADER1_FONTSIZE = "Header1fontsize";
    public static final String COL_HEADER1_FONTWEIGHT = "Header1fontweight";
    public static final String COL_HEADER2 = "Header2";
    public static final String COL_HEADER2_FONTSIZE = "Header2fontsize";
    public static final String COL_HEADER2_FONTWEIGHT = "Header2fontweight";
    public static final String COL_HEADER3 = "Header3";
    public static final String COL_HEADER3_FONTSIZE = "Header3fontsize";
    public static final String COL_HEADER3_FONTWEIGHT = "Header3fontweight";
    public static final String COL_FOOTER1 = "Footer1";
    public static final String COL_FOOTER1_FONTSIZE = "Footer1fontsize";
    public static final String COL_FOOTER1_FONTWEIGHT = "Footer1fontweight";
    public static final String COL_FOOTER2 = "Footer2";
    public static final String COL_FOOTER2_FONTSIZE = "Footer2fontsize";
    public static final String COL_FOOTER2_FONTWEIGHT = "Footer2fontweight";
    public static final String COL_EXIT_HEADER1 = "ExitHeader1";
    public static final String COL_EXIT_HEADER1_FONTSIZE = "ExitHeader1fontsize";
    public static final String COL_EXIT_HEADER1_FONTWEIGHT = "ExitHeader1fontweight";
    public static final String COL_EXIT_HEADER2 = "ExitHeader2";
    public static final String COL_EXIT_HEADER2_FONTSIZE = "ExitHeader2fontsize";
    public static final String COL_EXIT_HEADER2_FONTWEIGHT = "ExitHeader2fontweight";
    public static final String COL_EXIT_HEADER3 = "ExitHeader3";
    public static final String COL_EXIT_HEADER3_FONTSIZE = "ExitHeader3fontsize";
    public static final String COL_EXIT_HEADER3_FONTWEIGHT = "ExitHeader3fontweight";
    public static final String COL_EXIT_FOOTER1 = "ExitFooter1";
    public static final String COL_EXIT_FOOTER1_FONTSIZE = "ExitFooter1fontsize";
    public static final String COL_EXIT_FOOTER1_FONTWEIGHT = "ExitFooter1fontweight";
    public static final String COL_EXIT_FOOTER2 = "ExitFooter2";
    public static final String COL_EXIT_FOOTER2_FONTSIZE = "ExitFooter2fontsize";
    public static final String COL_EXIT_FOOTER2_FONTWEIGHT = "ExitFooter2fontweight";
    /**
     * A BLOB column; insertimage stores the byte array as given and getReceiptImageData returns it
     * at cursor index 0.
     */
    public static final String COL_CUSTOM_IMAGE = "customeimage";

    /**
     * The version number passed here is what SQLiteOpenHelper compares with the version stored in
     * the file to choose between onCreate and onUpgrade, so a schema change needs a higher number
     * here and a matching step in onUpgrade.
     */
    public DataBaseHandler(Context context) {
        super(context, DATABASE_NAME, null, 7);
    }

    /**
     * Runs only when the database file does not exist yet, building every table at its latest
     * layout. Existing files reach their layout through onUpgrade instead, so a new column has to
     * be added in both places, and for tables read by position it has to go at the end.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE on the only column means SQLite refuses a repeated PSP value rather than storing
        // it twice.
        String CREATE_TABLE_PSP = "CREATE TABLE " + TABLEPSP + "("
                + COLPSP + " TEXT UNIQUE"
                + ")";
        db.execSQL(CREATE_TABLE_PSP);
        String CREATE_UPI_TABLE = "CREATE TABLE " + TABLE_PAYMENT_UPI + "("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_BENEFICIARY_NAME + " TEXT,"
                + COLUMN_UPI_ID + " TEXT UNIQUE"
                + ")";
        db.execSQL(CREATE_UPI_TABLE);
        // Shift times are kept as text exactly as received; nothing here parses or validates them.
        String CREATE_SHIFT_TABLE = "CREATE TABLE " + TABLE_PARKING_SHIFT + "("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_SHIFT_NAME + " TEXT,"
                + COLUMN_START_TIME + " TEXT,"
                + COLUMN_END_TIME + " TEXT,"
                + COLUMN_ShiftPlanID + " TEXT,"
                + COLUMN_ShiftTariffID + " TEXT"
                + ")";
        db.execSQL(CREATE_SHIFT_TABLE);

        //create Qr Data Table
        String CREATE_QR_DATA_TABLE = "CREATE TABLE " + TABLE_QRDATA + "("
                + PRIMARY_VH_NO + " TEXT,"
                + SECONDARY_VH_NO + " TEXT,"
                + START_DATE_VALIDITY + " TEXT,"
                + END_DATE_VALIDITY + " TEXT,"
                + PARKING_ZONE_ID + " INTEGER,"
                + PARKING_AREA_ID + " INTEGER,"
                + PSLOT_ID + " INTEGER,"
                + PASS_ID + " TEXT "
                + ")";
        db.execSQL(CREATE_QR_DATA_TABLE);

        // This column order fixes the indices used by getAllLoginData (0 id, 1 operator name, 2
        // PIN, 3 iris file name) and by getLoginResponse, which reads indices 0 to 5.
        String CREATE_LOGIN_TABLE = "CREATE TABLE " + TABLE_LOGIN + "("
                + COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + OPERATOR_NAME + " TEXT,"
                + PIN + " TEXT,"
                + IRIS_FILE_NAME + " TEXT,"
                + LOGIN_API_RESPONSE + " TEXT,"
                + LOGIN_STATUS + " TEXT "
                + ")";
        db.execSQL(CREATE_LOGIN_TABLE);

        // Index map used by the positional readers: 1 PSLOT_TYPE, 3 VEHICLE_TYPE, 4 MIN_TIME, 5
        // MAX_TIME, 6 TOTAL_C0ST, 13 PLAN_ID, 16 IS_TIME_BASE.
        String CREATE_TARIFF_PLANS_TABLE = "CREATE TABLE " + TABLE_TARIFF_PLANS + "("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + PSLOT_TYPE + " TEXT,"
                + VEHICLE_TYPE_ID + " TEXT,"
                + VEHICLE_TYPE + " TEXT,"
                + MIN_TIME + " TEXT,"
                + MAX_TIME + " TEXT,"
                + TOTAL_C0ST + " TEXT,"
                + GST_AMOUNT + " TEXT,"
                + CGST_AMOUNT + " TEXT,"
                + SGST_AMOUNT + " TEXT,"
                + IGST_AMOUNT + " TEXT,"
                + SUBTOTAL + " TEXT,"
                + TOLERANCE + " TEXT,"
                + PLAN_ID + " INTEGER,"
                + PSLOT_ID + " INTEGER,"
                + PSLOT_DESC + " TEXT,"
                + IS_TIME_BASE + " TEXT DEFAULT 'false' " + ")";
        db.execSQL(CREATE_TARIFF_PLANS_TABLE);

        // With the computed column that getVehicleCapacity appends, the cursor indices run 0 id, 1
        // vehicle type, 2 capacity, 3 available count and 4 the difference.
        String CREATE_PARKING_CAPACITY_TABLE = "CREATE TABLE " + TABLE_PARKING_CAPACITY + "("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + VEHICLE_TYPE + " TEXT,"
                + CAPACITY_COUNT + " INTEGER,"
                + AVAILABLE_COUNT + " INTEGER "
                + ")";
        db.execSQL(CREATE_PARKING_CAPACITY_TABLE);

        // getAllInvoices and getOfflineReceiptData read this table by position: 0 id, 8 token, 9
        // vehicle number, 11 in time, 12 out time, 15 total cost, 21 payment method, 23 upload
        // flag, 24 random key, 25 status, 27 to 29 card data, 30 to 37 contact fields and 38 to 44
        // single-receipt fields. From OUTBINARYDATA onward, onUpgrade appends the columns in the
        // same order as this list.
        String CREATE_PARKING_RECEIPT_TABLE = "CREATE TABLE " + TABLE_PARKING_RECEIPT + "("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + DISTRIBUTER_ID + " INTEGER,"
                + PARKING_ZONE_ID + " INTEGER,"
                + PARKING_AREA_ID + " INTEGER,"
                + PLAN_ID + " INTEGER,"
                + VEHICLE_TYPE + " TEXT,"
                + PARKING_SLOT + " TEXT,"
                + RECEIPT_NUMBER + " TEXT,"
                + TOKEN_NUMBER + " TEXT,"
                + VEHICLE_NUMER + " TEXT,"
                + SHIFT + " TEXT,"
                + IN_TIME + " TEXT,"
                + OUT_TIME + " TEXT,"
                + TOTAL_PARKED_DURETION + " TEXT,"
                + SUBTOTAL + " TEXT,"
                + TOTAL_C0ST + " TEXT,"
                + TOTAL_TAX + " TEXT,"
                + TOTAL_CGST + " TEXT,"
                + TOTAL_SGST + " TEXT,"
                + TOTAL_IGST + " TEXT,"
                + TERMINAL_ID + " TEXT,"
                + PAYMENT_METHOD + " TEXT,"
                + TXN_REF_NUMBER + " TEXT,"
                + UPLOADED_RECORD + " TEXT, "
                + RANDOM_KEY + " TEXT,"
                + TRANSACTION_STATUS + " TEXT,"
                + STATION_CODE + " TEXT,"
                + OUTBINARYDATA + " TEXT,"
                + CMRLCardID + " TEXT,"
                + CardPhysicalId + " TEXT,"
                + Advance_payment + " TEXT,"
                + Username + " TEXT,"
                + ContactNumber + " TEXT,"
                + Remarks + " TEXT , "
                + Email + " TEXT,"
                + Username2 + " TEXT,"
                + Contactnumber2 + " TEXT,"
                + Email2 + " TEXT,"
                + ReceiptType + " TEXT,"
                + ParkingAmount + " TEXT,"
                + PayableAmount + " TEXT, "
                + ReturnAmount + " TEXT, "
                + SingleReceiptNumber + " TEXT, "
                + SingleReceiptTotalCost + " TEXT, "
                + SingleReceiptSubTotal + " TEXT "
                + ")";
        db.execSQL(CREATE_PARKING_RECEIPT_TABLE);

        // Eight columns with no key; getAllDeviceInfo depends on this order when it flattens a row
        // into indices 0 to 7.
        String CREATE_DEVICE_INFO_TABLE = "CREATE TABLE " + TABLE_DEVICE_INFO + "("
                + DEVICE_NAME + " TEXT,"
                + IS_IRIS + " TEXT,"
                + IS_PRINTER + " TEXT,"
                + IS_CARD + " TEXT,"
                + SN_NO + " TEXT,"
                + IS_EMV + " TEXT,"
                + IS_SWIPE + " TEXT,"
                + IS_TAP + " TEXT "
                + ")";
        db.execSQL(CREATE_DEVICE_INFO_TABLE);

        // getUserLoginData names its columns explicitly, so this order matters only for positional
        // reads, and this class has none on this table.
        String CREATE_IRIS_TABLE = "CREATE TABLE " + TABLE_IRIS + "("
                + KEY_AADHAAR + " TEXT,"
                + KEY_PASS + " TEXT,"
                + KEY_FILENAME + " TEXT,"
                + KEY_HASH + " TEXT,"
                + KEY_USER_NAME + " TEXT,"
                + KEY_AADHAR_NUMBER + " TEXT"
                + ")";
        db.execSQL(CREATE_IRIS_TABLE);

        //failed mpass records table
        String CREATE_FAILED_PASS_RECORDS_DATA_TABLE = "CREATE TABLE " + TABLE_FAILED_PASS_RECORDS_DATA + "("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + ISSUEPASS_REQUEST + " TEXT,"
                + TRANSACTION_API_REQUEST + " TEXT "
                + ")";
        // Rows get an autoincrement id at index 0, which is why getFailedmPassRecords reads the
        // two request strings at indices 1 and 2.
        db.execSQL(CREATE_FAILED_PASS_RECORDS_DATA_TABLE);

        //custom Receipt table
        String CREATE_RECEIPT_DATA_TABLE = "CREATE TABLE " + CUSTOM_RECEIPT_DATA_TABLE + " ("
                + COL_HEADER1 + " TEXT, "
                + COL_HEADER1_FONTSIZE + " INTEGER, "
                + COL_HEADER1_FONTWEIGHT + " TEXT, "
                + COL_HEADER2 + " TEXT, "
                + COL_HEADER2_FONTSIZE + " INTEGER, "
                + COL_HEADER2_FONTWEIGHT + " TEXT, "
                + COL_HEADER3 + " TEXT, "
                + COL_HEADER3_FONTSIZE + " INTEGER, "
                + COL_HEADER3_FONTWEIGHT + " TEXT, "
                + COL_FOOTER1 + " TEXT, "
                + COL_FOOTER1_FONTSIZE + " INTEGER, "
                + COL_FOOTER1_FONTWEIGHT + " TEXT, "
                + COL_FOOTER2 + " TEXT, "
                + COL_FOOTER2_FONTSIZE + " INTEGER, "
                + COL_FOOTER2_FONTWEIGHT + " TEXT, "
                + COL_EXIT_HEADER1 + " TEXT, "
                + COL_EXIT_HEADER1_FONTSIZE + " INTEGER, "
                + COL_EXIT_HEADER1_FONTWEIGHT + " TEXT, "
                + COL_EXIT_HEADER2 + " TEXT, "
                + COL_EXIT_HEADER2_FONTSIZE + " INTEGER, "
                + COL_EXIT_HEADER2_FONTWEIGHT + " TEXT, "
                + COL_EXIT_HEADER3 + " TEXT, "
                + COL_EXIT_HEADER3_FONTSIZE + " INTEGER, "
                + COL_EXIT_HEADER3_FONTWEIGHT + " TEXT, "
                + COL_EXIT_FOOTER1 + " TEXT, "
                + COL_EXIT_FOOTER1_FONTSIZE + " INTEGER, "
                + COL_EXIT_FOOTER1_FONTWEIGHT + " TEXT, "
                + COL_EXIT_FOOTER2 + " TEXT, "
                + COL_EXIT_FOOTER2_FONTSIZE + " INTEGER, "
                + COL_EXIT_FOOTER2_FONTWEIGHT + " TEXT"
                + ") ";
        db.execSQL(CREATE_RECEIPT_DATA_TABLE);

        //custom Receipt Image table
        String CREATE_RECEIPT_IMAGE_DATA_TABLE = "CREATE TABLE " + CUSTOM_RECEIPT_IMAGE_DATA_TABLE + " ("
                + COL_CUSTOM_IMAGE + " BLOB"
                + ") ";
        db.execSQL(CREATE_RECEIPT_IMAGE_DATA_TABLE);

        //pass vehicle type table
        String CREATE_PASS_VEHICLE_TYPE_TABLE = "CREATE TABLE " + PASS_VEHICLE_TYPE_TABLE + " ("
                + PASS_VEHICLE_TYPE_ID + " INTEGER, "
                + PASS_VEHICLE_TYPE_TARIFF_ID + " INTEGER, "
                + PASS_VEHICLE_TYPE_VEHICLE_TYPE_ID + " INTEGER, "
                + PASS_VEHICLE_TYPE_VEHICLE_TYPE + " TEXT, "
                + PASS_VEHICLE_TYPE_COST + " INTEGER, "
                + PASS_VEHICLE_TYPE_PARKING_DAYS + " INTEGER"
                + ") ";
        // Has no key or uniqueness constraint; setvehicletypesforpass clears the table before
        // inserting, and that clearing is what keeps exactly one row per supplied entry.
        db.execSQL(CREATE_PASS_VEHICLE_TYPE_TABLE);

    }

    /**
     * The steps are cumulative: every block whose bound is at least the old version runs, in
     * order. Upgrading from 3 runs the blocks for 3, 4 and 6, while upgrading from 5 or 6 runs
     * only the last block. Raising the version again needs a new block here, because an old
     * version of 7 matches none of these bounds.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            if (oldVersion <= 2) {
                // ALTER TABLE ADD appends columns to the end of the table, so these land after
                // whatever columns the file already had.
                db.execSQL("ALTER TABLE " + TABLE_TARIFF_PLANS + " ADD " + PSLOT_DESC + " TEXT;");
                db.execSQL("ALTER TABLE " + TABLE_TARIFF_PLANS + " ADD " + PSLOT_ID + " INTEGER;");
                db.execSQL("ALTER TABLE " + TABLE_TARIFF_PLANS + " ADD " + IS_TIME_BASE + " TEXT DEFAULT 'false';");
            }
            if (oldVersion <= 3) {
                db.execSQL("ALTER TABLE " + TABLE_PARKING_RECEIPT + " ADD " + OUTBINARYDATA + " TEXT;");
                db.execSQL("ALTER TABLE " + TABLE_PARKING_RECEIPT + " ADD " + CMRLCardID + " TEXT;");
                // IF NOT EXISTS leaves an existing table alone; the key column name COLUMN is the
                // same 'id' text that onCreate uses through KEY_ID.
                String CREATE_TABLE_FAILED_PASSRECORDS = "CREATE TABLE IF NOT EXISTS " + TABLE_FAILED_PASS_RECORDS_DATA + "("
                        + COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + ISSUEPASS_REQUEST + " TEXT,"
                        + TRANSACTION_API_REQUEST + " TEXT "
                        + ")";
                db.execSQL(CREATE_TABLE_FAILED_PASSRECORDS);
                db.execSQL("ALTER TABLE " + TABLE_PARKING_RECEIPT + " ADD " + CardPhysicalId + " TEXT;");
            }
            if (oldVersion <= 4) {
                db.execSQL("ALTER TABLE " + TABLE_PARKING_RECEIPT + " ADD " + Advance_payment + " TEXT;");
                db.execSQL("ALTER TABLE " + TABLE_PARKING_RECEIPT + " ADD " + Username + " TEXT;");
                db.execSQL("ALTER TABLE " + TABLE_PARKING_RECEIPT + " ADD " + ContactNumber + " TEXT;");
                db.execSQL("ALTER TABLE " + TABLE_PARKING_RECEIPT + " ADD " + Remarks + " TEXT;");
                db.execSQL("ALTER TABLE " + TABLE_PARKING_RECEIPT + " ADD " + Email + " TEXT;");
                db.execSQL("ALTER TABLE " + TABLE_PARKING_RECEIPT + " ADD " + Username2 + " TEXT;");
                db.execSQL("ALTER TABLE " + TABLE_PARKING_RECEIPT + " ADD " + Contactnumber2 + " TEXT;");
                db.execSQL("ALTER TABLE " + TABLE_PARKING_RECEIPT + " ADD " + Email2 + " TEXT;");
            }
            // Covers old versions 5 and 6 alike, since there is no separate block for 5; a file at
            // version 5 receives only these seven receipt columns.
            if (oldVersion <= 6) {
                db.execSQL("ALTER TABLE " + TABLE_PARKING_RECEIPT + " ADD " + ReceiptType + " TEXT;");
                db.execSQL("ALTER TABLE " + TABLE_PARKING_RECEIPT + " ADD " + ParkingAmount + " TEXT;");
                db.execSQL("ALTER TABLE " + TABLE_PARKING_RECEIPT + " ADD " + PayableAmount + " TEXT;");
                db.execSQL("ALTER TABLE " + TABLE_PARKING_RECEIPT + " ADD " + ReturnAmount + " TEXT;");
                db.execSQL("ALTER TABLE " + TABLE_PARKING_RECEIPT + " ADD " + SingleReceiptNumber + " TEXT;");
                db.execSQL("ALTER TABLE " + TABLE_PARKING_RECEIPT + " ADD " + SingleReceiptTotalCost + " TEXT;");
                db.execSQL("ALTER TABLE " + TABLE_PARKING_RECEIPT + " ADD " + SingleReceiptSubTotal + " TEXT;");
            }
        }
    }

    /**
     * Appends one row without clearing earlier ones, so two calls leave two rows and
     * getAllDeviceInfo then returns sixteen strings. The connection is closed at the end, and the
     * next getWritableDatabase call reopens it.
     */
    public void insertDeviceInfo(String deviceName, String isIris, String isPrinter, String isCard, String snNo, String isEmv, String isSwipe, String isTap) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DEVICE_NAME, deviceName); // device Name
        values.put(IS_IRIS, isIris); // is_iris
        values.put(IS_PRINTER, isPrinter); // is_printer
        values.put(IS_CARD, isCard); // is_card
        values.put(SN_NO, snNo); // sn_no
        values.put(IS_EMV, isEmv); // is_emv
        values.put(IS_SWIPE, isSwipe); // is_swipe
        values.put(IS_TAP, isTap); // is_tap

        // Inserting Row
        db.insert(TABLE_DEVICE_INFO, null, values);
        db.close(); // Closing database connection
    }


    /**
     * Returns the operator name of the first row the cursor yields with LOGIN_STATUS 'true', or an
     * empty string when nobody is marked logged in. updateLoginPin sets that flag and
     * updateALLLoginInActive clears it on every row.
     */
    public String getLoggedInOperator() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor wcursor = db.rawQuery("SELECT " + OPERATOR_NAME + " FROM " + TABLE_LOGIN + " WHERE " + LOGIN_STATUS + " ='true'", null);
        String username = "";
        if (wcursor.moveToFirst()) {
            username = wcursor.getString(0);
        }
        return username;

    }

    /**
     * Appends a row without looking for an existing entry with the same file name. If duplicates
     * exist, getUserLoginData ends up with the last matching row, because its loop overwrites the
     * result on each pass.
     */
    public void insertIRISDetails(IrisLoginData irisLoginData) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_AADHAAR, irisLoginData.getAadhaar()); // Aadhaar
        values.put(KEY_PASS, irisLoginData.getPass()); // pass number
        values.put(KEY_FILENAME, irisLoginData.getFileName()); // file name
        values.put(KEY_USER_NAME, irisLoginData.getUserName()); // user name
        values.put(KEY_AADHAR_NUMBER, irisLoginData.getAdharNumber());

        // Inserting Row
        db.insert(TABLE_IRIS, null, values);
    }

    /**
     * Builds one IrisLoginData per login row from the first four columns by position (id, operator
     * name, PIN, iris file name). The log line prints the id, name and file name of each row, and
     * an empty table gives an empty list.
     */
    public ArrayList<IrisLoginData> getAllLoginData() {
        ArrayList<IrisLoginData> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_LOGIN;
        Cursor wcursor = db.rawQuery(selectQuery, null);
        if (wcursor.moveToFirst()) {
            do {
                Log.e("login", wcursor.getString(0) + wcursor.getString(1) + wcursor.getString(3));
                arrayList.add(new IrisLoginData(wcursor.getString(0), wcursor.getString(1), wcursor.getString(2), wcursor.getString(3)));
            } while (wcursor.moveToNext());
        }
        return arrayList;
    }

    /**
     * Flattens every row into a single list, eight strings per row in column order, so entry 8k+j
     * is column j of row k; for example, index 9 is IS_IRIS of the second row. An empty table
     * gives an empty list.
     */
    public ArrayList<String> getAllDeviceInfo() {
        ArrayList<String> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor wcursor = db.rawQuery("SELECT * FROM " + TABLE_DEVICE_INFO, null);
        if (wcursor.moveToFirst()) {
            do {
                arrayList.add(wcursor.getString(0));
                arrayList.add(wcursor.getString(1));
                arrayList.add(wcursor.getString(2));
                arrayList.add(wcursor.getString(3));
                arrayList.add(wcursor.getString(4));
                arrayList.add(wcursor.getString(5));
                arrayList.add(wcursor.getString(6));
                arrayList.add(wcursor.getString(7));
            } while (wcursor.moveToNext());
        }
        db.close();
        return arrayList;
    }

    /**
     * Always appends, and the row id comes from AUTOINCREMENT. A repeated login under the same
     * operator name therefore adds another row, and the name-based update methods below change all
     * such rows together.
     */
    public void insertLoginResponse(String userID, String userName, String password, String irisFileName, String loginApiResponse, String loginStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(OPERATOR_NAME, userName);
        values.put(PIN, password);
        values.put(IRIS_FILE_NAME, irisFileName);
        values.put(LOGIN_API_RESPONSE, loginApiResponse);
        values.put(LOGIN_STATUS, loginStatus);

        // Inserting Row
        db.insert(TABLE_LOGIN, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Replaces the whole capacity table: deleteVehicleCapacity clears it on this same helper's
     * connection, then one row is inserted per list element, so an empty list leaves the table
     * empty.
     */
    public void insertVehicleCapacity(ArrayList<VehicleCapacity> capacityArrayList) {
        SQLiteDatabase db = this.getWritableDatabase();
        deleteVehicleCapacity();

        for (int i = 0; i < capacityArrayList.size(); i++) {
            ContentValues values = new ContentValues();
            values.put(VEHICLE_TYPE, capacityArrayList.get(i).getVehicleType());
            values.put(CAPACITY_COUNT, capacityArrayList.get(i).getVehicleCapacity());
            values.put(AVAILABLE_COUNT, capacityArrayList.get(i).getAvailableCount());

            // Inserting Row
            db.insert(TABLE_PARKING_CAPACITY, null, values);
        }
        db.close(); // Closing database connection
    }

    public ArrayList<VehicleCapacity> getVehicleCapacity() {
        ArrayList<VehicleCapacity> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // The fifth column is computed in SQL as CAPACITY_COUNT minus AVAILABLE_COUNT; with a
        // capacity of 50 and an available count of 20 it yields 30, which is then stored through
        // setRemainingCoubt.
        Cursor wcursor = db.rawQuery("select *,(CAPACITY_COUNT - AVAILABLE_COUNT) as 'AllottedCount' from " + TABLE_PARKING_CAPACITY, null);
        if (wcursor.moveToFirst()) {
            do {
                VehicleCapacity vehicleCapacity = new VehicleCapacity();
                // Index 0 is the autoincrement row id, so this value reflects insertion order in
                // the last refill rather than an id carried in the capacity list. Each
                // Integer.parseInt throws if a stored value is NULL or not numeric, and that
                // exception is not caught here.
                vehicleCapacity.setVehicleTypeID(Integer.parseInt(wcursor.getString(0)));
                vehicleCapacity.setVehicleType(wcursor.getString(1));
                vehicleCapacity.setVehicleCapacity(Integer.parseInt(wcursor.getString(2)));
                vehicleCapacity.setAvailableCount(Integer.parseInt(wcursor.getString(3)));
                vehicleCapacity.setRemainingCoubt(Integer.parseInt(wcursor.getString(4)));

                arrayList.add(vehicleCapacity);
            } while (wcursor.moveToNext());
        }
        return arrayList;
    }

    /**
     * Changes AVAILABLE_COUNT on every row whose VEHICLE_TYPE equals the given text exactly; an
     * unknown type updates nothing and raises no error.
     */
    public void updateVehicleCapacity(String vehicleType, int availableCount) {
        SQLiteDatabase db = this.getWritableDatabase();
        // updating row
        ContentValues values = new ContentValues();
        // The count is written as a string, and the INTEGER affinity of the column makes SQLite
        // store it as a number, so the subtraction in getVehicleCapacity still works.
        values.put(AVAILABLE_COUNT, String.valueOf(availableCount));
        db.update(TABLE_PARKING_CAPACITY, values, VEHICLE_TYPE + "=?", new String[]{String.valueOf(vehicleType)});
        db.close();
    }

    /**
     * Appends the six columns of each matching active row one after another. With one match, index
     * 2 is the PIN and index 4 the stored login response; with two matches the list holds twelve
     * entries.
     */
    public ArrayList<String> getLoginResponse(String operatorName) {
        ArrayList<String> arrayList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_LOGIN + " WHERE " + OPERATOR_NAME + " = ? AND " + LOGIN_STATUS + " ='true'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{String.valueOf(operatorName)});
        if (wcursor.moveToFirst()) {
            do {
                arrayList.add(wcursor.getString(0));
                arrayList.add(wcursor.getString(1));
                arrayList.add(wcursor.getString(2));
                arrayList.add(wcursor.getString(3));
                arrayList.add(wcursor.getString(4));
                arrayList.add(wcursor.getString(5));
            } while (wcursor.moveToNext());
        }
        return arrayList;
    }

    /**
     * Matches by operator name only and ignores LOGIN_STATUS, so every row stored under that name
     * gets the new response.
     */
    public void updateLoginResponse(String operatorName, String loginApiResponse) {
        SQLiteDatabase db = this.getWritableDatabase();
        // updating row
        ContentValues values = new ContentValues();
        values.put(LOGIN_API_RESPONSE, loginApiResponse);
        db.update(TABLE_LOGIN, values, OPERATOR_NAME + "=?", new String[]{String.valueOf(operatorName)});
        db.close();
    }

    // Parking Receipt
    public JSONObject getAllInVehicles() {
        // Lists vehicles whose TRANSACTION_STATUS is 'IN'. An empty result, or an exception
        // part-way through (for example a NULL IN_TIME reaching replace), returns an empty JSON
        // object, so callers have to treat a missing key as no vehicles.
        JSONObject jsonObject = new JSONObject();
        JSONArray vehicleArray = new JSONArray();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT " + TOKEN_NUMBER + "," + VEHICLE_TYPE + "," + VEHICLE_NUMER + ", " + IN_TIME + "," + PARKING_SLOT + " FROM " + TABLE_PARKING_RECEIPT + " WHERE " + TRANSACTION_STATUS + "='IN'";
        Cursor wcursor = db.rawQuery(selectQuery, null);
        try {
            if (wcursor.moveToFirst()) {
                do {
                    JSONObject jsonObject1 = new JSONObject();
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("vehicleType", wcursor.getString(1));
                    jsonObject2.put("tokenNumber", wcursor.getString(0));
                    jsonObject2.put("vehicleNo", wcursor.getString(2));
                    // replace removes every occurrence of the letters 'at', not only the separator
                    // word, so 'X at Y' becomes 'X  Y' with two spaces.
                    jsonObject2.put("inTime", wcursor.getString(3).replace("at", ""));
                    jsonObject2.put("parkingSlot", wcursor.getString(4));
                    vehicleArray.put(jsonObject2);
                } while (wcursor.moveToNext());
                // The array is attached only after every row has been converted, which is why a
                // failure on any row leaves the result empty.
                jsonObject.put("parkingReciept", vehicleArray);
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
        return jsonObject;
    }


    /**
     * Matches OUT_TIME by substring, so the date text must appear in the stored out time exactly
     * as written; an empty date matches every row with a non-NULL OUT_TIME. Rows come newest first
     * only as far as the text order of OUT_TIME follows time order.
     */
    public JSONObject getAllOutVehiclesbyDate(String date) {
        JSONObject jsonObject = new JSONObject();
        JSONArray vehicleArray = new JSONArray();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT " + TOKEN_NUMBER + "," + VEHICLE_TYPE + "," + VEHICLE_NUMER + "," + IN_TIME + "," + OUT_TIME + "," + TOTAL_PARKED_DURETION + "," + SUBTOTAL + "," + RECEIPT_NUMBER + "," + PARKING_SLOT + "," + PAYMENT_METHOD + " FROM " + TABLE_PARKING_RECEIPT + " WHERE " + OUT_TIME + " LIKE ?" + " ORDER BY OUT_TIME DESC ";
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{"%" + date + "%"});
        try {
            if (wcursor.moveToFirst()) {
                do {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("TokenNumber", wcursor.getString(0));
                    jsonObject2.put("VehicleType", wcursor.getString(1));
                    jsonObject2.put("VehicleNo", wcursor.getString(2));
                    jsonObject2.put("InTime", wcursor.getString(3));
                    jsonObject2.put("OutTime", wcursor.getString(4));
                    jsonObject2.put("TotalParkedDuration", wcursor.getString(5));
                    // The 'RecieptTotalCost' key is filled from the SUBTOTAL column, which is the
                    // seventh column selected, not from TOTAL_C0ST.
                    jsonObject2.put("RecieptTotalCost", wcursor.getString(6));
                    jsonObject2.put("RecieptNumber", wcursor.getString(7));
                    jsonObject2.put("ParkingSlot", wcursor.getString(8));
                    jsonObject2.put("PaymentMethod", wcursor.getString(9));
                    vehicleArray.put(jsonObject2);
                } while (wcursor.moveToNext());
                JSONObject jsonObject1 = new JSONObject();
                // The 'total' value is a fixed 0, not the row count. 'status' 0 and 'message'
                // 'success' are also fixed, and the whole envelope is added only when at least one
                // row matched, so no match returns an empty object.
                jsonObject1.put("total", 0);
                jsonObject.put("data", vehicleArray);
                jsonObject.put("message", "success");
                jsonObject.put("status", 0);
                jsonObject.put("Extras", jsonObject1);
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
        return jsonObject;
    }

    /**
     * Uses the same envelope as getAllOutVehiclesbyDate, narrowed by a substring match on the
     * vehicle number. SQLite's LIKE ignores ASCII case, so 'ab12' also finds 'AB12', and with no
     * ORDER BY the rows come in whatever order SQLite returns them.
     */
    public JSONObject getAllOutVehiclesbyDateandVNo(String date, String number) {
        JSONObject jsonObject = new JSONObject();
        JSONArray vehicleArray = new JSONArray();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT " + TOKEN_NUMBER + "," + VEHICLE_TYPE + "," + VEHICLE_NUMER + "," + IN_TIME + "," + OUT_TIME + "," + TOTAL_PARKED_DURETION + "," + SUBTOTAL + "," + RECEIPT_NUMBER + "," + PARKING_SLOT + "," + PAYMENT_METHOD + " FROM " + TABLE_PARKING_RECEIPT + " WHERE " + OUT_TIME + " LIKE ?" + " AND " + VEHICLE_NUMER + " LIKE ?";
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{"%" + date + "%", "%" + number + "%"});
        try {
            if (wcursor.moveToFirst()) {
                do {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("TokenNumber", wcursor.getString(0));
                    jsonObject2.put("VehicleType", wcursor.getString(1));
                    jsonObject2.put("VehicleNo", wcursor.getString(2));
                    jsonObject2.put("InTime", wcursor.getString(3));
                    jsonObject2.put("OutTime", wcursor.getString(4));
                    jsonObject2.put("TotalParkedDuration", wcursor.getString(5));
                    jsonObject2.put("RecieptTotalCost", wcursor.getString(6));
                    jsonObject2.put("RecieptNumber", wcursor.getString(7));
                    jsonObject2.put("ParkingSlot", wcursor.getString(8));
                    jsonObject2.put("PaymentMethod", wcursor.getString(9));
                    vehicleArray.put(jsonObject2);
                } while (wcursor.moveToNext());
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("total", 0);
                jsonObject.put("data", vehicleArray);
                jsonObject.put("message", "success");
                jsonObject.put("status", 0);
                jsonObject.put("Extras", jsonObject1);
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
        return jsonObject;
    }

    /**
     * Adds an exact, case-sensitive match on VEHICLE_TYPE to the date and number substring
     * filters, so the type has to equal the stored text exactly.
     */
    public JSONObject getAllOutVehiclesbyDateVNoType(String date, String number, String vtype) {
        JSONObject jsonObject = new JSONObject();
        JSONArray vehicleArray = new JSONArray();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT " + TOKEN_NUMBER + "," + VEHICLE_TYPE + "," + VEHICLE_NUMER + "," + IN_TIME + "," + OUT_TIME + "," + TOTAL_PARKED_DURETION + "," + SUBTOTAL + "," + RECEIPT_NUMBER + "," + PARKING_SLOT + "," + PAYMENT_METHOD + " FROM " + TABLE_PARKING_RECEIPT + " WHERE " + OUT_TIME + " LIKE ?" + " AND " + VEHICLE_NUMER + " LIKE ?" + " AND " + VEHICLE_TYPE + "=?";
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{"%" + date + "%", "%" + number + "%", String.valueOf(vtype)});
        try {
            if (wcursor.moveToFirst()) {
                do {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("TokenNumber", wcursor.getString(0));
                    jsonObject2.put("VehicleType", wcursor.getString(1));
                    jsonObject2.put("VehicleNo", wcursor.getString(2));
                    jsonObject2.put("InTime", wcursor.getString(3));
                    jsonObject2.put("OutTime", wcursor.getString(4));
                    jsonObject2.put("TotalParkedDuration", wcursor.getString(5));
                    jsonObject2.put("RecieptTotalCost", wcursor.getString(6));
                    jsonObject2.put("RecieptNumber", wcursor.getString(7));
                    jsonObject2.put("ParkingSlot", wcursor.getString(8));
                    jsonObject2.put("PaymentMethod", wcursor.getString(9));
                    vehicleArray.put(jsonObject2);
                } while (wcursor.moveToNext());
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("total", 0);
                jsonObject.put("data", vehicleArray);
                jsonObject.put("message", "success");
                jsonObject.put("status", 0);
                jsonObject.put("Extras", jsonObject1);
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
        return jsonObject;
    }

    /**
     * Same result layout as the other out-vehicle lists, filtered by exact vehicle type and by a
     * substring of the out time, and ordered by OUT_TIME text with the newest first.
     */
    public JSONObject getAllOutVehiclesbyDateandType(String date, String vehicleType) {
        JSONObject jsonObject = new JSONObject();
        JSONArray vehicleArray = new JSONArray();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT " + TOKEN_NUMBER + "," + VEHICLE_TYPE + "," + VEHICLE_NUMER + "," + IN_TIME + "," + OUT_TIME + "," + TOTAL_PARKED_DURETION + "," + SUBTOTAL + "," + RECEIPT_NUMBER + "," + PARKING_SLOT + "," + PAYMENT_METHOD + " FROM " + TABLE_PARKING_RECEIPT + " WHERE " + VEHICLE_TYPE + "=? AND OUT_TIME LIKE ?" + " ORDER BY OUT_TIME DESC ";
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{String.valueOf(vehicleType), "%" + date + "%"});
        try {
            if (wcursor.moveToFirst()) {
                do {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("TokenNumber", wcursor.getString(0));
                    jsonObject2.put("VehicleType", wcursor.getString(1));
                    jsonObject2.put("VehicleNo", wcursor.getString(2));
                    jsonObject2.put("InTime", wcursor.getString(3));
                    jsonObject2.put("OutTime", wcursor.getString(4));
                    jsonObject2.put("TotalParkedDuration", wcursor.getString(5));
                    jsonObject2.put("RecieptTotalCost", wcursor.getString(6));
                    jsonObject2.put("RecieptNumber", wcursor.getString(7));
                    jsonObject2.put("ParkingSlot", wcursor.getString(8));
                    jsonObject2.put("PaymentMethod", wcursor.getString(9));
                    vehicleArray.put(jsonObject2);
                } while (wcursor.moveToNext());
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("total", 0);
                jsonObject.put("data", vehicleArray);
                jsonObject.put("message", "success");
                jsonObject.put("status", 0);
                jsonObject.put("Extras", jsonObject1);
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
        return jsonObject;
    }

    /**
     * Returns one ParkingSlot per distinct vehicle type in the tariff table, with only the vehicle
     * type set. Any exception is printed and the list built so far is returned.
     */
    public ArrayList<ParkingSlot> getDistinctVehicleType() {
        ArrayList<ParkingSlot> arrayList = new ArrayList<>();
        String vehicletype = "SELECT DISTINCT " + VEHICLE_TYPE + " FROM " + TABLE_TARIFF_PLANS;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor wcursor = db.rawQuery(vehicletype, null);
            if (wcursor.moveToFirst()) {
                do {
                    ParkingSlot parkingSlot = new ParkingSlot();
                    parkingSlot.setVehicleType(wcursor.getString(0));
                    arrayList.add(parkingSlot);
                } while (wcursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Restricts the distinct vehicle types to tariff rows whose PSLOT_DESC equals planDesc
     * exactly; rows whose PSLOT_DESC is NULL never match.
     */
    public ArrayList<ParkingSlot> getDistinctVehicleTypeByPlanType(String planDesc) {
        ArrayList<ParkingSlot> arrayList = new ArrayList<>();
        String vehicletype = "SELECT DISTINCT " + VEHICLE_TYPE + " FROM " + TABLE_TARIFF_PLANS + " Where " + PSLOT_DESC + "=?";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor wcursor = db.rawQuery(vehicletype, new String[]{String.valueOf(planDesc)});
            if (wcursor.moveToFirst()) {
                do {
                    ParkingSlot parkingSlot = new ParkingSlot();
                    parkingSlot.setVehicleType(wcursor.getString(0));
                    arrayList.add(parkingSlot);
                } while (wcursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * In-vehicle list for one exact vehicle type, with the same JSON shape and the same
     * empty-object result on no match or failure as getAllInVehicles.
     */
    public JSONObject getAllInVehiclesByVehicleType(String vehicle) {
        JSONObject jsonObject = new JSONObject();
        JSONArray vehicleArray = new JSONArray();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT " + TOKEN_NUMBER + "," + VEHICLE_TYPE + "," + VEHICLE_NUMER + ", " + IN_TIME + "," + PARKING_SLOT + " FROM " + TABLE_PARKING_RECEIPT + " WHERE " + TRANSACTION_STATUS + "='IN' " + " AND " + " VEHICLE_TYPE" + "=?";
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{String.valueOf(vehicle)});
        try {
            if (wcursor.moveToFirst()) {
                do {
                    JSONObject jsonObject1 = new JSONObject();
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("vehicleType", wcursor.getString(1));
                    jsonObject2.put("tokenNumber", wcursor.getString(0));
                    jsonObject2.put("vehicleNo", wcursor.getString(2));
                    jsonObject2.put("inTime", wcursor.getString(3).replace("at", ""));
                    jsonObject2.put("parkingSlot", wcursor.getString(4));
                    vehicleArray.put(jsonObject2);
                } while (wcursor.moveToNext());
                jsonObject.put("parkingReciept", vehicleArray);
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
        return jsonObject;
    }

    /**
     * Counts rows for this exact vehicle number whose OUT_TIME is NULL or empty, a test that
     * differs from the TRANSACTION_STATUS filter used by the JSON lists. A result above 0 means
     * the number still has an open entry, and a duplicate open entry shows as 2.
     */
    public int checkVehicleIn(String number) {
        Cursor wcursor = null;
        try {
            String selectQuery = "SELECT " + OUT_TIME + " FROM " + TABLE_PARKING_RECEIPT + " WHERE " + "(" + OUT_TIME + " is NULL OR " + OUT_TIME + "=''" + ")" + " AND " + VEHICLE_NUMER + "=?";
            SQLiteDatabase db = this.getWritableDatabase();
            wcursor = db.rawQuery(selectQuery, new String[]{String.valueOf(number)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wcursor.getCount();
    }

    /**
     * Returns one 'count~type' string per vehicle type with status 'IN'; three parked rows of type
     * Car give '3~Car'. A '~' inside a type name would add an extra field when callers split on
     * it.
     */
    public ArrayList<String> getInVehiclesCount() {
        ArrayList<String> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT COUNT(*)" + " , " + VEHICLE_TYPE + "  FROM " + TABLE_PARKING_RECEIPT + " WHERE " + TRANSACTION_STATUS + " ='IN' " + "GROUP BY " + VEHICLE_TYPE;
        Cursor wcursor = db.rawQuery(selectQuery, null);
        if (wcursor.moveToFirst()) {
            do {
                arrayList.add(wcursor.getString(0) + "~" + wcursor.getString(1));
            } while (wcursor.moveToNext());
        }
        return arrayList;
    }

    /**
     * Selects rows of one exact type whose OUT_TIME is not NULL. An empty-string OUT_TIME still
     * passes NOT NULL, whereas checkVehicleIn treats that same row as still inside.
     */
    public JSONObject getAllOutVehiclesbyType(String type) {
        JSONObject jsonObject = new JSONObject();
        JSONArray vehicleArray = new JSONArray();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT " + TOKEN_NUMBER + "," + VEHICLE_TYPE + "," + VEHICLE_NUMER + "," + IN_TIME + "," + OUT_TIME + "," + TOTAL_PARKED_DURETION + "," + SUBTOTAL + "," + RECEIPT_NUMBER + "," + PARKING_SLOT + "," + PAYMENT_METHOD + " FROM " + TABLE_PARKING_RECEIPT + " WHERE " + OUT_TIME + " NOT NULL " + " AND " + " VEHICLE_TYPE" + "=?";
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{String.valueOf(type)});
        try {
            if (wcursor.moveToFirst()) {
                do {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("TokenNumber", wcursor.getString(0));
                    jsonObject2.put("VehicleType", wcursor.getString(1));
                    jsonObject2.put("VehicleNo", wcursor.getString(2));
                    jsonObject2.put("InTime", wcursor.getString(3));
                    jsonObject2.put("OutTime", wcursor.getString(4));
                    jsonObject2.put("TotalParkedDuration", wcursor.getString(5));
                    jsonObject2.put("RecieptTotalCost", wcursor.getString(6));
                    jsonObject2.put("RecieptNumber", wcursor.getString(7));
                    jsonObject2.put("ParkingSlot", wcursor.getString(8));
                    jsonObject2.put("PaymentMethod", wcursor.getString(9));
                    vehicleArray.put(jsonObject2);
                } while (wcursor.moveToNext());
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("total", 0);
                jsonObject.put("data", vehicleArray);
                jsonObject.put("message", "success");
                jsonObject.put("status", 0);
                jsonObject.put("Extras", jsonObject1);
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
        return jsonObject;
    }

    /**
     * The number pattern is '%' plus the number with no trailing wildcard, so it matches vehicle
     * numbers ending in the given text: '1234' finds 'AB1234' but not '1234AB'.
     */
    public JSONObject getAllInVehiclesByTypeandNumber(String vehicle, String number) {
        JSONObject jsonObject = new JSONObject();
        JSONArray vehicleArray = new JSONArray();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT " + TOKEN_NUMBER + "," + VEHICLE_TYPE + "," + VEHICLE_NUMER + ", " + IN_TIME + "," + PARKING_SLOT + " FROM " + TABLE_PARKING_RECEIPT + " WHERE " + TRANSACTION_STATUS + "='IN' " + "AND" + " " + VEHICLE_TYPE + "=?" + " AND " + VEHICLE_NUMER + " LIKE ?";
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{String.valueOf(vehicle), "%" + number});
        try {
            if (wcursor.moveToFirst()) {
                do {
                    JSONObject jsonObject1 = new JSONObject();
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("vehicleType", wcursor.getString(1));
                    jsonObject2.put("tokenNumber", wcursor.getString(0));
                    jsonObject2.put("vehicleNo", wcursor.getString(2));
                    jsonObject2.put("inTime", wcursor.getString(3).replace("at", ""));
                    jsonObject2.put("parkingSlot", wcursor.getString(4));
                    vehicleArray.put(jsonObject2);
                } while (wcursor.moveToNext());
                jsonObject.put("parkingReciept", vehicleArray);
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
        return jsonObject;
    }

    /**
     * Matches the number anywhere inside VEHICLE_NUMER among 'IN' rows, so a short input such as
     * '12' can return many vehicles.
     */
    public JSONObject getAllInVehiclesByNumber(String number) {
        JSONObject jsonObject = new JSONObject();
        JSONArray vehicleArray = new JSONArray();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT " + TOKEN_NUMBER + "," + VEHICLE_TYPE + "," + VEHICLE_NUMER + ", " + IN_TIME + "," + PARKING_SLOT + " " + " FROM " + TABLE_PARKING_RECEIPT + " WHERE " + TRANSACTION_STATUS + "='IN'" + " AND "
                + VEHICLE_NUMER + " LIKE ?";
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{"%" + number + "%"});
        try {
            if (wcursor.moveToFirst()) {
                do {
                    JSONObject jsonObject1 = new JSONObject();
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("vehicleType", wcursor.getString(1));
                    jsonObject2.put("tokenNumber", wcursor.getString(0));
                    jsonObject2.put("vehicleNo", wcursor.getString(2));
                    jsonObject2.put("inTime", wcursor.getString(3).replace("at", ""));
                    jsonObject2.put("parkingSlot", wcursor.getString(4));
                    vehicleArray.put(jsonObject2);
                } while (wcursor.moveToNext());
                jsonObject.put("parkingReciept", vehicleArray);
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
        return jsonObject;
    }

    /**
     * Returns the distinct slot types offered for one exact vehicle type, each wrapped in a
     * ParkingSlot with only the slot type set; the parentheses around the column do not change the
     * query.
     */
    public ArrayList<ParkingSlot> getDistinctParkingSlotType(String vehicleType) {
        ArrayList<ParkingSlot> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT DISTINCT " + "(" + PSLOT_TYPE + ")" + " FROM " + TABLE_TARIFF_PLANS + " WHERE " + VEHICLE_TYPE + " =?";
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{String.valueOf(vehicleType)});
        if (wcursor.moveToFirst()) {
            do {
                ParkingSlot parkingSlot = new ParkingSlot();
                parkingSlot.setParkingSlotType(wcursor.getString(0));
                arrayList.add(parkingSlot);
            } while (wcursor.moveToNext());
        }
        return arrayList;
    }

    /**
     * Returns the distinct slot types across all tariff rows, whatever the vehicle type; an empty
     * tariff table gives an empty list.
     */
    public ArrayList<ParkingSlot> getDistinctParkingAailable() {
        ArrayList<ParkingSlot> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT DISTINCT " + "(" + PSLOT_TYPE + ")" + " FROM " + TABLE_TARIFF_PLANS;
        Cursor wcursor = db.rawQuery(selectQuery, null);
        if (wcursor.moveToFirst()) {
            do {
                ParkingSlot parkingSlot = new ParkingSlot();
                parkingSlot.setParkingSlotType(wcursor.getString(0));
                arrayList.add(parkingSlot);
            } while (wcursor.moveToNext());
        }
        return arrayList;
    }

    /**
     * Stores the new PIN and marks every row with that operator name as logged in. Other
     * operators' status is left as it is; updateALLLoginInActive is the method that clears it.
     */
    public void updateLoginPin(String operatorName, String password) {
        SQLiteDatabase db = this.getWritableDatabase();
        // updating row
        ContentValues values = new ContentValues();
        values.put(PIN, password);
        values.put(LOGIN_STATUS, "true");
        db.update(TABLE_LOGIN, values, OPERATOR_NAME + "=?", new String[]{String.valueOf(operatorName)});
        db.close();
    }

    /**
     * Sets LOGIN_STATUS to 'false' on every login row, after which getLoggedInOperator returns an
     * empty string until a row is marked 'true' again.
     */
    public void updateALLLoginInActive() {
        SQLiteDatabase db = this.getWritableDatabase();
        // updating row
        ContentValues values = new ContentValues();
        values.put(LOGIN_STATUS, "false");
        db.update(TABLE_LOGIN, values, null, null);
        db.close();
    }

    // Parking IN Receipt
    public void insertInVehicleData(String distributerID, int parkingZoneID, int parkingAreaID, String planID, String vehicleType, String parkingSlot, String recieptNumber, String tokenNumber, String vehicleNumer, String shift, String inTime, String outTime, String totalParkedDur, String recieptSubTot, String totalCost, String recieptTax, String totalCGST, String totalSGST, String totalIGST, String terminalID, String paymentMethod, String txnRefNo, String randomUpdateKey, boolean uploadedRecord, String transactionStatus, String stationCode, String advancePayment, String userbname, String contactnumber, String remarks, String email, String userfname, String contactnumber2, String email2, String receiptType, String parkingAmount, String payableAmount, String returnAmount, String singleReceiptNumber, String singleReceiptTotalCost, String singleReceiptSubTotal) {
        // Appends one receipt row from the arguments. The card fields come from GlobalConstant and
        // OUTBINARYDATA from the 'binary_data' preference at call time, so those must be set
        // before the call. Any failure is logged and swallowed, so no row is written and the
        // caller gets no signal; the connection is closed only when the insert path completes.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(DISTRIBUTER_ID, distributerID);
            values.put(PARKING_ZONE_ID, String.valueOf(parkingZoneID));
            values.put(PARKING_AREA_ID, String.valueOf(parkingAreaID));
            values.put(PLAN_ID, planID);
            values.put(VEHICLE_TYPE, vehicleType);
            values.put(PARKING_SLOT, parkingSlot);
            values.put(RECEIPT_NUMBER, recieptNumber);
            values.put(TOKEN_NUMBER, tokenNumber);
            values.put(VEHICLE_NUMER, vehicleNumer);
            values.put(SHIFT, shift);
            values.put(IN_TIME, inTime);
            values.put(OUT_TIME, outTime);
            values.put(TOTAL_PARKED_DURETION, totalParkedDur);
            values.put(SUBTOTAL, recieptSubTot);
            // On entry, TOTAL_C0ST receives the same subtotal value as SUBTOTAL; the exit update
            // methods later write a separate total cost.
            values.put(TOTAL_C0ST, recieptSubTot);
            values.put(TOTAL_TAX, recieptTax);
            values.put(TOTAL_CGST, totalCGST);
            values.put(TOTAL_SGST, totalSGST);
            values.put(TOTAL_IGST, totalIGST);
            values.put(TERMINAL_ID, terminalID);
            values.put(PAYMENT_METHOD, paymentMethod);
            values.put(TXN_REF_NUMBER, txnRefNo);
            values.put(RANDOM_KEY, randomUpdateKey);
            // The boolean is bound as 1 or 0, so passing false makes the new row part of the
            // pending set read by getOfflineReceiptData and counted by getTotalRecordCount.
            values.put(UPLOADED_RECORD, uploadedRecord);
            values.put(TRANSACTION_STATUS, transactionStatus);
            values.put(STATION_CODE, stationCode);

            values.put(CMRLCardID, GlobalConstant.ENGRAVED_ID_HEX);
            values.put(CardPhysicalId, GlobalConstant.CardPhysicalId);
            values.put(OUTBINARYDATA, PrefsManager.getStringPref("binary_data"));
            // Each of the eight optional contact fields turns null or empty into an empty string,
            // so rows written by this method never hold NULL in those columns.
            if (advancePayment != null && !advancePayment.equalsIgnoreCase("")) {
                values.put(Advance_payment, advancePayment);
            } else {
                values.put(Advance_payment, "");
            }
            if (userbname != null && !userbname.equalsIgnoreCase("")) {
                values.put(Username, userbname);
            } else {
                values.put(Username, "");
            }
            if (contactnumber != null && !contactnumber.equalsIgnoreCase("")) {
                values.put(ContactNumber, contactnumber);
            } else {
                values.put(ContactNumber, "");
            }
            if (remarks != null && !remarks.equalsIgnoreCase("")) {
                values.put(Remarks, remarks);
            } else {
                values.put(Remarks, "");
            }
            if (email != null && !email.equalsIgnoreCase("")) {
                values.put(Email, email);
            } else {
                values.put(Email, "");
            }
            if (userfname != null && !userfname.equalsIgnoreCase("")) {
                values.put(Username2, userfname);
            } else {
                values.put(Username2, "");
            }
            if (contactnumber2 != null && !contactnumber2.equalsIgnoreCase("")) {
                values.put(Contactnumber2, contactnumber2);
            } else {
                values.put(Contactnumber2, "");
            }
            if (email2 != null && !email2.equalsIgnoreCase("")) {
                values.put(Email2, email2);
            } else {
                values.put(Email2, "");
            }
            // The single-receipt columns are written only in that mode. Otherwise they stay NULL,
            // and getOfflineReceiptData then leaves those keys out, because JSONObject.put with a
            // null value removes the key.
            if (PrefsManager.getBooleanPref("SINGLE_RECEIPT_MODE")) {
                android.util.Log.d("dbcheck765","called insertvehicle "+transactionStatus+" "+vehicleNumer);
                values.put(ReceiptType, receiptType);
                values.put(ParkingAmount, parkingAmount);
                values.put(PayableAmount, payableAmount);
                values.put(ReturnAmount, returnAmount);
                values.put(SingleReceiptNumber, singleReceiptNumber);
                values.put(SingleReceiptTotalCost, singleReceiptTotalCost);
                values.put(SingleReceiptSubTotal, singleReceiptSubTotal);
            }

            // Inserting Row
            db.insert(TABLE_PARKING_RECEIPT, null, values);
            db.close(); // Closing database connection
        } catch (Exception exception) {
            android.util.Log.d("dbexception13", "insertInVehicleData: " + exception.getMessage());
        }
    }

    // Parking Out Receipt for Card Transaction
    public int updateOUTVehicleDataCard(int ID, String distributerID, int parkingZoneID, int parkingAreaID, String planID, String vehicleType, String parkingSlot, String recieptNumber, String tokenNumber, String vehicleNumer, String shift, String inTime, String outTime, String totalParkedDur, String recieptSubTot, String totalCost, String recieptTax, String totalCGST, String totalSGST, String totalIGST, String terminalID, String paymentMethod, String txnRefNo, String randomUpdateKey, boolean uploadedRecord, String transactionStatus, String stationCode, String advancePayment, String userbname, String contactnumber, String remarks, String email, String userfname, String contactnumber2, String email2, String receiptType, String parkingAmount, String payableAmount, String returnAmount) {
        // Rewrites the receipt columns of the row whose id is ID and returns how many rows
        // changed, 0 when no row has that id. Optional fields are written as given, so a null
        // argument stores NULL. ReceiptType and the three amounts are written whatever the mode,
        // while the three SingleReceipt columns are left untouched. The connection stays open.
        android.util.Log.d("dbcheck765","called updateoutvehicle "+transactionStatus);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DISTRIBUTER_ID, distributerID);
        values.put(PARKING_ZONE_ID, String.valueOf(parkingZoneID));
        values.put(PARKING_AREA_ID, String.valueOf(parkingAreaID));
        values.put(PLAN_ID, planID);
        values.put(VEHICLE_TYPE, vehicleType);
        values.put(PARKING_SLOT, parkingSlot);
        values.put(RECEIPT_NUMBER, recieptNumber);
        values.put(TOKEN_NUMBER, tokenNumber);
        values.put(VEHICLE_NUMER, vehicleNumer);
        values.put(SHIFT, shift);
        values.put(IN_TIME, inTime);
        values.put(OUT_TIME, outTime);
        values.put(TOTAL_PARKED_DURETION, totalParkedDur);
        values.put(SUBTOTAL, recieptSubTot);
        values.put(TOTAL_C0ST, totalCost);
        values.put(TOTAL_TAX, recieptTax);
        values.put(TOTAL_CGST, totalCGST);
        values.put(TOTAL_SGST, totalSGST);
        values.put(TOTAL_IGST, totalIGST);
        values.put(TERMINAL_ID, terminalID);
        values.put(PAYMENT_METHOD, paymentMethod);
        values.put(TXN_REF_NUMBER, txnRefNo);
        values.put(RANDOM_KEY, randomUpdateKey);
        values.put(UPLOADED_RECORD, uploadedRecord);
        values.put(TRANSACTION_STATUS, transactionStatus);
        values.put(STATION_CODE, stationCode);

        values.put(CMRLCardID, GlobalConstant.ENGRAVED_ID_HEX);
        values.put(CardPhysicalId, GlobalConstant.CardPhysicalId);
        values.put(OUTBINARYDATA, PrefsManager.getStringPref("binary_data"));
        values.put(Advance_payment, advancePayment);
        // SQLite matches column names case-insensitively, so the 'USERNAME' key writes the
        // Username column.
        values.put("USERNAME", userbname);
        values.put(ContactNumber, contactnumber);
        values.put(Remarks, remarks);
        values.put(Email, email);
        values.put(Username2, userfname);
        values.put(Contactnumber2, contactnumber2);
        values.put(Email2, email2);
        values.put(ReceiptType, receiptType);
        values.put(ParkingAmount, parkingAmount);
        values.put(PayableAmount, payableAmount);
        values.put(ReturnAmount, returnAmount);
        return db.update(TABLE_PARKING_RECEIPT, values, COLUMN + " = ?", new String[]{String.valueOf(ID)});
    }

    /**
     * Closes out an entry row by id: it writes the exit time, duration, amounts, payment data,
     * status and token, and resets UPLOADED_RECORD to false so the changed row is included in the
     * next getOfflineReceiptData batch. PLAN_ID comes from the 'plan_id' preference rather than an
     * argument. It returns the number of rows changed, 0 for an unknown id.
     */
    public int updateReceiptDetails(int id, String tokenNo, String station, String outTime, String recieptTotalDuration, double recieptSubTotal, double recieptTotalCost, double recieptTotaltax, String recieptNumber, String recieptPaymentMethod, double recieptTotalIGST, double recieptTotalCGST, double recieptTotalSGST, String txtype, String transactionId, String parkingSlot) {
        android.util.Log.d("dbcheck765","called updatereceiptdetails "+txtype);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(OUT_TIME, outTime); // Out Time
        values.put(TOTAL_PARKED_DURETION, recieptTotalDuration); // Reciept Total Duration
        // The subtotal and the total are turned into text with String.valueOf, so 25 becomes
        // '25.0'. The tax doubles are put as numbers, and SQLite converts them to text in these
        // TEXT columns.
        values.put(SUBTOTAL, String.valueOf(recieptSubTotal)); // SubTotal
        values.put(TOTAL_C0ST, String.valueOf(recieptTotalCost)); // Reciept total cost
        values.put(TOTAL_TAX, recieptTotaltax); // Reciept Total Tax
        values.put(TOTAL_CGST, recieptTotalCGST); // Reciept Total CGST Tax
        values.put(TOTAL_SGST, recieptTotalSGST); // Reciept Total SGST Tax
        values.put(TOTAL_IGST, recieptTotalIGST); // Reciept Total IGST Tax
        values.put(PAYMENT_METHOD, recieptPaymentMethod); // Reciept Payment Method
        values.put(TXN_REF_NUMBER, transactionId); // Transaction Ref. Number
        values.put(RECEIPT_NUMBER, recieptNumber);
        values.put(UPLOADED_RECORD, false);
        values.put(PLAN_ID, PrefsManager.getStringPref("plan_id"));
        values.put(TRANSACTION_STATUS, txtype);
        values.put(PARKING_SLOT, parkingSlot);
        values.put(TOKEN_NUMBER, tokenNo);

        // The constant comes first, so a null payment method counts as non-cash and still copies
        // the binary data; for 'CASH' the earlier OUTBINARYDATA value stays in the row.
        if (!"CASH".equals(recieptPaymentMethod)) {
            values.put(OUTBINARYDATA, PrefsManager.getStringPref("binary_data"));
        }
        values.put(CMRLCardID, GlobalConstant.ENGRAVED_ID_HEX);
        return db.update(TABLE_PARKING_RECEIPT, values, COLUMN + " = ?", new String[]{String.valueOf(id)});
    }

    /** The shift sync's shifts: the table is refilled with the latest list. */
    public void insertShiftData(JSONArray shifts) throws JSONException {
        // Clears the table first, then inserts the shifts in array order. ShiftName, StartTime and
        // EndTime are required: a missing key makes getString throw JSONException, which leaves
        // the table holding only the shifts before the bad one and the connection open.
        // ShiftPlanID and ShiftTariffID use optString and become empty strings when absent.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_PARKING_SHIFT, null, null);
        for (int i = 0; i < shifts.length(); i++) {
            JSONObject shift = shifts.getJSONObject(i);
            ContentValues values = new ContentValues();
            values.put(COLUMN_SHIFT_NAME, shift.getString("ShiftName"));
            values.put(COLUMN_START_TIME, shift.getString("StartTime"));
            values.put(COLUMN_END_TIME, shift.getString("EndTime"));
            values.put(COLUMN_ShiftPlanID, shift.optString("ShiftPlanID"));
            values.put(COLUMN_ShiftTariffID, shift.optString("ShiftTariffID"));
            db.insert(TABLE_PARKING_SHIFT, null, values);
        }
        db.close();
    }

    /**
     * Replaces the tariff table only when the list has entries; an empty list skips the delete and
     * inserts nothing, so the previous tariffs remain. The tax columns are fixed at '0.0' and
     * SUBTOTAL copies the cost, so the stored subtotal always equals the stored total.
     */
    public void insertTariffData(List<ParkingSlot> parkingSlotList) {

        if (parkingSlotList != null && parkingSlotList.size() > 0) {
            deleteTariffData();
        }
        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < parkingSlotList.size(); i++) {
            ContentValues values = new ContentValues();
            values.put(PSLOT_TYPE, parkingSlotList.get(i).getParkingSlotType());
            values.put(VEHICLE_TYPE, parkingSlotList.get(i).getVehicleType());
            values.put(MIN_TIME, parkingSlotList.get(i).getMinTime());
            values.put(MAX_TIME, parkingSlotList.get(i).getMaxTime());
            values.put(TOTAL_C0ST, parkingSlotList.get(i).getCost());
            values.put(GST_AMOUNT, "0.0");
            values.put(CGST_AMOUNT, "0.0");
            values.put(SGST_AMOUNT, "0.0");
            values.put(IGST_AMOUNT, "0.0");
            values.put(SUBTOTAL, parkingSlotList.get(i).getCost());
            // TOLERANCE always receives this fixed text, not a value taken from the slot.
            values.put(TOLERANCE, "tolerence");
            values.put(PLAN_ID, parkingSlotList.get(i).getPlanID());
            values.put(PSLOT_ID, parkingSlotList.get(i).getParkingSlotID());
            values.put(PSLOT_DESC, parkingSlotList.get(i).getParkingSlotDesc());
            values.put(VEHICLE_TYPE_ID, parkingSlotList.get(i).getVehicleTypeID());
            values.put(IS_TIME_BASE, parkingSlotList.get(i).getIsTimeBase());

            // Inserting Row
            db.insert(TABLE_TARIFF_PLANS, null, values);
        }
        db.close(); // Closing database connection
    }

    /**
     * Deletes every tariff row and returns true; the result of the delete is not checked.
     */
    public boolean deleteTariffData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_TARIFF_PLANS, null, null);
        return true;
    }

    /**
     * Deletes every capacity row and returns true; insertVehicleCapacity calls it before refilling
     * the table.
     */
    public boolean deleteVehicleCapacity() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_PARKING_CAPACITY, null, null);
        return true;
    }

    /**
     * True when the tariff table has at least one row; all rows are loaded just to be counted.
     */
    public boolean checkTariffData() {
        String countQuery = "SELECT * FROM " + TABLE_TARIFF_PLANS;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor wcursor = db.rawQuery(countQuery, null);
        int count = wcursor.getCount();
        return count >= 1;
    }

    /**
     * Returns the plans for one vehicle type and one slot type, read by position.
     * Double.parseDouble on index 6 throws when a stored cost is NULL or not numeric, and that
     * exception is not caught here.
     */
    public List<ParkingSlot> getTotalPlanCostList(String vehicle, String slot) {
        List<ParkingSlot> placeList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_TARIFF_PLANS + " WHERE " + VEHICLE_TYPE + " =? AND " + PSLOT_TYPE + "=?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{String.valueOf(vehicle), String.valueOf(slot)});
        if (wcursor.moveToFirst()) {
            do {
                ParkingSlot parkingSlot = new ParkingSlot();
                parkingSlot.setParkingSlotType(wcursor.getString(1));
                parkingSlot.setVehicleType(wcursor.getString(3));
                parkingSlot.setMinTime(wcursor.getString(4));
                parkingSlot.setMaxTime(wcursor.getString(5));
                parkingSlot.setCost(Double.parseDouble(wcursor.getString(6)));
                parkingSlot.setPlanID(wcursor.getString(13));
                parkingSlot.setIsTimeBase(wcursor.getString(16));
                placeList.add(parkingSlot);
            } while (wcursor.moveToNext());
        }
        return placeList;
    }

    /**
     * Same as getTotalPlanCostList without the slot-type filter, and IS_TIME_BASE is not read, so
     * that field of each result is left unset.
     */
    public List<ParkingSlot> getTotalCurrentPlanCostList(String vehicle) {
        List<ParkingSlot> placeList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_TARIFF_PLANS + " WHERE " + VEHICLE_TYPE + " =?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{String.valueOf(vehicle)});
        if (wcursor.moveToFirst()) {
            do {
                ParkingSlot parkingSlot = new ParkingSlot();
                parkingSlot.setParkingSlotType(wcursor.getString(1));
                parkingSlot.setVehicleType(wcursor.getString(3));
                parkingSlot.setMinTime(wcursor.getString(4));
                parkingSlot.setMaxTime(wcursor.getString(5));
                parkingSlot.setCost(Double.parseDouble(wcursor.getString(6)));
                parkingSlot.setPlanID(wcursor.getString(13));
                placeList.add(parkingSlot);
            } while (wcursor.moveToNext());
        }
        return placeList;
    }

    /**
     * Groups rows with status 'OUT' by vehicle type and returns the type, the row count and the
     * SUM of TOTAL_C0ST, all as strings. SQLite converts numeric text before summing, so '20.0'
     * and '30.5' give '50.5'. The SQL names the table and columns literally rather than through
     * the constants.
     */
    public ArrayList<SummaryObj> getSummaryDetailsFromDB() {
        ArrayList<SummaryObj> arrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "select distinct(VEHICLE_TYPE), count(VEHICLE_TYPE),SUM(TOTAL_C0ST) from parking_receipt where TRANSACTION_STATUS =='OUT' group by VEHICLE_TYPE;";
        Cursor wcursor = db.rawQuery(selectQuery, null);
        if (wcursor.moveToFirst()) {
            do {
                SummaryObj summaryObj = new SummaryObj();
                summaryObj.setVehicleType(wcursor.getString(0));
                summaryObj.setCount(wcursor.getString(1));
                summaryObj.setTotalCost(wcursor.getString(2));
                arrayList.add(summaryObj);
            } while (wcursor.moveToNext());
        }
        return arrayList;
    }

    /**
     * Returns a fresh IrisLoginData filled from the rows whose file name equals file. With several
     * matches the last one wins, since each pass overwrites the fields, and with no match the
     * object comes back unfilled rather than null.
     */
    public IrisLoginData getUserLoginData(String file) {
        SQLiteDatabase db = this.getWritableDatabase();
        IrisLoginData irisLoginData = new IrisLoginData();
        Cursor wcursor = db.query(TABLE_IRIS, new String[]{KEY_AADHAAR, KEY_PASS, KEY_FILENAME, KEY_HASH,
                KEY_USER_NAME, KEY_AADHAR_NUMBER}, KEY_FILENAME + "=?", new String[]{String.valueOf(file)}, null, null, null, null);
        if (wcursor.moveToFirst()) {
            do {
                Log.e("IRISDetails", wcursor.getString(2));
                irisLoginData.setAadhaar(wcursor.getString(0));
                irisLoginData.setPass(wcursor.getString(1));
                irisLoginData.setFileName(wcursor.getString(2));
                irisLoginData.setHash(wcursor.getString(3));
                irisLoginData.setUserName(wcursor.getString(4));
                irisLoginData.setAdharNumber(wcursor.getString(5));
            } while (wcursor.moveToNext());
        }
        return irisLoginData;
    }

    /**
     * Removes every device row and returns true.
     */
    public boolean deleteDeviceInfo() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_DEVICE_INFO);
        return true;
    }


    /**
     * Strips all whitespace from the number, then finds 'IN' rows whose vehicle number contains
     * it. Each result joins the first fifteen selected columns with '~': 0 token, 1 type, 2
     * number, 3 id, 4 in time, 5 slot, 6 random key, 7 payment, 8 upload flag, 9 terminal, 10 card
     * id, 11 advance payment, 12 user name, 13 contact, 14 remarks. A NULL column appears as the
     * text 'null'.
     */
    public ArrayList<String> getSameVehicleDetailsFromNumber(String number) {
        android.util.Log.d("checkflow12345","inside db Veh no: "+number);
        number = number.replaceAll("\\s+", "");
        ArrayList<String> arrayList = new ArrayList<>();
        String selectQuery = "SELECT " + TOKEN_NUMBER + "," + VEHICLE_TYPE + "," + VEHICLE_NUMER + ", " + "id" + ", " + IN_TIME + "," + PARKING_SLOT + "," + RANDOM_KEY + ", " + PAYMENT_METHOD + "," + UPLOADED_RECORD + "," + TERMINAL_ID + "," + CMRLCardID + ","+ Advance_payment + ","+ Username + "," +
        ContactNumber + "," + Remarks + "," + Email + "," + Username2 + ", " + Contactnumber2+ ", " + Email2+ "," + ReceiptType+ "," + ParkingAmount+ ", "+ PayableAmount+ ", " + ReturnAmount+ ", "+ SingleReceiptNumber+ ", "+ SingleReceiptTotalCost+ ", "+ SingleReceiptSubTotal+ " "+ " FROM " + TABLE_PARKING_RECEIPT + " WHERE "+VEHICLE_NUMER + " LIKE ?" + " AND "+ TRANSACTION_STATUS + "='IN'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{"%" + number + "%"});
        if (wcursor.moveToFirst()) {
            do {
                arrayList.add(wcursor.getString(0) + "~" + wcursor.getString(1) + "~" + wcursor.getString(2) + "~" + wcursor.getString(3) + "~" + wcursor.getString(4) + "~" + wcursor.getString(5) + "~" + wcursor.getString(6) + "~" + wcursor.getString(7) + "~" + wcursor.getString(8) + "~" + wcursor.getString(9) + "~" + wcursor.getString(10) + "~" + wcursor.getString(11) + "~" + wcursor.getString(12) + "~" + wcursor.getString(13) + "~" + wcursor.getString(14));
            } while (wcursor.moveToNext());
        }
        return arrayList;
    }

    /**
     * Works like getSameVehicleDetailsFromNumber but also requires an exact token match, and it
     * joins eleven fields ending with the card id at index 10.
     */
    public ArrayList<String> getSameVehicleDetailsFromNumberForCard(String number, String token) {
        number = number.replaceAll("\\s+", "");
        ArrayList<String> arrayList = new ArrayList<>();
        String selectQuery = "SELECT " + TOKEN_NUMBER + "," + VEHICLE_TYPE + "," + VEHICLE_NUMER + ", " + "id" + ", " + IN_TIME + "," + PARKING_SLOT + "," + RANDOM_KEY + "," + PAYMENT_METHOD + "," + UPLOADED_RECORD + "," + TERMINAL_ID + "," + CMRLCardID + " FROM " + TABLE_PARKING_RECEIPT + " WHERE " + VEHICLE_NUMER + " LIKE ?" + " AND "+ TOKEN_NUMBER + " =?"+ " AND "+ TRANSACTION_STATUS + "='IN'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{"%" + number + "%", String.valueOf(token)});
        if (wcursor.moveToFirst()) {
            do {
                arrayList.add(wcursor.getString(0) + "~" + wcursor.getString(1) + "~" + wcursor.getString(2) + "~" + wcursor.getString(3) + "~" + wcursor.getString(4) + "~" + wcursor.getString(5) + "~" + wcursor.getString(6) + "~" + wcursor.getString(7) + "~" + wcursor.getString(8) + "~" + wcursor.getString(9) + "~" + wcursor.getString(10));
            } while (wcursor.moveToNext());
        }
        return arrayList;
    }

    /**
     * Returns TOKEN_NUMBER, index 8 of SELECT *, from the row that sorts first by token in
     * descending order for this vehicle type, or an empty string when the type has no rows.
     */
    public String getLastTokenNumber(String vehicleType) {
        String token = "";
        String selectQuery = "SELECT * FROM " + TABLE_PARKING_RECEIPT + " WHERE " + VEHICLE_TYPE + "=? ORDER BY " + TOKEN_NUMBER + " DESC LIMIT 1";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{String.valueOf(vehicleType)});
        int count = wcursor.getCount();
        // LIMIT 1 yields at most one row, so the loop runs at most once.
        if (count >= 1) {
            if (wcursor.moveToFirst()) {
                do {
                    token = wcursor.getString(8);
                } while (wcursor.moveToNext());
            }
        }
        return token;
    }

    /**
     * Counts receipt rows whose PAYMENT_METHOD IS NOT '' and returns that count plus one, or 1
     * when none match; four such rows give 5. IS NOT treats NULL as a distinct value, so rows with
     * a NULL payment method are counted too. The loop only recomputes the same value once per row.
     */
    public int getReceiptNumber() {
        String selectQuery = "SELECT * FROM " + TABLE_PARKING_RECEIPT + " WHERE " + PAYMENT_METHOD + " IS NOT " + "''";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, null);
        int count = wcursor.getCount();
        int receiptNo = 1;
        if (count >= 1) {
            if (wcursor.moveToFirst()) {
                do {
                    receiptNo = wcursor.getCount() + 1;
                } while (wcursor.moveToNext());
            }
        }
        return receiptNo;
    }

    /**
     * Returns the id of the first row with this exact token and vehicle type, or an empty string
     * when none exists. The SQL '=' already matches case-sensitively, so the equalsIgnoreCase
     * check passes for every returned row and the first row is taken.
     */
    public String getEntryIDFromToken(String tokenNo, String type) {
        String id = "";
        String selectQuery = "SELECT " + "id" + "," + TOKEN_NUMBER + "," + VEHICLE_TYPE + " FROM " + TABLE_PARKING_RECEIPT + " WHERE " + TOKEN_NUMBER + " =?" + " AND " + VEHICLE_TYPE + " =?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tokenNo), String.valueOf(type)});
        if (wcursor.moveToFirst()) {
            do {
                if (wcursor.getString(1).equalsIgnoreCase(tokenNo) && wcursor.getString(2).equalsIgnoreCase(type)) {
                    id = wcursor.getString(0);
                    break;
                }
            } while (wcursor.moveToNext());
        }
        return id;
    }

    /**
     * Rewrites the primary key of every row with this token and type to the given id, returning
     * the number of rows changed. If another row already uses that id, SQLite rejects the update
     * with a constraint exception.
     */
    public int updateEntryID(String token, String id, String type) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", id);
        return db.update(TABLE_PARKING_RECEIPT, values, TOKEN_NUMBER + "=?" + " AND " + VEHICLE_TYPE + "=?", new String[]{String.valueOf(token), String.valueOf(type)});
    }

    /**
     * Sets the upload flag only on rows that match the token, the type and the exact vehicle
     * number and whose PARKING_SLOT is 'Regular'; it returns the number of rows changed.
     */
    public int updateEntryStatusRegular(String token, String type, boolean status, String vehNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(UPLOADED_RECORD, status);
        android.util.Log.d("call564","1");
        return db.update(TABLE_PARKING_RECEIPT, values, TOKEN_NUMBER + "=?" + " AND " + VEHICLE_TYPE + "=?" + " AND " + VEHICLE_NUMER + "=?"+ " AND " + PARKING_SLOT + "='Regular'", new String[]{String.valueOf(token), String.valueOf(type), String.valueOf(vehNo)});
    }

    /**
     * Same match as updateEntryStatusRegular without the slot restriction; it returns the number
     * of rows changed.
     */
    public int updateEntryStatus(String token, String type, boolean status, String vehNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(UPLOADED_RECORD, status);
        android.util.Log.d("call564","2");
        return db.update(TABLE_PARKING_RECEIPT, values, TOKEN_NUMBER + "=?" + " AND " + VEHICLE_TYPE + "=?" + " AND " + VEHICLE_NUMER + "=?", new String[]{String.valueOf(token), String.valueOf(type), String.valueOf(vehNo)});
    }

    /**
     * Sets the upload flag on the rows selected by this condition and returns how many rows
     * changed.
     */
    public int updateEntryStatus2(String token, String type, boolean status, String vehNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(UPLOADED_RECORD, status);
        android.util.Log.d("call564","3");
        return db.update(TABLE_PARKING_RECEIPT, values, TOKEN_NUMBER + "=?" + " OR " + VEHICLE_TYPE + "=?" + " AND " + VEHICLE_NUMER + "=?", new String[]{String.valueOf(token), String.valueOf(type), String.valueOf(vehNo)});
    }

    /**
     * Deletes every iris row stored under the user name and returns true whether or not any row
     * existed.
     */
    public boolean deleteIrisUser(String userName) {
        String selectQuery = "DELETE FROM " + TABLE_IRIS + " WHERE " + KEY_USER_NAME + " =?";
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(selectQuery, new Object[]{String.valueOf(userName)});
        return true;
    }

    /**
     * Deletes the receipt with this id. The id text is compared with the INTEGER key after
     * SQLite's type conversion, and true is returned even when nothing matched.
     */
    public boolean deleteRowId(String id) {
        String selectQuery = "Delete FROM " + TABLE_PARKING_RECEIPT + " WHERE " + "id" + " =?";
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(selectQuery, new Object[]{String.valueOf(id)});
        return true;
    }

    /**
     * Marks every row with this type and token as uploaded, which Android stores as 1, taking
     * those rows out of the pending set read by getOfflineReceiptData; the connection is then
     * closed.
     */
    public void updateUploadedList(String tokenNumber, String vehicleType) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(UPLOADED_RECORD, true);
        db.update(TABLE_PARKING_RECEIPT, values, VEHICLE_TYPE + "=?" + " AND " + TOKEN_NUMBER + "=?", new String[]{String.valueOf(vehicleType), String.valueOf(tokenNumber)});
        db.close();
    }

    /**
     * Deletes every receipt that carries the given transaction reference; rows whose reference is
     * NULL never match.
     */
    public void deleteOfflineInvoices(String txnRefNumber) {
        String selectQuery = "Delete from " + TABLE_PARKING_RECEIPT + " WHERE " + TXN_REF_NUMBER + "=?";
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(selectQuery, new Object[]{String.valueOf(txnRefNumber)});
    }

    // all invoices records //
    public ArrayList<String> getInvoices(String limit) {
        // Reads at most three receipt rows and returns their first column, the id, skipping any
        // whose text is '{}'.
        ArrayList<String> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String get_content = "SELECT * FROM " + TABLE_PARKING_RECEIPT + " LIMIT 3";
        Cursor cursor = db.rawQuery(get_content, null);
        if (cursor.moveToFirst()) {
            do {
                if (!cursor.getString(0).equalsIgnoreCase("{}")) {
                    arrayList.add(cursor.getString(0));
                }
            } while (cursor.moveToNext());
        }
        return arrayList;
    }


    // all invoices records //
    public ArrayList<ParkingReceipt> getAllInvoices() {

        // Maps every receipt row to a ParkingReceipt from columns 0 to 22 by position, ending with
        // the transaction reference. Integer.parseInt on the distributor, zone, area and plan ids
        // throws for NULL or non-numeric values, which stops the whole read. The connection is
        // closed before returning.
        ArrayList<ParkingReceipt> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String get_content = "SELECT  * FROM " + TABLE_PARKING_RECEIPT;
        Cursor cursor = db.rawQuery(get_content, null);
        if (cursor.moveToFirst()) {
            do {
                ParkingReceipt parkingReceipt = new ParkingReceipt();
                parkingReceipt.setId(Integer.valueOf(cursor.getString(0)));
                parkingReceipt.setDistributorId(Integer.parseInt(cursor.getString(1)));
                parkingReceipt.setParkingZoneId(Integer.parseInt(cursor.getString(2)));
                parkingReceipt.setParkingAreaId(Integer.parseInt(cursor.getString(3)));
                parkingReceipt.setPlanId(Integer.parseInt(cursor.getString(4)));
                parkingReceipt.setVehicleType(cursor.getString(5));
                parkingReceipt.setParkingSlot(cursor.getString(6));
                parkingReceipt.setReceiptNo(cursor.getString(7));
                parkingReceipt.setTokenNo(cursor.getString(8));
                parkingReceipt.setVehicleNo(cursor.getString(9));
                parkingReceipt.setShift(cursor.getString(10));
                parkingReceipt.setInTime(cursor.getString(11));
                parkingReceipt.setOutTime(cursor.getString(12));
                parkingReceipt.setTotalParkedDuretion(cursor.getString(13));
                parkingReceipt.setSubTotal(cursor.getString(14));
                parkingReceipt.setTotalCost(cursor.getString(15));
                parkingReceipt.setTotalTax(cursor.getString(16));
                parkingReceipt.setTotalCGST(cursor.getString(17));
                parkingReceipt.setTotalSGST(cursor.getString(18));
                parkingReceipt.setTotalIGST(cursor.getString(19));
                parkingReceipt.setTerminalId(cursor.getString(20));
                parkingReceipt.setPaymentMethod(cursor.getString(21));
                parkingReceipt.setTxnRefNo(cursor.getString(22));
                arrayList.add(parkingReceipt);
            } while (cursor.moveToNext());
        }
        db.close();
        return arrayList;
    }

    /**
     * Builds the batch of receipts whose upload flag is 0, limited by the 'default_bulk'
     * preference. The four leading ids are AES-encrypted and then URL-encoded, and the other
     * fields are copied by position. Shift, gate and login fields come from the screen and from
     * preferences at call time rather than from the row. If any row throws, the result is an empty
     * object, because the array is attached only after the loop.
     */
    public JSONObject getOfflineReceiptData(Context context) {
        JSONObject jsonObject = new JSONObject();
        JSONArray vehicleArray = new JSONArray();
        SQLiteDatabase db = this.getWritableDatabase();
        // The limit is concatenated from the preference text, and rawQuery runs before the try
        // block, so a preference value that makes the SQL invalid throws out of this method
        // instead of returning an empty object.
        String selectQuery = "SELECT  * FROM " + TABLE_PARKING_RECEIPT + " Where " + UPLOADED_RECORD + "=0" + " LIMIT " + PrefsManager.getStringPref("default_bulk");
        Cursor wcursor = db.rawQuery(selectQuery, null);
        try {
            if (wcursor.moveToFirst()) {
                do {
                    JSONObject jsonObject1 = new JSONObject();
                    String id = AESEncryptionUtil.encrypt(String.valueOf(wcursor.getString(0)));
                    String distributorID = AESEncryptionUtil.encrypt(String.valueOf(wcursor.getString(1)));
                    String parkingZoneID = AESEncryptionUtil.encrypt(String.valueOf(wcursor.getString(2)));
                    String parkingAreaID = AESEncryptionUtil.encrypt(String.valueOf(wcursor.getString(3)));
                    // Encoding happens after encryption, using UTF-8, so the encrypted values
                    // travel as URL-encoded text.
                    id = URLEncoder.encode(id, "UTF-8");
                    distributorID = URLEncoder.encode(distributorID, "UTF-8");
                    parkingZoneID = URLEncoder.encode(parkingZoneID, "UTF-8");
                    parkingAreaID = URLEncoder.encode(parkingAreaID, "UTF-8");
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("id", id);
                    jsonObject2.put("distributorID", distributorID);
                    jsonObject2.put("parkingZoneID", parkingZoneID);
                    jsonObject2.put("parkingAreaID", parkingAreaID);
                    jsonObject2.put("planID", wcursor.getString(4));
                    jsonObject2.put("vehicleType", wcursor.getString(5));
                    jsonObject2.put("parkingSlot", wcursor.getString(6));
                    jsonObject2.put("recieptNumber", wcursor.getString(7));
                    jsonObject2.put("tokenNumber", wcursor.getString(8));
                    jsonObject2.put("vehicleNo", wcursor.getString(9));
                    // The shift text is read from HomeFragment's static txtshiftTime view rather
                    // than the SHIFT column, so it reflects the current screen, and it depends on
                    // that view having been set.
                    jsonObject2.put("shift", HomeFragment.txtshiftTime.getText().toString());
                    // A NULL IN_TIME throws here and empties the whole result. A NULL OUT_TIME is
                    // passed through unchanged, and put with null leaves 'outTime' out of that
                    // row's object.
                    jsonObject2.put("inTime", wcursor.getString(11).replace("at", ""));
                    jsonObject2.put("outTime", wcursor.getString(12) != null ? wcursor.getString(12).replace("at", "") : wcursor.getString(12));
                    jsonObject2.put("totalParkedDuration", wcursor.getString(13));
                    jsonObject2.put("recieptSubTotal", wcursor.getString(14));
                    // recieptTotalTax is sent as the constant '0.00', not as the TOTAL_TAX column
                    // at index 16.
                    jsonObject2.put("recieptTotalTax", "0.00");
                    jsonObject2.put("recieptTotalCost", wcursor.getString(15));
                    jsonObject2.put("totalCGST", wcursor.getString(17));
                    jsonObject2.put("totalSGST", wcursor.getString(18));
                    jsonObject2.put("totalIGST", wcursor.getString(19));
                    jsonObject2.put("terminalID", wcursor.getString(20));
                    jsonObject2.put("paymentMethod", wcursor.getString(21));
                    jsonObject2.put("transactionReference", wcursor.getString(22));
                    jsonObject2.put("randomUpdationKey", wcursor.getString(24));
                    // 'Type' carries TRANSACTION_STATUS from index 25, for example 'IN' or 'OUT'.
                    jsonObject2.put("Type", wcursor.getString(25));
                    jsonObject2.put("StationCode", wcursor.getString(26));
                    jsonObject2.put("OutBinaryData", wcursor.getString(27));
                    jsonObject2.put("CMRLCardID", wcursor.getString(28));
                    jsonObject2.put("CardPhysicalId", wcursor.getString(29));
                    // InGateNo and OutGateNo both come from the 'OperatorGateNo' preference, and
                    // both login ids come from 'LoginID', whichever operator created the row.
                    jsonObject2.put("InGateNo", PrefsManager.getStringPref("OperatorGateNo"));
                    jsonObject2.put("InLoginId", PrefsManager.getStringPref("LoginID"));
                    jsonObject2.put("OutGateNo", PrefsManager.getStringPref("OperatorGateNo"));
                    jsonObject2.put("OutLoginId", PrefsManager.getStringPref("LoginID"));
                    // Each of these static calls opens a separate DataBaseHandler on the context
                    // and reads the last shift row, so the two lookups run once per receipt in the
                    // batch.
                    jsonObject2.put("ShiftPlanID", getShiftPlanID(context));
                    jsonObject2.put("ShiftTariffID", getShiftTariffID(context));
                    jsonObject2.put("AdvancePaymentAmount", wcursor.getString(30));
                    jsonObject2.put("DriverName", wcursor.getString(31));
                    // Only this field has its own try, so an exception here is printed and the row
                    // continues without the contact number; exceptions from any other field
                    // abandon the whole batch.
                    try {
                        jsonObject2.put("ContactNumber", wcursor.getString(32));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    jsonObject2.put("Remark", wcursor.getString(33));
                    jsonObject2.put("Email", wcursor.getString(34));
                    jsonObject2.put("Username2", wcursor.getString(35));
                    jsonObject2.put("Contactnumber2", wcursor.getString(36));
                    jsonObject2.put("Email2", wcursor.getString(37));
                    jsonObject2.put("ReceiptType", wcursor.getString(38));
                    jsonObject2.put("ParkingAmount", wcursor.getString(39));
                    jsonObject2.put("PayableAmount", wcursor.getString(40));
                    jsonObject2.put("ReturnAmount", wcursor.getString(41));
                    jsonObject2.put("SingleReceiptNumber", wcursor.getString(42));
                    jsonObject2.put("SingleReceiptTotalCost", wcursor.getString(43));
                    jsonObject2.put("SingleReceiptSubTotal", wcursor.getString(44));
                    // PlanID comes from the 'plan_id' preference while planID above comes from the
                    // row, so the two keys can carry different values.
                    jsonObject2.put("PlanID", PrefsManager.getStringPref("plan_id"));
                    vehicleArray.put(jsonObject2);
                } while (wcursor.moveToNext());

                jsonObject.put("parkingReciept", vehicleArray);
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
        return jsonObject;
    }

    /**
     * Returns how many receipt rows have an upload flag of 0, the same set getOfflineReceiptData
     * draws from but without its limit; any exception gives 0.
     */
    public int getTotalRecordCount() {
        try {
            String selectQuery = "SELECT  * FROM " + TABLE_PARKING_RECEIPT + " Where " + UPLOADED_RECORD + "= 0";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor wcursor = db.rawQuery(selectQuery, null);
            if (wcursor.moveToFirst()) {
                return wcursor.getCount();
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.getMessage();
            return 0;
        }
    }

    /**
     * Copies the database file to a cmrlDB folder under the app's external files directory,
     * overwriting an earlier copy with the same name. Nothing happens when the source file is
     * missing, and every failure is swallowed, so callers get no signal. mkdir creates only the
     * last folder level.
     */
    public static void copyDatabase(Context context, String dbName) {
        try {
            String dbPath = context.getDatabasePath(dbName).getPath();
            OutputStream output = null;
            InputStream is = null;
            File file = new File(dbPath);
            Log.d("testing", " testing db path " + dbPath);
            Log.d("testing", " testing db exist " + file.exists());
            if (file.exists()) {
                try {
                    String file_root = context.getExternalFilesDir(null) + "/cmrlDB";
                    File wallpaperDirectory = new File(file_root);
                    if (!wallpaperDirectory.exists()) {
                        wallpaperDirectory.mkdir();
                    }
                    output = new FileOutputStream(wallpaperDirectory.getAbsolutePath() + "/" + dbName);
                    is = new FileInputStream(dbPath);
                    byte[] buffer = new byte[1024];
                    // read returns -1 at end of file, which ends the loop; a zero-length read
                    // would end it as well.
                    for (int length; (length = is.read(buffer)) > 0; ) {
                        output.write(buffer, 0, length);
                    }
                    output.flush();
                } catch (Exception e) {
                } finally {
                    if (output != null)
                        output.close();
                    if (is != null)
                        is.close();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the other vehicle lookups, this one trims only the ends of the number and needs an
     * exact match on the vehicle number. Each result joins nine fields with '~', ending with the
     * upload flag at index 8.
     */
    public ArrayList<String> getQROutDetailsFromNumber(String number) {
        number = number.trim();
        ArrayList<String> arrayList = new ArrayList<>();
        String selectQuery = "SELECT " + TOKEN_NUMBER + "," + VEHICLE_TYPE + "," + VEHICLE_NUMER + ", " + "id" + ", " + IN_TIME + "," + PARKING_SLOT + "," + RANDOM_KEY + "," + PAYMENT_METHOD + "," + UPLOADED_RECORD + " FROM " + TABLE_PARKING_RECEIPT + " WHERE " + VEHICLE_NUMER + "=?" + " AND "+ TRANSACTION_STATUS + "='IN'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{number});
        if (wcursor.moveToFirst()) {
            do {
                arrayList.add(wcursor.getString(0) + "~" + wcursor.getString(1) + "~" + wcursor.getString(2) + "~" + wcursor.getString(3) + "~" + wcursor.getString(4) + "~" + wcursor.getString(5) + "~" + wcursor.getString(6) + "~" + wcursor.getString(7) + "~" + wcursor.getString(8));
            } while (wcursor.moveToNext());
        }
        return arrayList;
    }

    /**
     * Lists the 'Monthly' slot entries for one vehicle type with description, cost, slot id and
     * time bounds. DISTINCT applies to the whole five-column tuple, so two rows that differ only
     * in cost both appear.
     */
    public ArrayList<ParkingSlot> getDistinctParkingSlotDesc(String vehicleType) {
        ArrayList<ParkingSlot> arrayList = new ArrayList<>();
        String selectQuery = "SELECT DISTINCT " + PSLOT_DESC + " , " + TOTAL_C0ST + " , " + PSLOT_ID + " , " + MIN_TIME + " , " + MAX_TIME + " FROM " + TABLE_TARIFF_PLANS + " WHERE " + VEHICLE_TYPE + " =?" + " AND " + PSLOT_TYPE + " = 'Monthly' ";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor wcursor = db.rawQuery(selectQuery, new String[]{String.valueOf(vehicleType)});
            if (wcursor.moveToFirst()) {
                do {
                    ParkingSlot parkingSlot = new ParkingSlot();
                    parkingSlot.setParkingSlotDesc(wcursor.getString(0));
                    parkingSlot.setCost(Double.parseDouble(wcursor.getString(1)));
                    parkingSlot.setParkingSlotID(wcursor.getString(2));
                    parkingSlot.setMinTime(wcursor.getString(3));
                    parkingSlot.setMaxTime(wcursor.getString(4));
                    arrayList.add(parkingSlot);
                } while (wcursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Narrows getDistinctParkingSlotDesc to the slot id passed as tariffId and adds IS_TIME_BASE.
     * A NULL cost throws in parseDouble, which is caught, and the list built so far is returned.
     */
    public ArrayList<ParkingSlot> getMonthlySlotList(String vehicleType, String tariffId) {
        ArrayList<ParkingSlot> arrayList = new ArrayList<>();
        String selectQuery = "SELECT DISTINCT " + PSLOT_DESC + " , " + TOTAL_C0ST + " , " + PSLOT_ID + " , " + MIN_TIME + " , " + MAX_TIME + " , " + IS_TIME_BASE + " FROM " + TABLE_TARIFF_PLANS + " WHERE " + VEHICLE_TYPE + " =?" + " AND " + PSLOT_TYPE + " = 'Monthly' AND "+PSLOT_ID+" =? ";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor wcursor = db.rawQuery(selectQuery, new String[]{String.valueOf(vehicleType), String.valueOf(tariffId)});
            if (wcursor.moveToFirst()) {
                do {
                    ParkingSlot parkingSlot = new ParkingSlot();
                    parkingSlot.setParkingSlotDesc(wcursor.getString(0));
                    parkingSlot.setCost(Double.parseDouble(wcursor.getString(1)));
                    parkingSlot.setParkingSlotID(wcursor.getString(2));
                    parkingSlot.setMinTime(wcursor.getString(3));
                    parkingSlot.setMaxTime(wcursor.getString(4));
                    parkingSlot.setIsTimeBase(wcursor.getString(5));
                    arrayList.add(parkingSlot);
                } while (wcursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Returns the distinct IS_TIME_BASE values for one slot type and vehicle type, each with the
     * vehicle type set; a single result means every matching tariff row carries the same flag.
     */
    public ArrayList<ParkingSlot> getGeneralSlotList(String psType, String vType) {
        ArrayList<ParkingSlot> arrayList = new ArrayList<>();
        String selectQuery = "SELECT DISTINCT " + IS_TIME_BASE + " , " +VEHICLE_TYPE+" FROM " + TABLE_TARIFF_PLANS + " WHERE " + PSLOT_TYPE + " =?"+" AND "+VEHICLE_TYPE+"=?";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor wcursor = db.rawQuery(selectQuery, new String[]{String.valueOf(psType), String.valueOf(vType)});
            if (wcursor.moveToFirst()) {
                do {
                    ParkingSlot parkingSlot = new ParkingSlot();
                    parkingSlot.setIsTimeBase(wcursor.getString(0));
                    parkingSlot.setVehicleType(wcursor.getString(1));
                    arrayList.add(parkingSlot);
                } while (wcursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Replaces the entire receipt table with the given transactions: deleteVehicleReceipt clears
     * it first, so rows not yet uploaded are deleted along with the rest. Each transaction is
     * stored with UPLOADED_RECORD '1', so none counts as pending. No transaction wraps the work,
     * so an exception part-way leaves only the rows inserted before it, and the exception is only
     * logged.
     */
    public void insertVehicleReceipt(List<ParkingTransaction> transactionList) {
        try {
            android.util.Log.d("checkdbsave","insertVehicleReceipt: "+new Gson().toJson(transactionList));
            SQLiteDatabase db = this.getWritableDatabase();
            deleteVehicleReceipt();
            for (int i = 0; i < transactionList.size(); i++) {
                ContentValues values = new ContentValues();
                values.put(DISTRIBUTER_ID, transactionList.get(i).getDistributorID());
                values.put(PARKING_ZONE_ID, transactionList.get(i).getParkingZoneID());
                values.put(PARKING_AREA_ID, transactionList.get(i).getParkingAreaID());
                values.put(PLAN_ID, transactionList.get(i).getPlanID());
                values.put(VEHICLE_TYPE, transactionList.get(i).getVehicleType());
                values.put(PARKING_SLOT, transactionList.get(i).getParkingSlot());
                values.put(RECEIPT_NUMBER, transactionList.get(i).getRecieptNumber());
                values.put(TOKEN_NUMBER, transactionList.get(i).getTokenNumber());
                // Vehicle numbers are stored without whitespace, matching the stripped input used
                // by getSameVehicleDetailsFromNumber.
                values.put(VEHICLE_NUMER, transactionList.get(i).getVehicleNo().replaceAll("\\s+", ""));
                values.put(SHIFT, transactionList.get(i).getShift());
                // Slashes become dashes and each space becomes ' at ', so an in time of the form
                // 'A/B/C h:m' is stored as 'A-B-C at h:m', the separator the JSON readers later
                // remove.
                values.put(IN_TIME, transactionList.get(i).getInTime().replace('/', '-').replace(" ", " at "));
                values.put(SUBTOTAL, transactionList.get(i).getRecieptSubTotal());
                values.put(TOTAL_C0ST, transactionList.get(i).getRecieptTotalCost());
                values.put(TOTAL_TAX, transactionList.get(i).getRecieptTotalTax());
                values.put(TOTAL_CGST, transactionList.get(i).getTotalCGST());
                values.put(TOTAL_SGST, transactionList.get(i).getTotalSGST());
                values.put(TOTAL_IGST, transactionList.get(i).getTotalIGST());
                values.put(TERMINAL_ID, transactionList.get(i).getTerminalID());
                values.put(PAYMENT_METHOD, transactionList.get(i).getPaymentMethod());
                values.put(RANDOM_KEY, transactionList.get(i).getRandomUpdationKey());
                values.put(UPLOADED_RECORD, "1");
                // In single-receipt mode every row is stored as 'OUT', so none of them appear in
                // the 'IN' vehicle lists; otherwise each transaction keeps its own type.
                if (PrefsManager.getBooleanPref("SINGLE_RECEIPT_MODE")) {
                    values.put(TRANSACTION_STATUS, "OUT");
                } else {
                    values.put(TRANSACTION_STATUS, transactionList.get(i).getType());
                }
                values.put(STATION_CODE, transactionList.get(i).getStationCode());
                values.put(CMRLCardID, transactionList.get(i).getCMRLCardID());
                values.put(CardPhysicalId, transactionList.get(i).getCardPhysicalId());
                values.put(Advance_payment, transactionList.get(i).getAdvancePaymentAmount());
                values.put(Username, transactionList.get(i).getDriverName());
                values.put(ContactNumber, transactionList.get(i).getContactNumber());
                values.put(Remarks, transactionList.get(i).getRemark());
                values.put(Email, transactionList.get(i).getEmail());
                values.put(Username2, transactionList.get(i).getUsername2());
                values.put(Contactnumber2, transactionList.get(i).getContactnumber2());
                values.put(Email2, transactionList.get(i).getEmail2());
                values.put(ReceiptType, transactionList.get(i).getReceiptType());
                values.put(ParkingAmount, transactionList.get(i).getParkingAmount());
                values.put(PayableAmount, transactionList.get(i).getPayableAmount());
                values.put(ReturnAmount, transactionList.get(i).getReturnAmount());
                values.put(SingleReceiptNumber, transactionList.get(i).getSingleReceiptNumber());
                // Both of these single-receipt amounts are filled from getParkingAmount rather
                // than from separate values.
                values.put(SingleReceiptTotalCost, transactionList.get(i).getParkingAmount());
                values.put(SingleReceiptSubTotal, transactionList.get(i).getParkingAmount());
                db.insert(TABLE_PARKING_RECEIPT, null, values);

            }
            android.util.Log.d("dbcheck765","called insertvehicle12 ");

        } catch (Exception e) {
            android.util.Log.d("exceptcheck43", "insertVehicleReceipt: "+e.getMessage());
        }
    }

    /**
     * Deletes every receipt row, whether in or out, and returns true.
     */
    public boolean deleteVehicleReceipt() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_PARKING_RECEIPT, null, null);
        return true;
    }

    // Insert in Pass Failed Transaction table
    public void insertFailedPassRecords(String issuePassRequest, String transactionApiRequest) {
        // Appends one pair of request strings; older pairs stay until deleteFailedmPassRecords
        // clears them all.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(ISSUEPASS_REQUEST, issuePassRequest); // ISSUEPASS_REQUEST
        values.put(TRANSACTION_API_REQUEST, transactionApiRequest); // TRANSACTION_API_REQUEST

        // Inserting Row
        db.insert(TABLE_FAILED_PASS_RECORDS_DATA, null, values);

        db.close(); // Closing database connection
    }

    /**
     * Returns 'issueRequest~transactionRequest' per row. If either request text itself contains
     * '~', splitting on it yields more than two parts.
     */
    public ArrayList<String> getFailedmPassRecords() {
        ArrayList<String> arrayList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_FAILED_PASS_RECORDS_DATA;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, null);
        if (wcursor.moveToFirst()) {
            do {
                arrayList.add(wcursor.getString(1) + "~" + wcursor.getString(2));
            } while (wcursor.moveToNext());
        }
        return arrayList;
    }

    public boolean deleteFailedmPassRecords() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_FAILED_PASS_RECORDS_DATA);
        return true;
    }

    /**
     * Returns one 'slotId~desc' string per tariff row without DISTINCT, so a slot used by several
     * vehicle types appears several times.
     */
    public ArrayList<String> getParkingSlotId() {
        ArrayList<String> arrayList = new ArrayList<>();
        String selectQuery = "SELECT  " + PSLOT_ID + "," + PSLOT_DESC + " FROM " + TABLE_TARIFF_PLANS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, null);
        if (wcursor.moveToFirst()) {
            do {
                arrayList.add(wcursor.getString(0) + "~" + wcursor.getString(1));
            } while (wcursor.moveToNext());
        }
        return arrayList;
    }

    /**
     * Returns the IN_TIME of the last row the cursor yields for this exact vehicle number and
     * token, or an empty string when none matches.
     */
    public String getInTime(String vhNo, String token) {
        String selectQuery = "SELECT " + IN_TIME + " FROM " + TABLE_PARKING_RECEIPT + " WHERE " + VEHICLE_NUMER + " = ? " + "AND" + " " + TOKEN_NUMBER + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{String.valueOf(vhNo), String.valueOf(token)});
        String time = "";
        if (wcursor.moveToFirst()) {
            do {
                time = wcursor.getString(0);
            } while (wcursor.moveToNext());
        }
        return time;
    }
    /**
     * Uses the database passed in instead of opening one. It reads the optional and single-receipt
     * columns of the first row with this exact vehicle number, looked up by name, and returns them
     * keyed by column name; an empty map means no match.
     */
    public Map<String, String> retrieveDataForVehicleNumber(SQLiteDatabase db, String vehicleNumber) {
        Map<String, String> dataMap = new HashMap<>();

        // Define the columns to retrieve
        String[] columns = new String[]{
                "Advance_payment", "Username", "ContactNumber", "Remarks", "Email",
                "Username2", "Contactnumber2", "Email2", "ReceiptType", "ParkingAmount",
                "PayableAmount", "ReturnAmount", "SingleReceiptNumber", "SingleReceiptTotalCost", "SingleReceiptSubTotal"
        };

        // Query the database
        Cursor cursor = db.query("parking_receipt", columns, "VEHICLE_NUMER = ?", new String[]{vehicleNumber}, null, null, null);

        // Iterate through the cursor and populate the map
        if (cursor != null && cursor.moveToFirst()) {
            for (String column : columns) {
                int columnIndex = cursor.getColumnIndex(column);
                String columnValue = cursor.getString(columnIndex);
                dataMap.put(column, columnValue);
            }
            cursor.close();
        }

        return dataMap;
    }

    /**
     * Returns the user name of the last matching receipt for this number, whatever its status, or
     * an empty string when none matches.
     */
    public String getUser(String vhNo) {
        String selectQuery = "SELECT " + Username + " FROM " + TABLE_PARKING_RECEIPT + " WHERE " + VEHICLE_NUMER + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{String.valueOf(vhNo)});
        String time = "";
        if (wcursor.moveToFirst()) {
            do {
                time = wcursor.getString(0);
            } while (wcursor.moveToNext());
        }
        return time;
    }
    /**
     * Returns the payment method of the last matching row, or an empty string with no match; a
     * NULL column gives null rather than an empty string.
     */
    public String Getmode(String vhNo) {
        String selectQuery = "SELECT " + PAYMENT_METHOD + " FROM " + TABLE_PARKING_RECEIPT + " WHERE " + VEHICLE_NUMER + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, new String[]{String.valueOf(vhNo)});
        String time = "";
        if (wcursor.moveToFirst()) {
            do {
                time = wcursor.getString(0);
            } while (wcursor.moveToNext());
        }
        return time;
    }
    /**
     * Returns the shift name of the last row the cursor yields, or an empty string when the table
     * is empty.
     */
    public String GetShift() {
        String selectQuery = "SELECT " + COLUMN_SHIFT_NAME + " FROM " + TABLE_PARKING_SHIFT;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, null);
        String time = "";
        if (wcursor.moveToFirst()) {
            do {
                time = wcursor.getString(0);
            } while (wcursor.moveToNext());
        }
        return time;
    }

    /**
     * Static so it can be called with only a Context. It opens a new DataBaseHandler on each call
     * and returns the plan id of the last shift row, or an empty string when the table is empty.
     */
    public static String getShiftPlanID(Context context) {
        String getQR = "SELECT " + COLUMN_ShiftPlanID + " FROM " + TABLE_PARKING_SHIFT;
        SQLiteDatabase db = new DataBaseHandler(context).getReadableDatabase();
        Cursor wcursor = db.rawQuery(getQR, null);
        String time = "";
        if (wcursor.moveToFirst()) {
            do {
                time = wcursor.getString(0);
            } while (wcursor.moveToNext());
        }
        return time;
    }
    /**
     * Same pattern as getShiftPlanID for the tariff id column of the last shift row.
     */
    public static String getShiftTariffID(Context context) {
        String getQR = "SELECT " + COLUMN_ShiftTariffID + " FROM " + TABLE_PARKING_SHIFT;
        SQLiteDatabase db = new DataBaseHandler(context).getReadableDatabase();
        Cursor wcursor = db.rawQuery(getQR, null);
        String time = "";
        if (wcursor.moveToFirst()) {
            do {
                time = wcursor.getString(0);
            } while (wcursor.moveToNext());
        }
        return time;
    }

    /**
     * Returns the start time of the last shift row, or an empty string; getEnddata reads the end
     * time the same way.
     */
    public String getStartdata() {
        String selectQuery = "SELECT " + COLUMN_START_TIME + " FROM " + TABLE_PARKING_SHIFT;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, null);
        String time = "";
        if (wcursor.moveToFirst()) {
            do {
                time = wcursor.getString(0);
            } while (wcursor.moveToNext());
        }
        return time;
    }
    public String getEnddata() {
        String selectQuery = "SELECT " + COLUMN_END_TIME + " FROM " + TABLE_PARKING_SHIFT;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, null);
        String time = "";
        if (wcursor.moveToFirst()) {
            do {
                time = wcursor.getString(0);
            } while (wcursor.moveToNext());
        }
        return time;
    }
    /**
     * Returns the beneficiary name of the last UPI row, paired with getUPI, which reads the id
     * column in the same way.
     */
    public String getMerchantt() {
        String selectQuery = "SELECT " + COLUMN_BENEFICIARY_NAME + " FROM " + TABLE_PAYMENT_UPI;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, null);
        String time = "";
        if (wcursor.moveToFirst()) {
            do {
                time = wcursor.getString(0);
            } while (wcursor.moveToNext());
        }
        return time;
    }
    public String getUPI() {
        String selectQuery = "SELECT " + COLUMN_UPI_ID + " FROM " + TABLE_PAYMENT_UPI;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, null);
        String time = "";
        if (wcursor.moveToFirst()) {
            do {
                time = wcursor.getString(0);
            } while (wcursor.moveToNext());
        }
        return time;
    }

    /**
     * Appends one layout row through a new helper and returns the new row id, or -1 when SQLite's
     * insert fails. Older rows are not removed here, and getReceiptData reads whichever row its
     * cursor reaches first.
     */
    public static long insertReceiptData(Context context, String Header1, int Header1FontSize, String Header1fontweight, String Header2, int Header2FontSize,
                                         String Header2fontweight, String Header3, int Header3FontSize, String Header3fontweight, String Footer1,
                                         int Footer1FontSize, String Footer1fontweight, String Footer2, int Footer2FontSize, String Footer2fontweight,
                                         String exitHeader1, int exitHeader1FontSize, String exitHeader1fontweight, String exitHeader2, int exitHeader2FontSize,
                                         String exitHeader2fontweight, String exitHeader3, int exitHeader3FontSize, String exitHeader3fontweight,
                                         String exitFooter1, int exitFooter1FontSize, String exitFooter1fontweight, String exitFooter2, int exitFooter2FontSize,
                                         String exitFooter2fontweight) {
        // Each static method builds its own DataBaseHandler, so these calls do not go through the
        // instance that other code holds.
        SQLiteDatabase sqLiteDatabase = new DataBaseHandler(context).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_HEADER1, Header1);
        contentValues.put(COL_HEADER1_FONTSIZE, Header1FontSize);
        contentValues.put(COL_HEADER1_FONTWEIGHT, Header1fontweight);
        contentValues.put(COL_HEADER2, Header2);
        contentValues.put(COL_HEADER2_FONTSIZE, Header2FontSize);
        contentValues.put(COL_HEADER2_FONTWEIGHT, Header2fontweight);
        contentValues.put(COL_HEADER3, Header3);
        contentValues.put(COL_HEADER3_FONTSIZE, Header3FontSize);
        contentValues.put(COL_HEADER3_FONTWEIGHT, Header3fontweight);
        contentValues.put(COL_FOOTER1, Footer1);
        contentValues.put(COL_FOOTER1_FONTSIZE, Footer1FontSize);
        contentValues.put(COL_FOOTER1_FONTWEIGHT, Footer1fontweight);
        contentValues.put(COL_FOOTER2, Footer2);
        contentValues.put(COL_FOOTER2_FONTSIZE, Footer2FontSize);
        contentValues.put(COL_FOOTER2_FONTWEIGHT, Footer2fontweight);
        contentValues.put(COL_EXIT_HEADER1, exitHeader1);
        contentValues.put(COL_EXIT_HEADER1_FONTSIZE, exitHeader1FontSize);
        contentValues.put(COL_EXIT_HEADER1_FONTWEIGHT, exitHeader1fontweight);
        contentValues.put(COL_EXIT_HEADER2, exitHeader2);
        contentValues.put(COL_EXIT_HEADER2_FONTSIZE, exitHeader2FontSize);
        contentValues.put(COL_EXIT_HEADER2_FONTWEIGHT, exitHeader2fontweight);
        contentValues.put(COL_EXIT_HEADER3, exitHeader3);
        contentValues.put(COL_EXIT_HEADER3_FONTSIZE, exitHeader3FontSize);
        contentValues.put(COL_EXIT_HEADER3_FONTWEIGHT, exitHeader3fontweight);
        contentValues.put(COL_EXIT_FOOTER1, exitFooter1);
        contentValues.put(COL_EXIT_FOOTER1_FONTSIZE, exitFooter1FontSize);
        contentValues.put(COL_EXIT_FOOTER1_FONTWEIGHT, exitFooter1fontweight);
        contentValues.put(COL_EXIT_FOOTER2, exitFooter2);
        contentValues.put(COL_EXIT_FOOTER2_FONTSIZE, exitFooter2FontSize);
        contentValues.put(COL_EXIT_FOOTER2_FONTWEIGHT, exitFooter2fontweight);
        return sqLiteDatabase.insert(CUSTOM_RECEIPT_DATA_TABLE, null, contentValues);

    }

    /**
     * Stores the bytes as one BLOB row and returns the new row id or -1; rows accumulate until
     * deleteReceiptData clears them.
     */
    public static long insertimage(Context context, byte[] inimage) {
        SQLiteDatabase sqLiteDatabase = new DataBaseHandler(context).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_CUSTOM_IMAGE, inimage);
        return sqLiteDatabase.insert(CUSTOM_RECEIPT_IMAGE_DATA_TABLE, null, contentValues);
    }

    /**
     * Returns a cursor already moved to the first layout row, with columns in the triple order
     * described at COL_HEADER1. On an empty table moveToFirst fails, so the caller has to check
     * getCount before reading, and the caller owns and closes the cursor.
     */
    public static Cursor getReceiptData(Context context) {
        SQLiteDatabase db = new DataBaseHandler(context).getReadableDatabase();
        Cursor cursor = db.query(CUSTOM_RECEIPT_DATA_TABLE, new String[]{COL_HEADER1, COL_HEADER1_FONTSIZE, COL_HEADER1_FONTWEIGHT,
                        COL_HEADER2, COL_HEADER2_FONTSIZE, COL_HEADER2_FONTWEIGHT,
                        COL_HEADER3, COL_HEADER3_FONTSIZE, COL_HEADER3_FONTWEIGHT,
                        COL_FOOTER1, COL_FOOTER1_FONTSIZE, COL_FOOTER1_FONTWEIGHT,
                        COL_FOOTER2, COL_FOOTER2_FONTSIZE, COL_FOOTER2_FONTWEIGHT,
                        COL_EXIT_HEADER1, COL_EXIT_HEADER1_FONTSIZE, COL_EXIT_HEADER1_FONTWEIGHT,
                        COL_EXIT_HEADER2, COL_EXIT_HEADER2_FONTSIZE, COL_EXIT_HEADER2_FONTWEIGHT,
                        COL_EXIT_HEADER3, COL_EXIT_HEADER3_FONTSIZE, COL_EXIT_HEADER3_FONTWEIGHT,
                        COL_EXIT_FOOTER1, COL_EXIT_FOOTER1_FONTSIZE, COL_EXIT_FOOTER1_FONTWEIGHT,
                        COL_EXIT_FOOTER2, COL_EXIT_FOOTER2_FONTSIZE, COL_EXIT_FOOTER2_FONTWEIGHT}
                , null, null, null, null, null, "");
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Same contract for the image table: index 0 holds the BLOB of the row the cursor is moved to.
     */
    public static Cursor getReceiptImageData(Context context) {
        SQLiteDatabase db = new DataBaseHandler(context).getReadableDatabase();
        Cursor cursor = db.query(CUSTOM_RECEIPT_IMAGE_DATA_TABLE, new String[]{COL_CUSTOM_IMAGE},
                null, null, null, null, null, "");
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Clears the layout text table and the image table together and returns true.
     */
    public boolean deleteReceiptData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(CUSTOM_RECEIPT_DATA_TABLE, null, null);
        db.delete(CUSTOM_RECEIPT_IMAGE_DATA_TABLE, null, null);
        return true;
    }

    //passcard
    public String getvehicletypeidbyvehicle(String vtype) {
        // Returns the VEHICLE_TYPE_ID of the first tariff row whose type contains vtype, matched
        // case-insensitively for ASCII, or an empty string when none does; a short vtype can match
        // a longer type name.
        String getQR = "SELECT " + VEHICLE_TYPE_ID + " FROM " + TABLE_TARIFF_PLANS + " WHERE " + VEHICLE_TYPE + " LIKE ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor wcursor = db.rawQuery(getQR, new String[]{"%" + vtype + "%"});
        if (wcursor.moveToFirst()) {
            return wcursor.getString(0);
        } else {
            return "";
        }
    }

    /**
     * Returns the value of the last PSP row the cursor yields, or an empty string when the table
     * is empty.
     */
    public String getpsp() {
        String selectQuery = "SELECT " + COLPSP + " FROM " + TABLEPSP;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor wcursor = db.rawQuery(selectQuery, null);
        String colpsp = "";
        if (wcursor.moveToFirst()) {
            do {
                colpsp = wcursor.getString(0);
            } while (wcursor.moveToNext());
        }
        return colpsp;

    }

    /**
     * Replaces the pass vehicle table: this instance clears it, then the rows are inserted through
     * a separate DataBaseHandler opened on the given context, which is closed at the end. Each
     * numeric field goes through Integer.valueOf before it is stored.
     */
    public void setvehicletypesforpass(Context context, List<PassVehicleData> vlist) {
        SQLiteDatabase sqLiteDatabase = new DataBaseHandler(context).getWritableDatabase();
        // The delete uses this instance's connection while the inserts use sqLiteDatabase from the
        // new helper; both reach the same database file.
        deletePassVehicleTypeData();
        for (PassVehicleData passVehicleData : vlist) {
            ContentValues values = new ContentValues();
            values.put(PASS_VEHICLE_TYPE_ID, Integer.valueOf(passVehicleData.getID()));
            values.put(PASS_VEHICLE_TYPE_TARIFF_ID, Integer.valueOf(passVehicleData.getTerriffId()));
            values.put(PASS_VEHICLE_TYPE_VEHICLE_TYPE_ID, Integer.valueOf(passVehicleData.getVehicleTypeID()));
            values.put(PASS_VEHICLE_TYPE_VEHICLE_TYPE, passVehicleData.getVehicleType());
            values.put(PASS_VEHICLE_TYPE_COST, Integer.valueOf(passVehicleData.getCost()));
            values.put(PASS_VEHICLE_TYPE_PARKING_DAYS, Integer.valueOf(passVehicleData.getParkingDays()));
            sqLiteDatabase.insert(PASS_VEHICLE_TYPE_TABLE, null, values);
        }
        sqLiteDatabase.close();
    }

    public boolean deletePassVehicleTypeData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(PASS_VEHICLE_TYPE_TABLE, null, null);
        return true;
    }

    /**
     * Returns the parking days of the first pass row the cursor yields, or -1 when the table is
     * empty; no vehicle type filter applies.
     */
    public int getPassTotalDays() {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] columns = {PASS_VEHICLE_TYPE_PARKING_DAYS};
        Cursor cursor = db.query(PASS_VEHICLE_TYPE_TABLE, columns,
                null, null, null, null, null);
        int columnIndex = cursor.getColumnIndex(PASS_VEHICLE_TYPE_PARKING_DAYS);
        int value = -1; // Default value if not found
        if (cursor.moveToFirst() && columnIndex != -1) {
            value = cursor.getInt(columnIndex);
        }

        cursor.close();
        db.close();

        return value;
    }

    /**
     * Returns the pass cost for an exact vehicle type name, or -1 when no row matches.
     */
    public int getpassparkingcostbyvehicletype(String vehicleType) {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] columns = {PASS_VEHICLE_TYPE_COST};
        String selection = PASS_VEHICLE_TYPE_VEHICLE_TYPE + " = ?";
        String[] selectionArgs = {vehicleType};

        Cursor cursor = db.query(PASS_VEHICLE_TYPE_TABLE, columns,
                selection, selectionArgs, null, null, null);
        int columnIndex = cursor.getColumnIndex(PASS_VEHICLE_TYPE_COST);
        int cost = -1; // Default value if not found
        if (cursor.moveToFirst() && columnIndex != -1) {
            cost = cursor.getInt(columnIndex);
        }

        cursor.close();
        db.close();

        return cost;
    }

    /**
     * The list starts with the prompt 'Select Vehicle Type', so index 0 is never a stored type: a
     * table with three rows yields four entries, and list position k holds row k-1.
     */
    public List<String> getPassVehicleTypeList() {
        List<String> passVehicleTypeList = new ArrayList<>();
        passVehicleTypeList.add("Select Vehicle Type");
        SQLiteDatabase db = this.getReadableDatabase();

        String[] columns = {PASS_VEHICLE_TYPE_VEHICLE_TYPE};
        Cursor cursor = db.query(PASS_VEHICLE_TYPE_TABLE, columns,
                null, null, null, null, null);

        int columnIndex = cursor.getColumnIndex(PASS_VEHICLE_TYPE_VEHICLE_TYPE);

        if (columnIndex != -1 && cursor.moveToFirst()) {
            do {
                String passVehicleType = cursor.getString(columnIndex);
                passVehicleTypeList.add(passVehicleType);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return passVehicleTypeList;
    }

    /**
     * Returns the vehicle type id of the first pass row with this exact type name, or -1 when
     * there is none; the id comes from the pass data, not from the tariff table.
     */
    public int getPassVehicleIDByVehicleType(String vehicleType) {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] columns = {PASS_VEHICLE_TYPE_VEHICLE_TYPE_ID};
        String selection = PASS_VEHICLE_TYPE_VEHICLE_TYPE + " = ?";
        String[] selectionArgs = {vehicleType};

        Cursor cursor = db.query(PASS_VEHICLE_TYPE_TABLE, columns,
                selection, selectionArgs, null, null, null);

        int columnIndex = cursor.getColumnIndex(PASS_VEHICLE_TYPE_VEHICLE_TYPE_ID);
        int vehicleTypeId = -1; // Default value if not found
        if (cursor.moveToFirst() && columnIndex != -1) {
            vehicleTypeId = cursor.getInt(columnIndex);
        }

        cursor.close();
        db.close();
        return vehicleTypeId;
    }
}
