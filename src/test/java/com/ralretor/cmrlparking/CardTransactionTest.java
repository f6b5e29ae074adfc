/*
 * Checks that tapping the navigation screen's card icon with a logged-in session, when no card is
 * presented, ends on a card screen reporting FAILED and then an alert titled FAILED.
 */
package com.ralretor.cmrlparking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.ralretor.cmrlparking.activity.navigation.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The metro card through the toolbar's card icon, on the reader stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CardTransactionTest {

    @Test
    public void theToolbarsCardIconWithNoCardOnTheReaderShowsTheFailure() throws Exception {
        // The session is set up before the activity is built, so the activity starts already
        // logged in.
        TestSupport.loggedIn();
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        activity.findViewById(R.id.img_scan_cmrl_acrd).performClick();
        assertEquals("FAILED", TestSupport.cardScreenWithNoCard(activity));
        // The alert is read only after the card screen has finished, so the latest dialog is the
        // failure raised by the card path.
        assertEquals("FAILED", shadowOf((AlertDialog) TestSupport.shownDialog()).getTitle());
    }
}
