/*
 * Stand-in for the terminal SDK's DeviceManager, the client of the device service that the
 * terminal's ROM runs. Here the service is this process: start() reports it connected at once,
 * and getDeviceByType hands out the devices of this machine (a contactless reader, type 0, and
 * the SAM slot reader, type 3); other types answer null, as when the terminal has none.
 */
package com.calsadex.sdk.device;

import android.content.Context;

import com.calsadex.sdk.device.card.ContactlessCardReader;
import com.calsadex.sdk.device.card.SmartCardReader;
import com.calsadex.sdk.device.emv.EmvInterface;
import com.calsadex.sdk.system.SystemManager;

public class DeviceManager {

    public interface DeviceManagerListener {
        int serviceEventNotify(int event);

        int deviceEventNotify(Device device, int event);
    }

    private static DeviceManager instance;
    private final Context context;
    private ContactlessCardReader contactlessCardReader;
    private SmartCardReader smartCardReader;
    private boolean started;

    private DeviceManager(Context context) {
        this.context = context;
    }

    public static DeviceManager createInstance(Context context) {
        instance = new DeviceManager(context);
        return instance;
    }

    public void start(DeviceManagerListener listener) {
        started = true;
        listener.serviceEventNotify(0);
    }

    public SystemManager getSystemManager() {
        return SystemManager.getInstance(context);
    }

    public Device[] getDeviceByType(int type) {
        if (!started) {
            return null;
        }
        if (type == 0) {
            if (contactlessCardReader == null) {
                contactlessCardReader = new ContactlessCardReader();
            }
            return new Device[]{contactlessCardReader};
        }
        if (type == 3) {
            if (smartCardReader == null) {
                smartCardReader = new SmartCardReader();
            }
            return new Device[]{smartCardReader};
        }
        return null;
    }

    public EmvInterface getEmvInterface() {
        return null;
    }

    public void stop() {
        started = false;
    }

    public void destroy() {
        contactlessCardReader = null;
        smartCardReader = null;
    }
}
