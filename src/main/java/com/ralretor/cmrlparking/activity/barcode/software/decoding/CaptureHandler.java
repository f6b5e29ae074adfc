/*
 * Runs a decode loop between the main thread and a worker thread. The constructor starts the
 * preview and asks CameraManager for one frame, which reaches decodeHandler on the decode thread
 * as DECODE. decode turns it into a zxing result and posts DECODE_SUCCEEDED or DECODE_FAILED back
 * to this main-thread handler. A failure requests the next frame and a success stops the loop and
 * calls the listener, so only one frame is in flight at a time. CameraManager.openDriver must
 * already have run, or startPreview and the frame request do nothing and the loop never starts;
 * quitSynchronously ends the loop from the main thread.
 */
package com.ralretor.cmrlparking.activity.barcode.software.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ralretor.cmrlparking.activity.barcode.software.camera.CameraManager;
import com.ralretor.cmrlparking.views.ViewfinderView;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * Starts the preview and decodes its frames one at a time on a decode thread until one holds a
 * code; the result goes to the listener on the main thread.
 */
public final class CaptureHandler extends Handler {
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private final CaptureListener listener;
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    /**
     * Cleared by the first success or by quitSynchronously; once false, handleMessage drops every
     * result still arriving.
     */
    private boolean running = true;

    /**
     * decodeFormats and characterSet may be null: every format zxing reads, and its own charset
     * guess. The viewfinder draws itself over the preview.
     */
    public CaptureHandler(ViewfinderView viewfinderView, CaptureListener listener, Collection<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.listener = listener;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats != null) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // Hints are set once here; decodeWithState below reuses them for every frame.
        multiFormatReader.setHints(hints);
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        CameraManager.get().startPreview();
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
    }

    /** On the decode thread: the frame's luminance (the Y plane of NV21) read as a whole. */
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // No code in this frame.
        } finally {
            // Reset after every frame, found or not, so no reader state carries over to the next
            // one.
            multiFormatReader.reset();
        }
        if (result != null) {
            obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            obtainMessage(DECODE_FAILED).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (!running) {
            return;
        }
        if (msg.what == DECODE_SUCCEEDED) {
            running = false;
            listener.onCaptureSuccess((Result) msg.obj);
        } else if (msg.what == DECODE_FAILED) {
            // A failure asks for exactly one more frame, keeping the loop going until a code is
            // found or quitSynchronously runs.
            CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    public void quitSynchronously() {
        running = false;
        CameraManager.get().stopPreview();
        // quit stops the decode looper; join waits at most 500 ms for a decode already running to
        // finish.
        decodeThread.quit();
        try {
            decodeThread.join(500);
        } catch (InterruptedException e) {
            // Leave the decode thread to end on its own.
        }
        // Results posted before the thread ended are removed so none reach handleMessage later.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
