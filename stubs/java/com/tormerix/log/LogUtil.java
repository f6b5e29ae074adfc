/*
 * Stand-in for the terminal SDK's LogUtil: logs to android.util.Log under the caller's class
 * name. i and see always log; si and se log only while the SDK's log is open (openLog,
 * openAllLog), and si/se with a category (LOG_INIT, LOG_PRINT) only while all categories are
 * open (openAllLog).
 */
package com.tormerix.log;

import android.util.Log;

public class LogUtil {
    public static final String LOG_INIT = "INIT";
    public static final String LOG_PRINT = "PRINT";

    private static boolean logOpen = false;
    private static boolean allLogOpen = false;

    public static void openLog() {
        logOpen = true;
    }

    public static void openAllLog() {
        logOpen = true;
        allLogOpen = true;
    }

    public static void closeLog() {
        logOpen = false;
        allLogOpen = false;
    }

    public static void i(Class<?> cls, String msg) {
        Log.i(cls.getSimpleName(), msg);
    }

    public static void si(Class<?> cls, String msg) {
        if (logOpen) {
            Log.i(cls.getSimpleName(), msg);
        }
    }

    public static void si(Class<?> cls, String category, String msg) {
        if (allLogOpen) {
            Log.i(cls.getSimpleName(), "[" + category + "] " + msg);
        }
    }

    public static void se(Class<?> cls, String msg) {
        if (logOpen) {
            Log.e(cls.getSimpleName(), msg);
        }
    }

    public static void se(Class<?> cls, String category, String msg) {
        if (allLogOpen) {
            Log.e(cls.getSimpleName(), "[" + category + "] " + msg);
        }
    }

    public static void see(Class<?> cls, String msg) {
        Log.e(cls.getSimpleName(), msg);
    }
}
