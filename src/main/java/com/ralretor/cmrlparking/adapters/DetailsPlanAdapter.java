/*
 * Shows the given ParkingSlot list as one RecyclerView row per slot. Each holder looks up its
 * three text views once, when it is created, and each bind fills them from the slot at that
 * position, so scrolling reuses holders without new lookups. The list is kept by reference, and
 * its size sets the row count.
 */
package com.ralretor.cmrlparking.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.objects.tarrifplan.ParkingSlot;

import java.util.List;
import java.util.Locale;

/**
 * The tariff rows of one vehicle type in the current-plan dialog: slot, time range (hours) and
 * cost.
 */
public class DetailsPlanAdapter extends RecyclerView.Adapter<DetailsPlanAdapter.MyViewHolder> {

    Context context;
    List<ParkingSlot> listData;

    public DetailsPlanAdapter(Context context, List<ParkingSlot> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public DetailsPlanAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_plan, parent, false);
        return new DetailsPlanAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ParkingSlot data = listData.get(position);
        holder.slot.setText(data.getParkingSlotType());
        // The minimum and maximum times fill the two arguments of the plan_hours string resource.
        holder.vehicleTime.setText(context.getString(R.string.plan_hours, data.getMinTime(), data.getMaxTime()));
        // Locale.ENGLISH keeps the decimal point a dot: a cost of 25 shows as "Rs. 25.00" and 12.5
        // as "Rs. 12.50".
        holder.cost.setText(String.format(Locale.ENGLISH, "Rs. %.2f", data.getCost()));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView cost;
        TextView slot;
        TextView vehicleTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cost = itemView.findViewById(R.id.cost);
            slot = itemView.findViewById(R.id.slot);
            vehicleTime = itemView.findViewById(R.id.vehicle_time);
        }
    }
}
