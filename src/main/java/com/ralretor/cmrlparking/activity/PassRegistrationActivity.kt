package com.ralretor.cmrlparking.activity

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Request
import com.ralretor.cmrlparking.PassPlanModal
import com.ralretor.cmrlparking.R
import com.ralretor.cmrlparking.database.DataBaseHandler
import com.ralretor.cmrlparking.databinding.PassRegistrationActivityBinding
import com.ralretor.cmrlparking.interfaces.OnGetResponse
import com.ralretor.cmrlparking.util.AESEncryptionUtil
import com.ralretor.cmrlparking.util.CMRL_URL
import com.ralretor.cmrlparking.util.GlobalConstant
import com.ralretor.cmrlparking.util.PrefsManager
import com.ralretor.cmrlparking.util.Util
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

/**
 * Issues a monthly pass: the customer, the vehicle, the plan and the pass vehicle type. The days
 * come from the plan's vehicle types and the cost from the chosen type; the pass runs from now.
 * A request that gets no answer from the server is kept in the failed-pass table.
 */
class PassRegistrationActivity : AppCompatActivity() {
    lateinit var binding: PassRegistrationActivityBinding

    var dataBaseHandler: DataBaseHandler? = null
    var passPlans: ArrayList<PassPlanModal> = ArrayList()
    var Vehicle_TYPE: List<String> = ArrayList()
    var Selected_Plan_ID: String? = null
    private val paymentTypes = arrayListOf("Cash", "Card", "UPI")
    private val screenFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
    private val serverFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH)
    private var startDate: Calendar = Calendar.getInstance()
    private var endDate: Calendar = Calendar.getInstance()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PassRegistrationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dataBaseHandler = DataBaseHandler(this)

        binding.imgBack.setOnClickListener { finish() }
        val paymentAdapter = ArrayAdapter(this, R.layout.customised_spinner_item, paymentTypes)
        paymentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.SpinnerPaymentType.adapter = paymentAdapter

        binding.SpinnerPlanType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Selected_Plan_ID = passPlans[position].planID.toString()
                callvehicletypeAPI(Selected_Plan_ID!!)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.SpinnerVehicleType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the "Select Vehicle Type" row of getPassVehicleTypeList.
                if (position > 0) setPassDetails(Vehicle_TYPE[position]) else clearPassDetails()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.BtnGeneratePass.setOnClickListener { generatePass() }
        binding.BtnFetchCardDetails.setOnClickListener { writePassToCard() }
        callPassPlanAPI()
    }

    /** The plan's days from now, and the chosen vehicle type's cost. */
    fun setPassDetails(vehicleType: String) {
        val days = dataBaseHandler!!.passTotalDays
        startDate = Calendar.getInstance()
        endDate = startDate.clone() as Calendar
        endDate.add(Calendar.DAY_OF_MONTH, days)
        binding.EditTextDays.text = days.toString()
        binding.EditTextParkingPrice.setText(dataBaseHandler!!.getpassparkingcostbyvehicletype(vehicleType).toString())
        binding.PassStartDate.setText(screenFormat.format(startDate.time))
        binding.PassEndDate.setText(screenFormat.format(endDate.time))
    }

    private fun clearPassDetails() {
        binding.EditTextDays.text = ""
        binding.EditTextParkingPrice.setText("")
        binding.PassStartDate.setText("")
        binding.PassEndDate.setText("")
    }

    /**
     * Writes the pass onto the metro card (its cost debited from the card when paid by card); the
     * card's serial number comes back into the form.
     */
    private fun writePassToCard() {
        val vehicleNo = binding.EditVehicleNumber.text.toString().trim().uppercase(Locale.ENGLISH)
        if (vehicleNo.length < 4 || binding.SpinnerVehicleType.selectedItemPosition <= 0) {
            Util.showError(this, "Error", getString(R.string.select_plan_and_vehicle_type))
            return
        }
        val day = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val pass = "M00000;" + vehicleNo + ";" + Util.getConvertedVehicleType(Vehicle_TYPE[binding.SpinnerVehicleType.selectedItemPosition]) + ";" +
                com.ralretor.cmrlparking.cards.zzzFilesConstant.DUMMY_VEHICLE_NUMBER + ";0;" + day.format(startDate.time) + ";" + day.format(endDate.time) + ";1;0;0;0"
        val amount = if (binding.SpinnerPaymentType.selectedItem.toString() == "Card") binding.EditTextParkingPrice.text.toString().toDouble().toLong() else 0L
        startActivityForResult(android.content.Intent(this, com.ralretor.cmrlparking.cards.CardTransactionActivity::class.java)
                .putExtra("operation", com.ralretor.cmrlparking.cards.zzzFilesConstant.WRITE_M_PASS).putExtra("inOrOut", "")
                .putExtra("txnAmount", amount).putExtra("receivedData", pass), 111)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != 111 || data == null) return
        val result = data.getStringExtra("TXN_DESC").orEmpty().split("$$")
        if (data.getStringExtra("TXN_STATUS") == "SUCCESS") binding.EdtCardSerialNumber.setText(result.last())
        else Util.showError(this, "Error", result[0])
    }

    private fun generatePass() {
        val name = binding.EditCustomerName.text.toString().trim()
        val mobile = binding.EditTextMobileNumber.text.toString().trim()
        val vehicleNo = binding.EditVehicleNumber.text.toString().trim().uppercase(Locale.ENGLISH)
        if (name.isEmpty()) {
            binding.EditCustomerName.error = getString(R.string.enter_customer_name)
            return
        }
        if (mobile.length != 10) {
            binding.EditTextMobileNumber.error = getString(R.string.enter_valid_mobile_number)
            return
        }
        if (vehicleNo.isEmpty()) {
            binding.EditVehicleNumber.error = getString(R.string.enter_vehicle_number)
            return
        }
        if (Selected_Plan_ID == null || binding.SpinnerVehicleType.selectedItemPosition <= 0) {
            Util.showError(this, "Error", getString(R.string.select_plan_and_vehicle_type))
            return
        }
        val vehicleType = Vehicle_TYPE[binding.SpinnerVehicleType.selectedItemPosition]
        val jsonParams = JSONObject()
        jsonParams.put("ParkingZoneID", AESEncryptionUtil.encrypt(PrefsManager.getIntPref("PARKING_ZONE_ID").toString()))
        jsonParams.put("ParkingAreaID", AESEncryptionUtil.encrypt(PrefsManager.getIntPref("PARKING_AREA_ID").toString()))
        jsonParams.put("DistributorID", AESEncryptionUtil.encrypt(PrefsManager.getStringPref(GlobalConstant.DISTRIBUTORID)))
        jsonParams.put("Name", name)
        jsonParams.put("ContactNumber", mobile)
        jsonParams.put("ContactEmail", binding.EditEmailId.text.toString().trim())
        jsonParams.put("CompanyName", binding.EditCompanyName.text.toString().trim())
        jsonParams.put("VehicleNo", vehicleNo)
        jsonParams.put("VehicleType", vehicleType)
        jsonParams.put("VehicleTypeID", dataBaseHandler!!.getPassVehicleIDByVehicleType(vehicleType))
        jsonParams.put("PlanID", Selected_Plan_ID!!.toInt())
        jsonParams.put("ValidityStart", serverFormat.format(startDate.time))
        jsonParams.put("ValidityEnd", serverFormat.format(endDate.time))
        jsonParams.put("ParkingDays", binding.EditTextDays.text.toString().toInt())
        jsonParams.put("TotalCost", binding.EditTextParkingPrice.text.toString())
        jsonParams.put("PaymentMethod", binding.SpinnerPaymentType.selectedItem.toString())
        jsonParams.put("CMRLCardUID", binding.EdtCardSerialNumber.text.toString().trim())
        jsonParams.put("Pass_Tagtype", binding.EditTagType.text.toString().trim())
        jsonParams.put("IssuedBy", PrefsManager.getStringPref(GlobalConstant.LOGINID))

        Util.showProgressDialog(this, true)
        Util.callAPIRequest(
            this, Request.Method.POST,
            CMRL_URL.ISSUE_PASS.replace("(HOST)", PrefsManager.getStringPref("IP"), false), null,
            Util.getTokenHeaders(), jsonParams.toString(),
            "application/json; charset=utf-8", 2, 1,
            IssuePassListener(this, jsonParams.toString())
        )
    }

    private class IssuePassListener(private val context: PassRegistrationActivity, private val request: String) : OnGetResponse {
        override fun onGetResponse(response: String, isSuccess: Boolean) {
            Util.showProgressDialog(context, false)
            if (isSuccess) {
                val pass = JSONObject(response).getJSONObject("data")
                Toast.makeText(context, context.getString(R.string.pass_issued, pass.optString("PassIssueId")), Toast.LENGTH_LONG).show()
                context.finish()
            } else if (response.contains(GlobalConstant.AUTH_FAILURE_ERROR)) {
                Util.showError(context, "Error", "Session Expired..Re-login again")
            } else {
                // A server that answered says why; without an answer the request is kept.
                val message = try {
                    JSONObject(response).getString("message")
                } catch (e: Exception) {
                    null
                }
                if (message != null) {
                    Util.showError(context, "Error", message)
                } else {
                    context.dataBaseHandler?.insertFailedPassRecords(request, "")
                    Util.showError(context, "Error", context.getString(R.string.pass_request_saved))
                }
            }
        }
    }

    private fun callPassPlanAPI() {
        PassPlanRequests.callPassPlanAPI(this, binding.SpinnerPlanType) {
            passPlans = it
        }
    }

    private fun callvehicletypeAPI(planid: String) {
        PassPlanRequests.callvehicletypeAPI(this, planid, dataBaseHandler!!, binding.SpinnerVehicleType) {
            Vehicle_TYPE = it
        }
    }
}
