/*
 * Sets up state shared by the tests: it starts the backend, resets it to its seed and points the
 * app's IP preference at it. It also logs an operator in through the real login screen. waitFor
 * runs the main looper until a condition holds, since network answers are posted from other
 * threads. shownDialog and cardScreenWithNoCard build on waitFor to reach dialogs and the card
 * screen's result.
 */
package com.ralretor.cmrlparking;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import android.widget.EditText;
import android.widget.TextView;

import com.ralretor.cmrlparking.activity.LoginActivity;
import com.ralretor.cmrlparking.activity.app.CMRLApplication;
import com.ralretor.cmrlparking.cards.CardTransactionActivity;
import com.ralretor.cmrlparking.util.PrefsManager;

import org.robolectric.Robolectric;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Shared by the tests: the backend stand-in with fresh state, and waiting on the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    /** The backend stand-in, its state reset to the seed, and the app's server setting on it. */
    public static BackendServer backend() throws Exception {
        BackendServer backend = BackendServer.start();
        // Resetting after start gives every test the same seeded state, whatever earlier tests
        // changed.
        backend.reset();
        // The app reads its server address from the IP preference.
        PrefsManager.setPref("IP", BackendServer.address());
        return backend;
    }

    /** Runs the main looper until the condition holds (Volley answers on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 15 seconds with an AssertionError.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs callbacks other threads have posted to the main looper, then sleeps so those
            // threads can make progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits for a dialog other than the progress dialog to show, and returns it. */
    public static Dialog shownDialog() throws InterruptedException {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Progress dialogs are skipped because screens show one while waiting; isShowing skips
            // dialogs already dismissed.
            return dialog != null && !(dialog instanceof ProgressDialog) && dialog.isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Logs operator OP1001 in through the login screen, after the test's own call gave it an
     * active subscription; returns when the session is stored and NavigationActivity is started.
     */
    public static BackendServer loggedIn() throws Exception {
        BackendServer backend = backend();
        // The subscription is activated before login so the login is accepted.
        backend.activateSubscription("OP1001", 30);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_userId)).setText("OP1001");
        ((EditText) login.findViewById(R.id.edt_password)).setText("1234");
        login.findViewById(R.id.btn_login).performClick();
        // peek waits without consuming the started intent.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Consumes the NavigationActivity intent so a test's later getNextStartedActivity returns
        // its own screen, not this one.
        shadowOf(login).getNextStartedActivity();
        return backend;
    }

    /**
     * Runs the card screen the caller started, with no card on the reader, to its time-out; the
     * attendant's Exit hands its result (TXN_STATUS) back to the caller.
     */
    public static String cardScreenWithNoCard(Activity caller) throws InterruptedException {
        // Consumes the for-result intent the caller just started; the assertion checks it is the
        // card screen.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(CardTransactionActivity.class.getName(), started.intent.getComponent().getClassName());
        ((CMRLApplication) caller.getApplication()).getContactlessCardReader().card = null;
        CardTransactionActivity card = Robolectric.buildActivity(CardTransactionActivity.class, started.intent).setup().get();
        TextView log = card.findViewById(R.id.mag_text);
        waitFor(() -> log.getText().toString().contains(card.getString(R.string.msg_card_time_out)));
        card.findViewById(R.id.btn_exit).performClick();
        // Delivers the card screen's result code and intent to the caller as its activity result.
        shadowOf(caller).receiveResult(started.intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        return shadowOf(card).getResultIntent().getStringExtra("TXN_STATUS");
    }
}
