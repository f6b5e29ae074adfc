/*
 * Shows a parking summary screen built from two DataBaseHandler queries: per-vehicle-type capacity
 * rows and per-vehicle-type collection rows. onCreateView inflates the layout, initDB creates the
 * handler and loads the capacity list, and findViews binds the views and then calls
 * displayRecords, which needs both of those already set. displayRecords inflates one row per
 * record into two container layouts and adds up the remaining capacity, vehicle count and
 * collected amount for the footer totals. Rows are built only when the view is created; no other
 * method in this class updates them.
 */
package com.ralretor.cmrlparking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.objects.summary.SummaryObj;
import com.ralretor.cmrlparking.objects.tariff.VehicleCapacity;

import java.util.ArrayList;

public class SummaryFragment extends Fragment {

    private View rootView;
    private TextView vehicleTypeLabel,vehicleCountLabel,textviewTotalOutContTextView;
    private LinearLayout mainLayoutId;
    private DataBaseHandler databaseHandler;
    private ArrayList<VehicleCapacity> capacityArrayList;
    private LinearLayout mainLayoutCollectionlayout;
    private TextView textviewTotalCountId,textviewTotalCostId,costLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_summary,container, false);;
        // Must run before findViews, because findViews ends by calling displayRecords, which reads
        // databaseHandler and capacityArrayList.
        initDB();
        findViews();
        return rootView;
    }

    private void initDB() {
        databaseHandler = new DataBaseHandler(getActivity());
        capacityArrayList = databaseHandler.getVehicleCapacity();
    }

    private void findViews() {
        vehicleTypeLabel = (TextView) rootView.findViewById(R.id.vehicle_type_label);
        vehicleCountLabel = (TextView) rootView.findViewById(R.id.vehicle_count_label);
        mainLayoutId = (LinearLayout) rootView.findViewById(R.id.main_layout_id);
        mainLayoutCollectionlayout = (LinearLayout) rootView.findViewById(R.id.main_layout_collection_id);
        textviewTotalCountId = (TextView) rootView.findViewById(R.id.textview_total_count_id);
        textviewTotalCostId = (TextView) rootView.findViewById(R.id.textview_total_cost_id);
        textviewTotalOutContTextView = (TextView) rootView.findViewById(R.id.total_out_vehicle_count_id);
        displayRecords();
    }

    private void displayRecords() {
        ArrayList<SummaryObj> summaryDetailsFromDB = databaseHandler.getSummaryDetailsFromDB();
        int totalCapacity = 0,totalCollection = 0,totalCount = 0;
        for(int i = 0;i< capacityArrayList.size();i++){
            // Inflated with a null parent, so the row is added with the container's default layout
            // params rather than those declared on the item's root view.
            View views = getLayoutInflater().inflate(R.layout.summary_item_layout,null);
            TextView vehicleTypeignment = (TextView) views.findViewById(R.id.vehicle_type_id);
            TextView vehicleCount = (TextView) views.findViewById(R.id.vehicle_count_id);
            TextView costTextView = (TextView) views.findViewById(R.id.cost_id);
            vehicleTypeignment.setText(capacityArrayList.get(i).getVehicleType());
            costTextView.setText(String.valueOf(capacityArrayList.get(i).getRemainingCoubt()));
            // The remaining count is parsed back from the text just set, so the total equals the
            // sum of the displayed values; e.g. rows showing 10 and 5 give totalCapacity 15.
            totalCapacity = totalCapacity+Integer.parseInt(costTextView.getText().toString());
            mainLayoutId.addView(views);
        }
        for(int i=0; i<summaryDetailsFromDB.size();i++){
            View views = getLayoutInflater().inflate(R.layout.list_item_collection,null);
            TextView vehicleTypeTease = (TextView) views.findViewById(R.id.vehicle_type_id);
            TextView vehicleCosts = (TextView) views.findViewById(R.id.cost_id);
            TextView vehicleCounts = (TextView) views.findViewById(R.id.vehicle_count_id);
            vehicleTypeTease.setText(summaryDetailsFromDB.get(i).getVehicleType());
            vehicleCosts.setText(String.valueOf(summaryDetailsFromDB.get(i).getTotalCost()));
            vehicleCounts.setText(String.valueOf(summaryDetailsFromDB.get(i).getCount()));
            // Total cost is a String here; a cost of "0" is shown with a leading tab character,
            // any other value as it is.
            if(summaryDetailsFromDB.get(i).getTotalCost().equalsIgnoreCase("0")){
                vehicleCosts.setText('\t'+summaryDetailsFromDB.get(i).getTotalCost());
            }else {
                vehicleCosts.setText(summaryDetailsFromDB.get(i).getTotalCost());
            }
            mainLayoutCollectionlayout.addView(views);
            // Count and cost are parsed as integers, so a non-numeric value throws
            // NumberFormatException out of onCreateView. E.g. rows (count "4", cost "200") and
            // (count "2", cost "0") give totalCount 6 and totalCollection 200.
            totalCount = totalCount + Integer.parseInt(summaryDetailsFromDB.get(i).getCount());
            if (summaryDetailsFromDB.get(i).getTotalCost() != null) {
                totalCollection = totalCollection + Integer.parseInt(summaryDetailsFromDB.get(i).getTotalCost());
            }
        }
        textviewTotalCountId.setText(String.valueOf(totalCapacity));
        // Shown as the rupee string resource, a space, then the summed collection, e.g. the symbol
        // followed by " 200".
        textviewTotalCostId.setText(getString(R.string.rupee_symbol)+" "+String.valueOf(totalCollection));
        textviewTotalOutContTextView.setText(String.valueOf(totalCount));
    }

}
