/*
 * Receives a broadcast carrying a scan result and forwards it to an OnBarcodeCallBack. A
 * resultCode of 0 sends the code extra to onScanResult; any other value goes to onFinish along
 * with that code. Unless built with ifNeedcontinue true, the receiver unregisters itself on its
 * first broadcast, so it delivers a single result.
 */
package com.tormerix.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tormerix.aidl.OnBarcodeCallBack;
import com.tormerix.log.LogUtil;

public class BarcodeBroadcastReceiver extends BroadcastReceiver {
	private OnBarcodeCallBack barcode_callback;
	private Context mContext;
	private boolean ifNeedcontinue;//是否需要持续
	public BarcodeBroadcastReceiver(OnBarcodeCallBack _callback, Context context) {
		barcode_callback = _callback;
		this.mContext = context;
		ifNeedcontinue = false;
	}
	
	public BarcodeBroadcastReceiver(OnBarcodeCallBack _callback, Context context, boolean ifNeedcontinue) {
		barcode_callback = _callback;
		this.mContext = context;
		this.ifNeedcontinue = ifNeedcontinue;
	}

	@Override
    public void onReceive(Context context, Intent intent) {
		LogUtil.si(this.getClass(), "进入BarcodeBroadcastReceiver");
		LogUtil.si(this.getClass(), "Enter the BarcodeBroadcastReceiver");
		LogUtil.si(this.getClass(), "接收广播BarcodeResultAction");
		LogUtil.si(this.getClass(), "Receive broadcast BarcodeResultAction");
		String strBarcodeResult = intent.getStringExtra("code");
		// A missing resultCode defaults to 1, so it is reported through onFinish rather than as a
		// scan.
		int res = intent.getIntExtra("resultCode", 1);
		LogUtil.si(this.getClass(), "resultString = " + strBarcodeResult);
		LogUtil.si(this.getClass(), "code = " + res);

		if(!ifNeedcontinue)
		{
			// Done before the callback, so a one-shot receiver is removed even if the callback
			// throws; mContext must be the context it was registered on, or Android throws
			// IllegalArgumentException.
			mContext.unregisterReceiver(this);
		}

		try
		{
			if (res != 0) {
				LogUtil.si(this.getClass(), "onFinish");
				barcode_callback.onFinish(res, strBarcodeResult);
			} else {
				LogUtil.si(this.getClass(), "回调扫描结果给上层");
				LogUtil.si(this.getClass(), "The callback results are given to the upper class");
				barcode_callback.onScanResult(strBarcodeResult);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
    }
}
