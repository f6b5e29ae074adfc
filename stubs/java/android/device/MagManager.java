/*
 * Stand-in for the terminal ROM's android.device.MagManager (magnetic-stripe reader). No reader
 * is present here: every call answers -1 and no card is ever swiped.
 */
package android.device;

public class MagManager {
    private static final int NO_DEVICE = -1;

    public int checkCard() {
        return NO_DEVICE;
    }

    public int close() {
        return NO_DEVICE;
    }

    public int getAllStripInfo(byte[] data) {
        return NO_DEVICE;
    }

    public int open() {
        return NO_DEVICE;
    }
}
