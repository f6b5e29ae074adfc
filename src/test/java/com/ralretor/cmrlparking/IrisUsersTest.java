/*
 * Runs iris enrolment and removal through NavigationActivity's drawer. The registration form
 * checks the admin PIN and then hands off to an external component by intent. The captured
 * template comes back through a new intent to the same running activity, which enrols the user.
 * The users screen then lists that user, and its delete control hides the list and empties the
 * IRISDetails table.
 */
package com.ralretor.cmrlparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity;
import com.ralretor.cmrlparking.database.DataBaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Enrolling an iris user (the iris service reached by intent) and deleting it from the users list. */
@RunWith(RobolectricTestRunner.class)
public class IrisUsersTest {

    /** The screen of a drawer item. */
    private static View open(NavigationActivity navigation, int itemId) {
        ((NavigationView) navigation.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        // Idling the main looper lets the commit started by the menu action finish, so the frame
        // holds the new fragment before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return navigation.getSupportFragmentManager().findFragmentById(R.id.frame_container).requireView();
    }

    private static void submit(View form, String userName, String adminPin) {
        ((EditText) form.findViewById(R.id.username_editext)).setText(userName);
        ((EditText) form.findViewById(R.id.admin_pin_editext)).setText(adminPin);
        form.findViewById(R.id.submit_btn).performClick();
    }

    @Test
    public void enrolledIrisUserShowsInTheUsersListAndIsDeletedFromIt() throws Exception {
        TestSupport.loggedIn();
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class).setup();
        NavigationActivity navigation = controller.get();
        View form = open(navigation, R.id.nav_iris_registration);
        // The admin PIN must match the one the session selected (none here).
        submit(form, "Ravi Kumar", "9999");
        // A wrong PIN gives a toast and starts nothing.
        assertEquals(navigation.getString(R.string.invalid_iris_password_str), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(navigation).getNextStartedActivity());

        submit(form, "Ravi Kumar", "");
        // An empty PIN matches the session's, so this time the form starts the iris component with
        // the register utility named.
        Intent toIrisService = shadowOf(navigation).getNextStartedActivity();
        assertEquals("com.pos.sdk.PrintActivity", toIrisService.getComponent().getClassName());
        assertEquals("i_register", toIrisService.getStringExtra("utility_name"));
        // The iris service comes back to the activity_path it was given, with the template it captured.
        assertEquals(NavigationActivity.class.getName(), toIrisService.getStringExtra("activity_path"));
        // newIntent delivers the return to the same running activity with a template extra, and
        // that delivery enrols the user and raises the success toast.
        controller.newIntent(new Intent().putExtra("template", new byte[]{1, 2, 3}));
        assertEquals(navigation.getString(R.string.iris_reg_suc_msg), ShadowToast.getTextOfLatestToast());

        View users = open(navigation, R.id.nav_iris_users);
        ListView list = users.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Ravi Kumar", ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText().toString());

        users.findViewById(R.id.dltIrisUsers).performClick();
        // Both the hidden list and the empty table are checked, the table straight in the
        // database.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, DatabaseUtils.queryNumEntries(new DataBaseHandler(navigation).getReadableDatabase(), "IRISDetails"));
    }
}
