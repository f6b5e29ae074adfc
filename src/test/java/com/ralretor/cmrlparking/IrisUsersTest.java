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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.fragments.IRISRegistration;
import com.ralretor.cmrlparking.fragments.Iris_users_fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Enrolling an iris user (the iris service reached by intent) and deleting it from the users list. */
@RunWith(RobolectricTestRunner.class)
public class IrisUsersTest {
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private <T extends Fragment> T show(T fragment) {
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private void submit(IRISRegistration registration, String userName, String adminPin) {
        View form = registration.getView();
        ((EditText) form.findViewById(R.id.username_editext)).setText(userName);
        ((EditText) form.findViewById(R.id.admin_pin_editext)).setText(adminPin);
        form.findViewById(R.id.submit_btn).performClick();
    }

    @Test
    public void enrolledIrisUserShowsInTheUsersListAndIsDeletedFromIt() {
        IRISRegistration registration = show(new IRISRegistration());
        // The admin PIN must match the one the session selected (none here).
        submit(registration, "Ravi Kumar", "9999");
        assertEquals(host.getString(R.string.invalid_iris_password_str), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        submit(registration, "Ravi Kumar", "");
        Intent toIrisService = shadowOf(host).getNextStartedActivity();
        assertEquals("com.pos.sdk.PrintActivity", toIrisService.getComponent().getClassName());
        assertEquals("i_register", toIrisService.getStringExtra("utility_name"));
        // The iris service comes back with the template it captured.
        registration.irisResult(new Intent().putExtra("template", new byte[]{1, 2, 3}));
        assertEquals(host.getString(R.string.iris_reg_suc_msg), ShadowToast.getTextOfLatestToast());

        Iris_users_fragment users = show(new Iris_users_fragment());
        ListView list = users.getView().findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Ravi Kumar", ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText().toString());

        users.getView().findViewById(R.id.dltIrisUsers).performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, DatabaseUtils.queryNumEntries(new DataBaseHandler(host).getReadableDatabase(), "IRISDetails"));
    }
}
