/*
 * Holds the endpoint templates as string constants; callers put the server in place of the
 * placeholder, then add any query text.
 */
package com.ralretor.cmrlparking.util;

/**
 * The backend's endpoints. "(HOST)" is replaced with the server chosen at login (the "IP"
 * preference) before each call.
 */
public class CMRL_URL {
    /**
     * These compile-time constants are inlined into callers, so changing a value means rebuilding
     * those callers too.
     */
    public static final String TRANSACTIONSUMMARY = "https://(HOST)/api/v1/TransactionSummary";
    public static final String OFFLINE_SHIFT_SUMMARY = "https://(HOST)/api/v1/OfflineShiftSummary";
    public static final String OFFLINE_SHIFT_SUMMARY1 = "https://(HOST)/api/v1/OfflineShiftSummaryReport";
    public static final String GET_OUT_RECEIPT = "https://(HOST)/api/v1/getOutReceipt";
    /**
     * Ends in "?", so the caller appends the query parameters directly.
     */
    public static final String SHIFT_WISE_URL = "https://(HOST)/api/v1/Device_GetShiftwiseDetailsAPI?";
    /**
     * Ends in "SerialNo=", so the caller appends the serial number as its value.
     */
    public static final String GET_PLAN_UPDATED = "https://(HOST)/api/v1/Device_PlanUpdated?SerialNo=";
    public static final String GET_TRANSACTION_HISTORY = "https://(HOST)/api/v1/getTransactionHistory";
    public static final String GET_SETTINGS_DETAIL = "https://(HOST)/api/v1/getSettingsDetail";
    public static final String ADD_UPDATE_SETTINGS_DETAIL = "https://(HOST)/api/v1/AddUpdateSettingsDetail";
    public static final String GET_MONTHLY_PASS_REPORT = "https://(HOST)/api/v1/getMonthlyPassReport";
    public static final String GET_PASS_PLAN = "https://(HOST)/api/v1/getPassPlan";
    public static final String GET_PASS_VEHICLE_TYPE = "https://(HOST)/api/v1/getPassVehicleType";
    /** POST {"parkingReciept":[...]} as DataBaseHandler.getOfflineReceiptData builds it. */
    public static final String UPLOAD_OFFLINE_RECEIPTS = "https://(HOST)/api/v1/UploadOfflineReceipts";
    public static final String ISSUE_PASS = "https://(HOST)/api/v1/IssuePass";
    public static final String EDIT_PASS = "https://(HOST)/api/v1/UpdatePassDetails";
    public static final String RENEW_PASS = "https://(HOST)/api/v1/RenewPass";
}
