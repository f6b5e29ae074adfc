/*
 * Stand-in for the terminal ROM's card-reader manager: hands out the magnetic, contact,
 * contactless and M1 (memory) card readers, none of which is present here.
 */
package com.pos.sdk.cardreader;

import android.content.Context;

public class PosCardReaderManager {
    private static PosCardReaderManager instance;

    public static synchronized PosCardReaderManager getDefault(Context context) {
        if (instance == null) {
            instance = new PosCardReaderManager();
        }
        return instance;
    }

    public PosMagCardReader getMagCardReader() {
        return new PosMagCardReader();
    }

    public PosIccCardReader getIccCardReader() {
        return new PosIccCardReader();
    }

    public PosPiccCardReader getPiccCardReader() {
        return new PosPiccCardReader();
    }

    public PosMifareCardReader getMifareCardReader() {
        return new PosMifareCardReader();
    }
}
