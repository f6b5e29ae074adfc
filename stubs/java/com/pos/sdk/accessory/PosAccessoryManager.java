/*
 * Stand-in for the terminal ROM's accessory manager (versions of the secure processor, system,
 * SDK and hardware; serial numbers; the secure processor's clock). No terminal is present here:
 * versions are empty, the clock has no time and cannot be set (-1).
 */
package com.pos.sdk.accessory;

public class PosAccessoryManager {
    private static final PosAccessoryManager instance = new PosAccessoryManager();

    public static PosAccessoryManager getDefault() {
        return instance;
    }

    public String getVersion(int type) {
        return "";
    }

    public byte[] getDateTime() {
        return null;
    }

    public int setDateTime(byte[] dateTime) {
        return -1;
    }
}
