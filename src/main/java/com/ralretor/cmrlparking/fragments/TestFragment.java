/*
 * Fetches two sets of parking-area data when the fragment's view is created and shows them in
 * TextViews: the shift schedule with the shift running now, and the first payment service provider
 * entry. The identifiers and access token are read from PrefsManager in field initializers, so
 * they are fixed when the fragment object is constructed, and the payment URL is built from them
 * then. onCreateView starts both GET requests, which send the same bearer header and answer
 * asynchronously. isTimeInRange decides which shift covers the current clock time.
 */
package com.ralretor.cmrlparking.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.util.PrefsManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestFragment extends Fragment {
    TextView resultTextView, resultText;
    private TextView txtShiftTime;
    /**
     * Read once at construction and sent by both requests' getHeaders, so a token saved to
     * preferences later is not picked up by this instance.
     */
    String token = PrefsManager.getStringPref("accessToken");
    String psptitle, pspType, pspAccount, PSPAccountURL, MerchantName, CityName, PSPVersion,
            isActive, QRCodeKYCUrl;
    boolean isKYC, isOfflineAllowed;
    int PARKINGId = PrefsManager.getIntPref("PARKING_AREA_ID");
    int PARKINGAREAID = PrefsManager.getIntPref("PARKING_AREA_ID");
    String DISTRIBUTORID = PrefsManager.getStringPref("Distributor_id");
    int PARKING_ZONE_ID = PrefsManager.getIntPref("PARKING_ZONE_ID");
    /**
     * Java runs field initializers in textual order, so the two ids above are already read from
     * preferences when this URL is built.
     */
    String paymentApiUrl = "https://api.example/api/v1/Device_GetPSPListAPI?ParkingAreaID="+PARKINGAREAID+"&ParkingOwnerID="+PARKING_ZONE_ID;

    private static final String BEARER_TOKEN = "YOUR_BEARER_TOKEN_HERE";
    Intent intent;
    View view;
    int id_2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_test, container, false);
        resultTextView = view.findViewById(R.id.resultTextView);
        // view must be assigned first, because callShifTimeApiRequest finds its TextViews through
        // that field.
        callShifTimeApiRequest("" + PARKINGId, "" + PARKINGAREAID, "" + DISTRIBUTORID, PARKING_ZONE_ID);
        // Both requests are only queued here. The view is returned before either reply arrives,
        // and the two listeners may run in either order since they write to different TextViews.
        callPaymentApiRequest();


        return view;
    }


    private void callShifTimeApiRequest(String parkingAreaId, String parkingAreaId1, String DistributorID, int parkingZoneID) {
        TextView morningShiftTextView = view.findViewById(R.id.morningShiftTextView);
        TextView afternoonShiftTextView = view.findViewById(R.id.afternoonShiftTextView);
        TextView nightShiftTextView = view.findViewById(R.id.nightShiftTextView);
        TextView CurrentShiftTextView = view.findViewById(R.id.CurrentShiftTextView);
        // Each call builds a new Volley queue from getContext, which is non-null while
        // onCreateView runs.
        RequestQueue queue = Volley.newRequestQueue(getContext());
        String url = "https://api.example/api/v1/Device_GetShiftwiseDetailsAPI?DistributorID=" + DistributorID + "&ParkingAreaID=" + parkingAreaId1 + "&ParkingZoneID=" + parkingZoneID;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Process the JSON response
                        try {
                            // A missing data object or dtShiftDetails array throws JSONException,
                            // caught below, and every shift TextView keeps its layout text.
                            JSONArray shiftDetailsArray = response.getJSONObject("data").getJSONArray("dtShiftDetails");
                            Date currentDate = Calendar.getInstance().getTime();
                            // Reduced to hours and minutes so isTimeInRange can parse it with the
                            // same HH:mm pattern as the shift times.
                            String currentTime = new SimpleDateFormat("HH:mm").format(currentDate);
                            String currentShift = "Unknown";

                            for (int i = 0; i < shiftDetailsArray.length(); i++) {
                                JSONObject shift = shiftDetailsArray.getJSONObject(i);
                                // A shift lacking any of these three keys throws and ends the loop
                                // early, so the current-shift TextView is not set. Names below are
                                // compared exactly; a shift with another name is not displayed but
                                // can still become the current shift.
                                String shiftName = shift.getString("ShiftName");
                                String startTime = shift.getString("StartTime");
                                String endTime = shift.getString("EndTime");

                                // Set the shift details to the corresponding TextViews
                                if ("Morning Shift".equals(shiftName)) {
                                    morningShiftTextView.setText("Shift: " + shiftName + "\nStart Time: " + startTime + "\nEnd Time: " + endTime);
                                } else if ("Afternoon Shift".equals(shiftName)) {
                                    afternoonShiftTextView.setText("Shift: " + shiftName + "\nStart Time: " + startTime + "\nEnd Time: " + endTime);
                                } else if ("Night Shift".equals(shiftName)) {
                                    nightShiftTextView.setText("Shift: " + shiftName + "\nStart Time: " + startTime + "\nEnd Time: " + endTime);
                                }

                                // Check if the current time falls within the range of this shift
                                if ("Unknown".equals(currentShift) && isTimeInRange(currentTime, startTime, endTime)) {
                                    currentShift = shiftName;
                                    // The first matching shift wins. The loop keeps going so that
                                    // TextViews for shifts later in the array are still filled.
                                }
                            }

                            // Stays Unknown when the array is empty or no range contains the
                            // current time, for example at a shift's exact start minute.
                            CurrentShiftTextView.setText(currentShift);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            // Volley calls this while sending, adding the token read at construction.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };

        // Add the request to the RequestQueue
        queue.add(jsonObjectRequest);
    }

    /**
     * Returns true only when the current time is strictly after the start and strictly before the
     * end, a start later than the end being taken to run past midnight. At exactly 08:00, a shift
     * running 08:00 to 14:00 does not match. An unparseable time
     * gives false, so that shift is skipped instead of failing the whole response.
     */
    private boolean isTimeInRange(String currentTime, String startTime, String endTime) {
        try {
            // Each value parses as that clock time on the same epoch day, so the Date comparisons
            // below compare times of day only. DateFormat.parse(String) may stop before the end of
            // the text, so 08:00:00 parses as 08:00.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date currentTimeDate = sdf.parse(currentTime);
            Date startTimeDate = sdf.parse(startTime);
            Date endTimeDate = sdf.parse(endTime);

            // Overnight case, for a shift from 22:00 to 06:00: at 23:30 the first test is true, at
            // 05:00 the second, and at 12:00 neither. A start equal to the end skips this branch
            // and never matches below, since no time is both after and before it.
            if (startTimeDate.after(endTimeDate)) {
                return currentTimeDate.after(startTimeDate) || currentTimeDate.before(endTimeDate);
            }
            // Check if current time falls strictly within the range
            return currentTimeDate.after(startTimeDate) && currentTimeDate.before(endTimeDate);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void callPaymentApiRequest() {
        // getActivity is non-null here because this runs from onCreateView while the fragment is
        // attached.
        RequestQueue usermappedDeviceApiRequest_queue = Volley.newRequestQueue(getActivity());
        JsonObjectRequest usermappedDeviceApiRequest = new JsonObjectRequest(Request.Method.GET,
                paymentApiUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The response contains an array named "data"
                            JSONArray dataArray = response.getJSONArray("data");

                            // Only the first item of the array is used
                            JSONObject pspData = dataArray.getJSONObject(0);

                            // Extract data from the JSON object
                            int id = pspData.getInt("ID");
                            // Fields are assigned one at a time, so if a later key is missing, the
                            // earlier fields already hold the new values while the TextView is
                            // left unchanged.
                            psptitle = pspData.getString("PSPTitle");
                            pspType = pspData.getString("PSPType");
                            pspAccount = pspData.getString("PSPAccount");
                            PSPAccountURL = pspData.getString("PSPAccountURL");
                            MerchantName = pspData.getString("MerchantName");
                            CityName = pspData.getString("CityName");
                            PSPVersion = pspData.getString("PSPVersion");
                            isActive = pspData.getString("isActive");
                            QRCodeKYCUrl = pspData.getString("QRCodeKYCUrl");
                            isKYC = pspData.getBoolean("IsKYC");
                            isOfflineAllowed = pspData.getBoolean("isOfflineAllowed");

                            // Build a string representation of the data
                            String pspInfo = "ID: " +id+ "     PSPTitle: "  + psptitle + "\n" +
                                    "PSPType: " + pspType + "\n" +
                                    "PSPAccount: " + pspAccount + "\n" +
                                    "PSPAccountURL :" +PSPAccountURL + "\n" +
                                    "MerchantName:"+MerchantName+ "\n"+
                                    "CityName: " + CityName + "\n" +
                                    "PSPVersion : " + PSPVersion + "\n" +
                                    "isActive: " +isActive+ "\n" +
                                    "QRCodeKYCUrl :  " + QRCodeKYCUrl + "\n" +
                                    " IsKYC :" +isKYC+ "\n" +
                                     "isOfflineAllowed : " + isOfflineAllowed;

                            // Display the data in the TextView
                            resultTextView.setText(pspInfo);
                        } catch (JSONException e) {
                            // Also reached when data is an empty array, since getJSONObject(0)
                            // then throws; nothing is shown in that case.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        // Volley delivers the reply on the main thread by default, which lets the listener set
        // resultTextView directly.
        usermappedDeviceApiRequest_queue.add(usermappedDeviceApiRequest);
    }
}
