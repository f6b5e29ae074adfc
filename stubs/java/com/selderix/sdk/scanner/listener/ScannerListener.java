/*
 * Stand-in for the scanner SDK's scan listener.
 */
package com.selderix.sdk.scanner.listener;

public interface ScannerListener {
    void onSuccess(String data);

    void onError(int code, String message);

    void onTimeout();

    void onCancel();
}
