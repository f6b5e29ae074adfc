/*
 * Shows one day's parking transactions fetched from a server, then narrows them on the device by
 * vehicle status and by typed vehicle number. Resuming the screen, swiping to refresh, picking a
 * date or choosing a status all call fetchReport. fetchReport sends a JSON request holding the
 * encrypted area and zone IDs, the status and the date. ReportListener rebuilds fullList from the
 * reply and calls applyFilters, which pushes the matching rows to the adapter. selectedStatus is
 * shared state: it is both sent to the server and used to filter locally, while selectedDate
 * decides which day is requested.
 */
package com.ralretor.cmrlparking.fragments

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity
import com.ralretor.cmrlparking.adapters.DayWiseTransactionAdapter
import com.ralretor.cmrlparking.databinding.FragmentDayWiseTransactionBinding
import com.ralretor.cmrlparking.interfaces.OnGetResponse
import com.ralretor.cmrlparking.models.DayWiseTransactionDataModel
import com.ralretor.cmrlparking.util.AESEncryptionUtil
import com.ralretor.cmrlparking.util.PrefsManager
import com.ralretor.cmrlparking.util.Util
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class DayWiseTransactionFragment : Fragment() {

    private var _binding: FragmentDayWiseTransactionBinding? = null
    /**
     * The !! throws if the binding is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: DayWiseTransactionAdapter
    /**
     * Holds "", "IN" or "OUT"; the same value is sent as ReportType and matched against each row's
     * status in applyFilters.
     */
    private var selectedStatus = ""   // "" = ALL
    /**
     * Stays empty until a date is picked, so until then every fetch asks for the current day; the
     * picker stores it as dd-MM-yyyy.
     */
    private var selectedDate = ""

    /**
     * Holds every row from the last successful reply; applyFilters reads it but never changes it,
     * so clearing a filter brings rows back without a new request.
     */
    private val fullList = ArrayList<DayWiseTransactionDataModel>()

    // Spinner Status Options
    private val statusList = listOf("ALL Vehicles", "IN Vehicles", "OUT Vehicles")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDayWiseTransactionBinding.inflate(inflater, container, false)
        // Swipe to Refresh Listener
        binding.swipeLayout.setOnRefreshListener {
            // The refresh indicator is hidden at once because fetchReport shows its own progress
            // dialog. Clearing the vehicle field fires the text watcher, which first re-filters
            // the old rows.
            binding.swipeLayout.isRefreshing = false
            binding.etVehicleNo.setText("")
            fetchReport()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the spinner and text listeners are attached, because both end up calling
        // applyFilters, which uses this adapter.
        adapter = DayWiseTransactionAdapter(emptyList())
        binding.rvDayWiseTransactions.adapter = adapter

        setupStatusSpinner()
        setupSearchListener()

        // Date Picker
        binding.layoutDate.setOnClickListener { showDatePicker() }
        binding.etSelectedDate.setOnClickListener { showDatePicker() }

        // Tied to the view lifecycle so the callback is removed with the view; back opens
        // NavigationActivity instead of the default back action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                startActivity(Intent(requireContext(), NavigationActivity::class.java))
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Run again on every resume so a change to SINGLE_RECEIPT_MODE takes effect when the
        // screen returns.
        setupStatusSpinner()
        fetchReport()
    }

    private fun setupStatusSpinner() {
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, statusList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerStatus.adapter = adapter

        // Only a value equal to true locks the spinner on ALL. No selection listener is attached
        // in that branch, so the status stays empty and every row type is kept.
        if (PrefsManager.getBooleanPref("SINGLE_RECEIPT_MODE") == true) {
            binding.spinnerStatus.setSelection(0)
            selectedStatus = ""
            binding.spinnerStatus.isEnabled = false
            binding.spinnerStatus.isClickable = false
            binding.spinnerStatus.isFocusable = false
            binding.spinnerStatus.alpha = 0.5f
        } else {
            binding.spinnerStatus.isEnabled = true
            binding.spinnerStatus.alpha = 1.0f
            binding.spinnerStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    // Maps the shown label to the server code, e.g. position 1 "IN Vehicles"
                    // becomes "IN", and "ALL Vehicles" becomes "". The report is then fetched
                    // again, because the status is part of the request.
                    selectedStatus = when (statusList[pos]) {
                        "IN Vehicles" -> "IN"
                        "OUT Vehicles" -> "OUT"
                        else -> ""
                    }
                    fetchReport()
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    private fun setupSearchListener() {
        binding.etVehicleNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Filtering happens on each edit and runs only over rows already loaded; no request is
            // made.
            override fun afterTextChanged(s: Editable?) { applyFilters() }
        })
    }

    private fun applyFilters() {
        val query = binding.etVehicleNo.text.toString().trim()
        val filtered = fullList.filter {
            // The match ignores case, so a row status "in" passes when "IN" is selected.
            val matchesStatus = selectedStatus.isEmpty() || it.status.equals(selectedStatus, true)
            // A row with a null vehicle number never matches a non-empty query; the query "tn09"
            // matches "TN09AB1234" because contains ignores case.
            val matchesVehicle = query.isEmpty() || it.vehicleNo?.contains(query, true) == true
            matchesStatus && matchesVehicle
        }
        adapter.updateList(filtered)
        // Sets the layout's empty-state flag so the layout can switch to its empty view when no
        // row passes.
        binding.listEmpty = filtered.isEmpty()
    }

    private fun fetchReport() {
        // With no picked date, the current day is formatted with two-digit day and month and
        // written into the date field. selectedDate stays empty, so the next fetch uses the day at
        // that moment.
        val date = if (selectedDate.isNotEmpty()) selectedDate else {
            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date()).also {
                binding.etSelectedDate.setText(it)
            }
        }

        try {
            // The stored area and zone IDs are read as ints, turned into text, encrypted, and then
            // URL-encoded before they are placed in the JSON body.
            val areaId = AESEncryptionUtil.encrypt(PrefsManager.getIntPref("PARKING_AREA_ID").toString())
            val zoneId = AESEncryptionUtil.encrypt(PrefsManager.getIntPref("PARKING_ZONE_ID").toString())

            val encodedAreaId = URLEncoder.encode(areaId, "UTF-8")
            val encodedZoneId = URLEncoder.encode(zoneId, "UTF-8")

            // Apart from ParkingZoneID, ParkingAreaID, ReportType and OnDate, every field is a
            // fixed zero, empty or null value.
            val jsonBody = JSONObject().apply {
                put("VehicleReport", JSONArray())
                put("DistributorID", JSONObject.NULL)
                put("ParkingZoneID", encodedZoneId)
                put("ParkingAreaID", encodedAreaId)
                put("TotalVehicleCount", 0)
                put("TotalVehicleCountRemain", 0)
                put("TotalVehicleOUTCount", 0)
                put("TotalVehicleAmount", 0)
                put("TotalPassCount", 0)
                put("TotalPassAmount", 0)
                put("TotalCashAmt", 0)
                put("TotalCardAmt", 0)
                put("TotalCCardAmt", 0)
                put("CompanyName", "")
                put("ParkingAreaName", JSONObject.NULL)
                put("ReportType", selectedStatus)
                put("FromDate", JSONObject.NULL)
                put("ToDate", JSONObject.NULL)
                put("OnDate", date)
                put("TerminalID", "")
                put("StartIndex", 0)
                put("Source", "APP")
                put("SearchName", JSONObject.NULL)
                put("SearchBy", JSONObject.NULL)
                put("ReportName", "DaywiseTransactionreport")
                put("ShiftWiseID", JSONObject.NULL)
                put("ShiftTariffID", JSONObject.NULL)
                put("OperatorId", "0")
                put("operatorName", "")
            }

            Log.e("REQUEST_JSON", jsonBody.toString())
            val ip = PrefsManager.getStringPref("IP")
            // The host is the stored IP preference put in place of the (HOST) marker in the URL.
            val url = "https://(HOST)/api/v1/getDayWiseTransactionReport".replace("(HOST)", ip)

            // The dialog shown here is closed by ReportListener when the reply arrives.
            Util.showProgressDialog(requireContext(), true)
            Util.callAPIRequest(
                requireContext(),
                1,
                url,
                null,
                Util.getTokenHeaders(),
                jsonBody.toString(),
                "application/json; charset=utf-8",
                2,
                1,
                ReportListener()
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An inner class, so it can reach fullList, applyFilters and the binding of the fragment.
     */
    private inner class ReportListener : OnGetResponse {
        override fun onGetResponse(response: String, result: Boolean) {
            Util.showProgressDialog(context, false)
            // The dialog is closed first, so it does not stay open when the fragment has already
            // left its context.
            if (context == null) return
            if (result) {
                try {
                    // The old rows are cleared before parsing. If the response has no "data"
                    // array, the screen is refreshed with the empty list before the early
                    // return.
                    fullList.clear()
                    val json = JSONObject(response)
                    val dataArray = json.optJSONArray("data") ?: run { applyFilters(); return }

                    for (i in 0 until dataArray.length()) {
                        val item = dataArray.getJSONObject(i)
                        // optString gives an empty string for any missing key. The "Type" field
                        // becomes the status that applyFilters compares with selectedStatus.
                        fullList.add(
                            DayWiseTransactionDataModel(
                                operatorName = item.optString("operatorName"),
                                vehicleNo = item.optString("VehicleNo"),
                                tokenNo = item.optString("TokenNumber"),
                                vehicleType = item.optString("VehicleType"),
                                inTime = item.optString("InTime"),
                                outTime = item.optString("OutTime"),
                                duration = item.optString("TotalParkedDuration"),
                                fare = item.optString("RecieptTotalCost"),
                                paymentMode = item.optString("PaymentMethod"),
                                status = item.optString("Type"),
                                0
                            )
                        )
                    }
                    // Applies the current status and vehicle text to the new rows, so the user's
                    // filters carry over a reload.
                    applyFilters()
                } catch (e: Exception) {
                    // If parsing fails partway, fullList keeps the rows added so far, but the list
                    // on screen is not updated.
                    e.printStackTrace()
                }

            } else {
                // On a failed call, fullList and the shown rows stay as they were.
                Log.e("API ERROR", response)
            }
        }
    }
    private fun showDatePicker() {
        // The picker always opens on today's date, not on a date picked earlier.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val picker = DatePickerDialog(requireContext(), { _, y, m, d ->
            val monFmt = String.format("%02d", m + 1)
            // The picker's month is zero-based, hence m + 1 above. Picking the 5th of the third
            // month of year y gives "05-03-y", which matches the dd-MM-yyyy format fetchReport
            // uses by default.
            val dayFmt = String.format("%02d", d)
            selectedDate = "$dayFmt-$monFmt-$y"
            binding.etSelectedDate.setText(selectedDate)
            fetchReport()
        }, year, month, day)

        // Set maximum date to today (cannot select future dates)
        picker.datePicker.maxDate = System.currentTimeMillis()
        picker.show()
    }
}
