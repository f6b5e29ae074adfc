/*
 * Drives the boom barrier screens end to end. Each test starts a GateController and reaches a
 * screen the way a user would: the drawer's device settings, then a button on the barrier menu. It
 * then fills the screen's EditTexts, presses Send and reads the answer the screen shows. The
 * helpers chain Robolectric activities by taking the intent each screen started. The assertions
 * check both the shown answer and the state the controller reports.
 */
package com.ralretor.cmrlparking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.android.material.navigation.NavigationView;
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.GateController;

/** The boom barrier screens against the controller stand-in, its address typed in as a user would. */
@RunWith(RobolectricTestRunner.class)
public class BoomBarrierTest {

    /** Starts the activity that the given one asked for. */
    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call moves one screen
        // further. When no screen was started, next is null and the following line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component name, so whichever screen was started is
        // built with that intent and set up through resume.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Opens the screen that the boom barrier menu's button starts; the drawer's device settings open the menu. */
    private static Activity openFromMenu(int button) throws Exception {
        // TestSupport.loggedIn runs before the navigation screen is built.
        TestSupport.loggedIn();
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        ((NavigationView) navigation.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_device_settings, 0);
        Activity menu = next(navigation);
        menu.findViewById(button).performClick();
        return next(menu);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Presses Send and waits for the controller's answer on the screen. */
    private static String send(Activity screen, int answerId) throws InterruptedException {
        TextView answer = screen.findViewById(answerId);
        // The answer is cleared first, so the wait ends on the new answer and not on one left from
        // an earlier send on the same screen.
        answer.setText("");
        screen.findViewById(R.id.buttonSend).performClick();
        TestSupport.waitFor(() -> answer.getText().length() > 0);
        return answer.getText().toString();
    }

    @Test
    public void gateCommandReachesTheControllerAndItsAnswerShows() throws Exception {
        // Each test starts its own controller, and its address goes into the URL field.
        GateController gate = GateController.start();
        Activity control = openFromMenu(R.id.bbgControlButton);
        type(control, R.id.editTexturl, gate.address());
        type(control, R.id.editTextcmd, "Open");
        // The delay is typed as text. The assertions check the answer and the gate state, not the
        // delay.
        type(control, R.id.editTextdelay, "60000");
        assertEquals("OK", send(control, R.id.tvResponseMsg));
        assertEquals("OPEN", gate.gate());

        // A command the controller does not know is refused and changes nothing.
        type(control, R.id.editTextcmd, "Lift");
        assertEquals("Bad Request", send(control, R.id.tvResponseMsg));
        // lastCommand is still Open, so the refused command was not recorded.
        assertEquals("Open", gate.lastCommand());

        type(control, R.id.editTextcmd, "Close");
        assertEquals("OK", send(control, R.id.tvResponseMsg));
        // Close after Open moves the gate to CLOSED.
        assertEquals("CLOSED", gate.gate());
    }

    @Test
    public void wifiConfigurationIsStoredByTheController() throws Exception {
        GateController gate = GateController.start();
        Activity setConfig = openFromMenu(R.id.bbgSetConfigButton);
        type(setConfig, R.id.editTextHostid, gate.address());
        type(setConfig, R.id.editTextSSID, "ParkingLAN");
        type(setConfig, R.id.editTextSSIDPass, "gate-pass-1");
        type(setConfig, R.id.editTextHostname, "gate-1");
        // The config screen shows its answer in tvAlert, not in tvResponseMsg.
        assertEquals("OK", send(setConfig, R.id.tvAlert));
        JsonObject stored = gate.wifiConfig();
        assertEquals("ParkingLAN", stored.get("ssid").getAsString());
        assertEquals("gate-pass-1", stored.get("pass").getAsString());
        assertEquals("gate-1", stored.get("hostname").getAsString());

        // Without an SSID the configuration is refused and the stored one stays.
        type(setConfig, R.id.editTextSSID, "");
        assertEquals("Bad Request", send(setConfig, R.id.tvAlert));
        // The SSID read back after the refusal is the one from the first send.
        assertEquals("ParkingLAN", gate.wifiConfig().get("ssid").getAsString());
    }
}
