/*
 * Receives, on the main thread, the first code CaptureHandler decodes.
 */
package com.ralretor.cmrlparking.activity.barcode.software.decoding;

import com.google.zxing.Result;

public interface CaptureListener {

    void onCaptureSuccess(Result result);
}
