/*
 * Stand-in for the terminal SDK's contactless card reader (type 0). The card and its APDUs come
 * with the card issue; until then no card is ever presented and waitForCard times out.
 */
package com.calsadex.sdk.device.card;

import com.calsadex.sdk.device.Device;

public class ContactlessCardReader extends Device {

    public static class CardInfo {
        public byte[] uid;
    }

    public ContactlessCardReader() {
        mType = 0;
    }

    public int open() {
        return 0;
    }

    public int waitForCard(int timeoutMs) {
        return -1;
    }

    public int powerOn(byte[] atr) {
        return -1;
    }

    public CardInfo getCardInfo() {
        return null;
    }

    public int transmit(byte[] apdu, byte[] response) {
        return -1;
    }

    public int close() {
        return 0;
    }
}
