/* Stand-in for the terminal SDK's SystemManager (the terminal ROM's system service client). */
package com.calsadex.sdk.system;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SystemManager {
    /** Permissions the system service grants to this app; none here. */
    public static List<String> mPerm = new ArrayList<>();

    private static SystemManager instance;

    public static SystemManager getInstance(Context context) {
        if (instance == null) {
            instance = new SystemManager();
        }
        return instance;
    }
}
