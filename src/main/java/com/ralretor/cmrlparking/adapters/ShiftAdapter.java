/*
 * Inflates one item_shift row per ShiftTime and keeps its two text views in the holder. Each bind
 * fills the name and the start and end times from that position in the shared list, whose current
 * size is the row count.
 */
package com.ralretor.cmrlparking.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.objects.tarrifplan.ShiftTime;

import java.util.List;

/**
 * One card per shift: its name and its start to end time. The list is held by reference, so rows
 * the caller adds show after a notify call.
 */
public class ShiftAdapter extends RecyclerView.Adapter<ShiftAdapter.MyViewHolder> {

    /**
     * final fixes only the reference; the list's contents may still change under the adapter.
     */
    private final List<ShiftTime> shiftList;

    public ShiftAdapter(List<ShiftTime> shiftList) {
        this.shiftList = shiftList;
    }

    @NonNull
    @Override
    public ShiftAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is used, so the row takes on the list's theme.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shift, parent, false);
        return new ShiftAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ShiftTime shiftTime = shiftList.get(position);
        holder.textShiftName.setText(shiftTime.getShiftName());
        // The two times are joined as they stand, so a start of "09:00" and an end of "17:00" show
        // as "09:00 - 17:00".
        holder.textShiftTime.setText(shiftTime.getStartTime() + " - " + shiftTime.getEndTime());
    }

    @Override
    public int getItemCount() {
        return shiftList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textShiftName;
        TextView textShiftTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textShiftName = itemView.findViewById(R.id.text_shift_name);
            textShiftTime = itemView.findViewById(R.id.text_shift_time);
        }
    }
}
