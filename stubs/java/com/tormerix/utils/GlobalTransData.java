/*
 * Stand-in for the terminal SDK's GlobalTransData: the versions and application facts the
 * service manager fills in at start, and the context the card readers are opened with.
 */
package com.tormerix.utils;

import android.content.Context;

public class GlobalTransData {
    private static GlobalTransData instance;

    public String apVersion;
    public String sdkVersion;
    public String appVersion;
    public String appName;
    public String appPackageName;
    public Context mContext;

    public static synchronized GlobalTransData getInstance() {
        if (instance == null) {
            instance = new GlobalTransData();
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context;
    }
}
