/*
 * Runs as a foreground service that keeps fetching the transaction history for the stored parking
 * zone and area and passes each reply to a listener that writes the rows to the local database.
 * onCreate shows the ongoing notification first and then posts a Runnable to a Handler. Each run
 * sends the request, rereads the interval from preferences and reposts itself, so a changed
 * interval applies from the next cycle. onDestroy removes the pending Runnable, which ends the
 * loop. The area and zone ids are encrypted and then URL-encoded before they go into the query
 * string.
 */
package com.ralretor.cmrlparking.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.widget.Toast

import com.google.gson.Gson
import com.ralretor.cmrlparking.R
import com.ralretor.cmrlparking.database.DataBaseHandler
import com.ralretor.cmrlparking.interfaces.OnGetResponse
import com.ralretor.cmrlparking.objects.currentIn.ParkingResponse
import com.ralretor.cmrlparking.util.AESEncryptionUtil
import com.ralretor.cmrlparking.util.CMRL_URL
import com.ralretor.cmrlparking.util.PrefsManager
import com.ralretor.cmrlparking.util.Util

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import org.json.JSONException
import org.json.JSONObject

class CurrentReportService : Service() {
        /**
         * A no-argument Handler binds to the Looper of the thread that creates it, which is the
         * main thread here, so every run of the Runnable happens on the main thread.
         */
        private val handler = Handler()
        /**
         * The notification text is built before preferences are read, so it shows this default of
         * 5 min. updateIntervalFromPrefs overwrites the value before the first delay is scheduled.
         */
        private var intervalMillis: Long = 5 * 60 * 1000L // Default 5 min
        private var runnable: Runnable? = null

        override fun onCreate() {
                super.onCreate()
                // The service is put in the foreground before any work is scheduled.
                startForegroundService()
                startRepeatingTask(this)
        }

        private fun startForegroundService() {
                // Create Notification Channel (for Android 8+)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channel = NotificationChannel(
                                "current_report_channel",
                                "Current Report Service",
                                NotificationManager.IMPORTANCE_MIN
                        )
                        val manager = getSystemService(NotificationManager::class.java)
                        manager.createNotificationChannel(channel)
                }

                val notification = Notification.Builder(this, "current_report_channel")
                        .setContentTitle("Background Service Running")
                        .setContentText("Fetching report every ${intervalMillis / 60000} min")
                        .setSmallIcon(android.R.drawable.ic_popup_sync)
                        .setOngoing(true)
                        .build()

                // The id passed to startForeground must not be 0, or the call fails.
                startForeground(1, notification)
        }

        private fun startRepeatingTask(context: Context) {
                updateIntervalFromPrefs()
                runnable = object : Runnable {
                        override fun run() {
                                callCurrentInReportApi(context)
                                updateIntervalFromPrefs()
                                // The Runnable reposts itself, so the delay is counted from the
                                // end of each run. For example, AUTO_SYNC_MINS of 10 gives a wait
                                // of 600000 ms before the next request.
                                handler.postDelayed(this, intervalMillis)
                        }
                }
                // The first run is posted with no delay, so a request goes out as soon as the
                // service is created.
                handler.post(runnable!!)
        }

        private fun updateIntervalFromPrefs() {
                // Zero or negative values fall back to 1 minute. For example, 0 gives 60000 ms and
                // 3 gives 180000 ms.
                val mins = PrefsManager.getIntPref("AUTO_SYNC_MINS").takeIf { it > 0 } ?: 1
                intervalMillis = mins * 60 * 1000L
        }

        private fun callCurrentInReportApi(context: Context) {
                try {
                        val areaID = AESEncryptionUtil.encrypt(PrefsManager.getIntPref("PARKING_AREA_ID").toString())
                        val zoneID = AESEncryptionUtil.encrypt(PrefsManager.getIntPref("PARKING_ZONE_ID").toString())
                        val eArea = URLEncoder.encode(areaID, "UTF-8")
                        val eZone = URLEncoder.encode(zoneID, "UTF-8")
                        // A null or blank preference becomes "30". It is sent as TranHistoryDays
                        // without being encrypted.
                        var days = PrefsManager.getStringPref("transactionHistoryDays")
                        if (days == null || days.trim { it <= ' ' }.isEmpty()) {
                                days = "30"
                        }

                        // The URL is the GET_TRANSACTION_HISTORY template with "(HOST)" replaced
                        // by the stored IP, followed by the encoded zone, area and days
                        // parameters. The listener gets the service context and handles the reply.
                        Util.callAPIRequest(
                                this,
                                0,
                                CMRL_URL.GET_TRANSACTION_HISTORY.replace(
                                        "(HOST)",
                                        PrefsManager.getStringPref("IP")
                                ) + "?ParkingZoneId=" + eZone + "&ParkingAreaID=" + eArea+"&TranHistoryDays="+days,
                                null,
                                Util.getTokenHeaders(),
                                null,
                                "application/json; charset=utf-8",
                                2,
                                1,
                                CurrentInVehicleListener(context)
                        )
                } catch (e: UnsupportedEncodingException) {
                        // Only an encoding failure is caught here. After it is printed, run()
                        // still reaches the reschedule, so the loop goes on.
                        e.printStackTrace()
                }
        }

        /**
         * Builds a JSON body from the same encrypted and URL-encoded ids as the query string, plus
         * ReportType "IN" and StartIndex -1. A JSONException is only printed, and the partly
         * filled object is returned. An encoding failure is rethrown as an unchecked exception.
         */
        fun getRequestString(): JSONObject {
                val jsonObject = JSONObject()
                try {
                        val areaID =
                                AESEncryptionUtil.encrypt(PrefsManager.getIntPref("PARKING_AREA_ID").toString())
                        val zoneID = AESEncryptionUtil.encrypt(
                                PrefsManager.getIntPref("PARKING_ZONE_ID")
                                        .toString()
                        )

                        val eArea = URLEncoder.encode(areaID, "UTF-8")
                        val eZone = URLEncoder.encode(zoneID, "UTF-8")

                        jsonObject.put("ParkingZoneID", eZone)
                        jsonObject.put("ParkingAreaID", eArea)
                        jsonObject.put("ReportType", "IN")
                        jsonObject.put("StartIndex", -1)
                } catch (e: JSONException) {
                        e.printStackTrace()
                } catch (e: UnsupportedEncodingException) {
                        throw RuntimeException(e)
                }
                return jsonObject
        }

        override fun onDestroy() {
                super.onDestroy()
                // Without this step, the Handler would keep running the Runnable after the service
                // is destroyed.
                runnable?.let { handler.removeCallbacks(it) }
        }

        override fun onBind(intent: Intent?): IBinder? = null

        /**
         * Handles one transaction-history reply and uses the context it holds for database access,
         * dialogs and toasts.
         */
        class CurrentInVehicleListener(private val context: Context) : OnGetResponse {
                override fun onGetResponse(response: String, isSuccess: Boolean) {
                        val dataBaseHandler = DataBaseHandler(context)
                        // The rows are parsed on success and the error dialog shown otherwise.
                        if (isSuccess) {
                                val responseObject = JSONObject(response)
                                // Only status "0" is processed. Any other status leaves the
                                // progress dialog as it is and shows no message.
                                if (responseObject.getString("status").equals("0", ignoreCase = true)) {
                                        val data = Gson().fromJson(
                                                response,
                                                ParkingResponse::class.java
                                        )

                                        if (data.data.size > 0) {
                                                dataBaseHandler.insertVehicleReceipt(data.data)
                                                // The progress dialog is hidden only when no failed
                                                // pass records remain in the database.
                                                if (dataBaseHandler.failedmPassRecords.size <= 0) {
                                                        Util.showProgressDialog(this.context, false)
                                                }
                                        }else{
                                                // With an empty data list, the dialog is hidden and
                                                // "No Data present" is shown only when there are no
                                                // failed pass records. Otherwise nothing visible
                                                // changes.
                                                if (dataBaseHandler.failedmPassRecords.size <= 0) {
                                                        Util.showProgressDialog(this.context, false)
                                                        Toast.makeText(
                                                                context,
                                                                "No Data present",
                                                                Toast.LENGTH_LONG
                                                        ).show()
                                                }
                                        }
                                }
                        } else {
                                // On a failed request, the progress dialog is hidden and a generic
                                // error dialog is shown.
                                Util.showProgressDialog(context, false)
                                Util.showError(
                                        context,
                                        context.getString(R.string.error),
                                        context.getString(R.string.something_went_wrong)
                                )
                        }
                }
        }
}
