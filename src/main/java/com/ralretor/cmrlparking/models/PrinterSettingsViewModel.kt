/*
 * Loads printer and operator settings from the server, shapes them into grouped option trees for
 * the screen, and saves edited values back. fetchSettings pulls a flat list, and mapApiResponse
 * groups it by SettingGroup and hangs each option under the option whose key matches its
 * SubSettingKeyGroup; the result is posted through settingsSections. sendSettingsToBackend walks
 * the same trees depth first, turns each value into a string flag, stores it in preferences and
 * posts the flattened pairs, and the outcome arrives through saveSuccess or saveError. The
 * encrypted query parameters are computed once, when the view model is created, so later
 * preference changes are not picked up.
 */
package com.ralretor.cmrlparking.models

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.ralretor.cmrlparking.util.AESEncryptionUtil
import com.ralretor.cmrlparking.util.CMRL_URL
import com.ralretor.cmrlparking.util.PrefsManager
import com.ralretor.cmrlparking.util.Util
import com.quaritra.tvsepay.model.PrinterSettingApiModel
import com.quaritra.tvsepay.model.PrinterSettingOption
import com.quaritra.tvsepay.model.PrinterSettingSection

import java.net.URLEncoder

import org.json.JSONObject

class PrinterSettingsViewModel : ViewModel() {

    /**
     * Written only by fetchSettings, through postValue, so the network callback can emit from a
     * background thread.
     */
    private val _settingsSections = MutableLiveData<List<PrinterSettingSection>>()
    val settingsSections: LiveData<List<PrinterSettingSection>> get() = _settingsSections
    /**
     * Set to true only when the save returns a non-null response with a true flag and is never
     * reset here, so a re-subscribing observer receives the last value again.
     */
    val saveSuccess = MutableLiveData<Boolean>()
    /**
     * Carries one fixed message for any failed save; fetch failures are never reported here.
     */
    val saveError = MutableLiveData<String>()
    /**
     * The zone id is read as an Int preference, turned into text and encrypted, then URL-encoded
     * on the next line, since encrypted text may contain characters that must be escaped in a
     * query string.
     */
    val aesEncryptedParkingZoneId = AESEncryptionUtil.encrypt(PrefsManager.getIntPref(
        "PARKING_ZONE_ID").toString())
    val urlEncodedParkingZoneId = URLEncoder.encode(aesEncryptedParkingZoneId, "UTF-8")

    /**
     * Sent as OperatorUID in both the fetch and the save URLs.
     */
    val AESencryptedstring_OperatorId= AESEncryptionUtil.encrypt(
        PrefsManager.getStringPref("UID")
    )
    val URLencryptedstring_OperatorId = URLEncoder.encode(AESencryptedstring_OperatorId, "UTF-8")
    /**
     * Used only by the save request; the fetch URL does not send an area id.
     */
    val AESencryptedstring_ParkingAreaID= AESEncryptionUtil.encrypt(
        PrefsManager.getStringPref("PARKING_AREA_ID")
    )
    val URLencryptedstring_ParkingAreaID = URLEncoder.encode(AESencryptedstring_ParkingAreaID, "UTF-8")

    /**
     * Shows a progress dialog, requests the settings for this zone and operator, and hides the
     * dialog in the callback whatever the outcome.
     */
    fun fetchSettings(context: Context) {
        Util.showProgressDialog(context, true)
        Util.callAPIRequest(context,0,
            CMRL_URL.GET_SETTINGS_DETAIL.replace("(HOST)",PrefsManager.getStringPref("IP"))+
                    "?ParkingZoneID=$urlEncodedParkingZoneId&OperatorUID=$URLencryptedstring_OperatorId",
            null,
            Util.getTokenHeaders(),
            null,"application/json; charset=utf-8", 2,1)
        {stringResponse: String?, b: Boolean ->
            Util.showProgressDialog(context, false)
            // Null or unsuccessful responses are dropped silently: nothing is posted, and
            // settingsSections keeps its previous value.
            if(stringResponse!=null && b){
                try {
                    // 1️⃣ Parse JSON response
                    val dataArray = JSONObject(stringResponse!!).getJSONArray("data")

                    // 2️⃣ Convert JSON → API models
                    val apiList = mutableListOf<PrinterSettingApiModel>()
                    // optString and optInt return empty text or 0 for missing fields instead of
                    // throwing, so an incomplete row still becomes a model; only bad JSON or a
                    // missing data array throws.
                    for (i in 0 until dataArray.length()) {
                        val obj = dataArray.getJSONObject(i)
                        apiList.add(
                            PrinterSettingApiModel(
                                settingGroup = obj.optString("SettingGroup"),
                                settingKey = obj.optString("SettingKey"),
                                subSettingKeyGroup = obj.optString("SubSettingKeyGroup"),
                                settingLabel = obj.optString("SettingLabel"),
                                settingID = obj.optInt("SettingID"),
                                settingFlagValue = obj.optInt("SettingFlagValue"),
                                fieldName = obj.optString("FieldName")
                            )
                        )
                    }

                    // 3️⃣ Map API → UI models
                    val uiSections = mapApiResponse(apiList)

                    // 4️⃣ Emit to UI
                    _settingsSections.postValue(uiSections)

                } catch (e: Exception) {
                    // Parse errors are only printed, so the screen receives nothing.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Groups rows by settingGroup in first-seen order, then builds every option in a group before
     * linking any, so a child listed before its parent still finds it.
     */
    private fun mapApiResponse(apiList: List<PrinterSettingApiModel>): List<PrinterSettingSection> {

        // 1️⃣ Group by SettingGroup
        val groupedMap = apiList.groupBy { it.settingGroup }

        val sections = mutableListOf<PrinterSettingSection>()

        for ((groupName, items) in groupedMap) {

            // Keyed by settingKey, so a duplicate key within a group replaces the earlier option
            // and the earlier one is lost.
            val optionMap = mutableMapOf<String, PrinterSettingOption>()
            val rootOptions = mutableListOf<PrinterSettingOption>()

            // 2️⃣ Build ALL options first (no dependency yet)
            for (item in items) {

                // Unknown or empty field names fall back to SWITCH; for example, FieldName
                // "checkbox" becomes a switch whose value is flag == 1.
                val inputType = when (item.fieldName.uppercase()) {
                    "DROPDOWN" -> SettingInputType.DROPDOWN
                    "SWITCH" -> SettingInputType.SWITCH
                    "TEXT","TEXTFIELD" -> SettingInputType.TEXT
                    "RADIO" -> SettingInputType.RADIO
                    else -> SettingInputType.SWITCH
                }

                // The value's type depends on the input: switch gives a Boolean, text an Int,
                // radio empty text, and dropdown an Int for Print_Mode and a String otherwise. For
                // example, flag 2 on a TariffType dropdown becomes "2".
                val defaultValue:Any = when (inputType) {
                    SettingInputType.SWITCH -> item.settingFlagValue == 1
                    SettingInputType.TEXT ->  item.settingFlagValue
                    SettingInputType.DROPDOWN -> {

                        if (item.settingKey.equals("Print_Mode", ignoreCase = true)) {
                            item.settingFlagValue
                        } else {
                            (item.settingFlagValue).toString()
                        }
                    }

                    SettingInputType.RADIO -> ""
                }
                optionMap[item.settingKey] = PrinterSettingOption(
                    id = item.settingID,
                    key = item.settingKey,
                    label = item.settingLabel,
                    value = defaultValue,
                    type = inputType,
                    subSettingKeyGroup = item.subSettingKeyGroup // keep original raw dependency
                )
            }

            // 3️⃣ Build tree (parent-child) AFTER all options exist
            for (option in optionMap.values) {

                // Options with no group key become roots. The others attach to the option in the
                // same group whose settingKey equals their subSettingKeyGroup; when no such parent
                // exists, the option appears nowhere on screen and is never saved.
                if (option.subSettingKeyGroup.isNullOrEmpty()) {
                    rootOptions.add(option)
                } else {
                    val parent = optionMap[option.subSettingKeyGroup]
                    parent?.children?.add(option)
                }
            }
            // Only these two groups start expanded, with names compared ignoring case.
            val isDefaultOpen =
                groupName.equals("OperatorSettings", true) ||
                        groupName.equals("PrintSettings", true)

            sections.add(
                PrinterSettingSection(
                    groupName = groupName,
                    options = rootOptions,
                    isExpanded = isDefaultOpen
                )
            )
        }

        return sections
    }

    /**
     * Also writes every collected value to preferences as a side effect, before the request is
     * sent.
     */
    fun sendSettingsToBackend(sections: List<PrinterSettingSection>, context: Context) {
        // Flatten all options into SettingID / SettingFlagValue pairs
        val settingsList = mutableListOf<Map<String, String>>()

        for (section in sections) {
            for (option in section.options) {
                collectOptionValues(option, settingsList)
            }
        }

        // Build API payload
        val body = mapOf(
            "settingDetailList" to settingsList
        )

        Log.d("SAVE_BODY", Gson().toJson(body))
        saveSettings(context, body)
    }

    /**
     * Round-trips the map through Gson into a JSONObject to get the body text, and adds
     * ParkingAreaID to the query alongside zone and operator.
     */
    private fun saveSettings(context: Context, body: Map<String, Any>) {
        val bodyJson = JSONObject(Gson().toJson(body))
        Log.d("SAVE_SETTINGS_BODY", bodyJson.toString())
        Util.showProgressDialog(context, true)
        Util.callAPIRequest(
            context,
            1,
            CMRL_URL.ADD_UPDATE_SETTINGS_DETAIL.replace(
                "(HOST)",
                PrefsManager.getStringPref("IP")
            ) +
                    "?ParkingZoneID=$urlEncodedParkingZoneId" +
                    "&ParkingAreaID=$URLencryptedstring_ParkingAreaID" +"&OperatorUID=$URLencryptedstring_OperatorId",
            null,
            Util.getTokenHeaders(),
            bodyJson.toString(),
            "application/json; charset=utf-8",
            2,
            1
        ){stringResponse: String?, b: Boolean ->
            Util.showProgressDialog(context, false)
            // Any non-null response with a true flag counts as success; the response content is
            // not examined.
            if(stringResponse!=null && b){
                try{
                    saveSuccess.postValue(true)
                }
                catch(e:Exception){
                    saveError.postValue("Unable to save settings")
                    e.printStackTrace();
                }
            } else {
                saveError.postValue("Unable to save settings")
            }
        }
        Log.d("SAVE_URL11",CMRL_URL.ADD_UPDATE_SETTINGS_DETAIL)
        Log.d("SAVE_BODY11", bodyJson.toString())
    }

    /**
     * Converts one option's value to a string flag, stores it under printer_setting_<key>, appends
     * the SettingID/SettingFlagValue pair to list, then recurses into its children.
     */
    private fun collectOptionValues(
        option: PrinterSettingOption,
        list: MutableList<Map<String, String>>
    ) {
        val finalValue = when (option.type) {

            SettingInputType.SWITCH -> {
                // Only a Boolean true gives "1"; anything else, null included, gives "0".
                if (option.value == true) "1" else "0"
            }

            SettingInputType.DROPDOWN -> {
                val selected = option.value
                // Matched case-sensitively here, unlike the ignoreCase check in mapApiResponse.
                // Both coded dropdowns accept either the numeric code or a label, and anything
                // else maps to "0": "Entry" gives "2", Int 1 gives "1", and "Auto" gives "0".
                if (option.key == "Print_Mode") {
                    when (selected?.toString()) {
                        "0" -> "0"
                        "1", "Exit" -> "1"
                        "2", "Entry" -> "2"
                        else -> "0"
                    }
                }
                else if (option.key == "TariffType") {
                    when (selected?.toString()) {
                        "0" -> "0"
                        "1", "Regular" -> "1"
                        "2", "General" -> "2"
                        else -> "0"
                    }
                }else {
                    // Other dropdowns send the value's text as it is, or empty text when it is
                    // null.
                    selected?.toString() ?: ""
                }
            }
            SettingInputType.TEXT,
            SettingInputType.RADIO -> {
                // A null value is sent as empty text; radio options already start as empty text
                // from mapApiResponse.
                option.value?.toString() ?: ""
            }
        }
        Log.d("checkkeys", option.key.toString())
        // Print_Mode is stored only once; an existing stored value is kept
        if (option.key.equals("Print_Mode", ignoreCase = true)) {
            // The newly chosen value is still added to the request list below, so the server and
            // the local preference can disagree.
            val existingPrintMode = PrefsManager.getStringPref(
                "printer_setting_Print_Mode"
            )
            if (existingPrintMode.isNullOrEmpty()) {
                PrefsManager.setPref(
                    "printer_setting_Print_Mode",
                    finalValue
                )
            }
        } else {
            Log.d("checkkeystariff", option.key.toString()+"  "+finalValue)

            // Every other key is overwritten on each save.
            PrefsManager.setPref(
                "printer_setting_${option.key}",
                finalValue
            )
        }

        // TranHistoryDays is also copied under a second key, transactionHistoryDays.
        if (option.key == "TranHistoryDays") {
            PrefsManager.setPref(
                "transactionHistoryDays",
                finalValue
            )
            Log.d("checkDays12",PrefsManager.getStringPref(
                "transactionHistoryDays"))
        }
        // A parent's pair is added before its children's, so the payload follows a pre-order walk.
        list.add(
            mapOf(
                "SettingID" to option.id.toString(),
                "SettingFlagValue" to finalValue
            )
        )

        // Recursively collect children only if parent is enabled
        if (option.type != SettingInputType.SWITCH ||
            finalValue == "1"
        ) {
            // A switch set to off skips its whole subtree, so those children are neither sent nor
            // written to preferences; a non-switch parent always includes its children.
            for (child in option.children) {
                collectOptionValues(child, list)
            }
        }
    }
}
