/*
 * Lists PassItemModel entries in a RecyclerView. Each row shows the owner name and vehicle number
 * together, plus the pass id, vehicle type, owner number and valid-till text. The view holder does
 * the binding in bind, which onBindViewHolder calls for each position.
 */
package com.ralretor.cmrlparking.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralretor.cmrlparking.databinding.MonthlyPassReportAdapterItemBinding
import com.ralretor.cmrlparking.models.PassItemModel

class PassReportListAdapter(
    private var items: ArrayList<PassItemModel>
) : RecyclerView.Adapter<PassReportListAdapter.PassViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassViewHolder {
        val binding = MonthlyPassReportAdapterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PassViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PassViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Clears and refills, in place, the ArrayList given to the constructor rather than swapping
     * references, so any other holder of that list sees the new contents. Every row is then
     * redrawn.
     */
    fun updateList(newList: ArrayList<PassItemModel>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    inner class PassViewHolder(
        val binding: MonthlyPassReportAdapterItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PassItemModel) {
            binding.tvName.text = "${item.ownerName} - ${item.vehicleNumber}"
            binding.txtPassId.text = item.passId
            binding.txtVehicleType.text = item.vehicleType
            binding.txtOwnerNo.text = item.ownerNumber
            binding.txtValidTill.text = item.validTill
        }
    }
}
