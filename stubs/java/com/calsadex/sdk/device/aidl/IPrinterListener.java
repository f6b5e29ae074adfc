/*
 * Stand-in for the terminal SDK's AIDL printer-listener interface (the SDK's printer reports
 * through it; no printer of that SDK is present here).
 */
package com.calsadex.sdk.device.aidl;

import android.os.IInterface;

public interface IPrinterListener extends IInterface {
}
