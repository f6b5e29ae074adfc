/*
 * Stand-in for the terminal SDK's log helper: lines to android.util.Log, a Bundle's keys and
 * values logged under a title, and a card number masked for the log (first six and last four
 * digits kept).
 */
package com.selderix.file;

import android.os.Bundle;
import android.util.Log;

public class logfile {
    private static final String TAG = "logfile";

    public static void printLog(String msg) {
        Log.d(TAG, msg);
    }

    public static String getBundleStringLogOut(String title, Bundle bundle) {
        StringBuilder sb = new StringBuilder(title);
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                sb.append(' ').append(key).append('=').append(bundle.get(key));
            }
        }
        String text = sb.toString();
        printLog(text);
        return text;
    }

    public static String getPan(String pan) {
        if (pan == null || pan.length() <= 10) {
            return pan;
        }
        StringBuilder sb = new StringBuilder(pan.substring(0, 6));
        for (int i = 6; i < pan.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(pan.substring(pan.length() - 4)).toString();
    }
}
