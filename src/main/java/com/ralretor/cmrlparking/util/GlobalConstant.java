/*
 * Holds values shared across the app as static members of one class: fixed string constants
 * (names, codes, content types and an XML options string), a few numeric codes, three nested
 * enums, and many non-final static fields that start with a default. There are no methods. Code
 * elsewhere reads and assigns these fields directly, so whatever one caller writes is what every
 * later reader sees until something reassigns it. Fields declared without an initializer start as
 * null, and readers must allow for that.
 */
package com.ralretor.cmrlparking.util;

import com.ralretor.cmrlparking.objects.InOut.InOutModel;

/**
 * Every member is static, so an instance of this class carries no data of its own and all state
 * lives on the class itself.
 */
public class GlobalConstant
{

    /**
     * This field is not final, so any code may replace its value at run time, and every read after
     * that returns the new value.
     */
    public static String SECRET_KEY = "YOUR_SECRET_KEY";
    public static String RESET_CARD_PWD = "";
    public static boolean dismissDialog = false;
    public static final int API_TIMEOUT = 2;
    /**
     * GET and POST are told apart only by these two distinct int codes. Code that switches on them
     * depends on the two values staying different.
     */
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;
    /**
     * These are the only two values defined here for the push mode. CURRENT_API_PUSH_REQUEST
     * starts as MANUAL_PUSH.
     */
    public static final String AUTO_PUSH = "autopush";
    public static final String MANUAL_PUSH = "manual";
    public static final String BINARY_DATA = "binary_data";
    /**
     * These fully qualified class names are plain strings, so renaming or moving those classes is
     * not checked at compile time, and these literals must be updated by hand to match.
     */
    public static final String LOGINSCREEN_ACTIVITY_PATH = "com.ralretor.cmrlparking.activity.LoginActivity";
    public static final String NAVIGATION_ACTIVITY_PATH = "com.ralretor.cmrlparking.activity.navigation.NavigationActivity";
    public static final String ACTIVITY_NAME = "activtyname";
    public static final String ACTIVITY_PATH = "activity_path";

    public static final String CURRENT_RECEIPT_NUMBER = "CURRENT_RECEIPT_NUMBER";
    public static final String RECEIPT_COUNTER = "RECEIPT_COUNTER";
    public static final String SERVICE_REQUEST_COUNTER = "service_counter";
    /**
     * This counter is stored as text rather than an int, so any arithmetic on it needs a parse
     * first, for example Integer.parseInt("100") gives 100.
     */
    public static final String INVOICES_COUNTER = "100";
    public static final String SINGLE_RECEIPT_MODE = "SINGLE_RECEIPT_MODE";
    /**
     * Unlike most neighbouring names, these key strings are not final. An assignment anywhere
     * changes the name that every later use picks up.
     */
    public static String RECEIPT_NUMBER = "receipt_number_key";
    public static String Pass_Token_Number = "Pass_Token";
    public static String NEW_TOKEN_NUMBER = "New_token_NUM";


    /**
     * Each of these values is character-for-character identical to the matching TOKEN_NUMBER_*_W
     * field further down, for example both SIX_W fields hold "token_number_six_key". Changing one
     * without its twin makes the pair refer to different names.
     */
    public static String Pass_TOKEN_NUMBER_TWO_W = "token_number__two_key";
    public static String Pass_TOKEN_NUMBER_THREE_W = "token_number_three_key";
    public static String Pass_TOKEN_NUMBER_FOUR_W = "token_number_four_key";
    public static String Pass_TOKEN_NUMBER_SIX_W = "token_number_six_key";
    public static String Pass_TOKEN_NUMBER_EIGHT_W = "token_number_eightkey";
    public static final String USERNAME = "USERNAME";
    public static final String UID = "UID";
    public static final String STATION_CODE = "STATION_CODE";
    public static final String RECEIPT_NAME = "RECEIPT_NAME";
    public static final String RECEIPT_ADDRESS = "RECEIPT_ADDRESS";
    public static final String RECEIPT_BANK_NAME = "RECEIPT_BANK_NAME";
    public static final String API_RESPONSE_TIMER_KEY = "response_time";
    public static final String AUTH_FAILURE_ERROR = "AuthFailureError";

    public static final String UTILITY_NAME = "utility_name";
    public static final String SERIAL_NO = "serial_no";
    public static final String DEVICE_INFO_KEY = "device_info";
    public static final String PRINTER_STATUS_RESPONSE = "status_code";
    public static final int MAX_RETRIES = 1;


    public static final String HARDWARE_LIB_PACKAGE_NAME = "com.pos.sdk";
    public static final String INTENT_PACKAGE_NAME_BROADCAST = "com.ralretor.cmrlparking.callbulkapi";
    public static final String APK_DOWNLOAD_FOLDER = "/Download/";
    public static final String DEFAULT_BULK_PUSHVALUE = "default_bulk";

    public static final String BEARER = "bearer";
    /**
     * ACCESSTOKEN and ACCESSTOKEN_PAYMENT hold the same text, as do REFRESH_TOKEN and
     * REFRESH_TOKEN_PAYMENT. Used as keys in one store, each pair addresses the same entry.
     * PAYMENT_ACCESSTOKEN and PAYMENT_REFRESH_TOKEN are distinct values.
     */
    public static final String ACCESSTOKEN = "accessToken";
    public static final String PAYMENT_ACCESSTOKEN = "PAYMENT_ACCESSTOKEN";
    public static final String ACCESSTOKEN_PAYMENT = "accessToken";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String PAYMENT_REFRESH_TOKEN = "PAYMENT_REFRESH_TOKEN";
    public static final String REFRESH_TOKEN_PAYMENT = "refresh_token";

    public static final String NAME = "NAME";
    public static final String ADDRESS = "address";
    public static final String GST_NUMBER = "CompanyGST";

    public static final String CONTACT_NUMBER = "ContactNumber";
    public static final String ROLEID = "RoleID";
    public static final String LOGINID = "LoginID";
    public static final String UniqueTerminalID = "UniqueTerminalID";
    public static final String USERID = "userId";
    public static final String MERCHANT_ID_PAYMENT = "MERCHANT_ID_PAYMENT";
    public static final String UID_PAYMENT = "UID_PAYMENT";
    public static final String OUTLET_ID_PAYMENT = "OUTLET_ID_PAYMENT";
    public static final String PASS_ID_OFFLINE = "PASS_ID_OFFLINE";
    public static String FOURDIGITVEHICLENO = "FOURDIGITVEHICLENO";

    public static final String MERCHANT_TYPE = "MerchantType";
    public static final String MERCHANT_REG = "MerchantReg";

    public static final String OUTLET_ID = "OutletId";
    public static final String EMAIL = "OwnerEmail";

    public static final String DISTRIBUTORID = "Distributor_id";

    public static final String I_REGISTER = "i_register";
    public static final String I_IDENTIFY = "i_identify";
    public static final boolean UPLOADED_RECORD_FLAG_VALUE = true;
    public static final String PRINT = "print";

    public static final String IS_BLUETOOTH_ENABLE = "bluetooth";
    public static final String IS_IRIS_ENABLE = "iris";
    public static final String IS_CARD_READER_ENABLE = "card_reader";
    public static final String IS_PRINTER_ENABLE = "printer";
    public static final String IS_CARD_SWIPE = "swipe";
    public static final String IS_CARD_EMV = "emv";
    public static final String IS_CARD_TOUCH = "touch";
    public static final String IS_OFFLINE_TXN_ALLOWED = "isOfflineTransactionAllowed";

    /**
     * A complete XML document kept as one literal. The backslash-escaped quotes are Java string
     * syntax, not part of the XML. Edits must keep the elements and attribute quoting well-formed.
     */
    public static final String RD_SERVICES_VALUE = "<PidOptions ver=\"1.0\"><Opts env=\"S\" iType=\"0\" format=\"0\" pidVer=\"2.0\" iCount=\"1\"></Opts><Demo></Demo><CustOpts></CustOpts></PidOptions>";
    public static final String IS_SCANNER_ON = "is_scanner_on";
    public static final String RD_SERVICE_PACKAGE_NAME = "com.ralretor.apnapay_rdservice";
    public static final String DEVICE_NAME = "device_name";

    public static final String FIRSTTIME = "firstTime";
    public static final String LOCATION_TAG_KEY = "Location";

    public static String DEFAULT_PRINTER = "default_printer";
    public static String DIGITALINVOICE = "DigitalInvoice";
    public static final String UPLOAD_TYPE_KEY = "upload_type_key";
    public static final String UPLOAD_TIME_KEY = "time_key";
    public static final String PLAN_ID = "plan_id";

    public static final String OPERATOR_NAME = "Operator_name";


    public static String MIB_USERNAME = "MIB_USERNAME";
    public static String MIB_PASSWRD = "MIB_PASSWRD";

    public static final String EQUIPMENT_TYPE = "EQUIPMENT_TYPE";
    public static final String STATION_ID = "STATION_ID";
    public static final String PARKING_AREA_NAME = "PARKING_AREA_NAME";
    public static final String PARKING_AREA_ID = "PARKING_AREA_ID";
    public static final String PARKING_ZONE_ID = "PARKING_ZONE_ID";


    public static final String PAYMENT_OUTLET_ID = "PAYMENT_OUTLET_ID";
    public static final String SLOT_DESC = "slotdesc";
    public static String AVAILBLE_PARKING_SLOT_NAME = "";

    public static final String SAM_KEY = "SAM_KEY";
    public static final String DEVICE_NUMBER = "DEVICE_NUMBER";
    public static final String COMPANY_ID = "COMPANY_ID";
    /**
     * Three distinct media-type strings: JSON with an explicit UTF-8 charset, form-urlencoded with
     * UTF-8, and bare JSON with no charset parameter. Servers may treat the last one differently
     * from the first, so they are not interchangeable.
     */
    public static final String CONTENT_TYPE = "application/json; charset=utf-8";
    public static final String CONTENT_TYPE_LOGIN = "application/x-www-form-urlencoded; charset=UTF-8";
    public static final String CONTENT_TYPE_TRANSACTION = "application/json";

    public static final String FALSE_KEY = "FALSE_KEY";
    /**
     * TRUE_KEY equals the text String.valueOf(true) produces, so an equals check against it
     * matches only that exact lowercase word. FALSE_KEY does not hold "false".
     */
    public static final String TRUE_KEY = "true";
    public static final String LOGIN_TEXT_KEY = "login";
    public static final String SETTING_TEXT = "setting";
    public static final String MESSAGE_TEXT_KEY = "message";
    public static final String PACKAGE_KEY = "package";
    public static final String HOST_KEY = "(HOST)";

    public static final String LOGIN_ERROR_TEXT = "jkl Response Error ";
    public static final String EXCEPTION = "Exception :";
    public static final String LAT_KEY = "lat";
    public static final String LONGT_KEY = "longt";
    public static final String LONG_TEXT_KEY = "Long : ";
    public static final String LANG = "language";
    /**
     * These are ISO 639-1 language codes: English, Hindi and Telugu.
     */
    public static final String ENGLISH = "en";
    public static final String HINDI = "hi";
    public static final String TELUGU = "te";

    /**
     * These boolean flags all start false and are plain mutable statics, so a flag set during one
     * operation stays set for later code until something clears it.
     */
    public static boolean GENERATE_TXN_FILE = false;

    public static final String TRANSACTION_STATUS_IN = "IN";
    public static final String TRANSACTION_STATUS_OUT = "OUT";

    public static final int STARTING_TOKEN_NUMBER = 1;
    /**
     * These hold the same strings as the Pass_TOKEN_NUMBER_*_W fields above and can be reassigned
     * independently of them.
     */
    public static String TOKEN_NUMBER_SIX_W = "token_number_six_key";
    public static String TOKEN_NUMBER_EIGHT_W = "token_number_eightkey";
    public static String TOKEN_NUMBER_FOUR_W = "token_number_four_key";
    public static String TOKEN_NUMBER_THREE_W = "token_number_three_key";
    public static String TOKEN_NUMBER_TWO_W = "token_number__two_key";

    public static String TOKEN_ISSUE_TIME = "TOKEN_ISSUE_TIME";
    public static String TOKEN_EXPIRE_TIME = "TOKEN_EXPIRE_TIME";

    public static boolean IN_VEHICLE_SUCCESS = false;
    public static String CALL_PAYMENT_BUS ="CALL_PAYMENT_BUS";

    public static boolean PRINT_OUT = false;
    public static boolean NORMAL_OUT = false;
    public static boolean PRINT_INSUF_BALANCE  = false;
    public static final String OUT_DEFAULT_DATE = "30/01/2019";
    /**
     * Starts as null until some code stores a model here. Readers must check for null before use.
     */
    public static InOutModel IN_OUT_MODEL_PAYMENT;

    /**
     * None of the *_HEX fields from here through VERIFICATION_CODE_HEX has an initializer, so each
     * is null until assigned. Calling a String method on one before then throws
     * NullPointerException.
     */
    public static String REVENUE_FLAG_HEX;

    public static String FORMAT_VERSION_HEX;

    public static String SPK_KEY_VERSION_HEX;

    public static String RFU_HEX;

    public static String SAM_SURF_SN_HEX;

    public static String SERVICE_PROVIDER_HEX;

    public static String EQUP_TYPE_HEX;

    public static String VERIFICATION_CODE_HEX;

    public static boolean CANCEL_REQUEST = false;

    public static String PRINT_BANK_DATA = "";
    public static String cashCardTransaction = "";

    public static String passCardData = "";

    public static String mPasstxnTypeOfPayment = "";

    public static String ENGRAVED_ID_HEX = "";

    public static String ENGRAVED_ID_HEXforInsufficientBankorCASH = "";

    public static String ShiftReport = "1";



    /**
     * Unlike the null HEX fields above, this field starts with a four-character value, so reading
     * it before any assignment never yields null.
     */
    public static String EXPIRY_DATE_HEX = "0000";

    public static final String ENTRY_DETAILS_DIALOG_TEXT = "Entry Details";
    public static final String EXIT_DETAILS_DIALOG_TEXT = "Exit Details";

    public static final String OTP = "OTP";
    public static final String PIN = "PIN";

    /**
     * The day, hour and minute totals are three independent fields, each starting at zero. Nothing
     * here keeps them consistent with one another, so every writer sets each one separately.
     */
    public static long TOTAL_PARKED_TIME_HOURS = 0;
    public static long TOTAL_PARKED_TIME_MINS = 0;
    public static long TOTAL_PARKED_TIME_DAY = 0;

    public static long TOTAL_ELAPSED_DAY = 0;

    public static int SELECTED_DATE_TYPE = 0;


    public static int DEFAULT_KV_VALUE = 3;
    public static boolean PAYMENT_STATUS = false;
    /**
     * Each code is kept as two characters with its leading zero. Replacing one with String.valueOf
     * of an int below ten, such as 2, gives "2" and loses that width.
     */
    public static String TXN_COMPANY_NO = /*CompanyNumber*/"02";
    public static String TXN_STATION_NO = /*StationNumber*/"02";
    public static String TXN_EQUIPMENT_TYPE = "13";
    public static String TXN_EQUIPMENT_NO = /*EquipmentNumber*/"01";
    public static String TXN_LINE_NO = /*LineNumber*/"01";
    public static boolean PAYMENT_FAILED_INSUF_BALANCE = false;
    public static String Shift = "first shift";

    /**
     * A long starting at zero, so it can hold values beyond the int range without overflow.
     */
    public static long AVAILABLE_BALANCE = 0;

    public static boolean isDebitFailedOnCard = false;
    public static String bankCardTxnDATA = "";
    public static String bankCardTransactionType = "";
    public static long cardTxnAmount = 0;
    public static String cardTokenNo = "";
    public static String golbalDescriptionOfCARD = "";

    public static boolean isCallFromButtonCash = false;

    public static String ADVANCEPAYFLAG = "ADVANCEPAYFLAG";
    public static String BARCODEFLAG = "BARCODEFLAG";
    public static String QRCODEFLAG = "QRCODEFLAG";
    public static boolean IN_CARD_STATUS = false;
    public static boolean CMRL_CARD_STATUS = false;
    public static String CMRL_CARD_UID = "";
    public static String CardPhysicalId = "";

    public static String IsNewPlanAvailable = "IsNewPlanAvailable";

    public static String SUBSCRIPTIONSTARTDATE = "Sub_StartDate";
    public static String SUBSCRIPTIONENDDATE = "Sub_EndDate";

    public static String SUBSCRIPTIONENDCODE = "SubscriptionCode";
    /**
     * MONTHLY_PASS_DATA and TravelCard (declared below) have no initializer and start as null,
     * unlike the surrounding string fields, which start as "".
     */
    public static String MONTHLY_PASS_DATA;
    public static String selectedDenominationText ="";
    public static String selectedExitType = "";

    public static String CUSTOM_BUTTON_POSITION = "CustomSprButtonposition";

    public static String CUSTOM_VEHICLE_TYPE_POSITION = "CustomSprVehicleposition";
    public static boolean isLoginManually = false;

    public static int LAST_SELECTED_ROW_ID = 0;

    public static boolean ISCALLFROM_CMRLPASS = false;

    public static final String LINE_ID = "LINE_ID";

    public static String LAST_DB_PAYMENT_METHOD = "";
    public static boolean isHomeFragment = false;
    public static boolean isCallFromSetMonthlyQrDetailsForOut = false;

    /**
     * Initialized from MANUAL_PUSH declared earlier in the class, so it reads "manual" until
     * reassigned, for example to AUTO_PUSH.
     */
    public static String CURRENT_API_PUSH_REQUEST = MANUAL_PUSH;

    public static final String DAY_START_TIME = "DAY_START_TIME";
    public static final String DAY_END_TIME = "DAY_END_TIME";

    public static boolean isTravelCard = false;
    public static boolean isSessionExpire = false;

    public static long WORKING_HRS_START_TIME = 0;
    /**
     * This flag is stored as text with a capital F. equals("false") does not match it, while
     * equalsIgnoreCase and Boolean.parseBoolean both treat it as false.
     */
    public static String Stationwisepass = "False";

    public static String KERALACUSTOMERGSTPRINT = "KeralaCustomerGSTPrint";
    public static final String OperatorGateNo = "OperatorGateNo";
    public static String MaintxtAmount = "0";
    public static boolean isRickshawAutoModeEnabled = false;
    public static int cap = 0;
    /**
     * lastSelVehicleNumber and lastSelectedVehicleNumber are separate fields. Writing one leaves
     * the other unchanged.
     */
    public static String lastSelectedVehicleType = "";
    public static String lastSelVehicleNumber = "";
    public static String lastSelectedVehicleNumber = "";
    public static String lastSelectedTokenNumber = "";
    public static String TravelCard;

    /**
     * Enum constants get ordinals in declaration order: LEFT is 0, CENTER is 1 and RIGHT is 2.
     * Reordering them changes ordinal() and compareTo results for any code that relies on those.
     */
    public enum textAlign
    {
        LEFT, CENTER, RIGHT
    }

    /**
     * Here LARGE is ordinal 0 and SMALL is ordinal 2, so ordinal order runs from largest to
     * smallest.
     */
    public enum fontEnum
    {
        LARGE, MEDIUM, SMALL
    }

    /**
     * Provides three fixed choices. Switch statements over this enum need a case for each constant
     * to cover every choice.
     */
    public enum DatePickerEnum {
        CURRENT_DATE, START_DATE, END_DATE
    }


    /**
     * These are plain static strings, so the values stay in memory for as long as the class is
     * loaded and nothing reassigns them.
     */
    public static String SELECTED_USERNAME = "";
    public static String SELECTED_PASS = "";
    public static String RANDOM_KEY = "";
    public static String LAST_SELECTED_RANDOM_KEY = "";

    public static String LAST_SELECTED_PAYMENT_TYPE = "";
    /**
     * Not final, unlike LINE_ID and the other fixed names, so the key text itself can be changed
     * at run time.
     */
    public static String SEARCH_BY = "SEARCH_BY";
}
