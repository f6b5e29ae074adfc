/*
 * Shows a list of customer cards in a RecyclerView, each with an expandable table of that
 * customer's passes built in code rather than from XML. updateList swaps the contents of the list
 * given to the constructor and redraws every row. For each row, onBindViewHolder fills the text
 * fields, wires the expand arrow, and then calls populatePassTable, which rebuilds the table from
 * scratch using the textCell, iconCell and boldLabel builders. Each pass callback is wrapped so it
 * receives both the pass and its owning customer, and the isEditable flag decides whether an Edit
 * column exists.
 */
package com.ralretor.cmrlparking.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.ralretor.cmrlparking.R
import com.ralretor.cmrlparking.databinding.ItemCustomerBinding
import com.ralretor.cmrlparking.models.CustomerOverview
import com.ralretor.cmrlparking.models.Pass

/**
 * The customers list is the same object the caller passes in, so updateList changes the caller's
 * list too. Any isEditable value other than "0" adds an Edit column, so "1" gives six columns and
 * "0" gives five.
 */
class CustomerAdapter(
    private val customers: MutableList<CustomerOverview>,
    private val onEditClick: (Pass, CustomerOverview) -> Unit,
    private val onPrintClick: (Pass, CustomerOverview) -> Unit,
    private val onDeleteClick: (Pass, CustomerOverview) -> Unit,
    private val onRenewClick: (Pass, CustomerOverview) -> Unit,
    private val isEditable: String
) : RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder>() {

    inner class CustomerViewHolder(val binding: ItemCustomerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        return CustomerViewHolder(
            ItemCustomerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    /**
     * Clears and refills the backing list in place. notifyDataSetChanged then rebinds every
     * visible row, which rebuilds every visible pass table.
     */
    fun updateList(newCustomers: List<CustomerOverview>) {
        customers.clear()
        customers.addAll(newCustomers)
        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        val customer = customers[position]

        with(holder.binding) {
            // Empty strings, and null for the nullable fields, show as "N/A". A name made only of
            // spaces is not empty, so it is shown as it is.
            tvName.text = if (customer.name.isNotEmpty()) customer.name else "N/A"
            tvContact.text = customer.contactNumber?.takeIf { it.isNotEmpty() } ?: "N/A"
            tvParkingArea.text = customer.parkingAreaName?.takeIf { it.isNotEmpty() } ?: "N/A"
            tvEmail.text = customer.contactEmail?.takeIf { it.isNotEmpty() } ?: "N/A"

            // Expand/Collapse Table
            holder.binding.ivExpand.setOnClickListener {
                val binding = holder.binding
                // The arrow icon follows the table's state: expand_up while the table is shown,
                // expand_down while it is hidden.
                if (binding.tablePassDetails.isVisible) {
                    binding.tablePassDetails.visibility = View.GONE
                    binding.ivExpand.setImageResource(R.drawable.expand_down)
                } else {
                    binding.tablePassDetails.visibility = View.VISIBLE
                    binding.ivExpand.setImageResource(R.drawable.expand_up)
                }
            }

            // Populate Table Rows
            populatePassTable(
                tableLayout = tablePassDetails,
                passes = customer.passes,
                context = holder.itemView.context,
                onRenewClick = { pass -> onRenewClick(pass, customer) },
                onDeleteClick = { pass -> onDeleteClick(pass, customer) },
                onEditClick = { pass -> onEditClick(pass, customer) },
                onPrintClick = { pass -> onPrintClick(pass, customer) },
                isEditable = isEditable
            )
        }
    }

    override fun getItemCount() = customers.size


    private fun populatePassTable(
        tableLayout: TableLayout,
        passes: List<Pass>,
        context: Context,
        onRenewClick: (Pass) -> Unit,
        onDeleteClick: (Pass) -> Unit,
        onEditClick: (Pass) -> Unit,
        onPrintClick: (Pass) -> Unit,
        isEditable: String
    ) {
        // Holders are reused for other customers, so the old rows must be removed first. Without
        // this, a bound row would append its passes after the rows of the customer it showed
        // before.
        tableLayout.removeAllViews()

        // With no passes the table is hidden, and no header is built for it.
        if (passes.isEmpty()) {
            tableLayout.visibility = View.GONE
            return
        }

        tableLayout.setColumnStretchable(0, true)
        tableLayout.setColumnStretchable(1, true)
        tableLayout.setColumnStretchable(2, true)
        tableLayout.setColumnStretchable(3, true)
        if (isEditable != "0")
            tableLayout.setColumnStretchable(4, true)
        // Marks the last column as stretchable: index 5 when Edit is present, 4 otherwise. With
        // isEditable "1", columns 0 to 5 all stretch.
        tableLayout.setColumnStretchable(if (isEditable != "0") 5 else 4, true)

        // A width of 0 with weight 1 makes the columns share the row width equally. This one
        // params instance is reused by every header cell and vehicle cell.
        val cellParams = TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            marginEnd = 8
        }

        val iconParams = TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            marginEnd = 8  // space between columns
        }

        // Header

        val headerRow = TableRow(context).apply {
            gravity = Gravity.START
            setBackgroundColor(ContextCompat.getColor(context, R.color.row1))
        }

        // The labels must follow the order in which the data cells are added below: Vehicle,
        // Renew, Print, then Edit if present, Delete and View.
        val headerTexts = if (isEditable == "0") {
            listOf("Vehicle No.", "Renew", "Print", "Delete", "View")
        } else {
            listOf("Vehicle No.", "Renew", "Print", "Edit", "Delete", "View")
        }

        headerTexts.forEach {
            headerRow.addView(TextView(context).apply {
                text = it
                setTextColor(ContextCompat.getColor(context, R.color.black))
                setTypeface(null, Typeface.BOLD)
                textSize = 12f
                gravity = Gravity.START
                setPadding(8, 6, 8, 6)
                layoutParams = cellParams
            })
        }

        tableLayout.addView(headerRow)

        // Each pass adds two rows, a data row and a hidden detail row, so n passes give 1 + 2n
        // table children.
        passes.forEachIndexed { index, pass ->
            val dataRow = TableRow(context).apply {
                gravity = Gravity.START
                setPadding(0, 15, 0, 15)
            }

            // Only a status of "1" gets the active colour. Any other value gets the inactive
            // colour, and the detail row repeats the same choice.
            if(pass.passStatus.equals("1"))
            {
                dataRow.setBackgroundColor(ContextCompat.getColor(context, R.color.activeRow))
            }
            else{
                dataRow.setBackgroundColor(ContextCompat.getColor(context, R.color.inActiveRow))
            }

            val vehicleCell = textCell(context, cellParams, pass.vehicleNo)

            val renewBtn = iconCell(context, iconParams, R.drawable.renew_icon) { onRenewClick(pass) }
            val printBtn = iconCell(context, iconParams, R.drawable.print_pass) { onPrintClick(pass) }
            val deleteBtn = iconCell(context, iconParams, R.drawable.delete_icon_2) { onDeleteClick(pass) }
            // Click listener is replaced below to toggle the detail row
            val viewBtn = iconCell(context, iconParams, R.drawable.view_pass_icon) { }

            dataRow.addView(vehicleCell)
            dataRow.addView(renewBtn)
            dataRow.addView(printBtn)

            // Edit goes between Print and Delete, matching the position of its header label.
            if(isEditable != "0") {
                val editBtn = iconCell(context, iconParams, R.drawable.edit_pass) { onEditClick(pass) }
                dataRow.addView(editBtn)
            }

            dataRow.addView(deleteBtn)
            dataRow.addView(viewBtn)

            tableLayout.addView(dataRow)

            // The detail row starts hidden and only appears through the view button's listener
            // below.
            val detailRow = TableRow(context).apply {
                visibility = View.GONE
                if(pass.passStatus.equals("1"))
                {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.activeRow))
                }
                else{
                    setBackgroundColor(ContextCompat.getColor(context, R.color.inActiveRow))
                }
            }

            val detailCell = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(40, 10, 10, 10)
                layoutParams = TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT
                    )
                // Each line shows a bold label followed by the value, or "-" when the value is
                // null.
                addView(boldLabel(context, "Pass ID:", pass.passIssueId))
                addView(boldLabel(context, "Valid From:", pass.validityStart))
                addView(boldLabel(context, "Valid Till:", pass.validityEnd))
                addView(boldLabel(context, "Company Name:", pass.companyName))
                addView(boldLabel(context, "Vehicle Type:", pass.vehicleType))
            }

            detailRow.addView(detailCell)
            tableLayout.addView(detailRow)

            // This listener is set after detailRow exists so the lambda can capture it. Hiding
            // fades alpha to 0 and sets GONE only when the fade ends, so the row is still laid out
            // during the fade.
            viewBtn.setOnClickListener {
                if (detailRow.visibility == View.VISIBLE) {
                    detailRow.animate().alpha(0f).setDuration(200).withEndAction {
                        detailRow.visibility = View.GONE
                    }.start()
                } else {
                    // Alpha is set to 0 before the row becomes visible, so the fade-in starts from
                    // transparent instead of flashing at full opacity.
                    detailRow.alpha = 0f
                    detailRow.visibility = View.VISIBLE
                    detailRow.animate().alpha(1f).setDuration(200).start()
                }
            }
        }
    }
    /**
     * A null text shows as "-". color is a colour resource id; when it is null the TextView keeps
     * its default text colour, and the table code never passes one.
     */
    private fun textCell(
        context: Context,
        params: TableRow.LayoutParams,
        text: String?,
        color: Int? = null
    ): TextView {
        return TextView(context).apply {
            this.text = text ?: "-"
            gravity = Gravity.START
            layoutParams = params
            setPadding(8, 0, 8, 0)
            textSize = 12f
            color?.let { setTextColor(ContextCompat.getColor(context, it)) }
        }
    }
    /**
     * The icon is wrapped in a clickable, padded LinearLayout, so the whole cell is the tap
     * target, not just the image. The icon side is 20dp converted to pixels and truncated by
     * toInt, for example 40px at density 2.0 or 52px at density 2.625.
     */
    private fun iconCell(
        context: Context,
        params: TableRow.LayoutParams,
        iconRes: Int,
        onClick: () -> Unit
    ): LinearLayout {
        return LinearLayout(context).apply {
            this.layoutParams = params
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            isClickable = true
            isFocusable = true
            setPadding(8, 8, 8, 8)
            setOnClickListener { onClick() }
            val iconSizePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics
            ).toInt()
            addView(ImageView(context).apply {
                setImageResource(iconRes)
                layoutParams = LinearLayout.LayoutParams(iconSizePx, iconSizePx)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            })
        }
    }

    /**
     * Builds "label value" as one spannable string. For "Valid From:" and "10", the text is "Valid
     * From: 10", with bold over characters 0–11. The optional colour span starts at the leading
     * space and runs to the end.
     */
    private fun boldLabel(
        context: Context,
        label: String,
        value: String?,
        colorRes: Int? = null
    ): TextView {
        return TextView(context).apply {
            val spannable = SpannableStringBuilder().apply {
                append(label)
                setSpan(StyleSpan(Typeface.BOLD), 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val start = length
                append(" ${value ?: "-"}")
                colorRes?.let {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, it)),
                        start,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            text = spannable
            textSize = 12f
            setPadding(0, 4, 0, 4)
        }
    }

}
