/*
 * Lets a user review and renew a parking pass received through the intent extras "customer" and
 * "pass". onCreate reads those extras, requests the pass plans for the stored parking area and
 * fills the start, end and cost fields. It also wires the plan spinner so that each plan selection
 * requests the vehicle types for that plan. The two response listeners fill the plan and vehicle
 * spinners and preselect the entries that match the incoming pass. Date and time pickers write the
 * start and end text, and after each pick the whole-day gap between the two fields is written back
 * into the days field.
 */
package com.ralretor.cmrlparking.activity

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.ralretor.cmrlparking.PassPlanModal
import com.ralretor.cmrlparking.PassVehicleData
import com.ralretor.cmrlparking.PassVehicletypeModel
import com.ralretor.cmrlparking.R
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity
import com.ralretor.cmrlparking.database.DataBaseHandler
import com.ralretor.cmrlparking.databinding.ActivityRenewPassBinding
import com.ralretor.cmrlparking.interfaces.OnGetResponse
import com.ralretor.cmrlparking.models.CustomerOverview
import com.ralretor.cmrlparking.models.Pass
import com.ralretor.cmrlparking.objects.tarrifplan.ParkingSlot
import com.ralretor.cmrlparking.util.AESEncryptionUtil
import com.ralretor.cmrlparking.util.CMRL_URL
import com.ralretor.cmrlparking.util.PrefsManager
import com.ralretor.cmrlparking.util.Util
import com.ralretor.cmrlparking.util.safe
import com.ralretor.cmrlparking.util.safeDateFormat
import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

class RenewPassActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRenewPassBinding

    /**
     * Created in onCreate and left null if that step throws. Later code checks it for null before
     * use.
     */
    var dataBaseHandler: DataBaseHandler? =  null
    /**
     * Replaced by the vehicle-type listener with the list read back from the database. Its order
     * is the vehicle spinner's order, so an index found in it is a spinner position.
     */
    var Vehicle_TYPE: List<String> =  ArrayList()
    /**
     * Holds the chosen plan's integer ID as text, set on each plan selection and passed to
     * callvehicletypeAPI.
     */
    var Selected_Plan_ID: String? = null
    var Selected_Plan_Name: String? = null
    /**
     * Rebuilt from scratch on each successful plan response. Its order matches the plan spinner's
     * positions.
     */
    var passPlans: ArrayList<PassPlanModal>? = null
    private var customer: CustomerOverview? = null
    /**
     * May be null. Every use goes through a safe call, so a missing pass only skips preselection
     * and leaves the fields to the safe helpers.
     */
    private var pass: Pass? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRenewPassBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })

        // If reading the extras throws, the trace is printed and the activity keeps whatever was
        // assigned before the failure.
        try {
            dataBaseHandler = DataBaseHandler(this)
            customer = intent.getParcelableExtra("customer")
            pass =intent.getParcelableExtra("pass")
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The plan request is asynchronous. Its response arrives later in PassPlanListner, whose
        // setSelection on the plan spinner leads on to the vehicle-type request below.
        callPassPlanAPI()
        binding.PassStartDate.setText(pass?.validityStart.safeDateFormat())
        binding.PassEndDate.setText(pass?.validityEnd.safeDateFormat())
        binding.etCost.setText(pass?.totalCost.safe())

        binding.SpinnerPlanType.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Runs for user picks and also for the selection made after plans load. Each run
                // stores the plan's ID and name and requests that plan's vehicle types, so
                // changing the plan reloads the vehicle spinner.
                val item : PassPlanModal? = parent?.getItemAtPosition(position) as PassPlanModal
                Selected_Plan_ID = item?.planID.toString()
                Selected_Plan_Name = item?.planName.toString()
                Selected_Plan_ID?.let {
                    callvehicletypeAPI(it)
                }


            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        })
        // Fills the vehicle spinner from the local database first, with a placeholder at position
        // 0. A later vehicle-type response replaces this adapter.
        setVehicleTypeSpinner()
        // Both date fields share showDatePicker, and the flag decides which field receives the
        // result.
        binding.PassStartDate.setOnClickListener {
            showDatePicker(true)
            binding.PassStartDate.setError(null)
        }
        binding.PassEndDate.setOnClickListener {
            showDatePicker(false)
            binding.PassStartDate.setError(null)
        }
    }

    /**
     * Handles the pass-plan response. Entries of data.dtPlanDetails become PassPlanModal objects
     * (PlanID, PlanName), but only when the message matches the expected text, ignoring case. Any
     * parsing error is caught and printed, which leaves the state reached so far.
     */
    private class PassPlanListner(private val context: RenewPassActivity) : OnGetResponse {
        override fun onGetResponse(response: String, isSuccess: Boolean) {
            try {
                // The dialog is hidden before any parsing, so it closes on success, on failure and
                // when parsing later throws.
                Util.showProgressDialog(context, false)
                if (isSuccess) {
                    // The list is reset before the message check. A success response with a
                    // different message therefore leaves it empty and does not touch the spinner.
                    context.passPlans = ArrayList()
                    val obj = JSONObject(response)
                    if (obj.getString("message").equals("List received successfully.", ignoreCase = true)) {
                        val dataObject = obj.getJSONObject("data")
                        val jsonArray1 = dataObject.getJSONArray("dtPlanDetails")
                        val len = jsonArray1.length()
                        for (i1 in 0 until len) {
                            val jsonObject1 = jsonArray1.getJSONObject(i1)
                            val iPlanId = jsonObject1.getInt("PlanID")
                            val strPlanName = jsonObject1.getString("PlanName")
                            context.passPlans?.add(PassPlanModal(iPlanId, strPlanName))
                        }

                        // ArrayAdapter shows each PassPlanModal through its toString text.
                        val adapterPlan: ArrayAdapter<*> = ArrayAdapter<Any?>(
                            context,
                            R.layout.customised_spinner_item,
                            context.passPlans as List<Any?>
                        )
                        // Specify layout for dropdown items
                        adapterPlan.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        // Apply adapter
                        context.binding.SpinnerPlanType.setAdapter(adapterPlan)

                        // Preselect using pass.PlanID
                        val planIdToSelect = context.pass?.planID
                        // Selects the first plan whose planID equals the pass's planID, otherwise
                        // position 0. Example: plan IDs [3, 5, 7] with a pass plan of 5 select
                        // index 1, and a pass plan of 9 selects index 0.
                        if (planIdToSelect != null) {
                            var selectedIndex = -1

                            // Loop through the passPlans list to find the matching PlanID
                            for (i in context.passPlans!!.indices) {

                                val planId = context.passPlans!!.get(i).planID
                                if (planId == planIdToSelect) {
                                    selectedIndex = i
                                    break
                                }
                            }
                            // Set the selected spinner item if a valid planId was found
                            if (selectedIndex >= 0) {
                                context.binding.SpinnerPlanType.setSelection(selectedIndex)
                            } else {
                                context.binding.SpinnerPlanType.setSelection(0)
                            }
                        } else {
                            context.binding.SpinnerPlanType.setSelection(0)
                        }
                    }
                } else {
                    // A failed request shows the generic API error string.
                    Util.showError(context, "Error", context.getString(R.string.api_error))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The parking area ID from preferences is encrypted and then URL-encoded, so the ciphertext
     * travels intact as a query value. The host comes from the "IP" preference, and the tariff
     * plan type is fixed at 2.
     */
    private fun callPassPlanAPI() {
        Util.showProgressDialog(this, true)
        val encryptedAreaId: String = AESEncryptionUtil.encrypt(PrefsManager.getIntPref("PARKING_AREA_ID").toString())
        try {
            val encodedId = URLEncoder.encode(encryptedAreaId, "UTF-8")
            Util.callAPIRequest(
                this, 0,
                CMRL_URL.GET_PASS_PLAN.replace("(HOST)", PrefsManager.getStringPref("IP"), false)
                        + "/?ParkingAreaID=" + encodedId
                        + "&TeriffPlanType=2", null,
                Util.getTokenHeaders(), null,
                "application/json; charset=utf-8", 2, 1,
                PassPlanListner(this)
            )
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Overwritten with today's date each time a picker opens. They are used only as the dialog's
     * initial date.
     */
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0


    fun showDatePicker(isStartDate: Boolean) {
        val c = Calendar.getInstance()
        mYear = c[Calendar.YEAR]
        mMonth = c[Calendar.MONTH]
        mDay = c[Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, monthOfYear, dayOfMonth ->
                val month = monthOfYear + 1
                val monthStr = if (month < 10) "0$month" else "$month"
                val dayStr = if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"

                val cal = Calendar.getInstance()
                // The calendar keeps the current time of day, which becomes the time picker's
                // initial hour and minute.
                cal.set(year, monthOfYear, dayOfMonth)

                if (isStartDate) {
                    showTimePicker(cal, true)
                } else {
                    // Add EditTextDaysEdit value
                    var daysToAdd = 0
                    // An empty or non-numeric days field counts as 0, which leaves the picked date
                    // unchanged.
                    try {
                        daysToAdd = binding.EditTextDaysEdit.text.toString().toInt()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                    // Calendar.add rolls over month and year ends. For example, 30 days added to a
                    // day late in a month lands in the next month.
                    cal.add(Calendar.DAY_OF_MONTH, daysToAdd)
                    showTimePicker(cal, false)
                }

            }, mYear, mMonth, mDay
        )

        // Allow only future dates
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
    }




    /**
     * Opens a 24-hour picker at the calendar's hour and minute. On confirm it writes "dd/MM/yyyy
     * HH:mm" text into the chosen field and then recomputes the days field from both fields.
     */
    private fun showTimePicker(cal: Calendar, isStartDate: Boolean) {
        val hour = cal[Calendar.HOUR_OF_DAY]
        val minute = cal[Calendar.MINUTE]

        val timePickerDialog = TimePickerDialog(
            this,
            { _, hourOfDay, minuteOfHour ->
                cal.set(Calendar.HOUR_OF_DAY, hourOfDay)
                cal.set(Calendar.MINUTE, minuteOfHour)

                val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
                val dateTimeString = sdf.format(cal.time)

                if (isStartDate) {
                    binding.PassStartDate.setText(dateTimeString)
                } else {
                    binding.PassEndDate.setText(dateTimeString)
                }

                // Both values are read back as text. If either field holds text that does not
                // parse as dd/MM/yyyy HH:mm, getDaysDifference returns 0 and 0 is written.
                val startDateStr: String = binding.PassStartDate.getText().toString()
                val endDateStr: String = binding.PassEndDate.getText().toString()

                // Calculate the difference in days
                val diffDays  = getDaysDifference(startDateStr, endDateStr)
                Log.d("datediff"," "+binding.PassStartDate.text+" "+binding.PassEndDate.text+" "+"diffDays "+diffDays)
                binding.EditTextDaysEdit.setText(diffDays.toString())

            },
            hour, minute, true
        )
        timePickerDialog.show()
    }
    /**
     * Returns whole days by Long integer division, which truncates toward zero. A 47-hour gap
     * gives 1, and an end 30 hours before the start gives -1. The divisor 86,400,000 fits in an
     * Int.
     */
    private fun getDaysDifference(startDateStr: String, endDateStr: String): Long {
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
            try {
            val startDate = sdf.parse(startDateStr)
            val endDate = sdf.parse(endDateStr)
            if (startDate != null && endDate != null) {
                // Difference in milliseconds
                val diffInMillis = endDate.time - startDate.time
                // Convert to days
                return diffInMillis / (24 * 60 * 60 * 1000)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Display strings for the vehicle spinner with a placeholder at index 0. Position i above 0
     * maps to SetvehicleTypeList[i - 1].
     */
    private val SetvehicleTypeList2: ArrayList<String?> = ArrayList()
    private var SetvehicleTypeList: ArrayList<ParkingSlot?> = ArrayList()
    /**
     * Clears the display list each time so repeated calls do not duplicate the placeholder or the
     * entries.
     */
    private fun setVehicleTypeSpinner() {
        SetvehicleTypeList2.clear()
        if(dataBaseHandler !=null){
            SetvehicleTypeList = dataBaseHandler?.distinctVehicleType!!
        }
        SetvehicleTypeList2.add("Select Vehicle Type")
        for (parkingSlot in SetvehicleTypeList) {
            SetvehicleTypeList2.add(parkingSlot?.vehicleType)
        }
        // Create an adapter to populate the spinner
        val adapter: ArrayAdapter<*> =
            ArrayAdapter<Any?>(this, R.layout.customised_spinner_item, SetvehicleTypeList2 as List<Any?>)
        // Specify the layout for the dropdown items
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Apply the adapter to the spinner
        binding.SpinnerVehicleType.setAdapter(adapter)
    }
    /**
     * Handles the vehicle-type response. On a matching message, Gson maps the body into
     * PassVehicletypeModel, the data is stored through setvehicletypesforpass, and the list is
     * read back from passVehicleTypeList. That list becomes the spinner adapter with no
     * placeholder. The pass's vehicleType is then preselected, ignoring case, and the spinner
     * keeps its default position when there is no match.
     */
    private class Vehicletypelistner (private val context: RenewPassActivity) : OnGetResponse {
        override fun onGetResponse(response: String, isSuccess: Boolean) {
            // In this listener the flag is treated as success. A body that is not JSON is ignored,
            // and a missing message key counts as no match.
            Util.showProgressDialog(context, false)
            if (isSuccess) {
                val jsonObject = try { JSONObject(response) } catch (e: Exception) { e.printStackTrace(); return }
                if (jsonObject.optString("message")
                        .equals("Menu list received successfully.", ignoreCase = true)
                ) {
                    val gson = Gson()
                    val passVehicletypeModel: PassVehicletypeModel =
                        gson.fromJson<PassVehicletypeModel?>(
                            response, PassVehicletypeModel::class.java
                        )
                    val passVehicleData: List<PassVehicleData> = passVehicletypeModel.getData()
                    if (context.dataBaseHandler != null) {
                        context.dataBaseHandler?.setvehicletypesforpass(context, passVehicleData)
                    }
                    // The spinner shows the database's list, not the response data directly.
                    context.Vehicle_TYPE = context.dataBaseHandler?.passVehicleTypeList as List<String>
                    val vehicleTypeAdapter = ArrayAdapter<Any?>(
                        context,
                        R.layout.customised_spinner_item,
                        context.Vehicle_TYPE as List<Any?>
                    )

                    vehicleTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    context.binding.SpinnerVehicleType.setAdapter(vehicleTypeAdapter)

                    val vt = context.pass?.vehicleType
                    if (!vt.isNullOrEmpty()) {
                        val vtIndex = context.Vehicle_TYPE.indexOfFirst {
                            it.equals(vt, ignoreCase = true)
                        }
                        if (vtIndex >= 0) {
                            context.binding.SpinnerVehicleType.setSelection(vtIndex)
                        }
                    }
                }
            } else {
                // On failure, the branch is chosen by substrings of the response text:
                // connectivity text, then "AuthFailureError", otherwise the generic error resolved
                // through NavigationActivity.navContext.
                if (response.contains("Please check your Internet Connection")) {
                    Util.showError(context, "Error", "Please check your Internet Connection")
                } else if (response.contains("AuthFailureError")) {
                    // The session message is shown only when the body parses as a JSON object that
                    // has a "message" key. A non-JSON body shows nothing.
                    if ((!response.equals("")) && (runCatching { JSONObject(response).has("message") }.getOrDefault(false))) {
                        Util.showError(context, "Error", "Session Expired..Re-login again")
                    }
                } else {
                    Util.showError(
                        context,
                        "Error",
                        NavigationActivity.navContext.getString(R.string.api_error)
                    )
                }
            }
        }
    }
    /**
     * The plan ID is encrypted and URL-encoded as the id query value. Any exception is dropped
     * silently, and one thrown before the progress call shows no dialog.
     */
    private fun callvehicletypeAPI(planid: String) {
        try {
            val encMessage: String? = planid.let {
                AESEncryptionUtil.encrypt(it)
            }
            var id = URLEncoder.encode(encMessage, "UTF-8")

            Util.showProgressDialog(this, true)
            Util.callAPIRequest(
                this, 0,
                CMRL_URL.GET_PASS_VEHICLE_TYPE.replace("(HOST)", PrefsManager.getStringPref("IP"), false)
                        + "?id=" + id, null, Util.getTokenHeaders(), null,
                "application/json; charset=utf-8", 2, 1,
                Vehicletypelistner(this)
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Back press only finishes this activity.
     */
    private fun handleBackPress() {
        finish()
    }

}
