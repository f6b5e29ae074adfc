/*
 * Static helpers that read and write typed values in the default SharedPreferences, fetched on
 * every call using CMRLApplication.getInstance() as the Context. Each write opens an editor, puts
 * one value and calls apply(), so memory updates at once and the disk write happens in the
 * background. The string and int getters fall back across stored types, and each getter has its
 * own default for a missing key.
 */
package com.ralretor.cmrlparking.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralretor.cmrlparking.activity.app.CMRLApplication;

import java.util.Set;

public class PrefsManager {

    private static SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(CMRLApplication.getInstance());
    }

    public static void setPref(final String key, final String value) {
        SharedPreferences.Editor prefsEditor = getSharedPreferences().edit();
        prefsEditor.putString(key, value);
        prefsEditor.apply();
    }

    public static String getStringPref(final String key) {
        try {
            // Returns null for a missing key; getString throws ClassCastException when the key
            // holds another type, which starts the fallbacks below.
            return getSharedPreferences().getString(key, null);
        } catch (ClassCastException e) {
            try {
                // A stored int 7 comes back as "7"; if the key holds a long, getInt throws and the
                // long read is tried next.
                return String.valueOf(getSharedPreferences().getInt(key, -1));
            } catch (Exception te) {
                try {
                    return String.valueOf(getSharedPreferences().getLong(key, 0));
                } catch (Exception ce) {

                }
            }
            // Reached when the stored value is neither an int nor a long, for example a boolean.
            return null;
        }
    }

    public static void setPref(final String key, final boolean value) {
        SharedPreferences.Editor prefsEditor = getSharedPreferences().edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.apply();
    }

    public static void setPrefArrayList(final String key, final Set<String> value) {
        SharedPreferences.Editor prefsEditor = getSharedPreferences().edit();
        prefsEditor.putStringSet(key, value);
        prefsEditor.apply();
    }

    public static boolean getBooleanPref(final String key) {
        return (getSharedPreferences().getBoolean(key, false));
    }

    public static void setPref(final String key, final int value) {
        SharedPreferences.Editor prefsEditor = getSharedPreferences().edit();
        prefsEditor.putInt(key, value);
        prefsEditor.apply();
    }

    public static int getIntPref(final String key) {
        try {
            // A missing key gives -1, so a stored -1 cannot be told apart from absence.
            return (getSharedPreferences().getInt(key, -1));
        } catch (ClassCastException ce) {
            try {
                // Handles ints saved as text: "42" gives 42, while non-numeric text throws
                // NumberFormatException, which is caught and leads to -1.
                String val = getSharedPreferences().getString(key, null);
                if (val != null) {
                    return Integer.parseInt(val);
                }
            } catch (Exception te) {
            }
            return -1;
        }
    }

    public static void remove(final String key) {
        SharedPreferences.Editor prefsEditor = getSharedPreferences().edit();
        prefsEditor.remove(key);
        prefsEditor.apply();
    }

    public static void invalidatePrefs() {
        SharedPreferences.Editor prefsEditor = getSharedPreferences().edit();
        // Clears every key in the default preferences file, not only keys written through this
        // class.
        prefsEditor.clear();
        prefsEditor.apply();
    }

    public static boolean setBooleanValueInPref(Context context, final String key, final boolean value) {
        // The context argument is not used; the value passed in is returned unchanged.
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
        return value;
    }

    public static boolean getBooleanValueFromPref(Context context, final String key, final boolean defaultValue) {
        // The context serves only as a null check: a null context yields false whatever
        // defaultValue is.
        if (context != null) {
            return getSharedPreferences().getBoolean(key, defaultValue);
        }
        return false;
    }

    public static void setPref(final String key, final long value) {
        SharedPreferences.Editor prefsEditor = getSharedPreferences().edit();
        prefsEditor.putLong(key, value);
        prefsEditor.apply();
    }

    public static long getLongPref(final String key) {
        // No type fallback here, so a key stored as another type makes getLong throw
        // ClassCastException; a missing key gives 0.
        return getSharedPreferences().getLong(key, 0);
    }

}
