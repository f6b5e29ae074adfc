/*
 * Shows a full-screen capture dialog for barcode scanning and routes its outcome to a
 * ScannerListener. startScan rejects calls while the busy flag mWorkLonely is set or the dialog is
 * showing. Otherwise it stores the listener and posts MSG_SCAN_START to a main-looper handler,
 * which adds the timeout and camera id to the bundle, shows the dialog and arms MSG_SCAN_TIMEOUT.
 * The scan ends through onDecodeComplete, a cancel of the dialog, stopScan or the timeout. Each of
 * these clears the busy flag, and the listener is set to null after it is notified.
 */
package com.selderix.sdk.scanner;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.imagealgorithm.client.CaptureDialog;
import com.selderix.file.logfile;
import com.selderix.sdk.scanner.listener.ScannerListener;

/**
 * Customer layer class. It shows a CaptureDialog and reports the decode result to the listener.
 */
public class InnerScannerImpl implements CaptureDialog.DecodeCallback {
    private final static String TAG = "SELDERIX_printLog===>InnerScannerImpl";
    public Context mContext;

    /**
     * Creates the instance with the first context given; later calls ignore their context,
     * although startScan replaces mContext on every call.
     */
    public static InnerScannerImpl getInstance(Context context) {
        if (mInnerScanner == null) {
            mInnerScanner = new InnerScannerImpl(context);
        }
        return mInnerScanner;
    }

    @Override
    public void onDecodeComplete(int error, String result) {
        mWorkLonely = false;
        if (mHandler != null) {
            mHandler.removeMessages(MSG_SCAN_TIMEOUT);
        }
        logfile.printLog(TAG + "onScanResult start ");
        if (mOnScannedListener != null) {
            try {
                if (error == 0) {
                    logfile.printLog(TAG + "===result：" + result);
                    mOnScannedListener.onSuccess(result);
                } else if (-2001 == error) {
                    mOnScannedListener.onCancel();
                    mOnScannedListener = null;
                } else {
                    mOnScannedListener.onError(-2999, null);
                }
                mOnScannedListener = null;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        logfile.printLog(TAG + "===onDecodeComplete start ");
        if (captureDialog != null && captureDialog.isShowing()) {
            captureDialog.dismiss();
        }
        logfile.printLog(TAG + "===onScanResult end ");
    }

    CaptureDialog captureDialog;

    boolean hwScanner;

    /**
     * Builds a new dialog for each scan, anchored at the bottom and filling the screen. It keeps
     * the area behind undimmed and unblurred and hides the status and navigation bars in immersive
     * mode. A touch outside does not cancel it; a cancel, such as pressing back, clears the busy
     * flag and posts MSG_SCAN_CANCEL, which reports onCancel.
     */
    void showScanDialog (Bundle bundle) {
        logfile.printLog(TAG + "===decoder showScanDialog start ");
        captureDialog = new CaptureDialog(mContext, this, bundle);
        final Window window = captureDialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        captureDialog.setCanceledOnTouchOutside(false);
        captureDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mWorkLonely = false;
                captureDialog.dismiss();
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(MSG_SCAN_CANCEL);
                }
            }
        });
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;
        int height = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        lp.x = 0; // 新位置X坐标
        lp.y = height; // 新位置Y坐标
        window.setAttributes(lp);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        captureDialog.show();
        logfile.printLog(TAG + "===decoder showScanDialog end ");
    }

    /**
     * Set before the start message is posted, so a second startScan arriving before the dialog
     * appears is still rejected.
     */
    private boolean mWorkLonely = false;

    /**
     * Returns silently if the listener or params is null, or if a scan is already running. timeOut
     * is in seconds and is cast to int for arg1.
     */
    public void startScan(Context context, Bundle params, int cameraId, long timeOut, ScannerListener listener) throws Exception {
        logfile.getBundleStringLogOut(TAG+"===startScan", params);
        logfile.printLog(TAG+"timeOut: " + timeOut);
        if (listener == null) {
            return;
        }
        if (params == null) {
            return;
        }
        mContext = context;
        mCameraId = cameraId;
        if ((captureDialog != null && captureDialog.isShowing())|| mWorkLonely) {
            logfile.printLog(TAG + "===startScan working");
            return;
        }
        mWorkLonely = true;
        logfile.printLog(TAG + "===startScan " + mCameraId);
        mOnScannedListener = listener;
        if (mHandler != null) {
            Message message = mHandler.obtainMessage(MSG_SCAN_START);
            message.arg1 = (int) timeOut;
            message.obj = params;
            mHandler.sendMessage(message);
        }
    }

    /**
     * The handler treats MSG_SCAN_STOP like a cancel, so a listener that is still set receives
     * onCancel.
     */
    public void stopScan() throws Exception {
        logfile.printLog(TAG + "===stopScan " + mCameraId + hwScanner);
        mWorkLonely = false;
        if (mHandler != null) {
            mHandler.sendEmptyMessage(MSG_SCAN_STOP);
        }
    }

    public InnerScannerImpl(Context context) {
        mContext = context;
        mHandler = new PortalHandler(mContext.getMainLooper());
    }

    private static final int MEG_INNER_TIMEOUT = 1;
    private static final int MSG_SCAN_START = 3;
    private static final int MSG_SCAN_STOP = 4;
    private static final int MSG_SCAN_CANCEL = 5;
    private static final int MSG_SCAN_TIMEOUT = 2;

    private ScannerListener mOnScannedListener;
    private PortalHandler mHandler;
    public static InnerScannerImpl mInnerScanner;

    int mCameraId = 1;

    private class PortalHandler extends Handler {

        public PortalHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SCAN_CANCEL:
                case MSG_SCAN_STOP:
                    if (mHandler != null) {
                        mHandler.removeMessages(MSG_SCAN_TIMEOUT);
                    }
                    if (captureDialog != null && captureDialog.isShowing()) {
                        captureDialog.dismiss();
                    }
                    if (mOnScannedListener != null) {
                        mOnScannedListener.onCancel();
                        mOnScannedListener = null;
                    }
                    break;
                case MSG_SCAN_START:
                    // The caller's own Bundle is changed here, because msg.obj is the same object.
                    // For example, a timeout of 30 stores 30000 under "timeOut", and the same
                    // value in milliseconds arms MSG_SCAN_TIMEOUT after any earlier one is
                    // removed.
                    int timeOut = msg.arg1;
                    if (captureDialog != null && captureDialog.isShowing()) {
                        captureDialog.dismiss();
                    }
                    Bundle params = (Bundle) msg.obj;
                    params.putLong("timeOut", timeOut * 1000);
                    params.putInt("cameraId", mCameraId);
                    showScanDialog(params);

                    if (mHandler != null) {
                        mHandler.removeMessages(MSG_SCAN_TIMEOUT);
                    }
                    if (timeOut > 0 && mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(MSG_SCAN_TIMEOUT, timeOut * 1000);
                    }
                    break;
                // The dialog is dismissed and the listener gets onTimeout once, then it is dropped
                // so later events cannot report to it.
                case MSG_SCAN_TIMEOUT:
                    if (mHandler != null) {
                        mHandler.removeMessages(MSG_SCAN_TIMEOUT);
                    }
                    mWorkLonely = false;
                    if (captureDialog != null && captureDialog.isShowing()) {
                        captureDialog.dismiss();
                    }
                    if (mOnScannedListener != null) {
                        mOnScannedListener.onTimeout();
                        mOnScannedListener = null;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
