/*
 * Stand-in for the terminal ROM's android.device.MaxqManager (the security processor's indicator
 * LEDs). No such processor is present here: every call answers -1.
 */
package android.device;

public class MaxqManager {
    private static final int NO_DEVICE = -1;

    public int setIndicatorLED(int index, int onOff) {
        return NO_DEVICE;
    }
}
