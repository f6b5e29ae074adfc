/*
 * Shows the operator's profile: contact number, email, gate number, parking area name and zone id
 * read from PrefsManager, plus the device serial number from Util and the stored terminal id.
 * Views are bound and filled in initviews, which has to run before the two set methods because
 * they write to views bound there.
 */
package com.ralretor.cmrlparking.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.util.PrefsManager;
import com.ralretor.cmrlparking.util.Util;

public class ProfileFragment extends Fragment implements View.OnClickListener {
    int PARKING_ZONE_ID;
    String contactNum, emailId, GateNum, strParkingAreaName;

    Button bbgControlButton, bbgGetConfigButton, bbgSetConfigButton;
    TextView txtContactNumber, txtEmailId, txtGateNum, parkingAreaName, uniqueTerminalIdTextView,
            SerialNumberTextView, txtParkingOperatorId;
    Intent intent;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_layout, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initviews(view);
        setSerialNumber();
        setUniqueTerminalId();
    }

    /**
     * Preference values are read before the views are bound, and the "" + prefix turns a null
     * string into the text "null"; the PARKING_ZONE_ID preference fills the operator-id field.
     */
    private void initviews(View view) {
        contactNum = PrefsManager.getStringPref("ContactNumber");
        emailId = PrefsManager.getStringPref("OwnerEmail");
        GateNum = PrefsManager.getStringPref("OperatorGateNo");
        strParkingAreaName = PrefsManager.getStringPref("PARKING_AREA_NAME");
        PARKING_ZONE_ID = PrefsManager.getIntPref("PARKING_ZONE_ID");

        txtContactNumber = view.findViewById(R.id.txtContactNumber);
        txtEmailId = view.findViewById(R.id.txtEmailId);
        txtGateNum = view.findViewById(R.id.txtGateNum);
        parkingAreaName = view.findViewById(R.id.parkingAreaName);
        txtParkingOperatorId = view.findViewById(R.id.txtParkingOperatorId);
        uniqueTerminalIdTextView = view.findViewById(R.id.uniqueTerminalid);
        SerialNumberTextView = view.findViewById(R.id.SerialNo);


        txtContactNumber.setText("" + contactNum);
        txtEmailId.setText("" + emailId);
        txtGateNum.setText("" + GateNum);
        parkingAreaName.setText(strParkingAreaName);
        txtParkingOperatorId.setText("" + PARKING_ZONE_ID);

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Writes the stored terminal id with a label, and skips the write when the view was not found
     * in the layout.
     */
    private void setUniqueTerminalId() {
        String str = PrefsManager.getStringPref("UniqueTerminalID");
        if (uniqueTerminalIdTextView != null) {
            uniqueTerminalIdTextView.setText("Terminal ID: " + str);
        }

    }

    /**
     * Leaves the serial view unchanged when Util returns null.
     */
    private void setSerialNumber() {
        String serialNumber = Util.getSerialNo(getContext());
        if (serialNumber != null)
            SerialNumberTextView.setText("Serial Number: " + serialNumber);
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }
}
