/*
 * Wraps an Intent, inherited from BaseDecoration as the intent field, and stores every setting as
 * an extra under the key constants declared here. Setters return this so calls can be chained.
 * Getters read the extra back with a fixed default when it is absent, so a wrapper built from an
 * empty Intent reports every default. The card device choice is a bitmask in use_device, and the
 * two amounts accept int or long values under the same key.
 */
package com.tormerix.define;

import android.content.Intent;

import com.tormerix.log.LogUtil;

/**
 * Here to set parameters for debugging
 * 
 *  ifSupportZeroAmout
 *      Whether the contactless support zero，true support zero， false does not support zero，default false
 *      
 *      
 *  isSupportEC
 *      Whether the customer to trigger the electronic cash processing procedure，true is，false not,default false
 *      
 *      
 *  useIcDevice
 *      Set which kind of IC card device, USERCARD or MASTERCARD
 *      
 *  isSupportQ
 *      Whether support contactless，true is，false not,default true
 *      
 *  isSupportPBOCFirst
 *      Whether support starting PBOC first，true is，false not，default true
 *      
 *  is PBOC force online
 *      Whether starting PBOC on line，true is，false not，default true
 *      
 *  use_device
 *      Transaction type ,called input integer parameters
 *     MAGCARD 1
 *     USERCARD 2
 *     RFCARD 4
 *     M1CARD 8
 *     default 0x07
 *      
 *  contactlessStartType
 *      default 0x10
 *      
 *  is QPBOC force online
 *      Quasi nuclear forced online switch，true is，false not，default true
 *       
 *  ifEMV_LOAD_SPEC 
 *      Whether the quasi nuclear recommended key elements，true is，false not, default false
 *       
 *  ifEMV_LOAD_UNSPEC
 *      Whether the quasi nuclear extension configuration key elements，true is，false not, default false
 *       
 *  USERCARD
 *      Normal IC card MASTERCARD BP card
 */
public class InputPBOCInitData extends BaseDecoration{
	public final static String AMOUNT_FLAG = "amount";
	public final static String OTHERAMOUNT_FLAG = "otheramount";
	public final static String TRANSACTION_TIME_FLAG = "transactionTime";
	public final static String IS_SUPPERT_EC_FLAG = "isSupportEC";
	public final static String IS_QPBOC_SUPPORT_FLAG = "isSupportQ";
	public final static String IS_SUPPERT_PBOC_FIRST = "isSupportPBOCFirst";
	public final static String USE_IC_DEVICE_FLAG = "use_IC_device";	
	public final static String IS_DEBUG_FLAG = "IsDebug";	
	public final static String USE_DEVICE_FLAG = "use_device";
	public final static String contactlessStartType = "contactlessStartType";
	/**
	 * Keys containing spaces must match the producing side exactly, since extras are looked up by
	 * exact string.
	 */
	public final static String IS_QPBOC_FORCE_ONLINE = "is QPBOC force online";	
	public final static String ifEMV_LOAD_SPEC = "ifEMV_LOAD_SPEC";	
	public final static String ifEMV_LOAD_UNSPEC = "ifEMV_LOAD_UNSPEC";	
	public final static String IS_PBOC_FORCE_ONLINE = "is PBOC force online";
	public final static String ifSupportZeroAmout = "ifSupportZeroAmout";
	public final static String TIMEOUT = "timeout";
	public final static String NORMAL_IC_DEVICE = "USERCARD";
	public final static String OTHER_IC_DEVICE = "MASTERCARD";
    /**
     * Bit flags for use_device: combine them with | and test them with &.
     */
    public static final int  USE_MAG_CARD = 1;
    public static final int USE_IC_CARD=2;
    public static final int  USE_RF_CARD = 4;
    public static final int  USE_M1_CARD = 8;

	public InputPBOCInitData() {
		// A fresh empty Intent means every getter returns its default until setters run.
		super(new Intent());
	}

	public InputPBOCInitData(Intent intent) {
		super(intent);
	}
	
	public boolean isECSupport() {
		return this.intent.getBooleanExtra(IS_SUPPERT_EC_FLAG, false);
	}
	
	public boolean ifSupportZeroAmount() {

		return this.intent.getBooleanExtra(ifSupportZeroAmout, false);
	}
	
	/**
	 * The Boolean argument goes into the Intent as a boxed object; getBooleanExtra still reads it,
	 * and a null reads back as false.
	 */
	public InputPBOCInitData setIfSupportZeroAmount(Boolean value) {
		this.intent.putExtra(ifSupportZeroAmout, value);
		return this;
	}
	
	public int getContactlessStartType() {
		// Falls back to 0x10 when the extra was never set.
		return this.intent.getIntExtra(contactlessStartType, 0x10);
	}
	
	public InputPBOCInitData setContactlessStartType(int value) {
		this.intent.putExtra(contactlessStartType, value);
		return this;
	}
	
	public InputPBOCInitData setSuppertEC(boolean value) {
		this.intent.putExtra(IS_SUPPERT_EC_FLAG, value);
		return this;
	}

	public InputPBOCInitData setAmount(long amount) {
		this.intent.putExtra(AMOUNT_FLAG, amount);
		return this;
	}

	/**
	 * The int overload stores an Integer extra and the long overload stores a Long, both under the
	 * same key; getAmount handles both.
	 */
	public InputPBOCInitData setAmount(int amount) {
		this.intent.putExtra(AMOUNT_FLAG, amount);
		return this;
	}

	public InputPBOCInitData setOtherAmount(long amount) {
		this.intent.putExtra(OTHERAMOUNT_FLAG, amount);
		return this;
	}

	public InputPBOCInitData setOtherAmount(int amount) {
		this.intent.putExtra(OTHERAMOUNT_FLAG, amount);
		return this;
	}

	public long getAmount() {
		try {
			// getIntExtra returns the default 0 when the stored value is a Long. So
			// setAmount(1500L) falls through to getLongExtra and yields 1500, while
			// setAmount(1500) returns 1500 here directly. An amount of 0 yields 0 either way.
			int value = this.intent.getIntExtra(AMOUNT_FLAG, 0);
			if (value == 0) {
				return this.intent.getLongExtra(AMOUNT_FLAG, 0);
			} else {
				return value;
			}
		} catch (Exception e) {
			return this.intent.getLongExtra(AMOUNT_FLAG, 0);
		}
	}

	public long getOtherAmount() {
		try {
			// Same int-then-long lookup as getAmount, applied to the other amount.
			int value = this.intent.getIntExtra(OTHERAMOUNT_FLAG, 0);
			if (value == 0) {
				return this.intent.getLongExtra(OTHERAMOUNT_FLAG, 0);
			} else {
				return value;
			}
		} catch (Exception e) {
			return this.intent.getLongExtra(OTHERAMOUNT_FLAG, 0);
		}
	}

	public InputPBOCInitData setTransactionTime(String transactionTime) {
		this.intent.putExtra(TRANSACTION_TIME_FLAG, transactionTime);
		return this;
	}
	
	public int getTimeout() {
		// Defaults to 60 when unset.
		return this.intent.getIntExtra(TIMEOUT, 60);
	}
	
	public InputPBOCInitData setTimeout(int value) {
		this.intent.putExtra(TIMEOUT, value);
		return this;
	}

	public String getTransactionTime() {
		return this.intent.getStringExtra(TRANSACTION_TIME_FLAG);
	}

	public boolean isQPBOCSupport() {
		return this.intent.getBooleanExtra(IS_QPBOC_SUPPORT_FLAG, true);
	}
	/**
	 * This key is only read in this class, so the value is true unless the wrapped Intent already
	 * carries it.
	 */
	public boolean isPBOCForceOnline() {
		return this.intent.getBooleanExtra(IS_PBOC_FORCE_ONLINE, true);
	}

	public InputPBOCInitData setSuppertQPBOC(boolean value) {
		this.intent.putExtra(IS_QPBOC_SUPPORT_FLAG, value);
		return this;
	}
	
	public boolean isPBOCSupportFirst() {
		// Defaults to true, like isQPBOCSupport and both force-online flags.
		return this.intent.getBooleanExtra(IS_SUPPERT_PBOC_FIRST, true);
	}
	
	public InputPBOCInitData setSuppertPBOCFirst(boolean value) {
		this.intent.putExtra(IS_SUPPERT_PBOC_FIRST, value);
		return this;
	}
	/**
	 * The values declared here are NORMAL_IC_DEVICE and OTHER_IC_DEVICE; getICDevice returns null
	 * when nothing was set, as it has no default.
	 */
	public InputPBOCInitData setICDevice(String value) {
		this.intent.putExtra(USE_IC_DEVICE_FLAG, value);
		return this;
	}
	public String getICDevice() {
		return this.intent.getStringExtra(USE_IC_DEVICE_FLAG);
	}
	
	public InputPBOCInitData setDebug(boolean value) {
		this.intent.putExtra(IS_DEBUG_FLAG, value);
		return this;
	}
	public boolean isDebug() {
		return this.intent.getBooleanExtra(IS_DEBUG_FLAG, false);
	}
	
	/**
	 * Replaces the whole mask, e.g. selectDevice(USE_IC_CARD | USE_RF_CARD) stores 6, after which
	 * only isICCardUsed and isRFCardUsed are true.
	 */
	public InputPBOCInitData selectDevice(int value) {
		this.intent.putExtra(USE_DEVICE_FLAG, value);
		return this;
	}	
	public boolean isMagCardUsed() {
		// The default 0x07 is 1 | 2 | 4, so with no selection the magnetic, IC and RF checks are
		// on and M1 is off.
		int flag = this.intent.getIntExtra(USE_DEVICE_FLAG , 0x07);
		LogUtil.si(InputPBOCInitData.class, "flag = " + flag);
		// Any non-zero masked result means the bit is set; each of the four checks also logs the
		// raw flag.
		if ((flag & USE_MAG_CARD) > 0) {
		    return true;
        } else {
            return false;
        }
	}

	public boolean isICCardUsed() {
        int flag = this.intent.getIntExtra(USE_DEVICE_FLAG , 0x07);
        LogUtil.si(InputPBOCInitData.class, "flag = " + flag);
        if ((flag & USE_IC_CARD) > 0) {
            return true;
        } else {
            return false;
        }
	}
	
	public boolean isRFCardUsed() {
        int flag = this.intent.getIntExtra(USE_DEVICE_FLAG , 0x07);
        LogUtil.si(InputPBOCInitData.class, "flag = " + flag);
        if ((flag & USE_RF_CARD) > 0) {
            return true;
        } else {
            return false;
        }
	}
	
	public boolean isM1CardUsed() {
        int flag = this.intent.getIntExtra(USE_DEVICE_FLAG , 0x07);
        LogUtil.si(InputPBOCInitData.class, "flag = " + flag);
        // USE_M1_CARD is 8, which lies outside the default mask, so this is false unless
        // selectDevice included 8.
        if ((flag & USE_M1_CARD) > 0) {
            return true;
        } else {
            return false;
        }

	}	
	
	public InputPBOCInitData setQPBOCForceOnline(boolean value) {
		this.intent.putExtra(IS_QPBOC_FORCE_ONLINE, value);
		return this;
	}
	public boolean isQPBOCForceOnline() {
		return this.intent.getBooleanExtra(IS_QPBOC_FORCE_ONLINE,true);
	}	
	
	public InputPBOCInitData setEMV_LOAD_SPEC(boolean value) {
		this.intent.putExtra(ifEMV_LOAD_SPEC, value);
		return this;
	}
	public boolean isEMV_LOAD_SPEC() {
		// Both EMV load flags default to false.
		return this.intent.getBooleanExtra(ifEMV_LOAD_SPEC,false);
	}	
	
	public InputPBOCInitData setEMV_LOAD_UNSPEC(boolean value) {
		this.intent.putExtra(ifEMV_LOAD_UNSPEC, value);
		return this;
	}
	public boolean isEMV_LOAD_UNSPEC() {
		return this.intent.getBooleanExtra(ifEMV_LOAD_UNSPEC,false);
	}	
}
