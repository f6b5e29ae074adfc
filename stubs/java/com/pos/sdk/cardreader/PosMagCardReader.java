/*
 * Stand-in for the terminal ROM's magnetic-stripe reader. No reader is present here: each call fails
 * with -1 and no card is ever detected.
 */
package com.pos.sdk.cardreader;

public class PosMagCardReader {
    private static final int NO_READER = -1;

    public int open() {
        return NO_READER;
    }

    public int detect() {
        return NO_READER;
    }

    public int close() {
        return NO_READER;
    }

    public byte[] getTraceData(int trackNo) {
        return null;
    }
}
