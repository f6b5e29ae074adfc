/*
 * Shows per-vehicle-type shift totals in a list: amount, vehicles in, vehicles out and vehicles
 * remaining. The SINGLE_RECEIPT_MODE preference is read at construction, and when it is set the in
 * and remaining columns are hidden. updateSingleReceiptMode re-reads the preference and redraws
 * only if it changed. clearData empties the very list passed to the constructor, because the
 * adapter keeps that reference rather than a copy.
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
import com.ralretor.cmrlparking.objects.shiftReports.VehicleReport;
import com.ralretor.cmrlparking.util.PrefsManager;

import java.util.List;

public class ShiftReportAdapter extends RecyclerView.Adapter<ShiftReportAdapter.ContactViewHolder> {

    private List<VehicleReport> reportList;

    private Context mContext;

    private boolean isSingleReceipt;

    public ShiftReportAdapter(Context context, List<VehicleReport> contactList) {
        this.reportList = contactList;
        mContext = context;
        isSingleReceipt = PrefsManager.getBooleanPref("SINGLE_RECEIPT_MODE");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (null != reportList ? reportList.size() : 0);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        if (null != reportList && position < reportList.size()) {
            VehicleReport Contact = reportList.get(position);
            // Rows with a zero count get no text, so a reused holder keeps whatever it showed
            // before.
            if (Contact.getVehicleCount() > 0) {
                holder.total.setText(String.valueOf(Contact.getVehicleAmount()));
                holder.v_type.setText(Contact.getVehicleType());
                holder.t_in.setText(String.valueOf(Contact.getVehicleCount()));
                // Vehicles out is total in minus remaining. For example, 10 in with 3 remaining
                // shows 7.
                holder.t_out.setText(String.valueOf(Contact.getVehicleCount() - Contact.getVehicleCountRemain()));
                holder.t_rem.setText(String.valueOf(Contact.getVehicleCountRemain()));
            }
            // Visibility is set in both cases because holders are reused between modes.
            if (isSingleReceipt) {
                holder.t_in.setVisibility(View.GONE);
                holder.t_rem.setVisibility(View.GONE);
            }else {
                holder.t_in.setVisibility(View.VISIBLE);
                holder.t_rem.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.shift_report_list_item, parent, false);
        return new ContactViewHolder(v);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView v_type;
        private TextView t_in;
        private TextView t_out;
        private TextView t_rem;
        private TextView total;

        public ContactViewHolder(View view) {
            super(view);
            this.v_type = (TextView) view.findViewById(R.id.v_type);
            this.t_in = (TextView) view.findViewById(R.id.t_in);
            this.t_out = (TextView) view.findViewById(R.id.t_out);
            this.t_rem = (TextView) view.findViewById(R.id.t_rem);
            this.total = (TextView) view.findViewById(R.id.total);
        }
    }

    /**
     * Does nothing without a context. It redraws only when the mode actually changed and there are
     * rows to show.
     */
    public void updateSingleReceiptMode() {
        if (mContext == null)   return;
        boolean newMode = PrefsManager.getBooleanPref("SINGLE_RECEIPT_MODE");
        if (isSingleReceipt != newMode){
            isSingleReceipt = newMode;
            if (reportList != null && !reportList.isEmpty())
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the caller's list object in place, which also empties it for any other holder of that
     * list.
     */
    public void clearData() {
        if (reportList != null) {
            reportList.clear();
            notifyDataSetChanged();
        }
    }
}
