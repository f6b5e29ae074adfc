/*
 * Shows one row for each vehicle type in a list of ParkingSlot entries. Tapping a row reads that
 * row's type, asks DataBaseHandler for that type's current-plan cost list, and passes the list
 * with the adapter's context to CurrenPlanDialogue on a newly created CurrentPlanFragment. The
 * vehicleType field is shared by all rows and holds the type that was tapped last.
 */
package com.ralretor.cmrlparking.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.fragments.CurrentPlanFragment;
import com.ralretor.cmrlparking.objects.tarrifplan.ParkingSlot;

import java.util.ArrayList;
import java.util.List;

public class VehicleTypeAdapter extends RecyclerView.Adapter<VehicleTypeAdapter.MyViewHolder>{

        ArrayList<ParkingSlot> listData = new ArrayList<>();
        Context context;
        DataBaseHandler dataBaseHandler;
        /**
         * Gets one String.valueOf entry on every bind, including when the same position is bound
         * again after scrolling, so one slot can appear here several times.
         */
        private ArrayList<String> strtoken = new ArrayList<>();
        String vehicleType;
        public VehicleTypeAdapter(Context contexts,ArrayList<ParkingSlot> listData)
        {
            this.context = contexts;

            this.listData = listData;

            // One database handler is created per adapter and used by every row's click.
            dataBaseHandler = new DataBaseHandler(context);

        }


        @NonNull
        @Override
        public VehicleTypeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_current_vehicletype,parent,false);

            return new VehicleTypeAdapter.MyViewHolder(v);
        }



        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // The click listener captures this slot, so a tap uses the slot bound at that moment,
            // not the position.
            ParkingSlot data = listData.get(position);
            strtoken.add(String.valueOf(data));
            holder.vehicle_Type.setText(data.getVehicleType());

            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Every tap overwrites this shared field, whichever row it comes from.
                    vehicleType = data.getVehicleType();
                    List<ParkingSlot> parkingSlotList = dataBaseHandler.getTotalCurrentPlanCostList(vehicleType);
                    CurrentPlanFragment currentPlanFragment;
                    // A new fragment is created on each tap only to call CurrenPlanDialogue, with
                    // the adapter's context passed in directly.
                    currentPlanFragment = new CurrentPlanFragment();
                    currentPlanFragment.CurrenPlanDialogue(parkingSlotList,context);

                }
            });

        }



        @Override
        public int getItemCount() {
            return listData.size();
        }



        public static class MyViewHolder extends RecyclerView.ViewHolder{

            TextView vehicle_Type;
            ImageView imageView;
            LinearLayout linearLayout;


            public MyViewHolder(@NonNull View itemView) {
                super(itemView);

                vehicle_Type = (TextView) itemView.findViewById(R.id.vehicle_type);
                imageView = (ImageView) itemView.findViewById(R.id.imageView);
                // This header layout, not the whole item view, receives the row's click.
                linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_main_header);

            }
        }



    }
