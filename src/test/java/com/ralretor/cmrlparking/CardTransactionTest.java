package com.ralretor.cmrlparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ralretor.cmrlparking.activity.app.CMRLApplication;
import com.ralretor.cmrlparking.cards.CardTransactionActivity;
import com.ralretor.cmrlparking.util.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The metro card through CardTransactionActivity, on the reader and SAM stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CardTransactionTest {
    private static final String EXIT = "G00000;TN09AB1234;4;14/12/2026;09:05;14/12/2026;11:05;1;0040";
    private static final String PASS = "P1;TN09AB1234;4;TN10CD5678;2;01/12/2026;31/12/2026;1;1;1;1234";

    @Before
    public void setUp() throws Exception {
        TestSupport.loggedIn();
    }

    /** Starts the activity as the app does for request 111; the started one, still running. */
    private CardTransactionActivity start(String operation, String inOrOut, long amount, String data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardTransactionActivity.class)
                .putExtra("operation", operation).putExtra("inOrOut", inOrOut)
                .putExtra("txnAmount", amount).putExtra("receivedData", data);
        return Robolectric.buildActivity(CardTransactionActivity.class, intent).setup().get();
    }

    /** Runs one operation to its result: TXN_STATUS and TXN_DESC. */
    private String[] run(String operation, String inOrOut, long amount, String data) throws Exception {
        CardTransactionActivity activity = start(operation, inOrOut, amount, data);
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(111, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        return new String[]{result.getStringExtra("TXN_STATUS"), result.getStringExtra("TXN_DESC")};
    }

    @Test
    public void readsTheCard() throws Exception {
        String[] result = run("READ_ALL", "", 0, "");
        assertEquals("SUCCESS", result[0]);
        assertEquals("null$$$$500", result[1]);
    }

    @Test
    public void debitsTheExitFeeAndReadsTheLowerBalance() throws Exception {
        run("READ_ALL", "", 0, "");
        String[] result = run("DEBIT_BALANCE", "Out", 40, EXIT);
        assertEquals("SUCCESS", result[0]);
        assertEquals("null$$" + EXIT + ";", result[1]);
        assertNotNull(PrefsManager.getStringPref("binary_data"));
        assertEquals("null$$G00000;TN09AB1234;4;14/12/2026;09:05:00;14/12/2026;11:05:00;1;;0$$460",
                run("READ_ALL", "", 0, "")[1]);
    }

    @Test
    public void refusesADebitAboveTheBalance() throws Exception {
        run("READ_ALL", "", 0, "");
        String[] result = run("DEBIT_BALANCE", "Out", 900, EXIT);
        assertEquals("FAILED", result[0]);
        assertEquals("INSUFFICIENT_BALANCE", result[1]);
        assertEquals("null$$$$500", run("READ_ALL", "", 0, "")[1]);
    }

    @Test
    public void writesThenReadsAPass() throws Exception {
        String[] written = run("WRITE_MPASS", "", 100, PASS);
        assertEquals("SUCCESS", written[0]);
        assertEquals("WRITE_MPASS_SUCCESS$$00045A3C128B6F80", written[1]);
        String[] read = run("READ_MPASS", "", 0, "");
        assertEquals("TN09AB1234;4;TN10CD5678;2;01/12/2026;31/12/2026;1;1;1;1234", read[1]);
    }

    @Test
    public void reportsNoCardOnTheReader() throws Exception {
        ((CMRLApplication) RuntimeEnvironment.getApplication()).getContactlessCardReader().card = null;
        CardTransactionActivity activity = start("READ_ALL", "", 0, "");
        TextView log = activity.findViewById(R.id.mag_text);
        String timeOut = activity.getString(R.string.msg_card_time_out);
        TestSupport.waitFor(() -> log.getText().toString().contains(timeOut));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_exit).performClick();
        assertEquals("FAILED", shadowOf(activity).getResultIntent().getStringExtra("TXN_STATUS"));
        assertEquals("CARD_NOT_FOUND", shadowOf(activity).getResultIntent().getStringExtra("TXN_DESC"));
    }
}
