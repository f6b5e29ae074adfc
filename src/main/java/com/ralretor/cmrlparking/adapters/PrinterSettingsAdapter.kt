/*
 * Shows printer settings as collapsible sections in a RecyclerView and builds a switch, dropdown,
 * text field or radio row for each option on every bind. Listeners write edits straight into the
 * option objects held in `sections`, save some of them through PrefsManager, and report each
 * change through `onValueChanged`. The adapter's `sections`, `tariffPlans` and
 * `singleRecieptSwitchState` are shared by every section, which lets the single-receipt switch,
 * the Print_Mode dropdown and the tariff plan dropdown constrain one another. Many listeners call
 * `notifyDataSetChanged`, so expanded sections are rebuilt from the model after an edit rather
 * than patched in place.
 */
package com.ralretor.cmrlparking.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.switchmaterial.SwitchMaterial
import com.ralretor.cmrlparking.R
import com.ralretor.cmrlparking.models.SettingInputType
import com.ralretor.cmrlparking.models.TariffPlan
import com.ralretor.cmrlparking.util.PrefsManager
import com.quaritra.tvsepay.model.PrinterSettingOption
import com.quaritra.tvsepay.model.PrinterSettingSection

import org.json.JSONObject

/**
 * `context` is used to inflate every option row and to show toasts. `onValueChanged` receives the
 * section's group name and the option that was just edited.
 */
class PrinterSettingsAdapter(
    private val context: Context,
    private val onValueChanged: (groupName: String, option: PrinterSettingOption) -> Unit
) : RecyclerView.Adapter<PrinterSettingsAdapter.SectionVH>() {

    /**
     * The listeners mutate these option objects in place, so the list always holds the latest
     * edited values.
     */
    private val sections = mutableListOf<PrinterSettingSection>()
    private var validSingleSlotPlanIds: Set<Int> = emptySet()
    /**
     * The tariff plan dropdown reads this to reject plans that are not 24 hours. The toggle
     * listener only ever sets it to true. The false value comes back when the rebind after
     * `notifyDataSetChanged` re-renders the switch from its option value.
     */
    private var singleRecieptSwitchState: Boolean = false

    /**
     * Assigning plans rebinds every section, so the tariff dropdowns are rebuilt with the new plan
     * names and indexes.
     */
    var tariffPlans: List<TariffPlan> = emptyList()
        set(value) {
            field = value
            Log.d("TARIFF_PLANS", value.toString())
            notifyDataSetChanged()
        }

    /**
     * Replaces the whole list and rebinds everything, because there is no diffing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<PrinterSettingSection>) {
        sections.clear()
        sections.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionVH {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_printer_setting_section, parent, false)
        return SectionVH(view)
    }

    /**
     * Each row is one section. The options inside it are built as child views, not as separate
     * RecyclerView items.
     */
    override fun onBindViewHolder(holder: SectionVH, position: Int) =
        holder.bind(sections[position])

    override fun getItemCount() = sections.size

    /**
     * Callers get the same option objects that the listeners mutate, so edits made after this call
     * also show through.
     */
    fun getAllSettings(): List<PrinterSettingSection> {
        // No need to collect, just hand back sections list as stored
        return sections
    }

    fun setValidSingleSlotPlans(ids: Set<Int>) {
        validSingleSlotPlanIds = ids
    }

    /**
     * Looks in every section for the first option whose key matches "Tarriff_Plan", ignoring case.
     * It parses that value as an Int and returns null if no such option exists or the value is not
     * numeric.
     */
    private fun getSelectedTariffPlanId(): Int? =
        sections
            .flatMap { it.options }
            .firstOrNull { it.key.equals("Tarriff_Plan", true) }
            ?.value?.toString()?.toIntOrNull()

    /**
     * Inner class so it can call the adapter's notify methods and read `sections`, `tariffPlans`
     * and the single-receipt state.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    inner class SectionVH(view: View) : RecyclerView.ViewHolder(view) {
        private val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        private val ivArrow: ImageView = view.findViewById(R.id.ivArrow)
        private val optionsLayout: LinearLayout = view.findViewById(R.id.layoutOptions)

        fun bind(section: PrinterSettingSection) {
            // Puts a space at each lowercase-to-uppercase boundary, so "PrinterSetup" becomes
            // "Printer Setup".
            tvTitle.text =
                section.groupName.replace(Regex("([a-z])([A-Z])"), "$1 $2")
            // Holders are recycled, so the option views of the previously bound section must be
            // dropped or they would pile up.
            optionsLayout.removeAllViews()
            optionsLayout.visibility =
                if (section.isExpanded) View.VISIBLE else View.GONE
            ivArrow.rotation =
                if (section.isExpanded) 180f else 0f


            // Toggling changes the model flag and then asks for a rebind of this row. The rebind
            // either renders the options or leaves them out.
            itemView.findViewById<LinearLayout>(R.id.headerLayout)
                .setOnClickListener {
                    section.isExpanded = !section.isExpanded
                    notifyItemChanged(adapterPosition)
                }

            // Collapsed sections create no option views, so their listeners and the single-receipt
            // state they set do not exist until the section is expanded.
            if (!section.isExpanded) return


            for (option in section.options) {
                renderOption(option, optionsLayout, section)
            }
        }

        private fun renderOption(
            option: PrinterSettingOption,
            parentLayout: LinearLayout,
            section: PrinterSettingSection
        ) {
            // Option types other than these four render nothing.
            when (option.type) {
                SettingInputType.SWITCH -> renderSwitch(option, parentLayout, section)
                SettingInputType.DROPDOWN -> renderDropdown(option, parentLayout, section)
                SettingInputType.TEXT -> renderText(option, parentLayout, section)
                SettingInputType.RADIO -> renderRadio(option, parentLayout, section)
                else -> {}
            }
        }


        private fun renderSwitch(
            option: PrinterSettingOption,
            parentLayout: LinearLayout,
            section: PrinterSettingSection
        ) {

            val view = LayoutInflater.from(context)
                .inflate(R.layout.option_switch, parentLayout, false)

            val label = view.findViewById<TextView>(R.id.tvLabel)
            val switch = view.findViewById<SwitchMaterial>(R.id.switchOption)
            val childContainer = view.findViewById<LinearLayout>(R.id.childContainer)

            label.text = option.label

            // reset listener
            switch.setOnCheckedChangeListener(null)

            // This switch takes its state from a saved preference, not from the option value.
            if (option.key.equals("Sync_AllOperatorData", true)) {
                val isOn = PrefsManager.getBooleanPref("AUTO_SYNC_SWITCH_STATE")
                switch.isChecked = isOn
            } else {

                // ⭐ SINGLE RECEIPT
                if (option.key.equals("Is_SingleReceipt", true)) {

                    // A missing or non-Boolean value counts as off.
                    val isOn = (option.value as? Boolean) ?: false

                    // initial bind
                    switch.isChecked = isOn
                    singleRecieptSwitchState = isOn
                } else {
                    // normal
                    switch.isChecked = option.value as Boolean

                }
            }


            // CLICK / TOGGLE
            switch.setOnCheckedChangeListener { _, isChecked ->

                if (option.key.equals("Is_SingleReceipt", true) && isChecked) {
                    singleRecieptSwitchState = isChecked
                }
                // The model is updated before the preferences and the Print_Mode change, so the
                // callback below sees the new value.
                option.value = isChecked
                if (option.key.equals("Is_SingleReceipt", true)) {
                    PrefsManager.setPref("SINGLE_RECEIPT_MODE", isChecked)
                }
                if (option.key.equals("Sync_AllOperatorData", true)) {
                    PrefsManager.setPref("AUTO_SYNC_SWITCH_STATE", isChecked)
                }

                // ⭐ Find Print_Mode across ALL sections
                val printModeOption = sections
                    .flatMap { it.options }
                    .firstOrNull { it.key.equals("Print_Mode", true) }

                // ⭐ Single receipt switch also updates Print_Mode
                if (option.key.equals("Is_SingleReceipt", true)) {

                    // The codes follow the Print_Mode spinner mapping: "2" restores to position 0
                    // (Entry) and "0" to position 2 (Both). So turning single receipt on forces
                    // Entry, and turning it off forces Both.
                    if (isChecked) {
                        printModeOption?.value = "2"
                        PrefsManager.setPref("printer_setting_Print_Mode", "2")
                    } else {
                        printModeOption?.value = "0"
                        PrefsManager.setPref("printer_setting_Print_Mode", "0")

                    }
                }

                // Only the switch option is reported here. The Print_Mode change reaches the model
                // and the preferences but does not produce its own callback.
                onValueChanged(section.groupName, option)


                // ⭐ Show / hide children ONLY for this switch
                childContainer.visibility =
                    if (isChecked && option.children.isNotEmpty())
                        View.VISIBLE else View.GONE

                // Rebinding every section redraws the Print_Mode dropdown with its new value and
                // refreshes the single-receipt preference that dropdowns read at render time.
                notifyDataSetChanged()


            }

            // CHILDREN
            childContainer.removeAllViews()
            // Children are rendered recursively into this switch's container, using the same
            // section for callbacks. They are built even while the container is hidden.
            option.children.forEach {
                renderOption(it, childContainer, section)
            }

            // The container starts visible only if the switch is on and the option has at least
            // one child.
            childContainer.visibility =
                if (switch.isChecked && option.children.isNotEmpty())
                    View.VISIBLE else View.GONE

            parentLayout.addView(view)
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun renderDropdown(
            option: PrinterSettingOption,
            parentLayout: LinearLayout,
            section: PrinterSettingSection
        ) {

            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.option_dropdown, parentLayout, false)

            val label = view.findViewById<TextView>(R.id.tvLabel)
            val spinner = view.findViewById<Spinner>(R.id.spinner)
            label.text = option.label

            // This is read once per render. The Print_Mode listener uses this snapshot, and the
            // rebind after the switch toggles refreshes it.
            val isSingleReceiptMode = PrefsManager.getBooleanPref("SINGLE_RECEIPT_MODE")

            Log.d("keyCheck", "renderDropdown: ${option.key}")
            // Order matters here. "TariffType" must match before the generic "Tariff" contains
            // test, or it would list plan names. For example, "Sync_Mins" gets the strings "1" to
            // "60".
            val items = when {
                option.key.equals("TariffType", true) ->
                    listOf("General", "Regular", "Both")

                option.key.equals("Print_Mode", true) ->
                    listOf("Entry","Exit", "Both")
                option.key.equals("Sync_Mins", true) -> {
                    (1..60).map { it.toString() }
                }




                // This matches either spelling, ignoring case. Names keep the order of
                // `tariffPlans`, so a spinner position is also an index into the plan list.
                option.key.contains("Tariff", true) ||
                        option.key.contains("Tarriff", true) ->
                    tariffPlans.map { it.name }

                else ->
                    listOf("Option 1", "Option 2")
            }

            // The old listener is removed first, so setting the adapter and restoring the
            // selection do not run it.
            spinner.onItemSelectedListener = null
            spinner.adapter = ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                items
            )


            /* ------------------ Restore Saved Value ------------------ */

            val savedValue = option.value?.toString()

            // These key checks are exact and case-sensitive, unlike the item selection above. For
            // Print_Mode, "1" maps to 1 (Exit), "0" to 2 (Both), and "2" or null to 0 (Entry). For
            // TariffType, "2" maps to General, "1" to Regular, and anything else to Both. For a
            // plan, the index is that of the matching plan id, or -1.
            val savedIndex = when (option.key) {

                "Print_Mode" -> when (savedValue) {
                    "1", "Exit" -> 1
                    "0", "Both" -> 2
                    else -> 0
                }

                "Tarriff_Plan" ->
                    tariffPlans.indexOfFirst { it.planId.toString() == savedValue }

                "TariffType" -> when (savedValue) {
                    "General", "2" -> 0
                    "Regular", "1" -> 1
                    else -> 2
                }

                else ->
                    items.indexOf(savedValue)
            }

            // When nothing matches (-1), the spinner stays at its first item and the option value
            // is left unchanged.
            if (savedIndex >= 0) {
                spinner.setSelection(savedIndex, false)
            }

            spinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {

                    // `position` indexes `items`, and for the plan dropdown it also indexes
                    // `tariffPlans`.
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        Log.d("click234", "clicked: ${option.key}")

                        /* ===========================
                         *  TARIFF PLAN
                         * =========================== */
                        if (option.key == "Tarriff_Plan" && tariffPlans.isNotEmpty()) {

                            // The saved tariff response is expected to hold a data.dtVehicleTeriff
                            // array of rows with PlanID, VehicleTypeID, Start_Hour and End_Hour.
                            val tariffJsonStr = PrefsManager.getStringPref("TARIFF_RESPONSE")
                            val plan = tariffPlans[position]
                            val selectedPlanId = plan.planId
                            val isSelected24Hr = if (!tariffJsonStr.isNullOrEmpty()) {
                                try {
                                    val all = JSONObject(tariffJsonStr).getJSONObject("data")
                                        .getJSONArray("dtVehicleTeriff")

                                    // Collects the hour ranges of the selected plan, grouped by
                                    // vehicle type.
                                    val grouped = mutableMapOf<Int, MutableList<Pair<Double, Double>>>()
                                    for (j in 0 until all.length()) {
                                        val tariff = all.getJSONObject(j)
                                        if (tariff.optInt("PlanID") != selectedPlanId) continue // ⬅️ Must match selected plan

                                        val vehicleType = tariff.optInt("VehicleTypeID")
                                        val startHour = tariff.optDouble("Start_Hour")
                                        val endHour = tariff.optDouble("End_Hour")

                                        grouped.getOrPut(vehicleType) { mutableListOf() }
                                            .add(Pair(startHour, endHour))
                                    }

                                    // A plan counts as 24 hours only if every vehicle type has
                                    // exactly one range from 0 to 24. For example, type 1 with
                                    // [0,24] and type 2 with [0,12] and [12,24] gives false. If no
                                    // rows match the plan, the map is empty and `all` returns
                                    // true.
                                    grouped.values.all { ranges ->
                                        ranges.size == 1 && ranges[0].first == 0.0 && ranges[0].second == 24.0
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // A missing or malformed response counts as not 24 hours.
                                    false
                                }
                            } else {
                                false
                            }

                            // ✅ If not 24-hr but single receipt is ON → Block
                            if (!isSelected24Hr && (singleRecieptSwitchState  ) ) {
                                // Reverts to the plan whose id is still stored in the option
                                // value, because the rejected plan was never saved.
                                val previousIndex = tariffPlans.indexOfFirst {
                                    it.planId.toString() == option.value?.toString()
                                }
                                if (previousIndex >= 0) {
                                    spinner.setSelection(previousIndex, false)
                                }
                                Toast.makeText(
                                    context,
                                    "Single Receipt allowed only for 24hr tariff plan",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // The callback receives the unchanged option.
                                onValueChanged(section.groupName, option)
                                return
                            }
                            // ✅ Save Plan ID
                            option.value = plan.planId.toString()
                            PrefsManager.setPref(
                                "printer_setting_" + option.key,
                                plan.planId.toString()
                            )
                            // Rebinds every section after a plan is accepted.
                            notifyDataSetChanged()
                        } else if (option.key.equals("Print_Mode", true)) {
                            Log.d("cvbn21", "onItemSelected: $position  $singleRecieptSwitchState")
                            // Maps spinner positions to stored codes: Entry is "2", Exit is "1"
                            // and Both is "0".
                            val spinnerValue = when (position) {
                                0 -> "2"
                                1 -> "1"
                                else -> "0"
                            }

                            // When single receipt is on, Both is refused and the spinner goes back
                            // to Entry without changing the option value. The callback after this
                            // branch still receives the unchanged option.
                            if (spinnerValue == "0" && isSingleReceiptMode) {
                                spinner.setSelection(0, false)

                                Toast.makeText(
                                    context,
                                    "This option is not available when the Single Receipt feature is enabled.",
                                    Toast.LENGTH_LONG
                                ).show()

                            } else {
                                option.value = spinnerValue
                                PrefsManager.setPref(
                                    "printer_setting_" + option.key,
                                    spinnerValue
                                )
                            }


                        }


                        /* ===========================
                         *  NORMAL DROPDOWN
                         * =========================== */
                        else {
                            // The display string itself is stored, including the fallback "Option
                            // 1" and "Option 2" items.
                            option.value = items[position]
                            PrefsManager.setPref(
                                "printer_setting_" + option.key,
                                items[position]
                            )
                            if (option.key.equals("Sync_Mins", true)) {
                                // This key's items are only "1" to "60", so `toInt` parses them.
                                PrefsManager.setPref("AUTO_SYNC_MINS", items[position].toInt())
                            }
                        }

                        // ✅ Always notify the listener
                        onValueChanged(section.groupName, option)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }

            parentLayout.addView(view)
        }


        private fun renderText(
            option: PrinterSettingOption,
            parentLayout: LinearLayout,
            section: PrinterSettingSection
        ) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.option_textfield, parentLayout, false)

            val label = view.findViewById<TextView>(R.id.tvLabel)
            val et = view.findViewById<EditText>(R.id.etValue)
            label.text = option.label
            // A null value shows as an empty field. The text is set before the watcher is
            // attached, so filling the field does not report a change.
            et.setText(option.value?.toString() ?: "")

            Log.d("keyText12", "${option.key} ${option.value}")
            // This exact key gets a numeric keyboard, but the value is still stored as a String.
            if (option.key == "TranHistoryDays") {
                et.inputType = InputType.TYPE_CLASS_NUMBER
            }
            // The view is new on every bind, so each field has exactly one watcher.
            et.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Runs after every keystroke, so the model and the callback follow partial
                    // input.
                    option.value = s.toString()
                    onValueChanged(section.groupName, option)

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            })

            parentLayout.addView(view)
        }

        private fun renderRadio(
            option: PrinterSettingOption,
            parentLayout: LinearLayout,
            section: PrinterSettingSection
        ) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.option_radio, parentLayout, false)

            val label = view.findViewById<TextView>(R.id.tvLabel)
            val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroup)
            label.text = option.label

            // The button whose label matches option.value starts checked. The stored value is the
            // button's label text.
            val radioOptions = listOf("Yes", "No")
            radioOptions.forEach {
                val rb = RadioButton(context)
                rb.text = it
                // A button is checked only if the value's string equals its label. Any other value
                // leaves both "Yes" and "No" unchecked.
                rb.isChecked = it == option.value?.toString()
                radioGroup.addView(rb)
            }

            // Attached after the initial checks, so building the group does not report a change.
            // The stored value is the text of the checked button.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                val selected =
                    view.findViewById<RadioButton>(checkedId).text.toString()
                option.value = selected
                onValueChanged(section.groupName, option)
            }

            // The row joins the section's options in the same order as `section.options`.
            parentLayout.addView(view)
        }
    }
}
