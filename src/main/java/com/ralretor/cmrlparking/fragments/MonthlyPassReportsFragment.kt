/*
 * Shows a searchable list of monthly parking passes loaded from a server. One spinner picks the
 * search type and reveals the matching input: a text box, a status spinner or a date field. Each
 * input's listener writes searchName and calls callPassReportApi, which checks connectivity before
 * getPassReport. getPassReport turns the chosen spinner label into searchType, builds a JSON body
 * with the encrypted, URL-encoded zone id and both search values, and posts it.
 * PassReportAPIListener turns the reply into PassItemModel rows for the adapter, or shows the
 * no-data layout or an error dialog.
 */
package com.ralretor.cmrlparking.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.google.gson.Gson
import com.ralretor.cmrlparking.R
import com.ralretor.cmrlparking.adapters.PassReportListAdapter
import com.ralretor.cmrlparking.databinding.FragmentMonthlyPassReportBinding
import com.ralretor.cmrlparking.interfaces.OnGetResponse
import com.ralretor.cmrlparking.models.PassItemModel
import com.ralretor.cmrlparking.util.AESEncryptionUtil
import com.ralretor.cmrlparking.util.CMRL_URL
import com.ralretor.cmrlparking.util.PrefsManager
import com.ralretor.cmrlparking.util.Util
import com.ralretor.cmrlparking.util.isInternetAvailable
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

@Suppress("DEPRECATION")
class MonthlyPassReportsFragment : Fragment() {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentMonthlyPassReportBinding? = null
    /**
     * Throws NullPointerException if read while _binding is null, that is before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Created in onViewCreated; the response listener replaces its rows through updateList.
     */
    private lateinit var adapterReport: PassReportListAdapter
    /**
     * Sent as SearchName. It is "0" when there is no search text, and for the status search "1"
     * stands for ACTIVE and "0" for INACTIVE.
     */
    private var searchName = "0"
    /**
     * Server field name chosen in getPassReport from the SearchBy spinner label; "0" is sent when
     * no search type is chosen.
     */
    private var searchType = "0"
    /**
     * Positions in this list drive the when in the SearchBy listener, and the exact strings are
     * matched in getPassReport, so reordering or renaming entries affects both places.
     */
    private val searchTypes = arrayListOf(
        "Select Search Type", "Owner No", "Vehicle No", "Status", "Pass Issue Date"
    )
    /**
     * Position 0 (ACTIVE) is sent as "1" and position 1 (INACTIVE) as "0" by the status listener.
     */
    private val statusTypes = arrayListOf("ACTIVE", "INACTIVE")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMonthlyPassReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with viewLifecycleOwner so it goes away with the view; a back press starts
        // NavigationActivity instead of popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        )
        // Starts empty; rows arrive from PassReportAPIListener.
        adapterReport = PassReportListAdapter(ArrayList())
        binding.recyclerViewReport.adapter = adapterReport
        binding.recyclerViewReport.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(requireContext())

        val adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, searchTypes)
        binding.SearchBy.adapter = adapter

        val adapter1 = ArrayAdapter(
            requireContext(),android.R.layout.simple_spinner_dropdown_item,statusTypes)
        binding.searchTextStatus.adapter = adapter1

        binding.SearchBy.onItemSelectedListener =object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                Log.d("pos123", "onItemSelected: $position ")
                when(position){
                    // No search type: searchName is reset and a request sent, then the text box is
                    // cleared and all three inputs are hidden.
                    0->{
                        searchName = "0"
                        callPassReportApi()
                        binding.etSearchtext.text.clear()
                        binding.layoutSearchText.isVisible = false
                        binding.searchTextStatus.isVisible = false
                        binding.layoutPassIssueDate.isVisible = false
                    }

                    // Owner No and Vehicle No share the free-text box. Text left from an earlier
                    // search is sent at once, and later typing refines it through the TextWatcher.
                    1,2->{
                        searchName = binding.etSearchtext.text.toString()
                        callPassReportApi()
                        binding.layoutSearchText.isVisible = true
                        binding.searchTextStatus.isVisible = false
                        binding.layoutPassIssueDate.isVisible = false
                    }
                    3->{
                        // Clearing the text box fires its TextWatcher, which sets searchName to
                        // "0" and calls the API; searchName is then overwritten with the status
                        // spinner's current value and the API is called again, so one selection
                        // can issue several requests.
                        binding.etSearchtext.text.clear()
                        // Reads the status spinner's current position, so returning to Status
                        // reuses the last chosen status: position 1 (INACTIVE) gives "0", anything
                        // else "1".
                        searchName = if (binding.searchTextStatus.selectedItemPosition == 1) "0" else "1"
                        callPassReportApi()
                        binding.layoutSearchText.isVisible = false
                        binding.searchTextStatus.isVisible = true
                        binding.layoutPassIssueDate.isVisible = false
                    }
                    // Defaults the date search to today in yyyy-MM-dd form. Clearing the text box
                    // first lets the TextWatcher run, and searchName is then overwritten with the
                    // date.
                    4->{
                        binding.etSearchtext.text.clear()
                        searchName =
                            java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
                                .format(java.util.Date())
                        // Shows the same value that is sent, so the visible field and searchName
                        // agree until the picker changes both.
                        binding.passIssueDate.setText(searchName)
                        callPassReportApi()
                        binding.layoutSearchText.isVisible = false
                        binding.searchTextStatus.isVisible = false
                        binding.layoutPassIssueDate.isVisible = true
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}

        }

        binding.searchTextStatus.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                when(position){
                    0->{
                        searchName ="1"
                        callPassReportApi()
                    }
                    1->{
                        searchName ="0"
                        callPassReportApi()
                    }
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }

        // Every edit sends a request. An empty box is sent as "0": deleting the last character of
        // "TN" leaves "", so SearchName becomes "0". It also runs when other branches clear the
        // box.
        binding.etSearchtext.addTextChangedListener(object: android.text.TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) { }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                searchName = if (s.toString().equals("")) "0"
                else s.toString()
                callPassReportApi()
            }

            override fun afterTextChanged(s: android.text.Editable?) {
            }


        })

        // Tapping the no-internet layout retries; callPassReportApi hides it once a connection is
        // reported.
        binding.layoutNoInternet.setOnClickListener {
            callPassReportApi()
        }

        binding.passIssueDate.setOnClickListener {
            showDatePicker()
        }
    }

    /**
     * Opens on today's date. The callback's month is zero-based, hence the +1: March arrives as 2
     * and is written "03". Setting maxDate to now keeps future dates out of the picker.
     */
    fun showDatePicker() {
        val calendar = java.util.Calendar.getInstance()
        val year = calendar.get(java.util.Calendar.YEAR)
        val month = calendar.get(java.util.Calendar.MONTH)
        val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)

        val datePickerDialog = android.app.DatePickerDialog(
            requireContext(),
            { _, selectedYear, selectedMonth, selectedDay ->
                val formattedDate = String.format("%04d-%02d-%02d", selectedYear, selectedMonth + 1, selectedDay)
                binding.passIssueDate.setText(formattedDate)
                searchName = formattedDate
                callPassReportApi()
            },
            year, month, day
        )
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    private fun handleBackPress() {
        // Starts a new NavigationActivity without finishing the current activity or popping this
        // fragment.
        startActivity(Intent(requireContext(), com.ralretor.cmrlparking.activity.navigation.NavigationActivity::class.java))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained; any later read of
        // binding throws.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads the report each time the fragment resumes, using whatever searchName and
        // searchType hold at that moment.
        callPassReportApi()
    }

    /**
     * Gate for every request: getPassReport runs only when isInternetAvailable reports a
     * connection. Otherwise a toast and the retry layout are shown, and the progress dialog is
     * dismissed.
     */
    private fun callPassReportApi() {
        if (isInternetAvailable(requireContext())) {
        getPassReport()
        binding.layoutNoInternet.isVisible=false
        } else {
            Toast.makeText(requireContext(), "Please check your internet connection", Toast.LENGTH_LONG).show()
            binding.layoutNoInternet.isVisible=true
            Util.showProgressDialog(requireContext(), false)
        }

    }

    private fun getPassReport() {
        try {
            val parkingAreaId = PrefsManager.getIntPref("PARKING_AREA_ID")
            val parkingZoneId = PrefsManager.getIntPref("PARKING_ZONE_ID")
            val distributorId = PrefsManager.getStringPref("Distributor_id")

            val encryptedAreaId =
                AESEncryptionUtil.encrypt(parkingAreaId.toString())
            val encryptedZoneId = AESEncryptionUtil.encrypt(parkingZoneId.toString())
            val encryptedDistributorId =
                AESEncryptionUtil.encrypt(distributorId.toString())

            // Encode the encrypted values
            val encodedAreaId = URLEncoder.encode(encryptedAreaId, "UTF-8")
            // This encoded zone id is the value placed in the body as ParkingZoneID.
            val encodedZoneId = URLEncoder.encode(encryptedZoneId, "UTF-8")
            val encodedDistributorId = URLEncoder.encode(encryptedDistributorId, "UTF-8")

            // Maps the spinner's visible label to the server's SearchBy field name. Labels must
            // match searchTypes exactly; any other text falls back to "0".
            val validator = binding.SearchBy.selectedItem.toString()
            when(validator){
                "Select Search Type"->{
                    searchType ="0"
                }
                "Owner No"->{
                    searchType ="ContactNumber"
                }
                "Vehicle No"->{
                    searchType ="VehicleNo"
                }
                "Status"->{
                    searchType ="ActiveStatus"
                }
                "Pass Issue Date"->{
                    searchType ="PassDate"
                }
                else->{
                    searchType ="0"
                }
            }

            // The URL constant carries a (HOST) token that is replaced with the IP stored in
            // preferences; the match is case-sensitive.
            var urlAPI = CMRL_URL.GET_MONTHLY_PASS_REPORT
            var ip: String = PrefsManager.getStringPref("IP")
            urlAPI = urlAPI.replace("(HOST)", ip, ignoreCase = false)

            // Shown before posting and dismissed by the listener, or by callPassReportApi when
            // offline.
            Util.showProgressDialog(requireContext(), true)
            // Most fields are constant zeros, nulls or empty strings; only ParkingZoneID,
            // SearchName and SearchBy change between calls.
            val jsonParams = JSONObject()
            jsonParams.put("VehicleReport", JSONArray())
            jsonParams.put("DistributorID", JSONObject.NULL)
            jsonParams.put("ParkingZoneID", encodedZoneId)
            jsonParams.put("ParkingAreaID", "0")
            jsonParams.put("TotalVehicleCount", 0)
            jsonParams.put("TotalVehicleCountRemain", 0)
            jsonParams.put("TotalVehicleOUTCount", 0)
            jsonParams.put("TotalVehicleAmount", 0.0)
            jsonParams.put("TotalPassCount", 0)
            jsonParams.put("TotalPassAmount", 0.0)
            jsonParams.put("TotalCashAmt", 0.0)
            jsonParams.put("TotalCardAmt", 0.0)
            jsonParams.put("TotalCCardAmt", 0.0)
            jsonParams.put("CompanyName", JSONObject.NULL)
            jsonParams.put("ParkingAreaName", JSONObject.NULL)
            jsonParams.put("ReportType", "")
            jsonParams.put("FromDate", JSONObject.NULL)
            jsonParams.put("ToDate", JSONObject.NULL)
            jsonParams.put("OnDate", JSONObject.NULL)
            jsonParams.put("TerminalID", JSONObject.NULL)
            jsonParams.put("StartIndex", 0)
            jsonParams.put("Source", JSONObject.NULL)
            jsonParams.put("SearchName", searchName)
            jsonParams.put("SearchBy", searchType)
            jsonParams.put("ReportName", JSONObject.NULL)
            jsonParams.put("ShiftWiseID", JSONObject.NULL)
            jsonParams.put("ShiftTariffID", JSONObject.NULL)
            jsonParams.put("OperatorId", "0")
            jsonParams.put("operatorName", "")


            // Posts the JSON string with the token headers as a JSON content type; the reply,
            // successful or not, is delivered to a new PassReportAPIListener.
            Util.callAPIRequest(
                requireContext(),
                Request.Method.POST,
                urlAPI,
                null,
                Util.getTokenHeaders(),
                jsonParams.toString(),
                "application/json; charset=utf-8",
                2,
                1,
                PassReportAPIListener()
            )
        }catch (ex: Exception){
            // Any exception while reading preferences, encrypting or building the body is only
            // logged, and no request is sent.
            ex.printStackTrace()
        }
    }

    /**
     * Declared inner so it can reach the fragment's binding, adapterReport and getString.
     */
    private inner class PassReportAPIListener : OnGetResponse {
        override fun onGetResponse(response: String, isSuccess: Boolean) {
            Util.showProgressDialog(context, false)

            try {
                // On success the body is parsed as a report with a "message" and an optional
                // "data" array. The else branch shows the server message or a session error.
                if (isSuccess) {
                    val jsonParent = JSONObject(response)
                    val message = jsonParent.getString("message")
                    // A missing or null "data" key is treated as an empty array and leads to the
                    // no-data layout.
                    val dataArray = jsonParent.optJSONArray("data") ?: org.json.JSONArray()
                    Log.d("resp123", "dataArray → ${Gson().toJson(dataArray)}")

                    // An empty result hides the list and shows the no-data layout; the adapter
                    // keeps its earlier rows, out of sight.
                    if (dataArray.length() == 0) {
                        binding.recyclerViewReport.visibility = View.GONE
                        binding.layoutNoData.visibility =View.VISIBLE

                        return
                    }

                    val passList = ArrayList<PassItemModel>()

                    for (i in 0 until dataArray.length()) {
                        val obj = dataArray.getJSONObject(i)

                        // optString with a default turns missing fields into empty strings, so an
                        // incomplete row still appears instead of throwing.
                        val passId = obj.optString("PassID", "")
                        val vehicleType = obj.optString("VehicleType", "")
                        // Matched in lower case, so "2W" and "2w" both become "Two Wheeler"; any
                        // other code, including an empty one, shows "Unknown".
                        val vehicleTypeName = when (vehicleType.lowercase()) {
                            "2w" -> "Two Wheeler"
                            "3w" -> "Three Wheeler"
                            "4w" -> "Four Wheeler"
                            else -> "Unknown"
                        }
                        val mobileNo = obj.optString("ContactNumber", "")
                        val validUpto = obj.optString("ToDate", "")
                        val name = obj.optString("Name", "")

                        val vehicleNo = obj.optString("VehicleNo","")
                        val model = PassItemModel(
                            passId = passId,
                            vehicleType = vehicleTypeName,
                            ownerNumber = mobileNo,
                            validTill = validUpto,
                            ownerName = name,
                            vehicleNumber = vehicleNo,
                        )
                        passList.add(model)

                    }
                    // Switches back from the no-data state before the new rows replace the old
                    // ones.
                    binding.layoutNoData.visibility = View.GONE
                    binding.recyclerViewReport.visibility = View.VISIBLE
                    adapterReport.updateList(passList)

                } else {
                    Util.showProgressDialog(context, false)
                    // An authentication failure is detected by text in the response and shown as a
                    // session-expired message. Any other failure is parsed as JSON for its
                    // "message", and a body that is not JSON throws into the catch below.
                    if (response.contains("AuthFailureError")) {
                        Util.showError(context, "Error", "Session Expired..Re-login again")

                    } else {
                        Util.showError(context, getString(R.string.error), JSONObject(response).getString("message"))
                    }
                }
            } catch (e: Exception) {
                // Parse errors from either branch end here and are only logged, so the previous
                // list and visibility stay as they were.
                e.printStackTrace()
                Log.e("resp123", "API Crash → ${e.message}", e)
            }
        }
    }

}
