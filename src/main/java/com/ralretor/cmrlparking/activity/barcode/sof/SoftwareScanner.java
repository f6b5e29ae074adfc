/*
 * A singleton camera barcode scanner that draws a full-screen overlay window holding a camera
 * preview, a viewfinder and an optional amount strip. doScan marks a scan active. If no preview
 * surface exists yet, it asks the main-looper handler to build the overlay and blocks until that
 * is done. It then opens the camera, either at once or from the surface callback, and arms an
 * optional timeout. A decoded result stops the scan before reaching the listener, while release
 * cancels the timer, closes the camera and posts removal of the overlay. init must run before
 * doScan or release, because both post to the handler it creates.
 */
package com.ralretor.cmrlparking.activity.barcode.sof;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.Result;
import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.activity.barcode.software.camera.CameraManager;
import com.ralretor.cmrlparking.activity.barcode.software.decoding.CaptureHandler;
import com.ralretor.cmrlparking.activity.barcode.software.decoding.CaptureListener;
import com.ralretor.cmrlparking.activity.barcode.software.decoding.ScanTimer;
import com.ralretor.cmrlparking.activity.navigation.NavigationActivity;
import com.ralretor.cmrlparking.views.ViewfinderView;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;

public class SoftwareScanner implements Scanner {
    /**
     * Created lazily by getInstance; the Context of the first caller is kept for the life of the
     * process.
     */
    private static SoftwareScanner INSTANCE;
    private Context context;

    /**
     * Set by doScan and cleared by stopScan; while true, further doScan calls return at once.
     */
    private volatile boolean isStart = false;
    private Handler uiHandler;
    private ScanEventListener listener;
    /**
     * Monitor for the handshake in which doScan waits and the main-thread handler notifies once
     * the overlay has been added.
     */
    private Object uiObj = new Object();
    private String tip;
    private ScanTimer scanTimer;
    private Context appConext;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; it decides whether startScan opens
     * the camera directly or waits for the callback.
     */
    private boolean hasSurface;
    private ViewfinderView viewfinderView;
    private SurfaceView surfaceView;
    /**
     * Built by initCamera only when null; stopScan quits and nulls it, so each scan gets a fresh
     * one.
     */
    private CaptureHandler handler;
    /**
     * Frame stacking the preview surface, the viewfinder and the amount strip in that order, added
     * to the window manager as an overlay.
     */
    private FrameLayout rootView;
    private LinearLayout transAmountLayout;
    WindowManager mWindowManager;

    NavigationActivity mainActivity =new NavigationActivity();

    SurfaceHolder surfaceHolder;

    /**
     * Registered by startScan when no surface exists yet, so the camera opens as soon as the
     * preview surface is created.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The guard keeps the camera from being opened twice for one surface lifetime.
            if (!hasSurface) {
                hasSurface = true;
                initCamera(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Clearing the flag makes the next doScan rebuild the overlay and lets the next
            // surfaceCreated open the camera again.
            hasSurface = false;
        }

    };

    private SoftwareScanner(Context context) {
        this.context = context;
        this.hasSurface = false;
    }

    /**
     * Every later call returns the same instance, and its context argument is ignored.
     */
    public static Scanner getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new SoftwareScanner(context);
        }
        return INSTANCE;
    }

    @Override
    public void init() {
        appConext = context.getApplicationContext();
        // The handler is bound to the main looper, so building and removing the overlay always run
        // on the UI thread.
        uiHandler = new Handler(appConext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        // Passing false means the switch-scanner icon and its click listener are
                        // not created on this path.
                        showScanerView(false);
                        synchronized (uiObj) {
                            // This wakes the thread blocked in doScan, which can then call
                            // startScan with surfaceHolder already assigned.
                            uiObj.notifyAll();
                        }
                        break;
                    case 1:
                        destoryScannerView();
                        break;
                }
            }
        };
    }

    @Override
    public void doScan(int dur, boolean isShowSwitchScanner, ScanEventListener listener) {
        // A call made while a scan is active returns at once and keeps the earlier listener.
        if (isStart) {
            return;
        }
        this.isStart = true;
        this.tip = tip;
        this.listener = listener;
        // startScan dereferences surfaceHolder, which only showScanerView assigns, so the overlay
        // must be built first when no surface exists.
        if (!hasSurface) {
            synchronized (this.uiObj) {
                try {
                    // The message is sent while the monitor is held, so the handler's synchronized
                    // block cannot run until wait releases it. Its notify therefore cannot arrive
                    // before the wait.
                    uiHandler.sendEmptyMessage(0);
                    uiObj.wait();
                } catch (InterruptedException e) {
                    // If interrupted, the stack trace is printed and the scan continues without
                    // waiting further.
                    e.printStackTrace();
                }
            }
        }
        startScan();
        // Any previous timer is cancelled before a new one is armed, so at most one timer is
        // active.
        shutdownScanTimer();
        // A timer is armed only for dur from 10 to 300 inclusive. For example, 30 arms one, while
        // 0 or 500 scans with no timeout.
        if (dur <= 300 && dur >= 10) {
            this.scanTimer = new ScanTimer(dur, listener);
            this.scanTimer.start();
        }
    }

    @Override
    public void release() {
        // The timer is cancelled and the camera closed on the calling thread, then removal of the
        // overlay is queued on the main thread.
        shutdownScanTimer();
        stopScan();
        uiHandler.sendEmptyMessage(1);
    }

    private void startScan() {
        // With an existing surface the camera opens immediately; otherwise surfaceCallback opens
        // it from surfaceCreated.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(surfaceCallback);
            surfaceHolder.setType(3);
        }
    }

    private void shutdownScanTimer() {
        // The null check makes repeated calls harmless.
        if (this.scanTimer != null) {
            this.scanTimer.shutdown();
            this.scanTimer = null;
        }
    }

    private void showScanerView(boolean isShowSwitchScanner) {
        // CameraManager is initialised here, before initCamera calls CameraManager.get().
        CameraManager.init(appConext);
        viewfinderView = new ViewfinderView(appConext);
        transAmountLayout = new LinearLayout(appConext);
        transAmountLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        transAmountLayout.setOrientation(LinearLayout.VERTICAL);
        // This stays null unless tip is non-empty and isShowSwitchScanner is true, and the click
        // listener further down is attached only then.
        ImageView switchScanner = null;
        // 拓展Layout, 增加交易金额label
        if (!StringUtils.isEmpty(tip)) {
            LinearLayout tipLayout = new LinearLayout(appConext);
            LinearLayout.LayoutParams linLayParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            tipLayout.setLayoutParams(linLayParams);
            View margin = new View(appConext);
            // Spacer 40 pixels tall above the amount row.
            LinearLayout.LayoutParams lParaParams = new LinearLayout.LayoutParams(0, 40);
            margin.setLayoutParams(lParaParams);
            tipLayout.addView(margin);
            transAmountLayout.addView(tipLayout);

            if (isShowSwitchScanner) {
                LinearLayout scanSwitchLayout = new LinearLayout(appConext);
                LinearLayout.LayoutParams scSwitchParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                scanSwitchLayout.setGravity(Gravity.RIGHT);
                scanSwitchLayout.setOrientation(LinearLayout.HORIZONTAL);
                scanSwitchLayout.setLayoutParams(scSwitchParams);

                switchScanner = new ImageView(appConext);
                LinearLayout.LayoutParams ivScannerSwitchParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                switchScanner.setLayoutParams(ivScannerSwitchParams);
                switchScanner.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.switch_scanner_pre));
                scanSwitchLayout.addView(switchScanner);

                View marginRight = new View(appConext);
                // Spacer 13 pixels wide that keeps the switch icon off the right edge.
                LinearLayout.LayoutParams paraParams2 = new LinearLayout.LayoutParams(13, 0);
                marginRight.setLayoutParams(paraParams2);
                scanSwitchLayout.addView(marginRight);

                transAmountLayout.addView(scanSwitchLayout);
            }

            LinearLayout marginLayout = new LinearLayout(appConext);
            LinearLayout.LayoutParams linLayParams2 = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            marginLayout.setLayoutParams(linLayParams2);
            View margin2 = new View(appConext);
            // Spacer 45 pixels tall between the switch row and the amount row.
            LinearLayout.LayoutParams lParaParams2 = new LinearLayout.LayoutParams(0, 45);
            margin2.setLayoutParams(lParaParams2);
            marginLayout.addView(margin2);
            transAmountLayout.addView(marginLayout);

            LinearLayout textViewLayout = new LinearLayout(appConext);
            LinearLayout.LayoutParams linLayParams12 = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            textViewLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            textViewLayout.setOrientation(LinearLayout.HORIZONTAL);
            textViewLayout.setLayoutParams(linLayParams12);

            // The row reads as a fixed label, the tip text in red, then a unit label.
            TextView transLabel = new TextView(appConext);
            LinearLayout.LayoutParams tParaParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            transLabel.setText("Transaction amount");
            transLabel.setTextSize(24.40f);
            transLabel.setLayoutParams(tParaParams);
            textViewLayout.addView(transLabel);

            TextView tvAmount = new TextView(appConext);
            LinearLayout.LayoutParams tvAmountParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            tvAmount.setText(tip);
            tvAmount.setTextSize(23.33f);
            tvAmount.setTextColor(Color.parseColor("#ff6262"));
            tvAmount.setLayoutParams(tvAmountParams);
            textViewLayout.addView(tvAmount);

            TextView yuanLabel = new TextView(mainActivity);
            LinearLayout.LayoutParams yuanLabelParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            yuanLabel.setText("yuan");
            yuanLabel.setTextSize(23.33f);
            yuanLabel.setLayoutParams(yuanLabelParams);
            textViewLayout.addView(yuanLabel);

            transAmountLayout.addView(textViewLayout);
        }
        // The preview and root frame use the context given to getInstance, not the application
        // context.
        surfaceView = new SurfaceView(context);
        // The holder exists at once, but its surface is created only after rootView is attached to
        // the window.
        surfaceHolder = this.surfaceView.getHolder();

        rootView = new FrameLayout(context);
        FrameLayout.LayoutParams svParent = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        surfaceView.setLayoutParams(svParent);
        rootView.addView(surfaceView);
        FrameLayout.LayoutParams vfParent = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        viewfinderView.setLayoutParams(vfParent);
        rootView.addView(viewfinderView);
        FrameLayout.LayoutParams taParent = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        transAmountLayout.setLayoutParams(taParent);
        rootView.addView(transAmountLayout);

        int wmParamsType;
        // The overlay window type depends on the API level: TYPE_APPLICATION_OVERLAY on O and
        // later, TYPE_SYSTEM_ALERT before. Both need the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParamsType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParamsType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        WindowManager.LayoutParams wmParams2 = new WindowManager.LayoutParams();
        // FLAG_NOT_FOCUSABLE leaves key input to the windows behind, and FLAG_LAYOUT_IN_SCREEN
        // lays the overlay out against the whole screen.
        wmParams2 = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                wmParamsType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        mWindowManager = (WindowManager) appConext.getSystemService(Context.WINDOW_SERVICE);
        wmParams2.gravity = Gravity.TOP | Gravity.LEFT;
        Point size = new Point();
        mWindowManager.getDefaultDisplay().getSize(size);
        wmParams2.x = 0;
        wmParams2.y = 0;
        // Overlay always uses portrait dimensions
        if (size.x > size.y) {
            // For example, a 1920x1080 landscape size becomes width 1080 and height 1920.
            int temp = size.x;
            size.x = size.y;
            size.y = temp;
        }
        wmParams2.width = size.x;
        wmParams2.height = size.y;
        // Adding the window is what later triggers creation of the preview surface.
        mWindowManager.addView(rootView, wmParams2);

        if (switchScanner != null) {
            switchScanner.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The field listener is read at click time, so the click goes to the listener
                    // of the current scan.
                    listener.onSwitchScanner(ScanDecodeMode.HARDWARE);
                }
            });
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // Any IOException or RuntimeException while opening the camera is reported through
            // onError, and no capture handler is created.
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            listener.onError();
            return;
        } catch (RuntimeException e) {
            listener.onError();
            return;
        }
        // One capture handler per scan; stopScan nulls it, so the next initCamera creates another.
        if (handler == null) {
            handler = new CaptureHandler(viewfinderView, new CaptureListener() {
                @Override
                public void onCaptureSuccess(Result result) {
                    // Stopping first clears isStart and closes the camera, so the listener can
                    // start a new doScan from onSuccess.
                    stopScan();
                    listener.onSuccess(result);
                }
            }, null, null);
        }
    }

    private void stopScan() {
        // The flag is cleared first so that doScan accepts a new scan even if closing the camera
        // fails.
        this.isStart = false;
        if (handler != null) {
            // The handler is quit before the camera driver is closed.
            handler.quitSynchronously();
            handler = null;
        }
        if (CameraManager.get() != null) {
            CameraManager.get().closeDriver();
        }
    }

    private void destoryScannerView() {
        // Exceptions such as removing a view that is not attached are printed rather than thrown,
        // because this runs from a posted message.
        try {
            if (rootView != null) {
                rootView.removeView(viewfinderView);
                rootView.removeView(surfaceView);
                rootView.removeView(transAmountLayout);
                // mWindowManager is null when the overlay was never shown.
                if (mWindowManager != null) {
                    mWindowManager.removeView(rootView);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
