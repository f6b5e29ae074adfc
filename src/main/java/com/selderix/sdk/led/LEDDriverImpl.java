/*
 * Switches four indicator LEDs, numbered 1 to 4, through MaxqManager. Each switch also drives a
 * shared control file, writing "1" when a light goes on and "0" once a countdown run by a single
 * background thread reaches zero. Turning a light on sets that countdown to 600 and turning one
 * off sets it to 20.
 */
package com.selderix.sdk.led;

import android.device.MaxqManager;
import android.os.RemoteException;

import java.io.FileOutputStream;

public class LEDDriverImpl {
    private static final String TAG = "UROVO_printLog===>" + LEDDriverImpl.class.getSimpleName();
    private static final String SYSTEM_LED_CONTROL = "sys/class/leds/ctrl/brightness";
    public static LEDDriverImpl ledDriver = null;
    private static MaxqManager mMaxqManager = null;
    private String project;
    private Thread controlThread = null;
    private int lastControlTime = 0;

    public LEDDriverImpl() {
    }

    /**
     * Creates the shared driver and the static MaxqManager on first use; the public constructor
     * skips the second step, so setLight needs getInstance to have run.
     */
    public static LEDDriverImpl getInstance() {
        if (ledDriver == null) {
            ledDriver = new LEDDriverImpl();
        }
        if (mMaxqManager == null) {
            mMaxqManager = new MaxqManager();
        }
        return ledDriver;
    }

    public void turnOff(int id) throws RemoteException {
        // Ids outside 1 to 4 are ignored without error.
        if (id >= 1 && 4 >= id) {
            this.setLight(id, false);
        }
    }

    public void turnOn(int id) throws RemoteException {
        if (id >= 1 && 4 >= id) {
            this.setLight(id, true);
        }
    }

    private void controlLED() {
        setBrightness(SYSTEM_LED_CONTROL, "1".getBytes());
        controOfflLED(600);
    }

    // Keeps the LED control on for the given seconds, then switches it off from a background thread
    private void controOfflLED(int time) {
        // Every call resets the shared countdown, so the latest call wins; the thread subtracts 2
        // after each 2-second sleep, e.g. 20 gives 10 rounds, about 20 seconds, before "0" is
        // written.
        this.lastControlTime = time;
        // While a thread runs, only the counter changes; clearing controlThread at its end lets
        // the next call start a new one.
        if (this.controlThread == null) {
            this.controlThread = new Thread("ledControl") {
                public void run() {
                    while (LEDDriverImpl.this.lastControlTime > 0) {
                        try {
                            Thread.sleep(1000L * 2L);
                        } catch (Exception ex) {
                        }
                        int remaining = LEDDriverImpl.this.lastControlTime;
                        LEDDriverImpl.this.lastControlTime = remaining - 2;
                    }

                    LEDDriverImpl.setBrightness(LEDDriverImpl.SYSTEM_LED_CONTROL, "0".getBytes());
                    LEDDriverImpl.this.controlThread = null;
                }
            };
            this.controlThread.start();
        }

    }

    private void setLight(int id, boolean onOff) {
        if (onOff) {
            controlLED();
        } else {
            controOfflLED(20);
        }

        this.mMaxqManager.setIndicatorLED(id - 1, onOff ? 1 : 0);

    }


    /**
     * Failures, including Errors, are only printed and never reach the caller.
     */
    private static synchronized void setBrightness(String filePath, byte[] buf) {
        try {
            FileOutputStream stream = new FileOutputStream(filePath);
            stream.write(buf);
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }

    }
}
