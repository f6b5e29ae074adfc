/*
 * Drives the device beeper through android.device.SEManager.setBeeper. getInstance lazily creates
 * one shared BeeperImpl and one shared SEManager, and startBeep and stopBeep use that static
 * SEManager. beeperSet reaches the same method by reflection on a new SEManager each time it runs.
 */
package com.selderix.sdk.beeper;

import android.device.SEManager;
import android.util.Log;

import com.selderix.file.logfile;

import java.lang.reflect.Method;

public class BeeperImpl {
    private static final String TAG = BeeperImpl.class.getSimpleName();
    public static BeeperImpl mBeeper;
    public static SEManager mSeManager;

    /**
     * Both fields are static and created only here. startBeep and stopBeep need this method to
     * have run first, because otherwise mSeManager is still null.
     */
    public static BeeperImpl getInstance() {
        if (mBeeper == null) {
            mBeeper = new BeeperImpl();
        }
        if (mSeManager == null) {
            mSeManager = new SEManager();
        }
        return mBeeper;
    }

    public void startBeep(int cnts, int msecTime) {
        Log.d(TAG, "startBeep ================= cnts：" + cnts + ", msecTime : " + msecTime);
        // The caller's count and duration are passed with a fixed middle argument of 255.
        mSeManager.setBeeper(cnts, 255, msecTime);
        logfile.printLog("startBeep ================= end");
    }

    public void stopBeep() {
        Log.d(TAG, "stopBeep ================= ");
        // Passing all zeros to setBeeper is how this class stops the beeper.
        mSeManager.setBeeper(0, 0, 0);
    }

    /**
     * beeperSet always asks for a single beep. Any reflection or invocation exception is printed
     * and swallowed, so the caller gets no sign that it failed.
     */
    public void beeperSet(int msecTime) {
        try {
            Class<?> seManager = Class.forName("android.device.SEManager");
            Object seMangerInstance = seManager.newInstance();
            Method m = seManager.getMethod("setBeeper", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE});
            m.invoke(seMangerInstance, 1, 255, msecTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
