/*
 * Shows a parking shift or summary report for today or for a picked date range, and prints it on
 * whichever receipt printer is present. A query starts from onCreateView, from the current-date
 * radio button or from updateLabel; each of these calls callShiftReportApi, which sends the body
 * built by getRequestString and passes the reply to ShiftAPIApiListner, which hands the data to
 * setReportListData. setReportListData fills the table and totals and wires btnPrint, which picks
 * a printer and calls printShiftReport, either directly or through PrintThread. The static
 * GlobalConstant.SELECTED_DATE_TYPE, set by the click handlers, steers the picker label, the
 * request dates and the printed header. The SINGLE_RECEIPT_MODE preference chooses between
 * three-column and five-column output.
 */
package com.ralretor.cmrlparking.fragments;

import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormerix.aidl.OnPrinterListener;
import com.tormerix.log.LogUtil;
import com.tormerix.models.TextPrintLine;
import com.tormerix.services.ServiceManager;
import com.google.gson.Gson;
import com.ralretor.cmrlparking.AclasPrinter;
import com.ralretor.cmrlparking.AclasPrinter3066;
import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity;
import com.ralretor.cmrlparking.adapters.ShiftReportAdapter;
import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.interfaces.IPrinter;
import com.ralretor.cmrlparking.interfaces.OnGetResponse;
import com.ralretor.cmrlparking.objects.shiftReports.ShiftReportMainObject;
import com.ralretor.cmrlparking.objects.shiftReports.ShiftReportObj;
import com.ralretor.cmrlparking.objects.shiftReports.VehicleReport;
import com.ralretor.cmrlparking.util.AESEncryptionUtil;
import com.ralretor.cmrlparking.util.CMRL_URL;
import com.ralretor.cmrlparking.util.GlobalConstant;
import com.ralretor.cmrlparking.util.Log;
import com.ralretor.cmrlparking.util.PrefsManager;
import com.ralretor.cmrlparking.util.Util;
import com.qs.helper.printer.PrintService;
import com.selderix.sdk.print.PrinterProviderImpl;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import wangpos.sdk4.libbasebinder.Printer;

/**
 * Fragment that acts as its own click listener for the radio buttons and date buttons. It keeps
 * view references, the last query's rows, and several printer handles that are created in
 * onCreateView or on the print click and reused by printShiftReport.
 */
public class ShiftReportFragment extends Fragment implements View.OnClickListener {

    /**
     * Used as the log tag when the raw API response is written out in ShiftAPIApiListner.
     */
    private static final String LOG_DATA = "Response: ";
    private View rootView;
    private RadioGroup radioGroupSettingId;
    private RadioButton radioButtonCurrentDate;
    private RadioButton radioButtonDateWise;
    private LinearLayout currentDateLayout, len_header;
    private LinearLayout rangeDateLayout;
    private Button btnCurrentDate, btnStartDate, btnEndDate;
    private TextView currentDateTextView, startDateTextView, endDateTextView;
    /**
     * Shared by the start-date and end-date pickers. Each pick overwrites its year, month and day,
     * so the next dialog opens on the last chosen date. The time of day set when initViews created
     * it is kept.
     */
    private Calendar dateCalendar;
    private RecyclerView reportList;
    private ShiftReportAdapter shiftAdapter;
    private TextView sum_in, sum_out, sum_rem, sum_total;
    private TextView current_date, total_vehicle_out;
    private TextView parking_area;
    private TextView textViewTotalVehicle, textViewRemVehicle;
    private TextView generalCashTextView, generalBankCardTextView, generalCMRLCARDTextView;
    private TextView passCashTextView, passBankCardTextView, passCMRLCARDTextView, totalPrintReciept, totalAmountCollected;
    private Button btnNewSelectDate;
    private Button btnPrint;
    private CardView cardView;
    /**
     * Backing list for ShiftReportAdapter. setReportListData clears and refills it in place, and
     * the adapter is given this same list object.
     */
    private List<VehicleReport> reports = new ArrayList<>();
    /**
     * Recreated on every online query so that getTotalRecordCount reads the current number of
     * locally stored records before the server is asked.
     */
    private DataBaseHandler dataBaseHandler;
    /**
     * Number of locally stored records. The report is only requested when this is 0, so the server
     * totals are not taken while local data is still pending.
     */
    private int totalRecordCount;
    private boolean isStartDateClicked = false;
    private boolean isEndDateClicked = false;
    private boolean isCallFromRadioButtonCurrentDate = false;
    private TextView tvTinHeading;
    private TextView tvTrcpHeading;
    private TextView tvTotalOutReceipts;
    private LinearLayout llTotalReceipts;
    private LinearLayout llTotalInReceipts;
    private LinearLayout llTotalReceiptPrinted;

    LinearLayout card_view_sum;

    /**
     * Cached copy of the SINGLE_RECEIPT_MODE preference, refreshed by hideUiForSingleReceipt.
     * printShiftReport reads it to decide whether the in, remaining and printed-receipt figures
     * are printed.
     */
    boolean singleReceipt = false;
    /**
     * Status returned by PrinterProviderImpl.getStatus on the last print click. It starts at 1, so
     * the "i9100" path stays closed until a getStatus call has returned 0.
     */
    int selderixPrinterstatus = 1;
    /**
     * Obtained on each print click through PrinterProviderImpl.getInstance and initPrint. The
     * "i9100" and "SELDERIX" branches of printShiftReport add text to it and then call startPrint
     * and close.
     */
    private PrinterProviderImpl mPrintManager = null;

    private String device = "";
    /**
     * Built on a background thread in onCreateView, so it stays null until that thread finishes.
     * While it is null, the print click skips the PrintThread path and tries the other printers.
     */
    private Printer mPrinter;
    /**
     * Loop flag for PrintThread. The print click sets it to false before starting the thread, so
     * each click renders and feeds one copy.
     */
    private boolean bloop = false;
    /**
     * True while a PrintThread is running. A second click during that time falls through to the
     * Bluetooth, PrinterProviderImpl and ServiceManager checks instead of starting a second thread
     * on mPrinter.
     */
    private boolean bthreadrunning = false;

    private boolean bFlagPrinterOpen = false;

    /**
     * ESC/POS sink for the "Aclas" branch of printShiftReport. createAclasDevices picks its
     * implementation from the device model.
     */
    private IPrinter devPrn = null;
    private int iPtnType = 0;
    private int iLineWidth = 576;

    /**
     * Builds the view and starts a current-date query at once. The query runs only when the device
     * is online and no records are stored locally.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shift_reports, container, false);
        initViews();
        // Both date layouts start hidden, so only the radio buttons and, after a reply, the report
        // cards are visible.
        currentDateLayout.setVisibility(View.GONE);
        rangeDateLayout.setVisibility(View.GONE);
        // 0 selects today's date in getRequestString and in the printed header. It is reset here
        // so a range chosen in an earlier visit is not reused.
        GlobalConstant.SELECTED_DATE_TYPE = 0;
        // With no connection, only a toast is shown. Nothing is fetched and the report cards stay
        // hidden.
        if (Util.isConnected(getActivity())) {
            dataBaseHandler = new DataBaseHandler(getActivity());
            // A non-zero count blocks the request and shows an error asking for the stored
            // invoices to be sent first.
            totalRecordCount = dataBaseHandler.getTotalRecordCount();
            if (totalRecordCount == 0) {
                callShiftReportApi();
            } else {
                Util.showError(getActivity(), getString(R.string.message), "Found Offline invoices please push it before taking Report.");
            }
        } else Toast.makeText(getActivity(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();

        // The printer objects are set up after the first request is queued. The request is
        // asynchronous, so the reply cannot arrive before this method returns.
        createAclasDevices();
        // The Printer constructor runs off the main thread. Until it completes, mPrinter is null
        // and the print button uses another printer.
        new Thread(){
            @Override  
            public void run() {
                mPrinter = new Printer(getActivity());
            }
        }.start();

        return rootView;
    }

    /**
     * Chooses the Aclas printer implementation once per view creation. The choice depends only on
     * Build.MODEL.
     */
    private void createAclasDevices() {
        if (CheckDevice3066())devPrn = new AclasPrinter3066(this.getActivity());
        else devPrn = new AclasPrinter(this.getActivity());
    }

    /**
     * Substring match on the model name: a model string such as "XY-3066B" also counts as a 3066
     * device.
     */
    private boolean CheckDevice3066() {
        return Build.MODEL.contains("3066");
    }

    /**
     * Looks up every view used later, registers this fragment as the click listener for the radio
     * buttons and the date buttons, and applies the single-receipt layout. It must run before any
     * other method touches these fields.
     */
    private void initViews() {
        totalAmountCollected = rootView.findViewById(R.id.totalAmountCollected);
        totalPrintReciept = rootView.findViewById(R.id.totalPrintReciept);
        radioGroupSettingId = rootView.findViewById(R.id.radioGroup_setting_id);
        radioButtonCurrentDate = rootView.findViewById(R.id.radio_button_current_date);
        radioButtonDateWise = rootView.findViewById(R.id.radio_button_date_wise);
        currentDateLayout = rootView.findViewById(R.id.current_date_layout);
        len_header = rootView.findViewById(R.id.len_header);
        btnCurrentDate = rootView.findViewById(R.id.btn_current_date);
        currentDateTextView = rootView.findViewById(R.id.current_date_text_view);
        rangeDateLayout = rootView.findViewById(R.id.range_date_layout);
        btnStartDate = rootView.findViewById(R.id.btn_start_date);
        btnEndDate = rootView.findViewById(R.id.btn_end_date);
        startDateTextView = rootView.findViewById(R.id.start_date_text_view);
        endDateTextView = rootView.findViewById(R.id.end_date_text_view);
        sum_in = rootView.findViewById(R.id.sum_in);
        sum_out = rootView.findViewById(R.id.sum_out);
        sum_rem = rootView.findViewById(R.id.sum_rem);
        sum_total = rootView.findViewById(R.id.sum_total);
        current_date = rootView.findViewById(R.id.current_date);
        total_vehicle_out = rootView.findViewById(R.id.total_vehicle_out);
        parking_area = rootView.findViewById(R.id.parking_area);

        radioButtonCurrentDate.setOnClickListener(this);
        radioButtonDateWise.setOnClickListener(this);
        btnCurrentDate.setOnClickListener(this);
        btnStartDate.setOnClickListener(this);
        btnEndDate.setOnClickListener(this);
        // One Calendar instance is created per view and reused by every date picker dialog, see
        // dateCalendar.
        dateCalendar = Calendar.getInstance();
        currentDateLayout.setVisibility(View.GONE);
        rangeDateLayout.setVisibility(View.GONE);
        reportList = rootView.findViewById(R.id.rec_report_list);
        // The list keeps the same size while rows change, so setHasFixedSize lets RecyclerView
        // skip relayout of the list itself.
        reportList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reportList.setLayoutManager(linearLayoutManager);
        textViewTotalVehicle = rootView.findViewById(R.id.total_vehicle);
        textViewRemVehicle = rootView.findViewById(R.id.remg_vehicle);
        generalCashTextView = rootView.findViewById(R.id.generalCashTextView);
        generalBankCardTextView = rootView.findViewById(R.id.generalBankCardTextView);
        generalCMRLCARDTextView = rootView.findViewById(R.id.generalCMRLCARDTextView);
        passCashTextView = rootView.findViewById(R.id.passCashTextView);
        passCMRLCARDTextView = rootView.findViewById(R.id.passCMRLCARDTextView);
        passBankCardTextView = rootView.findViewById(R.id.passBankCardTextView);
        btnPrint = rootView.findViewById(R.id.btn_print);
        cardView = rootView.findViewById(R.id.card_view);
        card_view_sum = rootView.findViewById(R.id.card_view_sum);

        llTotalReceiptPrinted = rootView.findViewById(R.id.ll_total_receipt_printed);
        llTotalReceipts = rootView.findViewById(R.id.ll_total_receipts);
        llTotalInReceipts = rootView.findViewById(R.id.ll_total_in_receipts);

        tvTotalOutReceipts = rootView.findViewById(R.id.tv_total_out_receipts);
        tvTrcpHeading = rootView.findViewById(R.id.tv_trcp_heading);
        tvTinHeading = rootView.findViewById(R.id.tv_tin_heading);

        // The radio button label uses yyyy-MM-dd, while the request and the printouts use
        // dd-MM-yyyy. Changing this pattern only affects the label.
        String currentDateFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(currentDateFormat);
        String formattedDate = sdf.format(new Date());
        radioButtonCurrentDate.setText(formattedDate);
        // The report cards stay hidden until setReportListData receives a non-empty reply.
        cardView.setVisibility(View.GONE);
        card_view_sum.setVisibility(View.GONE);
        // Applies the single-receipt layout once here. onResume applies it again in case the
        // preference changed while the fragment was off screen.
        hideUiForSingleReceipt();
    }

    /**
     * Switches the summary layout between two modes according to the SINGLE_RECEIPT_MODE
     * preference, and stores the flag in singleReceipt for printShiftReport.
     */
    public void hideUiForSingleReceipt(){
        singleReceipt= PrefsManager.getBooleanPref("SINGLE_RECEIPT_MODE");

        // Single-receipt mode shows only the out count and the amount. The printed-receipt, total
        // and in rows and the in and remaining columns are hidden.
        if (singleReceipt) {
            llTotalReceiptPrinted.setVisibility(View.GONE);
            llTotalReceipts.setVisibility(View.GONE);
            llTotalInReceipts.setVisibility(View.GONE);

            tvTotalOutReceipts.setText("Total receipts");
            tvTrcpHeading.setVisibility(View.GONE);
            tvTinHeading.setVisibility(View.GONE);
            sum_in.setVisibility(View.GONE);
            sum_rem.setVisibility(View.GONE);
        }else {
            llTotalReceiptPrinted.setVisibility(View.VISIBLE);
            llTotalReceipts.setVisibility(View.VISIBLE);
            llTotalInReceipts.setVisibility(View.VISIBLE);


            tvTotalOutReceipts.setText("Total Out receipts");
            tvTrcpHeading.setVisibility(View.VISIBLE);
            tvTinHeading.setVisibility(View.VISIBLE);
            sum_in.setVisibility(View.VISIBLE);
            sum_rem.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Dispatches by view identity. Each branch sets SELECTED_DATE_TYPE before anything reads it,
     * so later requests and printouts use the mode chosen by the last click.
     */
    @Override
    public void onClick(View v) {
        // Repeats the startup query: it resets to today's date, and the connectivity check and
        // stored-record check apply again.
        if (v == radioButtonCurrentDate) {
            currentDateLayout.setVisibility(View.GONE);
            rangeDateLayout.setVisibility(View.GONE);
            GlobalConstant.SELECTED_DATE_TYPE = 0;
            if (Util.isConnected(getActivity())) {
                dataBaseHandler = new DataBaseHandler(getActivity());
                totalRecordCount = dataBaseHandler.getTotalRecordCount();
                if (totalRecordCount == 0) {
                    callShiftReportApi();
                } else {
                    Util.showError(getActivity(), getString(R.string.message), "Found Offline invoices please push it before taking Report.");
                }
            } else Toast.makeText(getActivity(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        } else if (v == radioButtonDateWise) {
            // Date-wise mode only shows the start and end buttons. No request is sent until an end
            // date is picked in updateLabel.
            currentDateLayout.setVisibility(View.GONE);
            rangeDateLayout.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.GONE);
            card_view_sum.setVisibility(View.GONE);
        } else if (v == btnCurrentDate) {
            // Only switches the mode back to today's date. It does not open a picker or send a
            // request.
            GlobalConstant.SELECTED_DATE_TYPE = 0;
        } else if (v == btnStartDate) {
            // Hides the old results so a report for a different range is not left on screen while
            // a new date is picked.
            cardView.setVisibility(View.GONE);
            card_view_sum.setVisibility(View.GONE);
            GlobalConstant.SELECTED_DATE_TYPE = 1;
            openDatePickerDialog();
            // Set after show() returns. The dialog is asynchronous, so the flag is already true
            // before the user picks a date.
            isStartDateClicked = true;
        } else if (v == btnEndDate) {
            cardView.setVisibility(View.GONE);
            card_view_sum.setVisibility(View.GONE);
            // 2 makes updateLabel write the end button label and then request the report for the
            // range.
            GlobalConstant.SELECTED_DATE_TYPE = 2;
            openDatePickerDialog();
            isEndDateClicked = true;
        }
    }

    /**
     * Compares the dd-MM-yyyy labels of the start and end buttons through isDateAfter.
     */
    private boolean validatesField() {
        return isDateAfter(btnStartDate.getText().toString(), btnEndDate.getText().toString());
    }

    /**
     * Returns true when endDate is the same day as startDate or later. Both strings must match
     * dd-MM-yyyy.
     */
    public static boolean isDateAfter(String startDate, String endDate) {
        try {
            String myFormatString = "dd-MM-yyyy";
            SimpleDateFormat df = new SimpleDateFormat(myFormatString);
            // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls over
            // into the next month instead of failing.
            Date date1 = df.parse(endDate);
            Date startingDate = df.parse(startDate);
            // Equal strings parse to equal Dates, so a single-day range counts as valid.
            return (date1.after(startingDate) || date1.equals(startingDate));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Re-reads the single-receipt preference on each return to the screen, and tells an existing
     * adapter to re-read it so the rows match the summary cards.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideUiForSingleReceipt();
        if (shiftAdapter != null){
            shiftAdapter.updateSingleReceiptMode();
        }

    }

    /**
     * Opens a date picker seeded from dateCalendar. When a date is picked, the listener passes it
     * to updateLabel, which uses SELECTED_DATE_TYPE to decide which label gets it.
     */
    private void openDatePickerDialog() {
        DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The shared calendar is updated before validation, so a rejected future date is
                // still kept and becomes the dialog's start date next time.
                dateCalendar.set(Calendar.YEAR, year);
                dateCalendar.set(Calendar.MONTH, month);
                dateCalendar.set(Calendar.DAY_OF_MONTH, day);
                // Check if the selected date is on or before today
                Calendar today = Calendar.getInstance();
                // dateCalendar keeps the time of day from when it was created, which is earlier
                // than now. Picking today therefore passes this check through before(today).
                if (dateCalendar.before(today) || dateCalendar.equals(today)) {
                    updateLabel();
                } else {
                    // Show message: Date must be on or before today
                    Toast.makeText(getActivity(),
                            "Please select a date on or before today.", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The dialog starts on the last chosen date, or on today for the first pick.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), ondate, dateCalendar.get(Calendar.YEAR),
                dateCalendar.get(Calendar.MONTH), dateCalendar.get(Calendar.DAY_OF_MONTH));
        // Blocks future days in the picker itself. The check in the listener also rejects a future
        // date if one gets through.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Writes the chosen date to the label for the current SELECTED_DATE_TYPE. Mode 3 and the
     * end-date mode also start a report request, while modes 0 and 1 only update a label.
     */
    private void updateLabel() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        // Locale.US keeps the digits in ASCII, because getRequestString sends these label texts to
        // the server as the range.
        String dateString = sdf.format(dateCalendar.getTime());

        Log.d("UpdateLabel", "updateLabel() called");
        Log.d("UpdateLabel", "Selected Date Type: " + GlobalConstant.SELECTED_DATE_TYPE);
        Log.d("UpdateLabel", "Formatted Date: " + dateString);

        // Mode 3 writes the current-date label and queries at once. None of the click handlers
        // shown here sets 3.
        if (GlobalConstant.SELECTED_DATE_TYPE == 3) {
            currentDateTextView.setText(dateString);
            Log.d("UpdateLabel", "Set currentDateTextView text: " + dateString);
            Log.d("UpdateLabel", "Calling callShiftReportApi() for SELECTED_DATE_TYPE = 3");
            callShiftReportApi();
        } else if (GlobalConstant.SELECTED_DATE_TYPE == 0) {
            // Only the label is updated. getRequestString uses the device clock for mode 0, not
            // this label.
            currentDateTextView.setText(dateString);
            Log.d("UpdateLabel", "Set currentDateTextView text: " + dateString + " for SELECTED_DATE_TYPE = 0");
        } else if (GlobalConstant.SELECTED_DATE_TYPE == 1) {
            // Choosing a start date does not send a request. The query waits until an end date has
            // been picked.
            btnStartDate.setText(dateString);
            Log.d("UpdateLabel", "Set btnStartDate text: " + dateString + " for SELECTED_DATE_TYPE = 1");
        } else {
            // Any mode other than 0, 1 and 3 lands here, so the end button label is set and the
            // range query runs with whatever the start button shows.
            btnEndDate.setText(dateString);
            Log.d("UpdateLabel", "Set btnEndDate text: " + dateString + " for SELECTED_DATE_TYPE = other");
            Log.d("UpdateLabel", "Calling callShiftReportApi() for end date");
            callShiftReportApi();
        }

        Log.d("UpdateLabel", "updateLabel() completed successfully");
    }

    /**
     * Builds the JSON body of the report request from stored preferences, SELECTED_DATE_TYPE and
     * the date button labels.
     */
    private JSONObject getRequestString() {
        JSONObject jsonObject = new JSONObject();
        try {
            // getIntPref values are turned into decimal strings before encryption. For example,
            // area 12 is encrypted as the text "12".
            String Areaid = String.valueOf(PrefsManager.getIntPref("PARKING_AREA_ID"));
            String Zoneid = String.valueOf(PrefsManager.getIntPref("PARKING_ZONE_ID"));
            String AreaidEncrypt = AESEncryptionUtil.encrypt(Areaid);
            String ZoneidEncrypt = AESEncryptionUtil.encrypt(Zoneid);
            // The ciphertext is URL-encoded with UTF-8 so characters such as + and / in it survive
            // being sent to the server.
            String AreaidEncrypt1 = URLEncoder.encode(AreaidEncrypt, "UTF-8");
            String ZoneidEncrypt1 = URLEncoder.encode(ZoneidEncrypt, "UTF-8");
            jsonObject.put("ParkingAreaID", AreaidEncrypt1);
            jsonObject.put("ParkingZoneID", ZoneidEncrypt1);
            jsonObject.put("Source", "device");
            // OperatorId is always sent as the string "0".
            jsonObject.put("OperatorId", "0");

            // Mode 0 sends today as both FromDate and ToDate, formatted dd-MM-yyyy from the device
            // clock.
            if (GlobalConstant.SELECTED_DATE_TYPE == 0) {
                Calendar currenttime = Calendar.getInstance();
                Date crentDateTiem = currenttime.getTime();
                String currentDateFormat = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(currentDateFormat);
                String formattedDate = sdf.format(crentDateTiem);
                // ReportType is added only in shift mode, with the value of the ShiftReport
                // preference. The dates written here are written again just below with the same
                // values.
                if (NavigationActivity.callFromShiftRadioButtons) {
                    jsonObject.put("FromDate", formattedDate);
                    jsonObject.put("ToDate", formattedDate);
                    jsonObject.put("ReportType", PrefsManager.getStringPref(GlobalConstant.ShiftReport));
                }
                jsonObject.put("FromDate", formattedDate);
                jsonObject.put("ToDate", formattedDate);
            } else {
                // Range modes send the button labels as they are. A label that was never picked is
                // sent as whatever text the button shows.
                jsonObject.put("FromDate", btnStartDate.getText().toString());
                jsonObject.put("ToDate", btnEndDate.getText().toString());
                // In shift mode, ReportType is added. Putting the same FromDate and ToDate again
                // replaces them with identical values.
                if (NavigationActivity.callFromShiftRadioButtons) {
                    jsonObject.put("FromDate", btnStartDate.getText().toString());
                    jsonObject.put("ToDate", btnEndDate.getText().toString());
                    jsonObject.put("ReportType", PrefsManager.getStringPref(GlobalConstant.ShiftReport));
                }
            }
        } catch (Exception e) {
            // On failure, such as an encryption error, the object is still returned with the
            // fields put before the exception, so the request can go out without some of them.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Picks the endpoint from the toolbar title. "Shift Reports" uses OFFLINE_SHIFT_SUMMARY1,
     * "Summary Reports" uses OFFLINE_SHIFT_SUMMARY, and the comparison ignores case.
     */
    private void callShiftReportApi() {
        // For any other title, nothing is sent and no progress dialog is shown.
        if (NavigationActivity.mToolbarTextView.getText().toString().equalsIgnoreCase("Shift Reports")) {
            Util.showProgressDialog(getActivity(), true);
            // "(HOST)" in the URL template is replaced by the IP preference. The reply arrives on
            // a new ShiftAPIApiListner, which hides the progress dialog shown on the line above.
            Util.callAPIRequest(getActivity(), 1, CMRL_URL.OFFLINE_SHIFT_SUMMARY1.replace("(HOST)", PrefsManager.getStringPref("IP")), null, Util.getTokenHeaders(), getRequestString().toString(), "application/json", 2, 1, new ShiftAPIApiListner(this));
        }else if (NavigationActivity.mToolbarTextView.getText().toString().equalsIgnoreCase("Summary Reports")){
                    Util.showProgressDialog(getActivity(), true);
                    Util.callAPIRequest(getActivity(), 1, CMRL_URL.OFFLINE_SHIFT_SUMMARY.replace("(HOST)", PrefsManager.getStringPref("IP")), null, Util.getTokenHeaders(), getRequestString().toString(), "application/json", 2, 1, new ShiftAPIApiListner(this));
        }
    }

    /**
     * Handles the report reply. A status of 0 with data fills the screen, a status of 0 without
     * data clears it, and a failed call shows an error dialog. The fragment is kept in a field so
     * clearAllValues can be called on it.
     */
    private class ShiftAPIApiListner implements OnGetResponse {
        private final ShiftReportFragment fragment;

        public ShiftAPIApiListner(ShiftReportFragment shiftReportFragment) {
            fragment = shiftReportFragment;
        }

        @Override
        public void onGetResponse(String response, boolean isRspSuccess) throws JSONException {
            Util.showProgressDialog(getActivity(), false);
            Log.e(LOG_DATA, response);
            try {
                if (isRspSuccess) {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply whose status is not 0 is ignored: the dialog closes and the screen
                    // keeps its previous contents.
                    if (jsonObject.getInt("status") == 0) {
                        // Parses the same text a second time with Gson into typed objects. The
                        // JSONObject above is only used to read the status.
                        ShiftReportObj shiftObj = new Gson().fromJson(response, ShiftReportObj.class);
                        // Both size checks test the same thing. A null data list throws, and the
                        // outer catch swallows it, leaving the screen unchanged.
                        if (shiftObj != null && shiftObj.getStatus() == 0 && shiftObj.getData().size() > 0 && !shiftObj.getData().isEmpty()) {
                            setReportListData(shiftObj.getData());
                        } else {
                            // No rows for the query: the cards and the print button are hidden and
                            // the totals cleared, so earlier figures are not printed for the new
                            // range.
                            cardView.setVisibility(View.GONE);
                            card_view_sum.setVisibility(View.GONE);
                            btnPrint.setVisibility(View.GONE);
                            fragment.clearAllValues();
                            Toast.makeText(getActivity(), "Reports not avaialble", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A failure text containing AuthFailureError is parsed as JSON. The
                    // session-expired dialog appears only when that JSON has a "message" key.
                    if (response.contains("AuthFailureError")) {
                        if (!response.equalsIgnoreCase("")) {
                            // If the failure text is not valid JSON, the constructor throws and
                            // the catch below swallows it, so no dialog is shown.
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("message"))
                                Util.showError(getActivity(), "Error", "Session Expired..Re-login again");
                        }
                    } else {
                        // Any other failed call shows the generic api_error message.
                        Util.showError(getActivity(), "Error", getString(R.string.api_error));
                    }
                }
            } catch (Exception e) {
                // All exceptions in this handler stop here, leaving the UI as it was after the
                // progress dialog closed.
                e.getMessage();
            }
        }
    }

    /**
     * Blanks the receipt, vehicle and amount totals and empties the adapter after a reply with no
     * data. The per-payment amount TextViews and sum_in, sum_out, sum_rem and sum_total are not
     * cleared here.
     */
    private void clearAllValues() {
        Log.d("ClearAllValues", "Clearing all displayed values and resetting adapter data.");
        totalPrintReciept.setText("");
        textViewTotalVehicle.setText("");
        textViewRemVehicle.setText("");
        total_vehicle_out.setText("");
        totalAmountCollected.setText("");
        // The adapter is null until a reply with at least one positive vehicle count has arrived.
        if (shiftAdapter != null) {
            shiftAdapter.clearData();
            Log.d("ClearAllValues", "Adapter data cleared successfully.");
        } else {
            Log.d("ClearAllValues", "Adapter is null, unable to clear data.");
        }
    }

    /**
     * Starts an activity of a separate print app by explicit component name. The report is passed
     * as a JSON string extra, along with this app's package and navigation activity names.
     */
    private void sendToPrintApp(Context context, JSONObject printData) {
        Intent intent = new Intent("android.intent.action.MAIN");
        // startActivity throws ActivityNotFoundException if the com.pos.sdk component is not
        // installed on the device.
        intent.setComponent(new ComponentName("com.pos.sdk", "com.pos.sdk.PrintActivity"));
        intent.putExtra("package", NavigationActivity.PACKAGE_NAME);
        intent.putExtra("utility_name", "print");
        intent.putExtra("print_data", printData.toString());
        intent.putExtra("activity_path", "com.ralretor.cmrlparking.activity.navigation.NavigationActivity");
        intent.putExtra("activity", "com.ralretor.cmrlparking.activity.navigation.NavigationActivity");
        // Launch flags are given as a single combined integer constant.
        intent.addFlags(344031232);
        context.startActivity(intent);
    }

    /**
     * In shift mode, this hides the date-mode radio group and shows btnNewSelectDate in its place.
     * Outside shift mode it does nothing.
     */
    public void selectShiftUI() {
        if (NavigationActivity.callFromShiftRadioButtons) {
            radioGroupSettingId.setVisibility(View.GONE);
            btnNewSelectDate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the table and totals from the first element of list only. Only vehicle types with a
     * count above 0 become rows. reports is cleared first, so only rows from this query are
     * shown. Any exception, such as an empty list or null counts, is swallowed and
     * leaves the views as they were.
     */
    private void setReportListData(List<ShiftReportMainObject> list) {
        try {
            // Clearing the shared list and notifying the current adapter first means that a reply
            // with no positive counts shows an empty table, not the previous query's rows.
            reports.clear();
            if (shiftAdapter != null) {
                shiftAdapter.notifyDataSetChanged();
            }
            // Only the first element of the reply is read. Rows with a vehicle count of 0 are left
            // out of the table.
            for (int i = 0; i < list.get(0).getVehicleReport().size(); i++) {
                if (list.get(0).getVehicleReport().get(i).getVehicleCount() > 0) {
                    reports.add(list.get(0).getVehicleReport().get(i));
                    // Each kept row builds a new adapter over the same list. The one set last
                    // shows every kept row, so the table ends up the same as with a single
                    // adapter.
                    shiftAdapter = new ShiftReportAdapter(getActivity(), reports);
                    reportList.setAdapter(shiftAdapter);
                }
            }

            int passCount = list.get(0).getTotalPassGeneratedCount();
            for (int j = 0; j < list.get(0).getVehicleReport().size(); j++) {
                int tokenCount = list.get(0).getVehicleReport().get(j).getVehicleCountPass();
            }

            // list.get(0) has already succeeded above, so the list is non-empty whenever this
            // check is reached.
            if (list.size() > 0) {
                cardView.setVisibility(View.VISIBLE);
                card_view_sum.setVisibility(View.VISIBLE);
                len_header.setVisibility(View.VISIBLE);
                btnPrint.setVisibility(View.VISIBLE);
                // Range modes label the card with the two button texts. Any other mode shows
                // today's date from the device clock, matching what getRequestString sent.
                if (GlobalConstant.SELECTED_DATE_TYPE == 1 || GlobalConstant.SELECTED_DATE_TYPE == 2) {
                    current_date.setText("FROM " + btnStartDate.getText().toString() + " TO " + btnEndDate.getText().toString());
                } else {
                    String currentDateFormat = "dd-MM-yyyy";
                    SimpleDateFormat sdf = new SimpleDateFormat(currentDateFormat);
                    String formattedDate = sdf.format(Calendar.getInstance().getTime());
                    current_date.setText("CURRENT DATE - " + formattedDate);
                }

                // The area name comes from the stored preference, while printShiftReport prints
                // the area name from the reply.
                parking_area.setText("" + PrefsManager.getStringPref("PARKING_AREA_NAME"));
                textViewTotalVehicle.setText("" + list.get(0).getTotalVehicleCount());
                // Out equals total minus remaining. For example, 50 vehicles in total with 12
                // still remaining shows 38 out.
                total_vehicle_out.setText("" + (list.get(0).getTotalVehicleCount() - list.get(0).getTotalVehicleCountRemain()));
                textViewRemVehicle.setText("" + list.get(0).getTotalVehicleCountRemain());
                sum_in.setText(String.valueOf(list.get(0).getTotalVehicleCount()));
                sum_out.setText(String.valueOf(list.get(0).getTotalVehicleCount() - list.get(0).getTotalVehicleCountRemain()));
                sum_rem.setText(String.valueOf(list.get(0).getTotalVehicleCountRemain()));
                sum_total.setText(String.valueOf(list.get(0).getTotalVehicleAmount()));
                totalAmountCollected.setText(String.valueOf(list.get(0).getTotalVehicleAmount()));

                // In and out totals; their sum is shown as the printed receipt count
                int sumInValue = list.get(0).getTotalVehicleCount(); // Total vehicles in
                Log.d("PrintSummary", "sumInValue (TotalVehicleCount): " + sumInValue);

                int sumOutValue = list.get(0).getTotalVehicleCount() - list.get(0).getTotalVehicleCountRemain(); // Total vehicles out
                Log.d("PrintSummary", "sumOutValue (TotalVehicleCount - TotalVehicleCountRemain): " + sumOutValue);

                // With the numbers above, 50 in plus 38 out gives 88, which is shown as the
                // receipts printed and later copied into the printout from totalPrintReciept.
                int totalSum = sumInValue + sumOutValue;
                Log.d("PrintSummary", "totalSum (sumInValue + sumOutValue): " + totalSum);

                // Update the TextViews to display the sums
                sum_in.setText(String.valueOf(sumInValue)); // Display sumInValue in sum_in TextView
                Log.d("PrintSummary", "sum_in TextView updated: " + sumInValue);

                sum_out.setText(String.valueOf(sumOutValue)); // Display sumOutValue in sum_out TextView
                Log.d("PrintSummary", "sum_out TextView updated: " + sumOutValue);

                totalPrintReciept.setText(String.valueOf(totalSum)); // Display totalSum in totalPrintReciept TextView
                Log.d("PrintSummary", "totalPrintReciept TextView updated: " + totalSum);

                // Payment totals are shown in two groups, general parking and passes. Each group
                // has cash, CMRL card and bank card amounts taken directly from the reply.
                generalCashTextView.setText(String.valueOf(list.get(0).getTotalCashAmt()));
                generalCMRLCARDTextView.setText(String.valueOf(list.get(0).getTotalCCardAmt()));
                generalBankCardTextView.setText(String.valueOf(list.get(0).getTotalCardAmt()));
                passCashTextView.setText(String.valueOf(list.get(0).getTotalPassGeneratedCashAmt()));
                passCMRLCARDTextView.setText(String.valueOf(list.get(0).getTotalPassGeneratedCCardAmt()));
                passBankCardTextView.setText(String.valueOf(list.get(0).getTotalPassGeneratedCardAmt()));

                // Printer choice order matters: the WPOS thread is used whenever mPrinter exists
                // and no print thread is running, which takes precedence over Bluetooth, Selderix and
                // SmartPeak. Selderix is used only when getStatus returned 0.
                btnPrint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resets the loop flag so PrintThread renders and feeds one copy per
                        // click.
                        bloop = false;
                        try{
                            //Open Printer
                            mPrintManager = PrinterProviderImpl.getInstance(getContext());
                            mPrintManager.initPrint();
                            //Get Status
                            selderixPrinterstatus = mPrintManager.getStatus();
                        }catch (Exception ex){
                            // The inner catch can only be reached if printStackTrace itself
                            // throws, so a failed initialisation normally goes on to the printer
                            // checks below.
                            try{
                                ex.printStackTrace();
                            } catch (Exception es){
                                Toast.makeText(getActivity(), "Printer is not available", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        try{
                            // The first matching printer wins: PrintThread on mPrinter when no
                            // thread is running, then a Bluetooth printer in state 3, then
                            // PrinterProviderImpl with status 0, then the ServiceManager printer.
                            // If none match, a toast is shown.
                            if (!bthreadrunning && mPrinter != null){
                                new PrintThread(list).start();
                            } else if (PrintService.pl != null && PrintService.pl.getState() == 3) {
                                //Bluetooth Printer
                                printShiftReport("current_date", list, "Bluetooth", 0);
                            } else if (mPrintManager != null && selderixPrinterstatus == 0){
                                // Runs on the main thread. printShiftReport catches its own
                                // errors, so a failed print gives no toast.
                                printShiftReport("current_date", list, "i9100" , 0);
                            } else if (ServiceManager.getInstence().getPrinter() != null){
                                // The ServiceManager printer path queues lines and prints
                                // asynchronously through beginPrint.
                                printShiftReport("current_date", list, "SmartPeak" , 0);
                            }else {
                                Toast.makeText(getActivity(), "Printer is not available", Toast.LENGTH_SHORT).show();
                            }


                        } catch (Exception ex){
                            // Reached when a printer check itself throws, such as
                            // ServiceManager.getInstence failing, since printShiftReport swallows
                            // its own errors.
                            Toast.makeText(getActivity(), "Printer is not available", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                cardView.setVisibility(View.GONE);
                card_view_sum.setVisibility(View.GONE);
                btnPrint.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs a WPOS print off the main thread. It prepares mPrinter, renders the report and then
     * feeds and finishes, and it clears bthreadrunning when done.
     */
    public class PrintThread extends Thread {
        List<ShiftReportMainObject> data;
        public PrintThread(List<ShiftReportMainObject> list) {
            data = list;
        }

        /**
         * Each pass runs init, render, paper feed and finish in that order, and repeats while
         * bloop is true.
         */
        @Override
        public void run() {
            // Set before any printer call so a second click during printing does not start another
            // thread on mPrinter.
            bthreadrunning = true;
            int result = 0;
            do {
                try {
                    // If initialisation fails, the error is only logged and rendering is still
                    // attempted, with result left at its previous value.
                    result = mPrinter.printInit();
                    mPrinter.clearPrintDataCache();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                try{
                    // Every line is sent as a printStringExt call inside printShiftReport, so the
                    // paper feed and finish below act on the whole report.
                    printShiftReport("current_date", data, "WPOS" , result);
                    // The return values overwrite result, but nothing reads it after the loop.
                    result = mPrinter.printPaper(70);
                    result =  mPrinter.printFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (bloop);
            // Cleared after the loop, including when rendering failed, so the next click can start
            // a new thread.
            bthreadrunning = false;
        }
    }

    /**
     * Renders the same report for whichever printer family comtype names: "SELDERIX", "i9100",
     * "WPOS", "SmartPeak", or otherwise an ESC/POS-style byte buffer for "Aclas"/"Bluetooth". Only
     * element 0 of shiftObj is read, so an empty list throws, and the outer catch swallows it. The
     * receipt counts are read back from the on-screen TextViews, so setReportListData must have
     * run first.
     */
    private void printShiftReport(String address_name, List<ShiftReportMainObject> shiftObj, String comtype, int returnVal) {
        // The comtype value picks the branch. Every branch reads element 0 of shiftObj and the
        // SELECTED_DATE_TYPE and callFromShiftRadioButtons settings for the title and date lines.
        try {
            // The "SELDERIX" branch builds and prints on its own thread, so this method returns
            // before printing ends. Errors in that thread are swallowed there.
            if(comtype.equalsIgnoreCase("SELDERIX")){
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            String grayStr = "1";

                            //Printer
                            int iGray = Integer.parseInt(grayStr);
                            // initPrint must come before any addText call. The gray level is set
                            // to 6, the status read, and then the level set to the value parsed
                            // from grayStr.
                            mPrintManager.initPrint();
                            mPrintManager.setGray(6);

                            // The status read here is not used to stop the print. Lines are added
                            // and startPrint is called whatever it returns.
                            int stauts = mPrintManager.getStatus();
                            mPrintManager.setGray(iGray);

                            // Font files are read from the root of external storage by path. This
                            // branch uses the consolas file for every line.
                            String comicateFontPath = Environment.getExternalStorageDirectory() + "/COMICATE.TTF";
                            String consolasFontPath = Environment.getExternalStorageDirectory() + "/consolas.ttf";

                            Bundle formatData = new Bundle();

                            // Title rules: mode 0 prints "TODAY'S <preference> REPORT" in shift
                            // mode or "TODAY'S SUMMARY REPORT". In range modes the "TODAY'S"
                            // prefix is used only when the reply's FromDate equals its ToDate.
                            if (GlobalConstant.SELECTED_DATE_TYPE == 0) {
                                if (NavigationActivity.callFromShiftRadioButtons) {
                                    Bundle spaceStr = new Bundle();
                                    spaceStr.putInt("font", 1);
                                    spaceStr.putInt("align", 1);
                                    spaceStr.putString("fontName", consolasFontPath);
                                    spaceStr.putInt("lineHeight", 10);
                                    mPrintManager.addText(spaceStr, "TODAY'S " + PrefsManager.getStringPref(GlobalConstant.ShiftReport).toUpperCase() + " REPORT");
                                } else {

                                    Bundle formatData1 = new Bundle();
                                    formatData1.putInt("font", 1);
                                    formatData1.putInt("align", 1);
                                    formatData1.putString("fontName", consolasFontPath);
                                    formatData1.putInt("lineHeight", 10);
                                    mPrintManager.addText(formatData1, "TODAY'S SUMMARY REPORT");
                                }                            } else {
                                if (NavigationActivity.callFromShiftRadioButtons) {
                                    // In shift mode the ShiftReport preference is upper-cased into
                                    // the title. A preference of "night" with a single-day range
                                    // prints "TODAY'S NIGHT REPORT".
                                    if (shiftObj.get(0).getFromDate() != null && shiftObj.get(0).getToDate() != null
                                            && shiftObj.get(0).getFromDate().equals(shiftObj.get(0).getToDate())) {
                                        Bundle spaceStr = new Bundle();
                                        spaceStr.putInt("font", 1);
                                        spaceStr.putInt("align", 1);
                                        spaceStr.putString("fontName", consolasFontPath);
                                        spaceStr.putInt("lineHeight", 10);
                                        mPrintManager.addText(spaceStr, "TODAY'S " + PrefsManager.getStringPref(GlobalConstant.ShiftReport).toUpperCase() + " REPORT");
                                    } else {
                                        Bundle spaceStr = new Bundle();
                                        spaceStr.putInt("font", 1);
                                        spaceStr.putInt("align", 1);
                                        spaceStr.putString("fontName", consolasFontPath);
                                        spaceStr.putInt("lineHeight", 10);
                                        mPrintManager.addText(spaceStr, PrefsManager.getStringPref(GlobalConstant.ShiftReport).toUpperCase() + " REPORT");
                                    }


                                } else {
                                    // A missing FromDate or ToDate in the reply counts as a
                                    // multi-day range, so the plain "SUMMARY REPORT" title is
                                    // used.
                                    if (!(shiftObj.get(0).getFromDate() == null || shiftObj.get(0).getToDate() == null)) {
                                        if (shiftObj.get(0).getFromDate().equals(shiftObj.get(0).getToDate())) {
                                            Bundle formatData1 = new Bundle();
                                            formatData1.putInt("font", 1);
                                            formatData1.putInt("align", 1);
                                            formatData1.putString("fontName", consolasFontPath);
                                            formatData1.putInt("lineHeight", 10);
                                            mPrintManager.addText(formatData1, "TODAY'S SUMMARY REPORT");
                                        } else {
                                            Bundle formatData1 = new Bundle();
                                            formatData1.putInt("font", 1);
                                            formatData1.putInt("align", 1);
                                            formatData1.putString("fontName", consolasFontPath);
                                            formatData1.putInt("lineHeight", 10);
                                            mPrintManager.addText(formatData1, "SUMMARY REPORT");
                                        }
                                    } else {
                                        Bundle formatData1 = new Bundle();
                                        formatData1.putInt("font", 1);
                                        formatData1.putInt("align", 1);
                                        formatData1.putString("fontName", consolasFontPath);
                                        formatData1.putInt("lineHeight", 10);
                                        mPrintManager.addText(formatData1, "SUMMARY REPORT");
                                    }
                                }
                            }
                            // Unlike the "i9100" branch, this branch prints no NAME preference
                            // line, so the area name from the reply follows the title directly.
                            Bundle spaceStr = new Bundle();
                            spaceStr.putInt("font", 1);
                            spaceStr.putInt("align", 1);
                            spaceStr.putString("fontName", consolasFontPath);
                            spaceStr.putInt("lineHeight", 10);
                            mPrintManager.addText(spaceStr, shiftObj.get(0).getParkingAreaName());

                            // The print time always comes from the device clock. Mode 0 also
                            // prints the device date, while range modes print the reply's FromDate
                            // and ToDate.
                            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                            DateFormat timeFormat = new SimpleDateFormat("HH:mm");
                            String date = dateFormat.format(Calendar.getInstance().getTime());
                            String time = timeFormat.format(Calendar.getInstance().getTime());
                            if (GlobalConstant.SELECTED_DATE_TYPE == 0) {
                                Bundle spaceStr2 = new Bundle();
                                spaceStr2.putInt("font", 1);
                                spaceStr2.putInt("align", 0);
                                spaceStr2.putString("fontName", consolasFontPath);
                                spaceStr2.putInt("lineHeight", 10);
                                mPrintManager.addText(spaceStr2, "Date : " + date + "  Time : " + time);
                            } else {
                                Bundle spaceStr2 = new Bundle();
                                spaceStr2.putInt("font", 1);
                                spaceStr2.putInt("align", 0);
                                spaceStr2.putString("fontName", consolasFontPath);
                                spaceStr2.putInt("lineHeight", 10);
                                mPrintManager.addText(spaceStr2, "From Date : " + shiftObj.get(0).getFromDate());

                                Bundle spaceStr3 = new Bundle();
                                spaceStr3.putInt("font", 1);
                                spaceStr3.putInt("align", 0);
                                spaceStr3.putString("fontName", consolasFontPath);
                                spaceStr3.putInt("lineHeight", 10);
                                mPrintManager.addText(spaceStr3, "To Date   : " + shiftObj.get(0).getToDate());

                                Bundle spaceStr4 = new Bundle();
                                spaceStr4.putInt("font", 1);
                                spaceStr4.putInt("align", 0);
                                spaceStr4.putString("fontName", consolasFontPath);
                                spaceStr4.putInt("lineHeight", 10);
                                mPrintManager.addText(spaceStr4, "Time      : " + time);
                            }

                            // Multi-receipt mode adds three lines: receipts printed, copied from
                            // the on-screen total, then total receipts and in receipts taken from
                            // the reply.
                            if(singleReceipt == false){


                                Bundle spaceStr6 = new Bundle();
                                spaceStr6.putInt("font", 1);
                                spaceStr6.putInt("align", 0);
                                spaceStr6.putString("fontName", consolasFontPath);
                                spaceStr6.putInt("lineHeight", 10);
                                // This value is the in-plus-out sum that setReportListData wrote
                                // to totalPrintReciept, 88 in the example there.
                                mPrintManager.addText(spaceStr6, "TOTAL RECEIPTS PRINTED  :" + totalPrintReciept.getText().toString());


                                Bundle spaceStr7 = new Bundle();
                                spaceStr7.putInt("font", 1);
                                spaceStr7.putInt("align", 0);
                                spaceStr7.putString("fontName", consolasFontPath);
                                spaceStr7.putInt("lineHeight", 10);
                                mPrintManager.addText(spaceStr7, "TOTAL RECEIPTS          :" + shiftObj.get(0).getTotalVehicleCount());


                                Bundle spaceStr8 = new Bundle();
                                spaceStr8.putInt("font", 1);
                                spaceStr8.putInt("align", 0);
                                spaceStr8.putString("fontName", consolasFontPath);
                                spaceStr8.putInt("lineHeight", 10);
                                mPrintManager.addText(spaceStr8, "TOTAL IN RECEIPTS       :" + shiftObj.get(0).getTotalVehicleCountRemain());

                            }

                            Bundle spaceStr9 = new Bundle();
                            spaceStr9.putInt("font", 1);
                            spaceStr9.putInt("align", 0);
                            spaceStr9.putString("fontName", consolasFontPath);
                            spaceStr9.putInt("lineHeight", 10);
                            // Out receipts are computed as total minus remaining, 50 - 12 = 38, in
                            // both receipt modes.
                            mPrintManager.addText(spaceStr9, "TOTAL OUT RECEIPTS      :" + String.valueOf(shiftObj.get(0).getTotalVehicleCount() - shiftObj.get(0).getTotalVehicleCountRemain()));


                            Bundle spaceStr10 = new Bundle();
                            spaceStr10.putInt("font", 1);
                            spaceStr10.putInt("align", 0);
                            spaceStr10.putString("fontName", consolasFontPath);
                            spaceStr10.putInt("lineHeight", 10);
                            mPrintManager.addText(spaceStr10, "TOTAL AMOUNT COLLECTED :" + totalAmountCollected.getText().toString());


                            // The header uses the same padding helpers as the rows, so the column
                            // headings line up with the figures under them.
                            String lineStr = "";
                            if(singleReceipt == false){
                                lineStr = appendSpacesForFiveItemsCaption(
                                        "V.TYPE", "T.RCP", "T.OUT", "T.IN", "TOTAL");
                            }else {
                                lineStr = appendSpacesForCaption(
                                        "V.TYPE", "T.OUT", "TOTAL");
                            }
                            Bundle spaceStr10_11 = new Bundle();
                            spaceStr10_11.putInt("font", 1);
                            spaceStr10_11.putInt("align", 0);
                            spaceStr10_11.putString("fontName", consolasFontPath);
                            spaceStr10_11.putInt("lineHeight", 10);
                            mPrintManager.addText(spaceStr10_11, lineStr);

                            // Each vehicle type with a positive count prints two lines: the type
                            // name, then the padded figures with an empty first column.
                            for (int i = 0; i < shiftObj.get(0).getVehicleReport().size(); i++) {
                                if (shiftObj.get(0).getVehicleReport().get(i).getVehicleCount() > 0) {

                                    Bundle spaceStr11 = new Bundle();
                                    spaceStr11.putInt("font", 1);
                                    spaceStr11.putInt("align", 0);
                                    spaceStr11.putString("fontName", consolasFontPath);
                                    spaceStr11.putInt("lineHeight", 10);
                                    mPrintManager.addText(spaceStr11, shiftObj.get(0).getVehicleReport().get(i).getVehicleType());
                                    Bundle spaceStr11_11= new Bundle();
                                    spaceStr11_11.putInt("font", 1);
                                    spaceStr11_11.putInt("align", 0);
                                    spaceStr11_11.putString("fontName", consolasFontPath);
                                    spaceStr11_11.putInt("lineHeight", 10);
                                    // In five-column mode the columns are count, out, remaining
                                    // and amount. In single-receipt mode only out and amount are
                                    // printed.
                                    if(singleReceipt == false){
                                        mPrintManager.addText(spaceStr11_11, appendSpacesForFiveItemsCaption(
                                                "",
                                                shiftObj.get(0).getVehicleReport().get(i).getVehicleCount().toString(),
                                                String.valueOf(shiftObj.get(0).getVehicleReport().get(i).getVehicleCount() - shiftObj.get(0).getVehicleReport().get(i).getVehicleCountRemain()),
                                                shiftObj.get(0).getVehicleReport().get(i).getVehicleCountRemain().toString(),
                                                shiftObj.get(0).getVehicleReport().get(i).getVehicleAmount().toString()));

                                    }else {
                                        mPrintManager.addText(spaceStr11_11, appendSpacesForCaption(
                                                "",
                                                String.valueOf(shiftObj.get(0).getVehicleReport().get(i).getVehicleCount() - shiftObj.get(0).getVehicleReport().get(i).getVehicleCountRemain()),
                                                shiftObj.get(0).getVehicleReport().get(i).getVehicleAmount().toString()));

                                    }
                                }
                            }
                            Bundle spaceStr11_2 = new Bundle();
                            spaceStr11_2.putInt("font", 1);
                            spaceStr11_2.putInt("align", 0);
                            spaceStr11_2.putString("fontName", consolasFontPath);
                            spaceStr11_2.putInt("lineHeight", 10);

                            // The totals row repeats the summary figures in the table's column
                            // layout, under the first-column label "TOTAL".
                            if(singleReceipt == false){
                                mPrintManager.addText(spaceStr11_2, appendSpacesForFiveItemsCaption(
                                        "TOTAL",
                                        shiftObj.get(0).getTotalVehicleCount().toString(),
                                        String.valueOf(shiftObj.get(0).getTotalVehicleCount() - shiftObj.get(0).getTotalVehicleCountRemain()),
                                        String.valueOf(shiftObj.get(0).getTotalVehicleCountRemain()),
                                        shiftObj.get(0).getTotalVehicleAmount().toString()));

                            }else {
                                mPrintManager.addText(spaceStr11_2, appendSpacesForCaption(
                                        "TOTAL",
                                        String.valueOf(shiftObj.get(0).getTotalVehicleCount() - shiftObj.get(0).getTotalVehicleCountRemain()),
                                        shiftObj.get(0).getTotalVehicleAmount().toString()));

                            }


                            Bundle spaceStr12 = new Bundle();
                            spaceStr12.putInt("font", 1);
                            spaceStr12.putInt("align", 1);
                            spaceStr12.putString("fontName", consolasFontPath);
                            spaceStr12.putInt("lineHeight", 10);
                            mPrintManager.addText(spaceStr12, "Powered By Acme");

                            //Starting Printing
                            mPrintManager.startPrint();
                            //Closing
                            mPrintManager.close();

                        } catch (Exception ex) {
                        }
                    }
                };
                // Printing continues on this thread after the method has returned, so the caller
                // cannot tell whether it succeeded.
                thread.start();
            } else if (comtype.equalsIgnoreCase("i9100")) {
                // The "i9100" branch runs on the caller's thread and uses its own font file. Its
                // lines are the same as the "SELDERIX" branch, with a smaller lineHeight and a
                // leading NAME line.
                String consolasFontPath = Environment.getExternalStorageDirectory() + "/alipuhuiti.ttf";
                Bundle formatData = new Bundle();
                // mPrintManager must have been set by the print click. If it is null, the
                // NullPointerException is caught at the bottom of this method and nothing prints.
                mPrintManager.initPrint();

                Bundle spaceStr = new Bundle();
                spaceStr.putInt("font", 1);
                spaceStr.putInt("align", 1);
                spaceStr.putString("fontName", consolasFontPath);
                spaceStr.putInt("lineHeight", 5);
                // The first line is the NAME preference, centred, before the report title.
                mPrintManager.addText(spaceStr, PrefsManager.getStringPref("NAME"));

                if (GlobalConstant.SELECTED_DATE_TYPE == 0) {
                    if (NavigationActivity.callFromShiftRadioButtons) {
                        Bundle formatData2 = new Bundle();
                        formatData2.putInt("font", 1);
                        formatData2.putInt("align", 1);
                        formatData2.putString("fontName", consolasFontPath);
                        formatData2.putInt("lineHeight", 5);
                        mPrintManager.addText(formatData2, "TODAY'S " + PrefsManager.getStringPref(GlobalConstant.ShiftReport).toUpperCase() + " REPORT");
                    } else {

                        Bundle formatData1 = new Bundle();
                        formatData1.putInt("font", 1);
                        formatData1.putInt("align", 1);
                        formatData1.putString("fontName", consolasFontPath);
                        formatData1.putInt("lineHeight", 5);
                        mPrintManager.addText(formatData1, "TODAY'S SUMMARY REPORT");
                    }                            } else {
                    if (NavigationActivity.callFromShiftRadioButtons) {
                        if (shiftObj.get(0).getFromDate() != null && shiftObj.get(0).getToDate() != null
                                && shiftObj.get(0).getFromDate().equals(shiftObj.get(0).getToDate())) {
                            Bundle formatData2 = new Bundle();
                            formatData2.putInt("font", 1);
                            formatData2.putInt("align", 1);
                            formatData2.putString("fontName", consolasFontPath);
                            formatData2.putInt("lineHeight", 5);
                            mPrintManager.addText(formatData2, "TODAY'S " + PrefsManager.getStringPref(GlobalConstant.ShiftReport).toUpperCase() + " REPORT");
                        } else {

                            Bundle formatData1 = new Bundle();
                            formatData1.putInt("font", 1);
                            formatData1.putInt("align", 1);
                            formatData1.putString("fontName", consolasFontPath);
                            formatData1.putInt("lineHeight", 5);
                            mPrintManager.addText(formatData1, PrefsManager.getStringPref(GlobalConstant.ShiftReport).toUpperCase() + " REPORT");
                        }


                    } else {
                        if (!(shiftObj.get(0).getFromDate() == null || shiftObj.get(0).getToDate() == null)) {
                            if (shiftObj.get(0).getFromDate().equals(shiftObj.get(0).getToDate())) {
                                Bundle formatData1 = new Bundle();
                                formatData1.putInt("font", 1);
                                formatData1.putInt("align", 1);
                                formatData1.putString("fontName", consolasFontPath);
                                formatData1.putInt("lineHeight", 5);
                                mPrintManager.addText(formatData1, "TODAY'S SUMMARY REPORT");
                            } else {
                                Bundle formatData1 = new Bundle();
                                formatData1.putInt("font", 1);
                                formatData1.putInt("align", 1);
                                formatData1.putString("fontName", consolasFontPath);
                                formatData1.putInt("lineHeight", 5);
                                mPrintManager.addText(formatData1, "SUMMARY REPORT");
                            }
                        } else {
                            Bundle formatData1 = new Bundle();
                            formatData1.putInt("font", 1);
                            formatData1.putInt("align", 1);
                            formatData1.putString("fontName", consolasFontPath);
                            formatData1.putInt("lineHeight", 5);
                            mPrintManager.addText(formatData1, "SUMMARY REPORT");
                        }
                    }
                }

                Bundle spaceStr3 = new Bundle();
                spaceStr3.putInt("font", 1);
                spaceStr3.putInt("align", 1);
                spaceStr3.putString("fontName", consolasFontPath);
                spaceStr3.putInt("lineHeight", 5);
                // The area name printed comes from the reply, not from the PARKING_AREA_NAME
                // preference shown on screen.
                mPrintManager.addText(spaceStr3, shiftObj.get(0).getParkingAreaName());

                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                DateFormat timeFormat = new SimpleDateFormat("HH:mm");
                String date = dateFormat.format(Calendar.getInstance().getTime());
                String time = timeFormat.format(Calendar.getInstance().getTime());
                if (GlobalConstant.SELECTED_DATE_TYPE == 0) {
                    Bundle formatData2 = new Bundle();
                    formatData2.putInt("font", 1);
                    formatData2.putInt("align", 0);
                    formatData2.putString("fontName", consolasFontPath);
                    formatData2.putInt("lineHeight", 5);
                    mPrintManager.addText(formatData2, "Date : " + date + "  Time : " + time);
                } else {
                    Bundle spaceStr5 = new Bundle();
                    spaceStr5.putInt("font", 1);
                    spaceStr5.putInt("align", 0);
                    spaceStr5.putString("fontName", consolasFontPath);
                    spaceStr5.putInt("lineHeight", 5);
                    mPrintManager.addText(spaceStr5, "From Date : " + shiftObj.get(0).getFromDate());

                    Bundle spaceStr6 = new Bundle();
                    spaceStr6.putInt("font", 1);
                    spaceStr6.putInt("align", 0);
                    spaceStr6.putString("fontName", consolasFontPath);
                    spaceStr6.putInt("lineHeight", 5);
                    mPrintManager.addText(spaceStr6, "To Date   : " + shiftObj.get(0).getToDate());

                    Bundle spaceStr7 = new Bundle();
                    spaceStr7.putInt("font", 1);
                    spaceStr7.putInt("align", 0);
                    spaceStr7.putString("fontName", consolasFontPath);
                    spaceStr7.putInt("lineHeight", 5);
                    mPrintManager.addText(spaceStr7, "Time      : " + time);
                }

                // The same single-receipt rule as in the "SELDERIX" branch applies: these three
                // count lines appear only in multi-receipt mode.
                if(singleReceipt == false){
                    Bundle spaceStr8 = new Bundle();
                    spaceStr8.putInt("font", 1);
                    spaceStr8.putInt("align", 0);
                    spaceStr8.putString("fontName", consolasFontPath);
                    spaceStr8.putInt("lineHeight", 5);
                    mPrintManager.addText(spaceStr8, "TOTAL RECEIPTS PRINTED :" + totalPrintReciept.getText().toString());

                    Bundle spaceStr9 = new Bundle();
                    spaceStr9.putInt("font", 1);
                    spaceStr9.putInt("align", 0);
                    spaceStr9.putString("fontName", consolasFontPath);
                    spaceStr9.putInt("lineHeight", 5);
                    mPrintManager.addText(spaceStr9, "TOTAL RECEIPTS         :" + shiftObj.get(0).getTotalVehicleCount());

                    Bundle spaceStr10 = new Bundle();
                    spaceStr10.putInt("font", 1);
                    spaceStr10.putInt("align", 0);
                    spaceStr10.putString("fontName", consolasFontPath);
                    spaceStr10.putInt("lineHeight", 5);
                    mPrintManager.addText(spaceStr10, "TOTAL IN RECEIPTS      :" + shiftObj.get(0).getTotalVehicleCountRemain());
                }



                Bundle spaceStr11 = new Bundle();
                spaceStr11.putInt("font", 1);
                spaceStr11.putInt("align", 0);
                spaceStr11.putString("fontName", consolasFontPath);
                spaceStr11.putInt("lineHeight", 5);
                mPrintManager.addText(spaceStr11, "TOTAL OUT RECEIPTS     :" + String.valueOf(shiftObj.get(0).getTotalVehicleCount() - shiftObj.get(0).getTotalVehicleCountRemain()));

                Bundle spaceStr12 = new Bundle();
                spaceStr12.putInt("font", 1);
                spaceStr12.putInt("align", 0);
                spaceStr12.putString("fontName", consolasFontPath);
                spaceStr12.putInt("lineHeight", 5);
                mPrintManager.addText(spaceStr12, "TOTAL AMOUNT COLLECTED :" + totalAmountCollected.getText().toString());

                // The header and rows switch between the five-column and three-column helpers
                // according to singleReceipt, as in the other branches.
                String lineStr = "";
                if(singleReceipt == false){
                    lineStr = appendSpacesForFiveItemsCaption(
                            "V.TYPE", "T.RCP", "T.OUT", "T.IN", "TOTAL");
                }else {
                    lineStr = appendSpacesForCaption(
                            "V.TYPE", "T.OUT", "TOTAL");

                }
                Bundle spaceStr13 = new Bundle();
                spaceStr13.putInt("font", 1);
                spaceStr13.putInt("align", 0);
                spaceStr13.putString("fontName", consolasFontPath);
                spaceStr13.putInt("lineHeight", 5);
                mPrintManager.addText(spaceStr13, lineStr);

                // Vehicle types with a count of 0 are skipped, matching the rows shown in the
                // on-screen table.
                for (int i = 0; i < shiftObj.get(0).getVehicleReport().size(); i++) {
                    if (shiftObj.get(0).getVehicleReport().get(i).getVehicleCount() > 0) {

                        Bundle spaceStr15 = new Bundle();
                        spaceStr15.putInt("font", 1);
                        spaceStr15.putInt("align", 0);
                        spaceStr15.putString("fontName", consolasFontPath);
                        spaceStr15.putInt("lineHeight", 5);
                        mPrintManager.addText(spaceStr15, shiftObj.get(0).getVehicleReport().get(i).getVehicleType());

                        Bundle spaceStr15_5= new Bundle();
                        spaceStr15_5.putInt("font", 1);
                        spaceStr15_5.putInt("align", 0);
                        spaceStr15_5.putString("fontName", consolasFontPath);
                        spaceStr15_5.putInt("lineHeight", 5);

                        if(singleReceipt == false){
                            mPrintManager.addText(spaceStr15_5, appendSpacesForFiveItemsCaption(
                                    "",
                                    shiftObj.get(0).getVehicleReport().get(i).getVehicleCount().toString(),
                                    String.valueOf(shiftObj.get(0).getVehicleReport().get(i).getVehicleCount() - shiftObj.get(0).getVehicleReport().get(i).getVehicleCountRemain()),
                                    shiftObj.get(0).getVehicleReport().get(i).getVehicleCountRemain().toString(),
                                    shiftObj.get(0).getVehicleReport().get(i).getVehicleAmount().toString()));
                        }else {
                            mPrintManager.addText(spaceStr15_5, appendSpacesForCaption(
                                    "",
                                    String.valueOf(shiftObj.get(0).getVehicleReport().get(i).getVehicleCount() - shiftObj.get(0).getVehicleReport().get(i).getVehicleCountRemain()),
                                    shiftObj.get(0).getVehicleReport().get(i).getVehicleAmount().toString()));

                        }
                    }
                }

                Bundle spaceStr18 = new Bundle();
                spaceStr18.putInt("font", 1);
                spaceStr18.putInt("align", 0);
                spaceStr18.putString("fontName", consolasFontPath);
                spaceStr18.putInt("lineHeight", 5);

                if(singleReceipt == false) {
                    mPrintManager.addText(spaceStr18, appendSpacesForFiveItemsCaption(
                            "TOTAL",
                            shiftObj.get(0).getTotalVehicleCount().toString(),
                            String.valueOf(shiftObj.get(0).getTotalVehicleCount() - shiftObj.get(0).getTotalVehicleCountRemain()),
                            String.valueOf(shiftObj.get(0).getTotalVehicleCountRemain()),
                            shiftObj.get(0).getTotalVehicleAmount().toString()));
                }else {
                    mPrintManager.addText(spaceStr18, appendSpacesForCaption(
                            "TOTAL",
                            String.valueOf(shiftObj.get(0).getTotalVehicleCount() - shiftObj.get(0).getTotalVehicleCountRemain()),
                            shiftObj.get(0).getTotalVehicleAmount().toString()));

                }

                Bundle spaceStr19 = new Bundle();
                spaceStr19.putInt("font", 1);
                spaceStr19.putInt("align", 1);
                spaceStr19.putString("fontName", consolasFontPath);
                spaceStr19.putInt("lineHeight", 5);
                mPrintManager.addText(spaceStr19, "Powered By Acme");
                //Starting Printing
                mPrintManager.startPrint();
                //Closing
                mPrintManager.close();
            } else if (comtype.equalsIgnoreCase("WPOS")) {
                // The "WPOS" branch writes straight to mPrinter. PrintThread has already called
                // printInit and clearPrintDataCache, and it calls printPaper and printFinish
                // afterwards.
                mPrinter.printStringExt(PrefsManager.getStringPref("NAME"), 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, true, false, false);

                // The title rules are the same as in the other branches.
                if (GlobalConstant.SELECTED_DATE_TYPE == 0) {
                    if (NavigationActivity.callFromShiftRadioButtons) {
                        mPrinter.printStringExt("TODAY'S " + PrefsManager.getStringPref(GlobalConstant.ShiftReport).toUpperCase() + " REPORT", 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, false, false, false);
                    } else {
                        mPrinter.printStringExt("TODAY'S SUMMARY REPORT", 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, false, false, false);
                    }                            } else {
                    if (NavigationActivity.callFromShiftRadioButtons) {
                        if (shiftObj.get(0).getFromDate() != null && shiftObj.get(0).getToDate() != null
                                && shiftObj.get(0).getFromDate().equals(shiftObj.get(0).getToDate())) {
                            mPrinter.printStringExt("TODAY'S " + PrefsManager.getStringPref(GlobalConstant.ShiftReport).toUpperCase() + " REPORT", 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, false, false, false);
                        } else {
                            mPrinter.printStringExt(PrefsManager.getStringPref(GlobalConstant.ShiftReport).toUpperCase() + " REPORT", 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, false, false, false);
                        }


                    } else {
                        if (!(shiftObj.get(0).getFromDate() == null || shiftObj.get(0).getToDate() == null)) {
                            if (shiftObj.get(0).getFromDate().equals(shiftObj.get(0).getToDate())) {
                                mPrinter.printStringExt("TODAY'S SUMMARY REPORT", 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, false, false, false);
                            } else {
                                mPrinter.printStringExt("SUMMARY REPORT", 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, false, false, false);
                            }
                        } else {
                            mPrinter.printStringExt("SUMMARY REPORT", 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, false, false, false);
                        }
                    }
                }
                // Lines use the same font, size and spacing arguments. Titles and the area name
                // are centred, and body lines are left-aligned.
                mPrinter.printStringExt(shiftObj.get(0).getParkingAreaName(), 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, false, false, false);

                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                DateFormat timeFormat = new SimpleDateFormat("HH:mm");
                String date = dateFormat.format(Calendar.getInstance().getTime());
                String time = timeFormat.format(Calendar.getInstance().getTime());
                if (GlobalConstant.SELECTED_DATE_TYPE == 0) {
                    mPrinter.printStringExt("Date : " + date + "  Time : " + time, 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);
                } else {
                    mPrinter.printStringExt("From Date : " + shiftObj.get(0).getFromDate(), 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);
                    mPrinter.printStringExt("To Date   : " + shiftObj.get(0).getToDate(), 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);
                    mPrinter.printStringExt("Time      : " + time, 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);
                }

                // This branch does not check singleReceipt. It prints all five totals and the
                // five-column table in both receipt modes.
                mPrinter.printStringExt("TOTAL RECEIPTS PRINTED  :" + totalPrintReciept.getText().toString(), 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);
                mPrinter.printStringExt("TOTAL RECEIPTS          :" + shiftObj.get(0).getTotalVehicleCount(), 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);
                mPrinter.printStringExt("TOTAL OUT RECEIPTS      :" + String.valueOf(shiftObj.get(0).getTotalVehicleCount() - shiftObj.get(0).getTotalVehicleCountRemain()), 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);
                mPrinter.printStringExt("TOTAL IN RECEIPTS       :" + shiftObj.get(0).getTotalVehicleCountRemain(), 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);
                mPrinter.printStringExt("TOTAL AMOUNT COLLECTED  :" + totalAmountCollected.getText().toString(), 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);

                // Five-column header. appendSpacesForFiveItemsCaption ends its columns at
                // characters 12, 19, 24 and 30, or one character later when a heading overflows,
                // as these headings do.
                String lineStr = appendSpacesForFiveItemsCaption(
                        "V.TYPE", "T.RCP", "T.OUT", "T.IN", "TOTAL");
                mPrinter.printStringExt(lineStr, 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);
                // Vehicle types with a count of 0 are skipped. Each printed type takes two lines,
                // the name and then the padded figures.
                for (int i = 0; i < shiftObj.get(0).getVehicleReport().size(); i++) {
                    if (shiftObj.get(0).getVehicleReport().get(i).getVehicleCount() > 0) {
                        mPrinter.printStringExt(shiftObj.get(0).getVehicleReport().get(i).getVehicleType(), 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);
                        mPrinter.printStringExt(appendSpacesForFiveItemsCaption(
                                "",
                                shiftObj.get(0).getVehicleReport().get(i).getVehicleCount().toString(),
                                String.valueOf(shiftObj.get(0).getVehicleReport().get(i).getVehicleCount() - shiftObj.get(0).getVehicleReport().get(i).getVehicleCountRemain()),
                                shiftObj.get(0).getVehicleReport().get(i).getVehicleCountRemain().toString(),
                                shiftObj.get(0).getVehicleReport().get(i).getVehicleAmount().toString()), 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);
                    }
                }
                mPrinter.printStringExt(appendSpacesForFiveItemsCaption(
                        "TOTAL",
                        shiftObj.get(0).getTotalVehicleCount().toString(),
                        String.valueOf(shiftObj.get(0).getTotalVehicleCount() - shiftObj.get(0).getTotalVehicleCountRemain()),
                        String.valueOf(shiftObj.get(0).getTotalVehicleCountRemain()),
                        shiftObj.get(0).getTotalVehicleAmount().toString()), 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);
                // The footer uses the same arguments as the NAME line at the top, centred, with
                // the flag after the alignment set to true.
                mPrinter.printStringExt("Powered By Acme", 0, (float) 0.0, (float) 2.0, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, true, false, false);
            } else if(comtype.equalsIgnoreCase("SmartPeak")){
                // The "SmartPeak" branch queues TextPrintLine objects on the ServiceManager
                // printer and prints them with beginPrint. Errors are rethrown and then caught by
                // the outer catch.
                try {
                    // The font, typesetting type, cache clearing and gray level are set before any
                    // line is added. cleanCache removes lines left queued from an earlier print.
                    ServiceManager.getInstence().getPrinter().setPrintFont("simsun.ttc");
                    ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                    ServiceManager.getInstence().getPrinter().cleanCache();
                    ServiceManager.getInstence().getPrinter().setPrintGray(1000);
                    // Heading lines use size 36 with position 1, and body lines use size 24 with
                    // position 0.
                    TextPrintLine printLine = new TextPrintLine();
                    printLine.setType(0);
                    printLine.setSize(36);
                    printLine.setPosition(1);
                    printLine.setContent(PrefsManager.getStringPref("NAME"));
                    ServiceManager.getInstence().getPrinter().addPrintLine(printLine);

                    // The title rules are the same as in the other branches.
                    if (GlobalConstant.SELECTED_DATE_TYPE == 0) {
                        if (NavigationActivity.callFromShiftRadioButtons) {
                            TextPrintLine printLine1 = new TextPrintLine();
                            printLine1.setType(0);
                            printLine1.setSize(36);
                            printLine1.setPosition(1);
                            printLine1.setContent("TODAY'S " + PrefsManager.getStringPref(GlobalConstant.ShiftReport).toUpperCase() + " REPORT");
                            ServiceManager.getInstence().getPrinter().addPrintLine(printLine1);

                        } else {
                            TextPrintLine printLine1 = new TextPrintLine();
                            printLine1.setType(0);
                            printLine1.setSize(36);
                            printLine1.setPosition(1);
                            printLine1.setContent("TODAY'S SUMMARY REPORT");
                            ServiceManager.getInstence().getPrinter().addPrintLine(printLine1);
                        }
                    } else {
                        if (NavigationActivity.callFromShiftRadioButtons) {
                            if (shiftObj.get(0).getFromDate() != null && shiftObj.get(0).getToDate() != null
                                    && shiftObj.get(0).getFromDate().equals(shiftObj.get(0).getToDate())) {
                                TextPrintLine printLine1 = new TextPrintLine();
                                printLine1.setType(0);
                                printLine1.setSize(36);
                                printLine1.setPosition(1);
                                printLine1.setContent("TODAY'S " + PrefsManager.getStringPref(GlobalConstant.ShiftReport).toUpperCase() + " REPORT");
                                ServiceManager.getInstence().getPrinter().addPrintLine(printLine1);
                            } else {
                                TextPrintLine printLine1 = new TextPrintLine();
                                printLine1.setType(0);
                                printLine1.setSize(36);
                                printLine1.setPosition(1);
                                printLine1.setContent(PrefsManager.getStringPref(GlobalConstant.ShiftReport).toUpperCase() + " REPORT");
                                ServiceManager.getInstence().getPrinter().addPrintLine(printLine1);
                            }


                        } else {
                            if (!(shiftObj.get(0).getFromDate() == null || shiftObj.get(0).getToDate() == null)) {
                                if (shiftObj.get(0).getFromDate().equals(shiftObj.get(0).getToDate())) {
                                    TextPrintLine printLine1 = new TextPrintLine();
                                    printLine1.setType(0);
                                    printLine1.setSize(36);
                                    printLine1.setPosition(1);
                                    printLine1.setContent("TODAY'S SUMMARY REPORT");
                                    ServiceManager.getInstence().getPrinter().addPrintLine(printLine1);

                                } else {
                                    TextPrintLine printLine1 = new TextPrintLine();
                                    printLine1.setType(0);
                                    printLine1.setSize(36);
                                    printLine1.setPosition(1);
                                    printLine1.setContent("SUMMARY REPORT");
                                    ServiceManager.getInstence().getPrinter().addPrintLine(printLine1);
                                }
                            } else {
                                TextPrintLine printLine1 = new TextPrintLine();
                                printLine1.setType(0);
                                printLine1.setSize(36);
                                printLine1.setPosition(1);
                                printLine1.setContent("SUMMARY REPORT");
                                ServiceManager.getInstence().getPrinter().addPrintLine(printLine1);
                            }
                        }
                    }
                    // The area name comes from the reply and is printed as a heading line.
                    TextPrintLine printLine2 = new TextPrintLine();
                    printLine2.setType(0);
                    printLine2.setSize(36);
                    printLine2.setPosition(1);
                    printLine2.setContent(shiftObj.get(0).getParkingAreaName());
                    ServiceManager.getInstence().getPrinter().addPrintLine(printLine2);

                    DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    DateFormat timeFormat = new SimpleDateFormat("HH:mm");
                    String date = dateFormat.format(Calendar.getInstance().getTime());
                    String time = timeFormat.format(Calendar.getInstance().getTime());
                    // The time always comes from the device clock. Only mode 0 also prints the
                    // device date.
                    if (GlobalConstant.SELECTED_DATE_TYPE == 0) {
                        TextPrintLine printLine6 = new TextPrintLine();
                        printLine6.setType(0);
                        printLine6.setSize(24);
                        printLine6.setPosition(0);
                        printLine6.setContent("Date : " + date + "  Time : " + time);
                        ServiceManager.getInstence().getPrinter().addPrintLine(printLine6);
                    } else {
                        TextPrintLine printLine6 = new TextPrintLine();
                        printLine6.setType(0);
                        printLine6.setSize(24);
                        printLine6.setPosition(0);
                        printLine6.setContent("From Date : " + shiftObj.get(0).getFromDate());
                        ServiceManager.getInstence().getPrinter().addPrintLine(printLine6);

                        TextPrintLine printLine7 = new TextPrintLine();
                        printLine7.setType(0);
                        printLine7.setSize(24);
                        printLine7.setPosition(0);
                        printLine7.setContent("To Date   : " + shiftObj.get(0).getToDate());
                        ServiceManager.getInstence().getPrinter().addPrintLine(printLine7);

                        TextPrintLine printLine8 = new TextPrintLine();
                        printLine8.setType(0);
                        printLine8.setSize(24);
                        printLine8.setPosition(0);
                        printLine8.setContent("Time      : " + time);
                        ServiceManager.getInstence().getPrinter().addPrintLine(printLine8);
                    }

                    // In multi-receipt mode the printed, total and in receipt counts are added.
                    // Single-receipt mode skips them, as on screen.
                    if(singleReceipt == false){
                        TextPrintLine printLine9 = new TextPrintLine();
                        printLine9.setType(0);
                        printLine9.setSize(24);
                        printLine9.setPosition(0);
                        printLine9.setContent("TOTAL RECEIPTS PRINTED  :" + totalPrintReciept.getText().toString());
                        ServiceManager.getInstence().getPrinter().addPrintLine(printLine9);
                        TextPrintLine printLine10 = new TextPrintLine();
                        printLine10.setType(0);
                        printLine10.setSize(24);
                        printLine10.setPosition(0);
                        printLine10.setContent("TOTAL RECEIPTS          :" +  shiftObj.get(0).getTotalVehicleCount());
                        ServiceManager.getInstence().getPrinter().addPrintLine(printLine10);
                        TextPrintLine printLine11 = new TextPrintLine();
                        printLine11.setType(0);
                        printLine11.setSize(24);
                        printLine11.setPosition(0);
                        printLine11.setContent("TOTAL IN RECEIPTS       :" +  shiftObj.get(0).getTotalVehicleCountRemain());
                        ServiceManager.getInstence().getPrinter().addPrintLine(printLine11);
                    }

                    TextPrintLine printLine12 = new TextPrintLine();
                    printLine12.setType(0);
                    printLine12.setSize(24);
                    printLine12.setPosition(0);
                    printLine12.setContent("TOTAL OUT RECEIPTS      :" + String.valueOf(shiftObj.get(0).getTotalVehicleCount() - shiftObj.get(0).getTotalVehicleCountRemain()));
                    ServiceManager.getInstence().getPrinter().addPrintLine(printLine12);
                    TextPrintLine printLine13 = new TextPrintLine();
                    printLine13.setType(0);
                    printLine13.setSize(24);
                    printLine13.setPosition(0);
                    printLine13.setContent("TOTAL AMOUNT COLLECTED :" + totalAmountCollected.getText().toString());
                    ServiceManager.getInstence().getPrinter().addPrintLine(printLine13);
                    // The header width depends on singleReceipt: five columns normally, three in
                    // single-receipt mode.
                    String lineStr = "";
                    if(singleReceipt == false){
                        lineStr = appendSpacesForFiveItemsCaption(
                                "V.TYPE", "T.RCP", "T.OUT", "T.IN", "TOTAL");
                    }else {
                        lineStr = appendSpacesForCaption(
                                "V.TYPE", "T.OUT", "TOTAL");
                    }
                    TextPrintLine printLine14 = new TextPrintLine();
                    printLine14.setType(0);
                    printLine14.setSize(24);
                    printLine14.setPosition(0);
                    printLine14.setContent(lineStr);
                    ServiceManager.getInstence().getPrinter().addPrintLine(printLine14);
                    // Each vehicle type with a positive count queues a name line and then a padded
                    // figures line with an empty first column.
                    for (int i = 0; i < shiftObj.get(0).getVehicleReport().size(); i++) {
                        if (shiftObj.get(0).getVehicleReport().get(i).getVehicleCount() > 0) {
                            TextPrintLine printLine15 = new TextPrintLine();
                            printLine15.setType(0);
                            printLine15.setSize(24);
                            printLine15.setPosition(0);
                            printLine15.setContent(shiftObj.get(0).getVehicleReport().get(i).getVehicleType());
                            ServiceManager.getInstence().getPrinter().addPrintLine(printLine15);
                            TextPrintLine printLine16 = new TextPrintLine();
                            printLine16.setType(0);
                            printLine16.setSize(24);
                            printLine16.setPosition(0);

                            if(singleReceipt == false){
                                printLine16.setContent(appendSpacesForFiveItemsCaption(
                                        "",
                                        shiftObj.get(0).getVehicleReport().get(i).getVehicleCount().toString(),
                                        String.valueOf(shiftObj.get(0).getVehicleReport().get(i).getVehicleCount() - shiftObj.get(0).getVehicleReport().get(i).getVehicleCountRemain()),
                                        shiftObj.get(0).getVehicleReport().get(i).getVehicleCountRemain().toString(),
                                        shiftObj.get(0).getVehicleReport().get(i).getVehicleAmount().toString()));
                            }else {
                                printLine16.setContent(appendSpacesForCaption(
                                        "",
                                        String.valueOf(shiftObj.get(0).getVehicleReport().get(i).getVehicleCount() - shiftObj.get(0).getVehicleReport().get(i).getVehicleCountRemain()),
                                        shiftObj.get(0).getVehicleReport().get(i).getVehicleAmount().toString()));

                            }
                            ServiceManager.getInstence().getPrinter().addPrintLine(printLine16);
                        }
                    }
                    TextPrintLine printLine15 = new TextPrintLine();
                    printLine15.setType(0);
                    printLine15.setSize(24);
                    printLine15.setPosition(0);
                    if(singleReceipt == false){
                        printLine15.setContent(appendSpacesForFiveItemsCaption(
                                "TOTAL",
                                shiftObj.get(0).getTotalVehicleCount().toString(),
                                String.valueOf(shiftObj.get(0).getTotalVehicleCount() - shiftObj.get(0).getTotalVehicleCountRemain()),
                                String.valueOf(shiftObj.get(0).getTotalVehicleCountRemain()),
                                shiftObj.get(0).getTotalVehicleAmount().toString()));

                    }else {
                        printLine15.setContent(appendSpacesForCaption(
                                "TOTAL",
                                String.valueOf(shiftObj.get(0).getTotalVehicleCount() - shiftObj.get(0).getTotalVehicleCountRemain()),
                                shiftObj.get(0).getTotalVehicleAmount().toString()));

                    }
                    ServiceManager.getInstence().getPrinter().addPrintLine(printLine15);
                    // The footer line is followed by a blank two-newline line, so the text clears
                    // the tear-off edge.
                    TextPrintLine printLine17 = new TextPrintLine();
                    printLine17.setType(0);
                    printLine17.setSize(36);
                    printLine17.setPosition(1);
                    printLine17.setContent("Powered By Acme");
                    ServiceManager.getInstence().getPrinter().addPrintLine(printLine17);
                    TextPrintLine printer3 = new TextPrintLine();
                    printer3.setContent("\n\n");
                    printer3.setSize(36);
                    ServiceManager.getInstence().getPrinter().addPrintLine(printer3);
                    // beginPrint is asynchronous. Its listener only logs start, finish and errors,
                    // and no error is shown to the user.
                    ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                        @Override
                        public void onError(int i, String s) {
                            LogUtil.i(this.getClass(),"print error!"+s);
                        }

                        @Override
                        public void onFinish() {
                            LogUtil.i(this.getClass(),"print finish!");
                        }

                        @Override
                        public void onStart() {
                            LogUtil.i(this.getClass(),"print start!");
                        }
                    });//begin to print
                } catch (Exception e) {
                    // Wrapping in RuntimeException passes the error to the outer catch at the
                    // bottom of this method, which prints the stack trace.
                    throw new RuntimeException(e);
                }
            } else {
                // Aclas and Bluetooth printers: build an ESC/POS byte buffer

                byte[] aclasFormatData = {0x1b, '!', 0x10, 0x1b, 'a', 0x01};
                // aclasFormatData starts the title block and the footer, and aclasNormal is
                // inserted after the area name, so the body lines use aclasNormal's settings.
                byte[] aclasNormal = {0x1b, '!', 0x00, 0x1b, 'a', 0x00};
                byte[] aclasNewLine = {0x0A};
                // Fixed buffer of 4096 bytes. If the report's bytes exceed it, System.arraycopy
                // throws IndexOutOfBoundsException, the outer catch swallows it, and nothing is
                // sent.
                byte[] aclasPrintBuffer = new byte[1024 * 4];
                // Write offset into aclasPrintBuffer. It grows by each line's length, and only the
                // first aclasPrintBufLen bytes are sent.
                int aclasPrintBufLen = 0;

                // getBytes uses the platform default charset, which is UTF-8 on Android. The
                // Bluetooth path relies on this when it decodes the buffer as UTF-8.
                byte[] text_line = PrefsManager.getStringPref("NAME").getBytes();
                ByteArrayOutputStream tmpOs = new java.io.ByteArrayOutputStream();
                tmpOs.write(aclasFormatData);
                tmpOs.write(text_line);
                tmpOs.write(aclasNewLine);
                // The NAME line is built as format bytes, text bytes and a newline in a temporary
                // stream, then copied into the buffer.
                text_line = tmpOs.toByteArray();
                // The same copy-then-advance pair is repeated for every line below. Skipping the
                // length update would overwrite the line on the next copy.
                System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                aclasPrintBufLen += text_line.length;

                // The title rules are the same as in the other branches, and each title line ends
                // with \n.
                if (GlobalConstant.SELECTED_DATE_TYPE == 0) {
                    if (NavigationActivity.callFromShiftRadioButtons) {
                        text_line = ("TODAY'S " + PrefsManager.getStringPref(GlobalConstant.ShiftReport).toUpperCase() + " REPORT" + "\n").getBytes();
                        System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                        aclasPrintBufLen += text_line.length;
                    } else {
                        text_line = ("TODAY'S SUMMARY REPORT" + "\n").getBytes();
                        System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                        aclasPrintBufLen += text_line.length;
                    }                            } else {
                    if (NavigationActivity.callFromShiftRadioButtons) {
                        if (shiftObj.get(0).getFromDate() != null && shiftObj.get(0).getToDate() != null
                                && shiftObj.get(0).getFromDate().equals(shiftObj.get(0).getToDate())) {
                            text_line = ("TODAY'S " + PrefsManager.getStringPref(GlobalConstant.ShiftReport).toUpperCase() + " REPORT" + "\n").getBytes();
                            System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                            aclasPrintBufLen += text_line.length;
                        } else {
                            text_line = (PrefsManager.getStringPref(GlobalConstant.ShiftReport).toUpperCase() + " REPORT" + "\n").getBytes();
                            System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                            aclasPrintBufLen += text_line.length;
                        }


                    } else {
                        if (!(shiftObj.get(0).getFromDate() == null || shiftObj.get(0).getToDate() == null)) {
                            if (shiftObj.get(0).getFromDate().equals(shiftObj.get(0).getToDate())) {
                                text_line = ("TODAY'S SUMMARY REPORT" + "\n").getBytes();
                                System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                                aclasPrintBufLen += text_line.length;
                            } else {
                                text_line = ("SUMMARY REPORT" + "\n").getBytes();
                                System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                                aclasPrintBufLen += text_line.length;
                            }
                        } else {
                            text_line = ("SUMMARY REPORT" + "\n").getBytes();
                            System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                            aclasPrintBufLen += text_line.length;
                        }
                    }
                }
                // The area name is the last line in the format set at the start. aclasNormal is
                // appended right after it.
                text_line = (shiftObj.get(0).getParkingAreaName() + "\n").getBytes();
                System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                aclasPrintBufLen += text_line.length;
                System.arraycopy(aclasNormal, 0, aclasPrintBuffer, aclasPrintBufLen, aclasNormal.length);
                aclasPrintBufLen += aclasNormal.length;

                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                DateFormat timeFormat = new SimpleDateFormat("HH:mm");
                String date = dateFormat.format(Calendar.getInstance().getTime());
                String time = timeFormat.format(Calendar.getInstance().getTime());
                // Mode 0 prints the device date and time on one line. Range modes print the
                // reply's FromDate and ToDate and then the device time.
                if (GlobalConstant.SELECTED_DATE_TYPE == 0) {
                    text_line = ("Date : " + date + "  Time : " + time + "\n").getBytes();
                    System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                    aclasPrintBufLen += text_line.length;
                } else {
                    text_line = ("From Date : " + shiftObj.get(0).getFromDate() + "\n").getBytes();
                    System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                    aclasPrintBufLen += text_line.length;
                    text_line = ("To Date   : " + shiftObj.get(0).getToDate() + "\n").getBytes();
                    System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                    aclasPrintBufLen += text_line.length;
                    text_line = ("Time      : " + time + "\n").getBytes();
                    System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                    aclasPrintBufLen += text_line.length;
                }
                // The three extra count lines appear only in multi-receipt mode. The
                // printed-receipt value is copied from the on-screen total.
                if(singleReceipt == false){
                    text_line = ("TOTAL RECEIPTS PRINTED        :" + totalPrintReciept.getText().toString() + "\n").getBytes();
                    System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                    aclasPrintBufLen += text_line.length;
                    text_line = ("TOTAL RECEIPTS          :" + shiftObj.get(0).getTotalVehicleCount() + "\n").getBytes();
                    System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                    aclasPrintBufLen += text_line.length;
                    text_line = ("TOTAL IN RECEIPTS       :" + shiftObj.get(0).getTotalVehicleCountRemain() + "\n").getBytes();
                    System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                    aclasPrintBufLen += text_line.length;
                }
                text_line = ("TOTAL OUT RECEIPTS      :" + String.valueOf(shiftObj.get(0).getTotalVehicleCount() - shiftObj.get(0).getTotalVehicleCountRemain()) + "\n").getBytes();
                System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                aclasPrintBufLen += text_line.length;
                text_line = ("TOTAL AMOUNT COLLECTED :" + totalAmountCollected.getText().toString() + "\n").getBytes();
                System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                aclasPrintBufLen += text_line.length;
                //Table header
                if(singleReceipt == false){
                    // Header row, five or three columns as in the other branches, followed by \n.
                    text_line = (appendSpacesForFiveItemsCaption(
                            "V.TYPE", "T.RCP", "T.OUT", "T.IN", "TOTAL") + "\n").getBytes();

                }else {
                    text_line = (appendSpacesForCaption(
                            "V.TYPE", "T.OUT", "TOTAL") + "\n").getBytes();

                }
                System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                aclasPrintBufLen += text_line.length;

                // Vehicle types with a count of 0 are skipped. Each printed type takes a name line
                // and a figures line.
                for (int i = 0; i < shiftObj.get(0).getVehicleReport().size(); i++) {
                    if (shiftObj.get(0).getVehicleReport().get(i).getVehicleCount() > 0) {
                        text_line = (shiftObj.get(0).getVehicleReport().get(i).getVehicleType() + "\n").getBytes();
                        System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                        aclasPrintBufLen += text_line.length;

                        if(singleReceipt == false){
                            text_line = (appendSpacesForFiveItemsCaption(
                                    "",
                                    shiftObj.get(0).getVehicleReport().get(i).getVehicleCount().toString(),
                                    String.valueOf(shiftObj.get(0).getVehicleReport().get(i).getVehicleCount() - shiftObj.get(0).getVehicleReport().get(i).getVehicleCountRemain()),
                                    shiftObj.get(0).getVehicleReport().get(i).getVehicleCountRemain().toString(),
                                    shiftObj.get(0).getVehicleReport().get(i).getVehicleAmount().toString()) + "\n").getBytes();
                        }else {
                            text_line = (appendSpacesForCaption(
                                    "",
                                    String.valueOf(shiftObj.get(0).getVehicleReport().get(i).getVehicleCount() - shiftObj.get(0).getVehicleReport().get(i).getVehicleCountRemain()),
                                    shiftObj.get(0).getVehicleReport().get(i).getVehicleAmount().toString()) + "\n").getBytes();

                        }

                        System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                        aclasPrintBufLen += text_line.length;
                    }
                }
                // The totals row uses the same column layout as the header chosen above.
                if(singleReceipt == false){

                    text_line = (appendSpacesForFiveItemsCaption(
                            "TOTAL",
                            shiftObj.get(0).getTotalVehicleCount().toString(),
                            String.valueOf(shiftObj.get(0).getTotalVehicleCount() - shiftObj.get(0).getTotalVehicleCountRemain()),
                            String.valueOf(shiftObj.get(0).getTotalVehicleCountRemain()),
                            shiftObj.get(0).getTotalVehicleAmount().toString()) + "\n").getBytes();
                }else {
                    text_line = (appendSpacesForCaption(
                            "TOTAL",
                            String.valueOf(shiftObj.get(0).getTotalVehicleCount() - shiftObj.get(0).getTotalVehicleCountRemain()),
                            shiftObj.get(0).getTotalVehicleAmount().toString()) + "\n").getBytes();
                }
                System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                aclasPrintBufLen += text_line.length;

                // The footer is wrapped in aclasFormatData and a newline in the same way as the
                // NAME line at the top.
                text_line = "Powered By Acme".getBytes();
                ByteArrayOutputStream INVOICE_FOOTER = new java.io.ByteArrayOutputStream();
                INVOICE_FOOTER.write(aclasFormatData);
                INVOICE_FOOTER.write(text_line);
                INVOICE_FOOTER.write(aclasNewLine);
                text_line = INVOICE_FOOTER.toByteArray();
                System.arraycopy(text_line, 0, aclasPrintBuffer, aclasPrintBufLen, text_line.length);
                aclasPrintBufLen += text_line.length;
                // "Aclas" sends the buffer to the device; "Bluetooth" converts it to GBK bytes
                // and writes them to the Bluetooth printer.
                if (comtype.equalsIgnoreCase("Aclas")) {
                    // Only "Aclas" sends the buffer to devPrn and then cuts. Nothing is sent when
                    // devPrn is null.
                    if (devPrn != null) {
                        devPrn.sendEscPosData(aclasPrintBuffer, aclasPrintBufLen);
                        devPrn.doCut();
                    }
                } else if (comtype.equalsIgnoreCase("Bluetooth")) {
                    // The Bluetooth path decodes the buffer as UTF-8, re-encodes it as GBK, writes
                    // it to the Bluetooth printer and then prints three newlines. Any other
                    // comtype builds the buffer and sends nothing.
                    String  asciiStr = new String(aclasPrintBuffer, 0, aclasPrintBufLen, StandardCharsets.UTF_8);
                    //convert UTF8 to GBK
                    byte[] n_buff = asciiStr.getBytes("GBK");
                    // PrintService.pl must be non-null here. The click handler checks that it is
                    // connected before choosing the Bluetooth path.
                    PrintService.pl.write(n_buff);
                    PrintService.pl.printText("\n\n\n");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a five-column line with right-aligned figures. The first two columns are done here
     * and the rest are passed down the chain of padding helpers, ending at characters 12, 19, 24
     * and 30. For example, ("", "12", "8", "4", "240") gives a 30-character line whose last three
     * characters are "240".
     */
    public static String appendSpacesForFiveItemsCaption(String tnum, String item1, String item2, String item3, String item4)
    {
        // The combined length decides the padding, so the wider item1 is, the fewer spaces follow
        // tnum, keeping item1 right-aligned.
        String MRP = tnum+item1;
        int totalLength = 10;
        int itemLength = MRP.length();
        // For ("", "12"), 10 - 2 = 8 spaces are added. For the header ("V.TYPE", "T.RCP"), 10 - 11
        // = -1, the loop does not run, and that column ends one character later.
        int spacesToAppend = totalLength - itemLength;

        StringBuilder finalLine = new StringBuilder(tnum);
        for (int i = 0; i < spacesToAppend; i++) {
            finalLine.append(" ");
        }
        // The two extra spaces put item1's last character at position 12 whenever the padding was
        // not negative.
        finalLine.append("  ").append(item1);

        String qty = finalLine + "";

        // The first two columns, 12 characters in the example, become the fixed left part of the
        // four-item step.
        return appendSpacesForFourItemsCaption(qty, item2, item3, item4);

    }

    /**
     * Right-aligns item2 so it ends at character 19, then passes the line to
     * appendSpacesForCaption to add item3 and item4.
     */
    public static String appendSpacesForFourItemsCaption(String item1, String item2,String item3, String item4) {
        int totalMrpLength = 19;
        String MRP = item1+ item2;
        String finalAmt =  item3;
        String UOMs =item4;

        // Calculate the number of spaces to append
        int mrpLength = MRP.length();
        // With the 12-character part from the example and item2 "8", 19 - 13 = 6 spaces are added,
        // giving 19 characters. A negative count adds nothing and the column moves right.
        int spacesRequired = totalMrpLength - mrpLength;

        // Pad the first item, then append the second
        StringBuilder finalMRP = new StringBuilder(item1);
        for (int i = 0; i < spacesRequired; i++) {
            finalMRP.append(" ");
        }
        // item2 is appended with no separator. When the padding is negative, item2 touches the
        // previous column, as the header does with only one space before "T.OUT".
        finalMRP.append(item2);

        // item3 and item4 become the two right-hand columns of the three-item step.
        return appendSpacesForCaption(finalMRP.toString(),finalAmt, UOMs);
    }

    /**
     * Three-column layout: item2 ends at character 24 and item3 at character 30. For ("", "8",
     * "240"), 21 spaces plus two, then "8", then two spaces and "240" give a 30-character line.
     */
    public static String appendSpacesForCaption(String item1, String item2,String item3) {
        int totalMrpLength = 22;

        String MRP = item1+item2;
        String finalAmt =item3;

        // Calculate the number of spaces to append
        int mrpLength = MRP.length();
        // For a 19-character item1 and item2 "4", 22 - 20 = 2 spaces are added. For the header
        // ("V.TYPE", "T.OUT"), 22 - 11 = 11 spaces are added.
        int spacesRequired = totalMrpLength - mrpLength;

        // Pad the first item
        StringBuilder finalMRP = new StringBuilder(item1);
        for (int i = 0; i < spacesRequired; i++) {
            finalMRP.append(" ");
        }

        // Append two additional spaces
        finalMRP.append("  ").append(item2);

        // The line so far, normally 24 characters, is passed on with the last column for
        // right-aligning.
        return appendSpacesForItems(finalMRP.toString(),finalAmt);
    }

    /**
     * Puts item2 at the right edge of a 30-character line. For a 24-character item1 and "240", 29
     * - 27 = 2 spaces, then a space and "240", give 30 characters.
     */
    public static String appendSpacesForItems(String item1, String item2) {
        int totalMrpLength = 29;

        String MRP = item1 + item2;

        // Calculate the number of spaces to append
        int mrpLength = MRP.length();
        // A negative result adds no spaces. The header "V.TYPE  T.RCP T.OUT  T.IN" plus "TOTAL"
        // gives 29 - 30 = -1, so the five-column header is 31 characters long.
        int spacesRequired = totalMrpLength - mrpLength;

        // Pad the first item
        StringBuilder finalMRP = new StringBuilder(item1);
        for (int i = 0; i < spacesRequired; i++) {
            finalMRP.append(" ");
        }
        // The single space always separates the last column, even when no padding was added, so
        // adjacent values never run together.
        finalMRP.append(" ").append(item2);

        return finalMRP.toString();
    }



}
