/*
 * Holds the terminal settings for one contactless kernel and converts them to and from a BER-TLV
 * byte block. build writes fifteen on/off flags as one byte each under tag 9F01, the default risk
 * parameters under 9F02, and each non-null DRL slot under its own tag from 9F06 upward. parser
 * reads a hex string of the same layout back into the fields. The flag order in build must stay
 * identical to the substring offsets in parser, since the flags carry no tags of their own. The
 * risk object and DRL entries encode themselves, and their build output becomes the TLV value.
 */
package com.bw.jni.entity;

import com.tormerix.log.LogUtil;
import com.bw.jni.util.BCDHelper;
import com.bw.jni.util.tlv.BerTag;
import com.bw.jni.util.tlv.BerTlv;
import com.bw.jni.util.tlv.BerTlvBuilder;
import com.bw.jni.util.tlv.BerTlvParser;
import com.bw.jni.util.tlv.BerTlvs;

import java.io.Serializable;

public class AmexParameter implements Serializable,IKernel{
	
    private static final long serialVersionUID = 1L;
	/**
	 * Tag of the flag block; its value has one byte per flag, 01 for true and 00 for false.
	 */
	private static final String TAG_QVSDC = "9F01" ;
	private static final String TAG_QVSDC_RISK_DEFAULT = "9F02" ;
	private static final String TAG_QVSDC_DRL = "9F06" ;
	
	private boolean m_Support_Express 				;
	private boolean m_Support_Contactless 			;
	private boolean m_Offline_Only 					;
	private boolean m_Online_Only 					;
	private boolean m_Support_Magstripe_Mode 		;
	private boolean m_Support_Emv_Mode 				;
	private boolean m_Support_Delayed_Authorisations;
	private boolean m_Support_Status_Check 			;
	private boolean m_Support_Online_PIN 			;
	private boolean m_Support_Signature 			;
	private boolean m_Support_Mobile_Cvm 			;
	private boolean m_Support_Alternative_Interface ;
	private boolean m_Support_ExceptionFile 		;
	private boolean m_Support_DRL 					;
	private QvsdcRiskParam m_RiskParam_Default		;
	/**
	 * Seventeen DRL slots. Slot j is written and read under tag 9F followed by 0x06 + j, so slot 0
	 * is 9F06 and slot 16 is 9F16. Empty slots stay null and are left out of build.
	 */
	private QvsdcDrlParam[] mDrlParams			  =  new QvsdcDrlParam[17]			;
	private boolean m_Support_TerminalOfflineOnly	;

	/**
	 * Sets only the flag defaults. The default risk parameters stay null and every DRL slot stays
	 * empty until it is set or parsed.
	 */
	public AmexParameter () {
		m_Support_Express = true;
		m_Support_Contactless = true;
		m_Offline_Only = false;
		m_Online_Only = false;
		m_Support_Magstripe_Mode = true;
		m_Support_Emv_Mode = true;
		m_Support_Delayed_Authorisations = false;
		m_Support_Status_Check = true;
		m_Support_Online_PIN = true;
		m_Support_Signature = true;
		m_Support_Mobile_Cvm = true;
		m_Support_Alternative_Interface = true;
		m_Support_ExceptionFile = true;
		m_Support_DRL = false;
		m_Support_TerminalOfflineOnly = false;
	}
	
	/**
	 * Appends two hex digits per flag, so the position of each call in build fixes which byte of
	 * the 9F01 value the flag occupies.
	 */
	private void setConfig(boolean enabled, StringBuilder builder){
		if(enabled){
			builder.append("01");
		}else{
			builder.append("00");
		}
	}
	
	@Override
	public byte[] build() {
		BerTlvBuilder builder = new BerTlvBuilder() ;
		// Collects the flag hex pairs. With the defaults it ends as
		// 010100000101000101010101010000, which is 30 digits for 15 flags.
		StringBuilder builder2 = new StringBuilder();
		setConfig(m_Support_Express,builder2);
		setConfig(m_Support_Contactless,builder2);
		setConfig(m_Offline_Only,builder2);
		setConfig(m_Online_Only,builder2);
		setConfig(m_Support_Magstripe_Mode,builder2);
		setConfig(m_Support_Emv_Mode,builder2);
		setConfig(m_Support_Delayed_Authorisations,builder2);
		setConfig(m_Support_Status_Check,builder2);
		setConfig(m_Support_Online_PIN,builder2);
		setConfig(m_Support_Signature,builder2);
		setConfig(m_Support_Mobile_Cvm,builder2);
		setConfig(m_Support_Alternative_Interface,builder2);
		setConfig(m_Support_ExceptionFile,builder2);
		setConfig(m_Support_DRL,builder2);
		setConfig(m_Support_TerminalOfflineOnly,builder2);
		// Each digit pair of the 30-digit string is packed into one byte of the 9F01 value.
		builder.addBerTlv(new BerTlv(new BerTag(TAG_QVSDC) , BCDHelper.StrToBCD(builder2.toString())));
		// m_RiskParam_Default is dereferenced without a check, so it must be set by the setter or
		// by parser before build is called.
		builder.addBerTlv(new BerTlv(new BerTag(TAG_QVSDC_RISK_DEFAULT) , m_RiskParam_Default.build()));
		// DRL entries use tags 9F06, 9F07, ... one per slot
		for(int i = 1 ; i <= mDrlParams.length ; i ++){
			if(mDrlParams[i - 1] != null){
				// Worked example: i = 3 reads slot 2 and writes tag 9F08, because 0x05 + 3 = 0x08;
				// i = 17 gives 0x16.
				builder.addBerTlv(new BerTlv(new BerTag(new byte[] {(byte) 0x9F , (byte)(0x05 + i)}) , mDrlParams[i - 1].build()));
			}
		}
		byte[] params = builder.buildArray();
		// Logs the whole encoded block as hex before returning it.
		LogUtil.si(getClass(), "AmexParameter:" + BCDHelper.bcdToString(params, 0, params.length));
		return params;
	}

	@Override
	public void parser(String result) {
		BerTlvParser parser = new BerTlvParser();
		BerTlvs berTlvs = parser.parse(BCDHelper.StrToBCD(result));
		BerTlv berTlv = berTlvs.find(new BerTag(TAG_QVSDC));
		byte[] bt = berTlv.getBytesValue();
		// Hex text of the flag bytes. At least 28 digits are needed for the fourteen fixed flags,
		// or substring throws StringIndexOutOfBoundsException.
		String configArg = BCDHelper.bcdToString(bt, 0, bt.length);
		// Each flag is true only for the exact pair 01; any other value, such as 00 or 02, gives
		// false.
		m_Support_Express = configArg.substring(0, 2).equals("01");
		m_Support_Contactless = configArg.substring(2, 4).equals("01");
		m_Offline_Only = configArg.substring(4, 6).equals("01");
		m_Online_Only = configArg.substring(6, 8).equals("01");
		m_Support_Magstripe_Mode = configArg.substring(8, 10).equals("01");
		m_Support_Emv_Mode = configArg.substring(10, 12).equals("01");
		m_Support_Delayed_Authorisations = configArg.substring(12, 14).equals("01");
		m_Support_Status_Check = configArg.substring(14, 16).equals("01");
		m_Support_Online_PIN = configArg.substring(16, 18).equals("01");
		m_Support_Signature = configArg.substring(18, 20).equals("01");
		m_Support_Mobile_Cvm = configArg.substring(20, 22).equals("01");
		m_Support_Alternative_Interface = configArg.substring(22, 24).equals("01");
		m_Support_ExceptionFile = configArg.substring(24, 26).equals("01");
		m_Support_DRL = configArg.substring(26, 28).equals("01");
		// The fifteenth flag is optional. A 28-digit value leaves m_Support_TerminalOfflineOnly at
		// whatever it held before, so data without this flag still parses.
		if(configArg.length() >= 30){
			m_Support_TerminalOfflineOnly = configArg.substring(28, 30).equals("01");
		}
		berTlv = berTlvs.find(new BerTag(TAG_QVSDC_RISK_DEFAULT));
		// A new risk object replaces the old one on each parse, so earlier references to the old
		// object keep their prior values.
		m_RiskParam_Default = new QvsdcRiskParam();
		m_RiskParam_Default.parser(berTlv.getHexValue());
		// Uses the same tag mapping as build. Slots whose tag is missing are not cleared and keep
		// any entry they held before this call.
		for(int i = 1 ; i <= mDrlParams.length ; i ++){
			berTlv = berTlvs.find(new BerTag(new byte[] {(byte) 0x9F , (byte)(0x05 + i)}));
			if(berTlv != null){
				mDrlParams[i - 1] = new QvsdcDrlParam();
				mDrlParams[i - 1].parser(berTlv.getHexValue());
			}
		}
	}

	public boolean isM_Support_Express() {
		return m_Support_Express;
	}

	public void setM_Support_Express(boolean m_Support_Express) {
		this.m_Support_Express = m_Support_Express;
	}

	public boolean isM_Support_Contactless() {
		return m_Support_Contactless;
	}

	public void setM_Support_Contactless(boolean m_Support_Contactless) {
		this.m_Support_Contactless = m_Support_Contactless;
	}

	public boolean isM_Offline_Only() {
		return m_Offline_Only;
	}

	public void setM_Offline_Only(boolean m_Offline_Only) {
		this.m_Offline_Only = m_Offline_Only;
	}

	public boolean isM_Online_Only() {
		return m_Online_Only;
	}

	public void setM_Online_Only(boolean m_Online_Only) {
		this.m_Online_Only = m_Online_Only;
	}

	public boolean isM_Support_Magstripe_Mode() {
		return m_Support_Magstripe_Mode;
	}

	public void setM_Support_Magstripe_Mode(boolean m_Support_Magstripe_Mode) {
		this.m_Support_Magstripe_Mode = m_Support_Magstripe_Mode;
	}

	public boolean isM_Support_Emv_Mode() {
		return m_Support_Emv_Mode;
	}

	public void setM_Support_Emv_Mode(boolean m_Support_Emv_Mode) {
		this.m_Support_Emv_Mode = m_Support_Emv_Mode;
	}

	public boolean isM_Support_Delayed_Authorisations() {
		return m_Support_Delayed_Authorisations;
	}

	public void setM_Support_Delayed_Authorisations(
			boolean m_Support_Delayed_Authorisations) {
		this.m_Support_Delayed_Authorisations = m_Support_Delayed_Authorisations;
	}

	public boolean isM_Support_Status_Check() {
		return m_Support_Status_Check;
	}

	public void setM_Support_Status_Check(boolean m_Support_Status_Check) {
		this.m_Support_Status_Check = m_Support_Status_Check;
	}

	public boolean isM_Support_Online_PIN() {
		return m_Support_Online_PIN;
	}

	public void setM_Support_Online_PIN(boolean m_Support_Online_PIN) {
		this.m_Support_Online_PIN = m_Support_Online_PIN;
	}

	public boolean isM_Support_Signature() {
		return m_Support_Signature;
	}

	public void setM_Support_Signature(boolean m_Support_Signature) {
		this.m_Support_Signature = m_Support_Signature;
	}

	public boolean isM_Support_Mobile_Cvm() {
		return m_Support_Mobile_Cvm;
	}

	public void setM_Support_Mobile_Cvm(boolean m_Support_Mobile_Cvm) {
		this.m_Support_Mobile_Cvm = m_Support_Mobile_Cvm;
	}

	public boolean isM_Support_Alternative_Interface() {
		return m_Support_Alternative_Interface;
	}

	public void setM_Support_Alternative_Interface(
			boolean m_Support_Alternative_Interface) {
		this.m_Support_Alternative_Interface = m_Support_Alternative_Interface;
	}

	public boolean isM_Support_ExceptionFile() {
		return m_Support_ExceptionFile;
	}

	public void setM_Support_ExceptionFile(boolean m_Support_ExceptionFile) {
		this.m_Support_ExceptionFile = m_Support_ExceptionFile;
	}

	public boolean isM_Support_DRL() {
		return m_Support_DRL;
	}

	public void setM_Support_DRL(boolean m_Support_DRL) {
		this.m_Support_DRL = m_Support_DRL;
	}

	public QvsdcRiskParam getM_RiskParam_Default() {
		return m_RiskParam_Default;
	}

	public void setM_RiskParam_Default(QvsdcRiskParam m_RiskParam_Default) {
		this.m_RiskParam_Default = m_RiskParam_Default;
	}

	/**
	 * Returns the array itself, so changing its elements changes what build writes.
	 */
	public QvsdcDrlParam[] getmDrlParams() {
		return mDrlParams;
	}

	/**
	 * build and parser loop over the length of whatever array is set here. A shorter or longer
	 * array therefore changes how many DRL tags are written and looked for.
	 */
	public void setmDrlParams(QvsdcDrlParam[] mDrlParams) {
		this.mDrlParams = mDrlParams;
	}

	public boolean isM_Support_TerminalOfflineOnly() {
		return m_Support_TerminalOfflineOnly;
	}

	public void setM_Support_TerminalOfflineOnly(
			boolean m_Support_TerminalOfflineOnly) {
		this.m_Support_TerminalOfflineOnly = m_Support_TerminalOfflineOnly;
	}

}
