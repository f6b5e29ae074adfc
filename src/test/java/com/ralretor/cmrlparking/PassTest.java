/*
 * Drives the pass screens on Robolectric as a user would: each test logs in, builds the navigation
 * activity and opens drawer screens. It then clicks, types and selects in their views. A vehicle's
 * row is found by laying the pass list out at a fixed size and scanning its tables, and its
 * validity text is read from the row just below it. Screens the list starts are taken from the
 * next started intent and built with that intent, so they must be taken right after the click that
 * started them. Server answers arrive off the main thread, so checks after an action poll through
 * settle or TestSupport.waitFor instead of asserting at once.
 */
package com.ralretor.cmrlparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.ralretor.cmrlparking.activity.PassDetailsActivity;
import com.ralretor.cmrlparking.activity.PassRegistrationActivity;
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity;
import com.ralretor.cmrlparking.database.DataBaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import wangpos.sdk4.libbasebinder.Printer;

@RunWith(RobolectricTestRunner.class)
public class PassTest {
    /**
     * Rebuilt for every test after login, so each test starts from the backend's seeded state; its
     * shadow records the screens the pass list starts.
     */
    private NavigationActivity navigation;

    @Before
    public void setUp() throws Exception {
        // Login runs first so the session and server preference it stores are in place when the
        // activity is created.
        TestSupport.loggedIn();
        navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
    }

    /** Runs the main looper, its clock moving so that layout and spinner selections happen too. */
    private static void settle(BooleanSupplier condition) throws InterruptedException {
        TestSupport.waitFor(() -> {
            // idleFor moves the looper's clock 20 ms per round, so delayed posts such as spinner
            // selection callbacks run too; plain idle() runs only tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The screen of a drawer item. */
    private View open(int itemId) {
        ((NavigationView) navigation.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        // Runs the fragment transaction the menu action posted, so the frame holds the new screen
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // requireView throws when the fragment has no view, so a screen that failed to build fails
        // the test here.
        return navigation.getSupportFragmentManager().findFragmentById(R.id.frame_container).requireView();
    }

    /** The pass list's row of that vehicle (vehicle, renew, print, edit, delete, view), or null. */
    private TableRow passRow(View list, String vehicleNo) {
        RecyclerView recycler = list.findViewById(R.id.recyclerViewCustomers);
        // Views are not laid out on their own here, so the list is measured and laid out at 1080
        // by 8000 pixels to bind its children; the tall height lets every pass fit at once.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 8000);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TableLayout table = recycler.getChildAt(i).findViewById(R.id.tablePassDetails);
            // Starts at 1, passing over each table's first child.
            for (int r = 1; r < table.getChildCount(); r++) {
                TableRow row = (TableRow) table.getChildAt(r);
                // Vehicle rows and detail rows alternate; the instanceof test passes over detail
                // rows, whose first child is a group rather than text.
                if (row.getChildAt(0) instanceof TextView && vehicleNo.equals(((TextView) row.getChildAt(0)).getText().toString())) {
                    return row;
                }
            }
        }
        // Callers use null both ways: waiting for a pass to appear and, after a delete, for it to
        // disappear.
        return null;
    }

    /** The pass list, loaded from the stand-in with that vehicle's pass in it. */
    private View passList(String vehicleNo) throws InterruptedException {
        View list = open(R.id.nav_pass_2);
        // Waiting for this vehicle's row, not just any row, ensures the load that includes it has
        // finished.
        settle(() -> passRow(list, vehicleNo) != null);
        return list;
    }

    /** The "Valid Till" line of the row's detail row. */
    private String validTill(TableRow row) {
        TableLayout table = (TableLayout) row.getParent();
        // The detail row sits right after the vehicle row in the same table; its first child is a
        // group whose third child holds the validity text.
        ViewGroup details = (ViewGroup) ((TableRow) table.getChildAt(table.indexOfChild(row) + 1)).getChildAt(0);
        return ((TextView) details.getChildAt(2)).getText().toString();
    }

    private <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started screen can be taken only
        // once; the assertion fails if a different screen was started.
        Intent intent = shadowOf(navigation).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the same intent, the screen gets whatever extras the list put on it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The issue screen, its plans and pass vehicle types loaded, filled in for a 4W pass. */
    private PassRegistrationActivity filledIssueScreen(String vehicleNo) throws InterruptedException {
        // The add icon is on the pass list, so the list is loaded with the seeded pass first,
        // whatever vehicle is then issued.
        passList("TN01AB1234").findViewById(R.id.icon_add_pass).performClick();
        PassRegistrationActivity issue = next(PassRegistrationActivity.class);
        Spinner vehicleType = issue.findViewById(R.id.SpinnerVehicleType);
        // Three entries means the pass vehicle types have loaded; selecting earlier would pick
        // from an incomplete list.
        settle(() -> vehicleType.getCount() == 3);
        ((EditText) issue.findViewById(R.id.EditCustomerName)).setText("Priya Raman");
        ((EditText) issue.findViewById(R.id.EditTextMobileNumber)).setText("9840000009");
        ((EditText) issue.findViewById(R.id.EditVehicleNumber)).setText(vehicleNo);
        // Index 2 is the four-wheeler type, which the report check later expects.
        vehicleType.setSelection(2);
        // The price appears once the selection has filled the form from its plan, so waiting on it
        // keeps the caller from clicking before the dependent fields are set.
        settle(() -> "1500".equals(((EditText) issue.findViewById(R.id.EditTextParkingPrice)).getText().toString()));
        return issue;
    }

    @Test
    public void issuedPassIsListedAndFoundInTheReport() throws Exception {
        // Entered in lower case but looked up later in upper case, so the issue is expected to
        // store the number upper-cased.
        PassRegistrationActivity issue = filledIssueScreen("tn09xy4321");
        assertEquals("30", ((TextView) issue.findViewById(R.id.EditTextDays)).getText().toString());
        issue.findViewById(R.id.BtnGeneratePass).performClick();
        // isFinishing turns true once the screen closes itself after a successful issue.
        settle(issue::isFinishing);

        assertTrue(validTill(passRow(passList("TN09XY4321"), "TN09XY4321")).startsWith("Valid Till:"));

        View report = open(R.id.nav_pass_3);
        ((Spinner) report.findViewById(R.id.SearchBy)).setSelection(2);
        // Index 2 is a search mode that shows the text field; waiting on its visibility lets the
        // selection callback run before text is typed.
        settle(() -> report.findViewById(R.id.layoutSearchText).getVisibility() == View.VISIBLE);
        ((EditText) report.findViewById(R.id.etSearchtext)).setText("XY43");
        RecyclerView rows = report.findViewById(R.id.recyclerViewReport);
        // A fragment of the number is expected to match exactly one pass, so the report matches
        // partial text.
        settle(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        assertEquals("Priya Raman - TN09XY4321", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("Four Wheeler", ((TextView) rows.getChildAt(0).findViewById(R.id.txtVehicleType)).getText().toString());

        View shift = open(R.id.nav_shift_report);
        // The shift report is expected to count the new pass's 1500 as pass cash.
        settle(() -> "1500".equals(((TextView) shift.findViewById(R.id.passCashTextView)).getText().toString()));
    }

    @Test
    public void theCardButtonWithNoCardOnTheReaderLeavesTheSerialBlank() throws Exception {
        PassRegistrationActivity issue = filledIssueScreen("TN09XY4321");
        // Starts the card screen for a result; TestSupport runs it with no card until it times
        // out.
        issue.findViewById(R.id.BtnFetchCardDetails).performClick();
        assertEquals("FAILED", TestSupport.cardScreenWithNoCard(issue));
        assertEquals("Error", shadowOf((AlertDialog) TestSupport.shownDialog()).getTitle());
        // After the failed read the serial field stays empty.
        assertEquals("", ((EditText) issue.findViewById(R.id.EdtCardSerialNumber)).getText().toString());
    }

    @Test
    public void renewMovesTheEndDateByThePlanDays() throws Exception {
        View list = passList("TN01AB1234");
        assertEquals("Valid Till: 31-12-2026 09:00", validTill(passRow(list, "TN01AB1234")));
        // Child 1 of the row is the renew action, following the order noted on passRow.
        passRow(list, "TN01AB1234").getChildAt(1).performClick();
        PassDetailsActivity renew = next(PassDetailsActivity.class);
        Spinner plan = renew.findViewById(R.id.SpinnerPlanType);
        // Two entries means the plans have loaded.
        settle(() -> plan.getCount() == 2);
        plan.setSelection(1);
        settle(() -> "1400".equals(((EditText) renew.findViewById(R.id.etCost)).getText().toString()));
        // The proposed end date is the stored end date moved by the chosen plan's days, shown with
        // slashes where the list uses dashes.
        assertEquals("31/03/2027 09:00", ((EditText) renew.findViewById(R.id.PassEndDate)).getText().toString());
        renew.findViewById(R.id.BtnEditPass).performClick();
        settle(renew::isFinishing);

        // The reloaded list shows the end date the renewal saved.
        assertEquals("Valid Till: 31-03-2027 09:00", validTill(passRow(passList("TN01AB1234"), "TN01AB1234")));
    }

    @Test
    public void editKeepsTheChangeAndDeleteRemovesThePass() throws Exception {
        // Child 3 is the edit action.
        passRow(passList("TN01AB1234"), "TN01AB1234").getChildAt(3).performClick();
        PassDetailsActivity edit = next(PassDetailsActivity.class);
        // Waits for the vehicle types so the screen has finished loading before the number is
        // changed.
        settle(() -> ((Spinner) edit.findViewById(R.id.SpinnerVehicleType)).getCount() == 3);
        ((EditText) edit.findViewById(R.id.etVehicleNo)).setText("TN01AB9999");
        edit.findViewById(R.id.BtnEditPass).performClick();
        settle(edit::isFinishing);

        View list = passList("TN01AB9999");
        // Child 4 is delete, which asks for confirmation before removing.
        passRow(list, "TN01AB9999").getChildAt(4).performClick();
        ((AlertDialog) TestSupport.shownDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The same list view is polled, since the delete is expected to refresh the screen in
        // place.
        settle(() -> passRow(list, "TN01AB9999") == null);
    }

    @Test
    public void passSlipReachesThePrinter() throws Exception {
        View list = passList("TN01AB1234");
        // The list screen reports the printer as ready with a toast; print is clicked only after
        // that.
        settle(() -> "Printer ready".equals(ShadowToast.getTextOfLatestToast()));
        passRow(list, "TN01AB1234").getChildAt(2).performClick();
        File output = new File(RuntimeEnvironment.getApplication().getFilesDir(), Printer.OUTPUT_FILE);
        // The slip is written asynchronously, so the test waits until the file exists and holds
        // the vehicle line.
        settle(() -> output.exists() && read(output).contains("Vehicle No  : TN01AB1234"));
        assertTrue(read(output).contains("Valid Till  : 31-12-2026 09:00"));
    }

    private static String read(File file) {
        try {
            // Any read failure gives an empty string, so a missing or half-written file makes the
            // wait condition false instead of throwing.
            return new String(Files.readAllBytes(file.toPath()));
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void refusedIssueShowsTheReasonAndUnsentIssueIsQueued() throws Exception {
        PassRegistrationActivity issue = filledIssueScreen("TN01AB1234");
        // Issuing for the seeded vehicle, which already holds a pass, is expected to be refused.
        issue.findViewById(R.id.BtnGeneratePass).performClick();
        AlertDialog refused = (AlertDialog) TestSupport.shownDialog();
        assertTrue(shadowOf(refused).getMessage().toString().contains("active pass already exists"));
        // A refused issue is not queued for later sending.
        assertTrue(new DataBaseHandler(issue).getFailedmPassRecords().isEmpty());
        // Dismissed so the next shownDialog waits for a new dialog instead of returning this one.
        refused.dismiss();

        ((EditText) issue.findViewById(R.id.EditVehicleNumber)).setText("TN05QQ1111");
        ConnectivityManager connectivity = (ConnectivityManager) issue.getSystemService(ConnectivityManager.class);
        // With no active network the next issue cannot be sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        issue.findViewById(R.id.BtnGeneratePass).performClick();
        TestSupport.shownDialog();
        // The offline issue keeps the screen open.
        assertFalse(issue.isFinishing());
        assertEquals(1, new DataBaseHandler(issue).getFailedmPassRecords().size());
        // The queued record is JSON carrying the vehicle number just entered.
        assertTrue(new DataBaseHandler(issue).getFailedmPassRecords().get(0).contains("\"VehicleNo\":\"TN05QQ1111\""));
    }
}
