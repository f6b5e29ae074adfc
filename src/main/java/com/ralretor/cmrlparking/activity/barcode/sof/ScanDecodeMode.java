/*
 * The two decode modes a scan can switch between; the software scanner's switch icon requests
 * HARDWARE.
 */
package com.ralretor.cmrlparking.activity.barcode.sof;

public enum ScanDecodeMode {
    HARDWARE,
    SOFTWARE,
}
