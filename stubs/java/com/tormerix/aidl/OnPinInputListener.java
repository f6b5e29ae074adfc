/*
 * Stand-in for the terminal SDK's PIN-entry callback interface.
 */
package com.tormerix.aidl;

public interface OnPinInputListener {
    void onConfirm(byte[] pinBlock, boolean isNonePin);

    void onCancel();

    void onError(int code);
}
