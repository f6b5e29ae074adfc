package com.ralretor.cmrlparking;

import static com.ralretor.cmrlparking.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretor.cmrlparking.activity.navigation.NavigationActivity;
import com.ralretor.cmrlparking.fragments.DayWiseSummaryFragment;
import com.ralretor.cmrlparking.fragments.DayWiseTransactionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The reports, each summed by the backend stand-in from its transactions (seeded: 09-06-2025 and 10-06-2025). */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private NavigationActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.loggedIn();
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
    }

    private View show(Fragment fragment) throws Exception {
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /** Picks the day in the date picker the view opens. */
    private void pickDate(View view, int year, int month, int day) {
        view.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void dayWiseSummaryAddsUpTheDaysVehicles() throws Exception {
        View root = show(new DayWiseSummaryFragment());
        pickDate(root.findViewById(R.id.etSelectedDate), 2025, 6, 10);
        waitFor(() -> text(root, R.id.tvTotalVehicles).equals("3"));
        assertEquals("2", text(root, R.id.tvTotalOut));
        assertEquals("1", text(root, R.id.tvTotalRemain));
        assertEquals("80.00", text(root, R.id.tvTotalAmount));
        assertEquals(2, rows(root, R.id.rvSummary));
    }

    @Test
    public void dayWiseTransactionsListTheDaysVehiclesOfTheStatus() throws Exception {
        View root = show(new DayWiseTransactionFragment());
        pickDate(root.findViewById(R.id.etSelectedDate), 2025, 6, 10);
        waitFor(() -> rows(root, R.id.rvDayWiseTransactions) == 3);
        ((android.widget.Spinner) root.findViewById(R.id.spinnerStatus)).setSelection(2);
        waitFor(() -> rows(root, R.id.rvDayWiseTransactions) == 2);
    }
}
