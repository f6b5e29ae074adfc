/*
 * Both functions share one pattern. Each shows the progress dialog and sends a request using the
 * saved server in place of "(HOST)" and the token headers. It hides the dialog on reply, and on
 * success sets a new ArrayAdapter on the given spinner before calling onLoaded with the very list
 * it shows. Neither function keeps state. The vehicle-type path leaves its results in the
 * DataBaseHandler passed in, which the calling screens later query for days, cost and vehicle type
 * IDs. On failure only an error is shown and onLoaded is not called, so the caller's lists stay as
 * they were.
 */
package com.ralretor.cmrlparking.activity

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.google.gson.Gson
import com.ralretor.cmrlparking.PassPlanModal
import com.ralretor.cmrlparking.PassVehicletypeModel
import com.ralretor.cmrlparking.R
import com.ralretor.cmrlparking.database.DataBaseHandler
import com.ralretor.cmrlparking.interfaces.OnGetResponse
import com.ralretor.cmrlparking.util.AESEncryptionUtil
import com.ralretor.cmrlparking.util.CMRL_URL
import com.ralretor.cmrlparking.util.PrefsManager
import com.ralretor.cmrlparking.util.Util
import java.net.URLEncoder
import org.json.JSONObject

/**
 * The pass screens' plan and vehicle-type spinners: fetches the parking area's pass plans, or a
 * plan's pass vehicle types (stored in the database for their days and costs), sets them in the
 * spinner and hands them to onLoaded.
 */
object PassPlanRequests {

    fun callPassPlanAPI(context: Context, spinner: Spinner, onLoaded: (ArrayList<PassPlanModal>) -> Unit) {
        Util.showProgressDialog(context, true)
        // The area ID is read as an int preference, then encrypted and URL-encoded so that it can
        // sit in the query string.
        val encodedId = URLEncoder.encode(AESEncryptionUtil.encrypt(PrefsManager.getIntPref("PARKING_AREA_ID").toString()), "UTF-8")
        Util.callAPIRequest(
            context, 0,
            CMRL_URL.GET_PASS_PLAN.replace("(HOST)", PrefsManager.getStringPref("IP"), false)
                    + "/?ParkingAreaID=" + encodedId + "&TeriffPlanType=2", null,
            Util.getTokenHeaders(), null,
            "application/json; charset=utf-8", 2, 1,
            object : OnGetResponse {
                override fun onGetResponse(response: String, isSuccess: Boolean) {
                    Util.showProgressDialog(context, false)
                    if (isSuccess) {
                        // Plans are read from data.dtPlanDetails in the response; any other shape
                        // throws JSONException.
                        val jsonArray = JSONObject(response).getJSONObject("data").getJSONArray("dtPlanDetails")
                        val passPlans = ArrayList<PassPlanModal>()
                        for (i in 0 until jsonArray.length()) {
                            val plan = jsonArray.getJSONObject(i)
                            // Every plan must carry PlanID and PlanName, since getInt and
                            // getString throw JSONException when either is missing.
                            passPlans.add(PassPlanModal(plan.getInt("PlanID"), plan.getString("PlanName")))
                        }
                        // ArrayAdapter shows each PassPlanModal through toString, which returns
                        // planName.
                        val adapterPlan = ArrayAdapter(context, R.layout.customised_spinner_item, passPlans)
                        adapterPlan.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        spinner.adapter = adapterPlan
                        // onLoaded runs after the adapter is set, so a setSelection made by the
                        // caller applies to the new list.
                        onLoaded(passPlans)
                    } else {
                        Util.showError(context, "Error", context.getString(R.string.api_error))
                    }
                }
            }
        )
    }

    fun callvehicletypeAPI(context: Context, planid: String, dataBaseHandler: DataBaseHandler, spinner: Spinner,
                           onLoaded: (List<String>) -> Unit) {
        Util.showProgressDialog(context, true)
        // The plan ID goes through the same encrypt-then-encode step as the area ID above.
        val id = URLEncoder.encode(AESEncryptionUtil.encrypt(planid), "UTF-8")
        Util.callAPIRequest(
            context, 0,
            CMRL_URL.GET_PASS_VEHICLE_TYPE.replace("(HOST)", PrefsManager.getStringPref("IP"), false)
                    + "?id=" + id, null, Util.getTokenHeaders(), null,
            "application/json; charset=utf-8", 2, 1,
            object : OnGetResponse {
                override fun onGetResponse(response: String, isSuccess: Boolean) {
                    Util.showProgressDialog(context, false)
                    if (isSuccess) {
                        val passVehicletypeModel = Gson().fromJson(response, PassVehicletypeModel::class.java)
                        // The response is stored first and the list is then read back from the
                        // database, so the spinner rows come from the same data that the days,
                        // cost and ID lookups use.
                        dataBaseHandler.setvehicletypesforpass(context, passVehicletypeModel.getData())
                        val vehicleTypes = dataBaseHandler.passVehicleTypeList
                        val vehicleTypeAdapter = ArrayAdapter(context, R.layout.customised_spinner_item, vehicleTypes)
                        vehicleTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        spinner.adapter = vehicleTypeAdapter
                        // The adapter and onLoaded receive the same list object, so the caller's
                        // Vehicle_TYPE index equals the spinner position.
                        onLoaded(vehicleTypes)
                    } else {
                        Util.showError(context, "Error", context.getString(R.string.api_error))
                    }
                }
            }
        )
    }
}
