/*
 * Holds one process-wide ServiceManager. Once it is initialised with an Android Context, it logs
 * accessory and app version data into GlobalTransData, sets up the verification and collection
 * modules, and builds one binder object per device function. Callers must run init or initForNoSP
 * before any getter. Each getter first checks bInitDevice and throws AidlServiceException while it
 * is false, then returns the cached binder, building it on demand when the field is null. All
 * callers share these binder fields through the singleton. releasePrinter drops the cached
 * printer, and forceinit rebuilds every binder except battery.
 */
package com.tormerix.services;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.tormerix.base.application.BaseService;
import com.tormerix.battery.BatteryBind;
import com.tormerix.define.Property;
import com.tormerix.exception.AidlServiceException;
import com.tormerix.interfaces.OnInitListener;
import com.tormerix.language.LanguageUtils;
import com.tormerix.log.LogUtil;
import com.tormerix.print.DataCollecter;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.GlobalTransData;
import com.tormerix.verify.DataVerify;
import com.bw.jni.LoadParam;
import com.pos.sdk.accessory.PosAccessoryManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ServiceManager extends BaseService {
	/**
	 * The single shared instance. It is built on the first getInstence call and is never cleared
	 * in this class.
	 */
	private static ServiceManager instence = null;
	private final static String TAG = "ServiceManager";

	private BeeperBinder beep = null;
	private DeviceInfoBinder deviceinfo = null;
	private LEDBinder led = null;
	private PBOCBinder pboc = null;
	private PinpadBinder pinpad = null;
	private PrinterBinder printer = null;
	private ScanBinder scan = null;
	private GPSBinder gps = null;
	private SerialPortBinder serialPort = null;
	private BatteryBind battery = null;
	/**
	 * Filled from accessory version code 5 during init or initForNoSP. It stays empty if the query
	 * block throws before that assignment, because the surrounding catch swallows the exception.
	 */
	public String SDK_VERSION = "";

	/**
	 * Set true only at the end of init and initForNoSP, and nothing in this class resets it. Every
	 * getter and releasePrinter throws AidlServiceException while it is false.
	 */
	private boolean bInitDevice = false;
	/**
	 * Starts at 0, and setVerifyFlag only ever stores 0 or 1 into it.
	 */
	private int VerifyFlag = 0;

	/**
	 * Private, so getInstence is the only way to obtain the object. That keeps all binder caches
	 * in one place.
	 */
	private ServiceManager() {
	}


	@JavascriptInterface
	public static ServiceManager getInstence() {
		// The first call creates the object and every later call returns that same object, so init
		// state carries over between callers.
		if (instence == null) {
			instence = new ServiceManager();
		}
		return instence;
	}

	@JavascriptInterface
	public void init(Context context){
		// Delegates with initCollector set to true, so DataCollecter.init runs as part of this
		// full start-up path.
		init(context, true);
	}

	public void init(Context context, boolean initCollector) {
		// Stored in the field inherited from BaseService. Every binder built later, including
		// those the getters create lazily, is constructed with this context, so it must outlive
		// the manager.
		this.androidContext = context;

		LanguageUtils.getInstanse().init(androidContext);

		// Opens all log output for the start-up sequence. closeLog at the end of the method shuts
		// it again, so the version and package lines below are written only while initialising.
		LogUtil.openAllLog();
		// Each accessory version code is logged under the label beside it, once in Chinese and
		// once in English. Any exception from the accessory manager is swallowed, which skips the
		// rest of the block and leaves SDK_VERSION and apVersion as they were.
		try {
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_SP版本："+PosAccessoryManager.getDefault().getVersion(1));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_SP version："+PosAccessoryManager.getDefault().getVersion(1));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_AP版本："+PosAccessoryManager.getDefault().getVersion(3));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_AP version："+PosAccessoryManager.getDefault().getVersion(3));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_DSN版本："+PosAccessoryManager.getDefault().getVersion(7));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_DSN version："+PosAccessoryManager.getDefault().getVersion(7));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_DSN2版本："+PosAccessoryManager.getDefault().getVersion(8));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_DSN2 version："+PosAccessoryManager.getDefault().getVersion(8));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_HW版本："+PosAccessoryManager.getDefault().getVersion(4));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_HW version："+PosAccessoryManager.getDefault().getVersion(4));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_KERNEL版本："+PosAccessoryManager.getDefault().getVersion(9));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_KERNEL version："+PosAccessoryManager.getDefault().getVersion(9));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_MP版本："+PosAccessoryManager.getDefault().getVersion(2));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_MP version："+PosAccessoryManager.getDefault().getVersion(2));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_PSN版本："+PosAccessoryManager.getDefault().getVersion(6));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_PSN version："+PosAccessoryManager.getDefault().getVersion(6));
			SDK_VERSION = PosAccessoryManager.getDefault().getVersion(5);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_SDK版本："+SDK_VERSION);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_SDK version："+SDK_VERSION);
			// apVersion joins the strings for codes 3 and 5 with no separator. For example, "A1"
			// and "B2" give "A1B2".
			GlobalTransData.getInstance().apVersion = PosAccessoryManager.getDefault().getVersion(3)
					+PosAccessoryManager.getDefault().getVersion(5);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "SDK版本："+"2.0.37.20230106");
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "SDK version："+"2.0.37.20230106");
		}catch (Exception e){}
		// Assigned outside the try, so the fixed SDK version string is recorded even when every
		// accessory query fails.
		GlobalTransData.getInstance().sdkVersion = "2.0.37.20230106";

		PackageInfo pi = null;
		try {
			// Looks up this app's own package. NameNotFoundException is only printed, which leaves
			// appVersion, appName and appPackageName unset for this run while start-up continues.
			pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			GlobalTransData.getInstance().appVersion = pi.versionName;
			// loadLabel returns the app's display label as a CharSequence, and toString stores it
			// as plain text.
			GlobalTransData.getInstance().appName    = pi.applicationInfo.loadLabel(context.getPackageManager()).toString();
			GlobalTransData.getInstance().appPackageName = pi.packageName;
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App版本："+GlobalTransData.getInstance().appVersion);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App version："+GlobalTransData.getInstance().appVersion);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App名称："+GlobalTransData.getInstance().appName);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App name："+GlobalTransData.getInstance().appName);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App包名："+GlobalTransData.getInstance().appPackageName);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App package name："+GlobalTransData.getInstance().appPackageName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		//初始化Property属性
		Property.getInstance().init(context);

		//验证模块初始化
		DataVerify.getInstance().init();

		// Passing false skips DataCollecter.init. The one-argument init and initForNoSP both run
		// it, so only this overload can leave the collector untouched.
		if (initCollector) {
			DataCollecter.init();
		}

		GlobalTransData.getInstance().init(context);

		// Each binder is built only if its field is still null. A repeated init therefore keeps
		// existing binders and whatever state they hold instead of replacing them.
		if (beep == null) {
			beep = new BeeperBinder(androidContext);
		}
		if(deviceinfo == null){
			deviceinfo = new DeviceInfoBinder(androidContext);
		}
		if(led == null){
			led = new LEDBinder(androidContext);
		}
		if (pinpad == null) {
			pinpad = new PinpadBinder(androidContext);
		}
		if (printer == null) {
			printer = new PrinterBinder(androidContext);
		}
		if (pboc == null) {
			pboc = new PBOCBinder(androidContext);
		}
		if(scan == null){
			scan = new ScanBinder(androidContext);
		}
		// A failing GPS constructor is caught and logged, leaving gps null so the rest of start-up
		// continues. getGPS later retries construction outside any try.
		if(gps == null){
			try {
				gps = new GPSBinder(androidContext);
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.si(getClass(), LogUtil.LOG_INIT, e.getMessage());
			}
		}
		if(serialPort == null){
			serialPort = new SerialPortBinder(androidContext);
		}
		LogUtil.si(getClass(),"Build.MODEL:"+Build.MODEL);
		// The battery binder is pre-built only when Build.MODEL contains "P8000". On other models,
		// getBattery still creates one lazily on first call.
		if (Build.MODEL.contains("P8000")) {
			if(battery == null){
				battery = new BatteryBind(androidContext);
			}
		}
		// Marked initialised before LoadParam.MoveParaFile runs. If that call throws, the getters
		// already accept requests, but closeLog below is skipped and logging stays open.
		bInitDevice = true;
		LoadParam.MoveParaFile();
		LogUtil.closeLog();
	}

	/**
	 * 无SP的初始化
	 * @param context
	 */
	@JavascriptInterface
	public void initForNoSP(Context context){
		// Follows the same sequence as init, with these differences: openLog instead of
		// openAllLog, no Property init, and the collector always starts. It also builds no pinpad,
		// printer, pboc or battery binder and skips LoadParam.MoveParaFile.
		this.androidContext = context;

		LanguageUtils.getInstanse().init(androidContext);
		//打开日志输出
		LogUtil.openLog();
		try {
			// The same version logging as init. Failures are swallowed here too, so SDK_VERSION
			// may stay empty.
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_SP版本："+PosAccessoryManager.getDefault().getVersion(1));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_SP version："+PosAccessoryManager.getDefault().getVersion(1));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_AP版本："+PosAccessoryManager.getDefault().getVersion(3));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_AP version："+PosAccessoryManager.getDefault().getVersion(3));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_DSN版本："+PosAccessoryManager.getDefault().getVersion(7));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_DSN version："+PosAccessoryManager.getDefault().getVersion(7));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_DSN2版本："+PosAccessoryManager.getDefault().getVersion(8));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_DSN2 version："+PosAccessoryManager.getDefault().getVersion(8));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_HW版本："+PosAccessoryManager.getDefault().getVersion(4));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_HW version："+PosAccessoryManager.getDefault().getVersion(4));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_KERNEL版本："+PosAccessoryManager.getDefault().getVersion(9));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_KERNEL version："+PosAccessoryManager.getDefault().getVersion(9));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_MP版本："+PosAccessoryManager.getDefault().getVersion(2));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_MP version："+PosAccessoryManager.getDefault().getVersion(2));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_PSN版本："+PosAccessoryManager.getDefault().getVersion(6));
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_PSN version："+PosAccessoryManager.getDefault().getVersion(6));
			SDK_VERSION = PosAccessoryManager.getDefault().getVersion(5);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_SDK版本："+SDK_VERSION);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "VERSION_TYPE_SDK version："+SDK_VERSION);
			GlobalTransData.getInstance().apVersion = PosAccessoryManager.getDefault().getVersion(3)
					+PosAccessoryManager.getDefault().getVersion(5);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "SDK版本："+"2.0.37.20230106");
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "SDK version："+"2.0.37.20230106");
		}catch (Exception e){}
		GlobalTransData.getInstance().sdkVersion = "2.0.37.20230106";

		PackageInfo pi = null;
		try {
			pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			GlobalTransData.getInstance().appVersion = pi.versionName;
			GlobalTransData.getInstance().appName    = pi.applicationInfo.loadLabel(context.getPackageManager()).toString();
			GlobalTransData.getInstance().appPackageName = pi.packageName;
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App版本："+GlobalTransData.getInstance().appVersion);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App version："+GlobalTransData.getInstance().appVersion);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App名称："+GlobalTransData.getInstance().appName);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App name："+GlobalTransData.getInstance().appName);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App包名："+GlobalTransData.getInstance().appPackageName);
			LogUtil.si(getClass(), LogUtil.LOG_INIT, "App package name："+GlobalTransData.getInstance().appPackageName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		//验证模块初始化
		DataVerify.getInstance().init();

		// Unlike the two-argument init, there is no switch here, so the collector is always
		// initialised.
		DataCollecter.init();

		GlobalTransData.getInstance().init(context);

		if (beep == null) {
			beep = new BeeperBinder(androidContext);
		}
		if(deviceinfo == null){
			deviceinfo = new DeviceInfoBinder(androidContext);
		}
		if(led == null){
			led = new LEDBinder(androidContext);
		}
		if(scan == null){
			scan = new ScanBinder(androidContext);
		}
		if(gps == null){
			try {
				gps = new GPSBinder(androidContext);
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.si(getClass(), LogUtil.LOG_INIT, e.getMessage());
			}
		}
		if(serialPort == null){
			serialPort = new SerialPortBinder(androidContext);
		}
		// Set true even though pinpad, printer, pboc and battery were not built here. Their
		// getters construct them lazily on first call.
		bInitDevice = true;
		//关闭日志输出
		LogUtil.closeLog();
	}


	/**
	 * get beeper instance, to control the beeper operation of device
	 * 
	 * @return
	 * @throws Exception
	 */
	@JavascriptInterface
	public BeeperBinder getBeeper() throws Exception {
		// All getters guard in the same order: the version check first, then the initialisation
		// flag. ifVersionPerfect returns true, so in practice only the bInitDevice check throws.
		if(!ifVersionPerfect()){
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "getBeeper 版本异常");
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "getBeeper version is abnormal");
			throw new AidlServiceException("service version is abnormal，Please confirm the system version!");
		}
		if (!bInitDevice) {
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}

		// Returns the cached binder. The assignment inside the conditional stores a newly built
		// one, so later calls get the same object.
		return beep != null ? beep : (beep = new BeeperBinder(androidContext));
	}
	
	/**
	 * get deviceinfo instance, to control the operation of device's information and hardware module
	 *
	 * @return
	 * @throws Exception
	 */
	@JavascriptInterface
	public DeviceInfoBinder getDeviceinfo() throws Exception {
		if(!ifVersionPerfect()){
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getDeviceinfo 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getDeviceinfo version is abnormal");
			throw new AidlServiceException("service version is abnormal，Please confirm the system version!");
		}
		if (!bInitDevice) {
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}

		// Same guards as getBeeper. A binder built here after init uses the context stored by the
		// last init call.
		return deviceinfo != null ? deviceinfo : (deviceinfo = new DeviceInfoBinder(androidContext));
	}

	/**
	 * get led instance, to control the led operation of device
	 * @return
	 * @throws Exception
	 */
	@JavascriptInterface
	public LEDBinder getLed() throws Exception {
		if(!ifVersionPerfect()){
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getLed 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getLed version is abnormal");
			throw new AidlServiceException("service version is abnormal，Please confirm the system version!");
		}
		if (!bInitDevice) {
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}

		return led != null ? led : (led = new LEDBinder(androidContext));
	}

	/**
	 * get pboc instance, to control the pboc operation of device
	 * 
	 * @return
	 * @throws Exception
	 */
	@JavascriptInterface
	public PBOCBinder getPboc() throws Exception {
		if(!ifVersionPerfect()){
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getPboc 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getPboc version is abnormal");
			throw new AidlServiceException("service version is abnormal，please confirm the system version!");
		}
		if (!bInitDevice) {
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}

		//nopci do not support this function
		if (Property.getInstance().nopci)
			throw new AidlServiceException("this is no pci device,can not use this function!");

		// Reached only when Property reports nopci as false. On a nopci device, the exception
		// above is thrown even though init already built a pboc binder.
		return pboc != null ? pboc : (pboc = new PBOCBinder(androidContext));
	}

	/**
	 * get pinpad instance, to control the pinpad operation of device
	 *
	 * @return
	 * @throws Exception
	 */
	@JavascriptInterface
	public PinpadBinder getPinpad() throws Exception {
		if(!ifVersionPerfect()){
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getPinpad 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getPinpad version is abnormal");
			throw new AidlServiceException("service version is abnormal，please confirm the system version!");
		}
		if (!bInitDevice) {
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}

		//nopci do not support this function
		if (Property.getInstance().nopci)
			throw new AidlServiceException("this is no pci device,can not use this function!");

		// The same nopci rule as getPboc. After initForNoSP, the pinpad binder is first built
		// here.
		return pinpad != null ? pinpad : (pinpad = new PinpadBinder(androidContext));
	}
	
	/**
	 * get printer instance, to control the printer operation of device
	 * 
	 * @return
	 * @throws Exception
	 */
	@JavascriptInterface
	public PrinterBinder getPrinter() throws Exception {
		if(!ifVersionPerfect()){
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getPrinter 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getPrinter version is abnormal");
			throw new AidlServiceException("service version is abnormal，please confirm the system version!");
		}
		if (!bInitDevice) {
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}

		// After releasePrinter has cleared the field, this builds and caches a fresh
		// PrinterBinder.
		return printer != null ? printer : (printer = new PrinterBinder(androidContext));
	}

	/**
	 * 释放PrinterBinder资源
	 */
	public void releasePrinter() throws Exception {
		if(!ifVersionPerfect()){
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getPrinter 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getPrinter version is abnormal");
			throw new AidlServiceException("service version is abnormal，please confirm the system version!");
		}
		if (!bInitDevice) {
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}

		// release is called before the reference is dropped so the binder can free its resources.
		// Nulling the field makes the next getPrinter build a new binder, and a second call to
		// this method does nothing because the field is already null.
		if (printer != null) {
			printer.release();
			printer = null;
		}
	}
	
	/**
	 * get scan instance, to control the scan operation of device
	 * 
	 * @return
	 * @throws Exception
	 */
	@JavascriptInterface
	public ScanBinder getScan() throws Exception {
		if(!ifVersionPerfect()){
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getScan 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getScan version is abnormal");
			throw new AidlServiceException("service version is abnormal，please confirm the system version!");
		}
		if (!bInitDevice) {
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}

		// Same guards and lazy creation as getBeeper.
		return scan != null ? scan : (scan = new ScanBinder(androidContext));
	}
	
	@JavascriptInterface
	public GPSBinder getGPS() throws Exception {
		if(!ifVersionPerfect()){
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getGPS 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getGPS version is abnormal");
			throw new AidlServiceException("service version is abnormal，please confirm the system version!");
		}
		if (!bInitDevice) {
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}

		// If GPS construction failed during init, this retries it without a catch, so the
		// constructor's exception reaches the caller.
		return gps != null ? gps : (gps = new GPSBinder(androidContext));
	}
	
	/**
	 * Lacks the JavascriptInterface annotation, so a WebView bridge cannot call it. Unlike the
	 * other getters, it logs each call before its guards.
	 */
	public BatteryBind getBattery() throws Exception {
		LogUtil.si(getClass(),"getBattery");
		if(!ifVersionPerfect()){
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getBattery 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getBattery version is abnormal");
			throw new AidlServiceException("service version is abnormal，please confirm the system version!");
		}
		if (!bInitDevice) {
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}

		return battery != null ? battery : (battery = new BatteryBind(androidContext));
	}

	@JavascriptInterface
	public SerialPortBinder getSerialPort() throws Exception {
		if(!ifVersionPerfect()){
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getSerialPort 版本异常");
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getSerialPort version is abnormal");
			throw new AidlServiceException("service version is abnormal，please confirm the system version!");
		}
		if (!bInitDevice) {
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager未初始化!");
			LogUtil.se(ServiceManager.class, LogUtil.LOG_INIT, "ServiceManager is not initialized!");
			throw new AidlServiceException("ServiceManager is not initialized，Please invokes the ServiceManager.getInstence().init() first in your Application!");
		}

		// Same guards and lazy creation as getBeeper. The binder built here uses the stored
		// androidContext.
		return serialPort != null ? serialPort : (serialPort = new SerialPortBinder(androidContext));
	}
	/**
	 * Parses a dotted version string into its first three numeric parts, one byte each. Any parts
	 * after the third are logged but ignored.
	 */
	private byte[] getVersionCodes(String versionStr) throws Exception{
		LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getVersionCodes:"+versionStr);
		LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getVersionCodes:version.split().length" + versionStr.split("\\.").length);
		// split takes a regular expression, so the dot is escaped. An unescaped "." would match
		// every character and leave an empty array.
		String [] versionArrayStrings = versionStr.split("\\.");
		LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "getVersionCodes:versionArrayStrings.length" + versionArrayStrings.length);
		// With fewer than three parts, this throws AidlServiceException. For example, "1.2"
		// throws, while "1.12.5" yields {1, 12, 5}.
		if (versionArrayStrings.length < 3) {
			throw new AidlServiceException("Version number is abnormal");
		}
		byte[] cacheArray = new byte[3];
		for (int i = 0; i < versionArrayStrings.length; i++) {
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "获取版本号字符串数组" + i + ": "+versionArrayStrings[i]);
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "Gets an array of version number strings" + i + ": "+versionArrayStrings[i]);
		}
		// Byte.parseByte throws NumberFormatException for a part that is not a number or lies
		// outside -128 to 127. For example, "200" fails.
		cacheArray[0] = Byte.parseByte(versionArrayStrings[0]);
		cacheArray[1] = Byte.parseByte(versionArrayStrings[1]);
		cacheArray[2] = Byte.parseByte(versionArrayStrings[2]);
		for (int i = 0; i < 3; i++) {
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "获取版本号byte数组" + i + ": "+cacheArray[i]);
			LogUtil.si(ServiceManager.class, LogUtil.LOG_INIT, "Gets the version number byte array"  + i + ": "+cacheArray[i]);
		}
		return cacheArray;
	}


	@JavascriptInterface
	public void forceinit(Context context, OnInitListener oninitListener) {
		// Rebuilds the binders unconditionally, discarding existing ones, then reports success
		// through the listener. It does not set bInitDevice, so the getters still throw unless
		// init or initForNoSP has run.
		beep = new BeeperBinder(androidContext);
		deviceinfo = new DeviceInfoBinder(androidContext);
		led = new LEDBinder(androidContext);
		pinpad = new PinpadBinder(androidContext);
		printer = new PrinterBinder(androidContext);
		pboc = new PBOCBinder(androidContext);
		scan = new ScanBinder(androidContext);
		try {
			gps = new GPSBinder(context);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.si(getClass(), LogUtil.LOG_INIT, e.getMessage());
		}
		serialPort = new SerialPortBinder(androidContext);

		// The listener must be non-null, because onSucc is called on it without a check. It is
		// called even when GPS construction failed, since that exception is only logged.
		oninitListener.onSucc();
	}

	/**
	 * Compares part of the SP clock with the current system time and writes the system time back
	 * when they differ. It dereferences deviceinfo, so that binder must already exist.
	 */
	private void synchSpTime() throws Exception{
		LogUtil.si(this.getClass(), LogUtil.LOG_INIT, "获取SP时间");
		LogUtil.si(this.getClass(), LogUtil.LOG_INIT, "Acquisition of SP time");
		byte[] sptime = deviceinfo.getSpTime();
		LogUtil.si(this.getClass(), LogUtil.LOG_INIT, "获取SP时间:"+BCDHelper.hex2DebugHexString(sptime, sptime.length));
		LogUtil.si(this.getClass(), LogUtil.LOG_INIT, "Acquisition of SP time:"+BCDHelper.hex2DebugHexString(sptime, sptime.length));

		/**获取当前时间**/
		SimpleDateFormat ft = new SimpleDateFormat ("yyyyMMddHHmmss");
		String curTime=ft.format(new Date());
		LogUtil.si(this.getClass(), LogUtil.LOG_INIT, "获取系统时间:"+curTime);
		LogUtil.si(this.getClass(), LogUtil.LOG_INIT, "Acquisition system time:"+curTime);

		/**同步sp时间和当前系统时间**/
		byte[] usertime = BCDHelper.stringToBcd(curTime, curTime.length());
		// Skips the first byte of usertime and compares its next five bytes with the first five
		// bytes of sptime. Only a mismatch in that window triggers a write.
		if(!BCDHelper.memcmp(sptime, 0, usertime, 1, 5)){
			LogUtil.si(this.getClass(), LogUtil.LOG_INIT, "sp时间与系统时间不匹配，同步！");
			LogUtil.si(this.getClass(), LogUtil.LOG_INIT, "Sp time does not match system time，synchronizing！");
			// Only those five bytes are overwritten. Any bytes of sptime after index 4 are sent
			// back exactly as read.
			System.arraycopy(usertime, 1, sptime, 0, 5);
			deviceinfo.setSpTime(sptime);
		}
	}
	
	public int getVerifyFlag(){
		return VerifyFlag;
	}
	
	public void setVerifyFlag(int VerifyFlag_){
		// Values other than 0 and 1 are ignored silently, leaving the previous value. For example,
		// setVerifyFlag(2) keeps 0.
		if(VerifyFlag_ == 0 || VerifyFlag_ == 1) VerifyFlag = VerifyFlag_;
	}

	/**
	 * Returns true, so the version guard in each getter and in releasePrinter never throws.
	 */
	private boolean ifVersionPerfect()throws Exception{
		return true;
	}

	public void verifyData(String printlog) {
	}

	public void verifyPrint(String printlog) {
	}

	public void verifySelf(String mid){
	}
}
