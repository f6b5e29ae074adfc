package com.ralretor.cmrlparking.fragments;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralretor.cmrlparking.objects.tarrifplan.ParkingSlot;

import java.util.ArrayList;

/**
 * The dashboard: vehicle entry and exit.
 */
public class HomeFragment extends Fragment {
    public static TextView txtshiftTime;
    public static ArrayList<ParkingSlot> getDistinctVehicleType = new ArrayList<>();
    public void getDistinctVehicleType() {
    }

    public void setVehicleCapacityUi() {
    }
}
