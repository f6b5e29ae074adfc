/*
 * Callbacks through which a scanner reports a decoded result, a timeout, an error, or a request to
 * change decode mode.
 */
package com.ralretor.cmrlparking.activity.barcode.sof;

import com.google.zxing.Result;

public interface ScanEventListener {

    void onSuccess(Result result);

    void onTimeOut();

    void onError();

    void onSwitchScanner(ScanDecodeMode scanDecodeMode);
}
