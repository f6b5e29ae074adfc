/*
 * Drives NavigationActivity under Robolectric through its parking-desk flows. Each outcome is
 * checked directly in the local SQLite table, in shared preferences, in the backend's transaction
 * list and in the file the printer writes. Most tests start from dashboard(), which logs in, syncs
 * the tariff and shows the dashboard, because vehicle entry needs the stored capacities. The
 * helpers act as an operator would: pick a type button, type a number, press In, Out or Cash Out,
 * then read back the newest parking_receipt row. Entry times are backdated in SQL so that charges
 * can be tested without waiting.
 */
package com.ralretor.cmrlparking;

import static com.ralretor.cmrlparking.TestSupport.loggedIn;
import static com.ralretor.cmrlparking.TestSupport.shownDialog;
import static com.ralretor.cmrlparking.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity;
import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.fragments.CurrentPlanFragment;
import com.ralretor.cmrlparking.objects.tariff.VehicleCapacity;
import com.ralretor.cmrlparking.util.GlobalConstant;
import com.ralretor.cmrlparking.util.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.BackendServer;
import backend.TariffApi;
import wangpos.sdk4.libbasebinder.Printer;

/** The dashboard's jobs: tariff and shift sync, vehicle entry and exit, the offline upload. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Set by dashboard() or directly by a test before any helper runs; every helper reads it.
     */
    private NavigationActivity activity;
    /**
     * Opened on the activity so it reads the same database the app writes; tests use both its
     * methods and raw SQL on it.
     */
    private DataBaseHandler db;

    /** Opens a drawer item's screen and returns its fragment. */
    private Fragment show(int drawerItem) {
        activity.displayView(drawerItem);
        // executePendingTransactions commits any queued fragment change immediately, so the lookup
        // below sees the screen just requested and not the previous one.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Logged in, the tariff synced through the update-tariff screen, the dashboard shown. */
    private BackendServer dashboard() throws Exception {
        BackendServer backend = loggedIn();
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        db = new DataBaseHandler(activity);
        // The click on the update text starts the sync. The wait then polls until two vehicle
        // capacities are stored, and entries need those capacities.
        show(R.id.nav_update_tariff).requireView().findViewById(R.id.txtUpdateTariffPlan).performClick();
        waitFor(() -> db.getVehicleCapacity().size() == 2);
        // The dashboard is shown only once the capacities exist.
        show(R.id.nav_dashboard);
        return backend;
    }

    private void type(String vehicleNo) {
        ((EditText) activity.findViewById(R.id.EditVehicleNumber)).setText(vehicleNo);
    }

    /**
     * Type button first, then the number, then In, in an operator's order; the entry dialog this
     * opens is left for the caller to inspect or dismiss.
     */
    private void vehicleIn(int typeButton, String vehicleNo) {
        activity.findViewById(typeButton).performClick();
        type(vehicleNo);
        activity.findViewById(R.id.buttonIn).performClick();
    }

    /** The vehicle's latest row: status, total cost. */
    private String[] row(String vehicleNo) {
        // ORDER BY id DESC puts the newest row for that number first, so a vehicle with several
        // rows reports its latest one; moveToFirst fails the test when there is no row.
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT TRANSACTION_STATUS, TOTAL_C0ST, TOKEN_NUMBER FROM parking_receipt WHERE VEHICLE_NUMER=? ORDER BY id DESC", new String[]{vehicleNo});
        assertTrue(cursor.moveToFirst());
        // Index 0 is the status, 1 the total cost as text (callers parse it as a double), and 2
        // the token number used for exits by token.
        return new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)};
    }

    /** Backdates the vehicle's entry by the given minutes. */
    private void parkedFor(String vehicleNo, long minutes) {
        // Formats a time that many minutes before now as dd-MM-yyyy HH:mm:ss text; for 128 minutes
        // that is 7,680,000 ms earlier, i.e. 2 h 8 min.
        String inTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - minutes * 60000));
        // Updates every row with that number, so for a vehicle entered once it moves just that
        // entry.
        db.getWritableDatabase().execSQL("UPDATE parking_receipt SET IN_TIME=? WHERE VEHICLE_NUMER=?", new Object[]{inTime, vehicleNo});
    }

    private int available(String vehicleType) {
        // Matches the type name exactly; an unknown name fails the test with that name as the
        // message instead of returning a count.
        for (VehicleCapacity capacity : db.getVehicleCapacity()) {
            if (capacity.getVehicleType().equals(vehicleType)) {
                return capacity.getAvailableCount();
            }
        }
        throw new AssertionError(vehicleType);
    }

    private String printed() {
        try {
            // Reads the printer's output file in the app's files directory as UTF-8.
            return new String(Files.readAllBytes(new File(activity.getFilesDir(), Printer.OUTPUT_FILE).toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // A missing file reads as empty, so waitFor keeps polling until the first receipt is
            // printed.
            return "";
        }
    }

    @Test
    public void tariffSyncFillsTheDatabaseAndListsThePlanAndShifts() throws Exception {
        loggedIn();
        // Built by hand rather than through dashboard(), because the tariff screen is checked both
        // before and after the sync.
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        db = new DataBaseHandler(activity);
        Fragment plan = show(R.id.nav_update_tariff);
        assertTrue(plan instanceof CurrentPlanFragment);
        RecyclerView shifts = plan.requireView().findViewById(R.id.recyclerView);
        // Opening the tariff screen is enough to load three shift rows before any sync click; the
        // current shift and its tariff ID are read after that load.
        waitFor(() -> shifts.getAdapter().getItemCount() == 3);
        assertEquals("Third Shift", db.GetShift());
        assertEquals("203", DataBaseHandler.getShiftTariffID(activity));

        // After the update click each vehicle type has three general plan costs and two-wheelers
        // 50 free spaces, the day start time is saved, and the second list shows both capacities.
        plan.requireView().findViewById(R.id.txtUpdateTariffPlan).performClick();
        waitFor(() -> db.getVehicleCapacity().size() == 2);
        assertEquals(3, db.getTotalPlanCostList("Two Wheeler", "General").size());
        assertEquals(3, db.getTotalPlanCostList("Four Wheeler", "General").size());
        assertEquals(50, available("Two Wheeler"));
        assertEquals("06:00", PrefsManager.getStringPref(GlobalConstant.DAY_START_TIME));
        assertEquals(2, ((RecyclerView) plan.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void anExpiredAccessTokenIsRefreshed() throws Exception {
        loggedIn();
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        String refreshToken = PrefsManager.getStringPref(GlobalConstant.REFRESH_TOKEN);
        // Only the access token is spoiled after login, so opening the tariff screen has to
        // refresh it; a changed refresh token shows that the refresh ran.
        PrefsManager.setPref(GlobalConstant.ACCESSTOKEN, "expired");
        show(R.id.nav_update_tariff);
        waitFor(() -> !refreshToken.equals(PrefsManager.getStringPref(GlobalConstant.REFRESH_TOKEN)));
        assertNotEquals("expired", PrefsManager.getStringPref(GlobalConstant.ACCESSTOKEN));
    }

    @Test
    public void entryThenExitChargesTheTariffPrintsTheReceiptAndFreesTheSpace() throws Exception {
        dashboard();
        vehicleIn(R.id.preset_time_value_button_2W, "TN01AB1234");
        Dialog entry = shownDialog();
        // The first entry after a fresh sync shows token 00001 on its dialog.
        assertEquals("00001", ((TextView) entry.findViewById(R.id.tv_token)).getText().toString());
        assertEquals("IN", row("TN01AB1234")[0]);
        // Entry takes one space, 50 down to 49; the exit below brings it back to 50.
        assertEquals(49, available("Two Wheeler"));
        // Printing happens asynchronously, so the output file is polled for the vehicle number
        // before the dialog is dismissed.
        waitFor(() -> printed().contains("Vehicle No : TN01AB1234"));
        entry.dismiss();

        // 2 h 8 min: within the tolerance after the 0-2 h slab, so its 10
        parkedFor("TN01AB1234", 128);
        type("TN01AB1234");
        // Out only opens a dialog showing the amount; the receipt turns OUT once that dialog's own
        // out button is pressed.
        activity.findViewById(R.id.buttonOut).performClick();
        Dialog exit = shownDialog();
        assertEquals("10.00", ((TextView) exit.findViewById(R.id.tv_amount)).getText().toString());
        exit.findViewById(R.id.btn_out).performClick();
        assertEquals("OUT", row("TN01AB1234")[0]);
        assertEquals(10.0, Double.parseDouble(row("TN01AB1234")[1]), 0);
        assertEquals(50, available("Two Wheeler"));
        waitFor(() -> printed().contains("Amount     : Rs. 10.00"));

        // 26 h 20 min of a four-wheeler, out by its token: a whole 24 h (100) and then 2-6 h (50)
        vehicleIn(R.id.preset_time_value_button_4W, "KA05MN4321");
        shownDialog().dismiss();
        // 1,580 minutes, that is 1,440 for a whole day plus 140 (2 h 20 min) left over.
        parkedFor("KA05MN4321", 26 * 60 + 20);
        type(row("KA05MN4321")[2]);
        // Cash Out closes the entry at once with no amount dialog, found by the token typed in
        // place of the vehicle number.
        activity.findViewById(R.id.buttonCashOut).performClick();
        assertEquals("OUT", row("KA05MN4321")[0]);
        assertEquals(150.0, Double.parseDouble(row("KA05MN4321")[1]), 0);
        waitFor(() -> printed().contains("Amount     : Rs. 150.00"));

        // a two-wheeler out by its own token while the four-wheeler is the type picked
        vehicleIn(R.id.preset_time_value_button_2W, "TN05PQ0005");
        shownDialog().dismiss();
        // The four-wheeler is picked before this exit to show that the token, not the selected
        // type, decides which receipt is closed.
        activity.findViewById(R.id.preset_time_value_button_4W).performClick();
        type(row("TN05PQ0005")[2]);
        activity.findViewById(R.id.buttonCashOut).performClick();
        assertEquals("OUT", row("TN05PQ0005")[0]);
    }

    @Test
    public void theExitDialogsCardButtonWithNoCardOnTheReaderLeavesTheVehicleIn() throws Exception {
        dashboard();
        vehicleIn(R.id.preset_time_value_button_2W, "TN01AB1234");
        shownDialog().dismiss();
        type("TN01AB1234");
        activity.findViewById(R.id.buttonOut).performClick();
        // The card button on the exit dialog, with no card presented, leads to an error alert and
        // leaves the receipt IN.
        shownDialog().findViewById(R.id.btn_out_card).performClick();
        assertEquals("FAILED", TestSupport.cardScreenWithNoCard(activity));
        assertEquals(activity.getString(R.string.error), shadowOf((AlertDialog) shownDialog()).getTitle());
        assertEquals("IN", row("TN01AB1234")[0]);
    }

    @Test
    public void aParkedVehicleAnUnknownVehicleAndAnEmptyNumberAreRefused() throws Exception {
        dashboard();
        vehicleIn(R.id.preset_time_value_button_2W, "TN01AB1234");
        shownDialog().dismiss();
        // A second entry for a vehicle already IN is refused with an already-in message; the IN
        // count stays 1 and the free spaces stay 49.
        vehicleIn(R.id.preset_time_value_button_2W, "TN01AB1234");
        assertTrue(((TextView) shownDialog().findViewById(android.R.id.message)).getText().toString().contains("already in"));
        assertEquals(1, db.checkVehicleIn("TN01AB1234"));
        assertEquals(49, available("Two Wheeler"));
        ShadowDialog.getLatestDialog().dismiss();

        // An exit for a number with no IN row names that number in its refusal.
        type("KA00XX0000");
        activity.findViewById(R.id.buttonOut).performClick();
        assertTrue(((TextView) shownDialog().findViewById(android.R.id.message)).getText().toString().contains("No vehicle KA00XX0000"));
        ShadowDialog.getLatestDialog().dismiss();

        // A blank number gets a field error and adds no row, so only the first entry's receipt is
        // counted.
        type(" ");
        activity.findViewById(R.id.buttonIn).performClick();
        assertNotNull(((EditText) activity.findViewById(R.id.EditVehicleNumber)).getError());
        assertEquals(1, db.getTotalRecordCount());
    }

    @Test
    public void theUploadSendsEveryOfflineReceiptToTheBackend() throws Exception {
        BackendServer backend = dashboard();
        vehicleIn(R.id.preset_time_value_button_2W, "TN01AB1234");
        shownDialog().dismiss();
        vehicleIn(R.id.preset_time_value_button_4W, "KA05MN4321");
        shownDialog().dismiss();
        // One hour parked and then Cash Out, so the terminal holds one OUT and one IN receipt
        // before the upload.
        parkedFor("TN01AB1234", 60);
        type("TN01AB1234");
        activity.findViewById(R.id.buttonCashOut).performClick();
        assertEquals(2, db.getTotalRecordCount());
        // The backend may already hold transactions, so only those added after this count are
        // checked.
        int before = TariffApi.transactions(backend).size();

        // The sync icon asks for confirmation; yes starts the upload, and the wait ends once the
        // local record count reaches zero.
        activity.findViewById(R.id.img_sync).performClick();
        shownDialog().findViewById(R.id.btn_yes).performClick();
        waitFor(() -> db.getTotalRecordCount() == 0);
        JsonArray transactions = TariffApi.transactions(backend);
        assertEquals(before + 2, transactions.size());
        // Every uploaded receipt carries the session's parking area; the cash exit went up as OUT
        // with cost 10.0 and the other receipt as IN.
        for (int i = before; i < transactions.size(); i++) {
            JsonObject receipt = transactions.get(i).getAsJsonObject();
            assertEquals("11", receipt.get("parkingAreaID").getAsString());
            if (receipt.get("vehicleNo").getAsString().equals("TN01AB1234")) {
                assertEquals("OUT", receipt.get("Type").getAsString());
                assertEquals("10.0", receipt.get("recieptTotalCost").getAsString());
            } else {
                assertEquals("IN", receipt.get("Type").getAsString());
            }
        }
        // The uploaded OUT receipt is gone from the terminal, the vehicle still in stays
        assertFalse(db.getReadableDatabase().rawQuery("SELECT id FROM parking_receipt WHERE VEHICLE_NUMER=?", new String[]{"TN01AB1234"}).moveToFirst());
        assertEquals(1, db.checkVehicleIn("KA05MN4321"));
    }

    @Test
    public void theSubscriptionReminderShowsInItsLastDays() throws Exception {
        loggedIn();
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // With no end date stored, the subscription reminder stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.subscription_reminder).getVisibility());

        // An end date 86,400,000 ms (one day) ahead, then showing the dashboard again, makes the
        // reminder appear with the expires-tomorrow text.
        PrefsManager.setPref(GlobalConstant.SUBSCRIPTIONENDDATE, new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 86400000L)));
        show(R.id.nav_dashboard);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.subscription_reminder).getVisibility());
        assertEquals(activity.getString(R.string.expire_tomorrows), ((TextView) activity.findViewById(R.id.subscribe_pop_up_description)).getText().toString());
    }
}
