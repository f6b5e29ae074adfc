package com.ralretor.cmrlparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralretor.cmrlparking.activity.barcode.software.camera.CameraManager;
import com.ralretor.cmrlparking.activity.barcode.sof.ScanDecodeMode;
import com.ralretor.cmrlparking.activity.barcode.sof.ScanEventListener;
import com.ralretor.cmrlparking.activity.barcode.sof.Scanner;
import com.ralretor.cmrlparking.activity.barcode.sof.SoftwareScanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The software scanner: the device's camera hands preview frames to the decode path. */
@RunWith(RobolectricTestRunner.class)
public class CameraScannerTest {
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private final ScanEventListener listener = new ScanEventListener() {
        @Override
        public void onSuccess(Result result) {
            heard.add(result.getText());
        }

        @Override
        public void onTimeOut() {
            heard.add("time out");
        }

        @Override
        public void onError() {
            heard.add("error");
        }

        @Override
        public void onSwitchScanner(ScanDecodeMode scanDecodeMode) {
        }
    };

    /** An NV21 preview frame: the QR code of the text in its luminance plane, or blank. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0xFF);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height, height);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < height; x++) {
                    frame[y * width + x] = code.get(x, y) ? 0 : (byte) 0xFF;
                }
            }
        }
        return frame;
    }

    /** The camera delivers one preview frame. */
    private static void cameraFrame(String text) throws Exception {
        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height));
    }

    @Test
    public void ticketQrCodeInAFrameIsDecodedAndAScanWithNoCodeTimesOut() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Scanner scanner = SoftwareScanner.getInstance(context);
        scanner.init();
        // doScan waits for the main thread to build the overlay, so it runs on its own thread.
        Thread scan = new Thread(() -> scanner.doScan(30, false, listener));
        scan.start();
        TestSupport.waitFor(() -> !scan.isAlive());
        // The device creates the preview's surface.
        List<android.view.View> windows = ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews();
        SurfaceView preview = (SurfaceView) ((ViewGroup) windows.get(windows.size() - 1)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }

        cameraFrame("00007;TN01AB1234;2W;General;14-12-2026 09:30:00");
        TestSupport.waitFor(() -> !heard.isEmpty());
        assertEquals(List.of("00007;TN01AB1234;2W;General;14-12-2026 09:30:00"), heard);

        // A second scan on the same surface sees no code and times out after its 10 seconds.
        heard.clear();
        scanner.doScan(10, false, listener);
        cameraFrame(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("time out"), heard);
        scanner.release();
    }
}
