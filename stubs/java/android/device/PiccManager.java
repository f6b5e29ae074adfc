/*
 * Stand-in for the terminal ROM's android.device.PiccManager (contactless card reader). No reader
 * is present here: every call answers -1 and no card is ever found.
 */
package android.device;

/**
 * Each method ignores its arguments and returns -1; no array passed in is ever written, so output
 * buffers keep whatever the caller left in them.
 */
public class PiccManager {
    private static final int NO_DEVICE = -1;

    public int activateEx(byte[] data) {
        return NO_DEVICE;
    }

    public int antisel(byte[] data, byte[] data2) {
        return NO_DEVICE;
    }

    public int apduTransmit(byte[] data, int value, byte[] data2, byte[] data3) {
        return NO_DEVICE;
    }

    public int close() {
        return NO_DEVICE;
    }

    public int deactivate(byte b) {
        return NO_DEVICE;
    }

    public int idcard_apduTransmit(byte[] data, int value, byte[] data2) {
        return NO_DEVICE;
    }

    public int idcard_init() {
        return NO_DEVICE;
    }

    public int m1_amount(int value) {
        return NO_DEVICE;
    }

    public int m1_decrement(int value, int value2) {
        return NO_DEVICE;
    }

    public int m1_increment(int value, int value2) {
        return NO_DEVICE;
    }

    public int m1_init(int value, int value2) {
        return NO_DEVICE;
    }

    public int m1_keyAuth(int value, int value2, int value3, byte[] data, int value4, byte[] data2) {
        return NO_DEVICE;
    }

    public int m1_readBlock(int value, byte[] data) {
        return NO_DEVICE;
    }

    public int m1_restore(int value) {
        return NO_DEVICE;
    }

    public int m1_transfer(int value) {
        return NO_DEVICE;
    }

    public int m1_writeBlock(int value, int value2, byte[] data) {
        return NO_DEVICE;
    }

    public int open() {
        return NO_DEVICE;
    }

    public int request(byte[] data, byte[] data2) {
        return NO_DEVICE;
    }
}
