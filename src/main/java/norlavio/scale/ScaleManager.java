/*
 * Runs one shared scale from static methods and hands its readings to one listener on the Android
 * main thread. start builds the scale and two worker threads: one pulls readings with getWeight,
 * the other requests them with sendWeightRequest at the scale's own interval. Each non-null
 * reading goes into latestWeight, and notifyRunnable is posted to the main-looper handler. The
 * workers idle while no listener is set; removeListener joins and drops them, and a later
 * setListener or start makes new ones.
 */
package norlavio.scale;

import android.os.Handler;
import android.os.Looper;

public class ScaleManager {
    public static final String tag = "ScaleManger";

    private static volatile ScaleListener listener;

    private static WeightPollThread pollThread;

    private static WeightRequestThread requestThread;

    private static Scale scale;

    /**
     * Volatile so the main thread sees the workers' writes. Each posted run reads it when it runs,
     * so it can deliver a newer reading than the one that caused the post, or repeat the same
     * reading.
     */
    private static volatile ScaleData latestWeight;

    private static Runnable notifyRunnable = new Runnable() {
        public final void run() {
            if (listener != null) {
                listener.onWeightReceived(ScaleManager.latestWeight);
            }
        }
    };

    private static Handler handler;

    static {
        // Bound to the main looper, so listener calls always happen on the main thread whichever
        // worker produced the reading.
        handler = new Handler(Looper.getMainLooper());
    }


    private ScaleManager() {
        // No need to be instatiated by a user
    }

    public static void start(String deviceName) {
        if (scale == null) {
            // An existing scale is kept, so calling start with another device name changes nothing
            // until stop clears it.
            scale = new ScaleWizProtocol(deviceName, 9600, 2048);
        }

        if (pollThread == null) {
            pollThread = new WeightPollThread();
            pollThread.start();
        }

        if (requestThread == null) {
            requestThread = new WeightRequestThread();
            requestThread.start();
        }
    }

    public static void start() {
        start("/dev/ttyS3");
    }

    public static void stop() {
        removeListener();

        if (scale != null) {

            scale.close();
            scale = null;
        }
    }

    public static void zero() {
        if (scale != null) scale.sendZeroRequest();
    }


    public static void setListener(ScaleListener listener) {
        ScaleManager.listener = listener;

        // Interrupting cuts short a running worker's current sleep so it sees the new listener at
        // once.
        if (pollThread != null) {
            pollThread.interrupt();
        } else {
            pollThread = new WeightPollThread();
            pollThread.start();
        }

        if (requestThread != null) {
            requestThread.interrupt();
        } else {
            requestThread = new WeightRequestThread();
            requestThread.start();
        }
    }

    public static void removeListener() {
        ScaleManager.listener = null;

        // The scale is told to stop reading before the join, since the poll thread may be inside
        // getWeight.
        if (pollThread != null) {
            if (scale != null) {
                scale.stopRead();
            }
            pollThread.shutdown();
            pollThread = null;
        }

        // This relies on the listener being cleared above: the request thread's inner loop tests
        // only the listener, never running, so with a listener still set this join would not
        // return.
        if (requestThread != null) {
            requestThread.shutdown();
            requestThread = null;
        }
    }

    private static final class WeightPollThread extends Thread {
        private volatile boolean running;

        public final synchronized void start() {
            running = true;

            if (!super.isAlive()) {
                super.start();
            }
        }

        public final void run() {
            while (running) {
                while (listener != null && running) {
                    if (scale != null && running) {
                        ScaleData data = scale.getWeight();
                        if (data != null) {
                            latestWeight = data;
                            handler.post(notifyRunnable);
                        } else {
                            try {
                                sleep(60);
                            } catch (InterruptedException e) {
                                // An interrupt ends the sleep early and goes straight back to
                                // checking listener, scale and running.
                                continue;
                            }
                        }
                    } else {
                        try {
                            sleep(5000);
                        } catch (InterruptedException e) {
                            continue;
                        }
                    }
                }
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                }
            }
        }

        /**
         * Blocks the caller until run returns, which happens once run next checks running and
         * finds it false.
         */
        public final synchronized void shutdown() {
            running = false;
            try {
                join();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static final class WeightRequestThread extends Thread {
        private volatile boolean running;

        public final synchronized void start() {
            running = true;

            if (!super.isAlive()) {
                super.start();
            }
        }

        public final void run() {
            while (running) {
                while (listener != null) {
                    if (scale != null) {
                        ScaleData data = scale.sendWeightRequest();

                        if (data != null) {

                            latestWeight = data;
                            handler.post(notifyRunnable);
                        }

                        try {
                            // Paces requests by the scale's interval, whether or not a reading
                            // came back.
                            sleep(scale.getRequestInterval());
                        } catch (InterruptedException ignored) {
                        }
                    } else {
                        try {
                            sleep(5000);
                        } catch (InterruptedException ignored) {
                        }

                    }
                }
                try {
                    sleep(100);
                } catch (InterruptedException ignored) {
                }
            }

        }

        public final synchronized void shutdown() {
            running = false;
            try {
                join();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
