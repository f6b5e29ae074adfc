/*
 * Drives the launch flow from three inputs: a server choice saved as the "IP" preference, the
 * typed operator ID and PIN, and the token response. login sends nothing until both fields are
 * filled and a server is set, then posts the encrypted credentials as a form body. LoginResponse
 * handles the reply in a callback. It writes the subscription preferences first so that the expiry
 * check and its dialog can read them, and only a current subscription reaches storeSession and
 * NavigationActivity.
 */
package com.ralretor.cmrlparking.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity;
import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.databinding.ActivityLoginBinding;
import com.ralretor.cmrlparking.databinding.ExpiredSubscriptionDialogueBinding;
import com.ralretor.cmrlparking.databinding.LoginSettingDialogBinding;
import com.ralretor.cmrlparking.fragments.IRISRegistration;
import com.ralretor.cmrlparking.interfaces.OnGetResponse;
import com.ralretor.cmrlparking.objects.login.ParkingLoginResponse;
import com.ralretor.cmrlparking.util.AESEncryptionUtil;
import com.ralretor.cmrlparking.util.GlobalConstant;
import com.ralretor.cmrlparking.util.Log;
import com.ralretor.cmrlparking.util.PrefsManager;
import com.ralretor.cmrlparking.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Launcher. The operator picks the server in the settings dialog, then logs in with operator ID
 * and PIN; the token response is stored in the preferences and the login table, and
 * NavigationActivity opens unless the subscription has ended.
 */
public class LoginActivity extends AppCompatActivity {
    private static final String TAG = "LoginActivity";
    private ActivityLoginBinding binding;
    /**
     * Set by login and read again in storeSession when the response arrives, so the stored PIN and
     * ID are the values that were actually sent.
     */
    private String loginId, pin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imageSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServerDialog();
            }
        });
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        binding.txtForgotPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ResetPinActivity.class);
                // Prefills the reset screen with whatever operator ID is typed at that moment,
                // which may be empty.
                intent.putExtra("LOGIN_ID", binding.edtUserId.getText().toString().trim());
                startActivity(intent);
            }
        });
        binding.irisLoginImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IRISRegistration.sendToPrintApp(LoginActivity.this, GlobalConstant.I_IDENTIFY, "", GlobalConstant.IS_IRIS_ENABLE, "");
            }
        });
    }

    /** The four servers; each choice's address is a setting in servers.xml. */
    private void showServerDialog() {
        final LoginSettingDialogBinding dialogBinding = LoginSettingDialogBinding.inflate(getLayoutInflater());
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.selectIpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId gives -1 when nothing is checked. That falls through to
                // the toast branch, and the dialog stays open.
                int checked = dialogBinding.radioGroupIp.getCheckedRadioButtonId();
                int server;
                if (checked == R.id.select_ip_azure) {
                    server = R.string.server_azure;
                } else if (checked == R.id.select_ip_one) {
                    server = R.string.server_one;
                } else if (checked == R.id.select_ip_sit) {
                    server = R.string.server_sit;
                } else if (checked == R.id.select_ip_two) {
                    server = R.string.server_two;
                } else {
                    Toast.makeText(LoginActivity.this, R.string.select_server, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stores the text of the chosen string resource, which login later puts into the
                // request URL as the host.
                PrefsManager.setPref("IP", getString(server));
                dialog.dismiss();
            }
        });
        dialogBinding.btnCancelPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void login() {
        loginId = binding.edtUserId.getText().toString().trim();
        pin = binding.edtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(loginId)) {
            binding.edtUserId.setError(getString(R.string.enter_operator_id));
            return;
        }
        if (TextUtils.isEmpty(pin)) {
            binding.edtPassword.setError(getString(R.string.enter_pin));
            return;
        }
        // No URL can be built without a saved server, so the picker opens and this attempt stops;
        // the operator taps login again after choosing.
        if (TextUtils.isEmpty(PrefsManager.getStringPref("IP"))) {
            showServerDialog();
            return;
        }
        try {
            // Each credential is encrypted and then URL-encoded, because the body is form-encoded
            // and any &, + or = in the encrypted text would otherwise split or change the
            // key=value pairs.
            String body = "grant_type=password&username=" + URLEncoder.encode(AESEncryptionUtil.encrypt(loginId), "UTF-8")
                    + "&password=" + URLEncoder.encode(AESEncryptionUtil.encrypt(pin), "UTF-8");
            Util.showProgressDialog(this, true);
            // GlobalConstant.HOST_KEY inside the URL template is replaced with the saved server;
            // the reply goes to a new LoginResponse.
            Util.callAPIRequest(this, GlobalConstant.METHOD_POST, "https://(HOST)/authenticateUser".replace(GlobalConstant.HOST_KEY, PrefsManager.getStringPref("IP")),
                    null, Util.getLoginHeaders(this), body, GlobalConstant.CONTENT_TYPE_LOGIN, GlobalConstant.API_TIMEOUT, GlobalConstant.MAX_RETRIES, new LoginResponse());
        } catch (Exception e) {
            // A failure while encrypting or encoding is only logged and nothing is sent. The
            // progress dialog has not been shown yet in that case.
            Log.e(TAG, "login", e);
        }
    }

    private class LoginResponse implements OnGetResponse {
        @Override
        public void onGetResponse(String response, boolean isSuccess) throws JSONException {
            // The dialog is hidden before any branch, so an error reply also leaves the screen
            // usable.
            Util.showProgressDialog(LoginActivity.this, false);
            if (!isSuccess) {
                String message = response;
                try {
                    // An error body may carry text before its JSON, so parsing starts at the first
                    // brace. With no brace, substring(-1) throws, the catch logs it, and the raw
                    // response is shown instead.
                    message = new JSONObject(response.substring(response.indexOf('{'))).optString("error_description", response);
                } catch (Exception e) {
                    Log.e(TAG, "login error body", e);
                }
                Util.showError(LoginActivity.this, getString(R.string.error), message);
                return;
            }
            ParkingLoginResponse login = new Gson().fromJson(response, ParkingLoginResponse.class);
            // These are written before the expiry check because isSubscriptionExpired and
            // showExpiredDialog both read them back from the preferences.
            PrefsManager.setPref(GlobalConstant.SUBSCRIPTIONSTARTDATE, login.getSub_StartDate());
            PrefsManager.setPref(GlobalConstant.SUBSCRIPTIONENDDATE, login.getSub_EndDate());
            PrefsManager.setPref(GlobalConstant.SUBSCRIPTIONENDCODE, login.getSubscriptionCode());
            PrefsManager.setPref(GlobalConstant.PARKING_AREA_NAME, login.getParkingAreaName());
            if (isSubscriptionExpired(PrefsManager.getStringPref(GlobalConstant.SUBSCRIPTIONENDDATE))) {
                showExpiredDialog();
                return;
            }
            // Tokens and profile are stored only for a current subscription. An expired one stops
            // at the dialog, and the earlier token preferences are not overwritten.
            storeSession(login, response);
            // finish removes this screen, so going back from NavigationActivity does not return to
            // the login form.
            startActivity(new Intent(LoginActivity.this, NavigationActivity.class));
            finish();
        }
    }

    /**
     * Copies the response fields into preferences and the card-reset password into the static
     * GlobalConstant.RESET_CARD_PWD, then records the PIN and the raw response in the login table
     * under the typed operator ID.
     */
    private void storeSession(ParkingLoginResponse login, String response) {
        PrefsManager.setPref(GlobalConstant.ACCESSTOKEN, login.getAccessToken());
        PrefsManager.setPref(GlobalConstant.REFRESH_TOKEN, login.getRefreshToken());
        PrefsManager.setPref(GlobalConstant.UID, String.valueOf(login.getuID()));
        PrefsManager.setPref(GlobalConstant.LOGINID, login.getLoginID());
        PrefsManager.setPref(GlobalConstant.ROLEID, String.valueOf(login.getRoleID()));
        PrefsManager.setPref(GlobalConstant.NAME, login.getName());
        PrefsManager.setPref(GlobalConstant.CONTACT_NUMBER, login.getContact());
        PrefsManager.setPref(GlobalConstant.EMAIL, login.getEmail());
        PrefsManager.setPref(GlobalConstant.ADDRESS, login.getAddress());
        PrefsManager.setPref(GlobalConstant.GST_NUMBER, login.getgSTN());
        PrefsManager.setPref(GlobalConstant.PARKING_AREA_ID, login.getParkingAreaID());
        PrefsManager.setPref(GlobalConstant.PARKING_ZONE_ID, login.getParkingZoneID());
        PrefsManager.setPref(GlobalConstant.DISTRIBUTORID, login.getDistributorID());
        PrefsManager.setPref("OperatorGateNo", login.getOperatorGateNo());
        PrefsManager.setPref(GlobalConstant.UniqueTerminalID, login.getUniqueTerminalID());
        PrefsManager.setPref(GlobalConstant.DEFAULT_BULK_PUSHVALUE, login.getDefaultBulkPushValue());
        PrefsManager.setPref(GlobalConstant.IsNewPlanAvailable, login.getIsNewPlanAvailable());
        PrefsManager.setPref(GlobalConstant.SAM_KEY, login.getSAMKey());
        PrefsManager.setPref(GlobalConstant.STATION_ID, login.getStationId());
        PrefsManager.setPref(GlobalConstant.STATION_CODE, login.getStationCode());
        PrefsManager.setPref("LINE_ID", login.getLineId());
        PrefsManager.setPref(GlobalConstant.COMPANY_ID, login.getCompanyID());
        PrefsManager.setPref(GlobalConstant.DEVICE_NUMBER, login.getDeviceNumber());
        PrefsManager.setPref(GlobalConstant.EQUIPMENT_TYPE, login.getEquipementType());
        GlobalConstant.RESET_CARD_PWD = login.getCardResetPswd();

        // The two updates run first. The lookup after them shows whether a row for loginId exists,
        // and a row is inserted only when it comes back empty, so a repeated login does not add a
        // second row.
        DataBaseHandler dataBaseHandler = new DataBaseHandler(this);
        dataBaseHandler.updateLoginPin(loginId, pin);
        dataBaseHandler.updateLoginResponse(loginId, response);
        if (dataBaseHandler.getLoginResponse(loginId).isEmpty()) {
            dataBaseHandler.insertLoginResponse(String.valueOf(login.getuID()), loginId, pin, "", response, "true");
        }
    }

    /** The subscription runs to the end of its end date (dd-MM-yyyy); no date counts as ended. */
    static boolean isSubscriptionExpired(String endDate) {
        try {
            // Locale.ENGLISH keeps the parse independent of the device's locale settings.
            Date end = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(endDate);
            Calendar lastDay = Calendar.getInstance();
            lastDay.setTime(end);
            lastDay.add(Calendar.DAY_OF_YEAR, 1);
            // One day is added and the subscription counts as ended from that moment, in device
            // local time. With an end date on the 10th, lastDay is midnight starting the 11th:
            // 23:59 on the 10th is still before it and valid, but 00:00 on the 11th is not.
            return !new Date().before(lastDay.getTime());
        } catch (ParseException | NullPointerException e) {
            return true;
        }
    }

    /**
     * Fills the dialog from the preferences written in LoginResponse. It cannot be cancelled, so
     * only imgClose dismisses it, and the operator stays on the login screen.
     */
    private void showExpiredDialog() {
        ExpiredSubscriptionDialogueBinding dialogBinding = ExpiredSubscriptionDialogueBinding.inflate(getLayoutInflater());
        dialogBinding.activeDate.setText(PrefsManager.getStringPref(GlobalConstant.SUBSCRIPTIONSTARTDATE));
        dialogBinding.endDate.setText(PrefsManager.getStringPref(GlobalConstant.SUBSCRIPTIONENDDATE));
        dialogBinding.subscriptionCode.setText(PrefsManager.getStringPref(GlobalConstant.SUBSCRIPTIONENDCODE));
        dialogBinding.parkingAreaName.setText(PrefsManager.getStringPref(GlobalConstant.PARKING_AREA_NAME));
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).setCancelable(false).create();
        dialogBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
