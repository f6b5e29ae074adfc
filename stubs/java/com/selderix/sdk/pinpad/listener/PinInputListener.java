/*
 * Stand-in for the PIN-pad SDK's PIN-entry listener.
 */
package com.selderix.sdk.pinpad.listener;

public interface PinInputListener {
    void onInput(int length, int key);

    void onConfirm(byte[] pinBlock, boolean isNonePin);

    void onConfirm_dukpt(byte[] pinBlock, byte[] ksn);

    void onCancel();

    void onTimeOut();

    void onError(int code);
}
