/*
 * Binds DayWiseTransactionDataModel entries into labelled RecyclerView rows for a day's parking
 * transactions: vehicle, token, type, in and out times, duration, amount with payment method, and
 * status. Each text field shows "-" when its value is null, and the amount shows "0". When the
 * SINGLE_RECEIPT_MODE preference is on, the status and out-time lines are hidden. Otherwise the
 * status is coloured by whether it reads OUT. updateList replaces the list and redraws every row.
 */
package com.ralretor.cmrlparking.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralretor.cmrlparking.R
import com.ralretor.cmrlparking.databinding.ListItemDayWiseTransactionBinding
import com.ralretor.cmrlparking.models.DayWiseTransactionDataModel
import com.ralretor.cmrlparking.util.PrefsManager

class DayWiseTransactionAdapter(
    private var list: List<DayWiseTransactionDataModel>
) : RecyclerView.Adapter<DayWiseTransactionAdapter.ViewHolder>() {

    inner class ViewHolder(
        val binding: ListItemDayWiseTransactionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        val binding = ListItemDayWiseTransactionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {

        val item = list[position]

        holder.binding.apply {

            tvVehicleNo.text =
                "Vehicle No : ${item.vehicleNo ?: "-"}"

            tvTokenNo.text =
                "Token No : ${item.tokenNo ?: "-"}"

            tvVehicleType.text =
                "Vehicle Type : ${item.vehicleType ?: "-"}"

            tvInTime.text =
                "In Time : ${item.inTime ?: "-"}"

            tvOutTime.text =
                "Out Time : ${item.outTime ?: "-"}"

            tvDuration.text =
                "Duration : ${item.duration ?: "-"}"

            val totalAmtStr = item.totalAmount ?: "0"
            val paymentStr = item.paymentMethod ?: "-"

            // With a null amount and a null payment method, this line reads "Amount : 0 / -".
            tvCost.text = "Amount : $totalAmtStr / $paymentStr"

            // Upper-casing lets the OUT check below match "out" or "Out" as well, and the status
            // is shown in upper case.
            val tokenStatus = (item.status ?: "-").uppercase()
            tvStatus.text = "Status : $tokenStatus"

            val context = holder.binding.root.context
            val isSingleReceiptMode = PrefsManager.getBooleanPref("SINGLE_RECEIPT_MODE")

            // Both views get an explicit visibility in each branch, so a recycled row never keeps
            // the other mode's state.
            if(isSingleReceiptMode){

                tvStatus.visibility = View.GONE
                tvOutTime.visibility = View.GONE

            }else{

                tvStatus.visibility = View.VISIBLE
                tvOutTime.visibility = View.VISIBLE

                // Only the exact upper-cased value OUT is shown in red. Every other status,
                // including "-" for null, is shown in green.
                if (tokenStatus == "OUT") {
                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.red
                        )
                    )
                } else {
                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.green_38
                        )
                    )
                }

            }

            // Even positions get a light blue tint and odd ones white, which gives alternating row
            // shading.
            val bgColor = if (position % 2 == 0)
                "#F1F8FF"
            else
                "#FFFFFF"

            root.setBackgroundColor(
                Color.parseColor(bgColor)
            )

        }

    }

    fun updateList(newList: List<DayWiseTransactionDataModel>) {
        list = newList
        notifyDataSetChanged()
    }

}
