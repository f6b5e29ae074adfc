/*
 * Stores and reads one pass issue id string in a private preferences file. The static accessors
 * use the static fields that the constructor assigns, so an instance must be built before either
 * of them is called.
 */
package com.ralretor.cmrlparking;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesManager {
    private static final String PREF_NAME = "MyPrefs";
    private static final String PASS_ISSUE_ID_KEY = "PassIssueId";
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    private Context context;
    public SharedPreferencesManager(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * apply writes the value asynchronously; a later getPassIssueId still sees it at once through
     * the in-memory preferences.
     */
    public static void setPassIssueId(String passIssueId) {
        editor.putString(PASS_ISSUE_ID_KEY, passIssueId);
        editor.apply();
    }

    public static String getPassIssueId() {
        return sharedPreferences.getString(PASS_ISSUE_ID_KEY, "");
    }
}
