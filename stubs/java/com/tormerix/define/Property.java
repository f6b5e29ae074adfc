/*
 * Stand-in for the terminal SDK's Property: what the terminal offers. Here no PCI PIN device and
 * no persistent key API are present; whether the verify library loaded is set by its loader.
 */
package com.tormerix.define;

import android.content.Context;

public class Property {
    private static Property instance;

    public boolean nopci = false;
    private boolean isLibExist = false;
    private Context mContext;

    public static synchronized Property getInstance() {
        if (instance == null) {
            instance = new Property();
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public boolean getIsLibExist() {
        return isLibExist;
    }

    public void setIsLibExist(boolean isLibExist) {
        this.isLibExist = isLibExist;
    }

    public boolean isPersistApiExist() {
        return false;
    }
}
