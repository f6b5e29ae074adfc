/*
 * Stand-in for the camera decoder's scan dialog. No camera is present here: the dialog shows no
 * preview and never decodes, so the callback is never called; cancelling it ends the scan.
 */
package com.imagealgorithm.client;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class CaptureDialog extends Dialog {
    private final DecodeCallback callback;
    private final Bundle params;

    public interface DecodeCallback {
        void onDecodeComplete(int error, String result);
    }

    public CaptureDialog(Context context, DecodeCallback callback, Bundle params) {
        super(context);
        this.callback = callback;
        this.params = params;
    }
}
