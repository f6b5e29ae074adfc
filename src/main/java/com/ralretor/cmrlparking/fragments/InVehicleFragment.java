/*
 * Lists the parked-vehicle receipts kept in the local database, filtered either by vehicle type
 * chosen in a spinner or by a vehicle number typed into a search field. onViewCreated reads the
 * vehicle type from the arguments and wires up the views. It then fills the spinner from the
 * distinct vehicle types in the database and shows the first list. Each load asks DataBaseHandler
 * for a JSONObject and treats "{}" as no results, which shows the no-data layout. Otherwise Gson
 * turns the JSON into a ParkingReceiptList, whose receipts back a new ReceiptPrintAdapter.
 */
package com.ralretor.cmrlparking.fragments;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.adapters.ReceiptPrintAdapter;
import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.objects.receipt.ParkingReceiptList;
import com.ralretor.cmrlparking.objects.tarrifplan.ParkingSlot;
import com.ralretor.cmrlparking.util.Log;

import java.util.ArrayList;

import org.json.JSONObject;

public class InVehicleFragment extends Fragment implements AdapterView.OnItemSelectedListener , View.OnClickListener{

    private RecyclerView mRecyclerView;
    DataBaseHandler dataBaseHandler;
    ArrayList<ParkingReceiptList> list = new ArrayList<>();
    LinearLayout ll_noData;
    ReceiptPrintAdapter inVehiclesAdapter;
    public String item;
    ArrayList<ParkingSlot> vehicleTypeList=new ArrayList<>();
    /**
     * Spinner labels in database order; "All" is put first only when the database holds more than
     * one vehicle type.
     */
    public ArrayList<String> str = new ArrayList<>();
    Spinner spin;
    private JSONObject offlineRecordsJsonSearch;
    public ImageView searchImagebtn;
    private String vehicleN;
    private int final_input_value;
    public EditText edtVehicleNumber;
    private TextInputLayout inputLayoutName;
    String vehicleType;

    /**
     * The fragment manager uses this one to recreate the fragment; the vehicle type comes back
     * from its arguments.
     */
    public InVehicleFragment() {
    }

    /**
     * The type goes into the arguments bundle as well as the field, so the no-argument constructor
     * used on recreation still finds it in onViewCreated.
     */
    public InVehicleFragment(String vehicleType) {
        this.vehicleType = vehicleType;
        Bundle args = new Bundle();
        args.putString("vehicleType", vehicleType);
        setArguments(args);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v =  inflater.inflate(R.layout.fragment_in, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reading from the arguments overwrites the field, so a fresh instance and a recreated one
        // both end up with the same type.
        vehicleType = getArguments().getString("vehicleType");

        // initView has to run before the next line because it is what creates dataBaseHandler.
        initView(view);

        vehicleTypeList = dataBaseHandler.getDistinctVehicleType();

        // With one stored type the spinner shows only that type; with two, it shows "All" followed
        // by both.
        if(vehicleTypeList.size()>1){
            str.add("All");
        }
        for(int i=0;i<vehicleTypeList.size();i++){
            // This local shadows the field, so the field keeps the value taken from the arguments.
            String vehicleType = vehicleTypeList.get(i).getVehicleType();
            str.add(vehicleType);
        }

        edtVehicleNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The keyboard hides only when the trimmed text is exactly four characters long.
                // Typing a fifth character does not trigger it again.
                if(edtVehicleNumber.getText().toString().trim().length() == 4){
                    hideSoftKeyboard();
                }
            }
        });

        getAllInVehiclesByType(vehicleType);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item,str);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin.setAdapter(adapter);

    }

    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        dataBaseHandler = new DataBaseHandler(getContext());
        ll_noData = (LinearLayout)view.findViewById(R.id.ll_noData);

        inputLayoutName = (TextInputLayout)view.findViewById(R.id.input_layout_name) ;
        spin = (Spinner) view.findViewById(R.id.spinner);
        spin.setOnItemSelectedListener(this);

        searchImagebtn = (ImageView)view.findViewById(R.id.search_image_id);
        edtVehicleNumber = (EditText)view.findViewById(R.id.edtSearch);
        searchImagebtn.setOnClickListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        item = adapterView.getItemAtPosition(i).toString();

        // These are separate checks against fixed labels, and at most one can match. A label from
        // the database that matches none of these strings leaves the current list on screen.
        if(item.equalsIgnoreCase("All")) {
            showAllInVehicles();
        }
        if(item.equalsIgnoreCase("Two Wheeler")) {
            getAllInVehiclesByType("Two Wheeler");
        }
        if(item.equalsIgnoreCase("Three Wheeler")) {
            getAllInVehiclesByType("Three Wheeler");
        }
        if(item.equalsIgnoreCase("Four Wheeler")) {
            getAllInVehiclesByType("Four Wheeler");
        }
        if(item.equalsIgnoreCase("Six Wheeler")) {
            getAllInVehiclesByType("Six Wheeler");
        }
        if(item.equalsIgnoreCase("Eight Wheeler")) {
            getAllInVehiclesByType("Eight Wheeler");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Loads receipts of one vehicle type and replaces the RecyclerView contents with them; the
     * spinner and the initial load in onViewCreated both come through here.
     */
    public void getAllInVehiclesByType(String vehicleTypeName) {
        JSONObject offlineRecordsJson = dataBaseHandler.getAllInVehiclesByVehicleType(vehicleTypeName);
        // The JSON is compared as a string, so only an object with no keys at all counts as "no
        // records".
        if(!offlineRecordsJson.toString().equalsIgnoreCase("{}")){
            Gson gson = new Gson();
            ParkingReceiptList parkingReceiptList = gson.fromJson(offlineRecordsJson.toString(),
                    ParkingReceiptList.class);
            // The shared list only carries the parsed object for the next line. Because it is
            // cleared after every load, get(0) is always the object just added.
            list.add(parkingReceiptList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            // A new layout manager and adapter are built on every load, replacing whatever the
            // RecyclerView showed before.
            inVehiclesAdapter = new ReceiptPrintAdapter(getContext(),list.get(0).getParkingReciept());
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(inVehiclesAdapter);
            list.clear();
            ll_noData.setVisibility(View.GONE);
        }else{
            ll_noData.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Same steps as getAllInVehiclesByType, but over all parked vehicles regardless of type; used
     * for the "All" spinner entry.
     */
    public void showAllInVehicles(){
        JSONObject offlineRecordsJson = dataBaseHandler.getAllInVehicles();
        if(!offlineRecordsJson.toString().equalsIgnoreCase("{}")){
            Gson gson = new Gson();
            ParkingReceiptList parkingReceiptList = gson.fromJson(offlineRecordsJson.toString(),
                    ParkingReceiptList.class);
            list.add(parkingReceiptList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            inVehiclesAdapter = new ReceiptPrintAdapter(getContext(),list.get(0).getParkingReciept());
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(inVehiclesAdapter);
            list.clear();
            ll_noData.setVisibility(View.GONE);
        }else{
            ll_noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.search_image_id){
            searchRecordByNumber();
        }
    }

    /**
     * Runs the number search after validateFields passes and shows its results the same way as the
     * type loads.
     */
    private void searchRecordByNumber() {
        if(validateFields()) {
            vehicleN = edtVehicleNumber.getText().toString();
            // The search uses the type from the fragment arguments, not the spinner selection. For
            // example, with arguments type "Two Wheeler" and "All" chosen in the spinner, only
            // two-wheelers are searched.
            offlineRecordsJsonSearch = dataBaseHandler.getAllInVehiclesByTypeandNumber(vehicleType,vehicleN);
            if(!offlineRecordsJsonSearch.toString().equalsIgnoreCase("{}")){
                Gson gson = new Gson();
                ParkingReceiptList parkingReceiptList = gson.fromJson(offlineRecordsJsonSearch.toString(),
                        ParkingReceiptList.class);
                list.add(parkingReceiptList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                inVehiclesAdapter = new ReceiptPrintAdapter(getContext(),list.get(0).getParkingReciept());
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(inVehiclesAdapter);
                list.clear();
                ll_noData.setVisibility(View.GONE);
            }else{
                ll_noData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Checks the number field and reports problems with a Toast, returning false so the search
     * does nothing. The emptiness check trims the text but the length check does not. So "  12"
     * passes, being four characters long, while "12" fails. Any length of four or more is
     * accepted.
     */
    private boolean validateFields() {
        if (edtVehicleNumber.getText().toString().trim().isEmpty()) {
            Toast.makeText(getContext(), "Please enter vehicle number", Toast.LENGTH_SHORT).show();
            return false;
        }else if(edtVehicleNumber.getText().toString().length() < 4){
            Toast.makeText(getContext(), "Please enter 4 digit vehicle number", Toast.LENGTH_SHORT).show();
            return false;
        }else
        {
            return true;
        }
    }

    public void hideSoftKeyboard() {
        // If no view in the activity holds focus, there is no window token to pass, so the
        // keyboard is left as it is.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("Check", "onPause");
    }

    /**
     * Applies the same checks as validateFields but shows the message on the TextInputLayout and
     * moves focus to the field. On success it turns the error display off.
     */
    private boolean validateName() {

        if (edtVehicleNumber.getText().toString().trim().isEmpty()) {
            inputLayoutName.setError("Please enter vehicle number");
            edtVehicleNumber.requestFocus();
            return false;
        }else if(edtVehicleNumber.getText().toString().length() < 4){
            inputLayoutName.setError("Please enter 4 digit vehicle number");
            edtVehicleNumber.requestFocus();
            return false;
        }
        else {
            inputLayoutName.setErrorEnabled(false);
        }
        return true;
    }

}
