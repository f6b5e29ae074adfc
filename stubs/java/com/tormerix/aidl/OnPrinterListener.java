/*
 * Stand-in for the terminal SDK's printer callback interface.
 */
package com.tormerix.aidl;

public interface OnPrinterListener {
    void onStart();

    void onFinish();

    void onError(int code, String message);
}
