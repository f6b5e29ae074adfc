/*
 * Stand-in for the camera decoder's engine (a native library, not loaded here). No engine is
 * present: it offers no code types and switching one on or off does nothing.
 */
package com.imagealgorithmlab.barcode;

import android.content.Context;

public class DecodeEngine {

    public static int init(Context context, String licenseKey) {
        return -1;
    }

    public static SymbologySettingItem[] GetCodeTypeList() {
        return new SymbologySettingItem[0];
    }

    public static int setCodeTypeOnAndOff(String codeType, int onOff) {
        return -1;
    }
}
