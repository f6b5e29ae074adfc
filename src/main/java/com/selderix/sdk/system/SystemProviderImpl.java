/*
 * Passes device settings to android.device.DeviceManager: the preferred mobile data slot, forced
 * screen lock, lock screen off, system language, default launcher and auto-run apps. Four setters
 * find the class and its method by reflection and invoke it on a new instance; setDefaultLauncher
 * and setAutoRunningApp create DeviceManager directly. Each exception is printed and swallowed, so
 * callers get no failure signal apart from setDefaultLauncher returning false.
 */
package com.selderix.sdk.system;

import android.content.ComponentName;
import android.content.Context;
import android.device.DeviceManager;

import java.lang.reflect.Method;
import java.util.Locale;

public class SystemProviderImpl {
    private static final String TAG = "SystemProviderImpl";
    public Context mContext;

    /**
     * Shared instance made on the first getInstance call; the public constructor can still create
     * further instances.
     */
    public static SystemProviderImpl mSytemProvider = null;

    /**
     * Keeps the context from the first call; contexts passed on later calls are ignored while the
     * instance exists.
     */
    public static SystemProviderImpl getInstance(Context context) {
        if (mSytemProvider == null) {
            mSytemProvider = new SystemProviderImpl(context);
        }

        return mSytemProvider;
    }

    public SystemProviderImpl(Context context) {
        mContext = context;
    }

    public void setDefaultDataSubId(int slot) {
        try {
            Class cls = Class.forName("android.device.DeviceManager");
            // Builds a fresh DeviceManager through its no-argument constructor on every call; no
            // instance is kept between settings.
            Object obj = cls.newInstance();
            Method method = cls.getMethod("setPreferData", int.class);
            method.invoke(obj, slot);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setForceLockScreen(boolean isForbidden) {
        try {
            Class cls = Class.forName("android.device.DeviceManager");
            Object obj = cls.newInstance();
            Method method = cls.getMethod("setForceLockScreen", boolean.class);
            method.invoke(obj, isForbidden);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLockScreenNon() {
        try {
            Class cls = Class.forName("android.device.DeviceManager");
            Object obj = cls.newInstance();
            Method method = cls.getMethod("setLockSreenNon");
            method.invoke(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLanguage(Locale locale) {
        String language, country;
        try {
            country = locale.getCountry();
            language = locale.getLanguage();
            Class cls = Class.forName("android.device.DeviceManager");
            Object obj = cls.newInstance();
            Method method = cls.getMethod("setlanguage", String.class);
            // Joins language and country with a hyphen, so English in the United States gives
            // "en-US"; a locale with no country gives "en-".
            method.invoke(obj, language + "-" + country);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean setDefaultLauncher(String packageName, String className) {
        try {
            DeviceManager mDeviceManager = new DeviceManager();
            // Joins the names into "package/class" form for ComponentName; returns false only if
            // this call throws, otherwise whatever DeviceManager reports.
            return mDeviceManager.setDefaultLauncher(ComponentName.unflattenFromString(packageName + "/" + className));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setAutoRunningApp(String packageName, String className, int state) {
        try {
            DeviceManager mDeviceManager = new DeviceManager();
            mDeviceManager.setAutoRunningApp(ComponentName.unflattenFromString(packageName + "/" + className), state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
