/*
 * start posts the timeout on the main looper and shutdown removes it; calling start twice
 * schedules two timeouts, and one shutdown removes both.
 */
package com.ralretor.cmrlparking.activity.barcode.software.decoding;

import android.os.Handler;
import android.os.Looper;

import com.ralretor.cmrlparking.activity.barcode.sof.ScanEventListener;

/**
 * Tells the listener, on the main thread, that a scan found nothing within the given seconds,
 * unless shut down first.
 */
public class ScanTimer {
    private final int seconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeOut;

    public ScanTimer(int seconds, final ScanEventListener listener) {
        this.seconds = seconds;
        this.timeOut = new Runnable() {
            @Override
            public void run() {
                listener.onTimeOut();
            }
        };
    }

    public void start() {
        // 1000L makes the product a long, so 30 seconds becomes 30000 ms and large values cannot
        // overflow an int.
        handler.postDelayed(timeOut, seconds * 1000L);
    }

    public void shutdown() {
        handler.removeCallbacks(timeOut);
    }
}
