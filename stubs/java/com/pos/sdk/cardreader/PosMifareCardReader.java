/*
 * Stand-in for the terminal ROM's M1 (memory) card reader. No reader is present here: each call fails
 * with -1 and no card is ever detected.
 */
package com.pos.sdk.cardreader;

public class PosMifareCardReader {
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

    public PosCardReaderInfo getCardReaderInfo() {
        return null;
    }
}
