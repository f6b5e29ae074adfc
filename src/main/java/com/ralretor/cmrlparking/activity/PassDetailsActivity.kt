/*
 * Reads the customer, pass and isRenew extras once in onCreate and fills the form from them, then
 * chains two requests. The plan list arrives and the pass's plan is selected; the plan listener
 * fetches that plan's vehicle types; the pass's vehicle type is selected, which in renew mode
 * fills the new end date and cost. The save button sends an edit or a renewal through
 * sendPassRequest, and PassUpdateListener closes the screen on success. passPlans and Vehicle_TYPE
 * hold the same lists the spinners display, so a spinner position indexes them directly.
 */
package com.ralretor.cmrlparking.activity

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Request
import com.ralretor.cmrlparking.PassPlanModal
import com.ralretor.cmrlparking.R
import com.ralretor.cmrlparking.database.DataBaseHandler
import com.ralretor.cmrlparking.databinding.ActivityPassDetailsBinding
import com.ralretor.cmrlparking.interfaces.OnGetResponse
import com.ralretor.cmrlparking.models.CustomerOverview
import com.ralretor.cmrlparking.models.Pass
import com.ralretor.cmrlparking.util.AESEncryptionUtil
import com.ralretor.cmrlparking.util.CMRL_URL
import com.ralretor.cmrlparking.util.GlobalConstant
import com.ralretor.cmrlparking.util.PrefsManager
import com.ralretor.cmrlparking.util.Util
import com.ralretor.cmrlparking.util.safe
import com.ralretor.cmrlparking.util.safeDateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

/**
 * One pass of a customer, from the pass list: edits its customer and vehicle fields, or (with
 * "isRenew") renews it from its end date for the chosen plan, whose days and cost come from the
 * plan's pass vehicle types.
 */
class PassDetailsActivity : AppCompatActivity() {
    lateinit var binding: ActivityPassDetailsBinding

    var dataBaseHandler: DataBaseHandler? = null
    var passPlans: ArrayList<PassPlanModal> = ArrayList()
    /**
     * Replaced by callvehicletypeAPI with the very list shown in the vehicle spinner, so positions
     * line up; it stays empty until that callback runs.
     */
    var Vehicle_TYPE: List<String> = ArrayList()
    /**
     * The chosen plan's ID as text. It is null until the plan spinner first reports a selection,
     * which renewPass checks before sending.
     */
    var Selected_Plan_ID: String? = null
    private var customer: CustomerOverview? = null
    private var pass: Pass? = null
    private var isRenew = false
    /**
     * The screen shows slashes, while the server's dates, such as a pass's validityEnd, use dashes
     * and are parsed with serverFormat.
     */
    private val screenFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
    private val serverFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPassDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dataBaseHandler = DataBaseHandler(this)
        // A missing extra leaves customer or pass null, and the ?. calls below then fill those
        // fields blank.
        customer = intent.getParcelableExtra("customer")
        pass = intent.getParcelableExtra("pass")
        isRenew = intent.getBooleanExtra("isRenew", false)

        binding.BtnTitle.text = getString(if (isRenew) R.string.renew_pass else R.string.edit_pass)
        binding.BtnEditPass.text = getString(if (isRenew) R.string.renew else R.string.save)
        binding.etCustomerName.setText(customer?.name.safe())
        binding.etCustomerNumber.setText(customer?.contactNumber.safe())
        binding.etEmail.setText(customer?.contactEmail.safe())
        binding.etParkingAreaName.setText(customer?.parkingAreaName.safe())
        binding.etCompanyName.setText(pass?.companyName.safe())
        binding.etVehicleNo.setText(pass?.vehicleNo.safe())
        binding.etCardSerialNumber.setText(pass?.CMRLCardUID.safe())
        binding.etCardType.setText(pass?.passTagType.safe())
        binding.etCost.setText(pass?.totalCost.safe())
        binding.isActiveSwitchMaterial.isChecked = pass?.isActive == true
        binding.PassStartDate.setText(pass?.validityStart.safeDateFormat())
        binding.PassEndDate.setText(pass?.validityEnd.safeDateFormat())
        // A renewal starts where the current pass ends, so the old end date is shown again as the
        // new start.
        binding.RenewPassStartDate.setText(pass?.validityEnd.safeDateFormat())
        binding.RenewPassStartDateLayout.visibility = if (isRenew) View.VISIBLE else View.GONE
        // The text field copies its layout's visibility, so both are hidden or shown together.
        binding.RenewPassStartDate.visibility = binding.RenewPassStartDateLayout.visibility
        // A renewal changes only the plan and the vehicle type; an edit keeps the plan.
        for (field in listOf(binding.etCustomerName, binding.etCustomerNumber, binding.etEmail, binding.etCompanyName,
            binding.etVehicleNo, binding.etCardSerialNumber, binding.etCardType, binding.isActiveSwitchMaterial)) {
            field.isEnabled = !isRenew
        }
        // The plan spinner is the reverse of the fields above: only a renewal may change the plan.
        binding.SpinnerPlanType.isEnabled = isRenew

        binding.SpinnerPlanType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // passPlans is the list behind this spinner's adapter, so the position indexes it
                // directly. Every selection starts a fresh vehicle-type request.
                Selected_Plan_ID = passPlans[position].planID.toString()
                callvehicletypeAPI(Selected_Plan_ID!!)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.SpinnerVehicleType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // An edit keeps its stored cost and dates. Only a renewal with a chosen type
                // (position above 0) recomputes them.
                if (isRenew && position > 0) setRenewDetails(Vehicle_TYPE[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.BtnEditPass.setOnClickListener { if (isRenew) renewPass() else editPass() }
        callPassPlanAPI()
    }

    /** The renewal runs from the pass's end date for the plan's days, at the vehicle type's cost. */
    fun setRenewDetails(vehicleType: String) {
        // passTotalDays is the value setvehicletypesforpass stored for the plan whose vehicle
        // types loaded last.
        val days = dataBaseHandler!!.passTotalDays
        val end = Calendar.getInstance()
        try {
            // If validityEnd is missing or not in dd-MM-yyyy HH:mm, the catch leaves end at the
            // current time, so the renewal counts from now.
            end.time = serverFormat.parse(pass?.validityEnd.safe())!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // DAY_OF_MONTH carries across months: 30 days after 18:00 on the 1st of a 31-day month is
        // 18:00 on the 31st.
        end.add(Calendar.DAY_OF_MONTH, days)
        binding.EditTextDaysEdit.text = days.toString()
        binding.etCost.setText(dataBaseHandler!!.getpassparkingcostbyvehicletype(vehicleType).toString())
        binding.PassEndDate.setText(screenFormat.format(end.time))
    }

    private fun selectedVehicleType(): String? {
        val position = binding.SpinnerVehicleType.selectedItemPosition
        // Position 0 gives null, so editPass falls back to the pass's own type and renewPass
        // refuses to send.
        return if (position > 0) Vehicle_TYPE[position] else null
    }

    /**
     * Only the name and the vehicle number are required; every other field is sent as typed,
     * blanks included.
     */
    private fun editPass() {
        if (binding.etCustomerName.text.toString().trim().isEmpty()) {
            binding.etCustomerName.error = getString(R.string.enter_customer_name)
            return
        }
        if (binding.etVehicleNo.text.toString().trim().isEmpty()) {
            binding.etVehicleNo.error = getString(R.string.enter_vehicle_number)
            return
        }
        val jsonParams = JSONObject()
        // The pass ID is the only encrypted value; every other field is sent as plain text.
        jsonParams.put("PassId", AESEncryptionUtil.encrypt(pass!!.ID.toString()))
        jsonParams.put("Name", binding.etCustomerName.text.toString().trim())
        jsonParams.put("ContactNumber", binding.etCustomerNumber.text.toString().trim())
        jsonParams.put("ContactEmail", binding.etEmail.text.toString().trim())
        jsonParams.put("CompanyName", binding.etCompanyName.text.toString().trim())
        // Locale.ENGLISH keeps the uppercasing independent of the device locale; a Turkish locale,
        // for example, would turn i into a dotted capital I.
        jsonParams.put("VehicleNo", binding.etVehicleNo.text.toString().trim().uppercase(Locale.ENGLISH))
        jsonParams.put("VehicleType", selectedVehicleType() ?: pass!!.vehicleType)
        jsonParams.put("CMRLCardUID", binding.etCardSerialNumber.text.toString().trim())
        jsonParams.put("Pass_Tagtype", binding.etCardType.text.toString().trim())
        jsonParams.put("IsActive", binding.isActiveSwitchMaterial.isChecked)
        sendPassRequest(CMRL_URL.EDIT_PASS, jsonParams)
    }

    private fun renewPass() {
        val vehicleType = selectedVehicleType()
        if (Selected_Plan_ID == null || vehicleType == null) {
            Util.showError(this, "Error", getString(R.string.select_plan_and_vehicle_type))
            return
        }
        val jsonParams = JSONObject()
        jsonParams.put("PassId", AESEncryptionUtil.encrypt(pass!!.ID.toString()))
        // Selected_Plan_ID is always the text form of an Int planID, so toInt turns it back into a
        // number.
        jsonParams.put("PlanID", Selected_Plan_ID!!.toInt())
        jsonParams.put("VehicleType", vehicleType)
        jsonParams.put("IssuedBy", PrefsManager.getStringPref(GlobalConstant.LOGINID))
        sendPassRequest(CMRL_URL.RENEW_PASS, jsonParams)
    }

    private fun sendPassRequest(url: String, jsonParams: JSONObject) {
        Util.showProgressDialog(this, true)
        // "(HOST)" is replaced case-sensitively with the saved server, and the reply goes to a
        // PassUpdateListener that holds this activity.
        Util.callAPIRequest(
            this, Request.Method.POST, url.replace("(HOST)", PrefsManager.getStringPref("IP"), false), null,
            Util.getTokenHeaders(), jsonParams.toString(), "application/json; charset=utf-8", 2, 1,
            PassUpdateListener(this)
        )
    }

    /**
     * A nested class that is given the activity explicitly; it reads isRenew when the reply
     * arrives to choose its message.
     */
    private class PassUpdateListener(private val context: PassDetailsActivity) : OnGetResponse {
        override fun onGetResponse(response: String, isSuccess: Boolean) {
            Util.showProgressDialog(context, false)
            if (isSuccess) {
                val pass = JSONObject(response).getJSONObject("data")
                val message = if (context.isRenew) {
                    // A renewal reports the end date from the response's data.ValidityEnd, not the
                    // date computed on screen.
                    context.getString(R.string.pass_renewed, pass.optString("ValidityEnd").safeDateFormat())
                } else {
                    context.getString(R.string.pass_updated)
                }
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                context.finish()
            } else if (response.contains(GlobalConstant.AUTH_FAILURE_ERROR)) {
                Util.showError(context, "Error", "Session Expired..Re-login again")
            } else if (response.contains("Please check your Internet Connection")) {
                Util.showError(context, "Error", "Please check your Internet Connection")
            } else {
                val fallback = context.getString(R.string.api_error)
                // runCatching covers bodies that are not JSON. Such a body, or a JSON body with no
                // message field, shows api_error.
                Util.showError(context, "Error", runCatching { JSONObject(response).optString("message", fallback) }.getOrDefault(fallback))
            }
        }
    }

    private fun callPassPlanAPI() {
        PassPlanRequests.callPassPlanAPI(this, binding.SpinnerPlanType) { plans ->
            passPlans = plans
            // Looks for the plan matching the pass's planID; if none matches, the first plan is
            // selected instead.
            val selectedIndex = passPlans.indexOfFirst { it.planID == pass?.planID }
            binding.SpinnerPlanType.setSelection(if (selectedIndex >= 0) selectedIndex else 0)
        }
    }

    private fun callvehicletypeAPI(planid: String) {
        PassPlanRequests.callvehicletypeAPI(this, planid, dataBaseHandler!!, binding.SpinnerVehicleType) { vehicleTypes ->
            Vehicle_TYPE = vehicleTypes
            // Types are matched to the pass's type ignoring case. With no match, the spinner keeps
            // the selection that the new adapter gave it.
            val vtIndex = Vehicle_TYPE.indexOfFirst { it.equals(pass?.vehicleType, ignoreCase = true) }
            if (vtIndex >= 0) {
                binding.SpinnerVehicleType.setSelection(vtIndex)
            }
        }
    }
}
