/*
 * Wraps android.util.Log's d, i, e and w calls behind one global switch so logging can be silenced
 * process-wide.
 */
package com.selderix.i9000s.api.emv;

import android.util.Log;

public class LOG {
	/**
	 * Volatile so a change made on one thread is seen by logging calls on other threads.
	 */
	public static volatile boolean isLogEnable = true;

	public static void d(String tag, String msg) {
		if (isLogEnable) {
			Log.d(tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (isLogEnable) {
			Log.i(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (isLogEnable) {
			Log.e(tag, msg);
		}
	}

	public static void w(String tag, String msg) {
		if (isLogEnable) {
			Log.w(tag, msg);
		}
	}
}
