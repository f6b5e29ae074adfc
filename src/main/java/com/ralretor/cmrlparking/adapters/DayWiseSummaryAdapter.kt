/*
 * Shows one row per VehicleReportItem in a RecyclerView as a day-wise summary: vehicle type,
 * count, out and remaining counts, and amount, cash and UPI totals. onCreateViewHolder inflates
 * the row binding, onBindViewHolder fills it from the list at that position, and updateList swaps
 * the whole list and redraws. The SINGLE_RECEIPT_MODE preference is read on every bind, so a
 * change to it shows up the next time rows are bound.
 */
package com.ralretor.cmrlparking.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralretor.cmrlparking.databinding.ListItemDayWiseSummaryBinding
import com.ralretor.cmrlparking.models.VehicleReportItem
import com.ralretor.cmrlparking.util.PrefsManager

class DayWiseSummaryAdapter(
    private var list: List<VehicleReportItem>
) : RecyclerView.Adapter<DayWiseSummaryAdapter.VH>() {

    /**
     * Holds the inflated row binding so the bind step can reach each view by field.
     */
    inner class VH(val binding: ListItemDayWiseSummaryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ListItemDayWiseSummaryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = list[position]
        // Read once here and used below to choose whether the out and remaining fields are shown.
        val isSingleReceiptMode = PrefsManager.getBooleanPref("SINGLE_RECEIPT_MODE")
        // Initial visibility logic
        if (PrefsManager.getBooleanPref("SINGLE_RECEIPT_MODE")) {
            // Hide completely when single receipt mode is ON
            holder.binding.tvRemainLabel.visibility = View.GONE
            holder.binding.tvOutLabel.visibility = View.GONE
            holder.binding.tvOutValue.visibility = View.GONE
            holder.binding.tvRemainValue.visibility = View.GONE
        }

        holder.binding.apply {
            tvTypeValue.text = item.vehicleType ?: "-"
            tvCountValue.text = item.vehicleCount.toString()
            tvOutValue.text = item.vehicleOUTCount.toString()
            tvRemainValue.text = item.vehicleCountRemain.toString()
            // Each money value is formatted to two decimal places, so 12.5 shows as 12.50.
            tvAmountValue.text = "%.2f".format(item.vehicleAmount)
            tvCashValue.text = "%.2f".format(item.totalCashAmtVehiclewise)
            tvUpiValue.text = "%.2f".format(item.totalUPIAmount)
            if (isSingleReceiptMode) {
                tvOutLabel.visibility = View.INVISIBLE
                tvOutValue.visibility = View.INVISIBLE
                tvRemainValue.visibility = View.INVISIBLE
                tvRemainLabel.visibility = View.INVISIBLE
            } else {
                // Visibility is set in both branches because a recycled holder may still carry the
                // hidden state from an earlier bind.
                tvOutLabel.visibility = View.VISIBLE
                tvOutValue.visibility = View.VISIBLE
                tvRemainValue.visibility = View.VISIBLE
                tvRemainLabel.visibility = View.VISIBLE
            }

            // Even positions get a white background and odd ones dark gray, so rows 0, 1 and 2
            // come out white, gray and white.
            root.setBackgroundResource(
                if (position % 2 == 0)
                    android.R.color.white
                else
                    android.R.color.darker_gray
            )

        }
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item diffing.
     */
    fun updateList(newList: List<VehicleReportItem>) {
        list = newList
        notifyDataSetChanged()
    }
}
