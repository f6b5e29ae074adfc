/*
 * Scanner lifecycle: prepare with init, start a scan that reports to a listener with doScan, and
 * stop it with release.
 */
package com.ralretor.cmrlparking.activity.barcode.sof;

public interface Scanner {

    void init();

    void doScan(int dur, boolean isShowSwitchScanner, ScanEventListener listener);

    void release();
}
