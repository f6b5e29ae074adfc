/*
 * Exercises LoginActivity against the backend started before each test: choosing a server, logging
 * in with an active or ended subscription, refusing a wrong or empty PIN, and resetting the PIN
 * through ResetPinActivity. Success is judged by the next started activity, the preferences the
 * session leaves and the login rows stored locally. Failure is judged by a dialog or a field error
 * and by no access token being stored. A subscription has to be activated on the backend before
 * login; without that, the login shows the expired dialog.
 */
package com.ralretor.cmrlparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;


import com.ralretor.cmrlparking.activity.LoginActivity;
import com.ralretor.cmrlparking.activity.ResetPinActivity;
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity;
import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.util.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Kept so tests can activate subscriptions on the server before logging in.
     */
    private BackendServer backend;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.backend();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void typeAndLogin(String loginId, String pin) {
        ((EditText) activity.findViewById(R.id.edt_userId)).setText(loginId);
        ((EditText) activity.findViewById(R.id.edt_password)).setText(pin);
        activity.findViewById(R.id.btn_login).performClick();
    }

    private Intent nextActivity() {
        // peek leaves the intent queued, so waitFor can poll it and the assertion can read it
        // again.
        return shadowOf(activity).peekNextStartedActivity();
    }

    @Test
    public void serverDialogStoresTheChosenServer() {
        // The stored IP is cleared first so that the saved value can only have come from the
        // dialog.
        PrefsManager.setPref("IP", "");
        activity.findViewById(R.id.image_setting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.select_ip_sit)).setChecked(true);
        dialog.findViewById(R.id.select_ip_btn).performClick();
        assertEquals(activity.getString(R.string.server_sit), PrefsManager.getStringPref("IP"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loginWithActiveSubscriptionStoresTheSessionAndOpensNavigation() throws Exception {
        backend.activateSubscription("OP1001", 30);
        typeAndLogin("OP1001", "1234");
        // Login answers asynchronously, so the test polls until an activity has been started.
        TestSupport.waitFor(() -> nextActivity() != null);
        assertEquals(NavigationActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals("OP1001", PrefsManager.getStringPref("LoginID"));
        assertEquals(11, PrefsManager.getIntPref("PARKING_AREA_ID"));
        assertNotNull(PrefsManager.getStringPref("accessToken"));
        // The login response is kept in the local database as six entries for the operator.
        assertEquals(6, new DataBaseHandler(activity).getLoginResponse("OP1001").size());
    }

    @Test
    public void wrongPinShowsTheServersRefusal() throws Exception {
        backend.activateSubscription("OP1001", 30);
        typeAndLogin("OP1001", "9999");
        TextView message = TestSupport.shownDialog().findViewById(android.R.id.message);
        // The dialog shows the server's refusal text as received.
        assertEquals("The Operator ID or PIN is incorrect.", message.getText().toString());
        assertNull(nextActivity());
        assertNull(PrefsManager.getStringPref("accessToken"));
    }

    @Test
    public void emptyPinIsRefusedBeforeAnyRequest() {
        typeAndLogin("OP1001", "");
        // Idling lets any queued request or dialog appear; none does, because the empty PIN is
        // caught on the field.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((EditText) activity.findViewById(R.id.edt_password)).getError());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void endedSubscriptionShowsTheExpiredDialogAndStays() throws Exception {
        typeAndLogin("OP1001", "1234");
        Dialog dialog = TestSupport.shownDialog();
        // The expired dialog shows the subscription's end date from the server and the expired
        // text, and no session is stored.
        assertEquals("31-12-2025", ((TextView) dialog.findViewById(R.id.endDate)).getText().toString());
        assertEquals(activity.getString(R.string.expiry_txt), ((TextView) dialog.findViewById(R.id.tv_subscription_expired)).getText().toString());
        assertNull(nextActivity());
        assertNull(PrefsManager.getStringPref("accessToken"));
    }

    @Test
    public void resetPinThenLoginWithTheNewPin() throws Exception {
        backend.activateSubscription("OP1001", 30);
        ((EditText) activity.findViewById(R.id.edt_userId)).setText("OP1001");
        activity.findViewById(R.id.txtForgotPwd).performClick();
        Intent reset = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResetPinActivity.class.getName(), reset.getComponent().getClassName());
        // Robolectric only records started activities, so the reset screen is built from the
        // captured intent.
        ResetPinActivity resetActivity = Robolectric.buildActivity(ResetPinActivity.class, reset).setup().get();
        ((EditText) resetActivity.findViewById(R.id.edt_pin_1)).setText("4321");
        ((EditText) resetActivity.findViewById(R.id.edt_pin_2)).setText("4322");
        resetActivity.findViewById(R.id.btn_reset_pin).performClick();
        TextView pinError = resetActivity.findViewById(R.id.pin_error_txt);
        // Mismatched PINs show an inline error; once they match, the reset finishes and login is
        // started again.
        assertTrue(pinError.isShown());
        assertEquals(resetActivity.getString(R.string.pin_not_matches), pinError.getText().toString());
        ((EditText) resetActivity.findViewById(R.id.edt_pin_2)).setText("4321");
        resetActivity.findViewById(R.id.btn_reset_pin).performClick();
        TestSupport.waitFor(() -> shadowOf(resetActivity).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), shadowOf(resetActivity).getNextStartedActivity().getComponent().getClassName());
        // A new LoginActivity is built for the return to login, and the new PIN must now be
        // accepted.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeAndLogin("OP1001", "4321");
        TestSupport.waitFor(() -> nextActivity() != null);
        assertEquals(NavigationActivity.class.getName(), nextActivity().getComponent().getClassName());
    }
}
