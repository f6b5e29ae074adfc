/*
 * Loads the current-in parking report from the server, shows it as a list that can be filtered by
 * vehicle type or vehicle number, and prints it as a receipt on whichever printer is available.
 * onCreateView builds the views and starts the report request, and CurrentInVehicleListener parses
 * the reply into currentInDataModel and fills the spinner. onItemSelected and filteredlist derive
 * a filtered ParkingResponse from that full model and hand it to setArrayAdapter through the
 * shared list field. A click on the print button copies the displayed rows into vehiclesModels
 * with getAllInVehicles. It then picks a printer in a fixed order of priority and calls
 * currentInPrintReceipt, which builds the same header, grouped rows and footer for each printer
 * API.
 */
package com.ralretor.cmrlparking.fragments;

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
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.Toast;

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
import com.selderix.sdk.print.PrinterProviderImpl;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wangpos.sdk4.libbasebinder.Printer;

/**
 * Acts as the click listener for the print and search buttons and as the item-selected listener
 * for the vehicle-type spinner, so one instance receives all three kinds of UI events.
 */
public class CurrentInReportFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private String transactionType = "", device = "";
    /**
     * Built on a background thread in onCreateView, so it stays null for a short time after the
     * view is created; onClick only takes the PrintThread path once it is non-null.
     */
    private Printer mPrinter;
    private View rootView;
    private JSONObject offlineRecordsJsonSearch;
    private RecyclerView mRecyclerView;
    private Animation myAnim;
    private LinearLayout linearLayoutHeader, mll_noData;
    Button btnThreeWheeler, btnFourWheeler, btnSixWheeler, btnEightWheeler,btnTwoWheeler;
    SearchView search;
    ImageView btnSearch;
    Spinner spin;
    String vtype, vehicleN;
    /**
     * Holds the ParkingResponse wrappers given to the adapter. Filtering clears it and adds one
     * wrapper, and getAllInVehicles prints only the rows of the wrapper at index 0.
     */
    ArrayList<ParkingResponse> list = new ArrayList<>();
    /**
     * Full, unfiltered response from the last successful report call. Both spinner filtering and
     * text search read from it, so neither filter narrows the result of the other.
     */
    private ParkingResponse currentInDataModel;
    CurrentInAdapter2 currentInVehicleAdapter;
    private String getType = "";
    private ArrayList<String> typeNames = new ArrayList<>();

    /**
     * bloop makes PrintThread repeat its print pass while true, and onClick clears it before
     * printing so one pass is made. bthreadrunning is true only while that thread's run loop is
     * active.
     */
    private boolean bloop = false, bthreadrunning = false;

    /**
     * Starts at 1 so that the path for status 0 is not chosen until PrinterProviderImpl.getStatus
     * has reported 0. If getInstance or initPrint throws first, the field keeps its previous
     * value.
     */
    int selderixPrinterstatus = 1;
    public String item;
    /**
     * Snapshot of the rows to print, rebuilt by getAllInVehicles on each print click and read
     * later by PrintThread on its own thread.
     */
    List<ParkingTransaction> vehiclesModels;
    /**
     * Obtained on each print click, and used both as a dispatch condition in onClick and as the
     * print target of two branches in currentInPrintReceipt.
     */
    private PrinterProviderImpl mPrintManager = null;
    DataBaseHandler dataBaseHandler;
    ArrayList<ParkingSlot> vehicleTypeList = new ArrayList<>();

    private boolean bFlagPrinterOpen = false;
    /**
     * Chosen by device model in createAclasDevices; the byte-buffer branch of
     * currentInPrintReceipt sends its data through it.
     */
    private IPrinter devPrn = null;
    private int iPtnType = 0;
    private int iLineWidth = 576;
    /**
     * Labels of the vehicle-type spinner. It starts with only the placeholder, and each successful
     * response rebuilds it as placeholder, "All", and then each distinct vehicle type.
     */
    public ArrayList<String> strr = new ArrayList<>();

    /*
     * Resource of fragment
     * */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.current_in_ui_layout, container, false);
        // initViews runs before the printers are set up, so the report request and the spinner
        // wiring start before any printer object exists.
        initViews();
        createAclasDevices();
        // mPrinter is assigned from this thread without synchronisation. onClick and PrintThread
        // see it as null until the constructor has returned.
        new Thread() {
            @Override
            public void run() {
                mPrinter = new Printer(getActivity());
            }
        }.start();
        return rootView;
    }

    private void createAclasDevices() {

        // Build.MODEL is matched by substring, so any model name containing "3066" gets the
        // AclasPrinter3066 implementation and every other device gets AclasPrinter.
        if (CheckDevice3066()) {
            devPrn = new AclasPrinter3066(getActivity());
        } else {
            devPrn = new AclasPrinter(getActivity());
        }

    }

    /**
     * Returns true on the 3066 device model
     */
    private boolean CheckDevice3066() {

        // Returns the result of contains directly through the two branches; no other property of
        // the device is checked.
        if (Build.MODEL.contains("3066")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /*
    * Initiate all views
    * */
    private void initViews() {
        // rootView must already be inflated, because every lookup here searches it, and initViews
        // is only called from onCreateView after inflation.
        btnSearch = rootView.findViewById(R.id.btnSearch);
        search = rootView.findViewById(R.id.searchh);
        btnTwoWheeler = rootView.findViewById(R.id.two_wheeler);
        mRecyclerView = rootView.findViewById(R.id.cardList);
        spin = rootView.findViewById(R.id.spinner);
        //getting callback from update dropdown
        spin.setOnItemSelectedListener(this);

        mRecyclerView = rootView.findViewById(R.id.cardList);
        search = rootView.findViewById(R.id.searchh);
        // At this point no report has loaded, so currentInVehicleAdapter has not been built by
        // setArrayAdapter yet; setArrayAdapter sets the real adapter later.
        mRecyclerView.setAdapter(currentInVehicleAdapter);
        // Each keystroke reruns filteredlist. Submitting the query returns false, so the
        // SearchView keeps its default submit handling.
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filteredlist(newText);
                return true;
            }
        });
        btnTwoWheeler.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        // The local database supplies the distinct vehicle types and the count of stored offline
        // records. The count decides whether the server report may be requested.
        dataBaseHandler = new DataBaseHandler(getActivity());
        vehicleTypeList = dataBaseHandler.getDistinctVehicleType();
        if (Util.isConnected(getActivity())) {
            // The report is fetched only when no offline records are waiting. Any stored record
            // blocks the request and shows a message asking for them to be pushed first, so the
            // list stays empty.
            if (dataBaseHandler.getTotalRecordCount() == 0) {
                callCurrentInReportApi();
            } else {
                Util.showError(getActivity(),getString(R.string.message),"Found Offline invoices please push it before taking Report.");
            }
        } else {
            // With no connection nothing is requested, and the spinner keeps only its placeholder
            // label.
            Toast.makeText(getActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }

        // The placeholder is added before the adapter is built, so the spinner shows exactly one
        // entry until a response arrives and rebuilds strr.
        strr.add("Select Vehicle Type");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, strr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin.setAdapter(adapter);


    }

    @Override
    public void onClick(View v) {
        // Only the print button and the search button are handled. The search button only shows a
        // toast and does not filter; filtering happens in the SearchView listener.
        switch (v.getId()) {
            case R.id.two_wheeler:

                // The button label is stored in getType, but the rows printed come from list, not
                // from this label.
                getType = btnTwoWheeler.getText().toString();
                // Fills vehiclesModels from the rows currently shown, so a filter chosen in the
                // spinner or the search box also narrows the printout.
                getAllInVehicles();

                // An empty snapshot skips printer set-up and shows the no-data toast. If list was
                // empty, getAllInVehicles has already shown its own toast, so two toasts appear.
                if (vehiclesModels.size()!=0){

                    bloop = false;
                    try {
                    // The printer provider is obtained and initialised on every click. A failure
                    // is only logged, which leaves mPrintManager as it was and
                    // selderixPrinterstatus at its last value.
                    mPrintManager = PrinterProviderImpl.getInstance(getContext());
                    mPrintManager.initPrint();
                    selderixPrinterstatus = mPrintManager.getStatus();
                }catch (Exception e){
                      e.printStackTrace();
                }

                    try {
                        // Printers are tried in a fixed order: the Printer service with the
                        // provider present, then a connected Bluetooth printer, then the provider
                        // reporting status 0, then the ServiceManager printer. The first match is
                        // the only one used.
                        if (mPrintManager != null && mPrinter != null) {

                            // Printing runs on PrintThread, which itself calls
                            // currentInPrintReceipt and then feeds and finishes the paper. This
                            // branch therefore returns before the receipt is done.
                            new PrintThread().start();
                        }
                        // state 3: bluetooth printer connected
                        else if (PrintService.pl != null && PrintService.pl.getState() == 3) {
                            currentInPrintReceipt(vehiclesModels,"Bluetooth",0);
                        } else if(mPrintManager != null && selderixPrinterstatus == 0) {
                            currentInPrintReceipt(vehiclesModels,"",0);
                        } else if (ServiceManager.getInstence().getPrinter() != null) {
                            currentInPrintReceipt(vehiclesModels,"SmartPeak",0);
                        }else {
                            Toast.makeText(getActivity(), "Printer is not available", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        Toast.makeText(getActivity(), "Printer is not available", Toast.LENGTH_SHORT).show();
                    }



                }else {
                    Toast.makeText(getActivity(), getString(R.string.no_data_avail), Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.btnSearch:
                Toast.makeText(getActivity(), "Search", Toast.LENGTH_SHORT).show();
                break;


        }
    }

    /**
     * Runs one print pass on the Printer service, or repeats passes while bloop is true.
     * bthreadrunning marks the span of the loop.
     */
    public class PrintThread extends Thread {
        public PrintThread() {
        }

        public void run() {
            bthreadrunning = true;
            int state = 0;
            // The body runs at least once. onClick sets bloop to false before starting the thread,
            // so one receipt is printed per click.
            do {
                try {
                    // printInit and clearPrintDataCache reset the printer before each pass. If
                    // they throw RemoteException, the print attempt still goes ahead.
                    state = mPrinter.printInit();
                    mPrinter.clearPrintDataCache();
                } catch (RemoteException e2) {
                    e2.printStackTrace();

                }
                try {
                    // state is passed in but the printer branch of currentInPrintReceipt does not
                    // read it. The state values from printPaper and printFinish are assigned but
                    // not inspected.
                    currentInPrintReceipt(vehiclesModels,"WPOS",state);
                    // currentInPrintReceipt only queues lines on mPrinter, and the receipt is fed
                    // by 70 and finished here. The order must stay: content first, then paper
                    // feed, then finish.
                    state = mPrinter.printPaper(70);
                    state = mPrinter.printFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (bloop);
            bthreadrunning = false;
        }
    }

    /**
     * Builds the JSON body of the report request from the parking area and zone IDs stored in
     * preferences. Any JSON or encoding failure is logged and the object is returned with whatever
     * fields were set.
     */
    public JSONObject getRequestString() {
        // transactionType is reset on every call, so each request carries the same ReportType
        // whatever the field held before.
        transactionType = "";
        JSONObject object = new JSONObject();
        try {

            // Each numeric ID is turned into a string, encrypted with AESEncryptionUtil, and then
            // URL-encoded below as UTF-8, so characters that are special in URLs reach the server
            // escaped.
            String parkingAreaID = AESEncryptionUtil.encrypt(String.valueOf(PrefsManager.getIntPref("PARKING_AREA_ID")));
            String parkingZoneID = AESEncryptionUtil.encrypt(String.valueOf(PrefsManager.getIntPref("PARKING_ZONE_ID")));

            object.put("ParkingAreaID", URLEncoder.encode(parkingAreaID,"UTF-8"));
            object.put("ParkingZoneID",URLEncoder.encode(parkingZoneID,"UTF-8"));
            object.put("ReportType", transactionType);
            object.put("StartIndex", -1);

        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return object;
    }

    /*
     * Refreshing API initiated above once on create view
     * */
    private void callCurrentInReportApi() {
        // The progress dialog shown here is dismissed at the start of
        // CurrentInVehicleListener.onGetResponse, so it stays up until a response of either
        // outcome arrives.
        Util.showProgressDialog(getActivity(), true);
        // The "(HOST)" placeholder in the URL constant is replaced with a stored preference. The
        // body is the JSON from getRequestString sent as application/json, and the reply is
        // handled by CurrentInVehicleListener.
        Util.callAPIRequest(getActivity(), 1, CMRL_URL.TRANSACTIONSUMMARY.replace("(HOST)", PrefsManager.getStringPref("")), null, Util.getTokenHeaders(), getRequestString().toString(), "application/json", 2, 1, new CurrentInVehicleListener());
    }

    /*
     * CurrentInVehicleListener : response listener for current in vehicles refresh api
     * */
    public class CurrentInVehicleListener implements OnGetResponse {

        @Override
        public void onGetResponse(String response, boolean isSuccess) throws JSONException {
            // The dialog is hidden before parsing, so a parse failure below still leaves the UI
            // usable.
            Util.showProgressDialog(getActivity(), false);
            Log.e("Response ", response);
            try {
                if (isSuccess) {
                    JSONObject mainObject = new JSONObject(response);
                    // Only a status of "0" is treated as data. Any other status on a successful
                    // call falls through without a message or any change to the list.
                    if (mainObject.getString("status").equalsIgnoreCase("0")) {

                        // The response string is parsed a second time here to reach the data array
                        // that feeds the spinner labels; the ParkingResponse model is parsed
                        // separately below with Gson.
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                        // strr is rebuilt in order: placeholder, "All", then each vehicle type in
                        // the order it first appears. For rows typed Car, Bike, Car the labels
                        // become placeholder, All, Car, Bike.
                        strr.clear();
                        if(!(strr.contains("Select Vehicle Type")))
                            strr.add("Select Vehicle Type");
                        if(!(strr.contains("All")))
                            strr.add("All");
                        // The contains check drops repeated types, and the comparison is
                        // case-sensitive, so "Car" and "car" would both be listed.
                        for (int i=0; i<jsonArray.length(); i++){
                            JSONObject obj = jsonArray.getJSONObject(i);
                            vtype = obj.getString("VehicleType");
                            if(!(strr.contains(vtype)))
                                strr.add(vtype);
                        }
                        // A new adapter replaces the old one, so the spinner shows the rebuilt
                        // labels. If it then reports the placeholder, onItemSelected leaves the
                        // list untouched.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, strr);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spin.setAdapter(adapter);
                        // Gson maps the whole response into currentInDataModel, which becomes the
                        // source for every later filter and print.
                        currentInDataModel = new Gson().fromJson(response, ParkingResponse.class);
                        // A non-empty data array shows the print button and displays the full
                        // list. list is not cleared first, so the new model is added after any
                        // wrapper already held.
                        if (currentInDataModel.getData() != null && currentInDataModel.getData().size() > 0) {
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
                    // An unsuccessful call is always reported as an expired session, whatever the
                    // actual cause of the failure was.
                    Util.showError(getActivity(), getString(R.string.error), "Session Expired..Re-login again");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * Overriding callback on drop down selected item of vehicle type
     * */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View v, int i, long l) {
        // The label at the selected position decides the filter. "All" restores the full model,
        // the placeholder changes nothing, and any other label filters by vehicle type.
        item = adapterView.getItemAtPosition(i).toString();
        if (item.equalsIgnoreCase("All")) {
            // The full model is shown again only if data has loaded. Before that, choosing "All"
            // leaves the list as it is.
            if (currentInDataModel != null && currentInDataModel.getData() != null && currentInDataModel.getData().size() > 0) {
                list.clear();
                list.add(currentInDataModel);
                setArrayAdapter();
            }

        } else if(!(item.equalsIgnoreCase("Select Vehicle Type"))){
            // Builds a new ParkingResponse holding only rows whose type matches the label,
            // ignoring case. Choosing Bike from rows Car, Bike, Car keeps only the middle row.
            list.clear();
            ParkingResponse currentInDataModel1;
            currentInDataModel1 = new ParkingResponse();
            List<ParkingTransaction> list1 = new ArrayList<>();
            // Reads currentInDataModel without a null check; labels other than the placeholder and
            // "All" only exist after a successful response has set it.
            for (int k=0; k<currentInDataModel.getData().size(); k++){
                if(currentInDataModel.getData().get(k).getVehicleType().equalsIgnoreCase(item)){
                    list1.add(currentInDataModel.getData().get(k));
                }
            }

            // The filtered wrapper replaces the list contents, so getAllInVehicles and the
            // printout then cover only this vehicle type.
            currentInDataModel1.setData(list1);
            list.add(currentInDataModel1);
            setArrayAdapter();
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /*
     * Setting up Adapter with vehicle list in card view
     * */
    private void setArrayAdapter() {
        // An empty list leaves the current adapter in place, so the previous rows stay on screen.
        if (list.size() > 0) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            // A new adapter and layout manager are created on every call instead of updating the
            // existing adapter, so any scroll position is lost after each filter.
            currentInVehicleAdapter = new CurrentInAdapter2(getActivity(), list);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(currentInVehicleAdapter);
            currentInVehicleAdapter.notifyDataSetChanged();
        }
    }

    public String getCurrentTime() {

        // Formats the current time as day-month-year followed by 24-hour hours and minutes, with
        // the device's default locale and time zone.
        SimpleDateFormat dt = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        Date currentTime = new Date();
        return dt.format(currentTime);
    }

    /**
     * Builds the receipt for the given rows on the printer named by printerName: name and area
     * lines, date and time, titles, a table header, rows grouped by vehicle type, and a footer.
     * Each printer API gets its own branch. printStatus is not read, and exceptions outside the
     * per-row try blocks are caught at the end and only logged.
     */
    public void currentInPrintReceipt(List<ParkingTransaction> vehiclesModels, String printerName, int printStatus) {
        try {
            // This branch does its work on a new thread and returns at once, so the caller cannot
            // know when the lines have been added.
            if (printerName.equalsIgnoreCase("SELDERIX")) {

                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            // paramData parses to 1, and that gray level replaces the 6 set two
                            // lines below it; printerStatus is read between the two calls but not
                            // used.
                            int paramData = Integer.parseInt("1");
                            mPrintManager.initPrint();
                            mPrintManager.setGray(6);
                            int printerStatus = mPrintManager.getStatus();
                            mPrintManager.setGray(paramData);
                            // Both font paths point at files in the root of external storage. Only
                            // consolas is passed to addText in this branch.
                            String fontName = Environment.getExternalStorageDirectory() + "/COMICATE.TTF";
                            String consolas = Environment.getExternalStorageDirectory() + "/consolas.ttf";
                            DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                            DateFormat tf = new SimpleDateFormat("");
                            final String date = df.format(Calendar.getInstance().getTime());
                            final String time = tf.format(Calendar.getInstance().getTime());

                            /** print name start**/
                            Bundle data1 = new Bundle();
                            data1.putInt("font", 1);
                            data1.putInt("align", 1);
                            data1.putString("fontName", consolas);
                            data1.putInt("lineHeight", 10);
                            // Every line uses a Bundle with the same keys: font 1, the consolas
                            // path and lineHeight 10; only align varies, 1 for centred titles and
                            // 0 for table text.
                            mPrintManager.addText(data1, PrefsManager.getStringPref("NAME"));
                            /** print name end**/


                            /** print area start**/
                            Bundle area = new Bundle();
                            area.putInt("font", 1);
                            area.putInt("align", 1);
                            area.putString("fontName", consolas);
                            area.putInt("lineHeight", 10);
                            mPrintManager.addText(area, PrefsManager.getStringPref("PARKING_AREA_NAME"));

                            /** print area end**/

                            Bundle dateandtime = new Bundle();
                            dateandtime.putInt("font", 1);
                            dateandtime.putInt("align", 0);
                            dateandtime.putString("fontName", consolas);
                            dateandtime.putInt("lineHeight", 10);
                            mPrintManager.addText(dateandtime, "Date : " + date + "  Time : " + time);
                            /**PRINTING DATE & TIME END**/


                            /**PRINTING HEADER TITLE START**/
                            Bundle current_in = new Bundle();
                            current_in.putInt("font", 1);
                            current_in.putInt("align", 1);
                            current_in.putString("fontName", consolas);
                            current_in.putInt("lineHeight", 10);
                            mPrintManager.addText(current_in, "CURRENT IN");

                            Bundle current_in_title = new Bundle();
                            current_in_title.putInt("font", 1);
                            current_in_title.putInt("align", 1);
                            current_in_title.putString("fontName", consolas);
                            current_in_title.putInt("lineHeight", 10);
                            mPrintManager.addText(current_in_title, "CURRENT IN");

                            Bundle detailed_report = new Bundle();
                            detailed_report.putInt("font", 1);
                            detailed_report.putInt("align", 1);
                            detailed_report.putString("fontName", consolas);
                            detailed_report.putInt("lineHeight", 10);
                            mPrintManager.addText(detailed_report, "DETAILED REPORT");
                            /**PRINTING HEADER TITLE END**/


                            /**PRINTING TABLE HEADER START**/
                            Bundle tableheader = new Bundle();
                            tableheader.putInt("font", 1);
                            tableheader.putInt("align", 0);
                            tableheader.putString("fontName", consolas);
                            tableheader.putInt("lineHeight", 10);
                            mPrintManager.addText(tableheader, "--------------------------------");

                            String head = String.format("", "", "IN DATE", "TIME", "");

                            Bundle tableheader1 = new Bundle();
                            tableheader1.putInt("font", 1);
                            tableheader1.putInt("align", 0);
                            tableheader1.putString("fontName", consolas);
                            tableheader1.putInt("lineHeight", 10);
                            mPrintManager.addText(tableheader1, head);

                            Bundle tableheader2 = new Bundle();
                            tableheader2.putInt("font", 1);
                            tableheader2.putInt("align", 0);
                            tableheader2.putString("fontName", consolas);
                            tableheader2.putInt("lineHeight", 10);
                            mPrintManager.addText(tableheader2, "--------------------------------");
                            /**PRINTING TABLE HEADER END**/

                            /**PRINTING TABLE BODY START**/
                            for (int i = 0; i < vehiclesModels.size(); i++) {

                                // ivalue makes i - ivalue point at the previous row for every row
                                // after the first. For row 0 the i == 0 test already
                                // short-circuits, so the comparison is never reached there.
                                int ivalue = 1;
                                if (i == 0) {
                                    ivalue = 0;
                                } else {
                                    ivalue = 1;
                                }
                                // A type heading is printed when a row's type differs from the row
                                // before it, ignoring case. Rows are not sorted here, so types
                                // Car, Car, Bike, Car give headings before rows 0, 2 and 3.
                                if (i == 0 || !(vehiclesModels.get(i).getVehicleType().equalsIgnoreCase(vehiclesModels.get(i - ivalue).getVehicleType()))) {

                                    Bundle s = new Bundle();
                                    s.putInt("font", 1);
                                    s.putInt("align", 0);
                                    s.putString("fontName", consolas);
                                    s.putInt("lineHeight", 10);
                                    mPrintManager.addText(s, vehiclesModels.get(i).getVehicleType().toString());
                                }

                                try {
                                    // The arguments are token number, the date part of the in-time
                                    // with "/20" replaced by "/" (dd/MM/yyyy becomes dd/MM/yy when
                                    // the year starts with 20), the time part after the first
                                    // space, and the vehicle number.
                                    String data = String.format("",
                                            vehiclesModels.get(i).getTokenNumber(),
                                            vehiclesModels.get(i).getInTime().split(" ")[0].replace("/20", "/"),
                                            vehiclesModels.get(i).getInTime().split(" ")[1],
                                            vehiclesModels.get(i).getVehicleNo());

                                    Bundle s = new Bundle();
                                    s.putInt("font", 1);
                                    s.putInt("align", 0);
                                    s.putString("fontName", consolas);
                                    s.putInt("lineHeight", 10);
                                    mPrintManager.addText(s, data);

                                } catch (Exception e) {
                                    // An in-time with no space makes split(" ")[1] throw. The
                                    // receipt is abandoned at that row and no footer is added.
                                    e.printStackTrace();
                                    Toast.makeText(getActivity(), "Print error, Please contact admin..", Toast.LENGTH_SHORT).show();
                                    return;
                                }


                            }
                            /**PRINTING TABLE BODY END**/

                            /**PRINTING FOOTER START**/
                            Bundle footer = new Bundle();
                            footer.putInt("font", 1);
                            footer.putInt("align", 1);
                            footer.putString("fontName", consolas);
                            footer.putInt("lineHeight", 10);
                            mPrintManager.addText(footer, "Powered By TVSE");
                            /**PRINTING FOOTER END**/


                            Bundle emptyLine = new Bundle();
                            emptyLine.putInt("font", 1);
                            emptyLine.putInt("align", 0);
                            emptyLine.putString("fontName", consolas);
                            emptyLine.putInt("lineHeight", 10);
                            // The two newlines add blank space after the footer so the printed
                            // text clears the tear-off point.
                            mPrintManager.addText(emptyLine, "\n\n");

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }.start();

            } else if (printerName.equalsIgnoreCase("")) {

                // Reached from onClick when the provider reported status 0. It uses a different
                // font file and lineHeight 5, and it calls startPrint and close itself, unlike the
                // threaded branch.
                String fontName = Environment.getExternalStorageDirectory()+"/alipuhuiti.ttf";
                Bundle data1 = new Bundle();

                // initPrint is called before any addText, so lines queued by an earlier job are
                // not mixed into this receipt.
                mPrintManager.initPrint();

                /** print name start**/
                data1 = new Bundle();
                data1.putInt("font", 1);
                data1.putInt("align", 1);
                data1.putString("fontName", fontName);
                data1.putInt("lineHeight", 5);
                mPrintManager.addText(data1, PrefsManager.getStringPref("NAME"));
                /** print name end**/


                /** print area start**/
                Bundle area = new Bundle();
                area.putInt("font", 1);
                area.putInt("align", 1);
                area.putString("fontName", fontName);
                area.putInt("lineHeight", 5);
                mPrintManager.addText(area, PrefsManager.getStringPref("PARKING_AREA_NAME"));

                /** print area end**/
                DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                DateFormat tf = new SimpleDateFormat("");
                final String date = df.format(Calendar.getInstance().getTime());
                final String time = tf.format(Calendar.getInstance().getTime());
                /**PRINTING DATE & TIME START**/
                Bundle dateandtime = new Bundle();
                dateandtime.putInt("font", 1);
                dateandtime.putInt("align", 0);
                dateandtime.putString("fontName", fontName);
                dateandtime.putInt("lineHeight", 5);
                mPrintManager.addText(dateandtime, "Date : " + date + "  Time : " + time);
                /**PRINTING DATE & TIME END**/


                /**PRINTING HEADER TITLE START**/
                Bundle current_in = new Bundle();
                current_in.putInt("font", 1);
                current_in.putInt("align", 1);
                current_in.putString("fontName", fontName);
                current_in.putInt("lineHeight", 5);
                mPrintManager.addText(current_in, "CURRENT IN");

                Bundle detailed_report = new Bundle();
                detailed_report.putInt("font", 1);
                detailed_report.putInt("align", 1);
                detailed_report.putString("fontName", fontName);
                detailed_report.putInt("lineHeight", 5);
                mPrintManager.addText(detailed_report, "DETAILED REPORT");
                /**PRINTING HEADER TITLE END**/


                /**PRINTING TABLE HEADER START**/
                Bundle tableheader = new Bundle();
                tableheader.putInt("font", 1);
                tableheader.putInt("align", 0);
                tableheader.putString("fontName", fontName);
                tableheader.putInt("lineHeight", 5);
                mPrintManager.addText(tableheader, "===============================");

                String head = String.format("", "", "IN DATE", "TIME", "");

                Bundle tableheader1 = new Bundle();
                tableheader1.putInt("font", 1);
                tableheader1.putInt("align", 0);
                tableheader1.putString("fontName", fontName);
                tableheader1.putInt("lineHeight", 5);
                mPrintManager.addText(tableheader1, head);

                Bundle tableheader2 = new Bundle();
                tableheader2.putInt("font", 1);
                tableheader2.putInt("align", 0);
                tableheader2.putString("fontName", fontName);
                tableheader2.putInt("lineHeight", 5);
                mPrintManager.addText(tableheader2, "===============================");
                /**PRINTING TABLE HEADER END**/

                /**PRINTING TABLE BODY START**/
                for (int i = 0; i < vehiclesModels.size(); i++) {

                    // The same previous-row comparison as in the other branches; it only decides
                    // whether a vehicle-type heading line is added before the row.
                    int ivalue = 1;
                    if (i == 0) {
                        ivalue = 0;
                    } else {
                        ivalue = 1;
                    }
                    if (i == 0 || !(vehiclesModels.get(i).getVehicleType().equalsIgnoreCase(vehiclesModels.get(i - ivalue).getVehicleType()))) {

                        Bundle s = new Bundle();
                        s.putInt("font", 1);
                        s.putInt("align", 0);
                        s.putString("fontName", fontName);
                        s.putInt("lineHeight", 5);
                        mPrintManager.addText(s, vehiclesModels.get(i).getVehicleType().toString());
                    }

                    try {
                        // Same row fields and date shortening as the other branches; a malformed
                        // in-time abandons the receipt before startPrint, so nothing is printed.
                        String data = String.format("",
                                vehiclesModels.get(i).getTokenNumber(),
                                vehiclesModels.get(i).getInTime().split(" ")[0].replace("/20", "/"),
                                vehiclesModels.get(i).getInTime().split(" ")[1],
                                vehiclesModels.get(i).getVehicleNo());

                        Bundle s = new Bundle();
                        s.putInt("font", 1);
                        s.putInt("align", 0);
                        s.putString("fontName", fontName);
                        s.putInt("lineHeight", 5);
                        mPrintManager.addText(s, data);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Print error, Please contact admin..", Toast.LENGTH_SHORT).show();
                        return;
                    }


                }
                /**PRINTING TABLE BODY END**/

                /**PRINTING FOOTER START**/
                Bundle footer = new Bundle();
                footer.putInt("font", 1);
                footer.putInt("align", 1);
                footer.putString("fontName", fontName);
                footer.putInt("lineHeight", 5);
                mPrintManager.addText(footer, "Powered By TVSE");
                /**PRINTING FOOTER END**/

                mPrintManager.startPrint();
                // close follows startPrint directly in this method, and the next click obtains and
                // initialises the provider again through getInstance and initPrint.
                mPrintManager.close();

            } else if (printerName.equalsIgnoreCase("WPOS")) {

                // Lines are only queued on mPrinter here. PrintThread calls printPaper and
                // printFinish after this method returns, so this branch depends on being called
                // from that thread.
                mPrinter.printStringExt(PrefsManager.getStringPref("NAME"), 0, 0f, 2f, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, true, false, false);

                mPrinter.printStringExt(PrefsManager.getStringPref("PARKING_AREA_NAME"), 0, 0f, 2f, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, false, false, false);
                DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                // The time string comes from a second SimpleDateFormat built in each branch,
                // separate from getCurrentTime, which is not used for the receipt.
                DateFormat tf = new SimpleDateFormat("");
                final String date = df.format(Calendar.getInstance().getTime());
                final String time = tf.format(Calendar.getInstance().getTime());
                mPrinter.printStringExt("Date : " + date + "  Time : " + time, 0, 0f, 2f, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);
                mPrinter.printStringExt("CURRENT IN", 0, 0f, 2f, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, false, false, false);
                mPrinter.printStringExt("DETAILED REPORT", 0, 0f, 2f, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, false, false, false);
                mPrinter.printStringExt("--------------------------------", 0, 0f, 2f, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, false, false, false);

                String head = String.format("", "", "IN DATE", "TIME", "");
                mPrinter.printStringExt(head, 0, 0f, 2f, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);
                mPrinter.printStringExt("--------------------------------", 0, 0f, 2f, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, false, false, false);
                // The rows are written in list order, with a heading each time the vehicle type
                // changes from the previous row.
                for (int i = 0; i < vehiclesModels.size(); i++) {
                    int ivalue = 1;
                    if (i == 0) {
                        ivalue = 0;
                    } else {
                        ivalue = 1;
                    }
                    if (i == 0 || !(vehiclesModels.get(i).getVehicleType().equalsIgnoreCase(vehiclesModels.get(i - ivalue).getVehicleType()))) {
                        mPrinter.printStringExt(vehiclesModels.get(i).getVehicleType().toString(), 0, 0f, 2f, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);
                    }


                    try {
                        // A row that fails to format ends this branch. PrintThread still calls
                        // printPaper and printFinish, so the lines queued so far are still fed
                        // out.
                        String data = String.format("",
                                vehiclesModels.get(i).getTokenNumber(),
                                vehiclesModels.get(i).getInTime().split(" ")[0].replace("/20", "/"),
                                vehiclesModels.get(i).getInTime().split(" ")[1],
                                vehiclesModels.get(i).getVehicleNo());

                        mPrinter.printStringExt(data, 0, 0f, 2f, Printer.Font.MONOSPACE, 20, Printer.Align.LEFT, false, false, false);


                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Print error, Please contact admin..", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The footer is centred like the titles. Unlike the other branches, nothing is
                // added after it.
                mPrinter.printStringExt("Powered By TVSE", 0, 0f, 2f, Printer.Font.MONOSPACE, 20, Printer.Align.CENTER, true, false, false);
            } else if (printerName.equalsIgnoreCase("SmartPeak")) {

                try {
                    // Every call fetches the printer again from ServiceManager. Font, typesetting
                    // type, cache clearing and gray level are all set before any line is added, so
                    // old lines are dropped first.
                    ServiceManager.getInstence().getPrinter().setPrintFont("simsun.ttc");
                    ServiceManager.getInstence().getPrinter().setPrintTypesettingType(2);
                    ServiceManager.getInstence().getPrinter().cleanCache();
                    ServiceManager.getInstence().getPrinter().setPrintGray(1000);

                    TextPrintLine textPrintLine = null;
                    textPrintLine = new TextPrintLine();
                    // Headings use size 36 with position 1, and table lines use size 24 with
                    // position 0. Each TextPrintLine is added once and a new one is created for
                    // the next line.
                    textPrintLine.setType(0);
                    textPrintLine.setSize(36);
                    textPrintLine.setPosition(1);
                    textPrintLine.setContent(PrefsManager.getStringPref("NAME"));
                    ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                    textPrintLine = new TextPrintLine();
                    textPrintLine.setType(0);
                    textPrintLine.setSize(36);
                    textPrintLine.setPosition(1);
                    textPrintLine.setContent(PrefsManager.getStringPref("PARKING_AREA_NAME"));
                    ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                    DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                    DateFormat tf = new SimpleDateFormat("");
                    final String date = df.format(Calendar.getInstance().getTime());
                    final String time = tf.format(Calendar.getInstance().getTime());
                    textPrintLine = new TextPrintLine();
                    textPrintLine.setType(0);
                    textPrintLine.setSize(24);
                    textPrintLine.setPosition(0);
                    textPrintLine.setContent("Date : " + date + "  Time : " + time);
                    ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                    textPrintLine = new TextPrintLine();
                    textPrintLine.setType(0);
                    textPrintLine.setSize(36);
                    textPrintLine.setPosition(1);
                    textPrintLine.setContent("CURRENT IN");
                    ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                    textPrintLine = new TextPrintLine();
                    textPrintLine.setType(0);
                    textPrintLine.setSize(36);
                    textPrintLine.setPosition(1);
                    textPrintLine.setContent("DETAILED REPORT");
                    ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                    textPrintLine = new TextPrintLine();
                    textPrintLine.setType(0);
                    textPrintLine.setSize(24);
                    textPrintLine.setPosition(0);
                    textPrintLine.setContent("--------------------------------");
                    ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                    String head = String.format("", "", "IN DATE", "TIME", "");
                    textPrintLine = new TextPrintLine();
                    textPrintLine.setType(0);
                    textPrintLine.setSize(24);
                    textPrintLine.setPosition(0);
                    textPrintLine.setContent(head);
                    ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                    textPrintLine = new TextPrintLine();
                    textPrintLine.setType(0);
                    textPrintLine.setSize(24);
                    textPrintLine.setPosition(0);
                    textPrintLine.setContent("--------------------------------");
                    ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);


                    for (int i = 0; i < vehiclesModels.size(); i++) {
                        int ivalue = 1;
                        if (i == 0) {
                            ivalue = 0;
                        } else {
                            ivalue = 1;
                        }
                        // Type headings follow the same change-from-previous-row rule as the other
                        // branches, so unsorted rows can repeat a type heading.
                        if (i == 0 || !(vehiclesModels.get(i).getVehicleType().equalsIgnoreCase(vehiclesModels.get(i - ivalue).getVehicleType()))) {

                            textPrintLine = new TextPrintLine();
                            textPrintLine.setType(0);
                            textPrintLine.setSize(24);
                            textPrintLine.setPosition(0);
                            textPrintLine.setContent(vehiclesModels.get(i).getVehicleType().toString());
                            ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                        }

                        try {
                            // If one row fails to format, the method returns before beginPrint, so
                            // nothing queued in this branch is printed.
                            String data = String.format("",
                                    vehiclesModels.get(i).getTokenNumber(),
                                    vehiclesModels.get(i).getInTime().split(" ")[0].replace("/20", "/"),
                                    vehiclesModels.get(i).getInTime().split(" ")[1],
                                    vehiclesModels.get(i).getVehicleNo());

                            textPrintLine = new TextPrintLine();
                            textPrintLine.setType(0);
                            textPrintLine.setSize(24);
                            textPrintLine.setPosition(0);
                            textPrintLine.setContent(data);
                            ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "Print error, Please contact admin..", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    textPrintLine = new TextPrintLine();
                    textPrintLine.setType(0);
                    textPrintLine.setSize(36);
                    textPrintLine.setPosition(1);
                    textPrintLine.setContent("Powered By TVSE");
                    ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine);

                    // The trailing blank line sets only content and size, leaving type and
                    // position at whatever TextPrintLine uses by default.
                    TextPrintLine textPrintLine1 = new TextPrintLine();
                    textPrintLine1.setContent("\n\n");
                    textPrintLine1.setSize(36);
                    ServiceManager.getInstence().getPrinter().addPrintLine(textPrintLine1);

                    // Printing starts only after every line is queued. The listener only logs
                    // start, finish and errors, so a print error is not shown to the user.
                    ServiceManager.getInstence().getPrinter().beginPrint(new OnPrinterListener() {
                        @Override
                        public void onStart() {
                            LogUtil.i(getClass(), "print start!");
                        }

                        @Override
                        public void onFinish() {
                            LogUtil.i(getClass(), "print finish!");
                        }

                        @Override
                        public void onError(int error, String errorInfo) {
                            LogUtil.i(getClass(), "print error!" + errorInfo);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                //printing for aclas and bluetooth
                byte[] space = new byte[]{};
                // The byte path builds the receipt in one fixed 4096-byte buffer. Each chunk is
                // copied at an offset equal to the total length of the chunks before it.
                byte[] endLine = new byte[]{0x0A};
                // The buffer does not grow. If the header and rows need more than 4096 bytes,
                // System.arraycopy throws and the outer catch only logs it, so nothing is sent.
                byte[] text = new byte[4096];
                ByteArrayOutputStream outputStream;
                // getBytes without a charset uses the platform default encoding, so multi-byte
                // characters in names take more than one byte of the buffer.
                byte[] name = PrefsManager.getStringPref("NAME").getBytes();
                outputStream = new ByteArrayOutputStream();
                outputStream.write(space);
                outputStream.write(name);
                outputStream.write(endLine);
                name = outputStream.toByteArray();

                byte[] area = PrefsManager.getStringPref("PARKING_AREA_NAME").getBytes();
                outputStream = new ByteArrayOutputStream();
                outputStream.write(space);
                outputStream.write(area);
                outputStream.write(endLine);
                area = outputStream.toByteArray();

                // The name and area lines go first, back to back, and every later offset adds both
                // of their lengths.
                System.arraycopy(name, 0, text, 0, name.length);

                System.arraycopy(area, 0, text, name.length, area.length);
                System.arraycopy(space, 0, text, name.length + area.length, 6);
                DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                DateFormat tf = new SimpleDateFormat("");
                final String date = df.format(Calendar.getInstance().getTime());
                final String time = tf.format(Calendar.getInstance().getTime());
                byte[] dateandtime = ("Date : " + date + "  Time : " + time + "\n").getBytes();

                // Each header offset adds a fixed 6 after the name and area, then the lengths of
                // all header chunks copied before it.
                System.arraycopy(dateandtime, 0, text, name.length + area.length + 6, dateandtime.length);

                byte[] current_in = ("CURRENT IN" + "\n").getBytes();
                System.arraycopy(current_in, 0, text, name.length + area.length + 6 + dateandtime.length, current_in.length);
                byte[] detailed_report = ("DETAILED REPORT" + "\n").getBytes();
                System.arraycopy(detailed_report, 0, text, name.length + area.length + 6 + dateandtime.length + current_in.length, detailed_report.length);
                byte[] dynamic_line = ("").getBytes();
                System.arraycopy(dynamic_line, 0, text, name.length + area.length + 6 + dateandtime.length + current_in.length + detailed_report.length, dynamic_line.length);

                String head = String.format("", "", "IN DATE", "TIME", "");

                byte[] headText = (head + "\n").getBytes();
                System.arraycopy(headText, 0, text, name.length + area.length + 6 + dateandtime.length + current_in.length + detailed_report.length + dynamic_line.length, headText.length);

                byte[] tableText = ("").getBytes();
                System.arraycopy(tableText, 0, text, name.length + area.length + 6 + dateandtime.length + current_in.length + detailed_report.length + dynamic_line.length + headText.length, tableText.length);

                // index marks the first free byte after the header. The loop below moves it
                // forward by each heading and row it writes.
                int index = name.length + area.length + 6 + dateandtime.length + current_in.length + detailed_report.length + dynamic_line.length + headText.length + tableText.length;
                for (int i = 0; i < vehiclesModels.size(); i++) {
                    int ivalue = 1;
                    if (i == 0) {
                        ivalue = 0;
                    } else {
                        ivalue = 1;
                    }
                    // A vehicle-type heading is written, with its own newline, whenever the type
                    // changes from the previous row, ignoring case.
                    if (i == 0 || !(vehiclesModels.get(i).getVehicleType().equalsIgnoreCase(vehiclesModels.get(i - ivalue).getVehicleType()))) {
                        byte[] s = (vehiclesModels.get(i).getVehicleType().toString() + "\n").getBytes();
                        System.arraycopy(s, 0, text, index, s.length);
                        index = index + s.length;
                    }


                    try {
                        String data = String.format("",
                                vehiclesModels.get(i).getTokenNumber(),
                                vehiclesModels.get(i).getInTime().split(" ")[0].replace("/20", "/"),
                                vehiclesModels.get(i).getInTime().split(" ")[1],
                                vehiclesModels.get(i).getVehicleNo());
                        // Each row ends with a newline, and index moves by its byte length so the
                        // next chunk starts right after it.
                        byte[] s = (data + "\n").getBytes();
                        System.arraycopy(s, 0, text, index, s.length);
                        index = index + s.length;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Print error, Please contact admin..", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The footer is copied at index but index is not moved on, so the send length
                // below adds the footer's length separately.
                byte[] powered_by = ("Powered By TVSE").getBytes();
                outputStream = new ByteArrayOutputStream();
                outputStream.write(space);
                outputStream.write(powered_by);
                outputStream.write(endLine);
                powered_by = outputStream.toByteArray();
                System.arraycopy(powered_by, 0, text, index, powered_by.length);


                // printerName picks the transport for the built buffer: the IPrinter chosen in
                // createAclasDevices gets the used length and then a cut, and the Bluetooth path
                // writes to PrintService.pl.
                if (printerName.equalsIgnoreCase("Aclas")) {
                    if (devPrn != null) {
                        // Only index + powered_by.length bytes are sent, which leaves out the
                        // unused tail of the 4096-byte buffer.
                        devPrn.sendEscPosData(text, index + powered_by.length);
                        devPrn.doCut();
                    }
                } else if (printerName.equalsIgnoreCase("Bluetooth")) {

                    text = new String(text,StandardCharsets.UTF_8).getBytes("");
                    byte[] sendbytes = new byte[]{};
                    PrintService.pl.write(sendbytes);
                    // The Bluetooth path writes the whole converted buffer, unused tail included,
                    // and then three newlines through printText.
                    PrintService.pl.write(text);
                    PrintService.pl.printText("\n\n\n");
                    sendbytes = new byte[]{};
                    PrintService.pl.write(sendbytes);
                }


            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Starts a print activity in another package through an explicit ComponentName, passing the
     * JSON as a string extra together with this app's package and the activity to return to.
     * startActivity throws ActivityNotFoundException when that component is not installed.
     */
    public static void sendToPrintApp(Context context, JSONObject jsonObject) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        ComponentName cn1 = new ComponentName("com.pos.sdk", "com.pos.sdk.PrintActivity");
        intent.setComponent(cn1);
        intent.putExtra("package", NavigationActivity.PACKAGE_NAME);
        intent.putExtra("utility_name", "print");
        intent.putExtra("print_data", jsonObject.toString());
        intent.putExtra("activity_path", "com.ralretor.cmrlparking.activity.navigation.NavigationActivity");
        intent.putExtra("activity", "com.ralretor.cmrlparking.activity.navigation.NavigationActivity");
        // The intent flags are passed as one raw integer rather than named Intent constants.
        intent.addFlags(344031232);
        context.startActivity(intent);
    }

    /**
     * Copies the rows of the first wrapper in list into a new vehiclesModels, so the printout
     * matches what the list shows after any type or text filter.
     */
    public void getAllInVehicles() {
        vehiclesModels = new ArrayList<>();
        // With an empty list, vehiclesModels stays an empty list rather than null, which lets
        // onClick's size check show its no-data message.
        if (!list.isEmpty()) {
            for (int i = 0; i < list.get(0).getData().size(); i++) {
                vehiclesModels.add(list.get(0).getData().get(i));
            }
        } else {
            Toast.makeText(getActivity(), "No Data Availble", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a new ParkingResponse holding only the rows whose vehicle number contains the typed
     * text, ignoring case. Typing "tn09" keeps a row numbered "TN09AB1234". An empty query keeps
     * every row.
     */
    private void filteredlist(String characterText) {
        // nothing to filter until the report has been loaded
        if (this.currentInDataModel == null || this.currentInDataModel.getData() == null) {
            return;
        }
        ParkingResponse currentInDataModel;
        currentInDataModel = new ParkingResponse();
        List<ParkingTransaction> list = new ArrayList<>();
        for (int i = 0; i < this.currentInDataModel.getData().size(); i++) {
            ParkingTransaction obj1 = this.currentInDataModel.getData().get(i);
            // The local named inTime holds the vehicle number from getVehicleNo, and that value is
            // the only field matched.
            String inTime = obj1.getVehicleNo();
            if (inTime.toLowerCase().contains(characterText.toLowerCase())) {
                list.add(obj1);
            }
        }
        // With no match, the toast appears and the list is still replaced by an empty wrapper;
        // setArrayAdapter then keeps the old adapter because list still holds one wrapper.
        if (list.isEmpty()) {
            Toast.makeText(getContext(), "No Matching Data", Toast.LENGTH_SHORT).show();
        }
        currentInDataModel.setData(list);
        // this.list is cleared and given the filtered wrapper. The local list is a different
        // variable with the same name.
        this.list.clear();
        this.list.add(currentInDataModel);
        setArrayAdapter();
    }

}
