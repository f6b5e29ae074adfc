/*
 * Runs an embedded camera barcode scan inside a caller-supplied ViewGroup and reports the outcome
 * to a ScannerListener. startScan records the camera id, timeout and disabled code types, then
 * posts MSG_SCAN_START to a handler on the main looper. The handler starts the decode engine,
 * turns on every listed symbology except the disabled ones, adds the camera preview to the view
 * and starts decoding. The decoder calls back receivedDecodedData, which stops decoding, turns the
 * bytes into a string and posts MSG_SCAN_SUCCESS. The success, timeout and cancel messages each
 * run closeCamera before notifying the listener, so the singleton, the static torch flag and the
 * handler are the state every scan shares.
 */
package com.selderix.sdk.scanner;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.imagealgorithm.client.ChineseHandle;
import com.imagealgorithmlab.barcode.DecodeEngine;
import com.imagealgorithmlab.barcode.SymbologyData;
import com.imagealgorithmlab.barcode.SymbologySettingItem;
import com.imagealgorithmlab.barcode.camera.DecoderLibrary;
import com.selderix.file.logfile;
import com.selderix.sdk.scanner.listener.ScannerListener;

public class InnerScannerCustomImpl implements DecoderLibrary.DecoderLibraryCallBack {
    private static final String TAG="SELDERIX_printLog===>InnerScannerCustomImpl";
    public Context mContext;
    /**
     * Holds the instance returned by getInstance; once it exists, later calls reuse it and ignore
     * the context they pass.
     */
    public static InnerScannerCustomImpl mInnerScannerCustom;
    private ScannerListener mOnScannedListener;
    private DecoderLibrary mDecodeLibrary;
    /**
     * Static, so it is shared by every instance; switchFlash uses it to skip redundant torch
     * calls, and closeCamera resets it when it turns the torch off.
     */
    private static boolean IS_OpenFlash = false;
    private static final int MSG_SCAN_START = 3;
    private static final int MSG_SCAN_TIMEOUT = 1;
    private static final int MSG_SCAN_CANCEL = 5;
    private static final int MSG_SCAN_INIT = 2;
    private static final int MSG_SCAN_SUCCESS = 6;
    private static final long BULK_MODE_SCAN_DELAY_MS = 100;
    long BULK_MODE_DELAY_MS = BULK_MODE_SCAN_DELAY_MS;
    private PortalHandler mHandler;
    public static InnerScannerCustomImpl getInstance(Context context) {
        if (mInnerScannerCustom==null) {
            mInnerScannerCustom= new InnerScannerCustomImpl(context);
        }
        return mInnerScannerCustom;
    }
    /**
     * Runs on the main looper, so starting the camera, changing views and calling the listener all
     * happen on that thread, whichever thread posted the message.
     */
    private class PortalHandler extends Handler {
        public PortalHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            String dataResult;
            String[] codeTypeList_disable;
            int timeOut_t;
            switch (msg.what) {
                case MSG_SCAN_CANCEL:
                    closeCamera();
                    if(mOnScannedListener != null){
                        mOnScannedListener.onCancel();
                    }
                    break;
                // startScan puts the timeout in seconds in arg1 and the array of disabled code
                // types in obj.
                case MSG_SCAN_START:
                    timeOut_t = msg.arg1;
                    codeTypeList_disable = (String[]) msg.obj;
                    startScanning(timeOut_t,codeTypeList_disable);
                    break;
                case MSG_SCAN_TIMEOUT:
                    closeCamera();
                    if(mOnScannedListener != null){
                        mOnScannedListener.onTimeout();
                    }
                    break;
                // receivedDecodedData stores the decoded string under "data"; the "length" entry
                // in the same bundle is not read here.
                case MSG_SCAN_SUCCESS:
                    closeCamera();
                    dataResult = msg.getData().getString("data");
                    if(mOnScannedListener != null){
                        mOnScannedListener.onSuccess(dataResult);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    public View cameraPreview;
    public ViewGroup mView;
    /**
     * Only the value 0 selects the front camera; any other value selects the back one, and
     * switchFlash acts only when this is 1.
     */
    private int mCameraId = 1;//0 front ;1 back
    private int timeOut = 30;

    public InnerScannerCustomImpl(Context context) {
        mContext = context;
        mHandler = new PortalHandler(mContext.getMainLooper());
    }
    /**
     * The view must be a ViewGroup or the cast throws, and params must be non-null. A missing
     * cameraId defaults to 1 and a missing timeOut defaults to 30 seconds. The scan starts later,
     * when the handler processes the posted message.
     */
    public void startScan(Context context, View view, Bundle params, ScannerListener listener) {
        logfile.getBundleStringLogOut(TAG+"===startScan", params);
        if (mHandler == null){
            mHandler = new PortalHandler(mContext.getMainLooper());
        }
        if(mContext == null){
            mContext = context;
        }
        mView = (ViewGroup) view;
        mCameraId = params.getInt("cameraId",1);
        timeOut = params.getInt("timeOut",30);
        String[] codeTypeList_disable = params.getStringArray("codeType_disable");
        logfile.printLog(TAG+"===codeTypeList_disable: " + codeTypeList_disable);
        mOnScannedListener = listener;
        if (mHandler != null) {
            Message message = mHandler.obtainMessage(MSG_SCAN_START);
            message.arg1 = timeOut;
            message.obj = codeTypeList_disable;
            mHandler.sendMessage(message);
        }
    }
    public void stopScan() {
        logfile.printLog(TAG+"===stopScan");
        if (mHandler != null){
            mHandler.sendEmptyMessage(MSG_SCAN_CANCEL);
        }
    }
    /**
     * Does nothing before a scan has set up the decoder, after closeCamera has released it, or
     * while a camera other than 1 is in use. The torch is switched only when its state changes, so
     * calling switchFlash(true) twice calls switchTorch once.
     */
    public void switchFlash(boolean on) {
        logfile.printLog(TAG+"===switchFlash: " + on);
        if (mDecodeLibrary == null) {
            return;
        }
        if(mCameraId != 1){
            return;
        }
        if(on && !IS_OpenFlash){
            mDecodeLibrary.switchTorch(true);
            IS_OpenFlash = true;
        }else if(!on && IS_OpenFlash){
            mDecodeLibrary.switchTorch(false);
            IS_OpenFlash = false;
        }
    }
    /**
     * Any pending timeout is removed first, so a restarted scan gets a fresh deadline. For
     * example, 30 schedules MSG_SCAN_TIMEOUT after 30000 ms, and 0 or a negative value schedules
     * no timeout at all.
     */
    public void startScanning(int timeOut, String[] codeTypeList_disable) {
        initializeAndStartBarcodeScanning(codeTypeList_disable);
        if (mDecodeLibrary != null) {
            mDecodeLibrary.startCameraPreview();
            mDecodeLibrary.startDecoding();
        }

        mHandler.removeMessages(MSG_SCAN_TIMEOUT);
        if (timeOut > 0) {
            mHandler.sendEmptyMessageDelayed(MSG_SCAN_TIMEOUT, timeOut * 1000);
        }
    }
    /**
     * The engine is initialised before setSymbologySettings because that method reads and changes
     * the engine's code type list.
     */
    private void initializeAndStartBarcodeScanning(String[] codeTypeList_disable) {
        DecodeEngine.init(mContext,"YOUR_DECODE_ENGINE_LICENSE_KEY");
        setSymbologySettings(codeTypeList_disable);

        // If getting the decoder fails, a cancel message is posted, so closeCamera runs and the
        // listener receives onCancel.
        try {
            mDecodeLibrary = DecoderLibrary.sharedObject(mContext);
            if (mCameraId == 0){
                mDecodeLibrary.setCameraType(DecoderLibrary.CameraType.FrontFacing);
            } else {
                mDecodeLibrary.setCameraType(DecoderLibrary.CameraType.BackFacing);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mHandler != null) {
                mHandler.sendEmptyMessage(MSG_SCAN_CANCEL);
            }
            return;
        }

        // If sharedObject threw above, the scan was cancelled and this point is not reached.
        mDecodeLibrary.setCallback(this);
        cameraPreview = mDecodeLibrary.getCameraPreview();
        // mView comes from startScan and must already be set when the handler reaches this point.
        mView.addView(cameraPreview);
    }
    @Override
    public void receivedDecodedData(SymbologyData symbologyData) {
        logfile.printLog(TAG+"===receivedDecodedData");
        stopScanning();
        if (mHandler == null) {
            return;
        }
        byte[] data  = symbologyData.getBytes();
        if (data != null) {
            int count = symbologyData.getByteCount();
            int[] dataInInt = new int[data.length];
            for (int i = 0; i < data.length; i++) {
                dataInInt[i] = data[i] & 0xff;
            }
            String result = ChineseHandle.chineseBarcode(dataInInt);

            logfile.printLog(TAG+"+==result: " + result);
            Message msg = Message.obtain(mHandler, MSG_SCAN_SUCCESS);
            Bundle b = new Bundle();
            b.putString("data", result);
            b.putInt("length", count);
            msg.setData(b);
            msg.sendToTarget();
        }
    }
    /**
     * Stops decoding and the preview only; the camera stays open, the preview view stays attached
     * and the timeout stays pending, which closeCamera later handles.
     */
    public void stopScanning() {
        if (mDecodeLibrary != null) {
            mDecodeLibrary.stopDecoding();
            mDecodeLibrary.stopCameraPreview();
        }
    }
    /**
     * Removes every child of mView, not just the preview. It turns off the torch, closes the
     * camera and drops the decoder, so the next scan fetches sharedObject again.
     */
    public void closeCamera() {
        if (cameraPreview != null){
            mView.removeAllViews();
        }
        cameraPreview = null;

        if (mHandler != null) {
            mHandler.removeMessages(MSG_SCAN_TIMEOUT);
        }

        if (mDecodeLibrary != null) {
            if(IS_OpenFlash){
                mDecodeLibrary.switchTorch(false);
                IS_OpenFlash = false;
            }
            mDecodeLibrary.stopDecoding();
            mDecodeLibrary.stopCameraPreview();
            mDecodeLibrary.closeCamera();
        }
        mDecodeLibrary = null;
    }
    /**
     * Every symbology the engine lists is first enabled with 1, then each requested name is
     * disabled with 0, so the disable list wins. If GetCodeTypeList returns null, the method
     * returns before the disable list is applied.
     */
    private void setSymbologySettings(String[] codeTypeList_disable) {
        SymbologySettingItem[] symbologySettingItems = DecodeEngine.GetCodeTypeList();
        String symName;
        logfile.printLog(TAG+"===setSymbologySettings");
        if (symbologySettingItems == null) {
            return;
        } else {
            for (int i = 0; i < symbologySettingItems.length; i++) {
                SymbologySettingItem symbologySettingItem = symbologySettingItems[i];
                if (symbologySettingItem != null) {
                    symName = symbologySettingItem.getName();
                    logfile.printLog(TAG+"===symName: " + symName);
                    DecodeEngine.setCodeTypeOnAndOff(symName, 1);
                }
            }
        }
        String codeType_disable;
        logfile.printLog(TAG+"===codeTypeList_disable");
        if (codeTypeList_disable != null && codeTypeList_disable.length >= 0) {
            for (int i = 0; i < codeTypeList_disable.length; i++) {
                codeType_disable = codeTypeList_disable[i];
                logfile.printLog(TAG+"===codeTypeList_disable: " + codeType_disable);
                DecodeEngine.setCodeTypeOnAndOff(codeType_disable, 0);
            }
        }
    }

}
