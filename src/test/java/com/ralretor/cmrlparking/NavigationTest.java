/*
 * Checks NavigationActivity's drawer and the screens it reaches, with a logged-in session set up
 * before each test. Drawer items either swap fragments or start activities. Logout clears the
 * session, printer settings survive a save and reload through the server, and turning on auto sync
 * starts a service that fills the local receipts. Drawer picks call the selection listener and
 * then idle the main looper, so each check sees the committed fragment or the captured intent.
 * Robolectric only records started activities and services, so tests build them from those intents
 * when their own behaviour matters.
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
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.ralretor.cmrlparking.activity.AboutUsActivity;
import com.ralretor.cmrlparking.activity.ContactUsActivity;
import com.ralretor.cmrlparking.activity.LoginActivity;
import com.ralretor.cmrlparking.activity.PrinterSettingsActivity;
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity;
import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.fragments.ProfileFragment;
import com.ralretor.cmrlparking.fragments.UserCustomSettings;
import com.ralretor.cmrlparking.services.CurrentReportService;
import com.ralretor.cmrlparking.util.GlobalConstant;
import com.ralretor.cmrlparking.util.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Built after login in setUp, so the drawer header and profile show the session's operator.
     */
    private NavigationActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.loggedIn();
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
    }

    /** Picks a drawer item as a tap on it does, and lets the fragment transaction run. */
    private void select(int itemId) {
        NavigationView navView = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(navView.getMenu().findItem(itemId));
        // Idling lets the queued fragment transaction commit before shown() looks it up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private String title() {
        // The toolbar title is read through a static field, so it holds whatever the last activity
        // instance put there.
        return NavigationActivity.mToolbarTextView.getText().toString();
    }

    @Test
    public void drawerOpensEachJoinedScreen() {
        NavigationView navView = activity.findViewById(R.id.nav_view);
        // The header's name and the profile's gate both come from the logged-in session.
        assertEquals("Ravi Kumar", ((TextView) navView.getHeaderView(0).findViewById(R.id.tv_username)).getText().toString());

        select(R.id.nav_profile);
        assertTrue(shown() instanceof ProfileFragment);
        assertEquals("Profile", title());
        assertEquals("G1", ((TextView) activity.findViewById(R.id.txtGateNum)).getText().toString());

        select(R.id.nav_custom_settings);
        assertTrue(shown() instanceof UserCustomSettings);
        assertEquals("Custom Settings", title());

        select(R.id.nav_print_settings);
        // Print settings and About us start activities instead of swapping fragments; About us is
        // then built from its intent so its contact button can be followed.
        assertEquals(PrinterSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        select(R.id.nav_about_us);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        // endsWith checks only the version suffix of the text.
        assertTrue(((TextView) aboutUs.findViewById(R.id.textViewApnaPayVersion)).getText().toString().endsWith("(v1.0)"));
        aboutUs.findViewById(R.id.btnContactSupport).performClick();
        assertEquals(ContactUsActivity.class.getName(), shadowOf(aboutUs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        select(R.id.nav_logout);
        // Yes in the confirmation clears the access token and the stored login rows, starts login
        // as a new task over a cleared one, and finishes this activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags are compared exactly, so any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertNull(PrefsManager.getStringPref(GlobalConstant.ACCESSTOKEN));
        assertTrue(new DataBaseHandler(activity).getLoginResponse("OP1001").isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutFromTheHeaderCanBeDeclined() {
        NavigationView navView = activity.findViewById(R.id.nav_view);
        // The header's own logout icon raises the same confirmation; No dismisses it and leaves
        // the token and the activity untouched.
        navView.getHeaderView(0).findViewById(R.id.img_nav_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(PrefsManager.getStringPref(GlobalConstant.ACCESSTOKEN));
        assertFalse(activity.isFinishing());
    }

    /** The printer settings screen once the stand-in's settings are shown. */
    private PrinterSettingsActivity openPrinterSettings() throws InterruptedException {
        PrinterSettingsActivity settings = Robolectric.buildActivity(PrinterSettingsActivity.class).setup().get();
        // The options list fills after a server fetch, so the wait polls until the Single Receipt
        // row appears.
        TestSupport.waitFor(() -> optionSwitch(settings, "Single Receipt") != null);
        return settings;
    }

    /** The switch of the option row labelled so, or null while it isn't shown. */
    private static CompoundButton optionSwitch(PrinterSettingsActivity settings, String label) {
        // Each call idles 50 ms of main-looper time, so the list can update between polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<View> labels = new ArrayList<>();
        settings.findViewById(R.id.rvPrinterSettings).findViewsWithText((ArrayList<View>) labels, label, View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text matches is taken, and its parent row is expected to hold the
        // switch.
        return labels.isEmpty() ? null : ((ViewGroup) labels.get(0).getParent()).findViewById(R.id.switchOption);
    }

    @Test
    public void printerSettingsRoundTripThroughTheServer() throws Exception {
        PrinterSettingsActivity settings = openPrinterSettings();
        assertFalse(optionSwitch(settings, "Single Receipt").isChecked());
        optionSwitch(settings, "Single Receipt").setChecked(true);
        settings.findViewById(R.id.cv_button_save).performClick();
        // Saving sends the options and finishes the screen; the wait polls until isFinishing is
        // true.
        TestSupport.waitFor(settings::isFinishing);

        PrinterSettingsActivity reopened = openPrinterSettings();
        // A reopened screen loads from the server again, so a checked switch proves the round
        // trip; the print mode preference is checked alongside.
        assertTrue(optionSwitch(reopened, "Single Receipt").isChecked());
        assertEquals("2", PrefsManager.getStringPref("printer_setting_Print_Mode"));
    }

    @Test
    public void autoSyncStoresTheAreasRecentTransactions() throws Exception {
        // The history reaches back to the newer seeded receipt's day (01-03-2026), not the older one's.
        long days = TimeUnit.MILLISECONDS.toDays(new Date().getTime()
                - new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse("01-03-2026").getTime()) + 1;
        // Whole days since the newer receipt's day, plus one: nine whole days gives 9 + 1 = 10
        // days, which still includes that day but not the older receipt's.
        PrefsManager.setPref("transactionHistoryDays", String.valueOf(days));
        select(R.id.nav_custom_settings);
        ((CompoundButton) activity.findViewById(R.id.isActiveSwitchMaterial)).setChecked(true);
        activity.findViewById(R.id.BtnSubmit).performClick();
        assertTrue(PrefsManager.getBooleanPref("AUTO_SYNC_SWITCH_STATE"));

        // The service start is only recorded, so the service is created by hand from the captured
        // intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CurrentReportService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(CurrentReportService.class, started).create();
        DataBaseHandler db = new DataBaseHandler(activity);
        // The service fills the table in the background; the wait polls for a first row, and then
        // exactly the newer receipt must be the only one.
        TestSupport.waitFor(() -> receipts(db).size() > 0);
        assertEquals(List.of("R0001 TN01AB1234 OUT 01-03-2026 at 09:15:00"), receipts(db));
    }

    private static List<String> receipts(DataBaseHandler db) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = db.getReadableDatabase().rawQuery("SELECT RECEIPT_NUMBER, VEHICLE_NUMER, TRANSACTION_STATUS, IN_TIME FROM parking_receipt", null)) {
            while (cursor.moveToNext()) {
                // Each row is flattened to receipt number, vehicle, status and entry time;
                // try-with-resources closes the cursor.
                rows.add(cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getString(2) + " " + cursor.getString(3));
            }
        }
        return rows;
    }
}
