/*
 * Stand-in for the terminal SDK's smart-card slot reader (type 3), where the SAM sits. The SAM's
 * APDUs come with the card issue; until then its slots don't power on.
 */
package com.calsadex.sdk.device.card;

import com.calsadex.sdk.device.Device;

public class SmartCardReader extends Device {

    public SmartCardReader() {
        mType = 3;
    }

    public int open(int slot, Object listener) {
        return 0;
    }

    public int powerOn(int slot, byte[] atr) {
        return -1;
    }

    public int transmit(int slot, byte[] apdu, byte[] response) {
        return -1;
    }

    public int close() {
        return 0;
    }
}
