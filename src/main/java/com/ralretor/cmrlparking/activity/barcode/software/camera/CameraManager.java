/*
 * Keeps one process-wide camera for the software scanner: init creates the single instance, get
 * returns it (null before init), openDriver opens the camera on a surface, and startPreview must
 * follow before any frame can be requested. Each requestPreviewFrame arms a one-shot callback for
 * the given handler, so the caller must ask again for every further frame. stopPreview and
 * closeDriver undo these steps in reverse order.
 */
package com.ralretor.cmrlparking.activity.barcode.software.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The one camera the software scanner previews on: opens it on the overlay's surface and hands
 * single preview frames, with their size, to the handler that asked for one.
 */
public final class CameraManager {
    private static CameraManager cameraManager;

    private Camera camera;
    private Camera.Size previewSize;
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;

    /**
     * A frame goes to the handler as message previewMessage (arg1 width, arg2 height, obj the NV21
     * bytes); each request gets at most one frame.
     */
    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Copied to a local first so the null check and the send use the same handler even if
            // stopPreview clears the field meanwhile; clearing it here stops a stray callback from
            // sending a second frame for one request.
            Handler handler = previewHandler;
            if (handler != null) {
                previewHandler = null;
                handler.obtainMessage(previewMessage, previewSize.width, previewSize.height, data).sendToTarget();
            }
        }
    };

    private CameraManager() {
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No back-facing camera");
            }
            camera.setPreviewDisplay(holder);
            // The scanner's overlay is always portrait.
            camera.setDisplayOrientation(90);
            // Read once at open; every frame message carries this width and height, which decode
            // needs to locate the luminance plane.
            previewSize = camera.getParameters().getPreviewSize();
        }
    }

    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewHandler = null;
            previewing = false;
        }
    }

    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = message;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }
}
