/*
 * Stand-in for the terminal ROM's contact IC card reader. No reader is present here: each call fails
 * with -1 and no card is ever detected.
 */
package com.pos.sdk.cardreader;

import com.pos.sdk.utils.PosByteArray;

public class PosIccCardReader {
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

    public int transmitApdu(byte[] command, PosByteArray response, PosByteArray sw) {
        return NO_READER;
    }
}
