/*
 * Collects card file numbers and string tags as constant fields of an interface, so code can read
 * them statically or by implementing it; several names share one number.
 */
package com.ralretor.cmrlparking.cards;

/**
 * Constant For AES FILES, SAM
 */
public interface zzzFilesConstant {

    public static final int READ_ALL_RECORD_FILE_NO = 0;

    /**
     * Reading and debiting the balance both use file 0x05, so changing only one of these values
     * would send the two operations to different files.
     */
    public static final int READ_BALANCE_FILE_NO = 0x05;

    public static final int DEBIT_BALANCE_FILE_NO = 0x05;

    public static final int GET_CARD_EXPIRY_DATE = 0x03;

    public static final int READ_CYCLIC_RECORD_FILE_NO = 0x08;

    public static final int WRITE_CYCLIC_RECORD_FILE_NO = 0x08;

    /**
     * All four monthly-pass and general read and write names equal 0x0C.
     */
    public static final int READ_MONTHLY_PASS_FILE_NO = 0x0C;

    public static final int WRITE_MONTHLY_PASS_FILE_NO = 0x0C;

    public static final int READ_GENERAL_FILE_NO = 0x0C;

    public static final int WRITE_GENERAL_FILE_NO = 0x0C;

    public static final int READ_FILE_NO_4 = 0x04;

    public static final String REGISTER_VEHICLE = "REGISTER_VEHICLE";

    public static final String WRITE_M_PASS = "WRITE_MPASS";

    public static final String DEBIT_M_PASS_BALANCE = "DEBIT_MONTHLY_BALANCE";

    public static final int READ_FILE_NO_2 = 0x02;

    public static final String DUMMY_VEHICLE_NUMBER = "XX00XX0000";

    public static final int IN_TRANSACTION_TYPE_CYCLIC = 0x54;

    //Cycle Out In Monthly Pass

    public static final int OUT_TRANSACTION_TYPE_CYCLIC = 0x55;

}
