/*
 * Stand-in for the camera decoder's library object (camera preview plus native decoder, not
 * loaded here). No camera is present: the preview is an empty view and nothing is ever decoded,
 * so the callback is never called.
 */
package com.imagealgorithmlab.barcode.camera;

import android.content.Context;
import android.view.View;

import com.imagealgorithmlab.barcode.SymbologyData;

public class DecoderLibrary {
    private static DecoderLibrary instance;
    private final Context context;
    private DecoderLibraryCallBack callback;
    private CameraType cameraType = CameraType.BackFacing;

    public enum CameraType {
        FrontFacing, BackFacing
    }

    public interface DecoderLibraryCallBack {
        default void receivedDecodedData(String data) {
        }

        default void receivedDecodedData(SymbologyData data) {
        }
    }

    private DecoderLibrary(Context context) {
        this.context = context;
    }

    public static synchronized DecoderLibrary sharedObject(Context context) {
        if (instance == null) {
            instance = new DecoderLibrary(context.getApplicationContext());
        }
        return instance;
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }

    public void setCallback(DecoderLibraryCallBack callback) {
        this.callback = callback;
    }

    public View getCameraPreview() {
        return new View(context);
    }

    public void startCameraPreview() {
    }

    public void stopCameraPreview() {
    }

    public void startDecoding() {
    }

    public void stopDecoding() {
    }

    public void switchTorch(boolean on) {
    }

    public void closeCamera() {
    }
}
