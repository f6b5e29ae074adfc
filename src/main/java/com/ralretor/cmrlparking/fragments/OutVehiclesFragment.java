/*
 * Shows the out-vehicle receipts for one parking area on a chosen date, and lets the operator
 * narrow them by vehicle type and by vehicle number. When the device is connected, the full list
 * for the date comes from a GET request, and the type and number filters then work in memory on
 * the single cached response. When offline, each load or filter is a fresh query through
 * DataBaseHandler, and its JSON result is parsed with Gson. Every path ends by putting a new
 * OutVehiclesAdapter on the RecyclerView and toggling the no-data layout. The date text must be
 * set before any load, because both the request and the offline queries read it.
 */
package com.ralretor.cmrlparking.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.adapters.OutVehiclesAdapter;
import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.interfaces.OnGetResponse;
import com.ralretor.cmrlparking.objects.OutVehicles.OutVehicle;
import com.ralretor.cmrlparking.objects.OutVehicles.OutVehicleResponse;
import com.ralretor.cmrlparking.objects.receipt.ParkingReceiptList;
import com.ralretor.cmrlparking.objects.tarrifplan.ParkingSlot;
import com.ralretor.cmrlparking.util.AESEncryptionUtil;
import com.ralretor.cmrlparking.util.CMRL_URL;
import com.ralretor.cmrlparking.util.Log;
import com.ralretor.cmrlparking.util.PrefsManager;
import com.ralretor.cmrlparking.util.Util;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own spinner listener and as the click listener for the search icon; the date
 * button has its own anonymous listener instead.
 */
public class OutVehiclesFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    DataBaseHandler dataBaseHandler;
    Spinner spin;
    Context context;
    Button btnDatePicker;
    EditText txtDate;
    String vtype;
    private int mDay, mMonth, mYear;
    private RecyclerView mRecyclerView;
    private OutVehiclesAdapter outVehiclesAdapter;
    OutVehicleResponse outVehiclesModelList;
    /**
     * Holds at most one response, because every add is preceded by clear, so index 0 is the list
     * that type and number searches filter; while it is empty, searching by number is refused.
     */
    ArrayList<OutVehicleResponse> outVehicleResponses = new ArrayList<>();
    ArrayList<ParkingReceiptList> parkingReceiptLists = new ArrayList<>();
    ArrayList<ParkingSlot> vehicleTypeList = new ArrayList<>();
    public ArrayList<String> vehicleTypeNames = new ArrayList<>();
    public ArrayList<String> spinnerItems = new ArrayList<>();

    public ImageView searchImagebtn;
    public EditText edtVehicleNumber;
    /**
     * Assigned only when a date is picked in the dialog, so it stays null after start-up even
     * though txtDate already shows today, and number search will not run until then.
     */
    private  String date;

    /**
     * Text of the last spinner selection, null until the spinner first reports one; it is compared
     * with the literal strings "All" and "Select Vehicle Type".
     */
    public String item;

    private  String vehicleN;
    private Calendar dateCalendar;
    private  OutVehicleResponse globalResponseOfflineObj;
    LinearLayout mll_noData;
    private JSONObject offlineOutRecordsJsonSearch;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_out, container,
                false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        // The distinct types from the database are copied into vehicleTypeNames below, while the
        // spinner itself is filled from spinnerItems.
        vehicleTypeList= dataBaseHandler.getDistinctVehicleType();

        // The date must be filled first, because getAllOutvehicles reads txtDate both for the
        // request query and for the offline lookup.
        setCurrentDate();
        getAllOutvehicles();
        for (int i = 0; i < vehicleTypeList.size(); i++) {
            String vehicle = vehicleTypeList.get(i).getVehicleType();
            vehicleTypeNames.add(vehicle);
        }
        // Searches on every keystroke, so the toast from validateFields appears on each change
        // while fewer than four characters are typed; once the trimmed text reaches four
        // characters the keyboard is closed.
        edtVehicleNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                searchRecordByNumber();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (edtVehicleNumber.getText().toString().trim().length() == 4) {
                    hideSoftKeyboard();
                }
            }
        });
        // Until a successful API response rebuilds spinnerItems, the spinner holds only this
        // placeholder, so offline there is no type to pick; selecting the placeholder triggers no
        // load.
        spinnerItems.add("Select Vehicle Type");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spinnerItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin.setAdapter(adapter);
        btnDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (v == btnDatePicker) {
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // monthOfYear is zero-based, so 2 becomes "03"; the day is not padded,
                            // giving text such as 7-03-<year>.
                            String month = String.format("%02d", (monthOfYear + 1));
                            txtDate.setText(dayOfMonth + "-" + month + "-" + year);
                            date =txtDate.getText().toString();
                            dataBaseHandler =new DataBaseHandler(getActivity());
                            // offline records must be pushed before the report can be loaded
                            if(dataBaseHandler.getTotalRecordCount()==0) {
                                getAllOutvehicles();
                            }else{
                                Util.showError(getActivity(),getString(R.string.message),"Found Offline invoices please push it before taking Report.");
                            }

                        }
                    }, mYear, mMonth, mDay);

                    // Blocks picking any date after now.
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    datePickerDialog.show();
                }
            }
        });
    }

    /**
     * Writes today's date as dd-MM-yyyy only when the field is empty, so a date already present is
     * kept.
     */
    public void setCurrentDate() {
        if (txtDate.getText().toString().trim().isEmpty()) {
            String date = new SimpleDateFormat("dd-MM-yyyy",
                    Locale.getDefault()).format(new Date());
            txtDate.setText(date);
        }
    }


    /**
     * Also creates dataBaseHandler, which onViewCreated uses right after this call to query
     * vehicle types.
     */
    private void initViews(View view) {
        btnDatePicker = view.findViewById(R.id.btn_date);
        txtDate = view.findViewById(R.id.in_date);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mll_noData =view.findViewById(R.id.ll_noData);
        dataBaseHandler =new DataBaseHandler(getContext());
        spin = view.findViewById(R.id.spinner);
        spin.setOnItemSelectedListener(this);
        searchImagebtn =view.findViewById(R.id.search_image_id);
        edtVehicleNumber =view.findViewById(R.id.edtSearch);
        searchImagebtn.setOnClickListener(this);
    }

    /**
     * Online, the date parameter is ignored: rows come from the cached response for whichever date
     * was last loaded and are matched case-insensitively on type, so vt "car" keeps rows typed
     * "Car". Offline, the database is queried with the date and the item field rather than vt, and
     * a result that prints as "{}" means no match.
     */
    public void getAllOutVehiclesbyDateandType(String date, String vt) {

        List<OutVehicle> outVehiclesListbyVehType = new ArrayList<>();

        if(Util.isConnected(getContext())) {

            // online: filter the already loaded records by vehicle type
            if(!outVehicleResponses.isEmpty()) {
                for (int i = 0; i < outVehicleResponses.get(0).getData().size(); i++) {
                    String vType = outVehicleResponses.get(0).getData().get(i).getVehicleType();
                    if (vType.equalsIgnoreCase(vt)) {
                        outVehiclesListbyVehType.add(outVehicleResponses.get(0).getData().get(i));

                    }
                }
            }else{
                mll_noData.setVisibility(View.VISIBLE);
            }
            if (outVehiclesListbyVehType.size() > 0) {

                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                outVehiclesAdapter = new OutVehiclesAdapter(getContext(), outVehiclesListbyVehType);
                mRecyclerView.setLayoutManager(mLayoutManager);
                mRecyclerView.setAdapter(outVehiclesAdapter);
                mll_noData.setVisibility(View.GONE);
            } else {
                mll_noData.setVisibility(View.VISIBLE);
            }
        }else {
            DataBaseHandler databaseHandler=new DataBaseHandler(getActivity());
            JSONObject resultJsonObject=databaseHandler.getAllOutVehiclesbyDateandType(date,item);
            if(!(resultJsonObject.toString()).equalsIgnoreCase("{}")){
                Gson gson=new Gson();
                 OutVehicleResponse responseobj = gson.fromJson(resultJsonObject.toString(), OutVehicleResponse.class);
                 globalResponseOfflineObj =responseobj;
                 // An empty result shows the no-data view instead of an empty list.
                 if(!responseobj.getData().isEmpty()){
                     outVehicleResponses.clear();
                     outVehicleResponses.add(responseobj);
                     LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                     outVehiclesAdapter = new OutVehiclesAdapter(getContext(), responseobj.getData());
                     mRecyclerView.setLayoutManager(mLayoutManager);
                     mRecyclerView.setAdapter(outVehiclesAdapter);
                     // The single cached response is replaced before the adapter is built, so
                     // later filtering and searches use these results.
                     mll_noData.setVisibility(View.GONE);
                 }else{
                     mll_noData.setVisibility(View.VISIBLE);
                 }


            }else{
                mll_noData.setVisibility(View.VISIBLE);
            }

        }

    }








    /**
     * Builds the GET query from the AES-encrypted parking area id, URL-encoded so it can sit in
     * the query string, and the date text; the (HOST) placeholder in the base URL is replaced by
     * the stored IP. The progress dialog opened here is closed by callOutReceiptApiListener.
     */
    private void callOutReceiptAPI() {

        Util.showProgressDialog(getActivity(), true);
        String id = AESEncryptionUtil.encrypt(String.valueOf(PrefsManager.getIntPref("PARKING_AREA_ID")));
        String url3Parm = "";
        String URLEncodedStr = null;
        try {

            URLEncodedStr = URLEncoder.encode(id, "UTF-8");
            url3Parm = "?id=0&ParkingAreaID=" + URLEncodedStr + "&Dateon=" + txtDate.getText().toString();

            Util.callAPIRequest(getContext(), Request.Method.GET, CMRL_URL.GET_OUT_RECEIPT.replace("(HOST)", PrefsManager.getStringPref("IP")) + url3Parm, null, Util.getTokenHeaders(), null, "application/json; charset=utf-8", 2, 1, new callOutReceiptApiListener());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Handles the out-receipt response: on success it refreshes the spinner and the cached list,
     * otherwise it shows an error dialog.
     */
    private class callOutReceiptApiListener implements OnGetResponse {
        @Override
        public void onGetResponse(String response, boolean response_flag) throws JSONException {
            // Closed first, so it goes away on success and failure alike.
            Util.showProgressDialog(getActivity(), false);
            Log.e("Response ", response);
            try {
                if (response_flag) {
                    JSONObject jsonObject = new JSONObject(response);

                    // Only status "0" is handled; any other status just closes the progress dialog
                    // and leaves the screen as it was.
                    if (jsonObject.getString("status").equalsIgnoreCase("0")) {
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("data");

                        // The spinner is rebuilt from scratch: the placeholder, then "All", then
                        // each distinct VehicleType in response order, so types [Car, Bike, Car]
                        // give four entries in all.
                        spinnerItems.clear();
                        if (!spinnerItems.contains("Select Vehicle Type")) {
                            spinnerItems.add("Select Vehicle Type");
                        }
                        if (!spinnerItems.contains("All")) {
                            spinnerItems.add("All");
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject vehicleTypeobj = jsonArray.getJSONObject(i);
                            // vtype ends up holding the type of the last row in the response.
                            vtype = vehicleTypeobj.getString("VehicleType");
                            if (!spinnerItems.contains(vtype)) {
                                spinnerItems.add(vtype);
                            }
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spinnerItems);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spin.setAdapter(adapter);


                        // The same body is parsed again into the response model; an empty data
                        // list clears the cache, so later number searches report no data.
                        Gson gson = new Gson();
                        outVehiclesModelList = gson.fromJson(response.toString(), OutVehicleResponse.class);
                        if(outVehiclesModelList.getData().size()>0) {
                            outVehicleResponses.clear();
                            outVehicleResponses.add(outVehiclesModelList);

                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                            outVehiclesAdapter = new OutVehiclesAdapter(getContext(), outVehicleResponses.get(0).getData());
                            mRecyclerView.setLayoutManager(mLayoutManager);
                            mRecyclerView.setAdapter(outVehiclesAdapter);
                            mll_noData.setVisibility(View.GONE);
                        }else{
                            outVehicleResponses.clear();
                            Toast.makeText(getContext(), "No Data present", Toast.LENGTH_LONG).show();
                            mll_noData.setVisibility(View.VISIBLE);
                        }

                    }

                } else {
                    // Failure bodies are read as JSON carrying a message, and an auth failure
                    // becomes a session-expired dialog; a body that is not JSON makes the parse
                    // throw, and the catch below only prints it.
                    if (response.contains("AuthFailureError")) {

                        if (!response.equalsIgnoreCase("")) {
                            JSONObject error = new JSONObject(response);
                            if (error.has("message")) {

                                Util.showError(getActivity(), "Error", "Session Expired..Re-login again");
                            }
                        }
                    } else {
                        Util.showError(getActivity(), getString(R.string.error), new JSONObject(response).getString("message"));
                        android.util.Log.v("ContentValues", "Error " + response);

                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    @Override
    public void onClick(View v) {
      if(v.getId() ==R.id.search_image_id) {
          searchRecordByNumber();
        }
        }


    /**
     * Runs only when a date has been picked and a response is cached; otherwise a toast names
     * whichever is missing. The number must also pass validateFields before any filtering.
     */
    private  void searchRecordByNumber() {

        if ((date != null) && (outVehicleResponses.size() > 0)) {

        vehicleN = edtVehicleNumber.getText().toString();


        if (validateFields()) {

            if(Util.isConnected(getContext())) {


                // Filters in memory on the cached list. Type "all" matches every row; otherwise
                // the trimmed lower-case type must equal the selection. The number only has to be
                // contained, so "1234" matches "TN01AB1234". A null selection becomes "" and
                // matches only rows without a type, and the placeholder selection matches none.
                final String selectedType = (item == null) ? "" : item.trim().toLowerCase();
                final String searchNumber = (vehicleN == null) ? "" : vehicleN.trim().toLowerCase();
                List<OutVehicle> outVehiclesList = new ArrayList<>();

        for (OutVehicle vehicle : outVehicleResponses.get(0).getData()) {

            final String vehicleType = vehicle.getVehicleType() != null
                    ? vehicle.getVehicleType().trim().toLowerCase()
                    : "";

            final String currentVehicleNo = vehicle.getVehicleNo() != null
                    ? vehicle.getVehicleNo().trim().toLowerCase()
                    : "";

            boolean typeMatch =
                    selectedType.equals("all") || vehicleType.equals(selectedType);

            boolean numberMatch = currentVehicleNo.contains(searchNumber);

            if (typeMatch && numberMatch) {
                outVehiclesList.add(vehicle);
            }
        }


                if (outVehiclesList.size() > 0) {
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                    outVehiclesAdapter = new OutVehiclesAdapter(getContext(), outVehiclesList);
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    mRecyclerView.setAdapter(outVehiclesAdapter);
                    mll_noData.setVisibility(View.GONE);
                } else {
                    mll_noData.setVisibility(View.VISIBLE);
                }
            }else{
                // Offline, the database is searched by date and number, and the type is added
                // unless "All" is selected; a non-empty result replaces the cache, while a result
                // with an empty data list changes nothing on screen.
                if (item.equalsIgnoreCase("All")) {
                    offlineOutRecordsJsonSearch = dataBaseHandler.getAllOutVehiclesbyDateandVNo(date, vehicleN);
                }
                else {
                    offlineOutRecordsJsonSearch = dataBaseHandler.getAllOutVehiclesbyDateVNoType(date, vehicleN, item);
                }
                if (!offlineOutRecordsJsonSearch.toString().equalsIgnoreCase("{}")) {
                    Gson gson = new Gson();
                    OutVehicleResponse responseOffobj = gson.fromJson(offlineOutRecordsJsonSearch.toString(), OutVehicleResponse.class);
                    globalResponseOfflineObj =responseOffobj;
                   if(responseOffobj.getData()!=null && !responseOffobj.getData().isEmpty()) {

                       outVehicleResponses.clear();
                       outVehicleResponses.add(responseOffobj);
                       LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                       outVehiclesAdapter = new OutVehiclesAdapter(getContext(), outVehicleResponses.get(0).getData());
                       mRecyclerView.setLayoutManager(mLayoutManager);
                       mRecyclerView.setAdapter(outVehiclesAdapter);
                       mll_noData.setVisibility(View.GONE);
                   }



                } else {

                    mll_noData.setVisibility(View.VISIBLE);
                }
            }

        }
        } else if (date == null) {
            Toast.makeText(getContext(), "Please first select the date by pressing the calendar icon", Toast.LENGTH_SHORT).show();
        } else if (outVehicleResponses.size() == 0) {
            Toast.makeText(getContext(), "No data found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks emptiness on the trimmed text but length on the raw text, so "  12" passes while
     * "123" is rejected.
     */
    private boolean validateFields() {

        if (edtVehicleNumber.getText().toString().trim().isEmpty()) {
            Toast.makeText(getContext(), "Please enter vehicle number", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (edtVehicleNumber.getText().toString().length() < 4) {
            Toast.makeText(getContext(), "Please enter 4 digit vehicle number", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }



    /**
     * Picking "All" reloads the full list for the date instead of filtering the cache; the
     * placeholder does nothing; any other entry filters by that type.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        item = parent.getItemAtPosition(position).toString();

        if(item.equalsIgnoreCase("All")) {

            getAllOutvehicles();
        }else if(item.equalsIgnoreCase("Select Vehicle Type")) {

        }else {
            getAllOutVehiclesbyDateandType(txtDate.getText().toString(), item);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Online, the whole list arrives asynchronously through callOutReceiptApiListener. Offline, it
     * is read from the database for the date in txtDate; "{}" shows the no-data view, while a
     * result with an empty data list leaves the screen unchanged.
     */
    private void getAllOutvehicles() {
        if(Util.isConnected(getContext())) {
            callOutReceiptAPI();
        }else {
            DataBaseHandler databaseHandler = new DataBaseHandler(getActivity());
            JSONObject resultObj = databaseHandler.getAllOutVehiclesbyDate(txtDate.getText().toString());
            if(!(resultObj.toString()).equalsIgnoreCase("{}")){
                Gson gson=new Gson();
                OutVehicleResponse responseOffobj = gson.fromJson(resultObj.toString(), OutVehicleResponse.class);
                globalResponseOfflineObj =responseOffobj;
                if((!responseOffobj.getData().isEmpty()) || (responseOffobj.getData().size()>0)){
                    // As on the online path, the cached response is replaced, so index 0 holds
                    // the latest response.
                    outVehicleResponses.clear();
                    outVehicleResponses.add(responseOffobj);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                    outVehiclesAdapter = new OutVehiclesAdapter(getContext(), outVehicleResponses.get(0).getData());
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    mRecyclerView.setAdapter(outVehiclesAdapter);
                    outVehiclesAdapter.notifyDataSetChanged();
                    mll_noData.setVisibility(View.GONE);
                }
            }else{

                mll_noData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses the window token of whichever view has focus, and does nothing when no view has focus.
     */
    public void hideSoftKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
