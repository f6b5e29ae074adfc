/*
 * Shows a day-wise parking summary for one date by posting a JSON request to the server and
 * listing the per-vehicle-type rows it returns. fetchSummary builds the request from the area and
 * zone ids stored in preferences, then sends it to the host stored under "IP". SummaryListener
 * receives the reply, parses the first element of "data" into grand totals and adapter rows, and
 * dismisses the progress dialog shown before the call. fetchSummary runs on every resume, on swipe
 * refresh and after a date is picked. It reads selectedDate each time, so a picked date stays in
 * use for later refreshes.
 */
package com.ralretor.cmrlparking.fragments

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity
import com.ralretor.cmrlparking.adapters.DayWiseSummaryAdapter
import com.ralretor.cmrlparking.databinding.FragmentDayWiseSummaryBinding
import com.ralretor.cmrlparking.interfaces.OnGetResponse
import com.ralretor.cmrlparking.models.VehicleReportItem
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

class DayWiseSummaryFragment : Fragment() {

    private var _binding: FragmentDayWiseSummaryBinding? = null
    /**
     * Non-null accessor for the binding, valid only between onCreateView and onDestroyView; it
     * throws once _binding has been nulled.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: DayWiseSummaryAdapter

    /**
     * Reused across responses and cleared before each parse, so each reply replaces the earlier
     * rows instead of adding to them.
     */
    private var fullList = arrayListOf<VehicleReportItem>()
    /**
     * Empty means no date has been picked yet, and fetchSummary then falls back to today's date.
     * Both paths use the dd-MM-yyyy form.
     */
    private var selectedDate: String = ""

    /**
     * Overwritten from each response and used here only to fill the total views.
     */
    private var totalVehicleCount = 0
    private var totalOutCount = 0
    private var totalRemainCount = 0
    private var totalAmount = 0.0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDayWiseSummaryBinding.inflate(inflater, container, false)
        // The swipe spinner is cleared at once; the progress dialog from fetchSummary shows that
        // loading is in progress.
        binding.swipeLayout.setOnRefreshListener {
            binding.swipeLayout.isRefreshing = false
            fetchSummary()
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts with no rows; SummaryListener replaces them through updateList.
        adapter = DayWiseSummaryAdapter(emptyList())
        binding.rvSummary.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSummary.adapter = adapter

        binding.layoutDate.setOnClickListener { showDatePicker() }
        binding.etSelectedDate.setOnClickListener { showDatePicker() }
        // The empty state stays visible until a response with vehicle rows arrives.
        binding.setListEmpty(true)

        // Bound to viewLifecycleOwner, so the callback is removed with the view. While the
        // callback is enabled, back opens NavigationActivity instead of popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    startActivity(Intent(requireContext(), NavigationActivity::class.java))
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Reloads the summary whenever the screen returns to the foreground, using selectedDate
        // when one is set.
        fetchSummary()
    }

    private fun showDatePicker() {
        // The dialog always opens on today's date, not on the previously picked date.
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        val dp = DatePickerDialog(requireContext(), { _, y, m, d ->
            val mm = String.format("%02d", m + 1)
            val dd = String.format("%02d", d)
            selectedDate = "$dd-$mm-$y"
            binding.etSelectedDate.setText(selectedDate)
            fetchSummary()
        }, year, month, day)
        // Stops future dates from being picked.
        dp.datePicker.maxDate = System.currentTimeMillis()
        dp.show()
    }

    private fun fetchSummary() {

        // ---------------- DATE ----------------
        val finalDate: String = if (selectedDate.isNotEmpty()) {
            // user manually selected date
            selectedDate
        } else {
            // auto current date
            val currentDate =
                SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
            // Today's date is shown in the field but not stored in selectedDate. A later refresh
            // therefore picks up the new current date, while a picked date stays fixed.
            binding.etSelectedDate.setText(currentDate)
            currentDate
        }

        try {
            // Each id is read as an int, turned into a string, encrypted and then URL-encoded. The
            // JSON therefore carries the encoded ciphertext rather than the raw id.
            val areaId = PrefsManager.getIntPref("PARKING_AREA_ID").toString()
            val zoneId = PrefsManager.getIntPref("PARKING_ZONE_ID").toString()

            val enc1 = URLEncoder.encode(AESEncryptionUtil.encrypt(areaId), "UTF-8")
            val enc2 = URLEncoder.encode(AESEncryptionUtil.encrypt(zoneId), "UTF-8")

            // Only the two ids and OnDate change between calls; every other field is a fixed
            // default or JSON null.
            val json = JSONObject()
            json.put("VehicleReport", JSONArray())
            json.put("DistributorID", JSONObject.NULL)
            json.put("ParkingZoneID", enc2)
            json.put("ParkingAreaID", enc1)

            json.put("TotalVehicleCount", 0)
            json.put("TotalVehicleCountRemain", 0)
            json.put("TotalVehicleOUTCount", 0)
            json.put("TotalVehicleAmount", 0.0)

            json.put("TotalPassCount", 0)
            json.put("TotalPassAmount", 0.0)
            json.put("TotalCashAmt", 0.0)
            json.put("TotalCardAmt", 0.0)
            json.put("TotalCCardAmt", 0.0)

            json.put("CompanyName", JSONObject.NULL)
            json.put("ParkingAreaName", JSONObject.NULL)

            json.put("ReportType", "")
            json.put("FromDate", JSONObject.NULL)
            json.put("ToDate", JSONObject.NULL)

            json.put("OnDate", finalDate)

            json.put("TerminalID", JSONObject.NULL)
            json.put("StartIndex", 0)
            json.put("Source", "WEB")

            json.put("SearchName", JSONObject.NULL)
            json.put("SearchBy", JSONObject.NULL)
            json.put("ReportName", JSONObject.NULL)
            json.put("ShiftWiseID", JSONObject.NULL)
            json.put("ShiftTariffID", JSONObject.NULL)
            json.put("OperatorId", "0")
            json.put("operatorName", "")

            Log.e("DayWiseSummaryReq", json.toString())

            val host = PrefsManager.getStringPref("IP")
            // Whatever string is stored under "IP" is placed into the URL as it stands.
            val url = "https://(HOST)/api/v1/GetDayWiseSummaryReport".replace("(HOST)", host)
            // SummaryListener dismisses this dialog at the start of onGetResponse, on both success
            // and failure.
            Util.showProgressDialog(requireContext(), true)
            Util.callAPIRequest(
                requireContext(),
                1,
                url,
                null,
                Util.getTokenHeaders(),
                json.toString(),
                "application/json; charset=utf-8",
                2,
                1,
                SummaryListener()
            )

        } catch (e: Exception) {
            // An exception while building the request is only printed, so the screen keeps showing
            // its previous data.
            e.printStackTrace()
        }
    }

    // ------------------------------
    // PARSE API RESPONSE FETCH DATA
    // ------------------------------
    private inner class SummaryListener : OnGetResponse {
        /**
         * Works as an inner class so it can write the fragment's list, totals and binding. When
         * the call fails, the error is logged and the old rows are left in place.
         */
        override fun onGetResponse(response: String, isSuccess: Boolean) {
            Util.showProgressDialog(context, false)
            // A null context means the fragment has been detached, so nothing below may touch
            // requireContext or the views.
            if (context == null) return
            if (!isSuccess) {
                Log.e("Summary API ERROR", response)
                return
            }

            try {
                fullList.clear()

                val outer = JSONObject(response)
                // A reply with no "data" array is handled the same as an empty one, and the empty
                // state is shown.
                val dataArray = outer.optJSONArray("data") ?: JSONArray()

                if (dataArray.length() == 0) {
                    adapter.updateList(emptyList())
                    binding.setListEmpty(true)
                    return
                }

                // Only the first element is read, and both the grand totals and the vehicle rows
                // come from it.
                val root = dataArray.getJSONObject(0)

                if(PrefsManager.getBooleanPref("SINGLE_RECEIPT_MODE")){
                    binding.lltotalremain.visibility = View.GONE
                    binding.lltotalout.visibility = View.GONE
                }

                // ---------- GRAND TOTALS ----------
                totalVehicleCount = root.optInt("TotalVehicleCount")
                // optInt returns 0 for a missing key, but optDouble returns NaN, so a missing
                // TotalVehicleAmount shows as "NaN".
                totalOutCount = root.optInt("TotalVehicleOUTCount")
                totalRemainCount = root.optInt("TotalVehicleCountRemain")
                totalAmount = root.optDouble("TotalVehicleAmount")

                binding.tvTotalVehicles.text = totalVehicleCount.toString()
                binding.tvTotalOut.text = totalOutCount.toString()
                binding.tvTotalRemain.text = totalRemainCount.toString()
                // Uses two decimals in the default locale, so 12.5 becomes "12.50".
                binding.tvTotalAmount.text = String.format("%.2f", totalAmount)

                // The else branch shows the views again. This is needed because the same views
                // persist across responses and the preference can change between them.
                if (PrefsManager.getBooleanPref("SINGLE_RECEIPT_MODE")) {
                    // hide only the value views and their parent containers
                    binding.tvTotalRemain.visibility = View.GONE
                    (binding.tvTotalRemain.parent as View).visibility = View.GONE

                    binding.tvTotalOut.visibility = View.GONE
                    (binding.tvTotalOut.parent as View).visibility = View.GONE

                } else {
                    binding.tvTotalRemain.visibility = View.VISIBLE
                    (binding.tvTotalRemain.parent as View).visibility = View.VISIBLE

                    binding.tvTotalOut.visibility = View.VISIBLE
                    (binding.tvTotalOut.parent as View).visibility = View.VISIBLE
                }

                // ---------- VEHICLE REPORT ----------
                val vehicles = root.optJSONArray("VehicleReport") ?: JSONArray()

                // Each element becomes one VehicleReportItem. A missing count becomes 0 and a
                // missing amount becomes NaN.
                for (i in 0 until vehicles.length()) {
                    val v = vehicles.getJSONObject(i)

                    val item = VehicleReportItem(
                        parkingAreaId = v.optInt("ParkingAreaID"),
                        vehicleType = v.optString("VehicleType"),
                        vehicleCount = v.optInt("VehicleCount"),
                        vehicleCountRemain = v.optInt("VehicleCountRemain"),
                        vehicleOutCount = v.optInt("VehicleOUTCount"),
                        vehicleCountPass = v.optInt("VehicleCountPass"),
                        vehicleAmount = v.optDouble("VehicleAmount"),

                        cashAmtVehicleWise = v.optDouble("TotalCashAmtVehiclewise"),
                        cardAmtVehicleWise = v.optDouble("TotalCardAmtVehiclewise"),
                        ccardAmtVehicleWise = v.optDouble("TotalCCardAmtVehiclewise"),

                        upiAmount = v.optDouble("TotalUPIAmount")
                    )
                    fullList.add(item)
                }

                // update RV
                adapter.updateList(fullList)
                // The adapter is given fullList itself, and the empty state is shown when the
                // reply had no vehicle rows.
                binding.setListEmpty(fullList.isEmpty())

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the destroyed view is not kept in memory; binding access
        // after this point throws.
        _binding = null
    }
}
