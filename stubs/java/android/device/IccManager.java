/*
 * Stand-in for the terminal ROM's android.device.IccManager (contact IC card and SAM reader). No
 * reader is present here: every call answers -1 and no card is ever found.
 */
package android.device;

public class IccManager {
    private static final int NO_DEVICE = -1;

    public int activate(byte[] data) {
        return NO_DEVICE;
    }

    public int apduTransmit(byte[] data, int value, byte[] data2, byte[] data3) {
        return NO_DEVICE;
    }

    public int close() {
        return NO_DEVICE;
    }

    public int deactivate() {
        return NO_DEVICE;
    }

    public int detect() {
        return NO_DEVICE;
    }

    public int open(byte b, byte b2, byte b3) {
        return NO_DEVICE;
    }
}
