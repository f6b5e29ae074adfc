/*
 * Shows the current tariff plan as two two-column grids: vehicle types from HomeFragment's shared
 * list, and shifts fetched from the shift-wise endpoint. Once the view is created, both grids are
 * built and the shift request is sent; ShiftWiseListner stores the returned rows in the database
 * and refills shiftList in place. Tapping the update text requests the parking area's tariff plan,
 * and TariffPlanApiListner saves the day times, parking slots and recalculated capacities, then
 * refreshes the shared vehicle-type list. An auth failure triggers a token refresh, and
 * RefreshTokenResponse writes the new tokens to preferences. A plan whose ID is 0 opens a dialog
 * that closes the shift and returns to login.
 */
package com.ralretor.cmrlparking.fragments;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.activity.LoginActivity;
import com.ralretor.cmrlparking.adapters.DetailsPlanAdapter;
import com.ralretor.cmrlparking.adapters.ShiftAdapter;
import com.ralretor.cmrlparking.adapters.VehicleTypeAdapter;
import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.interfaces.OnGetResponse;
import com.ralretor.cmrlparking.objects.tariff.VehicleCapacity;
import com.ralretor.cmrlparking.objects.tarrifplan.ParkingSlot;
import com.ralretor.cmrlparking.objects.tarrifplan.ShiftTime;
import com.ralretor.cmrlparking.objects.tarrifplan.TarrifModelPlan;
import com.ralretor.cmrlparking.util.AESEncryptionUtil;
import com.ralretor.cmrlparking.util.CMRL_URL;
import com.ralretor.cmrlparking.util.GlobalConstant;
import com.ralretor.cmrlparking.util.Log;
import com.ralretor.cmrlparking.util.PrefsManager;
import com.ralretor.cmrlparking.util.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidParameterSpecException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields that read from PrefsManager do so once, when the fragment is constructed, so
 * preference changes made later are not seen through them. For example, the token stored by
 * RefreshTokenResponse does not reach the token field.
 */
public class CurrentPlanFragment extends Fragment {
    private RecyclerView mRecyclerView;
    VehicleTypeAdapter currentPlanAdapter;
    private RecyclerView recyclerView;
    TextView txtUpdateTariffPlan;
    String token= PrefsManager.getStringPref("accessToken");
    private ShiftAdapter adapter;
    /**
     * ShiftAdapter holds this same list object, and ShiftWiseListner clears and refills it before
     * notifying the adapter. Assigning a new list here would leave the grid showing the old one.
     */
    private List<ShiftTime> shiftList = new ArrayList<>();
    /**
     * PARKINGId and PARKINGAREAID read the same preference key, so they always start out equal.
     */
    int PARKINGId=PrefsManager.getIntPref("PARKING_AREA_ID");
    int PARKINGAREAID=PrefsManager.getIntPref("PARKING_AREA_ID");
    String DISTRIBUTORID=PrefsManager.getStringPref("Distributor_id");
    int PARKING_ZONE_ID=PrefsManager.getIntPref("PARKING_ZONE_ID");
    /**
     * Assigned in onViewCreated and then used by both response listeners and by updateCapacity to
     * read and store shifts, slots and capacities.
     */
    DataBaseHandler dataBaseHandler;
    Fragment fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_current_plan, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to run first, because the two grid helpers and the click listener use the
        // view fields it fills.
        initView(view);
        planTypeDataFun();
        shiftTimeDataFun();
        dataBaseHandler = new DataBaseHandler(getActivity());
        txtUpdateTariffPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTariffPlanApi();
            }
        });
    }
    /**
     * The vehicle-type grid shows HomeFragment.getDistinctVehicleType directly.
     * TariffPlanApiListner refills that same list in place and calls
     * currentPlanAdapter.notifyDataSetChanged to update it.
     */
    private void planTypeDataFun() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        currentPlanAdapter = new VehicleTypeAdapter(getActivity(),HomeFragment.getDistinctVehicleType);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(currentPlanAdapter);
    }
    private void shiftTimeDataFun() {
        // Each value is joined to "" to make it a String. A null DISTRIBUTORID therefore becomes
        // the text "null" and is encrypted and sent as that text.
        makeApiRequest(""+PARKINGId,""+PARKINGAREAID,""+DISTRIBUTORID,PARKING_ZONE_ID);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        adapter = new ShiftAdapter(shiftList);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }
    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        recyclerView = view.findViewById(R.id.recyclerView);
        txtUpdateTariffPlan = view.findViewById(R.id.txtUpdateTariffPlan);
    }
    public void CurrenPlanDialogue(List<ParkingSlot> list, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        @SuppressLint("InflateParams") View vieww = inflater.inflate(R.layout.current_plan, null);
        builder.setView(vieww);

        final AlertDialog dialog = builder.create();

        RecyclerView recyclerView=vieww.findViewById(R.id.recycler_view);
        TextView btnCancel=vieww.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
       recyclerView.setLayoutManager(new LinearLayoutManager(getActivity() , RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new DetailsPlanAdapter(context, list));

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();
    }
    /**
     * The query takes DistributorID from the third argument, ParkingAreaID from the second and
     * ParkingZoneID from the fourth. For example, with area 12, distributor "D7" and zone 3, the
     * URL ends in DistributorID=enc("D7")&ParkingAreaID=enc("12")&ParkingZoneID=enc("3").
     */
    private void makeApiRequest(String parkingareaID, String distributorID, String parkingZoneId,int parkingZone) {
        String encryptedParkingareaID = AESEncryptionUtil.encrypt(distributorID);
        String encryptedParkingZoneId = AESEncryptionUtil.encrypt(String.valueOf(parkingZone));
        String encryptedDistributorID = AESEncryptionUtil.encrypt(String.valueOf(parkingZoneId));
        try {
         // Each encrypted value is URL-encoded so that any reserved characters in it cannot break
         // the query string.
         String encodedParkingareaID = URLEncoder.encode(encryptedParkingareaID, "UTF-8");
            String encodedParkingZoneId = URLEncoder.encode(encryptedParkingZoneId, "UTF-8");
            String encodedDistributorID = URLEncoder.encode(encryptedDistributorID, "UTF-8");
            // The "(HOST)" placeholder in the endpoint is replaced with the IP stored in
            // preferences. The call carries the token headers, and its response goes to
            // ShiftWiseListner.
            Util.callAPIRequest(getActivity(), Request.Method.GET, CMRL_URL.SHIFT_WISE_URL.replace("(HOST)", PrefsManager.getStringPref("IP")) +"DistributorID=" + encodedDistributorID+"&ParkingAreaID="+encodedParkingareaID+"&ParkingZoneID="+encodedParkingZoneId, null, Util.getTokenHeaders(), null, "application/json; charset=utf-8", 2, 1, new ShiftWiseListner());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Handles the shift-wise response: it fills shiftList with the entries of data.dtShiftDetails
     * and refreshes the grid.
     */
    private class ShiftWiseListner implements OnGetResponse {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onGetResponse(String response, boolean isSuccess) throws JSONException, NoSuchPaddingException, UnsupportedEncodingException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException, InvalidParameterSpecException {
            if (isSuccess) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    JSONArray jsonArray = dataObject.getJSONArray("dtShiftDetails");
                    // The rows are written to the database before the in-memory list is rebuilt
                    // from the same array.
                    dataBaseHandler.insertShiftData(jsonArray);
                    // The list is cleared before rows are added, so a repeated call replaces the
                    // shifts.
                    shiftList.clear();
                    // Each element must have ShiftName, StartTime and EndTime. If one is missing,
                    // getString throws, and the shifts added before it stay in the list without
                    // the adapter being notified.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        String shiftName = jsonObject1.getString("ShiftName");
                        String startTime = jsonObject1.getString("StartTime");
                        String endTime = jsonObject1.getString("EndTime");
                        ShiftTime shiftTime = new ShiftTime(shiftName, startTime, endTime);
                        shiftList.add(shiftTime);}
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {e.printStackTrace();
                }
            } else {
                // If the failure text lacks "AuthFailureError", a generic API error is shown. If
                // it contains that text, a refresh-token POST goes to authenticateUser.
                // RefreshTokenResponse only stores the new tokens, so the shift request is not
                // sent again.
                if (!response.contains("AuthFailureError")) {
                    Util.showProgressDialog(getContext(), false);
                    Util.showError(getContext(), "Error", getActivity().getString(R.string.api_error));
                } else {
                    Util.showProgressDialog(getContext(), false);
                    if (response.contains("AuthFailureError")) {
                        Util.callAPIRequest(getActivity(), Request.Method.POST, "https://(HOST)/authenticateUser".replace("(HOST)", PrefsManager.getStringPref("IP")), null, Util.getLoginHeaders(getContext()), Util.getRefreshTokenParams(), "application/x-www-form-urlencoded; charset=UTF-8", 2, 1, new RefreshTokenResponse());
                    } else {
                        if (!response.equalsIgnoreCase("")) {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("message")) {
                                Util.showError(getContext(), "Error", "Session Expired..Re-login again");
                            }
                        } else {
                            JSONObject jsonObject = new JSONObject(response);
                            Util.showError(getContext(), getString(R.string.error), jsonObject.getString("message"));
                            android.util.Log.v("ContentValues", "Error " + response);
                        }
                    }
                }
            }
        }
    }
    /**
     * The area ID is read from preferences at click time, not taken from the fields captured when
     * the fragment was created.
     */
    private void getTariffPlanApi() {
        String PARKING_AREA_ID= String.valueOf(PrefsManager.getIntPref("PARKING_AREA_ID"));
        String encryptedParkingAreaByID = AESEncryptionUtil.encrypt(PARKING_AREA_ID);
        try {
            String encodedParkingAreaByID = URLEncoder.encode(encryptedParkingAreaByID, "UTF-8");
            // The request goes to a path ending in "/" followed by "?ParkingAreaID=" and the
            // encrypted, URL-encoded area ID.
            Util.callAPIRequest(getActivity(), Request.Method.GET, "https://(HOST)/api/v1/getTarriffPlanByParkingAreaID/".replace("(HOST)", PrefsManager.getStringPref("IP")) + "?ParkingAreaID=" + encodedParkingAreaByID, null, Util.getTokenHeaders(), null, "application/json; charset=utf-8", 2, 1, new TariffPlanApiListner());
        }catch (Exception e){ e.printStackTrace();} Toast.makeText(getActivity(),"UPDATION DONE!!",Toast.LENGTH_LONG).show(); }
    public class TariffPlanApiListner implements OnGetResponse {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onGetResponse(String response, boolean isSuccess) throws JSONException { Util.showProgressDialog(getActivity(), false);
                Log.e("TarrifPlanResponse",response);
            if (isSuccess) {
                JSONObject jsonObject = new JSONObject(response);
                int status = jsonObject.getInt("status");
                // Only a status of 0 leads to Gson parsing the whole body into TarrifModelPlan.
                // Any other status shows a short toast, and nothing is stored.
                if (status  == 0) {
                    Gson gson= new Gson();
                    TarrifModelPlan tarrifModelPlan=gson.fromJson(response,TarrifModelPlan.class);
                    if (tarrifModelPlan.getData() != null) {
                        try {
                            // A data ID of 0 ends the shift through callDialog. Any other ID has
                            // the plan stored and the screens refreshed.
                            if (tarrifModelPlan.getData().getID() == 0) {
                                callDialog();
                            }else {
                                // The day start and end times go to preferences, while slots and
                                // capacities go to the database.
                                PrefsManager.setPref("DAY_START_TIME", tarrifModelPlan.getData().getDayStartTime());
                                PrefsManager.setPref("DAY_END_TIME", tarrifModelPlan.getData().getDayEndTime());
                                dataBaseHandler.insertTariffData(tarrifModelPlan.getData().getParkingSlots());
                                // updateCapacity runs as the argument, so it reads the stored
                                // capacities before insertVehicleCapacity writes the new ones.
                                dataBaseHandler.insertVehicleCapacity(updateCapacity(tarrifModelPlan));
                                // The vehicle types the grid shows, from the plan just stored
                                HomeFragment.getDistinctVehicleType.clear();
                                // The list is cleared and refilled in place, which keeps it the
                                // same object that currentPlanAdapter and HomeFragment use.
                                HomeFragment.getDistinctVehicleType.addAll(dataBaseHandler.getDistinctVehicleType());
                                // The HomeFragment refresh of its vehicle list and capacity UI
                                // runs only when the fragment field holds a HomeFragment instance.
                                if (fragment instanceof HomeFragment) {
                                    HomeFragment homeFragment = (HomeFragment) fragment;
                                    homeFragment.getDistinctVehicleType();
                                    homeFragment.setVehicleCapacityUi();
                                }
                                // The plan-updated call is made only when the IsNewPlanAvailable
                                // preference equals "True", ignoring case.
                                if (PrefsManager.getStringPref(GlobalConstant.IsNewPlanAvailable).equalsIgnoreCase("True")) {
                                    setPlanUpdatedApi();
                                }
                                adapter.notifyDataSetChanged();
                                currentPlanAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {e.printStackTrace();}
                    }
                } else {
                    Toast.makeText(getActivity(), "Tariff plan Something went wrong", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Failures are handled the same way as in ShiftWiseListner: a generic error, or a
                // token refresh when the text contains "AuthFailureError".
                if (!response.contains("AuthFailureError")) {
                    Util.showError(getActivity(), "Error", getActivity().getString(R.string.api_error));
                } else {
                    if (response.contains("AuthFailureError")) {
                        Util.callAPIRequest(getActivity(), Request.Method.POST, "https://(HOST)/authenticateUser".replace("(HOST)", PrefsManager.getStringPref("IP")), null, Util.getLoginHeaders(getActivity()), Util.getRefreshTokenParams(), "application/x-www-form-urlencoded; charset=UTF-8", 2, 1, new RefreshTokenResponse());
                    } else {
                        if (!response.equalsIgnoreCase("")) {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("message")) {
                                Util.showError(getActivity(), "Error", "Session Expired..Re-login again");
                            }
                        } else {
                            JSONObject jsonObject = new JSONObject(response);
                            Util.showError(getActivity(), getString(R.string.error), jsonObject.getString("message"));
                            android.util.Log.v("ContentValues", "Error " + response);
                        }
                    }
                }
            }
        }
    }
    /**
     * Shows a dialog that only its OK button can close. The OK button resets the Shift preference
     * to "0", opens LoginActivity with a custom animation, turns off the default card setting and
     * finishes the host activity.
     */
    private void callDialog(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View vieww = layoutInflater
                .inflate(R.layout.dialog11, null);
        alertDialog.setView(vieww);
        TextView tv_msg = vieww.findViewById(R.id.tv_msg);
        Button ok_btn = vieww.findViewById(R.id.btn_okkk);
        final AlertDialog alert1 = alertDialog.create();

        ok_btn.setOnClickListener(view -> {
            PrefsManager.setPref(GlobalConstant.Shift,"0");
            Toast.makeText(getActivity(),"Shift has closed", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            ActivityOptions options = ActivityOptions
                    .makeCustomAnimation(getActivity(), R.anim.animation, R.anim.animation2);
            Bundle bndlanimation = options.toBundle();
            // LoginActivity is started before requireActivity().finish(), so the login screen is
            // already queued when the current activity closes.
            startActivity(intent, bndlanimation);
            Util.setDefaultCardSetting(false);
            requireActivity().finish();
            alert1.dismiss();
        });
        // With cancelation turned off, back presses and outside taps cannot dismiss the dialog.
        alert1.setCancelable(false);
        alert1.show();
    }
    public void setPlanUpdatedApi() {
        // The device serial number from Util.getSerialNo is appended straight onto the
        // plan-updated endpoint URL.
        Util.callAPIRequest(getActivity(), Request.Method.GET, CMRL_URL.GET_PLAN_UPDATED.replace("(HOST)", PrefsManager.getStringPref("IP")) + Util.getSerialNo(getActivity()), null, Util.getTokenHeaders(), null, "application/json; charset=utf-8", 2, 1, new PlanUpdatedListener());
    }
    private class PlanUpdatedListener implements OnGetResponse {
        @Override
        public void onGetResponse(String response, boolean isSuccess) throws JSONException {
            // On success, the response is only logged and the progress dialog is hidden.
            if (isSuccess) {
                android.util.Log.v("ContentValues", "jkl Response Error " + response);
                Util.showProgressDialog(getActivity(), false);
            } else {
                // When the text is not an auth failure, the body is parsed as JSON and its
                // "message" is shown. If the body is not JSON, JSONException is thrown out of
                // onGetResponse.
                if (!response.contains("AuthFailureError")) {
                    JSONObject jsonObject = new JSONObject(response);
                    Util.showError(getActivity(), getString(R.string.error), jsonObject.getString("message"));
                    android.util.Log.v("ContentValues", "Error " + response);
                } else {
                    // An auth failure with a non-empty JSON body shows a session-expired message
                    // only if the body has a "message" key.
                    if (!response.equalsIgnoreCase("")) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("message")) {
                            Util.showError(getActivity(), "Error", "Session Expired..Re-login again");
                        }
                    }
                }
            }
        }
    }
    /**
     * Writes the new access and refresh tokens to preferences under "accessToken" and
     * "refresh_token". On failure, it hides the progress dialog and shows a generic error.
     */
    public class RefreshTokenResponse implements OnGetResponse {
        @Override
        public void onGetResponse(String response, boolean isSuccess) throws JSONException {
            if (isSuccess) {
                Util.showProgressDialog(getActivity(), false);
                JSONObject jsonObject = new JSONObject(response);
                PrefsManager.setPref("accessToken", jsonObject.getString("access_token"));
                PrefsManager.setPref("refresh_token", jsonObject.getString("refresh_token"));
            } else {
                Util.showProgressDialog(getActivity(), false);
                Util.showError(getActivity(), getString(R.string.error), getString(R.string.something_went_wrong));
            }
        }
    }
    /**
     * Builds one VehicleCapacity per vehicle count in the new plan. It keeps occupied slots from
     * the stored capacities only when both lists are the same size and the type at the same index
     * matches, ignoring case. For example, a stored Car entry with capacity 50 and 20 available
     * has 30 occupied, so a new capacity of 60 gives 30 available. A new capacity of 25 would give
     * -5, because nothing clamps the value. Without a match, the available count equals the new
     * capacity. If an exception occurs, the entries built so far are returned.
     */
    public ArrayList<VehicleCapacity> updateCapacity(TarrifModelPlan tarrifModel) {
        ArrayList<VehicleCapacity> capacityArrayList = dataBaseHandler.getVehicleCapacity();
        ArrayList<VehicleCapacity> vehicleCapacityArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < tarrifModel.getData().getVehiclecounts().size(); i++) {
                VehicleCapacity vehicleCapacity = new VehicleCapacity();
                // Same vehicle type at the same position: carry the occupied slots over to the new capacity
                if (capacityArrayList.size() == tarrifModel.getData().getVehiclecounts().size() && tarrifModel.getData().getVehiclecounts().get(i).getVehicleType().equalsIgnoreCase(capacityArrayList.get(i).getVehicleType())) {
                    // availCount holds the stored capacity minus the stored available count, which
                    // is the number of slots in use.
                    int availCount = capacityArrayList.get(i).getVehicleCapacity() - capacityArrayList.get(i).getAvailableCount();
                    vehicleCapacity.setAvailableCount(tarrifModel.getData().getVehiclecounts().get(i).getVehicleCapacity() - availCount);
                    vehicleCapacity.setVehicleCapacity(tarrifModel.getData().getVehiclecounts().get(i).getVehicleCapacity());
                    vehicleCapacity.setVehicleTypeID(tarrifModel.getData().getVehiclecounts().get(i).getVehicleTypeID());
                    vehicleCapacity.setVehicleType(tarrifModel.getData().getVehiclecounts().get(i).getVehicleType());
                    vehicleCapacityArrayList.add(vehicleCapacity);
                } else {
                    vehicleCapacity.setAvailableCount(tarrifModel.getData().getVehiclecounts().get(i).getVehicleCapacity());
                    vehicleCapacity.setVehicleCapacity(tarrifModel.getData().getVehiclecounts().get(i).getVehicleCapacity());
                    vehicleCapacity.setVehicleTypeID(tarrifModel.getData().getVehiclecounts().get(i).getVehicleTypeID());
                    vehicleCapacity.setVehicleType(tarrifModel.getData().getVehiclecounts().get(i).getVehicleType());
                    vehicleCapacityArrayList.add(vehicleCapacity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vehicleCapacityArrayList;
    }
}
