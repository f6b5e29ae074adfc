/*
 * Robolectric tests that open NavigationActivity screens through their drawer items, pick dates in
 * the pickers those screens open, and then check the totals, list row counts and printed text the
 * screens produce. Asynchronous loads are awaited with TestSupport.waitFor, and the main looper is
 * idled after each step that posts work. Some tests first write parking_receipt rows straight into
 * the local database or cut the network, so the screens read local data. The printer's output is
 * read back from a file in the activity's files directory.
 */
package com.ralretor.cmrlparking;

import static com.ralretor.cmrlparking.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretor.cmrlparking.activity.navigation.NavigationActivity;
import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.fragments.InVehicleFragment;
import com.ralretor.cmrlparking.fragments.OutVehiclesFragment;


import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import wangpos.sdk4.libbasebinder.Printer;

/** The vehicle lists and reports, each summed by the backend stand-in from its transactions (seeded ones on 09-06-2025 and 10-06-2025, or uploaded). */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * Set fresh for each test in setUp, and replaced in the recreation test so that the helpers
     * read the rebuilt activity's fragment manager.
     */
    private NavigationActivity activity;

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, so whatever it prepares is already in place when
        // setup() takes the activity through creation and resume.
        TestSupport.loggedIn();
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
    }

    /** Opens the screen of a drawer item, as the drawer does. */
    private View open(int navItem) {
        activity.displayView(navItem);
        // Lets the fragment transaction commit. Otherwise frame_container may still hold the
        // previous screen, or nothing, when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
    }

    /** Picks the day in the date picker the view opens. */
    private void pickDate(View view, int year, int month, int day) {
        view.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Callers pass a 1-based month but DatePicker counts months from zero, so June is passed
        // as 6 and set as 5.
        picker.updateDate(year, month - 1, day);
        // Pressing the positive button delivers the date to the view's listener, and idling runs
        // whatever load that listener posts.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // A list without an adapter counts as empty, so waitFor can poll a screen that has not
        // finished loading yet.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void dayWiseSummaryAddsUpTheDaysVehicles() throws Exception {
        View root = open(R.id.nav_day_wise_summary);
        pickDate(root.findViewById(R.id.etSelectedDate), 2025, 6, 10);
        waitFor(() -> text(root, R.id.tvTotalVehicles).equals("3"));
        // The day's 3 vehicles split into 2 out and 1 remaining.
        assertEquals("2", text(root, R.id.tvTotalOut));
        assertEquals("1", text(root, R.id.tvTotalRemain));
        assertEquals("80.00", text(root, R.id.tvTotalAmount));
        assertEquals(2, rows(root, R.id.rvSummary));
    }

    @Test
    public void dayWiseTransactionsListTheDaysVehiclesOfTheStatus() throws Exception {
        View root = open(R.id.nav_day_wise_transaction);
        pickDate(root.findViewById(R.id.etSelectedDate), 2025, 6, 10);
        waitFor(() -> rows(root, R.id.rvDayWiseTransactions) == 3);
        ((android.widget.Spinner) root.findViewById(R.id.spinnerStatus)).setSelection(2);
        waitFor(() -> rows(root, R.id.rvDayWiseTransactions) == 2);
    }

    /** What the printer stand-in has printed so far. */
    private String printed() {
        File file = new File(activity.getFilesDir(), Printer.OUTPUT_FILE);
        try {
            // A missing file means nothing has been printed yet. The empty result keeps contains()
            // checks polling instead of failing.
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : "";
        } catch (java.io.IOException e) {
            // Rethrown unchecked so the helper can be called inside waitFor lambdas.
            throw new AssertionError(e);
        }
    }

    /** A receipt row as the dashboard stores it, UPLOADED_RECORD 0 until it is pushed. */
    private void storeReceipt(String vehicleType, String cost, String status, int uploaded) {
        ContentValues values = new ContentValues();
        values.put("VEHICLE_TYPE", vehicleType);
        // The key must match the table's column name exactly as spelled here.
        values.put("TOTAL_C0ST", cost);
        values.put("TRANSACTION_STATUS", status);
        values.put("UPLOADED_RECORD", uploaded);
        // Columns not given here, such as IN_TIME and OUT_TIME, are left to the table's defaults
        // until a test updates them.
        new DataBaseHandler(activity).getWritableDatabase().insert("parking_receipt", null, values);
    }

    @Test
    public void summaryReportAddsUpTheDatesAndPrints() throws Exception {
        View root = open(R.id.nav_reports);
        // Waiting for the first total of 0 makes sure the screen's initial load has landed before
        // the date range is chosen.
        waitFor(() -> text(root, R.id.total_vehicle).equals("0"));
        root.findViewById(R.id.radio_button_date_wise).performClick();
        pickDate(root.findViewById(R.id.btn_start_date), 2025, 6, 9);
        pickDate(root.findViewById(R.id.btn_end_date), 2025, 6, 10);
        // Over both days, 5 vehicles split into 3 out and 2 remaining, with 90 collected, 30 of it
        // general cash.
        waitFor(() -> text(root, R.id.total_vehicle).equals("5"));
        assertEquals("3", text(root, R.id.total_vehicle_out));
        assertEquals("2", text(root, R.id.remg_vehicle));
        assertEquals("90", text(root, R.id.totalAmountCollected));
        assertEquals("30", text(root, R.id.generalCashTextView));
        assertEquals(2, rows(root, R.id.rec_report_list));
        root.findViewById(R.id.btn_print).performClick();
        waitFor(() -> printed().contains("TOTAL AMOUNT COLLECTED  :90"));
    }

    @Test
    public void reportRefusesWhileReceiptsAreUnsent() throws Exception {
        // A receipt stored with UPLOADED_RECORD 0 counts as unsent, so opening the current-in
        // screen shows the refusal message.
        storeReceipt("Two Wheeler", "0", "IN", 0);
        open(R.id.nav_current_in);
        assertEquals("Found Offline invoices please push it before taking Report.",
                ((TextView) TestSupport.shownDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void localSummaryAddsUpTheDatabasesExits() throws Exception {
        // The out count is 2 and the total is 20 + 30 = 50. The IN row is left out of the out
        // count.
        storeReceipt("Two Wheeler", "20", "OUT", 1);
        storeReceipt("Two Wheeler", "30", "OUT", 1);
        storeReceipt("Four Wheeler", "0", "IN", 1);
        View root = open(R.id.nav_summary);
        assertEquals("2", text(root, R.id.total_out_vehicle_count_id));
        // Only the end is checked because the total's text carries a prefix before the amount.
        assertTrue(text(root, R.id.textview_total_cost_id).endsWith(" 50"));
    }

    /** The out list's page of the in/out screen. */
    private View outList() {
        open(R.id.nav_in_out);
        return page(OutVehiclesFragment.class);
    }

    /** The view of the shown in/out screen's page of this class. */
    private View page(Class<? extends Fragment> type) {
        Fragment inOut = activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        View root = null;
        for (Fragment page : inOut.getChildFragmentManager().getFragments()) {
            // Keeps the last page of the given type. It stays null if no page matches or no view
            // exists yet.
            root = type.isInstance(page) ? page.getView() : root;
        }
        return root;
    }

    @Test
    public void outListHoldsTheDaysExitsAndReprints() throws Exception {
        final View out = outList();
        pickDate(out.findViewById(R.id.btn_date), 2025, 6, 9);
        waitFor(() -> rows(out, R.id.recycler_view) == 1);
        pickDate(out.findViewById(R.id.btn_date), 2025, 6, 10);
        waitFor(() -> rows(out, R.id.recycler_view) == 2);
        RecyclerView list = out.findViewById(R.id.recycler_view);
        // A RecyclerView creates child views only when laid out, so without measure and layout
        // getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("TN03CC3333", text(list.getChildAt(0), R.id.textViewVehicleNo));
        assertEquals("TN04DD4444", text(list.getChildAt(1), R.id.textViewVehicleNo));
        // Tapping the second row opens a confirmation dialog, and confirming it reprints that
        // exit, so its vehicle number must appear in the output.
        list.getChildAt(1).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> printed().contains("TN04DD4444"));
    }

    @Test
    public void offlineTheOutListHoldsTodaysExitsFromTheTerminal() throws Exception {
        storeReceipt("Two Wheeler", "20", "OUT", 0);
        // Today is formatted with the same dd-MM-yyyy pattern the stored times use, giving for
        // example "10-06-2025 10:15:00" on that day.
        String today = new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.getDefault()).format(new java.util.Date());
        // The update has no WHERE clause and changes every row, which is the one row stored above.
        new DataBaseHandler(activity).getWritableDatabase().execSQL("UPDATE parking_receipt SET OUT_TIME=?", new Object[]{today + " 10:15:00"});
        // With no active network the out list is filled from the local table, including the row
        // not yet uploaded.
        shadowOf(activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(1, rows(outList(), R.id.recycler_view));
    }

    @Test
    public void theInListComesBackWhenTheScreenIsRecreated() throws Exception {
        storeReceipt("Two Wheeler", "0", "IN", 0);
        new DataBaseHandler(activity).getWritableDatabase().execSQL("UPDATE parking_receipt SET IN_TIME=?", new Object[]{"10-06-2025 09:00:00"});
        org.robolectric.android.controller.ActivityController<NavigationActivity> controller =
                Robolectric.buildActivity(NavigationActivity.class).setup();
        activity = controller.get();
        open(R.id.nav_in_out);
        // Recreation tears the activity down and rebuilds it. The list is then read from the new
        // activity's in page.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(page(InVehicleFragment.class), R.id.recycler_view));
    }

    @Test
    public void shiftReportAddsUpTheVehiclesRecordedAndUploadedToday() throws Exception {
        DataBaseHandler db = new DataBaseHandler(activity);
        // Updating the tariff plan loads the vehicle capacities, and the wait for 2 entries
        // ensures they exist before the dashboard records entries.
        open(R.id.nav_update_tariff).findViewById(R.id.txtUpdateTariffPlan).performClick();
        waitFor(() -> db.getVehicleCapacity().size() == 2);
        open(R.id.nav_dashboard);
        for (String vehicleNo : new String[]{"TN09XY0001", "TN09XY0002"}) {
            activity.findViewById(R.id.preset_time_value_button_2W).performClick();
            ((android.widget.EditText) activity.findViewById(R.id.EditVehicleNumber)).setText(vehicleNo);
            activity.findViewById(R.id.buttonIn).performClick();
            // Dismissing the dialog each entry leaves shownDialog free to find the next dialog
            // that opens.
            TestSupport.shownDialog().dismiss();
        }
        ((android.widget.EditText) activity.findViewById(R.id.EditVehicleNumber)).setText("TN09XY0001");
        // Cashes out the first vehicle, leaving the second inside.
        activity.findViewById(R.id.buttonCashOut).performClick();
        activity.findViewById(R.id.img_sync).performClick();
        TestSupport.shownDialog().findViewById(R.id.btn_yes).performClick();
        // A record count of 0 means the sync has pushed every pending row.
        waitFor(() -> db.getTotalRecordCount() == 0);

        View root = open(R.id.nav_shift_report);
        // Both recorded vehicles count, 1 of them out and 1 remaining, with 10 collected from the
        // cash-out.
        waitFor(() -> text(root, R.id.total_vehicle).equals("2"));
        assertEquals("1", text(root, R.id.total_vehicle_out));
        assertEquals("1", text(root, R.id.remg_vehicle));
        assertEquals("10", text(root, R.id.totalAmountCollected));
        assertEquals(1, rows(root, R.id.rec_report_list));

        // asked again, the report holds its one row, not a second copy
        ((TextView) root.findViewById(R.id.total_vehicle)).setText("");
        // The total was cleared first, so waiting for "2" again proves a fresh load ran. The row
        // count then shows it did not append a duplicate row.
        root.findViewById(R.id.radio_button_current_date).performClick();
        waitFor(() -> text(root, R.id.total_vehicle).equals("2"));
        assertEquals(1, rows(root, R.id.rec_report_list));
    }
}
