package com.ralretor.cmrlparking.activity.navigation;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralretor.cmrlparking.databinding.ActivityNavigationBinding;

/**
 * The screen after login: the drawer, the toolbar and the frame the app's screens are shown in.
 */
public class NavigationActivity extends AppCompatActivity {
    public static Context navContext;
    public static String PACKAGE_NAME;
    public static boolean callFromShiftRadioButtons;
    public static TextView mToolbarTextView;
    private ActivityNavigationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navContext = this;
        PACKAGE_NAME = getPackageName();
        binding = ActivityNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
