/*
 * Shows each Pass as a row with its vehicle number, or N/A when that is null, and an Active or
 * Inactive label coloured green or red. Tapping a row passes that Pass to the onItemClick callback
 * supplied by the caller. The list is fixed at construction.
 */
package com.ralretor.cmrlparking.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralretor.cmrlparking.R
import com.ralretor.cmrlparking.databinding.ItemVehicleBinding
import com.ralretor.cmrlparking.models.Pass

class VehicleAdapter(
    private val vehicleList: List<Pass>,
    private val onItemClick: (Pass) -> Unit
) : RecyclerView.Adapter<VehicleAdapter.VehicleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val binding = ItemVehicleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VehicleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        val pass = vehicleList[position]
        val context = holder.itemView.context

        holder.binding.apply {

            vehicleNoTv.text = pass.vehicleNo ?: "N/A"

            // Active / Inactive Status
            if (pass.isActive) {
                statusTv.text = "Active"
                statusTv.setTextColor(context.getColor(R.color.green))
            } else {
                statusTv.text = "Inactive"
                statusTv.setTextColor(context.getColor(R.color.red))
            }
            // The listener is set again on each bind so that it captures the pass now at this
            // position, not one from an earlier bind.
            root.setOnClickListener {
                onItemClick(pass)
            }
        }
    }

    override fun getItemCount(): Int = vehicleList.size

    inner class VehicleViewHolder(val binding: ItemVehicleBinding) :
        RecyclerView.ViewHolder(binding.root)
}
