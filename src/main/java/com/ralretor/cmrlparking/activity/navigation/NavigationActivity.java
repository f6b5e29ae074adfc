/*
 * Hosts the signed-in screens. onCreate wires the toolbar, drawer and header, and every drawer
 * selection goes through displayView, which either swaps a fragment into frame_container and sets
 * the toolbar text, or starts another activity and leaves both unchanged. Two toolbar icons reach
 * outside the fragments: the card icon starts CardTransactionActivity, whose answer returns
 * through onActivityResult, and the scan icon feeds a scanned ticket to the dashboard. Results
 * from the iris service arrive through onNewIntent and go to the registration fragment if it is
 * shown. Logout, from the header or the drawer, clears the session and restarts at LoginActivity.
 */
package com.ralretor.cmrlparking.activity.navigation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.zxing.Result;
import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.activity.AboutUsActivity;
import com.ralretor.cmrlparking.activity.LoginActivity;
import com.ralretor.cmrlparking.activity.PrinterSettingsActivity;
import com.ralretor.cmrlparking.activity.barcode.sof.ScanDecodeMode;
import com.ralretor.cmrlparking.activity.barcode.sof.ScanEventListener;
import com.ralretor.cmrlparking.activity.barcode.sof.Scanner;
import com.ralretor.cmrlparking.activity.barcode.sof.SoftwareScanner;
import com.ralretor.cmrlparking.database.DataBaseHandler;
import com.ralretor.cmrlparking.databinding.ActivityNavigationBinding;
import com.ralretor.cmrlparking.databinding.LogouDialogueBinding;
import com.ralretor.cmrlparking.databinding.NavHeaderNavigationBinding;
import com.ralretor.cmrlparking.databinding.ToolbarBinding;
import com.ralretor.cmrlparking.fragments.CurrentPlanFragment;
import com.ralretor.cmrlparking.fragments.HomeFragment;
import com.ralretor.cmrlparking.fragments.MonthlyPassReportsFragment;
import com.ralretor.cmrlparking.fragments.PassRegistrationConfigFragment;
import com.ralretor.cmrlparking.fragments.ProfileFragment;
import com.ralretor.cmrlparking.fragments.UserCustomSettings;
import com.ralretor.cmrlparking.util.GlobalConstant;
import com.ralretor.cmrlparking.util.PrefsManager;

/**
 * The screen after login: the drawer, the toolbar and the frame the app's screens are shown in.
 * Each drawer item is one case in displayView; the toolbar title names the screen shown.
 */
public class NavigationActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * These static fields are set in onCreate, so they are null until this activity is first
     * created and then point at the most recently created instance.
     */
    public static Context navContext;
    public static String PACKAGE_NAME;
    public static boolean callFromShiftRadioButtons;
    public static TextView mToolbarTextView;
    private ActivityNavigationBinding binding;
    private ToolbarBinding toolbarBinding;

    public NavigationActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navContext = this;
        PACKAGE_NAME = getPackageName();
        binding = ActivityNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbarBinding = ToolbarBinding.bind(findViewById(R.id.toolbar));
        setSupportActionBar(toolbarBinding.getRoot());
        // The action bar's own title is hidden because the toolbar's tvWelcome TextView shows the
        // screen title instead, and displayView sets that text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbarTextView = toolbarBinding.tvWelcome;
        toolbarBinding.imgSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeFragment.showUploadOfflineDialog(NavigationActivity.this);
            }
        });
        // The toggle ties the toolbar's navigation button to the drawer; syncState makes its icon
        // match whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, toolbarBinding.getRoot(),
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // The header is the navigation view's first header view; it shows the name stored under
        // GlobalConstant.NAME and holds the logout icon.
        NavHeaderNavigationBinding headerBinding = NavHeaderNavigationBinding.bind(binding.navView.getHeaderView(0));
        headerBinding.tvUsername.setText(PrefsManager.getStringPref(GlobalConstant.NAME));
        headerBinding.imgNavLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is closed before the dialog opens so the dialog is not shown over the
                // open drawer.
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                showLogoutDialog();
            }
        });
        binding.navView.setNavigationItemSelectedListener(this);
        toolbarBinding.imgScanCmrlAcrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 111 is the request code that onActivityResult matches to show the card's
                // details.
                startActivityForResult(new Intent(NavigationActivity.this, com.ralretor.cmrlparking.cards.CardTransactionActivity.class)
                        .putExtra("operation", "READ_ALL").putExtra("inOrOut", ""), 111);
            }
        });

        toolbarBinding.imvScanProductIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanTicketForExit();
            }
        });

        // On recreation the fragment manager restores the fragment in frame_container, so the
        // dashboard is added only on a first start; otherwise it would replace the restored
        // screen.
        if (savedInstanceState == null) {
            displayView(R.id.nav_dashboard);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes first for every item, including items that start another activity.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        displayView(item.getItemId());
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer instead of leaving the activity.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /** Opens the screen of a drawer item: a fragment in frame_container under its title, or an activity. */
    public void displayView(int itemId) {
        // fragment and title stay null and 0 only on the paths that return before the replace
        // below.
        Fragment fragment = null;
        int title = 0;
        switch (itemId) {
            case R.id.nav_dashboard:
                fragment = new HomeFragment();
                title = R.string.nav_dashboard;
                break;
            case R.id.nav_update_tariff:
                fragment = new CurrentPlanFragment();
                title = R.string.nav_update_tariff;
                break;
            case R.id.nav_profile:
                fragment = new ProfileFragment();
                title = R.string.nav_profile;
                break;
            case R.id.nav_custom_settings:
                fragment = new UserCustomSettings();
                title = R.string.nav_custom_settings;
                break;
            case R.id.nav_pass_2:
                fragment = new PassRegistrationConfigFragment();
                title = R.string.nav_pass_2;
                break;
            case R.id.nav_pass_3:
                fragment = new MonthlyPassReportsFragment();
                title = R.string.nav_pass_3;
                break;
            case R.id.nav_in_out:
                fragment = new com.ralretor.cmrlparking.fragments.InOutFragment();
                title = R.string.nav_in_out;
                break;
            // Both report items show the same fragment and differ only in the toolbar title.
            case R.id.nav_reports:
            case R.id.nav_shift_report:
                fragment = new com.ralretor.cmrlparking.fragments.ShiftReportFragment();
                title = itemId == R.id.nav_reports ? R.string.nav_reports : R.string.nav_shift_report;
                break;
            case R.id.nav_current_in:
                fragment = new com.ralretor.cmrlparking.fragments.CurrentInReportFragment();
                title = R.string.nav_current_in;
                break;
            case R.id.nav_summary:
                fragment = new com.ralretor.cmrlparking.fragments.SummaryFragment();
                title = R.string.nav_summary;
                break;
            case R.id.nav_day_wise_summary:
                fragment = new com.ralretor.cmrlparking.fragments.DayWiseSummaryFragment();
                title = R.string.nav_day_wise_summary;
                break;
            case R.id.nav_day_wise_transaction:
                fragment = new com.ralretor.cmrlparking.fragments.DayWiseTransactionFragment();
                title = R.string.nav_day_wise_transaction;
                break;
            // Items that open an activity or the logout dialog return here, so the toolbar title
            // and the shown fragment stay as they were.
            case R.id.nav_print_settings:
                startActivity(new Intent(this, PrinterSettingsActivity.class));
                return;
            case R.id.nav_device_settings:
                startActivity(new Intent(this, com.ralretor.cmrlparking.activity.BoomBarierActivity.class));
                return;
            case R.id.nav_iris_registration:
                fragment = new com.ralretor.cmrlparking.fragments.IRISRegistration();
                title = R.string.register_iris;
                break;
            case R.id.nav_iris_users:
                fragment = new com.ralretor.cmrlparking.fragments.Iris_users_fragment();
                title = R.string.iris_users;
                break;
            case R.id.nav_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                return;
            case R.id.nav_logout:
                showLogoutDialog();
                return;
            // Unknown ids do nothing.
            default:
                return;
        }
        mToolbarTextView.setText(title);
        // replace removes whatever fragment frame_container held; commit only schedules the
        // change, so the new fragment appears after this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    /** The card read from the toolbar's card icon: its balance, monthly pass and vehicle record. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers to request 111 that carry an intent are shown; the outcome comes from the
        // TXN_STATUS extra, not from resultCode.
        if (requestCode == 111 && data != null) {
            // Appending $$$$ before splitting on $$ with limit -1 guarantees at least three
            // fields. For example, A$$B$$C becomes A$$B$$C$$$$ and splits into A, B, C and two
            // empty strings, while a bare X splits into X, an empty string and an empty string, so
            // card[2] always exists.
            String[] card = (data.getStringExtra("TXN_DESC") + "$$$$").split("\\$\\$", -1);
            // On SUCCESS the message is the card_details string filled with the third, first and
            // second fields in that order; any other status shows the first field, which is the
            // text before the first $$.
            com.ralretor.cmrlparking.util.Util.showError(this, data.getStringExtra("TXN_STATUS"), "SUCCESS".equals(data.getStringExtra("TXN_STATUS"))
                    ? getString(R.string.card_details, card[2], card[0], card[1]) : card[0]);
        }
    }

    /** The iris service comes back here (the activity_path it was given) with the template it captured. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is acted on only when the registration fragment is the one shown and a
        // template came back; otherwise it is dropped.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (shown instanceof com.ralretor.cmrlparking.fragments.IRISRegistration && intent.hasExtra("template")) {
            ((com.ralretor.cmrlparking.fragments.IRISRegistration) shown).irisResult(intent);
        }
    }

    /**
     * The toolbar's scan icon: the camera reads a token ticket's QR code (token;vehicle no;...) and
     * the dashboard finds that vehicle for exit, as when its number is typed.
     */
    private void scanTicketForExit() {
        // The scanner is initialised on the main thread; doScan is then called from a new thread,
        // and release is called once on each of its three outcomes.
        final Scanner scanner = SoftwareScanner.getInstance(getApplicationContext());
        scanner.init();
        new Thread(new Runnable() {
            @Override
            public void run() {
                scanner.doScan(30, false, new ScanEventListener() {
                    @Override
                    public void onSuccess(Result result) {
                        scanner.release();
                        // A ticket reads token;vehicle no;... so for 12;AB1234;X the vehicle
                        // number is AB1234, and text without a semicolon is used whole.
                        String[] ticket = result.getText().split(";");
                        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                        // Only the dashboard can take the number; if any other screen is shown,
                        // the scanned ticket is dropped.
                        if (shown instanceof com.ralretor.cmrlparking.fragments.HomeFragment) {
                            ((TextView) shown.getView().findViewById(R.id.EditVehicleNumber)).setText(ticket.length > 1 ? ticket[1] : ticket[0]);
                            // Clicking buttonOut runs the same exit lookup as a number typed by
                            // hand.
                            shown.getView().findViewById(R.id.buttonOut).performClick();
                        }
                    }

                    @Override
                    public void onTimeOut() {
                        scanner.release();
                    }

                    @Override
                    public void onError() {
                        scanner.release();
                    }

                    // There is nothing to do when the scanner asks to switch mode.
                    @Override
                    public void onSwitchScanner(ScanDecodeMode scanDecodeMode) {
                    }
                });
            }
        }).start();
    }

    private void showLogoutDialog() {
        LogouDialogueBinding dialogBinding = LogouDialogueBinding.inflate(getLayoutInflater());
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.getRoot());
        // No and Cancel only close the dialog and change nothing.
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        dialogBinding.btnNo.setOnClickListener(dismiss);
        dialogBinding.btnCancel.setOnClickListener(dismiss);
        dialogBinding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before this activity finishes so its window does not
                // outlive the activity.
                dialog.dismiss();
                // Every stored login is marked inactive and both tokens are removed before
                // LoginActivity starts.
                new DataBaseHandler(NavigationActivity.this).updateALLLoginInActive();
                PrefsManager.remove(GlobalConstant.ACCESSTOKEN);
                PrefsManager.remove(GlobalConstant.REFRESH_TOKEN);
                Intent intent = new Intent(NavigationActivity.this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK empties the task, so Back from the login screen cannot
                // return to this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
        dialog.show();
    }
}
