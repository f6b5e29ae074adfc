/*
 * Stand-in for the terminal ROM's security manager (the PIN device's key store). No PIN device
 * is present here: every call fails with -1, and no key entries are listed.
 */
package com.pos.sdk.security;

import com.pos.sdk.utils.PosByteArray;

public class PosSecurityManager {
    private static final PosSecurityManager instance = new PosSecurityManager();

    public static PosSecurityManager getDefault() {
        return instance;
    }

    public int PedSetKeyEntry(String name, byte[] data) {
        return -1;
    }

    public int PedGetKeyEntry(String name, PosByteArray data) {
        return -1;
    }

    public int PedDeleteKeyEntry(String name) {
        return -1;
    }

    public String[] PedListKeyEntry(String prefix) {
        return null;
    }
}
