/*
 * Forwards each logging call to android.util.Log only while the static LOG_DEBUG flag is true;
 * otherwise nothing is written and the method returns 0 in place of the count Android reports. The
 * overloads mirror the platform signatures, so callers can switch between this class and
 * android.util.Log without other changes.
 */
package com.ralretor.cmrlparking.util;

public class Log {
    /**
     * Public and non-final, so any code can turn all logging off or back on at runtime; logging
     * starts enabled.
     */
    public static boolean LOG_DEBUG = true;

    public static int d(String tag, String msg, Throwable tr) {
        return LOG_DEBUG ? android.util.Log.d(tag, msg, tr) : 0;
    }

    public static int e(String tag, String msg) {
        return LOG_DEBUG ? android.util.Log.e(tag, msg) : 0;
    }

    public static int e(String tag, String msg, Throwable tr) {
        return LOG_DEBUG ? android.util.Log.e(tag, msg, tr) : 0;
    }

    public static int i(String tag, String msg) {
        return LOG_DEBUG ? android.util.Log.i(tag, msg) : 0;
    }

    public static int i(String tag, String msg, Throwable tr) {
        return LOG_DEBUG ? android.util.Log.i(tag, msg, tr) : 0;
    }

    public static int v(String tag, String msg) {
        return LOG_DEBUG ? android.util.Log.v(tag, msg) : 0;
    }

    public static int v(String tag, String msg, Throwable tr) {
        return LOG_DEBUG ? android.util.Log.v(tag, msg, tr) : 0;
    }

    public static int w(String tag, Throwable tr) {
        return LOG_DEBUG ? android.util.Log.w(tag, tr) : 0;
    }

    public static int w(String tag, String msg, Throwable tr) {
        return LOG_DEBUG ? android.util.Log.w(tag, msg, tr) : 0;
    }

    public static int w(String tag, String msg) {
        return LOG_DEBUG ? android.util.Log.w(tag, msg) : 0;
    }

    /**
     * The wtf variants are gated as well, so with the flag off they neither log nor reach any
     * platform wtf handling.
     */
    public static int wtf(String tag, Throwable tr) {
        return LOG_DEBUG ? android.util.Log.wtf(tag, tr) : 0;
    }

    public static int wtf(String tag, String msg) {
        return LOG_DEBUG ? android.util.Log.wtf(tag, msg) : 0;
    }

    public static int wtf(String tag, String msg, Throwable tr) {
        return LOG_DEBUG ? android.util.Log.wtf(tag, msg, tr) : 0;
    }

    public static int d(String tag, String msg) {
        return LOG_DEBUG ? android.util.Log.d(tag, msg) : 0;
    }
}
