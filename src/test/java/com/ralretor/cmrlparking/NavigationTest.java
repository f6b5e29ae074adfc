package com.ralretor.cmrlparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.ralretor.cmrlparking.activity.LoginActivity;
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity;
import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.fragments.ProfileFragment;
import com.ralretor.cmrlparking.util.GlobalConstant;
import com.ralretor.cmrlparking.util.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private NavigationActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.loggedIn();
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
    }

    /** Picks a drawer item as a tap on it does, and lets the fragment transaction run. */
    private void select(int itemId) {
        NavigationView navView = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(navView.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void drawerShowsTheOperatorAndOpensProfileUnderItsTitle() {
        NavigationView navView = activity.findViewById(R.id.nav_view);
        assertEquals("Ravi Kumar", ((TextView) navView.getHeaderView(0).findViewById(R.id.tv_username)).getText().toString());
        select(R.id.nav_profile);
        assertTrue(shown() instanceof ProfileFragment);
        assertEquals("Profile", NavigationActivity.mToolbarTextView.getText().toString());
        assertEquals("G1", ((TextView) activity.findViewById(R.id.txtGateNum)).getText().toString());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        select(R.id.nav_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertNull(PrefsManager.getStringPref(GlobalConstant.ACCESSTOKEN));
        assertTrue(new DataBaseHandler(activity).getLoginResponse("OP1001").isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutFromTheHeaderCanBeDeclined() {
        NavigationView navView = activity.findViewById(R.id.nav_view);
        navView.getHeaderView(0).findViewById(R.id.img_nav_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(PrefsManager.getStringPref(GlobalConstant.ACCESSTOKEN));
    }
}
