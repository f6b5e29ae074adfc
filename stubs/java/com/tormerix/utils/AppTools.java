/*
 * Stand-in for the terminal SDK's AppTools checks: the terminal's service SDK version (read from
 * the accessory manager) must be at least the one an API needs, compared part by part
 * ("2.0.17_20161222" is 2, 0, 17, 20161222), and the API must exist. Each throws when not met.
 */
package com.tormerix.utils;

import com.pos.sdk.accessory.PosAccessoryManager;
import com.tormerix.exception.AidlServiceException;

public class AppTools {

    public static void validateSdkVersion(String required) throws AidlServiceException {
        String actual = PosAccessoryManager.getDefault().getVersion(5);
        String[] have = actual == null ? new String[0] : actual.split("[._]");
        String[] need = required.split("[._]");
        for (int i = 0; i < need.length; i++) {
            long h;
            try {
                h = i < have.length ? Long.parseLong(have[i]) : -1;
            } catch (NumberFormatException e) {
                h = -1;
            }
            long n = Long.parseLong(need[i]);
            if (h > n) {
                return;
            }
            if (h < n) {
                throw new AidlServiceException("SDK version " + actual + " is lower than " + required);
            }
        }
    }

    public static void validateApiIsExist(boolean exist) throws AidlServiceException {
        if (!exist) {
            throw new AidlServiceException("this API does not exist on this terminal");
        }
    }
}
