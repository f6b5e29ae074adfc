/*
 * Stand-in for the terminal ROM's android.device.SEManager (secure element: PIN entry, keys,
 * encryption, MAC, DUKPT). No secure element is present here: every call answers -1.
 */
package android.device;

import android.os.Bundle;
import android.os.IInputActionListener;

/**
 * Each method ignores its arguments and returns -1, or false from getRSAPublicKeyModel; no array
 * passed in is written, so output arrays keep their contents, and neither getPinBlockEx overload
 * ever calls its listener, so code waiting on it gets no key or end event.
 */
public class SEManager {
    private static final int NO_DEVICE = -1;

    public interface PedInputListener {
        void onChanged(int event, int length, byte[] data);
    }

    public int DukptEncryptDataIV(int value, int value2, int value3, byte[] data, int value4, byte[] data2, int value5, byte[] data3, int[] out, byte[] data4, int[] out2) {
        return NO_DEVICE;
    }

    public int DukptGetKsn(int value, byte[] data) {
        return NO_DEVICE;
    }

    public int calculateMAC(int value, int value2, int value3, int value4, byte[] data, int value5, byte[] data2, byte[] data3) {
        return NO_DEVICE;
    }

    public int calculateMACOfDUKPTExtend(int value, byte[] data, int value2, byte[] data2, int[] out, byte[] data3, int[] out2) {
        return NO_DEVICE;
    }

    public int close() {
        return NO_DEVICE;
    }

    public int decryptData(int value, int value2, int value3, byte[] data, int value4, int value5, byte[] data2, int value6, byte[] data3, byte[] data4) {
        return NO_DEVICE;
    }

    public int deleteKey(int value, int value2, byte[] data, byte[] data2) {
        return NO_DEVICE;
    }

    public int downloadKey(int value, int value2, int value3, byte[] data, int value4, byte[] data2, byte[] data3) {
        return NO_DEVICE;
    }

    public int downloadKeyDukpt(int value, byte[] data, int value2, byte[] data2, int value3, byte[] data3, int value4) {
        return NO_DEVICE;
    }

    public int downloadKeyEx(int value, int value2, int value3, int value4, int value5, byte[] data, int value6, int value7, byte[] data2, int value8, byte[] data3, byte[] data4) {
        return NO_DEVICE;
    }

    public int encryptData(int value, int value2, int value3, byte[] data, int value4, int value5, byte[] data2, int value6, byte[] data3, byte[] data4) {
        return NO_DEVICE;
    }

    public int encryptWithPEK(int value, int value2, byte[] data, int value3, byte[] data2, int[] out, byte[] data3, int[] out2) {
        return NO_DEVICE;
    }

    public int endPinInputEvent(int value) {
        return NO_DEVICE;
    }

    public int getPinBlockEx(Bundle bundle, IInputActionListener listener) {
        return NO_DEVICE;
    }

    public int getPinBlockEx(Bundle bundle, PedInputListener listener) {
        return NO_DEVICE;
    }

    public boolean getRSAPublicKeyModel(byte[] data, int[] out, int[] out2) {
        return false;
    }

    public int loadDukptBlob(int value, byte[] data, int value2) {
        return NO_DEVICE;
    }

    public int open() {
        return NO_DEVICE;
    }

    public int pciGetMac(byte b, int value, byte[] data, byte[] data2, byte b2) {
        return NO_DEVICE;
    }

    public int setBeeper(int value, int value2, int value3) {
        return NO_DEVICE;
    }
}
