/*
 * Hosts a barcode scanner inside a fragment. onCreateView inflates the layout by resource name,
 * locks the activity to portrait, initialises the decode engine, takes the shared DecoderLibrary
 * and adds its camera preview with an endlessly sweeping scan line. onResume starts preview and
 * decoding, onPause stops them and closes the camera, and hiding the fragment only pauses
 * decoding. Each decoded string arrives through the library callback, triggers a beep and
 * vibration, and is broadcast to the host app.
 */
package com.tormerix.zxing;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.tormerix.log.LogUtil;
import com.tormerix.utils.MResource;
import com.tormerix.zxing.utils.BeepManager;
import com.imagealgorithmlab.barcode.DecodeEngine;
import com.imagealgorithmlab.barcode.camera.DecoderLibrary;

public class MipcaFragmentCaptrue extends Fragment implements DecoderLibrary.DecoderLibraryCallBack {
	private View mainView = null;
	private FrameLayout fl_preview;
	private ImageView img_scan_line;
	private View cameraPreview;

	private DecoderLibrary mDecodeLibrary; //解码对象
	private BeepManager beepManager; //音频类

	private void sendBroadcast(String code){
		LogUtil.si(getClass(), "发送广播BarcodeResultAction");
		LogUtil.si(getClass(), "Send the broadcast BarcodeResultAction");
		// The result travels as the "code" extra of a BarcodeResultAction intent limited to this
		// app's own package. getActivity() must be non-null here, so the fragment must still be
		// attached.
		Intent intent = new Intent("BarcodeResultAction");
		intent.putExtra("code", code);
		intent.setPackage(getActivity().getPackageName());
		getActivity().sendBroadcast(intent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtil.si(getClass(),"----------------onCreateView-----------------");

		mainView = inflater.inflate(MResource.getIdByName(getActivity(), "layout",
				"activity_zbar"), null);

		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		//音频播放类
		beepManager = new BeepManager(getActivity());
		
		// initViews must run before initCamera, which adds the preview into fl_preview.
		initViews();

		//初始化SDK
        DecodeEngine.init(getActivity(),"YOUR_DECODE_ENGINE_KEY");
		LogUtil.si(getClass(),"----------------DecodeEngine.init-----------------");
		
		//得到解码对象
        try {
            mDecodeLibrary = DecoderLibrary.sharedObject(getActivity());
        }catch (Exception e){
			e.printStackTrace();
		}
		LogUtil.si(getClass(),"----------------DecoderLibrary.sharedObject-----------------");
		
		initCamera();

		return mainView;
	}

	private void initCamera(){
		LogUtil.si(getClass(),"----------------initCamera-----------------");
		mDecodeLibrary.setCallback(this);
		cameraPreview = mDecodeLibrary.getCameraPreview();
		if(cameraPreview != null){
			LogUtil.si(getClass(), "cameraPreview:hashcode "+cameraPreview.hashCode());
		}
		fl_preview.addView(cameraPreview);

		// Moves the line from the top of the parent down to 80% of its height over 3000 ms, then
		// reverses, repeating forever.
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0.0f, Animation.RELATIVE_TO_PARENT,0.0f,
				Animation.RELATIVE_TO_PARENT,0.0f, Animation.RELATIVE_TO_PARENT, 0.8f);
		animation.setDuration(3000);//设置动画持续时间
		animation.setRepeatCount(Animation.INFINITE);//设置重复次数
		animation.setRepeatMode(Animation.REVERSE);
		img_scan_line.startAnimation(animation);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		LogUtil.si(getClass(),"----------------onPause-----------------");
		stopScanning();

		closeCamera();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		LogUtil.si(getClass(),"----------------onHiddenChanged-----------------");
		LogUtil.si(getClass(),"hidden = "+hidden);
		if(hidden){
            // Only decoding is toggled here; the camera preview keeps running while the fragment
            // is hidden.
            mDecodeLibrary.stopDecoding();
		}else{
            mDecodeLibrary.startDecoding();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.si(getClass(),"----------------onResume-----------------");
		startScanning();
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtil.si(getClass(),"----------------onDestroyView-----------------");
		// beepManager is created in onCreateView, so it is released along with the view.
		beepManager.close();
		fl_preview.removeView(cameraPreview);
	}

	private void initViews() {
		LogUtil.si(getClass(),"----------------initViews-----------------");
		fl_preview = (FrameLayout) mainView.findViewById(MResource.getIdByName(getActivity(),"id", "capture_preview"));
		img_scan_line = (ImageView) mainView.findViewById(MResource.getIdByName(getActivity(),"id", "capture_scan_line"));
	}

	void startScanning(){
		LogUtil.si(getClass(),"----------------startScanning-----------------");
		mDecodeLibrary.startCameraPreview();
        mDecodeLibrary.startDecoding();
	}

	void stopScanning(){
		LogUtil.si(getClass(),"----------------stopScanning-----------------");
        mDecodeLibrary.stopDecoding();
		mDecodeLibrary.stopCameraPreview();
	}

	public void closeCamera(){
		LogUtil.si(getClass(),"----------------closeCamera-----------------");
        // Repeats the stop calls that onPause has just made through stopScanning, so closeCamera
        // also works when called on its own.
        mDecodeLibrary.stopDecoding();
		mDecodeLibrary.stopCameraPreview();
		mDecodeLibrary.closeCamera();
	}

	/**
	 * Runs for each decoded result while decoding is on; initCamera registered this fragment as
	 * the callback.
	 */
	@Override
	public void receivedDecodedData(final String dataString) {
		//two dimensional code or bar code
		LogUtil.si(getClass(),"扫码结果为:" + dataString);
		LogUtil.si(getClass(),"Scan result is:" + dataString);
		//scan succeeded beep
		beepManager.playBeepSoundAndVibrate();
		sendBroadcast(dataString);
	}
}
