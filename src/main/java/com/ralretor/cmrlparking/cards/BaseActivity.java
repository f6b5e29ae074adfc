/*
 * Subclasses read mainApplication, which is set in onCreate after super.onCreate, so it is still
 * null in any code that runs before that point.
 */
package com.ralretor.cmrlparking.cards;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralretor.cmrlparking.activity.app.CMRLApplication;

/**
 * Base of the card screens: holds the application, which owns the device manager, the card
 * readers and the SAM session.
 */
public class BaseActivity extends AppCompatActivity {

    protected CMRLApplication mainApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainApplication = (CMRLApplication) getApplication();
    }
}
