package com.calsadex.sdk.device.secondarydisplay;

import android.graphics.Bitmap;

import com.calsadex.sdk.device.Device;

/**
 * @brief This class provides methods to control customer display and show some information.
 * Common sizes: two inches (128*64); three inches (320*240).
 *
 */
public abstract class CustomerDisplay extends Device {

    /**
     * The constructor fixes mType to 25 so the Device base class can identify the customer
     * display.
     */
    public CustomerDisplay() {
        mType = 25;
    }

    /**
     * open customer display.
     * @return Positive value on success; negative value on failure.
     *  -1:ZK Lib inner error (Invoke JNI methods fail) <br>
     *  -1001:The call permission is insufficient (normally when using a shared UID, the caller does not have a signature that matches other applications with the same UID) <br>
     *  -1004:Device open fails<br>
     *
     */
    public abstract int open();

    /**
     * get size of display.
     * @param size output the size of display<br/>
     *             indicate width and height of display<br/>
     *             [0]: width;
     *             [1]: height;
     * @return Positive value on success; negative value on failure.
     *
     */
    public abstract int getDisplaySize(int[] size);

    /**
     * display picture:show bitmap.
     * @param bitmap input bitmap.
     * @return Positive value on success; negative value on failure.
     *
     */
    public abstract int displayBitmap(Bitmap bitmap);

    /**
     * clear customer display.
     * @return Positive value on success; negative value on failure.
     *
     */
    public abstract int displayClear();
}
