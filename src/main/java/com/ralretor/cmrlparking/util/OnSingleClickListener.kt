/*
 * Drops clicks that come within 600 ms of the previous click and forwards the rest to
 * onSingleClick.
 */
package com.ralretor.cmrlparking.util

import android.os.SystemClock
import android.view.View

abstract class OnSingleClickListener : View.OnClickListener {
    private var mLastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = SystemClock.uptimeMillis()
        val elapsed = currentTime - mLastClickTime
        // Every click restarts the interval, including ignored ones
        mLastClickTime = currentTime
        // Taps at 1000, 1500 and 2200 ms: the first fires, the second (500 ms gap) is dropped, and
        // the third (700 ms gap) fires.
        if (elapsed <= MIN_CLICK_INTERVAL) return
        onSingleClick(v)
    }

    abstract fun onSingleClick(v: View)

    companion object {
        private const val MIN_CLICK_INTERVAL: Long = 600 // milliseconds
    }
}
