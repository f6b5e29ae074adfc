/*
 * Checks the camera scan path. A vehicle is entered so that its ticket's QR bitmap exists, then
 * the scan icon opens the scanner overlay. The test creates the overlay's preview surface by hand
 * and feeds one NV21 frame, built from the ticket, through the shadow camera's preview callback;
 * the exit dialog must show the same plate. A second scan gets a frame with no code, and the main
 * looper is advanced to show that the camera stays open for 29 seconds and is closed at 30. The
 * activity field links the test to previewSurfaceCreated.
 */
package com.ralretor.cmrlparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralretor.cmrlparking.activity.barcode.software.camera.CameraManager;
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity;
import com.ralretor.cmrlparking.database.DataBaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The toolbar's scan icon: the device's camera hands preview frames to the scanner's decode path. */
@RunWith(RobolectricTestRunner.class)
public class CameraScannerTest {
    /**
     * Set in the test and read by previewSurfaceCreated, so it must be assigned before the scanner
     * is opened.
     */
    private NavigationActivity activity;

    /** The scanner's overlay window once it shows, with its preview surface created as the device does. */
    private ShadowSurfaceView.FakeSurfaceHolder previewSurfaceCreated() throws InterruptedException {
        // The overlay is a window added through the application context's window manager, so the
        // shadow of that service lists it.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
        // Waits until the overlay's surface holder exists and the scanner has registered its
        // callbacks; calling surfaceCreated earlier would reach no listener.
        TestSupport.waitFor(() -> holder(windows) != null && !holder(windows).getCallbacks().isEmpty());
        ShadowSurfaceView.FakeSurfaceHolder holder = holder(windows);
        // Iterates over a copy, so that callbacks added or removed during the calls do not disturb
        // the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        return holder;
    }

    private static ShadowSurfaceView.FakeSurfaceHolder holder(ShadowWindowManagerImpl windows) {
        // The overlay is recognised as a window ViewGroup whose first child is a SurfaceView. The
        // method returns null until such a window has been added.
        for (View window : windows.getViews()) {
            if (window instanceof ViewGroup && ((ViewGroup) window).getChildAt(0) instanceof SurfaceView) {
                return shadowOf((SurfaceView) ((ViewGroup) window).getChildAt(0)).getFakeSurfaceHolder();
            }
        }
        return null;
    }

    private static Camera camera() {
        // CameraManager keeps the open camera in a private field, which is read by reflection. The
        // timeout check relies on it being null once the camera closes.
        return ReflectionHelpers.getField(CameraManager.get(), "camera");
    }

    /** The camera's NV21 preview frame of the picture (white around it): its luminance plane. */
    private static byte[] frame(Bitmap picture) {
        // The preview size comes from the open camera's parameters, so a frame can only be built
        // after the preview surface has opened the camera.
        Camera.Size size = camera().getParameters().getPreviewSize();
        // NV21 holds a full luminance plane plus a half-size chroma plane: 640 by 480 gives 307200
        // + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Filling with 0xFF makes both planes white; only luminance is overwritten below.
        Arrays.fill(frame, (byte) 0xFF);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                // The red channel serves as the grey level, which holds for a black-and-white QR
                // image. The picture is placed 20 pixels in from the top-left corner, so it must
                // fit inside the preview less that margin.
                frame[(y + 20) * size.width + x + 20] = (byte) Color.red(picture.getPixel(x, y));
            }
        }
        return frame;
    }

    @Test
    public void scannedTicketFindsItsVehicleForExitAndAScanWithNoCodeTimesOut() throws Exception {
        TestSupport.loggedIn();
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // Opened on the activity to read back what the tariff update stored.
        DataBaseHandler db = new DataBaseHandler(activity);
        activity.displayView(R.id.nav_update_tariff);
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.findViewById(R.id.txtUpdateTariffPlan).performClick();
        // The tariff update must have stored two vehicle capacities before the dashboard is used
        // for an entry.
        TestSupport.waitFor(() -> db.getVehicleCapacity().size() == 2);
        activity.displayView(R.id.nav_dashboard);
        activity.getSupportFragmentManager().executePendingTransactions();
        // The 2W preset, then the plate, then In: the entry dialog that follows carries the
        // ticket's QR image.
        activity.findViewById(R.id.preset_time_value_button_2W).performClick();
        ((EditText) activity.findViewById(R.id.EditVehicleNumber)).setText("TN01AB1234");
        activity.findViewById(R.id.buttonIn).performClick();
        Dialog entry = TestSupport.shownDialog();
        Bitmap ticket = ((BitmapDrawable) ((ImageView) entry.findViewById(R.id.qrCodeImageView)).getDrawable()).getBitmap();
        entry.dismiss();

        activity.findViewById(R.id.imv_scan_product_icon).performClick();
        ShadowSurfaceView.FakeSurfaceHolder holder = previewSurfaceCreated();
        // One preview frame built from the ticket reaches the scanner's preview callback, as if
        // the camera had delivered it.
        shadowOf(camera()).invokePreviewCallback(frame(ticket));
        Dialog exit = TestSupport.shownDialog();
        // The plate entered above shows here, so the code decoded from the frame led back to that
        // vehicle.
        assertEquals("TN01AB1234", ((TextView) exit.findViewById(R.id.tv_vehicle_no)).getText().toString());
        exit.dismiss();
        // The overlay's window is gone, and its surface with it.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceDestroyed(holder);
        }

        // No code before the end of its 30 seconds: the scan times out and the camera closes.
        activity.findViewById(R.id.imv_scan_product_icon).performClick();
        previewSurfaceCreated();
        // A new ARGB_8888 bitmap has all pixels zero, so red is 0 and the frame holds a black
        // square with no code.
        shadowOf(camera()).invokePreviewCallback(frame(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        // After 29 seconds on the main looper, the camera is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNotNull(camera());
        // One more second reaches 30 seconds, and the camera field is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(camera());
    }
}
