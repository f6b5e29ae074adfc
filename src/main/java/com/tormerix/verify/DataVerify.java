/*
 * Wraps a native verification library behind a lazily created singleton. The static block tries to
 * load bw_verify once when the class loads and records the result in Property, and init() copies
 * that result into isLibExist. Each public verify method logs, checks isLibExist and, if it is
 * set, passes a string to one of three native calls. The per-device wrappers all go through
 * verifyData with a fixed keyword.
 */
package com.tormerix.verify;

import com.tormerix.define.Property;
import com.tormerix.log.LogUtil;

public class DataVerify {
	
	private static DataVerify dataVerify = null;
	private final static String scan = "scan";
	private final static String search = "search";
	private final static String print = "print";
	private final static String icc = "icc";
	private final static String mag = "mag";
	private final static String picc = "picc";
	/**
	 * Starts true and only changes when init() runs, so calls made before init() reach the native
	 * methods whatever the load result was.
	 */
	private boolean isLibExist = true;

	private DataVerify(){
		
	}
	
	static{
		// Throwable is caught rather than just Exception because a missing library surfaces as
		// UnsatisfiedLinkError, which is an Error.
		try{
			LogUtil.si(DataVerify.class, "System.loadLibrary");
			System.loadLibrary("bw_verify");
			LogUtil.si(DataVerify.class, "System.loadLibrary success");
			Property.getInstance().setIsLibExist(true);
		}catch(Throwable e){
			LogUtil.si(DataVerify.class, "No verify library");
			Property.getInstance().setIsLibExist(false);
		}
		dataVerify = null;
	}
	
	/**
	 * Creates the instance on first call. The constructor does no work, so init() must still be
	 * called to pick up the library flag.
	 */
	public static DataVerify getInstance(){
		
		if(dataVerify == null){
			dataVerify = new DataVerify();
		}
		return dataVerify;
	}
	
	public void verifyData(String str){
		LogUtil.si(DataVerify.class, "isLibExist:"+isLibExist);
		if(isLibExist){
			VerifyData(str);
		}
	}
	
	public void verifyPrint(String str){
		LogUtil.si(DataVerify.class, "isLibExist:"+isLibExist);
		if(isLibExist){
			VerifyPrint(str);
		}
	}
	
	
	public void verifySelf(String str){
		LogUtil.si(DataVerify.class, "isLibExist:"+isLibExist);
		if(isLibExist){
			VerifySelf(str);
		}
	}
	
	
	public void verifyScan(){
		LogUtil.si(DataVerify.class, "verifyScan>>>");
		LogUtil.si(DataVerify.class, "isLibExist:"+isLibExist);
		if(isLibExist){
			verifyData(scan);
		}
		
	}
	
	
	public void verifySearch(){
		LogUtil.si(DataVerify.class, "verifySearch>>>");
		LogUtil.si(DataVerify.class, "isLibExist:"+isLibExist);
		if(isLibExist){
			verifyData(search);
		}
	}
	
	public void verifyMag(){
		LogUtil.si(DataVerify.class, "verifyMag>>>");
		LogUtil.si(DataVerify.class, "isLibExist:"+isLibExist);
		if(isLibExist){
			verifyData(mag);
		}
	}
	
	public void verifyIcc(){
		LogUtil.si(DataVerify.class, "verifyIcc>>>");
		LogUtil.si(DataVerify.class, "isLibExist:"+isLibExist);
		if(isLibExist){
			verifyData(icc);
		}
	}
	
	public void verifyPicc(){
		LogUtil.si(DataVerify.class, "verifyPicc>>>");
		LogUtil.si(DataVerify.class, "isLibExist:"+isLibExist);
		
		if(isLibExist){
			verifyData(picc);
		}
	}
	
	/**
	 * Sends the keyword and the length joined by one space, e.g. printLen 120 becomes "print 120",
	 * and routes it through VerifyData rather than VerifyPrint.
	 */
	public void verifyPrint(int printLen){
		LogUtil.si(DataVerify.class, "verifyPrint>>>"+printLen);
		LogUtil.si(DataVerify.class, "isLibExist:"+isLibExist);
		if(isLibExist){
			verifyData(print+" "+printLen);
		}
		
	}
	
	public void init(){
		LogUtil.si(DataVerify.class, "init");
		isLibExist = Property.getInstance().getIsLibExist();
		LogUtil.si(DataVerify.class, "isLibExist:"+isLibExist);
	}

	
	private native void VerifyData(String str);
	private native void VerifyPrint(String str);
	private native void VerifySelf(String str);
}
