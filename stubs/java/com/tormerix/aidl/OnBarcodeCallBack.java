/*
 * Stand-in for the terminal SDK's barcode-scan callback interface.
 */
package com.tormerix.aidl;

public interface OnBarcodeCallBack {
    void onScanResult(String result);

    void onFinish(int code, String message);
}
