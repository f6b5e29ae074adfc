/*
 * Exposes device facts to JavaScript running in a WebView, since every method carries
 * @JavascriptInterface. Serial number, KSN and version strings come from
 * PosAccessoryManager.getVersion with different index arguments, while manufacturer and model come
 * from android.os.Build. Date and time are read and written as byte arrays through the same
 * manager. The context given to the constructor is stored in the BaseService field androidContext
 * and is not used by these methods.
 */
package com.tormerix.services;

import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.tormerix.base.application.BaseService;
import com.tormerix.log.LogUtil;
import com.pos.sdk.accessory.PosAccessoryManager;

/**
 * 设备信息服务
 */
public class DeviceInfoBinder extends BaseService{

	//constructors
	public DeviceInfoBinder(Context context){
		this.androidContext = context;
	}

	/**
	 * 获取设备序列号SN
	 * @return SN
	 */
	@JavascriptInterface
	public String getSN() throws Exception
	{
		// getVersion(7) is called twice, once for the log line and once for the result.
		LogUtil.si(getClass(), "getSN :" + PosAccessoryManager.getDefault().getVersion(7));

		return PosAccessoryManager.getDefault().getVersion(7);
	}

	/**
	 * 获取厂商信息
	 * @return 厂商信息
	 */
	@JavascriptInterface
	public String getVName() throws Exception
	{
		return Build.MANUFACTURER;
 	}

	/**
	 * 获取厂商代码
	 * @return 厂商代码
	 */
	@JavascriptInterface
	@Deprecated
	public String getVID()  throws Exception
	{
		// Always returns null.
		return null;
	}

	/**
	 * 获取设备解密密钥KSN
	 * @return  ksn
	 */
	@JavascriptInterface
	public String getKSN() throws Exception
	{
		return PosAccessoryManager.getDefault().getVersion(8);
	}

	/**
	 * 获取sdk版本
	 * @return  sdk版本号
	 */
	@JavascriptInterface
	public String getSDKVersion()  throws Exception
	{
		// A fixed string held in the class, not read from the device.
		return "2.0.37.20230106";
	}

	/**
	 * 获取设备型号
	 * @return 获取设备型号
	 */
	@JavascriptInterface
	public String getDeviceType()  throws Exception
	{
		return Build.MODEL;
	}

	/**
	 * 系统时间设置
	 * @param b 时间参数
	 */
	@JavascriptInterface
	public void setSpTime(byte[] b)  throws Exception
	{
		// The byte layout is whatever PosAccessoryManager.setDateTime expects; nothing is checked
		// here.
		PosAccessoryManager.getDefault().setDateTime(b);
	}

	/**
	 * 获取系统时间
	 * @return 系统时间
	 */
	@JavascriptInterface
	public byte[] getSpTime() throws Exception {
		return PosAccessoryManager.getDefault().getDateTime();
	}

	/**
	 * 获取系统版本
	 * @return 系统版本
	 */
	@JavascriptInterface
	public String getSystemVersion() {
		return PosAccessoryManager.getDefault().getVersion(3);
	}

	/**
	 * @return 系统补丁版本
	 */
	@JavascriptInterface
	public String getSystemSpVersion(){
		// Same call as getSpVersion, so both methods return the same string.
		return PosAccessoryManager.getDefault().getVersion(1);
	}


	/**
	 * @return sp版本
	 */
	@JavascriptInterface
	public String getSpVersion(){
		return PosAccessoryManager.getDefault().getVersion(1);
	}

}
