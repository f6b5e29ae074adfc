/*
 * A screen that lists the vehicles currently parked and prints them as a report. When the view is
 * created, it fetches a report from the server, but only if the device is online and the local
 * database holds no offline records. The parsed response is kept unchanged in currentInDataModel.
 * The spinner filter (by vehicle type) and the search box (by vehicle number) each rebuild the
 * shared list from that response and redraw the RecyclerView. The print button copies whatever
 * list currently shows and sends it to the first available printer. Filtering and printing do
 * nothing useful until the report call has succeeded.
 */
package com.ralretor.cmrlparking.fragments;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.ralretor.cmrlparking.adapters.CurrentInAdapter2;
import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.interfaces.IPrinter;
import com.ralretor.cmrlparking.interfaces.OnGetResponse;
import com.ralretor.cmrlparking.objects.currentIn.ParkingTransaction;
import com.ralretor.cmrlparking.objects.currentIn.ParkingResponse;
import com.ralretor.cmrlparking.objects.tarrifplan.ParkingSlot;
import com.ralretor.cmrlparking.util.AESEncryptionUtil;
import com.ralretor.cmrlparking.util.CMRL_URL;
import com.ralretor.cmrlparking.util.Log;
import com.ralretor.cmrlparking.util.PrefsManager;
import com.ralretor.cmrlparking.util.Util;
import com.qs.helper.printer.PrintService;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wangpos.sdk4.libbasebinder.Printer;

/**
 * The fragment itself is both the spinner's selection listener and the click listener that
 * initViews registers, so onItemSelected and onClick receive those events.
 */
public class CurrentInFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private View rootView;
    private Animation myAnim;
    Button btnTwoWheeler, btnThreeWheeler, btnFourWheeler, btnSixWheeler, btnEightWheeler;
    ImageView btnSearch;
    SearchView search;
    Spinner spin;
    CurrentInAdapter2 currentInVehicleAdapter;
    /**
     * The full, unfiltered response from the last successful report call. It stays null until that
     * call succeeds; the filter methods read it and never modify it, so switching filters can
     * always start from the complete data.
     */
    private ParkingResponse currentInDataModel;
    /**
     * getRequestString resets this to empty before sending it as ReportType, so every request asks
     * for the same report type.
     */
    private String transactionType = "";
    private JSONObject offlineRecordsJsonSearch;
    /**
     * The data the adapter shows. Each filter clears it and puts one ParkingResponse in it, and
     * getAllInVehicles reads only index 0.
     */
    ArrayList<ParkingResponse> list = new ArrayList<>();
    private RecyclerView mRecyclerView;
    /**
     * Created on a background thread in onCreateView, so it can still be null when the print
     * button is pressed; onClick then skips this printer.
     */
    private Printer mPrinter;
    private String getType = "";
    private ArrayList<String> spinnerItems = new ArrayList<>();
    private String device = "";

    /**
     * PrintThread repeats its print pass while this is true; onClick sets it to false, so a click
     * gives one pass.
     */
    private boolean bloop = false;
    /**
     * True while a PrintThread is running; onClick checks it so a second thread is not started
     * over a running one.
     */
    private boolean bthreadrunning = false;
    /**
     * The print snapshot that getAllInVehicles rebuilds on each print click; currentInPrintReceipt
     * and PrintThread read it.
     */
    List<ParkingTransaction> vehiclesModels;
    ArrayList<ParkingSlot> vehicleTypeList = new ArrayList<>();
    DataBaseHandler dataBaseHandler;
    private LinearLayout linearLayoutHeader, mll_noData;
    String vehicleN;
    /**
     * Reassigned on every print click from openPrinter; when true, printing goes through devPrn
     * ahead of every other printer.
     */
    private boolean bFlagPrinterOpen = false;
    private IPrinter devPrn = null;
    /**
     * Printer type passed to openPrinter; it stays 0 because nothing in this class changes it.
     */
    private int iPtnType = 0;
    /**
     * Starts at 576 and is overwritten by getLineWidthDot each time the printer is opened.
     */
    private int iLineWidth = 576;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView must be assigned before initViews, because every lookup in initViews goes
        // through it.
        rootView = inflater.inflate(R.layout.current_in_ui_layout, container, false);
        initViews();
        createAclasDevices();
        // The Printer is built off the main thread, and mPrinter stays null until this finishes;
        // onClick tests mPrinter for null before using it.
        new Thread() {
            @Override
            public void run() {
                mPrinter = new Printer(getActivity());
            }
        }.start();
        return rootView;
    }
    /**
     * Picks the IPrinter implementation for the hardware model, so devPrn is set before any print
     * click can use it.
     */
    private void createAclasDevices() {
        if(CheckDevice3066()){
            devPrn = new AclasPrinter3066(getActivity());
        }
        else{
            devPrn = new AclasPrinter(getActivity());
        }
    }

    /**
     * Returns true when Build.MODEL contains "3066" anywhere; for example, a model string
     * "AB3066X" matches, while "AB306" does not.
     */
    private boolean CheckDevice3066() {
        String model = Build.MODEL;
        if (model.contains("3066")) {
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Looks up the views, wires the listeners, fills the spinner from the local database, and
     * starts the report request if conditions allow. Because rootView is required, this runs only
     * from onCreateView.
     */
    private void initViews() {
        spin = rootView.findViewById(R.id.spinner);

        btnSearch = rootView.findViewById(R.id.btnSearch);
        search = rootView.findViewById(R.id.searchh);
        btnTwoWheeler = rootView.findViewById(R.id.two_wheeler);

        mRecyclerView = rootView.findViewById(R.id.cardList);
        // Once the adapter is set at the end of this method, the spinner reports its first item
        // here. If the report has not loaded yet, that call stops at the null check in
        // onItemSelected.
        spin.setOnItemSelectedListener(this);
        mRecyclerView = rootView.findViewById(R.id.cardList);
        search = rootView.findViewById(R.id.searchh);

        // currentInVehicleAdapter is still unassigned at this point; setArrayAdapter later
        // installs the real adapter when data arrives.
        mRecyclerView.setAdapter(currentInVehicleAdapter);

        // Filtering runs on every text change. Submit returns false, so SearchView keeps its
        // default submit handling.
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query matches every record, because any string contains the empty
                // string; clearing the box therefore shows all vehicles again.
                filteredlist(newText);

                return true;
            }
        });

        btnTwoWheeler.setOnClickListener(this);
        btnSearch.setOnClickListener(this);

        dataBaseHandler = new DataBaseHandler(getActivity());
        // The spinner entries come from the vehicle types stored locally. "All" is added only when
        // there is more than one type. For example, types Two Wheeler and Four Wheeler give "All",
        // "Two Wheeler", "Four Wheeler"; a single type gives just that one entry.
        vehicleTypeList = dataBaseHandler.getDistinctVehicleType();
        if (vehicleTypeList.size()>1){
            spinnerItems.add("All");
        }
        for (int i = 0; i < vehicleTypeList.size(); i++) {
            String vehicleType = vehicleTypeList.get(i).getVehicleType();
            spinnerItems.add(vehicleType);
        }


        // The report is requested only when the device is online and the local record count is
        // exactly zero. Otherwise an error dialog or a toast appears, and the list stays empty.
        if (Util.isConnected(getActivity())) {
            if (dataBaseHandler.getTotalRecordCount() == 0) {
                callCurrentInReportApi();
            } else {
                Util.showError(getActivity(), getString(R.string.message), "Found Offline invoices please push it before taking Report.");
            }

        } else {
            Toast.makeText(getActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }



        // The spinner adapter is set only after all entries are added, so the first selection it
        // reports is the first item in spinnerItems.
        ArrayAdapter<String> aa = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, spinnerItems);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin.setAdapter(aa);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.two_wheeler:

                myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
                btnTwoWheeler.startAnimation(myAnim);
                getType = btnTwoWheeler.getText().toString();
                // The print snapshot is copied from list, which holds the current filter result,
                // so the printout matches what is on screen rather than the full report.
                getAllInVehicles();
                // vehiclesModels is never null here, because getAllInVehicles always assigns a new
                // list, even when it leaves it empty.
                if (vehiclesModels.size() != 0) {
                    // Limits PrintThread to a single pass for this click.
                    bloop = false;

                    try {
                        // Opening the printer on each click also refreshes iLineWidth, and it
                        // decides whether the first branch below is taken.
                        if (devPrn != null) {
                            bFlagPrinterOpen = devPrn.openPrinter(iPtnType);
                            iLineWidth = devPrn.getLineWidthDot();
                        }

                        // The printers are tried in a fixed order: devPrn if it opened, then the
                        // Printer SDK on a new thread, then Bluetooth when its state equals 3,
                        // then the ServiceManager printer. If none applies, a toast reports that
                        // no printer is available.
                        if (bFlagPrinterOpen) {
                            currentInPrintReceipt(vehiclesModels,"Aclas",0);
                        } else if (!bthreadrunning && mPrinter != null) {
                                new PrintThread().start();
                        } else if (PrintService.pl != null && PrintService.pl.getState() == 3) {
                            currentInPrintReceipt(vehiclesModels,"Bluetooth",0);
                        }else if (ServiceManager.getInstence().getPrinter() != null) {
                            currentInPrintReceipt(vehiclesModels,"SmartPeak",0);
                        } else {
                            Toast.makeText(getActivity(), "Printer is not available", Toast.LENGTH_SHORT).show();

                        }
                    }catch (Exception e){
                        Toast.makeText(getActivity(), "Printer is not available", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.no_data_avail), Toast.LENGTH_SHORT).show();
                }



                break;

            case  R.id.btnSearch:
                // The icon only shows a toast; the actual filtering is done by the SearchView text
                // listener.
                Toast.makeText(getActivity(), "Search", Toast.LENGTH_SHORT).show();
                break;


        }
    }


    /**
     * Builds the report request body. The area and zone IDs are read as ints from preferences,
     * turned into strings, encrypted, and URL-encoded as UTF-8. ReportType is sent empty and
     * StartIndex is sent as -1. If encoding or JSON insertion throws, the exception is logged and
     * the partly filled object is still returned.
     */
    public JSONObject getRequestString() {
        transactionType = "";
        JSONObject requestBody = new JSONObject();
        try {
            String parkingAreaID = String.valueOf(PrefsManager.getIntPref("PARKING_AREA_ID"));
            String parkingZoneID = String.valueOf(PrefsManager.getIntPref("PARKING_ZONE_ID"));

            String encParkingAreaId = AESEncryptionUtil.encrypt(parkingAreaID);
            String encParkingZoneId = AESEncryptionUtil.encrypt(parkingZoneID);

            requestBody.put("ParkingAreaID", URLEncoder.encode(encParkingAreaId, "UTF-8"));
            requestBody.put("ParkingZoneID", URLEncoder.encode(encParkingZoneId, "UTF-8"));
            requestBody.put("ReportType", transactionType);
            requestBody.put("StartIndex", -1);

        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return requestBody;
    }

    /**
     * The progress dialog shown here is hidden by CurrentInVehicleListener when the response
     * arrives.
     */
    private void callCurrentInReportApi() {
        Util.showProgressDialog(getActivity(), true);

        // The URL template's "(HOST)" placeholder is replaced with the value stored in
        // preferences.
        String url = CMRL_URL.TRANSACTIONSUMMARY.replace("(HOST)", PrefsManager.getStringPref(""));

        Util.callAPIRequest(getActivity(), 1, url, null, Util.getTokenHeaders(),
                getRequestString().toString(), "application/json", 2, 1, new CurrentInVehicleListener());
    }

    /**
     * Receives the report response. It shows the list on success, or a message for empty data or a
     * session problem.
     */
    public class CurrentInVehicleListener implements OnGetResponse {

        @Override
        public void onGetResponse(String result, boolean inOnline) throws JSONException {
            // The progress dialog is hidden first, so it goes away on every outcome, including the
            // exceptions caught below.
            Util.showProgressDialog(getActivity(), false);
            Log.e("Response ", result);
            try {
                // When inOnline is false, the response is not parsed at all; the user is told the
                // session expired.
                if (inOnline) {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    // Only a status of "0" is processed; any other status leaves the screen
                    // unchanged apart from the closed dialog.
                    if (status.equalsIgnoreCase("0")) {

                        // The parsed response is kept whole for the filters and appended to list,
                        // which is empty on the first load.
                        currentInDataModel = new Gson().fromJson(result, ParkingResponse.class);

                        if (currentInDataModel.getData() != null && currentInDataModel.getData().size() > 0) {
                            // The print button is made visible only when the report has at least
                            // one record.
                            btnTwoWheeler.setVisibility(View.VISIBLE);
                            list.add(currentInDataModel);

                            setArrayAdapter();
                        } else {
                            Toast.makeText(getContext(), "No Data present", Toast.LENGTH_LONG).show();
                            linearLayoutHeader.setVisibility(View.GONE);
                            mll_noData.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    Util.showError(getActivity(), getString(R.string.error), "Session Expired..Re-login again");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        item = parent.getItemAtPosition(position).toString();
        if (item.equalsIgnoreCase("All")){
            if (currentInDataModel != null && currentInDataModel.getData() != null && currentInDataModel.getData().size() > 0) {
                list.clear();
                list.add(currentInDataModel);
                setArrayAdapter();
            }
        }
        // the report may not have loaded yet, so there is nothing to filter
        if (currentInDataModel == null || currentInDataModel.getData() == null) {
            return;
        }
        // Example: if the records' types are Two Wheeler, Four Wheeler, two wheeler, this keeps
        // the first and third. list then holds one new ParkingResponse with those two records, and
        // currentInDataModel is left intact.
        if (item.equalsIgnoreCase("Two Wheeler")) {
            list.clear();
            ParkingResponse modelResponse = new ParkingResponse();

            List<ParkingTransaction> modelList = new ArrayList<>();
            for (int i = 0; i < currentInDataModel.getData().size(); i++) {
                if (currentInDataModel.getData().get(i).getVehicleType().equalsIgnoreCase("Two Wheeler")) {

                    modelList.add(currentInDataModel.getData().get(i));

                }
            }
            // A type with no matching records still replaces list with an empty response, so the
            // view shows nothing rather than the previous filter.
            modelResponse.setData(modelList);
            list.add(modelResponse);
            setArrayAdapter();

        }
        // Same filtering as the Two Wheeler block, for Three Wheeler.
        if (item.equalsIgnoreCase("Three Wheeler")) {
            list.clear();
            ParkingResponse modelResponse = new ParkingResponse();

            List<ParkingTransaction> modelList = new ArrayList<>();
            for (int i = 0; i < currentInDataModel.getData().size(); i++) {
                if (currentInDataModel.getData().get(i).getVehicleType().equalsIgnoreCase("Three Wheeler")) {

                    modelList.add(currentInDataModel.getData().get(i));

                }
            }
            modelResponse.setData(modelList);
            list.add(modelResponse);
            setArrayAdapter();

        }
        // Same filtering as the Two Wheeler block, for Four Wheeler.
        if (item.equalsIgnoreCase("Four Wheeler")) {
            list.clear();
            ParkingResponse modelResponse = new ParkingResponse();

            List<ParkingTransaction> modelList = new ArrayList<>();
            for (int i = 0; i < currentInDataModel.getData().size(); i++) {
                if (currentInDataModel.getData().get(i).getVehicleType().equalsIgnoreCase("Four Wheeler")) {

                    modelList.add(currentInDataModel.getData().get(i));

                }
            }
            modelResponse.setData(modelList);
            list.add(modelResponse);
            setArrayAdapter();

        }
        // Same filtering as the Two Wheeler block, for Six Wheeler.
        if (item.equalsIgnoreCase("Six Wheeler")) {
            list.clear();
            ParkingResponse modelResponse = new ParkingResponse();

            List<ParkingTransaction> modelList = new ArrayList<>();
            for (int i = 0; i < currentInDataModel.getData().size(); i++) {
                if (currentInDataModel.getData().get(i).getVehicleType().equalsIgnoreCase("Six Wheeler")) {

                    modelList.add(currentInDataModel.getData().get(i));

                }
            }
            modelResponse.setData(modelList);
            list.add(modelResponse);
            setArrayAdapter();

        }
        // Same filtering as the Two Wheeler block, for Eight Wheeler.
        if (item.equalsIgnoreCase("Eight Wheeler")) {
            list.clear();
            ParkingResponse modelResponse = new ParkingResponse();

            List<ParkingTransaction> modelList = new ArrayList<>();
            for (int i = 0; i < currentInDataModel.getData().size(); i++) {
                if (currentInDataModel.getData().get(i).getVehicleType().equalsIgnoreCase("Eight Wheeler")) {

                    modelList.add(currentInDataModel.getData().get(i));

                }
            }
            modelResponse.setData(modelList);
            list.add(modelResponse);
            setArrayAdapter();

        }
    }

    /**
     * Each call creates a new layout manager and a new adapter over list itself. When list is
     * empty, it returns without touching the view, so the previous contents stay visible.
     */
    private void setArrayAdapter() {
        if (list.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            currentInVehicleAdapter = new CurrentInAdapter2(getActivity(), list);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setAdapter(currentInVehicleAdapter);
            currentInVehicleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Text of the last spinner selection; onItemSelected sets it before comparing it against the
     * type names.
     */
    public String item;

    /**
     * Returns the current time formatted as day-month-year with 24-hour hours and minutes.
     */
    public String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        String reportDate = sdf.format(new Date());
        return reportDate;
    }

    /**
     * Prints a title block, a date line, column headers, and then one row per transaction, grouped
     * under vehicle-type lines. The deviceType label chooses the path. The Printer SDK path prints
     * each line immediately. The ServiceManager path queues TextPrintLine objects and then starts
     * the job. Any other label builds one byte buffer, which is sent to devPrn or to Bluetooth.
     */
    public void currentInPrintReceipt(List<ParkingTransaction> vehiclesModels,String deviceType, int linSpacing) {
        SimpleDateFormat dateFormat;
        SimpleDateFormat simpledateFormat;
        String currentDate;
        String currentTime;
        // Write offset into buffer for the byte path; every arraycopy advances it by the number of
        // bytes copied.
        int lA = 0;
        try {
            if (deviceType.equalsIgnoreCase("WPOS")) {
                mPrinter.printStringExt(PrefsManager.getStringPref("NAME"), 0, 0f, 2, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, true, false, false);
                mPrinter.printStringExt(PrefsManager.getStringPref("PARKING_AREA_NAME"), 0, 0f, 2, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, false, false, false);
                dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                simpledateFormat = new SimpleDateFormat("");
                currentDate = dateFormat.format(Calendar.getInstance().getTime());
                currentTime = simpledateFormat.format(Calendar.getInstance().getTime());
                mPrinter.printStringExt("Date : " + currentDate + "  Time : " + currentTime, 0, 0f, 2, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);
                mPrinter.printStringExt("CURRENT IN", 0, 0f, 2, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, false, false, false);
                mPrinter.printStringExt("DETAILED REPORT", 0, 0f, 2, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, false, false, false);
                mPrinter.printStringExt("--------------------------------", 0, 0f, 2, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, false, false, false);
                String header =
                        String.format("", "", "IN DATE", "TIME", "");
                mPrinter.printStringExt(header, 0, 0f, 2, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);
                mPrinter.printStringExt("--------------------------------", 0, 0f, 2, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, false, false, false);

                int count = 0;
                // count is 0 at i = 0 and 1 after that, so each record is compared with the one
                // before it. A type line is printed whenever the type changes, so grouping only
                // works if records of one type are adjacent. Example: types Two, Two, Four, Two
                // print type lines before records 0, 2 and 3.
                for (int i = 0; i < vehiclesModels.size(); i++) {
                    count = i;
                    if (i != 0) {
                        count = 1;
                    }
                    if (i == 0 || !vehiclesModels.get(i).getVehicleType().equalsIgnoreCase(vehiclesModels.get(i - count).getVehicleType())) {
                        mPrinter.printStringExt(vehiclesModels.get(i).getVehicleType().toString(), 0, 0f, 2, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);
                    }
                    try {
                        // The in-time is split on a space into date and time, and "/20" in the
                        // date becomes "/", so a date written as dd/mm/20yy prints as dd/mm/yy. An
                        // in-time without a space makes index 1 throw; the catch then ends the
                        // whole printout at that row.
                        String data =
                                String.format("", vehiclesModels.get(i).getTokenNumber(), vehiclesModels.get(i).getInTime().split(" ")[0].replace("/20", "/"), vehiclesModels.get(i).getInTime().split(" ")[1], vehiclesModels.get(i).getVehicleNo());
                        mPrinter.printStringExt(data, 0, 0f, 2, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Print error, Please contact admin..", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
                // After the footer the method returns. PrintThread then feeds the paper and
                // finishes the job.
                mPrinter.printStringExt("Powered By TVSE", 0, 0f, 2, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, true, false, false);
                return;
            } else if(deviceType.equalsIgnoreCase("SmartPeak")) {
                // Queues every line on the ServiceManager printer and only starts printing after
                // the last one is added. Titles use size 36 and position 1; body lines use size 24
                // and position 0.
                try {
                    ServiceManager.getInstence().getPrinter().setPrintFont("simsun.ttc");
                    ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                    // Called before any line is queued for this report.
                    ServiceManager.getInstence().getPrinter().cleanCache();
                    ServiceManager.getInstence().getPrinter().setPrintGray(1000);
                    TextPrintLine textPrintLine = new TextPrintLine();
                    textPrintLine.setType(0);
                    textPrintLine.setSize(36);
                    textPrintLine.setPosition(1);
                    textPrintLine.setContent(PrefsManager.getStringPref("NAME"));
                    ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                    TextPrintLine textPrintLine1 = new TextPrintLine();
                    textPrintLine1.setType(0);
                    textPrintLine1.setSize(36);
                    textPrintLine1.setPosition(1);
                    textPrintLine1.setContent(PrefsManager.getStringPref("PARKING_AREA_NAME"));
                    ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine1);
                    dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    simpledateFormat = new SimpleDateFormat("");
                    currentDate = dateFormat.format(Calendar.getInstance().getTime());
                    currentTime = simpledateFormat.format(Calendar.getInstance().getTime());
                    TextPrintLine printLine = new TextPrintLine();
                    printLine.setType(0);
                    printLine.setSize(24);
                    printLine.setPosition(0);
                    printLine.setContent("Date : " + currentDate + "  Time : " + currentTime);
                    ServiceManager.getInstence().getPrinter().addPrintLine(printLine);

                    TextPrintLine textPrintLine4 = new TextPrintLine();
                    textPrintLine4.setType(0);
                    textPrintLine4.setSize(36);
                    textPrintLine4.setPosition(1);
                    textPrintLine4.setContent("CURRENT IN");
                    ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine4);

                    TextPrintLine textPrintLine2 = new TextPrintLine();
                    textPrintLine2.setType(0);
                    textPrintLine2.setSize(36);
                    textPrintLine2.setPosition(1);
                    textPrintLine2.setContent("DETAILED REPORT");
                    ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine2);

                    TextPrintLine textPrintLine6 = new TextPrintLine();
                    textPrintLine6.setType(0);
                    textPrintLine6.setSize(24);
                    textPrintLine6.setPosition(0);
                    textPrintLine6.setContent("--------------------------------");
                    ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine6);
                    String header =
                            String.format("", "", "IN DATE", "TIME", "");
                    TextPrintLine textPrintLine5 = new TextPrintLine();
                    textPrintLine5.setType(0);
                    textPrintLine5.setSize(24);
                    textPrintLine5.setPosition(0);
                    textPrintLine5.setContent(header);
                    ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine5);

                    TextPrintLine textPrintLine7 = new TextPrintLine();
                    textPrintLine7.setType(0);
                    textPrintLine7.setSize(24);
                    textPrintLine7.setPosition(0);
                    textPrintLine7.setContent("--------------------------------");
                    ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine7);

                    int count = 0;
                    // Same grouping rule as the Printer SDK path: a type line is queued only when
                    // the type differs from the previous record's type.
                    for (int i = 0; i < vehiclesModels.size(); i++) {
                        count = i;
                        if (i != 0) {
                            count = 1;
                        }
                        if (i == 0 || !vehiclesModels.get(i).getVehicleType().equalsIgnoreCase(vehiclesModels.get(i - count).getVehicleType())) {
                            TextPrintLine textPrintLine10 = new TextPrintLine();
                            textPrintLine10.setType(0);
                            textPrintLine10.setSize(24);
                            textPrintLine10.setPosition(0);
                            textPrintLine10.setContent(vehiclesModels.get(i).getVehicleType().toString());
                            ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine10);
                        }
                        try {
                            String data =
                                    String.format("", vehiclesModels.get(i).getTokenNumber(), vehiclesModels.get(i).getInTime().split(" ")[0].replace("/20", "/"), vehiclesModels.get(i).getInTime().split(" ")[1], vehiclesModels.get(i).getVehicleNo());
                            TextPrintLine textPrintLine30 = new TextPrintLine();
                            textPrintLine30.setType(0);
                            textPrintLine30.setSize(24);
                            textPrintLine30.setPosition(0);
                            textPrintLine30.setContent(data);
                            ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine30);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "Print error, Please contact admin..", Toast.LENGTH_SHORT).show();
                            return;
                        }

                    }

                    TextPrintLine textPrintLine8 = new TextPrintLine();
                    textPrintLine8.setType(0);
                    textPrintLine8.setSize(36);
                    textPrintLine8.setPosition(1);
                    textPrintLine8.setContent("Powered By TVSE");
                    ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine8);

                    TextPrintLine textPrintLine9 = new TextPrintLine();
                    // A spacer line with only content and size set, queued after the footer and
                    // before printing starts.
                    textPrintLine9.setContent("\n\n");
                    textPrintLine9.setSize(36);

                    ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine9);
                    // The listener callbacks only write to the log, so print errors here are not
                    // shown to the user.
                    ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                        @Override
                        public void onError(int i, String s) {
                            //打印时发生错
                            LogUtil.i(this.getClass(), "print error!" + s);
                        }

                        @Override
                        public void onFinish() {
                            //打印成功结束
                            LogUtil.i(this.getClass(), "print finish!");
                        }

                        @Override
                        public void onStart() {
                            //开始打印
                            LogUtil.i(this.getClass(), "print start!");
                        }
                    });
                } catch (Exception e) {
                    try {
                        e.printStackTrace();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }else{
                // Everything on this path is copied into one fixed 4096-byte buffer. If the data
                // grows past that size, arraycopy throws, the outer catch logs it, and nothing is
                // sent.
                byte[] fontHeader = new byte[]{};
                byte[] emptyBuffer = new byte[0];
                byte[] newLine = new byte[]{10};
                byte[] buffer = new byte[4096];


                // Each title line is built as font header bytes, then the text in the platform's
                // default charset, then a line feed (byte 10).
                byte[] bufferLine1 = PrefsManager.getStringPref("NAME").getBytes();
                ByteArrayOutputStream outputStreamLine1 = new ByteArrayOutputStream();
                outputStreamLine1.write(fontHeader);
                outputStreamLine1.write(bufferLine1);
                outputStreamLine1.write(newLine);
                byte[] printLine1 = outputStreamLine1.toByteArray();


                byte[] bufferLine2 = PrefsManager.getStringPref("PARKING_AREA_NAME").getBytes();
                ByteArrayOutputStream outputStreamLine2 = new ByteArrayOutputStream();
                outputStreamLine2.write(fontHeader);
                outputStreamLine2.write(bufferLine2);
                outputStreamLine2.write(newLine);
                byte[] printLine2 = outputStreamLine2.toByteArray();

                System.arraycopy(printLine1, 0, buffer, lA, printLine1.length);
                lA = lA + printLine1.length;

                System.arraycopy(printLine2, 0, buffer, lA, printLine2.length);
                lA = lA + printLine2.length;

                System.arraycopy(emptyBuffer, 0, buffer, lA, 6);
                lA = lA + 6;

                dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                simpledateFormat = new SimpleDateFormat("");
                currentDate = dateFormat.format(Calendar.getInstance().getTime());
                currentTime = simpledateFormat.format(Calendar.getInstance().getTime());
                byte[] date = ("Date : " + currentDate + "  Time : " + currentTime + "\n").getBytes();
                System.arraycopy(date, 0, buffer, lA, date.length);
                lA = lA + date.length;

                byte[] reportText = ("CURRENT IN").getBytes();
                System.arraycopy(reportText, 0, buffer, lA, reportText.length);
                lA = lA + reportText.length;

                reportText = ("\nDETAILED REPORT\n").getBytes();
                System.arraycopy(reportText, 0, buffer, lA, reportText.length);
                lA = lA + reportText.length;

                reportText = ("").getBytes();
                System.arraycopy(reportText, 0, buffer, lA, reportText.length);
                lA = lA + reportText.length;

                String header =
                        String.format("", "", "IN DATE", "TIME", "") + "\n";

                byte[] reportsText = (header).getBytes();
                System.arraycopy(reportsText, 0, buffer, lA, reportsText.length);
                lA = lA + reportsText.length;

                byte[] reportsTexts = ("").getBytes();
                System.arraycopy(reportsTexts, 0, buffer, lA, reportsTexts.length);
                lA = lA + reportsTexts.length;

                int count = 0;
                // Same grouping rule as the other paths, but each type line and row gets its own
                // trailing newline because bytes are written raw.
                for (int i = 0; i < vehiclesModels.size(); i++) {
                    count = i;
                    if (i != 0) {
                        count = 1;
                    }
                    if (i == 0 || !vehiclesModels.get(i).getVehicleType().equalsIgnoreCase(vehiclesModels.get(i - count).getVehicleType())) {

                        byte[] reportsTexts1 = (vehiclesModels.get(i).getVehicleType().toString() + "\n").getBytes();
                        System.arraycopy(reportsTexts1, 0, buffer, lA, reportsTexts1.length);
                        lA = lA + reportsTexts1.length;
                    }
                    try {
                        String data =
                                String.format("", vehiclesModels.get(i).getTokenNumber(), vehiclesModels.get(i).getInTime().split(" ")[0].replace("/20", "/"), vehiclesModels.get(i).getInTime().split(" ")[1], vehiclesModels.get(i).getVehicleNo()) + "\n";
                        byte[] reportsTexten = (data).getBytes();
                        System.arraycopy(reportsTexten, 0, buffer, lA, reportsTexten.length);
                        lA = lA + reportsTexten.length;

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Print error, Please contact admin..", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
                // The footer is built the same way as the title lines, then appended at lA.
                reportText = ("Powered By TVSE").getBytes();
                ByteArrayOutputStream outputStreamLine = new ByteArrayOutputStream();
                outputStreamLine.write(fontHeader);
                outputStreamLine.write(reportText);
                outputStreamLine.write(newLine);
                byte[] poweredByTVS = outputStreamLine.toByteArray();
                System.arraycopy(poweredByTVS, 0, buffer, lA, poweredByTVS.length);
                lA = lA + poweredByTVS.length;

                // Only the first lA bytes are sent, so the unused tail of the buffer is not
                // printed; the paper is cut afterwards.
                if (deviceType.equalsIgnoreCase("Aclas")) {
                    if (devPrn != null) {
                        devPrn.sendEscPosData(buffer, lA);
                        devPrn.doCut();
                    }
                }else if (deviceType.equalsIgnoreCase("Bluetooth")) {
                    // The Bluetooth printer receives the buffer re-encoded as a string's bytes,
                    // followed by three line feeds sent through printText.
                    String str=new String(buffer, StandardCharsets.UTF_8);
                    byte[] newdata=str.getBytes("");
                    PrintService.pl.write(new byte[]{});
                    PrintService.pl.write(newdata);
                    PrintService.pl.printText("\n\n\n");
                    PrintService.pl.write(new byte[]{});

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is done, so list keeps whatever the last selection or search left in it.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    /**
     * Starts an external print activity through an explicit component, passing the print data as a
     * JSON string together with this app's package name and navigation activity.
     * FLAG_ACTIVITY_NEW_TASK lets the call work from a context that is not an Activity, and the
     * clear flags start that activity in a fresh task.
     */
    public static void sendToPrintApp(Context context, JSONObject printData) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName("com.pos.sdk", "com.pos.sdk.PrintActivity"));
        intent.putExtra("package", NavigationActivity.PACKAGE_NAME);
        intent.putExtra("utility_name", "print");
        intent.putExtra("print_data", printData.toString());
        intent.putExtra("activity_path", "com.ralretor.cmrlparking.activity.navigation.NavigationActivity");
        intent.putExtra("activity", "com.ralretor.cmrlparking.activity.navigation.NavigationActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                Intent.FLAG_ACTIVITY_NO_ANIMATION |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Copies every record of list's first entry into a new vehiclesModels. If list is empty, a
     * toast appears and vehiclesModels stays empty, so onClick then shows its own no-data toast as
     * well.
     */
    public void getAllInVehicles() {
        vehiclesModels = new ArrayList<>();
        if (!list.isEmpty()) {
            for (int i = 0; i < list.get(0).getData().size(); i++) {
                vehiclesModels.add(list.get(0).getData().get(i));
            }
        } else {
            Toast.makeText(getActivity(), "No Data Availble", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Keeps records whose vehicle number contains the query, ignoring case; for example, "1a"
     * matches "KL01A99". It always filters the full response, so a search ignores the spinner's
     * type filter, and it replaces list even when nothing matches.
     */
    private void filteredlist(String s) {
        // the report may not have loaded yet, so there is nothing to search
        if (currentInDataModel == null || currentInDataModel.getData() == null) {
            return;
        }

        ParkingResponse modelResponse = new ParkingResponse();

        List<ParkingTransaction> modelList = new ArrayList<>();
        ParkingTransaction m = null;
        for (int i = 0; i < currentInDataModel.getData().size(); i++) {
            m = currentInDataModel.getData().get(i);
            if (m.getVehicleNo().toLowerCase().contains(s.toLowerCase())) {

                modelList.add(m);
            }
        }

        if (modelList.isEmpty()) {

            Toast.makeText(getContext(), "No Matching Data", Toast.LENGTH_SHORT).show();
        }
        modelResponse.setData(modelList);
        list.clear();
        list.add(modelResponse);
        setArrayAdapter();

    }


    /**
     * Runs one Printer SDK job off the main thread: initialise, clear cached data, build the
     * report, feed 70, finish. If printInit throws RemoteException, the error is logged and
     * printing is still attempted. The status from printInit is passed in as the line-spacing
     * argument.
     */
    public class PrintThread extends Thread {
        @Override
        public void run() {
            // Set before any printer call, so a click during the job does not start a second
            // thread.
            bthreadrunning = true;
            int status = 0;
            do {
                try {
                    status = mPrinter.printInit();
                    mPrinter.clearPrintDataCache();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

                try {
                    currentInPrintReceipt(vehiclesModels,"WPOS",status);
                    // printPaper(70) runs only after the report lines are sent, and printFinish
                    // runs after the feed; an exception in either is logged and the loop condition
                    // is still checked.
                    status = mPrinter.printPaper(70);
                    status = mPrinter.printFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } while (bloop);
            // Cleared only after the loop ends, so a later click can start a new thread.
            bthreadrunning = false;
        }
    }

}
