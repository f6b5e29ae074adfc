/*
 * Stand-in for the terminal SDK's debug log helper: error lines to android.util.Log.
 */
package com.calsadex.android.util;

import android.util.Log;

public class SzztDebug {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
