/*
 * Drives contactless card transactions through two native kernels, PayPassApiJni and MirApiJni,
 * and hands some cases to UROPElibJni and EmvApi. After setTransParams and SetListener, setAmount
 * runs startNfcKernel on a new thread, which fills a PayPassTransData and starts the kernel in
 * processPayPassKernel. The kernel calls back into this class, whose handlers read tag values,
 * pack them as hex text and pass them to the EmvListener. The static EmvApi.g_CardInterfaceType
 * and EmvApi.isQpboc pick the library for each tag read, PIN import, online response and abort.
 * AID, CAPK and terminal parameters are loaded into, listed from and cleared in both kernels.
 */
package com.selderix.i9000s.api.emv;

import android.os.Build;
import android.text.TextUtils;

import com.jniexport.UROPElibJni;
import com.selderix.mirApi.MirApiJni;
import com.selderix.paypassApi.PayPassApiJni;
import com.selderix.sdk.pinpad.PinPadProviderImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import static java.lang.System.arraycopy;

/**
 * Implements both native listener interfaces. processPayPassKernel registers this instance with
 * PayPassApiJni.setPayPassListener, and the Mir switch in onErrorInfor registers it with
 * MirApiJni, so kernel events arrive at the overridden methods below.
 */
public class PayPassApi implements PayPassApiJni.JniCheckCardListener, PayPassApiJni.JniPayPassListener {
	
	/**
	 * Result of the last kernel initialisation; processPayPassKernel and the Mir switch in
	 * onErrorInfor both stop when it is negative.
	 */
	private int iRet 			= -1;
	/**
	 * Receives every result, card event and error. Several callback paths, such as onErrorInfor
	 * code 6 with the fallback switch on and most branches of requestTipsConfirm, call it without
	 * a null check, so a listener must be set before the kernel starts.
	 */
	private EmvListener mPayPassListener;
	/**
	 * Transaction data of the current run, stored just before the kernel starts; onErrorInfor
	 * reuses it to restart the same amount, currency and type on the QPBOC path or on the Mir
	 * kernel.
	 */
	private PayPassTransData mTransParam;
    /**
     * Static, so every instance shares it. requestTipsConfirm sets it to 0 on each call, then to 1
     * only when the parameter table holds FallbackSwitch "1".
     */
    public static int G_FallbackSwitch = 0 ;// whether support fallback or not
    /**
     * Reset and reloaded the same way from enableEncMagStripe. When it is 1, an accepted swipe is
     * rebuilt as TLVs and encrypted through the PIN pad before it is returned.
     */
    public static int G_IsEncMagStripe = 0 ;// whether encrypt magnetic stripe or not
    /**
     * Upper bound for EmvApi.icoutMG. Once the retry count goes above it, a chip-first refusal
     * becomes an accepted swipe or a NEED_FALLBACK. It is reloaded from NeedFallBackTryTimes, or
     * reset to 3, on each requestTipsConfirm call.
     */
    public static int NeedFallBackTryTimes = 3 ;
    /**
     * Entry mode reported with card results. requestTipsConfirm sets 05 on insert, 07 on tap and
     * 02 on swipe, and both it and onErrorInfor set 80 after a chip failure, which later decides
     * whether a swipe keeps 80 or becomes 02.
     */
    public static String G_POSEntryMode = "05";
    
	/**
	 * Only the EmvApi constructor sets it. It is needed for QPBOC field 55 in getField55ForJIO,
	 * for starting QPBOC in onErrorInfor and for the contact EMV start in requestTipsConfirm.
	 */
	private EmvApi mEmvApi;
	/**
	 * Caller's parameter table, held by reference. setAmount writes amounts into it, and the
	 * kernel-start and tip paths read flags from it on other threads. It must be set before
	 * processPayPassKernel(PayPassTransData), setAmount or requestTipsConfirm, which use it
	 * without a null check.
	 */
	private volatile Hashtable<String, Object> mEmvTransParams;
	
	/**
	 * Points both kernels at the fixed configuration directory with the given terminal type. The
	 * path goes in as its default-charset bytes and their count, and the same array serves both
	 * calls.
	 */
	public PayPassApi(int terminalType) {
		LOG.d("emvlog", "path=/sdcard/UROPE/");
		byte[] siPath = "/sdcard/UROPE/".getBytes();
		PayPassApiJni.NativeSetConfigInfor(terminalType, siPath, siPath.length);
		MirApiJni.NativeSetConfigInfor(terminalType, siPath, siPath.length);
		LOG.d("emvlog", "VerStr:" + this.getEMVjarVers());
	}
	
	/**
	 * Same as the first constructor but with a caller-chosen directory; filepath must not be null,
	 * since getBytes is called on it directly.
	 */
	public PayPassApi(int terminalType, String filepath){
		LOG.d("emvlog", "path=" + filepath);
		byte[] siPath = filepath.getBytes();
		PayPassApiJni.NativeSetConfigInfor(terminalType, siPath, siPath.length);
		MirApiJni.NativeSetConfigInfor(terminalType, siPath, siPath.length);
		LOG.d("emvlog", "VerStr:" + this.getEMVjarVers());
	}
	
	/**
	 * Keeps emvApi for the QPBOC and contact hand-offs and configures both kernels with terminal
	 * type 0x01 and the fixed directory; the other constructors leave mEmvApi null.
	 */
	public PayPassApi(EmvApi emvApi) {
		mEmvApi=emvApi;
		LOG.d("emvlog", "path=/sdcard/UROPE/");
		byte[] siPath = "/sdcard/UROPE/".getBytes();
		PayPassApiJni.NativeSetConfigInfor(0x01, siPath, siPath.length);
		MirApiJni.NativeSetConfigInfor(0x01, siPath, siPath.length);
		LOG.d("emvlog", "VerStr:" + this.getEMVjarVers());
	}
	
	/**
	 * Stores the table itself, not a copy, so later changes by the caller or by setAmount are seen
	 * by the kernel thread.
	 */
	public void setTransParams(Hashtable<String, Object> entries) {
		mEmvTransParams=entries;
	}
	
	/**
	 * Replaces the listener used by every callback; processPayPassKernel with a listener argument
	 * sets it as well.
	 */
	public void SetListener(EmvListener emvListener) {
		this.mPayPassListener = emvListener;
	}

	/**
	 * Starts a contactless transaction from a filled PayPassTransData and the flags in
	 * mEmvTransParams. The outcome arrives later through callbacks, not through a return value. A
	 * null argument is logged and ignored.
	 */
	public void processPayPassKernel(PayPassTransData payPassTransData) {
		if(payPassTransData == null) {
			LOG.e("emvlog", "payPassTransData==null");
			return;
		}
		// The callback is registered before initialisation so that any event raised by the kernel
		// reaches this instance.
		PayPassApiJni.setPayPassListener(this);
		// Marks the run as a PayPass-kernel run: not QPBOC, interface 1. This routes later tag
		// reads, PIN imports, online responses and aborts to PayPassApiJni.
		EmvApi.isQpboc = false;
		EmvApi.g_CardInterfaceType = 1;

		// 1.初始化 PayPass相关变量
		iRet = PayPassApiJni.NativeInitialKernel(); // 初始化
		if (iRet < 0) {
			return ;
		}
		
		// The beeper setting is sent only when the key is present; without it no EnableBeeper call
		// is made. The value must be a Boolean, since the cast throws otherwise.
		if(mEmvTransParams.containsKey("enableBeeper")){
			if((boolean) mEmvTransParams.get("enableBeeper")){
				PayPassApiJni.EnableBeeper(0x1);
			}else{
				PayPassApiJni.EnableBeeper(0x0);
			}
		}
		
		// Unlike the beeper flag, AID matching by transaction type is explicitly switched off when
		// the key is absent.
		if (mEmvTransParams.containsKey("enableTransTypeMatchAID")) {
			PayPassApiJni
					.IsTransTypeMatchAID((boolean) mEmvTransParams.get("enableTransTypeMatchAID") ? 0x1
							: 0x0);
		} else {
			PayPassApiJni.IsTransTypeMatchAID(0x0);
		}
		// enableTapSwipeCollision is passed to IsI9100Mode as 1 or 0; without the key no call is
		// made.
		if(mEmvTransParams.containsKey("enableTapSwipeCollision")){
			if((boolean) mEmvTransParams.get("enableTapSwipeCollision")){
				PayPassApiJni.IsI9100Mode(0x1);
			}else{
				PayPassApiJni.IsI9100Mode(0x0);
			}
		}
		
		// Sent only when the key is present, as 1 or 0.
		if (mEmvTransParams.containsKey("enableRefundCVM")) {
			PayPassApiJni
					.EnableRefundCVMForVisa((boolean) mEmvTransParams.get("enableRefundCVM") ? 0x1
							: 0x0);
		}
		
		// The mode values form a bit mask: INSERT 0x1, TAP 0x2, SWIPE 0x4. Each combined mode ORs
		// them, so SWIPE_OR_TAP is 0x4 | 0x2 = 0x6 and INSERT_OR_TAP is 0x1 | 0x2 = 0x3. A value
		// that matches none of the branches leaves the mode already stored in payPassTransData.
		if (mEmvTransParams.containsKey("checkCardMode")) {
            if (mEmvTransParams.get("checkCardMode") == ContantPara.CheckCardMode.SWIPE) {
            	payPassTransData.setiCheckCardMode(0x4);
            }else if (mEmvTransParams.get("checkCardMode") == ContantPara.CheckCardMode.INSERT) {
            	payPassTransData.setiCheckCardMode(0x1);
            }else if (mEmvTransParams.get("checkCardMode") == ContantPara.CheckCardMode.TAP) {
            	payPassTransData.setiCheckCardMode(0x2);
            }else if (mEmvTransParams.get("checkCardMode") == ContantPara.CheckCardMode.SWIPE_OR_TAP) {
            	payPassTransData.setiCheckCardMode(0x6);
            }else if (mEmvTransParams.get("checkCardMode") == ContantPara.CheckCardMode.INSERT_OR_TAP) {
            	payPassTransData.setiCheckCardMode(0x3);
            }else if (mEmvTransParams.get("checkCardMode") == ContantPara.CheckCardMode.SWIPE_OR_INSERT_OR_TAP) {
            	payPassTransData.setiCheckCardMode(0x7);
            }else if (mEmvTransParams.get("checkCardMode") == ContantPara.CheckCardMode.SWIPE_OR_INSERT) {
            	payPassTransData.setiCheckCardMode(0x5);
            }
        } else {
        	// Without the key all three bits are set, 0x1 | 0x2 | 0x4 = 0x07, the same value as
        	// SWIPE_OR_INSERT_OR_TAP.
        	payPassTransData.setiCheckCardMode(0x07);
        }
		
		// Stored before the native start so that onErrorInfor can read this run's data when it
		// restarts on QPBOC or Mir.
		mTransParam = payPassTransData;
		// Passes the DRL flag, the card-detection timeout and the mode mask chosen above, together
		// with the amounts, the currency and its exponent.
		PayPassApiJni.NativeProcessPayPassKernel(payPassTransData.getbTranstype(),
						payPassTransData.getTransCurrCode(),
						payPassTransData.getlAmount(),payPassTransData.getlAountBack(),
						payPassTransData.getbForceInputPin(),
						payPassTransData.getbSupportDRL(),
						payPassTransData.getiCheckCardTimeouts(),
						payPassTransData.getiCheckCardMode(),payPassTransData.getTransCurrExp()); // 寻卡模式
	}
	
	 /**
	  * Variant that takes the listener directly and ignores mEmvTransParams, so no beeper,
	  * AID-matching or card-mode settings are sent. The native call gets the balance-before and
	  * balance-after values and the transaction category code instead of DRL, timeout and card
	  * mode. Both arguments must be non-null.
	  */
	 public void processPayPassKernel(PayPassTransData payPassTransData, EmvListener listener) {
		if(payPassTransData == null || listener == null) {
			LOG.e("emvlog", "payPassListener == null || payPassTransData==null");
			return;
		}
		this.mPayPassListener = listener;
		PayPassApiJni.setPayPassListener(this);
		EmvApi.isQpboc = false;

		// 1.初始化 PayPass相关变量
		iRet = PayPassApiJni.NativeInitialKernel(); // 初始化
		if (iRet < 0) {
			return ;
		}
		
		mTransParam = payPassTransData;
		// Here the interface type is set only after a successful initialisation, whereas the other
		// overload sets it before.
		EmvApi.g_CardInterfaceType = 1;
		// The two balance getters and the category code come from the caller's object as they are;
		// nothing here fills them.
		PayPassApiJni.NativeProcessPayPassKernel(payPassTransData.getbTranstype(),
				payPassTransData.getTransCurrCode(),
				payPassTransData.getlAmount(),payPassTransData.getlAountBack() ,
				payPassTransData.getbForceInputPin(),
				payPassTransData.getBalanceBeforeGac(),
				payPassTransData.getBalanceAferGac(),
				payPassTransData.getTransCategoryCode(),payPassTransData.getTransCurrExp());
	}

	/**
	 * Picks the abort by the current route. Interface 2 aborts the Mir kernel, a QPBOC run closes
	 * the card through UROPElibJni, and every other case aborts the PayPass kernel.
	 */
	public void abortPayPass() {
		if(EmvApi.g_CardInterfaceType == 2){
			MirApiJni.NativeAbortMir();
		}else if(EmvApi.isQpboc==true){
			com.jniexport.UROPElibJni.PIccClose();
		}else{
			PayPassApiJni.NativeAbortPayPass();
		}
	}

	/**
	 * Decodes the hex text in trackData and passes it to the PayPass kernel with the kernel type.
	 * An empty or null string returns false without a native call; otherwise true is returned
	 * whatever the kernel reports.
	 */
	public boolean clearKernelTransLog(int kernelType, String trackData) {
		if(TextUtils.isEmpty(trackData)){
			return false;
		}
		byte[] data=Funs.StrToHexByte(trackData);
		PayPassApiJni.NativeClearKernelTransLog(kernelType, data, data.length);
		return true;
	}

	/**
	 * Splits concatenated BER-TLV tag bytes into tag numbers in td and returns how many it found,
	 * or -1 when a tag is too long. A first byte whose low five bits are all 1 starts a multi-byte
	 * tag, which continues while the next byte has bit 0x80 set. For DF 81 17 the loop packs
	 * 0xDF00, then 0xDF8100, stops at 0x17 and stores 0xDF8117. A single byte such as 0x82 is
	 * stored as is. td needs at least one slot per tag.
	 */
	private static int byteToInt(byte[] src, int[] td) {
		int count = 0;
		for (int i = 0; i < src.length; i++) {
			int ti = 0;
			if ((src[i] & 0x1F) == 0x1F) {// High tag mode
				int k = 0;
				while (true) {
					// Each new byte is ORed in and the running value is then shifted by 8, so
					// earlier bytes move up and the packing stays exact for longer tags.
					ti = ((ti | ((src[i++]) & 0xFF)) << 8);
					k++;
					// k reaches 4 once a fourth byte that still carries the continuation bit has
					// been packed, so five-byte or longer tags return -1. Four-byte tags such as
					// 9F 92 81 0D pass and become 0x9F92810D.
					if (k == 4)
						return -1;
					if ((src[i] & 0x80) != 0x80)
						break;
				}
			}
			// Low tag mode
			td[count++] = (ti | (src[i] & 0xFF));
		}
		return count;
	}

	/**
	 * EMV TAG 读取公共接口
	 * 
	 * SRC 待查询TAG集合 RESP 查询结果 参考值，仅供参考
	 */
	public int readKernelData(byte[] src, byte[] resp) {
		// Reads each tag listed in src from the active kernel, Mir for interface 2 and PayPass
		// otherwise, and writes the results into resp as binary TLVs. A tag up to 255 takes one
		// byte; a larger one takes two bytes, bits 15..8 then 7..0. Then come one length byte and
		// the value. Tags that are absent, or 256 bytes or longer, are skipped. resp is not
		// bounds-checked, so it must hold all results. Returns the number of bytes written.
		int tagCount = 0, totalLen = 0, retValLen = 0;

		int[] td = new int[src.length];
		byte[] temp = null;
		tagCount = byteToInt(src, td);
		for (int i = 0; i < tagCount; i++) {
			// A fresh 256-byte buffer per tag matches the length limit checked below.
			temp = new byte[256];
			retValLen = 0;
			if (EmvApi.g_CardInterfaceType == 2) {
				retValLen = MirApiJni.NativeGetTagValue(td[i], temp);
			} else {
				retValLen = PayPassApiJni.NativeGetTagValue(td[i], temp);
			}
			// Only lengths 1..255 are used, so the single length byte can hold them; a zero or
			// negative kernel result skips the tag.
			if (retValLen > 0 && retValLen < 256) {
				// Example: tag 0x9F02 with 6 value bytes yields 9F 02 06 plus the 6 bytes, 9 bytes
				// in all; tag 0x82 with 2 bytes yields 82 02 plus the 2 bytes.
				if (td[i] > 255) {
					resp[totalLen] = (byte) (0xFF & (td[i] >> 8));
					resp[totalLen + 1] = (byte) (0xFF & td[i]);
					totalLen += 2;
				} else {
					resp[totalLen] = (byte) (0xFF & td[i]);
					totalLen++;
				}

				resp[totalLen] = (byte) (0xFF & retValLen);
				totalLen++;

				System.arraycopy(temp, 0, resp, totalLen, 0xFF & retValLen);
				totalLen += (0xFF & retValLen);
			}
		}
		return totalLen;
	}

	/**
	 * EMV TAG 读取公共接口
	 * 
	 * SRC 待查询TAG集合 RESP 查询结果 参考值，仅供参考
	 */
	public String readKernelDataFormat1(byte[] src) {
		// Builds readable "TAG=VALUE, " text for the tags in src, appends the KSN as 00C0 and the
		// encrypted track as 00C2, and sends KSN and TRACKDATA to the listener through
		// onReturnNfcCardData. When no tag has a value it returns null without reading the track
		// or notifying anyone. The text is assembled in a 1024-byte buffer, so the listed tags
		// must fit in it.
		int tagCount = 0, totalLen = 0, retValLen = 0;

		byte[] resp = new byte[1024];
		byte[] p1 = new byte[10];
		byte[] p2 = new byte[10];
		byte[] temp = new byte[256];
		byte[] p3 = new byte[512];

		int[] td = new int[src.length];
		tagCount = byteToInt(src, td);
		for (int i = 0; i < tagCount; i++) {
			byte[] value = new byte[256];
			retValLen = 0;
			if (EmvApi.g_CardInterfaceType == 2) {
				retValLen = MirApiJni.NativeGetTagValue(td[i], value);
			} else {
				retValLen = PayPassApiJni.NativeGetTagValue(td[i], value);
			}
			// Tags always show as four characters: a one-byte tag gets a 00 high byte, so 0x82
			// appears as 0082.
			if (retValLen > 0 && retValLen < 256) {
				if (td[i] > 255) {
					p1[0] = (byte) (0xFF & (td[i] >> 8));
					p1[1] = (byte) (0xFF & td[i]);
				} else {
					p1[0] = 0x00;
					p1[1] = (byte) (0xFF & td[i]);
				}
				Funs.BcdToAsc(p2, p1, 4);
				System.arraycopy(p2, 0, resp, totalLen, 4);
				totalLen += 4;

				resp[totalLen] = '=';
				totalLen++;

				System.arraycopy(value, 0, temp, 0, 0xFF & retValLen);

				// Every value except tag 0x50 is expanded to two characters per byte; 0x50 is
				// copied byte for byte as text. Example: tag 0x82 with value 12 34 gives
				// "0082=1234, ".
				if (td[i] != 0x50) {
					Funs.BcdToAsc(p3, temp, (0xFF & retValLen) * 2);
					System.arraycopy(p3, 0, resp, totalLen, (0xFF & retValLen)
							* 2);
					totalLen += ((0xFF & retValLen) * 2);
				} else {
					System.arraycopy(temp, 0, resp, totalLen, (0xFF & retValLen));
					totalLen += (0xFF & retValLen);
				}

				// Each entry ends with a comma and a space, so the "00C0=" added below follows the
				// separator of the last tag.
				resp[totalLen] = ',';
				resp[totalLen + 1] = ' ';
				totalLen += 2;
			}
		}

		if (totalLen == 0)
			return null;

		byte[] sndByTrackData = new byte[200];
		int[] cntbuf = new int[2];

		byte[] ksnKeyCode = new byte[20];

		// The PayPass kernel fills the encrypted track, its length in cntbuf[0], and the KSN, of
		// which the first 10 bytes are used below. This call goes to PayPass even when the tags
		// came from the Mir kernel.
		PayPassApiJni.NativeGetEncryptEmvTrack(sndByTrackData, cntbuf,
				ksnKeyCode);

		// new String(resp) decodes all 1024 bytes with the default charset, and substring keeps
		// the first totalLen characters; this matches the bytes written when each written byte is
		// one character.
		String Emv = new String(resp);
		Emv = Emv.substring(0, totalLen);

		Emv += "00C0=";
		Emv += Funs.bytes2HexString(ksnKeyCode, 10);

		Emv += ", 00C2=";
		Emv += Funs.bytes2HexString(sndByTrackData, cntbuf[0]);
		
		// The listener receives the same KSN and track hex as the returned string, without the tag
		// list.
		Hashtable<String, String> entries = new Hashtable<String, String>();
		entries.put("KSN", Funs.bytes2HexString(ksnKeyCode, 10));
		entries.put("TRACKDATA", Funs.bytes2HexString(sndByTrackData, cntbuf[0]));
		onReturnNfcCardData(entries);

		return Emv;
	}

	/**
	 * @brief 导入密码结果
	 * @param [in] ：pin 输入的密码字符串
	 * 
	 */
	public boolean importPin(String pin) {
		// An empty or null PIN returns false without reaching a kernel. Otherwise the PIN's bytes
		// and character count go to the kernel chosen below, and true means the kernel returned 0.
		if (TextUtils.isEmpty(pin)) {
			return false;
		}
		LOG.d("emvlog", "g_CardInterfaceType=" + EmvApi.g_CardInterfaceType);
		int ret;
		// Only interface 1 goes to PayPass here; every other value, including 0, goes to Mir.
		if (EmvApi.g_CardInterfaceType == 1) {
			ret = PayPassApiJni.NativeImportPin(pin.getBytes(), pin.length());
		} else {
			ret = MirApiJni.NativeImportPin(pin.getBytes(), pin.length());
		}

		return ret == 0;
	}

	/**
	 * Returns 0 for a Mir run without asking a kernel; otherwise returns the PayPass kernel's flag
	 * unchanged.
	 */
	public int GetMstripFlag()
	{
		if (EmvApi.g_CardInterfaceType == 2) {
			return 0;
		} else {
			return PayPassApiJni.NativeGetMstripFlag();
		}

	}

	/**
	 * @brief PIN 输入完成后调用，取消密码由各厂商自行判断是否为空即可
	 * @param [in] ：pin PIN输入后密码内容
	 */
	public void sendPinEntryResult(String pin) {
		// The pin argument is not used; the call only packs the kernel's tag values and sends them
		// to the listener through returnNfcCardData.
		returnNfcCardData();
	}

	/**
	 * @brief 输入密码被取消
	 * @param
	 */
	public void cancelPinEntry() {
		// In a PayPass run where tag 9F2A reads 0D and the kernel reports legacy mode 1, the
		// kernel is aborted. In every other case the listener gets TERMINATE through onTransResult
		// with code 3.
		LOG.i("emvlog", "paypass cancelPinEntry");
		// GetEmvCLTagValue returns null for an absent tag, and equalsIgnoreCase called on the
		// constant then simply returns false.
		if (EmvApi.g_CardInterfaceType == 1
				&& "0D".equalsIgnoreCase(GetEmvCLTagValue(0x9F2A))
				&& PayPassApiJni.IsRupayLegacyMode() == 1) {
			abortPayPass();
		} else {

			onTransResult((byte) 3);
		}
	}

	/**
	 * Same condition as cancelPinEntry. In that case a fixed PIN string is imported into the
	 * kernel; otherwise the call acts as an online request, packing card data and calling
	 * onNFCrequestOnline.
	 */
	public void bypassPinEntry() {
		LOG.i("emvlog", "paypass bypassPinEntry");
		if (EmvApi.g_CardInterfaceType == 1
				&& "0D".equalsIgnoreCase(GetEmvCLTagValue(0x9F2A))
				&& PayPassApiJni.IsRupayLegacyMode() == 1) {
			LOG.i("emvlog", "rupay bypassPinEntry");
			importPin("123456");
		} else {

			onRequestOnline();
		}
	}

	/**
	 * Asks the listener for a PIN again with type 0, flag 0 and the text "0", through the same
	 * path as a kernel PIN request.
	 */
	public void ProcOnlinePinAgain() {
		LOG.i("emvlog", "paypass ProcOnlinePinAgain");
		requestImportPin(0, 0, "0");

	}

	/**
	 * @brief 余额查询联机交易后调用 导入联机结果中的 联机密文。
	 * @param [in] ：respCode 联机结果
	 * @param [in] ：field55 后台返回的55域
	 * @param [in] ：respCodeHexString 后台返回的8A域返回码 ，例如："3030"、"3035"
	 */
	public void importOnlineResp(Boolean respCode, String field55,
			String respCodeHexString) {

		// field55 is passed as the raw bytes of its characters, while respCodeHexString is
		// hex-decoded: "3030" becomes the two bytes 0x30 0x30 with length 2. An empty string gives
		// a null array and length 0. Interface 1 goes to PayPass and any other value to Mir.
		int field55Len = 0, RespCodeLen = 0;
		byte[] field55Byte = null, respCodeByte = null;
		if (!TextUtils.isEmpty(field55)) {
			field55Byte = field55.getBytes();
			field55Len = field55Byte.length;
		}
		if (!TextUtils.isEmpty(respCodeHexString)) {
			respCodeByte = Funs.StrToHexByte(respCodeHexString);
			RespCodeLen = respCodeByte.length;
		}

		// respCode must not be null, since the Boolean is unboxed here.
		int isResp = respCode ? 1 : 0;

		if (EmvApi.g_CardInterfaceType == 1) {
			PayPassApiJni.NativeImportOnlineResp(isResp, field55Byte,
					field55Len, respCodeByte, RespCodeLen);
		} else {
			MirApiJni.NativeImportOnlineResp(isResp, field55Byte, field55Len,
					respCodeByte, RespCodeLen);
		}

	}

	/**
	 * @brief 更新非接AID 参数 统一接口
	 * @param [in] aidData:更新非接AID 参数
	 * @return:true 更新成功；false 更新失败
	 * 
	 */
	public boolean updateAID(Hashtable<String, String> aidData) {
		
		// Builds the scheme-specific parameter object named by CardType, fills it from the table
		// and loads its TLV form into a kernel. Eight card types are recognised; any other string
		// leaves ErrorType and returns false without a kernel call. CardType must be present,
		// since equals is called on the looked-up value. Keys read without containsKey are passed
		// on even when absent, so their setters may receive null.
		String str = aidData.get("CardType");
		ContantPara.NfcCardType cardType = ContantPara.NfcCardType.ErrorType;

		// The == test matches only the same String instance; equals decides every other case.
		if (str == "MasterCard" || str.equals("MasterCard"))
			cardType = ContantPara.NfcCardType.MasterCard;
		else if (str == "VisaCard" || str.equals("VisaCard"))
			cardType = ContantPara.NfcCardType.VisaCard;
		else if (str == "AmexCard" || str.equals("AmexCard"))
			cardType = ContantPara.NfcCardType.AmexCard;
		else if (str == "JcbCard" || str.equals("JcbCard"))
			cardType = ContantPara.NfcCardType.JcbCard;
		else if (str == "DiscoverCard" || str.equals("DiscoverCard"))
			cardType = ContantPara.NfcCardType.DiscoverCard;
		else if (str == "PureCard" || str.equals("PureCard"))
			cardType = ContantPara.NfcCardType.PureCard;
		else if (str == "RupayCard" || str.equals("RupayCard"))
			cardType = ContantPara.NfcCardType.RupayCard;
		else if (str == "MirCard" || str.equals("MirCard"))
			cardType = ContantPara.NfcCardType.MirCard;
		
		// Stays false unless a branch below loads the parameters and the kernel reports success.
		boolean bRet = false;

		// MasterCard branch. Where two keys name the same value, the first listed wins:
		// ApplicationVersionNumber over ApplicationVersion, FloorLimit over
		// ReaderContactlessFloorLimit and CvmRequiredLimit over ReaderCVMRequiredLimit.
		if (cardType == ContantPara.NfcCardType.MasterCard) {
			MAidData masterAIDParam = new MAidData();
			if (aidData.containsKey("TransactionType")){
				masterAIDParam.setStrTransType_DF36(aidData
						.get("TransactionType"));
			}
			masterAIDParam.setStrApplicationIdentifier_9F06(aidData
					.get("ApplicationIdentifier"));
			if (aidData.containsKey("AcquirerIdentifier"))
				masterAIDParam.setStrAcquirerIdentifier_9F01(aidData
						.get("AcquirerIdentifier"));
			if (aidData.containsKey("AdditionalTerminalCapabilities"))
				masterAIDParam
						.setStrAdditionalTerminalCapabilities_9F40(aidData
								.get("AdditionalTerminalCapabilities"));
			if(aidData.containsKey("ApplicationVersionNumber"))
				masterAIDParam.setStrApplicationVersionNumber_9F09(aidData.get("ApplicationVersionNumber"));
			else if(aidData.containsKey("ApplicationVersion"))
				masterAIDParam.setStrApplicationVersionNumber_9F09(aidData.get("ApplicationVersion"));
			
			if (aidData.containsKey("CardDataInputCapability"))
				masterAIDParam.setStrCardDataInputCapability_DF8117(aidData
						.get("CardDataInputCapability"));
			if (aidData.containsKey("KernelConfiguration"))
				masterAIDParam.setStrKernelConfiguration_DF811B(aidData
						.get("KernelConfiguration"));
			if (aidData.containsKey("CVMCapabilityPerCVMRequired"))
				masterAIDParam.setStrCVMCapabilityPerCVMRequired_DF8118(aidData
						.get("CVMCapabilityPerCVMRequired"));
			if (aidData.containsKey("MagStripeCVMCapabilityCVMRequired"))
				masterAIDParam
						.setStrMagStripeCVMCapabilityPerCVMRequired_DF811E(aidData
								.get("MagStripeCVMCapabilityCVMRequired"));
			if (aidData.containsKey("SecurityCapability"))
				masterAIDParam.setStrSecurityCapability_DF811F(aidData
						.get("SecurityCapability"));
			if (aidData.containsKey("MagStripeCVMCapabilityPerNoCVMRequired"))
				masterAIDParam.setStrMagStripeCVMCapabilityPerNoCVMRequired_DF812C(aidData
						.get("MagStripeCVMCapabilityPerNoCVMRequired"));
			if (aidData.containsKey("CVMCapabilityNoCVMRequired"))
				masterAIDParam.setStrCVMCapabilityPerNoCVMRequired_DF8119(aidData
						.get("CVMCapabilityNoCVMRequired"));
			if (aidData.containsKey("IFDsn"))
				masterAIDParam.setStrInterfaceDeviceSerialNumber_9F1E(aidData
						.get("IFDsn"));
			if (aidData.containsKey("DefaultUDOL"))
				masterAIDParam.setStrDefaultUDOL_DF811A(aidData
						.get("DefaultUDOL"));
			
			if (aidData.containsKey("FloorLimit")) {
				masterAIDParam.setStrReaderContactlessFloorLimit_DF8123(aidData
						.get("FloorLimit"));
			}
			else if (aidData.containsKey("ReaderContactlessFloorLimit")) {
				masterAIDParam.setStrReaderContactlessFloorLimit_DF8123(aidData
						.get("ReaderContactlessFloorLimit"));
			}
			
			if (aidData.containsKey("NoOnDeviceCVM"))
				masterAIDParam.setStrNoOnDeviceCVM_DF8124(aidData
						.get("NoOnDeviceCVM"));
			if (aidData.containsKey("OnDeviceCVM")) {
				masterAIDParam.setStrOnDeviceCVM_DF8125(aidData
						.get("OnDeviceCVM"));
			} else {
				// Without OnDeviceCVM, the value set for NoOnDeviceCVM just above is copied, or
				// whatever the object held if that key was absent too.
				masterAIDParam.setStrOnDeviceCVM_DF8125(masterAIDParam
						.getStrNoOnDeviceCVM_DF8124());
			}

			if (aidData.containsKey("CvmRequiredLimit"))
				masterAIDParam.setStrReaderCVMRequiredLimit_DF8126(aidData
						.get("CvmRequiredLimit"));
			else if(aidData.containsKey("ReaderCVMRequiredLimit")){
				masterAIDParam.setStrReaderCVMRequiredLimit_DF8126(aidData
						.get("ReaderCVMRequiredLimit"));
			}
			
			masterAIDParam.setStrTerminalActionCodesOnLine_DF8122(aidData
					.get("TerminalActionCodesOnLine"));
			masterAIDParam.setStrTerminalActionCodesDenial_DF8121(aidData
					.get("TerminalActionCodesDenial"));
			masterAIDParam.setStrTerminalActionCodesDefault_DF8120(aidData
					.get("TerminalActionCodesDefault"));
			if (aidData.containsKey("TerminalRiskManagement"))
				masterAIDParam.setStrTerminalRiskManagement_9F1D(aidData
						.get("TerminalRiskManagement"));
			if (aidData.containsKey("TerminalCountryCode"))
				masterAIDParam.setStrTerminalCountryCode_9F1A(aidData
						.get("TerminalCountryCode"));
			if (aidData.containsKey("TerminalType"))
				masterAIDParam.setStrTerminalType_9F35(aidData
						.get("TerminalType"));
			if (aidData.containsKey("DSVNTerm"))
				masterAIDParam.setStrDSVNTerm_DF810D(aidData.get("DSVNTerm"));
			if (aidData.containsKey("AppSelIndicator")) {
				masterAIDParam.setStrAppSelIndicator_DF01(aidData
						.get("AppSelIndicator"));
			}
			if (aidData.containsKey("DefaultTDOL")) {
				masterAIDParam.setStrDefaultTDOL_DF8502(aidData
						.get("DefaultTDOL"));
			}
			if (aidData.containsKey("DefaultDDOL")) {
				masterAIDParam.setStrDefaultDDOL_DF8501(aidData
						.get("DefaultDDOL"));
			}
			// Mode 1 of updateAID(int, String) decodes the TLV hex text and adds it to the PayPass
			// kernel.
			bRet = updateAID(1, masterAIDParam.formTLVFormat());
		} else if (cardType == ContantPara.NfcCardType.VisaCard) {
			// Visa branch. The transaction limit accepts both the TransactionLimit and
			// Transactionlimit spellings, the first taking precedence, while FloorLimit and
			// CvmRequiredLimit are read without a presence check.
			VAidData visaAidData = new VAidData();
			
			if (aidData.containsKey("TransactionType")){
				visaAidData.setStrTransType_DF36(aidData.get("TransactionType"));
			}
			visaAidData.setStrApplicationIdentifier_9F06(aidData
					.get("ApplicationIdentifier"));

			visaAidData
					.setStrTerminalTransactionQualifiers_9F66(aidData
							.get("TerminalTransactionQualifiers"));

			if (aidData.containsKey("TransactionLimit")) {
				visaAidData.setStrTransactionLimit_9F92810D(aidData
						.get("TransactionLimit"));
			} else if (aidData.containsKey("Transactionlimit")) {
				visaAidData.setStrTransactionLimit_9F92810D(aidData
						.get("Transactionlimit"));
			}

			visaAidData.setStrFloorLimit_9F92810F(aidData.get("FloorLimit"));

			visaAidData.setStrCvmRequiredLimit_9F92810E(aidData
					.get("CvmRequiredLimit"));
			
			if (aidData.containsKey("TerminalCountryCode")){
				visaAidData.setStrTerminalCountryCode_9F1A(aidData
						.get("TerminalCountryCode"));}
						
			if (aidData.containsKey("ProRestrictionDisable")) {
				visaAidData.setStrProRestrictionDisable_9F928102(aidData
						.get("ProRestrictionDisable"));
			}
			if (aidData.containsKey("LimitSwitch")) {
				visaAidData.setStrLimitSwitch_9F92810A(aidData
						.get("LimitSwitch"));
			}

			// Without EmvTerminalFloorLimit, the value is derived from FloorLimit through
			// Funs.DecNumStrToHexNumStr, so FloorLimit is used twice: as given for the reader
			// limit and converted here.
			if (aidData.containsKey("EmvTerminalFloorLimit")) {
				visaAidData.setStrEmvTerminalFloorLimit_9F1B(aidData
						.get("EmvTerminalFloorLimit"));
			} else {
				visaAidData.setStrEmvTerminalFloorLimit_9F1B(Funs
						.DecNumStrToHexNumStr((aidData.get("FloorLimit"))));
			}
			if (aidData.containsKey("AppSelIndicator")) {
				visaAidData.setStrAppSelIndicator_DF01(aidData
						.get("AppSelIndicator"));
			}
			if (aidData.containsKey("TerminalType")) {
				visaAidData.setStrTerminalType_9F35(aidData
						.get("TerminalType"));
			}
			if (aidData.containsKey("TerminalCapabilities")){
				visaAidData.setStrTerminalCapabilities_9F33(aidData
						.get("TerminalCapabilities"));
			}
			if (aidData.containsKey("DefaultTDOL")) {
				visaAidData.setStrDefaultTDOL_DF8502(aidData
						.get("DefaultTDOL"));
			}
			if (aidData.containsKey("DefaultDDOL")) {
				visaAidData.setStrDefaultDDOL_DF8501(aidData
						.get("DefaultDDOL"));
			}
			if (aidData.containsKey("ProgramID")) {
				visaAidData.setStrProgramID_DF5A(aidData
						.get("ProgramID"));
			}
			bRet = updateAID(1, visaAidData.formTLVFormat());
		} else if (cardType == ContantPara.NfcCardType.AmexCard) {
			// Amex branch. Terminallimit is taken as the key for the reader capabilities value
			// ahead of ContactlessReaderCapabilities. Here Transactionlimit and ApplicationVersion
			// take precedence over their other spellings.
			AmexAidData amexAidParam = new AmexAidData();
			if (aidData.containsKey("TransactionType")){
				amexAidParam.setStrTransType_DF36(aidData.get("TransactionType"));
			}
			amexAidParam.setStrApplicationIdentifier_9F06(aidData
					.get("ApplicationIdentifier"));
			amexAidParam
					.setTerminalTransactionQualifiers_9F6E(aidData
							.get("TerminalTransactionQualifiers"));

			if (aidData.containsKey("Terminallimit")) {
				amexAidParam.setStrContactlessReaderCapabilities_9F6D(aidData
						.get("Terminallimit"));
			} else if (aidData.containsKey("ContactlessReaderCapabilities")) {
				amexAidParam.setStrContactlessReaderCapabilities_9F6D(aidData
						.get("ContactlessReaderCapabilities"));
			}

			if (aidData.containsKey("Transactionlimit")) {
				amexAidParam.setStrTransactionLimit_9F92810D(aidData
						.get("Transactionlimit"));
			} else if (aidData.containsKey("TransactionLimit")) {
				amexAidParam.setStrTransactionLimit_9F92810D(aidData
						.get("TransactionLimit"));
			}

			amexAidParam.setStrFloorLimit_9F92810F(aidData.get("FloorLimit"));

			amexAidParam.setStrCvmRequiredLimit_9F92810E(aidData.get("CvmRequiredLimit"));

			if (aidData.containsKey("LimitSwitch")) {
				amexAidParam.setStrLimitSwitch_9F92810A(aidData
						.get("LimitSwitch"));
			}

			if (aidData.containsKey("TerminalCountryCode")) {
				amexAidParam.setStrTerminalCountryCode_9F1A(aidData
						.get("TerminalCountryCode"));
			}

			if (aidData.containsKey("EmvTerminalFloorLimit")) {
				amexAidParam.setStrEmvTerminalFloorLimit_9F1B(aidData
						.get("EmvTerminalFloorLimit"));
			} else {
				amexAidParam.setStrEmvTerminalFloorLimit_9F1B(Funs
						.DecNumStrToHexNumStr((aidData.get("FloorLimit"))));
			}

			if (aidData.containsKey("ApplicationVersion")) {
				amexAidParam.setStrApplicationVersion_9F09(aidData
						.get("ApplicationVersion"));
			} else if (aidData.containsKey("ApplicationVersionNumber")) {
				amexAidParam.setStrApplicationVersion_9F09(aidData
						.get("ApplicationVersionNumber"));
			}

			amexAidParam.setStrTerminalActionCodesOnLine_DF8122(aidData
					.get("TerminalActionCodesOnLine"));
			amexAidParam.setStrTerminalActionCodesDenial_DF8121(aidData
					.get("TerminalActionCodesDenial"));
			amexAidParam.setStrTerminalActionCodesDefault_DF8120(aidData
					.get("TerminalActionCodesDefault"));
			
			 if (aidData.containsKey("AmexRandom")) {
            	 amexAidParam.SetStrAmexRandom_9F928102(aidData.get("AmexRandom"));
			 }
			 
			 if (aidData.containsKey("AdditionalTerminalCapabilities")){
				 amexAidParam.setStrAdditionalTerminalCapabilities_9F40(aidData
							.get("AdditionalTerminalCapabilities"));
				 }
			 
			 if (aidData.containsKey("TerminalCapabilities")){
				 amexAidParam.setStrTerminalCapabilities_9F33(aidData
							.get("TerminalCapabilities"));
			 }
			
			if (aidData.containsKey("AppSelIndicator")) {
				amexAidParam.setStrAppSelIndicator_DF01(aidData
						.get("AppSelIndicator"));
			}
			if (aidData.containsKey("TerminalType")) {
				amexAidParam
						.setStrTerminalType_9F35(aidData
								.get("TerminalType"));
			}
			if (aidData.containsKey("DefaultTDOL")) {
				amexAidParam.setStrDefaultTDOL_DF8502(aidData
						.get("DefaultTDOL"));
			}
			if (aidData.containsKey("DefaultDDOL")) {
				amexAidParam.setStrDefaultDDOL_DF8501(aidData
						.get("DefaultDDOL"));
			}
			
			// DefaultDRL and DRLSet are optional; when absent, the object keeps what it held when
			// created.
			if(aidData.containsKey("DefaultDRL")){
				amexAidParam.setStrDRLDefault_3F01(aidData.get("DefaultDRL"));
			}
			if (aidData.containsKey("DRLSet")) {
				amexAidParam.setStrDRLNormal_3F02(aidData.get("DRLSet"));
			}
			
			bRet = updateAID(1, amexAidParam.formTLVFormat());
		} else if (cardType == ContantPara.NfcCardType.JcbCard) {
			// JCB branch. Like Amex, it takes Transactionlimit before TransactionLimit and
			// ApplicationVersion before ApplicationVersionNumber, and adds the risk-management
			// values only when their keys exist.
			JcbAidData jcbAidParam = new JcbAidData();
			if (aidData.containsKey("TransactionType")){
				jcbAidParam.setStrTransType_DF36(aidData.get("TransactionType"));
			}
			jcbAidParam.setStrApplicationIdentifier_9F06(aidData
					.get("ApplicationIdentifier"));

			if (aidData.containsKey("ConfigurationCombinationOptions")) {
				jcbAidParam
						.setStrConfigurationCombinationOptions_9F92810B(aidData
								.get("ConfigurationCombinationOptions"));
			}

			if (aidData.containsKey("StaticTerminalInterchangeProfile")) {
				jcbAidParam
						.SetStaticTerminalInterchangeProfile_9F92810C(aidData
								.get("StaticTerminalInterchangeProfile"));
			}
			if (aidData.containsKey("TerminalCountryCode")) {
				jcbAidParam.setStrTerminalCountryCode_9F1A(aidData
						.get("TerminalCountryCode"));
			}
			
			if (aidData.containsKey("TerminalCapabilities")) {
				jcbAidParam.setStrTerminalCapabilities_9F33(aidData
						.get("TerminalCapabilities"));
			}
			
			if (aidData.containsKey("Transactionlimit")) {
				jcbAidParam.setStrTransactionLimit_9F92810D(aidData
						.get("Transactionlimit"));
			} else if (aidData.containsKey("TransactionLimit")) {
				jcbAidParam.setStrTransactionLimit_9F92810D(aidData
						.get("TransactionLimit"));
			}

			jcbAidParam.setStrFloorLimit_9F92810F(aidData.get("FloorLimit"));

			jcbAidParam.setStrCvmRequiredLimit_9F92810E(aidData
					.get("CvmRequiredLimit"));

			if (aidData.containsKey("EmvTerminalFloorLimit")) {
				jcbAidParam.setStrEmvTerminalFloorLimit_9F1B(aidData
						.get("EmvTerminalFloorLimit"));
			} else {
				jcbAidParam.setStrEmvTerminalFloorLimit_9F1B(Funs
						.DecNumStrToHexNumStr((aidData.get("FloorLimit"))));
			}

			if (aidData.containsKey("ApplicationVersion")) {
				jcbAidParam.setStrApplicationVersion_9F09(aidData
						.get("ApplicationVersion"));
			} else if (aidData.containsKey("ApplicationVersionNumber")) {
				jcbAidParam.setStrApplicationVersion_9F09(aidData
						.get("ApplicationVersionNumber"));
			}

			jcbAidParam.setStrTerminalActionCodesOnLine_DF8122(aidData
					.get("TerminalActionCodesOnLine"));
			jcbAidParam.setStrTerminalActionCodesDenial_DF8121(aidData
					.get("TerminalActionCodesDenial"));
			jcbAidParam.setStrTerminalActionCodesDefault_DF8120(aidData
					.get("TerminalActionCodesDefault"));
			if (aidData.containsKey("ThresholdValue")) {
				jcbAidParam.SetStrThresholdValue_DF810A(aidData
						.get("ThresholdValue"));
			}
			if (aidData.containsKey("TargetPercentage")) {
				jcbAidParam.SetStrTargetPercentage_DF810B(aidData
						.get("TargetPercentage"));
			}
			if (aidData.containsKey("MaxTargetPercentage")) {
				jcbAidParam.SetStrMaxTargetPercentage_DF810C(aidData
						.get("MaxTargetPercentage"));
			}
			if (aidData.containsKey("AcquirerIdentifier")) {
				jcbAidParam.SetStrAcquirerIdentifier_9F01(aidData
						.get("AcquirerIdentifier"));
			}
			if (aidData.containsKey("MerchantCategoryCode")) {
				jcbAidParam.SetStrMerchantCategoryCode9F15(aidData
						.get("MerchantCategoryCode"));
			}
			if (aidData.containsKey("MerchantNameAndLocation")) {
				jcbAidParam.SetStrMerchantNameAndLocation9F4E(aidData
						.get("MerchantNameAndLocation"));
			}
			if (aidData.containsKey("RemovalTimeout")) {
				jcbAidParam.SetStrRemovalTimeout_9F928121(aidData
						.get("RemovalTimeout"));
			}

			if (aidData.containsKey("AppSelIndicator")) {
				jcbAidParam.setStrAppSelIndicator_DF01(aidData
						.get("AppSelIndicator"));
			}
			if (aidData.containsKey("TerminalType")) {
				jcbAidParam
						.setStrTerminalType_9F35(aidData
								.get("TerminalType"));
			}
			if (aidData.containsKey("DefaultTDOL")) {
				jcbAidParam.setStrDefaultTDOL_DF8502(aidData
						.get("DefaultTDOL"));
			}
			if (aidData.containsKey("DefaultDDOL")) {
				jcbAidParam.setStrDefaultDDOL_DF8501(aidData
						.get("DefaultDDOL"));
			}
			
			bRet = updateAID(1, jcbAidParam.formTLVFormat());
		} else if (cardType == ContantPara.NfcCardType.DiscoverCard) {
			// Discover branch. TerminalTransactionQualifiers, FloorLimit, CvmRequiredLimit and the
			// three action codes are read without a presence check.
			DiscoverAidData discoverAidParam = new DiscoverAidData();
			if (aidData.containsKey("TransactionType")){
				discoverAidParam.setStrTransType_DF36(aidData.get("TransactionType"));
			}
			discoverAidParam.setStrApplicationIdentifier_9F06(aidData
					.get("ApplicationIdentifier"));
			discoverAidParam
					.setTerminalTransactionQualifiers_9F66(aidData
							.get("TerminalTransactionQualifiers"));
			if (aidData.containsKey("TerminalCountryCode")) {
				discoverAidParam.setStrTerminalCountryCode_9F1A(aidData
						.get("TerminalCountryCode"));
			}
			if (aidData.containsKey("Transactionlimit")) {
				discoverAidParam.setStrTransactionLimit_9F92810D(aidData
						.get("Transactionlimit"));
			} else if (aidData.containsKey("TransactionLimit")) {
				discoverAidParam.setStrTransactionLimit_9F92810D(aidData
						.get("TransactionLimit"));
			}

			discoverAidParam.setStrFloorLimit_9F92810F(aidData
					.get("FloorLimit"));

			discoverAidParam.setStrCvmRequiredLimit_9F92810E(aidData.get("CvmRequiredLimit"));

			if (aidData.containsKey("EmvTerminalFloorLimit")) {
				discoverAidParam.setStrEmvTerminalFloorLimit_9F1B(aidData
						.get("EmvTerminalFloorLimit"));
			} else {
				discoverAidParam.setStrEmvTerminalFloorLimit_9F1B(Funs
						.DecNumStrToHexNumStr((aidData.get("FloorLimit"))));
			}

			if (aidData.containsKey("ApplicationVersion")) {
				discoverAidParam.setStrApplicationVersion_9F09(aidData
						.get("ApplicationVersion"));
			} else if (aidData.containsKey("ApplicationVersionNumber")) {
				discoverAidParam
						.setStrApplicationVersion_9F09(aidData
								.get("ApplicationVersionNumber"));
			}

			discoverAidParam
					.setStrTerminalActionCodesOnLine_DF8122(aidData
							.get("TerminalActionCodesOnLine"));

			discoverAidParam
					.setStrTerminalActionCodesDenial_DF8121(aidData
							.get("TerminalActionCodesDenial"));

			discoverAidParam
					.setStrTerminalActionCodesDefault_DF8120(aidData
							.get("TerminalActionCodesDefault"));

			if (aidData.containsKey("ZeroAmountCheckFlag")) {
				discoverAidParam.setStrZeroAmountCheckFlag(aidData
						.get("ZeroAmountCheckFlag"));
			}

			if (aidData.containsKey("ZeroAmountAllowedOfflineFlag")) {
				discoverAidParam
						.setStrZeroAmountAllowedOfflineFlag(aidData
								.get("ZeroAmountAllowedOfflineFlag"));
			}

			if (aidData.containsKey("StatusCheckFlag")) {
				discoverAidParam
						.setStrStatusCheckFlag(aidData
								.get("StatusCheckFlag"));
			}
			if (aidData.containsKey("MerchantCategoryCode")) {
				discoverAidParam.SetStrMerchantCategoryCode9F15(aidData
						.get("MerchantCategoryCode"));
			}
			if (aidData.containsKey("MerchantNameAndLocation")) {
				discoverAidParam.SetStrMerchantNameAndLocation9F4E(aidData
						.get("MerchantNameAndLocation"));
			}
			if (aidData.containsKey("TerminalCapabilities")) {
				discoverAidParam.setStrTerminalCapabilities_9F33(aidData
						.get("TerminalCapabilities"));
			}
			
			if (aidData.containsKey("AppSelIndicator")) {
				discoverAidParam.setStrAppSelIndicator_DF01(aidData
						.get("AppSelIndicator"));
			}
			if (aidData.containsKey("DefaultTDOL")) {
				discoverAidParam.setStrDefaultTDOL_DF8502(aidData
						.get("DefaultTDOL"));
			}
			if (aidData.containsKey("DefaultDDOL")) {
				discoverAidParam.setStrDefaultDDOL_DF8501(aidData
						.get("DefaultDDOL"));
			}
			
			bRet = updateAID(1, discoverAidParam.formTLVFormat());
		} else if (cardType == ContantPara.NfcCardType.PureCard) {
			// Pure branch. ContactlessApplicationCapabilities, DefaultDDOL,
			// ContactlessImplementationOptions and LimitSwitch are set unconditionally. Each tag
			// object list accepts either the long name or its short form (ATOL, ATDTOL, MTOL),
			// long name first.
			PureAidData pureAidparam = new PureAidData();
			
			if (aidData.containsKey("TransactionType")){
				pureAidparam.setStrTransType_DF36(aidData.get("TransactionType"));
			}
			pureAidparam
					.setStrApplicationIdentifier_9F06(aidData
							.get("ApplicationIdentifier"));
			if (aidData.containsKey("Transactionlimit")) {
				pureAidparam.setStrTransactionLimit_9F92810D(aidData
						.get("Transactionlimit"));
			} else if (aidData.containsKey("TransactionLimit")) {
				pureAidparam.setStrTransactionLimit_9F92810D(aidData
						.get("TransactionLimit"));
			}

			pureAidparam.setStrFloorLimit_9F92810F(aidData.get("FloorLimit"));
			pureAidparam.setStrCvmRequiredLimit_9F92810E(aidData.get("CvmRequiredLimit"));
			if (aidData.containsKey("EmvTerminalFloorLimit")) {
				pureAidparam.setStrEmvTerminalFloorLimit_9F1B(aidData
						.get("EmvTerminalFloorLimit"));
			} else {
				pureAidparam.setStrEmvTerminalFloorLimit_9F1B(Funs
						.DecNumStrToHexNumStr((aidData.get("FloorLimit"))));
			}

			if (aidData.containsKey("ApplicationVersion")) {
				pureAidparam
						.setStrStrApplicationVersion_9F09(aidData
								.get("ApplicationVersion"));
			} else if (aidData.containsKey("ApplicationVersionNumber")) {
				pureAidparam
						.setStrStrApplicationVersion_9F09(aidData
								.get("ApplicationVersionNumber"));
			}
			if (aidData.containsKey("TerminalCountryCode")) {
				pureAidparam.setStrTerminalCountryCode_9F1A(aidData
						.get("TerminalCountryCode"));
			}
			if (aidData.containsKey("TerminalCapabilities")) {
				pureAidparam.setStrTerminalCapabilities_9F33(aidData
						.get("TerminalCapabilities"));
			}
			pureAidparam
					.setStrTerminalActionCodesOnLine_DF8122(aidData
							.get("TerminalActionCodesOnLine"));
			pureAidparam
					.setStrTerminalActionCodesDenial_DF8121(aidData
							.get("TerminalActionCodesDenial"));
			pureAidparam
					.setStrTerminalActionCodesDefault_DF8120(aidData
							.get("TerminalActionCodesDefault"));
			if (aidData.containsKey("ThresholdValue")) {
				pureAidparam
						.setStrThresholdValue_DF810A(aidData
								.get("ThresholdValue"));
			}
			if (aidData.containsKey("TargetPercentage")) {
				pureAidparam
						.setStrTargetPercentage_DF810B(aidData
								.get("TargetPercentage"));
			}
			if (aidData.containsKey("MaxTargetPercentage")) {
				pureAidparam
						.setStrMaxTargetPercentage_DF810C(aidData
								.get("MaxTargetPercentage"));
			}
			pureAidparam
					.setStrContactlessApplicationCapabilities(aidData
							.get("ContactlessApplicationCapabilities"));
			pureAidparam.setStrDefaultDDOL_DF8501(aidData
					.get("DefaultDDOL"));
			pureAidparam
					.setStrContactlessImplementationOptions(aidData
							.get("ContactlessImplementationOptions"));
			pureAidparam.setStrLimitSwitch_9F92810A(aidData
					.get("LimitSwitch"));

			if (aidData.containsKey("AdditionalTagObjectList")) {
				pureAidparam
						.setStrAdditionalTagObjectList(aidData
								.get("AdditionalTagObjectList"));
			} else if (aidData.containsKey("ATOL")) {
				pureAidparam
						.setStrAdditionalTagObjectList(aidData
								.get("ATOL"));
			}

			if (aidData.containsKey("AuthenticationTransactionDataTagObjectList")) {
				pureAidparam
						.setStrAuthenticationTransactionDataTagObjectList(aidData
								.get("AuthenticationTransactionDataTagObjectList"));
			} else if (aidData.containsKey("ATDTOL")) {
				pureAidparam
						.setStrAuthenticationTransactionDataTagObjectList(aidData
								.get("ATDTOL"));
			}
			
			if (aidData.containsKey("MandatoryTagObjectList")) {
				pureAidparam
						.setStrMandatoryTagObjectList(aidData
								.get("MandatoryTagObjectList"));
			} else if (aidData.containsKey("MTOL")) {
				pureAidparam
						.setStrMandatoryTagObjectList(aidData.get("MTOL"));
			}

			if (aidData
					.containsKey("TransactionTypeValueforAAT")) {
				pureAidparam
						.setStrTransactionTypeValueforAAT(aidData
								.get("TransactionTypeValueforAAT"));
			}
			bRet = updateAID(1, pureAidparam.formTLVFormat());
		} else if (cardType == ContantPara.NfcCardType.RupayCard) {
			// Rupay branch. Its DefaultTDOL goes through setStrDefaultTDOL_DF8102, not the DF8502
			// setter the other schemes use.
			RupayAidData rupayAidParam = new RupayAidData();
			
			if (aidData.containsKey("TransactionType")){
				rupayAidParam.setStrTransType_DF36(aidData.get("TransactionType"));
			}
			rupayAidParam
					.setStrApplicationIdentifier_9F06(aidData
							.get("ApplicationIdentifier"));
			rupayAidParam.setStrCvmRequiredLimit_9F92810E(aidData
					.get("CvmRequiredLimit"));
			if (aidData.containsKey("EmvTerminalFloorLimit")) {
				rupayAidParam.setStrEmvTerminalFloorLimit_9F1B(aidData
						.get("EmvTerminalFloorLimit"));
			} else {
				rupayAidParam.setStrEmvTerminalFloorLimit_9F1B(Funs
						.DecNumStrToHexNumStr((aidData.get("FloorLimit"))));
			}
			
			if (aidData.containsKey("Transactionlimit")) {
				rupayAidParam.setStrTransactionLimit_9F92810D(aidData
						.get("Transactionlimit"));
			} else if (aidData.containsKey("TransactionLimit")) {
				rupayAidParam.setStrTransactionLimit_9F92810D(aidData
						.get("TransactionLimit"));
			}
			
			if (aidData.containsKey("ApplicationVersion")) {
				rupayAidParam
						.setStrStrApplicationVersion_9F09(aidData
								.get("ApplicationVersion"));
			} else if (aidData.containsKey("ApplicationVersionNumber")) {
				rupayAidParam
						.setStrStrApplicationVersion_9F09(aidData
								.get("ApplicationVersionNumber"));
			}
			
			rupayAidParam
					.setStrTerminalActionCodesOnLine_DF8122(aidData
							.get("TerminalActionCodesOnLine"));
			rupayAidParam
					.setStrTerminalActionCodesDenial_DF8121(aidData
							.get("TerminalActionCodesDenial"));
			rupayAidParam
					.setStrTerminalActionCodesDefault_DF8120(aidData
							.get("TerminalActionCodesDefault"));
			if (aidData.containsKey("ThresholdValue")) {
				rupayAidParam
						.setStrThresholdValue_DF810A(aidData
								.get("ThresholdValue"));
			}
			if (aidData.containsKey("TargetPercentage")) {
				rupayAidParam
						.setStrTargetPercentage_DF810B(aidData
								.get("TargetPercentage"));
			}
			if (aidData.containsKey("MaxTargetPercentage")) {
				rupayAidParam
						.setStrMaxTargetPercentage_DF810C(aidData
								.get("MaxTargetPercentage"));
			}
			
			if (aidData.containsKey("TerminalCountryCode")) {
				rupayAidParam.setStrTerminalCountryCode_9F1A(aidData
						.get("TerminalCountryCode"));
			}
			if (aidData.containsKey("AdditionalTerminalCapabilities")){
				rupayAidParam.setStrAdditionalTerminalCapabilities_9F40(aidData
						.get("AdditionalTerminalCapabilities"));
			}
			
			if (aidData.containsKey("TerminalCapabilities")){
				rupayAidParam.setStrTerminalCapabilities_9F33(aidData
						.get("TerminalCapabilities"));
			}
			
			if (aidData.containsKey("AdditionalTerminalCapabilitiesExtension")){
				rupayAidParam.setStrAdditionalTerminalCapabilitiesExtension_DF3A(aidData
						.get("AdditionalTerminalCapabilitiesExtension"));
			}
			if (aidData.containsKey("ServiceFormatData")){
				rupayAidParam.setStrServiceFormatData_DF44(aidData
						.get("ServiceFormatData"));
			}
			if (aidData.containsKey("DefaultTDOL")) {
				rupayAidParam
						.setStrDefaultTDOL_DF8102(aidData
								.get("DefaultTDOL"));
			}
			bRet = updateAID(1, rupayAidParam.formTLVFormat());
		} else if (cardType == ContantPara.NfcCardType.MirCard) {
			// Mir branch. The terminal floor limit falls back from EmvTerminalFloorLimit to
			// FloorLimit and then to ReaderContactlessFloorLimit, the last two converted through
			// Funs.DecNumStrToHexNumStr. It is left unset when none of them exists.
			MirAidData mirAidParam = new MirAidData();
			
			if (aidData.containsKey("TransactionType")){
				mirAidParam.setStrTransType_DF36(aidData.get("TransactionType"));
			}
			mirAidParam
					.setStrApplicationIdentifier_9F06(aidData
							.get("ApplicationIdentifier"));
			if(aidData.containsKey("TerminalTransactionQualifiers"))
				mirAidParam.setStrTerminalTransactionQualifiers_9F66(aidData
						.get("TerminalTransactionQualifiers"));
			
			if(aidData.containsKey("EmvTerminalFloorLimit"))
				mirAidParam.setStrEmvTerminalFloorLimit_9F1B(aidData
						.get("EmvTerminalFloorLimit"));
			else if(aidData.containsKey("FloorLimit"))
				mirAidParam.setStrEmvTerminalFloorLimit_9F1B(Funs
						.DecNumStrToHexNumStr((aidData.get("FloorLimit"))));
			else if(aidData.containsKey("ReaderContactlessFloorLimit"))
				mirAidParam.setStrEmvTerminalFloorLimit_9F1B(Funs
						.DecNumStrToHexNumStr((aidData.get("ReaderContactlessFloorLimit"))));
			
			if(aidData.containsKey("ApplicationVersionNumber"))
				mirAidParam.setStrApplicationVersionNumber_9F09(aidData.get("ApplicationVersionNumber"));
			else if(aidData.containsKey("ApplicationVersion"))
				mirAidParam.setStrApplicationVersionNumber_9F09(aidData.get("ApplicationVersion"));
			
			mirAidParam
					.setStrTerminalActionCodesOnLine_DF12(aidData
							.get("TerminalActionCodesOnLine"));

			mirAidParam
					.setStrTerminalActionCodesDenial_DF13(aidData
							.get("TerminalActionCodesDenial"));
			mirAidParam
					.setStrTerminalActionCodesDefault_DF11(aidData
							.get("TerminalActionCodesDefault"));

			if (aidData.containsKey("ThresholdValue")) {
				mirAidParam.setStrThresholdValue_DF15(aidData
						.get("ThresholdValue"));
			}

			if (aidData.containsKey("TargetPercentage")) {
				mirAidParam.setStrTargetPercentage_DF17(aidData
						.get("TargetPercentage"));
			}
			if (aidData.containsKey("MaxTargetPercentage")) {
				mirAidParam.setStrMaxTargetPercentage_DF16(aidData
						.get("MaxTargetPercentage"));
			}
			if (aidData.containsKey("FloorLimit")) {
				mirAidParam
						.setStrReaderContactlessFloorLimit_DF51(aidData
								.get("FloorLimit"));
			}
			else if(aidData.containsKey("ReaderContactlessFloorLimit")){
				mirAidParam
					.setStrReaderContactlessFloorLimit_DF51(aidData
							.get("ReaderContactlessFloorLimit"));
			}
			
			if (aidData.containsKey("NoOnDeviceCVM"))
				mirAidParam.setStrNoOnDeviceCVM_DF53(aidData
						.get("NoOnDeviceCVM"));
			
			if (aidData.containsKey("OnDeviceCVM")) {
				mirAidParam
						.setStrOnDeviceCVM_DF54(aidData
								.get("OnDeviceCVM"));
			} else {
				// As in the MasterCard branch, a missing OnDeviceCVM copies the NoOnDeviceCVM
				// value set just above.
				mirAidParam.setStrOnDeviceCVM_DF54(mirAidParam
						.getStrNoOnDeviceCVM_DF53());
			}
			if (aidData.containsKey("CvmRequiredLimit"))
				mirAidParam
						.setStrReaderCVMRequiredLimit_DF52(aidData
								.get("CvmRequiredLimit"));
			else if (aidData.containsKey("ReaderCVMRequiredLimit")){
				mirAidParam
				.setStrReaderCVMRequiredLimit_DF52(aidData
						.get("ReaderCVMRequiredLimit"));
			}

			if (aidData.containsKey("TerminalCountryCode")) {
				mirAidParam.setStrTerminalCountryCode_9F1A(aidData
						.get("TerminalCountryCode"));
			}
			
			if (aidData.containsKey("TerminalType")) {
				mirAidParam.setStrTerminalType_9F35(aidData
						.get("TerminalType"));
			}
			
			if (aidData.containsKey("DefaultTDOL")) {
				mirAidParam.setStrDefaultTDOL_DF19(aidData
						.get("DefaultTDOL"));
			}
			
			if (aidData.containsKey("DefaultDDOL")) {
				mirAidParam
						.setStrDefaultDDOL_DF14(aidData
								.get("DefaultDDOL"));
			}

			if (aidData.containsKey("TPMCapabilities")) {
				mirAidParam
						.setStrTermTPMCapabilities_DF55(aidData
								.get("TPMCapabilities"));
			}
			if (aidData.containsKey("TransactionRecoveryLimit")) {
				mirAidParam
						.setStrTransactionRecoveryLimit_DF56(aidData
								.get("TransactionRecoveryLimit"));
			}
			if (aidData.containsKey("DataExchangeTagList")) {
				mirAidParam
						.setStrDataExchangeTagList_DF04(aidData
								.get("DataExchangeTagList"));
			}
			if (aidData.containsKey("AcquirerIdentifier")) {
				mirAidParam
						.setStrAcquirerIdentifier_9F01(aidData
								.get("AcquirerIdentifier"));
			}
			if (aidData.containsKey("TerminalCapabilities")) {
				mirAidParam.setStrTerminalCapabilities_9F33(aidData
						.get("TerminalCapabilities"));
			}
			// Mir parameters bypass updateAID(int, String): the TLV hex is decoded here and sent
			// straight to the Mir kernel, and only a result of 0 counts as success.
			String paramStr = mirAidParam.formTLVFormat();
			byte[] paramHex = Funs.StrToHexByte(paramStr);
			int ret = MirApiJni.NativeUpdateAID(paramHex, paramHex.length);
			if (ret == 0)
				bRet = true;
		}
		return bRet;
	}

	/**
	 * Applies one AID operation chosen by updateoption: 1 adds one AID record to PayPass, 2 sends
	 * an AID list to PayPass, 3 clears AIDs in both kernels and 4 clears the PayPass AID list. Any
	 * other option leaves ret at -1 and returns false. True means the kernel returned 0.
	 */
	public boolean updateAID(int updateoption, String paramStr) {
		int ret = -1;
		boolean b = true;
		if (updateoption == 1) {
			// paramStr must be even-length hex text; the byte buffer is half as long, so 20
			// characters become 10 bytes.
			byte[] para = paramStr.getBytes();
			byte[] pay = new byte[para.length / 2];
			Funs.AscToBcd(pay, para, para.length);
			ret = PayPassApiJni.NativeUpdateAID(pay, pay.length);

		} else if (updateoption == 2) {

			byte[] para = paramStr.getBytes();
			byte[] pay = new byte[para.length / 2];
			Funs.AscToBcd(pay, para, para.length);

			ret = PayPassApiJni.NativeUpdateAIDList(pay,
					pay.length);
		} else if (updateoption == 3) {
			// The PayPass clear result is discarded; only the Mir clear decides the returned
			// value.
			PayPassApiJni.NativeAIDClear();
			ret = MirApiJni.NativeAIDClear();
		} else if (updateoption == 4)
			ret = PayPassApiJni.NativeAIDListClear();
		if (ret != 0) {
			b = false;
		}

		return b;
	}

	/**
	 * @brief 更新CAPK 参数
	 * @param [in] capkData:更新CAPK 参数
	 * @return:true 更新成功；false 更新失败
	 * 
	 */
	public boolean updateCAPK(Hashtable<String, String> capkData) {

		// Loads one public key from Rid, Index, Modulus and Exponent; a missing Index, Modulus or
		// Exponent returns false. Rid must be present, because it is compared before any
		// containsKey check. For Rid A000000658 the key is built as TLVs in a 300-byte buffer and
		// sent to the Mir kernel. Any other Rid is built as a CapkData and sent to PayPass with
		// mode 1.
		boolean bRet;
		String sRid = capkData.get("Rid");

		byte[] Testsz = new byte[300];
		if (sRid.equals("A000000658")) {

			int Tmp_Le = 0;

			if (true != capkData.containsKey("Rid")){
				return false;
			}
			// tag_str_toTLV returns the offset after the written TLV
			Tmp_Le = EmvApi.tag_str_toTLV(Testsz, 0, 0x9F06, capkData.get("Rid"));
			if (true != capkData.containsKey("Index")){
				return false;
			}
			// Each call appends after the previous TLV, so the buffer holds 9F06, 9F22, DF02 and
			// DF04 in that order, and all four must fit in 300 bytes.
			Tmp_Le = EmvApi.tag_str_toTLV(Testsz, Tmp_Le, 0x9F22, capkData.get("Index"));
			
			if (true != capkData.containsKey("Modulus")){
				
				return false;
			}
			Tmp_Le = EmvApi.tag_str_toTLV(Testsz, Tmp_Le, 0xDF02, capkData.get("Modulus"));
			if (true != capkData.containsKey("Exponent")){
				return false;
			}
			Tmp_Le = EmvApi.tag_str_toTLV(Testsz, Tmp_Le, 0xDF04, capkData.get("Exponent"));
			bRet = true;
			// Tmp_Le, the offset reached after the last TLV, is the number of bytes sent.
			int ret = MirApiJni.NativeUpdateCAPK(Testsz, Tmp_Le);
			if (ret != 0)
				bRet = false;

		} else {
			CapkData masterCAPKParam = new CapkData();
			if (true != capkData.containsKey("Rid")){
				return false;
			}
			masterCAPKParam.setStrRid_9F06(capkData.get("Rid"));
			if (true != capkData.containsKey("Index")){
				return false;
			}
			masterCAPKParam.setStrIndex_DF33(capkData.get("Index"));
			
			if (true != capkData.containsKey("Modulus")){
				
				return false;
			}
				
			masterCAPKParam.setStrMode_DF34(capkData.get("Modulus"));
			if (true != capkData.containsKey("Exponent")){
				return false;
			}
			
			masterCAPKParam.setStrExp_DF35(capkData.get("Exponent"));
			bRet = updateCAPK(1, masterCAPKParam.formTLVFormat());
		}

		LOG.d("emvlog", "NFC updateCAPK: " + bRet);
		return bRet;
	}

	/**
	 * Mode 1 adds a CAPK to PayPass, 2 deletes one from PayPass and 3 clears CAPKs in both
	 * kernels; any other mode returns false. paramStr is halved into bytes the same way as in
	 * updateAID(int, String).
	 */
	public boolean updateCAPK(int updateoption, String paramStr) {
		boolean bRet = true;
		int ret = -1;
		if (updateoption == 1) {
			byte[] para = paramStr.getBytes();
			byte[] pay = new byte[para.length / 2];
			Funs.AscToBcd(pay, para, para.length);
			ret = PayPassApiJni.NativeUpdateCAPK(pay, pay.length);

		} else if (updateoption == 2) {

			byte[] para = paramStr.getBytes();
			byte[] pay = new byte[para.length / 2];
			Funs.AscToBcd(pay, para, para.length);
			ret = PayPassApiJni.NativeDeleteCAPK(pay, pay.length);

		} else if (updateoption == 3) {
			PayPassApiJni.NativeCAPKClear();
			// As with AIDs, only the Mir clear result is checked.
			ret = MirApiJni.NativeCAPKClear();
		}

		if (ret != 0) {
			bRet = false;
			LOG.e("emvlog", "iRet =%d" + ret);
		}

		return bRet;
	}

	/**
	 * @brief 获取非接AID 列表
	 * @return 返回非接AID列表
	 * 
	 */
	public List<String> getAIDList() {
		// The PayPass kernel writes its AIDs into a 1024-byte buffer, each entry ended by CR LF,
		// and returns the entry count. Each entry is cut out and turned into hex text, and the Mir
		// list is appended at the end. Parsing stops early when no further CR LF is found. Entries
		// are staged in a 50-byte buffer, so none may be longer than 50 bytes.
		List<String> aids = new ArrayList<String>();
		byte[] szEntryListBuff = new byte[1024];
		byte[] szCutFeed = new byte[5];
		byte[] sOne = new byte[50];

		szCutFeed[0] = 0x0D;
		szCutFeed[1] = 0x0A;

		int totalTermNum = PayPassApiJni.getAIDList(szEntryListBuff);

		for (int cnt = 0, len = 0, off = 0; cnt < totalTermNum; cnt++) {
			int pos = Funs.findSub(szEntryListBuff, off,
					szEntryListBuff.length, szCutFeed, 2);// find end of line
			if (pos == -1) {
				break;
			}
			// pos is an absolute index in the buffer, so pos - off is the entry length. Example:
			// entry bytes 01 02 03 04 05 with CR LF at index 5 give len 5, and off moves to 7 for
			// the next entry.
			len = pos - off;
			Arrays.fill(sOne, (byte) 0);
			System.arraycopy(szEntryListBuff, off, sOne, 0, len);
			byte[] sAID = new byte[len];
			System.arraycopy(sOne, 0, sAID, 0, sAID.length);

			off += (2 + len);
			aids.add(Funs.bytesToHexString(sAID));
		}

		List<String> mirAIDs = getMirAIDList();
		if (mirAIDs.size() > 0)
			aids.addAll(mirAIDs);

		return aids;
	}

	/**
	 * Same parsing as getAIDList, applied to the Mir kernel's buffer and without adding anything
	 * else.
	 */
	public List<String> getMirAIDList() {
		List<String> aids = new ArrayList<String>();
		byte[] szEntryListBuff = new byte[1024];
		byte[] szCutFeed = new byte[5];
		byte[] sOne = new byte[50];

		szCutFeed[0] = 0x0D;
		szCutFeed[1] = 0x0A;

		int totalTermNum = MirApiJni.getAIDList(szEntryListBuff);

		for (int cnt = 0, len = 0, off = 0; cnt < totalTermNum; cnt++) {
			int pos = Funs.findSub(szEntryListBuff, off,
					szEntryListBuff.length, szCutFeed, 2);// find end of line
			if (pos == -1) {
				break;
			}
			len = pos - off;
			Arrays.fill(sOne, (byte) 0);
			System.arraycopy(szEntryListBuff, off, sOne, 0, len);
			byte[] sAID = new byte[len];
			System.arraycopy(sOne, 0, sAID, 0, sAID.length);

			off += (2 + len);
			aids.add(Funs.bytesToHexString(sAID));
		}

		return aids;
	}

	/**
	 * Merges both kernels' AID details. When both lists exist, the Mir entries are appended to the
	 * list returned by PayPass; when one is null, the other is returned as is, and when both are
	 * null an empty list is returned.
	 */
	public List<ContactlessAidData> getAIDDetail() {
		List<ContactlessAidData> result_all = PayPassApiJni.getAIDDetail();
		List<ContactlessAidData> result_add = MirApiJni.getAIDDetail();
		if (result_all == null && result_add == null) {
			return new ArrayList<ContactlessAidData>();
		} else if (result_all == null) {
			return result_add;
		} else if (result_add == null) {
			return result_all;
		} else {
			for (int i = 0; i < result_add.size(); i++) {
				result_all.add(result_add.get(i));
			}
			return result_all;
		}
	}

	/**
	 * @brief 获取CAPK 列表
	 * @return 返回CAPK列表
	 * 
	 */
	public List<CAPK> getCAPKDetail() {
		// Same merging rule as getAIDDetail, applied to the kernels' CAPK lists.
		List<CAPK> result_all = PayPassApiJni.getCAPKDetail();
		List<CAPK> result_add = MirApiJni.getCAPKDetail();

		if (result_all == null && result_add == null) {
			return new ArrayList<CAPK>();
		} else if (result_all == null) {
			return result_add;
		} else if (result_add == null) {
			return result_all;
		} else {
			for (int i = 0; i < result_add.size(); i++) {
				result_all.add(result_add.get(i));
			}
			return result_all;
		}
	}

	/**
	 * Reads the PayPass CAPK list buffer, with entries separated by CR LF. For each entry the
	 * first 5 bytes become RID and the sixth becomes Index, both as hex text. Mir entries are
	 * appended at the end.
	 */
	public List<Hashtable<String, String>> getCAPKList() {
		List<Hashtable<String, String>> capks = new ArrayList<Hashtable<String, String>>();
		byte[] szEntryListBuff = new byte[1024];
		byte[] szCutFeed = new byte[5];
		byte[] sOne = new byte[50];

		szCutFeed[0] = 0x0D;
		szCutFeed[1] = 0x0A;

		int totalTermNum = PayPassApiJni.getCAPKList(szEntryListBuff);

		for (int cnt = 0, len = 0, off = 0; cnt < totalTermNum; cnt++) {
			int pos = Funs.findSub(szEntryListBuff, off,
					szEntryListBuff.length, szCutFeed, 2);// find end of line
			if (pos == -1) {
				break;
			}
			Arrays.fill(sOne, (byte) 0);
			System.arraycopy(szEntryListBuff, off, sOne, 0, 5);
			byte[] sRID = new byte[5];
			System.arraycopy(sOne, 0, sRID, 0, sRID.length);
			Hashtable<String, String> hashTable = new Hashtable<String, String>();
			hashTable.put("RID", Funs.bytesToHexString(sRID));

			Arrays.fill(sOne, (byte) 0);
			System.arraycopy(szEntryListBuff, off + 5, sOne, 0, 1);
			byte[] sIndex = new byte[1];
			System.arraycopy(sOne, 0, sIndex, 0, sIndex.length);
			hashTable.put("Index", Funs.bytesToHexString(sIndex));

			// Unlike in the AID lists, the entry length only serves to move off past the CR LF;
			// RID and Index are read at fixed offsets from off.
			len = pos - off;

			off += (2 + len);
			capks.add(hashTable);
		}

		List<Hashtable<String, String>> mirCapks = getMirCAPKList();
		if (mirCapks.size() > 0)
			capks.addAll(mirCapks);

		return capks;
	}

	/**
	 * Mir counterpart of getCAPKList, with the same fixed RID and Index offsets.
	 */
	public List<Hashtable<String, String>> getMirCAPKList() {
		List<Hashtable<String, String>> capks = new ArrayList<Hashtable<String, String>>();
		byte[] szEntryListBuff = new byte[1024];
		byte[] szCutFeed = new byte[5];
		byte[] sOne = new byte[50];

		szCutFeed[0] = 0x0D;
		szCutFeed[1] = 0x0A;

		int totalTermNum = MirApiJni.getCAPKList(szEntryListBuff);

		for (int cnt = 0, len = 0, off = 0; cnt < totalTermNum; cnt++) {
			int pos = Funs.findSub(szEntryListBuff, off,
					szEntryListBuff.length, szCutFeed, 2);// find end of line
			if (pos == -1) {
				break;
			}
			Arrays.fill(sOne, (byte) 0);
			System.arraycopy(szEntryListBuff, off, sOne, 0, 5);
			byte[] sRID = new byte[5];
			System.arraycopy(sOne, 0, sRID, 0, sRID.length);
			Hashtable<String, String> hashTable = new Hashtable<String, String>();
			hashTable.put("RID", Funs.bytesToHexString(sRID));

			Arrays.fill(sOne, (byte) 0);
			System.arraycopy(szEntryListBuff, off + 5, sOne, 0, 1);
			byte[] sIndex = new byte[1];
			System.arraycopy(sOne, 0, sIndex, 0, sIndex.length);
			hashTable.put("Index", Funs.bytesToHexString(sIndex));

			len = pos - off;

			off += (2 + len);
			capks.add(hashTable);
		}

		return capks;
	}

	/***
	 * Output trace information
	 */
	public void LogOutEnable(int nLevel) {
		// The same trace level goes to both kernels.
		PayPassApiJni.NativeLogOutEnable(nLevel);
		MirApiJni.NativeLogOutEnable(nLevel);
	}
	
	/***
	 * Set Nfc Term Para
	 * 
	 */
	public int setTermPara(TermParaData termpara) {
		// Builds one TLV hex string from the terminal parameters and loads it into the Mir kernel,
		// then PayPass. Each element is the tag, the value's character count divided by two as the
		// length, and the value text as given. 9F1A, 9F928144 to 9F928146, 9F928401 to 9F928403,
		// 9F928408 and 9F928158 are added only when non-empty. All others are always written, with
		// length 00 when empty, so their getters must return non-null.
		String strTemp = "";
		String strTag_9F1A = "";
		String strTerParam = "";

		if (!termpara.getTermCode_9F1A().equals("")) {
			strTag_9F1A = termpara.getTermCode_9F1A();

			// For a value shorter than 16 bytes the length is a 0 followed by one hex digit, so a
			// 4-character, 2-byte value gives "02". Otherwise the byte count's quotient and
			// remainder by 16 are written one after the other.
			if ((strTag_9F1A.length() / 2) < 16) {
				strTerParam += "9F1A";
				strTerParam += "0"
						+ Integer.toHexString(strTag_9F1A.length() / 2);
			} else {
				strTerParam += "9F1A";
				strTerParam += "" + (strTag_9F1A.length() / 2) / 16;
				strTerParam += "" + (strTag_9F1A.length() / 2) % 16;
			}
			strTerParam += strTag_9F1A;
		}

		strTag_9F1A = termpara.getTermTpye_9F35();

		if ((strTag_9F1A.length() / 2) < 16) {
			strTerParam += "9F35";
			strTerParam += "0" + Integer.toHexString(strTag_9F1A.length() / 2);
		} else {
			strTerParam += "9F35";
			strTerParam += "" + (strTag_9F1A.length() / 2) / 16;
			strTerParam += "" + (strTag_9F1A.length() / 2) % 16;
		}
		strTerParam += strTag_9F1A;

		strTag_9F1A = termpara.getTermCap_9F33();

		if ((strTag_9F1A.length() / 2) < 16) {
			strTerParam += "9F33";
			strTerParam += "0" + Integer.toHexString(strTag_9F1A.length() / 2);
		} else {
			strTerParam += "9F33";
			strTerParam += "" + (strTag_9F1A.length() / 2) / 16;
			strTerParam += "" + (strTag_9F1A.length() / 2) % 16;
		}
		strTerParam += strTag_9F1A;

		strTag_9F1A = termpara.getTermAddCap_9F40();

		if ((strTag_9F1A.length() / 2) < 16) {
			strTerParam += "9F40";
			strTerParam += "0" + Integer.toHexString(strTag_9F1A.length() / 2);
		} else {
			strTerParam += "9F40";
			strTerParam += "" + (strTag_9F1A.length() / 2) / 16;
			strTerParam += "" + (strTag_9F1A.length() / 2) % 16;
		}
		strTerParam += strTag_9F1A;

		strTag_9F1A = termpara.getPosEntryMode_9F39();

		if ((strTag_9F1A.length() / 2) < 16) {
			strTerParam += "9F39";
			strTerParam += "0" + Integer.toHexString(strTag_9F1A.length() / 2);
		} else {
			strTerParam += "9F39";
			strTerParam += "" + (strTag_9F1A.length() / 2) / 16;
			strTerParam += "" + (strTag_9F1A.length() / 2) % 16;
		}

		strTerParam += strTag_9F1A;

		strTag_9F1A = termpara.getAcquirerIdentifier_9F01();

		if ((strTag_9F1A.length() / 2) < 16) {
			strTerParam += "9F01";
			strTerParam += "0" + Integer.toHexString(strTag_9F1A.length() / 2);
		} else {
			strTerParam += "9F01";
			strTerParam += "" + (strTag_9F1A.length() / 2) / 16;
			strTerParam += "" + (strTag_9F1A.length() / 2) % 16;
		}

		strTerParam += strTag_9F1A;

		strTag_9F1A = termpara.getIFDsn_9F1E();

		if ((strTag_9F1A.length() / 2) < 16) {
			strTerParam += "9F1E";
			strTerParam += "0" + Integer.toHexString(strTag_9F1A.length() / 2);
		} else {
			strTerParam += "9F1E";
			strTerParam += "" + (strTag_9F1A.length() / 2) / 16;
			strTerParam += "" + (strTag_9F1A.length() / 2) % 16;
		}

		strTerParam += strTag_9F1A;

		byte[] szIFDSN = null;
		// The IFD serial value is also decoded and handed to UROPElibJni.CCsetIFD; the card-data
		// packers later read it back with CCgetIFD to add tag 9F1E.
		szIFDSN = Funs.StrToHexByte(strTag_9F1A);
		com.jniexport.UROPElibJni.CCsetIFD(szIFDSN, strTag_9F1A.length() / 2);

		strTag_9F1A = termpara.getMerchantCategoryCode_9F15();

		if ((strTag_9F1A.length() / 2) < 16) {
			strTerParam += "9F15";
			strTerParam += "0" + Integer.toHexString(strTag_9F1A.length() / 2);
		} else {
			strTerParam += "9F15";
			// From here on both length digits go through Integer.toHexString, so a 20-byte value
			// gives "1" and "4", i.e. "14".
			strTerParam += Integer.toHexString((strTag_9F1A.length() / 2) / 16);
			strTerParam += Integer.toHexString((strTag_9F1A.length() / 2) % 16);
		}

		strTerParam += strTag_9F1A;

		strTag_9F1A = termpara.getMerchantIdentifier_9F16();

		if ((strTag_9F1A.length() / 2) < 16) {
			strTerParam += "9F16";
			strTerParam += "0" + Integer.toHexString(strTag_9F1A.length() / 2);
		} else {
			strTerParam += "9F16";
			strTerParam += Integer.toHexString((strTag_9F1A.length() / 2) / 16);
			strTerParam += Integer.toHexString((strTag_9F1A.length() / 2) % 16);
		}

		strTerParam += strTag_9F1A;

		strTag_9F1A = termpara.getMerchantName_9F4E();

		if ((strTag_9F1A.length() / 2) < 16) {
			strTerParam += "9F4E";
			strTerParam += "0" + Integer.toHexString(strTag_9F1A.length() / 2);
		} else {
			strTerParam += "9F4E";
			strTerParam += Integer.toHexString((strTag_9F1A.length() / 2) / 16);
			strTerParam += Integer.toHexString((strTag_9F1A.length() / 2) % 16);
		}

		strTerParam += strTag_9F1A;

		strTag_9F1A = termpara.getTerminalId_9F1C();

		if ((strTag_9F1A.length() / 2) < 16) {
			strTerParam += "9F1C";
			strTerParam += "0" + Integer.toHexString(strTag_9F1A.length() / 2);
		} else {
			strTerParam += "9F1C";
			strTerParam += Integer.toHexString((strTag_9F1A.length() / 2) / 16);
			strTerParam += Integer.toHexString((strTag_9F1A.length() / 2) % 16);
		}

		strTerParam += strTag_9F1A;

		strTag_9F1A = termpara.getTag_9F918401();

		if ((strTag_9F1A.length() / 2) < 16) {
			strTerParam += "9F918401";
			strTerParam += "0" + Integer.toHexString(strTag_9F1A.length() / 2);
		} else {
			strTerParam += "9F918401";
			strTerParam += Integer.toHexString((strTag_9F1A.length() / 2) / 16);
			strTerParam += Integer.toHexString((strTag_9F1A.length() / 2) % 16);
		}

		strTerParam += strTag_9F1A;

		strTag_9F1A = termpara.getTag_9F918404();

		if ((strTag_9F1A.length() / 2) < 16) {
			strTerParam += "9F918404";
			strTerParam += "0" + Integer.toHexString(strTag_9F1A.length() / 2);
		} else {
			strTerParam += "9F918404";
			strTerParam += Integer.toHexString((strTag_9F1A.length() / 2) / 16);
			strTerParam += Integer.toHexString((strTag_9F1A.length() / 2) % 16);
		}

		strTerParam += strTag_9F1A;

		strTag_9F1A = termpara.getTag_9F928143();

		if ((strTag_9F1A.length() / 2) < 16) {
			strTerParam += "9F928143";
			strTerParam += "0" + Integer.toHexString(strTag_9F1A.length() / 2);
		} else {
			strTerParam += "9F928143";
			strTerParam += Integer.toHexString((strTag_9F1A.length() / 2) / 16);
			strTerParam += Integer.toHexString((strTag_9F1A.length() / 2) % 16);
		}

		strTerParam += strTag_9F1A;
		if (!termpara.getTag_9F928144().equals("")) {
			strTag_9F1A = termpara.getTag_9F928144();

			if ((strTag_9F1A.length() / 2) < 16) {
				strTerParam += "9F928144";
				strTerParam += "0"
						+ Integer.toHexString(strTag_9F1A.length() / 2);
			} else {
				strTerParam += "9F928144";
				strTerParam += Integer
						.toHexString((strTag_9F1A.length() / 2) / 16);
				strTerParam += Integer
						.toHexString((strTag_9F1A.length() / 2) % 16);
			}
			strTerParam += strTag_9F1A;
		}

		if (!termpara.getTag_9F928145().equals("")) {
			strTag_9F1A = termpara.getTag_9F928145();

			if ((strTag_9F1A.length() / 2) < 16) {
				strTerParam += "9F928145";
				strTerParam += "0"
						+ Integer.toHexString(strTag_9F1A.length() / 2);
			} else {
				strTerParam += "9F928145";
				strTerParam += Integer
						.toHexString((strTag_9F1A.length() / 2) / 16);
				strTerParam += Integer
						.toHexString((strTag_9F1A.length() / 2) % 16);
			}
			strTerParam += strTag_9F1A;
		}

		if (!termpara.getTag_9F928146().equals("")) {
			strTag_9F1A = termpara.getTag_9F928146();

			if ((strTag_9F1A.length() / 2) < 16) {
				strTerParam += "9F928146";
				strTerParam += "0"
						+ Integer.toHexString(strTag_9F1A.length() / 2);
			} else {
				strTerParam += "9F928146";
				strTerParam += Integer
						.toHexString((strTag_9F1A.length() / 2) / 16);
				strTerParam += Integer
						.toHexString((strTag_9F1A.length() / 2) % 16);
			}
			strTerParam += strTag_9F1A;
		}

		strTag_9F1A = termpara.getTag_LongTapTimeout_9F928127();

		if ((strTag_9F1A.length() / 2) < 16) {
			strTerParam += "9F928127";
			strTerParam += "0" + Integer.toHexString(strTag_9F1A.length() / 2);
		} else {
			strTerParam += "9F928127";
			strTerParam += Integer.toHexString((strTag_9F1A.length() / 2) / 16);
			strTerParam += Integer.toHexString((strTag_9F1A.length() / 2) % 16);
		}

		strTerParam += strTag_9F1A;

		if (!termpara.getTag_9F928401().equals("")) {
			strTag_9F1A = termpara.getTag_9F928401();

			if ((strTag_9F1A.length() / 2) < 16) {
				strTerParam += "9F928401";
				strTerParam += "0"
						+ Integer.toHexString(strTag_9F1A.length() / 2);
			} else {
				strTerParam += "9F928401";
				strTerParam += Integer
						.toHexString((strTag_9F1A.length() / 2) / 16);
				strTerParam += Integer
						.toHexString((strTag_9F1A.length() / 2) % 16);
			}
			strTerParam += strTag_9F1A;
		}

		if (!termpara.getTag_9F928402().equals("")) {
			strTag_9F1A = termpara.getTag_9F928402();

			if ((strTag_9F1A.length() / 2) < 16) {
				strTerParam += "9F928402";
				strTerParam += "0"
						+ Integer.toHexString(strTag_9F1A.length() / 2);
			} else {
				strTerParam += "9F928402";
				strTerParam += Integer
						.toHexString((strTag_9F1A.length() / 2) / 16);
				strTerParam += Integer
						.toHexString((strTag_9F1A.length() / 2) % 16);
			}
			strTerParam += strTag_9F1A;
		}

		if (!termpara.getTag_9F928403().equals("")) {
			strTag_9F1A = termpara.getTag_9F928403();

			if ((strTag_9F1A.length() / 2) < 16) {
				strTerParam += "9F928403";
				strTerParam += "0"
						+ Integer.toHexString(strTag_9F1A.length() / 2);
			} else {
				strTerParam += "9F928403";
				strTerParam += Integer
						.toHexString((strTag_9F1A.length() / 2) / 16);
				strTerParam += Integer
						.toHexString((strTag_9F1A.length() / 2) % 16);
			}
			strTerParam += strTag_9F1A;
		}

		if (!termpara.getTag_9F928408().equals("")) {
			strTag_9F1A = termpara.getTag_9F928408();

			if ((strTag_9F1A.length() / 2) < 16) {
				strTerParam += "9F928408";
				strTerParam += "0"
						+ Integer.toHexString(strTag_9F1A.length() / 2);
			} else {
				strTerParam += "9F928408";
				strTerParam += Integer
						.toHexString((strTag_9F1A.length() / 2) / 16);
				strTerParam += Integer
						.toHexString((strTag_9F1A.length() / 2) % 16);
			}
			strTerParam += strTag_9F1A;
		}

		if (!termpara.getTag_9F928158().equals("")) {
			strTag_9F1A = termpara.getTag_9F928158();

			if ((strTag_9F1A.length() / 2) < 16) {
				strTerParam += "9F928158";
				strTerParam += "0"
						+ Integer.toHexString(strTag_9F1A.length() / 2);
			} else {
				strTerParam += "9F928158";
				strTerParam += Integer
						.toHexString((strTag_9F1A.length() / 2) / 16);
				strTerParam += Integer
						.toHexString((strTag_9F1A.length() / 2) % 16);
			}
			strTerParam += strTag_9F1A;
		}

		strTag_9F1A = termpara.getTag_DF69();

		if ((strTag_9F1A.length() / 2) < 16) {
			strTerParam += "DF69";
			strTerParam += "0" + Integer.toHexString(strTag_9F1A.length() / 2);
		} else {
			strTerParam += "DF69";
			strTerParam += Integer.toHexString((strTag_9F1A.length() / 2) / 16);
			strTerParam += Integer.toHexString((strTag_9F1A.length() / 2) % 16);
		}
		strTerParam += strTag_9F1A;

		// The whole list is wrapped in a 7F00 element whose length is written as two hex digits:
		// 100 bytes gives "7F0064". Above 128 bytes the prefix becomes 7F0081, so 150 bytes gives
		// "7F008196".
		if ((strTerParam.length() / 2) <= 128) {
			strTemp += "7F00";
			strTemp += Integer.toHexString((strTerParam.length() / 2) / 16);
			strTemp += "" + Integer.toHexString((strTerParam.length() / 2) % 16);
			strTemp += strTerParam;
		} else {
			strTemp += "7F0081";
			strTemp += Integer.toHexString((strTerParam.length() / 2) / 16);
			strTemp += "" + Integer.toHexString((strTerParam.length() / 2) % 16);
			strTemp += strTerParam;
		}
		LOG.d("emvlog", "strTermPara=" + strTemp);
		byte[] szTermPara = null;
		szTermPara = Funs.StrToHexByte(strTemp);
		int ret = 0;
		// Mir is loaded first. A nonzero result is returned at once and PayPass is not updated;
		// otherwise the PayPass result is returned.
		ret = MirApiJni.NativeSetTermPara(szTermPara,szTermPara.length);
		if(ret != 0)
		{
			return ret;
		}
		ret = PayPassApiJni.NativeSetTermPara(szTermPara,szTermPara.length);
		return ret;			
	}

	/**
	 * Forwards packed card data to the listener; with no listener set, the data is dropped.
	 */
	public void onReturnNfcCardData(Hashtable<String, String> entries) {
		if (mPayPassListener != null) {
			mPayPassListener.onReturnNfcCardData(entries);
		}
	}
	
	/***************************************************************************
	 * Set transaction amount
	 ***************************************************************************/
	public boolean setAmount(String amount, String cashbackAmount, String currencyCode,
			String transactionType) {
		// Writes the amount, cashback and type into mEmvTransParams, defaulting to "0", "0" and
		// "00" when null. The currency is written only when given, so an earlier currency stays in
		// the table. The kernel then starts on a new thread and true is returned at once; the
		// outcome arrives through the listener. mEmvTransParams must have been set.
		if (amount != null) {
			mEmvTransParams.put("amount", amount);
		}else{
			mEmvTransParams.put("amount", "0");
		}
		
		if (cashbackAmount != null) {
			mEmvTransParams.put("cashbackAmount", cashbackAmount);
		}else{
			mEmvTransParams.put("cashbackAmount", "0");
		}
		
		if (transactionType != null) {
			mEmvTransParams.put("transactionType", transactionType);
		}else{
			mEmvTransParams.put("transactionType", "00");
		}
		if (currencyCode != null) {
			mEmvTransParams.put("currencyCode", currencyCode);
		}
		
		// startNfcKernel reads this same table, so the values written above are what the kernel
		// receives.
		new Thread(new Runnable() {
			public void run() {
				startNfcKernel(mEmvTransParams);
				LOG.d("emvlog", "setAmount----------end");
			}
		}).start();
		return true;
	}
	
	/**
	 * Converts the parameter table into a PayPassTransData and calls processPayPassKernel. Amounts
	 * are expected as strings. The amount and cashbackAmount keys take precedence over amountEx
	 * and cashbackAmountEx, which hold whole numbers parsed as long, with empty text giving 0.
	 */
	public void startNfcKernel(Hashtable<String, Object> paramters) {
		PayPassTransData payPassTransData = new PayPassTransData();

		if (paramters.containsKey("cashbackAmount")) {
			payPassTransData.setlAountBack((String) paramters
					.get("cashbackAmount"));
		}else if(paramters.containsKey("cashbackAmountEx")){
			String StrcashbackAmount = (String) paramters.get("cashbackAmountEx");
			if(!TextUtils.isEmpty(StrcashbackAmount)){
				long nAmount = Long.parseLong(StrcashbackAmount);
				payPassTransData.setLongAountBack(nAmount);
			}else{
				payPassTransData.setLongAountBack(0L);
			}
		} else {
			payPassTransData.setlAountBack(null);
		}

		// The first two characters are parsed as hex, so "00" gives 0x00 and "20" gives 0x20; the
		// text needs at least two characters.
		if (paramters.containsKey("transactionType")) {
			payPassTransData.setbTranstype((byte) Integer.parseInt(
					((String) paramters.get("transactionType")).substring(0, 2),
					16));
		} else {
			payPassTransData.setbTranstype(0x00);
		}

		// The currency code's first three characters get a '0' prefix and are packed two
		// characters per byte: "123" becomes "0123" and then the bytes 0x01 0x23, which
		// Funs.BytesToInt turns into the stored int. The code needs at least three characters.
		if (paramters.containsKey("currencyCode")) {
			byte[] szTmp = new byte[2];
			byte[] szAsc = (((String) paramters.get("currencyCode")))
					.getBytes();
			byte[] szAsc1 = new byte[6];

			szAsc1[0] = '0';
			for (int i = 1; i <= 3; i++) {
				szAsc1[i] = szAsc[i - 1];
			}
			Funs.AscToBcd(szTmp, szAsc1, 4);
			payPassTransData.setTransCurrCode((Funs.BytesToInt(szTmp)));
		}

		if (paramters.containsKey("amount")) {
			payPassTransData.setlAmount((String) paramters.get("amount"));
		}else if(paramters.containsKey("amountEx")){
			String StrAmount = (String) paramters.get("amountEx");
			if(!TextUtils.isEmpty(StrAmount)){
				long nAmount = Long.parseLong(StrAmount);
				payPassTransData.setLongAmount(nAmount);
			}else{
				payPassTransData.setLongAmount(0L);
			}
		} else {
			payPassTransData.setlAmount(null);
		}

		// DRL support can only be switched on here; a false or absent flag leaves the object's
		// default.
		if (paramters.containsKey("supportDRL")
				&& (Boolean) paramters.get("supportDRL")) {
			payPassTransData.setbSupportDRL(0x01);
		}
		
		// checkCardTimeout must be a decimal string, since Integer.valueOf throws on other text.
		if (paramters.containsKey("checkCardTimeout")) {
			payPassTransData.setiCheckCardTimeouts(Integer.valueOf((String) paramters.get("checkCardTimeout")));
		}

		processPayPassKernel(payPassTransData);
	}

	/**
	 * Returns the PayPass kernel's card type, whichever route is active.
	 */
	public int getCardType() {
		return PayPassApiJni.GetCardType();
	}

	/**
	 * Asks the PayPass kernel for its version, with a variant chosen from Build.MODEL: 0 for a
	 * model containing i9100 or for an empty model, 1 for one containing I9000S in any letter
	 * case, 2 for one containing i2000. Any other model makes no call, so ret stays 0 and an empty
	 * string is returned. ret is the number of bytes turned into text.
	 */
	public String getNFCLibVers(byte nlength) {
		byte[] nLibVers = new byte[100];
		int ret = 0;
		if (!TextUtils.isEmpty(Build.MODEL)) {
			if (Build.MODEL.contains("i9100")) {
				ret = PayPassApiJni.GetKernelVersion(nlength, 0, nLibVers);
			} else if (Build.MODEL.toUpperCase().contains("I9000S")) {
				ret = PayPassApiJni.GetKernelVersion(nlength, 1, nLibVers);
			}else if (Build.MODEL.contains("i2000")) {
				ret = PayPassApiJni.GetKernelVersion(nlength, 2, nLibVers);
			}
		} else {
			ret = PayPassApiJni.GetKernelVersion(nlength, 0, nLibVers);
		}
		
		String nVer_CL = new String(nLibVers, 0, ret);
		LOG.d("nfclog", "version:" + nVer_CL);
		return nVer_CL;
	}

	/**
	 * Packs the active kernel's values for the fixed tag list into compact hex TLV text (tag,
	 * two-digit length, value), adds 9F1E from UROPElibJni, and sends it to the listener with the
	 * KSN and encrypted track. Returns -1 without notifying when nothing was found, otherwise 0.
	 */
	private int returnNfcCardData() {
		int ret = 0;
		int[] p0 = new int[74];
		byte[] szTags = { (byte) 0x9F, 0x02, (byte) 0x9F, 0x03, (byte) 0x9F,
				0x26, (byte) 0x5F, 0x24, (byte) 0x82, 0x50, 0x5F, 0x34,
				(byte) 0x9F, 0x36, (byte) 0x9F, 0x07, (byte) 0x9F, 0x09,
				(byte) 0x9F, 0x27, (byte) 0x9F, 0x34, (byte) 0x84, (byte) 0x9F,
				0x10, (byte) 0x9F, 0x33, (byte) 0x9F, 0x1A, (byte) 0x9F, 0x35,
				(byte) 0x95, (byte) 0x9F, 0x53, 0x5F, 0x2A, (byte) 0x9A,
				(byte) 0x9C, (byte) 0x9F, 0x37, (byte) 0x9F, 0x41, (byte) 0x9F,
				0x63, (byte) 0x98, 0x4F, 0x5F, 0x20, (byte) 0x9F, 0x1D,
				(byte) 0x9F, 0x6E, (byte) 0x9F, 0x24, (byte) 0xDF, 0x7C,
				(byte) 0x9F, 0x06, (byte) 0x9F, 0x11, (byte) 0x9F, 0x12,
				(byte) 0x9F, 0x19, (byte) 0x9F, 0x4C, (byte) 0x9F, 0x70,
				(byte) 0xDF, 0x70, (byte) 0xDF, 0x71, (byte) 0xDF, 0x74 };

		LOG.i("emvlog", "getNfcCardData----");
		byte[] sOut = new byte[1024];
		byte[] sOne = new byte[10];// TAG字符串
		byte[] s2 = new byte[10];// TAG ASC-->HEX BCD格式
		byte[] s3 = new byte[10];// TAG 长度
		byte[] retOut = new byte[256];// TAG值
		byte[] s4 = new byte[512];
		int out_count = 0;
		// p0 is as long as szTags, which bounds the tag count, since every tag takes at least one
		// byte.
		int tagCount = byteToInt(szTags, p0);
		for (int i = 0; i < tagCount; i++) {
			byte[] szRetVal = new byte[256];
			if (EmvApi.g_CardInterfaceType == 1) {
				ret = PayPassApiJni.NativeGetTagValue(p0[i], szRetVal);
			} else if (EmvApi.g_CardInterfaceType == 2) {
				ret = MirApiJni.NativeGetTagValue(p0[i], szRetVal);
			}
			if (ret > 0 && ret < 256) {
				// Example: a two-byte tag 0xDF01 with value 12 34 is written as "DF01", "02",
				// "1234"; a one-byte tag gets only two tag characters.
				if (p0[i] > 255) {
					sOne[0] = (byte) (0xFF & (p0[i] >> 8));// TAG高位
					sOne[1] = (byte) (0xFF & p0[i]);// TAG低位
					Funs.BcdToAsc(s2, sOne, 4);// TAG
					arraycopy(s2, 0, sOut, out_count, 4);
					out_count += 4;
				} else {
					sOne[0] = (byte) (0xFF & p0[i]);
					Funs.BcdToAsc(s2, sOne, 2);// TAG
					arraycopy(s2, 0, sOut, out_count, 2);
					out_count += 2;
				}

				s3[0] = (byte) (0xFF & ret);// 长度
				Funs.BcdToAsc(s2, s3, 2);// 转换ASCII
				arraycopy(s2, 0, sOut, out_count, 2);
				out_count += 2;

				arraycopy(szRetVal, 0, retOut, 0, 0xFF & ret);

				Funs.BcdToAsc(s4, retOut, ((0xFF & ret) * 2));
				arraycopy(s4, 0, sOut, out_count, (0xFF & ret) * 2);
				out_count += ((0xFF & ret) * 2);
			}
		}

		byte[] sIFAT = new byte[256];
		int iIFD = com.jniexport.UROPElibJni.CCgetIFD(sIFAT);
		// The 9F1E element's tag and length are converted together: the three bytes 9F 1E and the
		// length become six characters, followed by the value as hex.
		if (iIFD > 0 && iIFD < 256) {
			sOne[0] = (byte) (0x9F);// TAG高位
			sOne[1] = (byte) 0x1E;// TAG低位
			sOne[2] = (byte) iIFD;// 长度
			Funs.BcdToAsc(s2, sOne, 6);// TAG
			arraycopy(s2, 0, sOut, out_count, 6);
			out_count += 6;

			arraycopy(sIFAT, 0, retOut, 0, 0xFF & iIFD);
			Funs.BcdToAsc(s4, retOut, ((0xFF & iIFD) * 2));
			arraycopy(s4, 0, sOut, out_count, (0xFF & iIFD) * 2);
			out_count += ((0xFF & iIFD) * 2);
		}

		// out_count is still 0 only when no tag and no IFD value were found.
		if (out_count == 0) {
			return -1;
		}

		byte[] sndByTrackData = new byte[200];
		int[] cntbuf = new int[2];
		byte[] ksnKeyCode = new byte[20];
		// Only a PayPass run fetches the encrypted track and KSN. A Mir run reports a zero-length
		// track and leaves the KSN buffer unfilled.
		if (EmvApi.g_CardInterfaceType == 1) {
			PayPassApiJni.NativeGetEncryptEmvTrack(sndByTrackData, cntbuf,
					ksnKeyCode);
		} else if (EmvApi.g_CardInterfaceType == 2) {
			cntbuf[0] = 0;
		}

		String Emv = new String(sOut);
		Emv = Emv.substring(0, out_count);

		Hashtable<String, String> entries = new Hashtable<String, String>();
		entries.put("EMVDATA", Emv);
		entries.put("KSN", Funs.bytes2HexString(ksnKeyCode, 10));
		entries.put("TRACKDATA",
				Funs.bytes2HexString(sndByTrackData, cntbuf[0]));

		LOG.i("emvlog", "onReturnNfcCardData");
		onReturnNfcCardData(entries);
		return 0;
	}
	
	 /**
	  * For a QPBOC run, delegates to EmvApi.getField55ForJIO. Otherwise it reads the fixed tags
	  * from the active kernel into "TAG=VALUE, " text with four-character tags, adds 9F1E, fetches
	  * the plain track from PayPass and encrypts it through the PIN pad with key pinKeyId. On
	  * success the table holds EMVDATA, with 00C0 KSN and 00C2 encrypted track appended, plus KSN
	  * and TRACKDATA. With no data, a nonzero track result or a failed encryption, the table comes
	  * back empty.
	  */
	 public Hashtable<String, String> getField55ForJIO(int pinKeyId) {
	        int ret = 0;
	        int[] p0 = new int[74];
	        byte[] szTags = {
	                (byte) 0x9F, 0x02, (byte) 0x9F, 0x03, (byte) 0x9F, 0x26,
	                0x5F, 0x24, (byte) 0x82, 0x50,
	                0x5F, 0x34, (byte) 0x9F, 0x36,
	                (byte) 0x9F, 0x07, (byte) 0x9F, 0x09,
	                (byte) 0x9F, 0x27, (byte) 0x9F, 0x34,
	                (byte) 0x84, (byte) 0x9F, 0x10,
	                (byte) 0x9F, 0x33, (byte) 0x9F, 0x1A,
	                (byte) 0x9F, 0x35, (byte) 0x95, (byte) 0x9F, 0x53,
	                0x5F, 0x2A, (byte) 0x9A, (byte) 0x9C,
	                (byte) 0x9F, 0x37, (byte) 0x9F, 0x41,
	                (byte) 0x9F, 0x63, (byte) 0x98, 0x4F,
	                0x5F, 0x20, (byte) 0x9F, 0x1D,
	                (byte) 0x9F, 0x6E, (byte) 0x9F, 0x24, (byte) 0xDF, 0x7C,
	                (byte) 0x9F, 0x06, (byte) 0x9F, 0x11, (byte) 0x9F, 0x12, (byte) 0x9F, 0x19,
	                (byte) 0x9F, 0x4C, (byte) 0x9F, 0x70, (byte) 0xDF, 0x70,
	                (byte) 0xDF, 0x71, (byte) 0xDF, 0x74
	        };
	        LOG.i("nfclog", "getField55ForJIO----isQpboc:"
	                + EmvApi.isQpboc);
	        byte[] sOut = new byte[1024];
	        byte[] sOne = new byte[10];
	        byte[] s2 = new byte[10];
	        byte[] retOut = new byte[256];
	        byte[] s4 = new byte[512];

	        byte[] sndByTrackData = new byte[200];
	        int[] cntbuf = new int[2];
	        byte[] encTrackData = new byte[200];
	        int[] encTrackDatalen = new int[2];
	        byte[] ksnKeyCode = new byte[20];
	        int[] ksnKeyCodelen = new int[2];
	        Hashtable<String, String> entries = new Hashtable<String, String>();
	        // mEmvApi is set only by the EmvApi constructor, so this path needs that constructor.
	        if (EmvApi.isQpboc) {
	            return mEmvApi.getField55ForJIO(pinKeyId);
	        } else {
	            int out_count = 0;
	            int tagCount = byteToInt(szTags, p0);
	            for (int i = 0; i < tagCount; i++) {
	                byte[] szRetVal = new byte[256];
	                if (EmvApi.g_CardInterfaceType == 1) {
	                    ret = PayPassApiJni.NativeGetTagValue(p0[i], szRetVal);
	                } else if (EmvApi.g_CardInterfaceType == 2) {
	                    ret = MirApiJni.NativeGetTagValue(p0[i], szRetVal);
	                }
	                if (ret > 0 && ret < 256) {
	                    if (p0[i] > 255) {
	                        sOne[0] = (byte) (0xFF & (p0[i] >> 8));
	                        sOne[1] = (byte) (0xFF & p0[i]);
	                        Funs.BcdToAsc(s2, sOne, 4);
	                        arraycopy(s2, 0, sOut, out_count, 4);
	                        out_count += 4;
	                    } else {
	                    	// One-byte tags get a 00 high byte so every tag reads as four
	                    	// characters.
	                    	sOne[0] = (byte) (0x00);
	                        sOne[1] = (byte) (0xFF & p0[i]);
	                        Funs.BcdToAsc(s2, sOne, 4);
	                        arraycopy(s2, 0, sOut, out_count, 4);
	                        out_count += 4;
	                    }
	                    sOut[out_count++] = '=';
	                    arraycopy(szRetVal, 0, retOut, 0, 0xFF & ret);
	                    // 50 and 5F20 are text values and are copied as they are
	                    if(p0[i]==0x50 || p0[i]==0x5F20){
	                    	arraycopy(retOut, 0, sOut, out_count, (0xFF & ret));
	                        out_count += ((0xFF & ret));
	                    }else{
	                    	Funs.BcdToAsc(s4, retOut, ((0xFF & ret) * 2));
	                        arraycopy(s4, 0, sOut, out_count, (0xFF & ret) * 2);
	                        out_count += ((0xFF & ret) * 2);
	                    }
	                    sOut[out_count++] = ',';
	                    sOut[out_count++] = ' ';	
	                }
	            }
	            // Unlike returnNfcCardData, this copies the IFD value as raw characters, not as
	            // hex.
	            byte[] sIFAT = new byte[256];
	            int iIFD = com.jniexport.UROPElibJni.CCgetIFD(sIFAT);
	            if (iIFD > 0 && iIFD < 256) {
	            	sOne[0] = (byte) (0x9F);
	                sOne[1] = (byte) 0x1E;
	                Funs.BcdToAsc(s2, sOne, 4);
	                arraycopy(s2, 0, sOut, out_count, 4);
	                out_count += 4;
	                sOut[out_count++] = '=';
	                
	                arraycopy(sIFAT, 0, retOut, 0, 0xFF & iIFD);
	                arraycopy(retOut, 0, sOut, out_count, (0xFF & iIFD));
                    out_count += ((0xFF & iIFD));
                    
                	sOut[out_count++] = ',';
                	sOut[out_count++] = ' ';
	            }
	            if (out_count == 0) {
	                return entries;
	            }
	            if (EmvApi.g_CardInterfaceType == 1) {
	                // A nonzero track result returns the empty table and drops the tag text
	                // gathered above.
	                ret = PayPassApiJni.GetFormatEmvTrack(sndByTrackData, cntbuf);
	                LOG.d("nfclog", "GetFormatEmvTrack ret:"+ret);
	                if(ret != 0) return entries;
	            } else if (EmvApi.g_CardInterfaceType == 2) {
	                // A Mir run goes on to encrypt a zero-length track with fresh buffers.
	                sndByTrackData = new byte[200];
	                cntbuf[0] = 0;
	                ksnKeyCode = new byte[20];
	            }
	            String Emv = new String(sOut);
	            Emv = Emv.substring(0, out_count);
	            LOG.d("nfclog", "EMVDATA:"+Emv);
	            // The plain track is encrypted by the PIN pad with key pinKeyId;
	            // encTrackDatalen[0] receives the cipher length and ksnKeyCode the KSN, of which
	            // 10 bytes are used.
	            ret = PinPadProviderImpl.getInstance().encryptWithPEK(0x03, pinKeyId, sndByTrackData, cntbuf[0], encTrackData, encTrackDatalen,
	                    ksnKeyCode, ksnKeyCodelen);
	            LOG.i("nfclog", "encryptWithPEK ret:" + ret);

	            // Results are stored only on success. The whole EMVDATA is upper-cased, including
	            // the raw text values of tags 50 and 5F20.
	            if (ret == 0) {
	                Emv += "00C0=";
	                Emv += Funs.bytes2HexString(ksnKeyCode, 10);
	                Emv += ", 00C2=";
	                Emv += Funs.bytes2HexString(encTrackData, encTrackDatalen[0]);
	                LOG.d("nfclog", "KSN:"+Funs.bytes2HexString(ksnKeyCode, 10));
	                LOG.d("nfclog", "TRACKDATA:"+Funs.bytes2HexString(encTrackData, encTrackDatalen[0]));
	                entries.put("EMVDATA", Emv.toUpperCase());
	                entries.put("KSN", Funs.bytes2HexString(ksnKeyCode, 10));
	                entries.put("TRACKDATA",Funs.bytes2HexString(encTrackData, encTrackDatalen[0]).toUpperCase());
	            }
	            return entries;
	        }
	    }

	private int returnOnlineCardData(EmvListener emvListener) {
		int ret = 0;
		int[] p0 = new int[58];
		byte[] szTags = { (byte) 0x9F, 0x02, (byte) 0x9F, 0x03, (byte) 0x9F,
				0x26, (byte) 0x5F, 0x24, (byte) 0x82, 0x50, (byte) 0x5F, 0x34,
				(byte) 0x9F, 0x36, (byte) 0x9F, 0x07, (byte) 0x9F, 0x09,
				(byte) 0x9F, 0x27, (byte) 0x9F, 0x34, (byte) 0x84, (byte) 0x9F,
				0x10, (byte) 0x9F, 0x33, (byte) 0x9F, 0x1A, (byte) 0x9F, 0x35,
				(byte) 0x95, (byte) 0x9F, 0x53, (byte) 0x5F, 0x2A, (byte) 0x9A,
				(byte) 0x9C, (byte) 0x9F, 0x37, (byte) 0x9F, 0x41, (byte) 0x9F,
				0x63, (byte) 0x98, (byte) 0x4F, (byte) 0x5F, 0x20, (byte) 0x9F,
				0x1D, (byte) 0x9F, 0x6E, (byte) 0x9F, 0x24, (byte) 0xDF, 0x7C,
				(byte) 0x9F, 0x06 };

		LOG.i("emvlog", "returnOnlineCardData----");
		byte[] sOut = new byte[1024];
		byte[] sOne = new byte[10];
		byte[] s2 = new byte[10];
		byte[] s3 = new byte[10];
		byte[] retOut = new byte[256];
		byte[] s4 = new byte[512];
		int out_count = 0;
		int tagCount = byteToInt(szTags, p0);


		for (int i = 0; i < tagCount; i++) {
			byte[] szRetVal = new byte[256];
			ret = PayPassApiJni.NativeGetTagValue(p0[i], szRetVal);
			if (ret > 0 && ret < 256) {
				if (p0[i] > 255) {
					sOne[0] = (byte) (0xFF & (p0[i] >> 8));
					sOne[1] = (byte) (0xFF & p0[i]);
					Funs.BcdToAsc(s2, sOne, 4);
					arraycopy(s2, 0, sOut, out_count, 4);
					out_count += 4;
				} else {
					sOne[0] = (byte) (0xFF & p0[i]);
					Funs.BcdToAsc(s2, sOne, 2);
					arraycopy(s2, 0, sOut, out_count, 2);
					out_count += 2;
				}

				s3[0] = (byte) (0xFF & ret);
				Funs.BcdToAsc(s2, s3, 2);
				arraycopy(s2, 0, sOut, out_count, 2);
				out_count += 2;

				arraycopy(szRetVal, 0, retOut, 0, 0xFF & ret);

				Funs.BcdToAsc(s4, retOut, ((0xFF & ret) * 2));
				arraycopy(s4, 0, sOut, out_count, (0xFF & ret) * 2);
				out_count += ((0xFF & ret) * 2);
			}
		}

		byte[] szCC = new byte[40];
		int iIFD = com.jniexport.UROPElibJni.CCgetIFD(szCC);
		if (iIFD > 0 && iIFD < 256) {
			sOne[0] = (byte) (0x9F);
			sOne[1] = (byte) (0x1E);
			sOne[2] = (byte) iIFD;
			Funs.BcdToAsc(s2, sOne, 6);
			arraycopy(s2, 0, sOut, out_count, 6);
			out_count += 6;

			arraycopy(szCC, 0, retOut, 0, 0xFF & iIFD);
			Funs.BcdToAsc(s4, retOut, ((0xFF & iIFD) * 2));
			arraycopy(s4, 0, sOut, out_count, (0xFF & iIFD) * 2);
			out_count += ((0xFF & iIFD) * 2);

		}

		if (out_count == 0) {
			return -1;
		}

		byte[] sndByTrackData = new byte[200];
		int[] cntbuf = new int[2];
		byte[] ksnKeyCode = new byte[20];
		PayPassApiJni.NativeGetEncryptEmvTrack(sndByTrackData, cntbuf,
				ksnKeyCode);

		String Emv = new String(sOut);
		Emv = Emv.substring(0, out_count);

		Hashtable<String, String> entries = new Hashtable<String, String>();
		entries.put("EMVDATA", Emv);
		entries.put("KSN", Funs.bytes2HexString(ksnKeyCode, 10));
		entries.put("TRACKDATA",
				Funs.bytes2HexString(sndByTrackData, cntbuf[0]));

		LOG.i("emvlog", "onNFCrequestOnline");
		return 0;
	}
	
	/**
	 * Packs field 55 and tag 57, both read from UROPElibJni for a QPBOC run, and sends them to the
	 * listener with the QpbocType label. A failed field 55 read leaves EMVDATA empty, and a
	 * missing tag 57 gives an empty TRACKDATA. Unless the label is "online pin", the listener then
	 * gets the remove-card tip through requestTipsConfirm(0, ...), which also resets the fallback
	 * globals.
	 */
	private int returnUPINfcCardData(String QpbocType) {

        byte[] b_f55_data = new byte[520];
        int[] p2d = new int[2];
        byte[] b_TrackData = new byte[200];
        byte[] ksnKeyCode = new byte[20];
        String f55_result = "";
        Hashtable<String, String> entries = new Hashtable<String, String>();
        int result = UROPElibJni.GetF55ForOnlineTx(b_f55_data, p2d);
        if (result == 0) {
            f55_result = Funs.bytes2HexString(b_f55_data, p2d[0]);
        }

        int TRACK_Len = UROPElibJni.GetTlv(0x57, b_TrackData);
        if (TRACK_Len > 0) {
            // p2d[0] is reused: the field 55 length has already been used, so it now carries the
            // track length.
            p2d[0] = TRACK_Len;
        } else {
            p2d[0] = 0;
        }
        entries.put("EMVDATA", f55_result);
        entries.put("KSN", Funs.bytes2HexString(ksnKeyCode, 10));
        entries.put("TRACKDATA", Funs.bytes2HexString(b_TrackData, p2d[0]));
        entries.put("QPBOCTYPE", QpbocType);

        onReturnNfcCardData(entries);
        if (!QpbocType.equals("online pin")) {
            requestTipsConfirm(0, "PLS_REMOVE_CARD");
        }
        return 0;
    }

	/**
	 * Kernel request to go online. Card data is packed and sent first, by the PayPass/Mir packer
	 * or by the UROPElibJni packer for QPBOC, so onReturnNfcCardData reaches the listener before
	 * onNFCrequestOnline.
	 */
	@Override
	public void onRequestOnline() {
		LOG.d("emvlog", "onRequestOnline isQpboc=" + EmvApi.isQpboc);
		if (EmvApi.isQpboc == false){
			returnNfcCardData();
		}else{
		    returnUPINfcCardData("online pin");
		}
		if(mPayPassListener!=null){
			mPayPassListener.onNFCrequestOnline();
		}
	}

	/**
	 * Returns one tag value as hex text, or null when it is unavailable. Tag 9F1E always comes
	 * from UROPElibJni's IFD store. For QPBOC, other tags come from UROPElibJni.GetTlv, where -1
	 * means absent. Otherwise they come from Mir for interface 2 or from PayPass, and only lengths
	 * 1..255 are accepted.
	 */
	public String GetEmvCLTagValue(int nTag) {
		byte[] szRetVal = new byte[256];
		String strVal = null;
		int len = 0;
		if (nTag == (int) 0x9F1E) {
			int iIFD = UROPElibJni.CCgetIFD(szRetVal);
			if (iIFD > 0 && iIFD < 256) {
				strVal = Funs.bytes2HexString(szRetVal, iIFD);
			}
		}else{
			if(EmvApi.isQpboc){
				len = UROPElibJni.GetTlv(nTag,szRetVal);
				if(len== -1){
					return null;
				}
				strVal = Funs.bytes2HexString(szRetVal,len);
			}else{
				if (EmvApi.g_CardInterfaceType == 2) {
					len = MirApiJni.NativeGetTagValue(nTag, szRetVal);
				} else {
					len = PayPassApiJni.NativeGetTagValue(nTag, szRetVal);
				}
				if (len > 0 && len < 256) {
					strVal = Funs.bytes2HexString(szRetVal, len);
				}
			}
		}
		return strVal;
	}
	
	/**
	 * 触发结果
	 * 
	 * @param result
	 *            Trans Result OFFLINE_APPROVAL : 脱机批准 ONLINE_APPROVAL : 联机批准
	 *            TERMINATE : 终止交易 RETRY : 重试
	 */
	 @Override
	 public void onTransResult(byte result) {
		  // Maps the kernel's result code to NfcTransResult. Codes outside 1..10 keep the initial
		  // DECLINE_OFFLINE, which code 10 also gives. Example: 4 gives OFFLINE_APPROVAL, and 3,
		  // which cancelPinEntry sends, gives TERMINATE.
		  ContantPara.NfcTransResult nfcTransResult =
	      ContantPara.NfcTransResult.DECLINE_OFFLINE;
		  switch (result) {
		  case 1:
			  nfcTransResult = ContantPara.NfcTransResult.ONLINE_APPROVAL;
			  break;
		  case 2:
			  nfcTransResult = ContantPara.NfcTransResult.DECLINE_ONLINE;
			  break;
		  case 3:
			  nfcTransResult = ContantPara.NfcTransResult.TERMINATE;
			  break;
		  case 4:
			  nfcTransResult = ContantPara.NfcTransResult.OFFLINE_APPROVAL;
			  break;
		  case 5:
			  nfcTransResult = ContantPara.NfcTransResult.OTHER_INTERFACES;
			  break;
		  case 6:
			  nfcTransResult = ContantPara.NfcTransResult.RETRY;
			  break;
		  case 7:
			  nfcTransResult = ContantPara.NfcTransResult.CARD_REMOVED;
			  break;
		  case 8:
			  nfcTransResult =
			  ContantPara.NfcTransResult.ISSUER_SCRIPT_UPDATE_SUCCESSFUL;
			  break;
		  case 9:
			  nfcTransResult = ContantPara.NfcTransResult.ISSUER_SCRIPT_UPDATE_FAILED;
			  break;
		  case 10:
			  nfcTransResult = ContantPara.NfcTransResult.DECLINE_OFFLINE;
			  break;
		  default:
			  break;
		  }
		// An offline approval outside QPBOC sends the card data before the result, so the listener
		// already has the data when OFFLINE_APPROVAL arrives.
		if (nfcTransResult == ContantPara.NfcTransResult.OFFLINE_APPROVAL && EmvApi.isQpboc == false){
			returnNfcCardData();
		}
		if (mPayPassListener != null) {
			LOG.d("emvlog", "onTransResult result=" + nfcTransResult);
			mPayPassListener.onNFCTransResult(nfcTransResult);
		}
	 }

	/**
	 * @param messageId
	 *            0 : load callback failed, 1 : kernel parameters not found, 2
	 *            : kernel error, 3 :offline Pin lenth err 4 :multiple card, 5
	 *            check card error, 6 AID parameters not found, 7 CAPK
	 *            parameters not found, 8 Get kernel data failed, 9 exist the
	 *            Qpboc application, 10 continue with the Mir kernel
	 */
	 @Override
	 public void onErrorInfor(final int messageId, final String errorMsg) {
		 // Maps the code to NfcErrMessageID and treats three codes specially. Code 9 restarts the
		 // transaction on QPBOC through EmvApi; code 10 restarts it on the Mir kernel with
		 // errorMsg as its PPSE data; code 6 either asks for fallback or terminates. All other
		 // codes only forward the error. Code 10 has no mapping and never reaches the forwarding
		 // branch.
		 ContantPara.NfcErrMessageID nfcErrMessageID = ContantPara.NfcErrMessageID.UNKNOW;
		  switch (messageId) {
		  case 0:
			  nfcErrMessageID = ContantPara.NfcErrMessageID.ERR_LOAD_CALLBACK;
			  break;
		  case 1:
			  nfcErrMessageID = ContantPara.NfcErrMessageID.ICS_PARAM_NOT_FIND;
			  break;
		  case 2:
			  nfcErrMessageID = ContantPara.NfcErrMessageID.KERNEL_ERR;
			  break;
		  case 3:
			  nfcErrMessageID = ContantPara.NfcErrMessageID.ERR_PIN_LENTH;
			  break;
		  case 4:
			  nfcErrMessageID = ContantPara.NfcErrMessageID.ERR_MULT_CARD;
			  break;
		  case 5:
			  nfcErrMessageID = ContantPara.NfcErrMessageID.ERR_CHECK_CARD;
			  break;
		  case 6:
			  nfcErrMessageID = ContantPara.NfcErrMessageID.AID_PARAM_NOT_FIND;
			  break;
		  case 7:
			  nfcErrMessageID = ContantPara.NfcErrMessageID.CAPK_PARAM_NOT_FIND;
			  break;
		  case 8:
			  nfcErrMessageID = ContantPara.NfcErrMessageID.GET_KERNEL_DATA_FAILED;
			  break;
		  case 9:
			  nfcErrMessageID = ContantPara.NfcErrMessageID.QPBOC_APPLICATION;
			  break;
		  default:
			  nfcErrMessageID = ContantPara.NfcErrMessageID.UNKNOW;
			  break;
		  }
		 // The QPBOC start runs on a new thread with amount, cashback and currency rebuilt from
		 // mTransParam, so processPayPassKernel must have stored it.
		 if (messageId == 9) {
             new Thread(new Runnable() {
                 public void run() {
                     Hashtable<String, Object> conditions = new Hashtable<>();
                     LOG.d("emvlog", "currencyCode = " +
                             Funs.IntToASC(mTransParam.getTransCurrCode()));
                     // The first character of the converted currency text is dropped before it is
                     // passed as currencyCode.
                     conditions.put("currencyCode",
                             Funs.IntToASC(mTransParam.getTransCurrCode()).substring(1));
                     conditions.put("amount",
                             Funs.LongAmtToStrAmt(mTransParam.getlAmount()));
                     conditions.put("cashbackAmount",
                             Funs.LongAmtToStrAmt(mTransParam.getlAountBack()));
                     conditions.put("supportQPBOC", true);
                     // errorMsg is handed to startQpboc unchanged, together with the conditions
                     // built above.
                     mEmvApi.startQpboc(errorMsg, conditions);
                 }
             }).start();
         } else if (messageId == 10){
        	 // The Mir kernel starts on a new thread. This instance registers as its listener and
        	 // the run is marked non-QPBOC. After a non-negative initialisation the interface type
        	 // becomes 2, so later tag reads, PIN imports and aborts go to Mir.
        	 new Thread( new Runnable(){
        		 public void run(){
        			byte[] szTemp = null;
         			MirApiJni.setPayPassListener(PayPassApi.this);
         			EmvApi.isQpboc = false;
         			iRet = MirApiJni.NativeInitialKernel();
         			LOG.d("emvlog", "MirApiJni.NativeInitialKernel() ret=" + iRet);
         			if (iRet < 0) {
         				return ;
         			}
         			LOG.d("emvlog", "NativeProcessMirKernel start");
         			EmvApi.g_CardInterfaceType = 2;
         			
         			// errorMsg is hex text: its decoded bytes set the Mir PPSE, and the length is
         			// half the character count, so 40 characters give 20 bytes.
         			szTemp = Funs.StrToHexByte(errorMsg);
         			MirApiJni.NativeSetMirPPSE(szTemp, errorMsg.length() / 2);
         			// The stored transaction data is replayed with the same fields as the
         			// two-argument processPayPassKernel, balances and category code included.
         			MirApiJni.NativeProcessMirKernel(mTransParam.getbTranstype(),
         							mTransParam.getTransCurrCode(),
         							mTransParam.getlAmount(),mTransParam.getlAountBack(),
         							mTransParam.getbForceInputPin(),
         							mTransParam.getBalanceBeforeGac(),
         							mTransParam.getBalanceAferGac(),
         							mTransParam.getTransCategoryCode(),mTransParam.getTransCurrExp());

        		 }
        	 }).start();
        	 
         } else if (messageId == 6) {
        	
        	// Code 6 sets entry mode 80 and fallback type NOT_SUPPORT_AID. With the switch on, the
        	// listener gets NEED_FALLBACK; otherwise it gets the error, then after a 500 ms pause
        	// TERMINATE.
        	G_POSEntryMode = "80";
   			Hashtable<String, String> entries = new Hashtable<String, String>();
   			entries.put("POSEntryMode", G_POSEntryMode);
   			entries.put("FallbackType", "NOT_SUPPORT_AID");
   			// G_FallbackSwitch holds the value last loaded by requestTipsConfirm, so it reflects
   			// the parameter table as it was at that call.
   			if(G_FallbackSwitch==1) {
   				mPayPassListener.onReturnCheckCardResult(ContantPara.CheckCardResult.NEED_FALLBACK, entries);
   			} else {
   				if(mPayPassListener!=null)
   					mPayPassListener.onNFCErrorInfor(nfcErrMessageID, errorMsg);
   				Funs.SleepMS(500);
   				if(mPayPassListener!=null)
   					mPayPassListener.onNFCTransResult(ContantPara.NfcTransResult.TERMINATE);
   			}
         }else{
        	 if(mPayPassListener!=null)
        		 mPayPassListener.onNFCErrorInfor(nfcErrMessageID, errorMsg);
         }
	}

	 /**
	  * Forwards a kernel PIN request to the listener unchanged; ProcOnlinePinAgain uses the same
	  * path.
	  */
	 @Override
	 public void requestImportPin(int type, int flag, String num) {
			LOG.i("emvlog", "requestImportPin");
			if (mPayPassListener != null) {
				mPayPassListener.onNFCrequestImportPin(type, flag, num);
			}
	 }

	/**
	 * Fixed version string of this layer; the constructors log it.
	 */
	public String getEMVjarVers() {
		String ver = "NFC-L2-jar V2.4";
		return ver;
	}

	/**
	 * Ignores isConfirm and always returns true.
	 */
	public boolean importMsgConfirmRes(boolean isConfirm) {
		return true;
	}
    
	/**
	 * Handles kernel tips and card-detection events. Each call first resets the fallback globals,
	 * then reloads them from mEmvTransParams. Codes 0..10 become NfcTipMessageID values forwarded
	 * at the end. Codes 11 to 18 report card events through onReturnCheckCardResult and return
	 * early, 19 asks the listener for an amount, and any other code forwards UNKNOW. Most branches
	 * use the listener without a null check.
	 */
	@Override
	public void requestTipsConfirm(final int msgId, final String strErrInfo) {

		ContantPara.NfcTipMessageID nfcTipMessageID = ContantPara.NfcTipMessageID.UNKNOW;
		
		Hashtable<String, String> entries = new Hashtable<String, String>();

		// Because of this reset, a key removed from mEmvTransParams takes effect on the next event
		// instead of keeping an earlier value.
		G_FallbackSwitch = 0;
		G_IsEncMagStripe = 0;
		NeedFallBackTryTimes = 3;
		
		switch (msgId) {
		case 0:
			nfcTipMessageID = ContantPara.NfcTipMessageID.PLS_REMOVE_CARD;
			break;
		case 1:
			nfcTipMessageID = ContantPara.NfcTipMessageID.PLS_USE_CONTACT_IC_CARD;
			break;
		case 2:
			nfcTipMessageID = ContantPara.NfcTipMessageID.NEED_SIGNATURE;
			break;
		case 3:
			nfcTipMessageID = ContantPara.NfcTipMessageID.END_APPLICATION;
			break;
		case 4:
			nfcTipMessageID = ContantPara.NfcTipMessageID.SEE_PHONE_REMOVE_AND_PRESENT_CARD;
			break;
		case 5:
			nfcTipMessageID = ContantPara.NfcTipMessageID.DISPLAY_BALANCE;
			break;
		case 6:
			nfcTipMessageID = ContantPara.NfcTipMessageID.CARD_READ_OK;
			break;
		case 7:
			nfcTipMessageID = ContantPara.NfcTipMessageID.PLS_SECOND_TAP_CARD;
			break;
		case 8:
			nfcTipMessageID = ContantPara.NfcTipMessageID.APPLICATION_BLOCKED;
			break;
		case 9:
			nfcTipMessageID = ContantPara.NfcTipMessageID.TRY_AGAIN_RESENT_CARD;
			break;
		case 10:
			nfcTipMessageID = ContantPara.NfcTipMessageID.USE_MAG_STRIPE;
			break;
		default:
			break;
		}
		
		if(mEmvTransParams.containsKey("FallbackSwitch") && mEmvTransParams.get("FallbackSwitch").toString().equals("1")) 
			G_FallbackSwitch = 1;
		
		if(mEmvTransParams.containsKey("enableEncMagStripe") && mEmvTransParams.get("enableEncMagStripe").toString().equals("1")) 
			G_IsEncMagStripe = 1;
		
		// NeedFallBackTryTimes must be decimal text; a missing key means 3.
		if(mEmvTransParams.containsKey("NeedFallBackTryTimes")) 
			NeedFallBackTryTimes = Integer.valueOf(mEmvTransParams.get("NeedFallBackTryTimes").toString());
		else 
			NeedFallBackTryTimes = 3;
		
		LOG.d("emvlog", "NeedFallBackTryTimes:"+NeedFallBackTryTimes);
		
		// A chip card was inserted. Entry mode 05 is reported, the interface type becomes 0, the
		// retry counter is cleared, and contact EMV processing starts on a new thread with the
		// same parameter table.
		if (msgId == 11) {
			G_POSEntryMode = "05";
			entries.put("POSEntryMode", "05");
			mPayPassListener.onReturnCheckCardResult(ContantPara.CheckCardResult.INSERTED_CARD, entries);
			EmvApi.g_CardInterfaceType = 0;
			EmvApi.icoutMG = 0;
			new Thread( new Runnable(){
        		 public void run(){
        			mEmvApi.startEmv(mEmvTransParams);
        		 }
        	 }).start();
			
			return ;
		} else if (msgId == 12) {
			
			// Swipe event: strErrInfo is hex text of the track elements, decoded here. Without a
			// D2 element the listener gets BAD_SWIPE. With DisableCheckMSRFormat "1", the raw data
			// is returned as MSR with only StripInfo, and every check below is skipped.
			byte[] szTemp = Funs.StrToHexByte(strErrInfo);
			
			byte[] szOutME = new byte[2];
			byte[] szOutFS = new byte[25];

			if(!Funs.TLV_Find("D2",strErrInfo).equals("")){
				
				Hashtable<String, String> msr_entries ;
				
				if(mEmvTransParams.containsKey("DisableCheckMSRFormat")){
					String DisableCheckMSRFormat =  mEmvTransParams.get("DisableCheckMSRFormat").toString();
					LOG.d("emvlog", "DisableCheckMSRFormat:"+DisableCheckMSRFormat);
					if(DisableCheckMSRFormat.equals("1")){
						
						msr_entries = new Hashtable<String, String>();
						msr_entries.put("StripInfo", Funs.bytes2HexString(szTemp, szTemp.length).toUpperCase());
						
						G_POSEntryMode = "02";
						entries.put("POSEntryMode", "02");
						mPayPassListener.onReturnCheckCardResult(ContantPara.CheckCardResult.MSR, msr_entries);
						
						return ;
					}
				}
				
				int i;
				boolean bQu=false,bBack=false;		
			
				// Card number check. szTemp[1] gives an offset: the number starts at offset
				// szTemp[1] + 4, and the first '=' at offset szTemp[1] + 4 + i ends it, so i is
				// its length. Only lengths 12 to 23 are accepted. Example: szTemp[1] = 5 and a
				// 16-digit number put the number at offsets 9..24 and the '=' at 25, so i = 16.
				if (szTemp.length > 9) {
					bBack = true;

					int LenPan = szTemp[1];
					// the first '=' after the PAN must come after more than 11 digits
					for (i = 1; i < 24 && (i + LenPan + 4) <= (szTemp.length - 1); i++) {
						if ((szTemp[i + LenPan + 4]) == '=') {
							if(i>11) {
								bQu=true;
							}
							break;
						}
					}
					if(!bQu) {
						LOG.d("emvlog", "Not Found CARD NUMBER");
						msr_entries = new Hashtable<String, String>();
						mPayPassListener.onReturnCheckCardResult(ContantPara.CheckCardResult.BAD_SWIPE,msr_entries);
						return ;
					}
					
					// The character five places after '=' is kept for the chip check below; in the
					// example it sits at offset 30. The i number characters go into szOutFS, which
					// holds up to 25 bytes.
					szOutME[0] = szTemp[LenPan + i + 9];
					System.arraycopy(szTemp, LenPan + 4, szOutFS, 0, i);
				}

				// Besides the checks above, the decoded data must be at least 16 bytes long;
				// otherwise the result is BAD_SWIPE.
				if ((((bBack) && ((szTemp).length >= 16)) && (bQu))) {
					
					// Chip-first rule. With the switch on or a try count configured, a swipe whose
					// kept character is '2' or '6' counts a retry, unless the entry mode is
					// already 80. The swipe is accepted only when a try count is configured and
					// the counter exceeds it; otherwise the listener gets USE_ICC_CARD. Example:
					// with NeedFallBackTryTimes 2, the first two such swipes give USE_ICC_CARD and
					// the third is accepted, resetting the counter.
					if (G_FallbackSwitch == 1
						|| mEmvTransParams.containsKey("NeedFallBackTryTimes")) {
						if ((szOutME[0] == '2' || szOutME[0] == '6') && !G_POSEntryMode.equals("80")) {
							entries.put("POSEntryMode", G_POSEntryMode);
							
							EmvApi.icoutMG ++;
							LOG.i("emvlog", "(FallbackSwitch==0)&&(chipTag[0] == '2' || chipTag[0] == '6') icoutMG:" + EmvApi.icoutMG);
							if((mEmvTransParams.containsKey("NeedFallBackTryTimes")) && (EmvApi.icoutMG > NeedFallBackTryTimes)){
								EmvApi.icoutMG = 0;
								if(G_POSEntryMode.equals("80")){
									if(G_FallbackSwitch == 0){
										
										G_POSEntryMode = "02";
									}
								}else{
									
									G_POSEntryMode = "02";
								}
								
								// Accepted swipe: with encryption on, the tracks are rebuilt as
								// TLVs and encrypted; otherwise the raw hex and the card number
								// are sent.
								msr_entries = new Hashtable<String, String>();
								if (G_IsEncMagStripe == 1) {
									
									int[] temp = new int[2];
									byte[] answer = new byte[200];
									int[] answerLen = new int[2];
									byte[] tt = new byte[20];
									int[] temp2 = new int[2];

									String strTrack = Funs.bytes2HexString(szTemp, szTemp.length).toUpperCase();

									String  stTag, strME, strDate, strTags ;

									// The D2 text is decoded to characters. The 4 characters after
									// '=' become ExpiredDate and the next 3 become ServiceCode, so
									// "=YYMMSSS" gives YYMM and SSS. Without an '=', both are
									// empty.
									stTag = Funs.TLV_Find("D2",strTrack);
									if(stTag.equals("")){
										stTag ="";
									}else{
										stTag = new String(Funs.StrToHexByte(stTag));
									}
									
									int pos = stTag.indexOf("=");
									if (pos != -1) {
										strME = stTag.substring(pos + 5, pos + 8);
										strDate = stTag.substring(pos + 1, pos + 5);
									} else {
										strME = "";
										strDate = "";
									}

									// Elements D1, D2 and D3 are rewrapped as tags 56, 57 and 58,
									// the first two framed by fixed start and end bytes. A missing
									// element is written with length 00, for example 5600.
									stTag = Funs.TLV_Find("D1",strTrack);
									if(stTag.equals("")){
										strTags = "5600";												
									}else{
										strTags = Funs.New_TLV("56","25"+stTag + "3F");
									}


									stTag = Funs.TLV_Find("D2",strTrack);
									if(stTag.equals("")){
										strTags += "5700";												
									}else{
										strTags += Funs.New_TLV("57","3B"+stTag + "3F");
									}

									stTag = Funs.TLV_Find("D3",strTrack);
									if(stTag.equals("")){
										strTags += "5800";
									}else{
										strTags += Funs.New_TLV("58",stTag);
									}

									byte[] szPlain = Funs.StrToHexByte(strTags);
									temp[0] = szPlain.length;
										
									// Encryption uses PIN pad key slot 0x01; a nonzero result
									// reports BAD_SWIPE and nothing else.
									int nRet = PinPadProviderImpl.getInstance().encryptWithPEK(0x03, 0x01, szPlain, temp[0], answer, answerLen,tt,temp2);
									LOG.i("emvlog","encryptWithPEK ret:" + nRet);

									if (nRet != 0) {
										mPayPassListener.onReturnCheckCardResult(ContantPara.CheckCardResult.BAD_SWIPE,msr_entries);
										return ;
									}

									msr_entries.put("StripInfo", Funs.bytes2HexString(answer, answerLen[0]).toUpperCase());
									msr_entries.put("CardNo", new String(szOutFS).trim());
									msr_entries.put("ServiceCode", strME);
									msr_entries.put("ExpiredDate", strDate);
									msr_entries.put("KSN",Funs.bytes2HexString(tt, 10));
								} else {
									msr_entries.put("StripInfo", Funs.bytes2HexString(szTemp, szTemp.length).toUpperCase());
									msr_entries.put("CardNo", new String(szOutFS).trim());
								}
								
								// The entry mode chosen above is sent, then reset to 02 for the
								// next event.
								msr_entries.put("POSEntryMode", G_POSEntryMode);

								mPayPassListener.onReturnCheckCardResult(ContantPara.CheckCardResult.MSR,msr_entries);
								G_POSEntryMode = "02";
								return ;
							}else{
								
								mPayPassListener.onReturnCheckCardResult(ContantPara.CheckCardResult.USE_ICC_CARD, entries);
								return ;
							}
						}
					}
					
					// Reached when no retry rule holds this swipe back. Entry mode 80 is kept only
					// when the fallback switch is on; otherwise 02 is reported.
					if(G_POSEntryMode.equals("80")){
						if(G_FallbackSwitch == 0){
							
							G_POSEntryMode = "02";
						}
					}else{
						
						G_POSEntryMode = "02";
					}
					
					msr_entries = new Hashtable<String, String>();
					// Same encryption and field extraction as in the retry path above.
					if (G_IsEncMagStripe == 1) {
						
						int[] temp = new int[2];
						byte[] answer = new byte[200];
						int[] answerLen = new int[2];
						byte[] tt = new byte[20];
						int[] temp2 = new int[2];

						String strTrack = Funs.bytes2HexString(szTemp, szTemp.length).toUpperCase();

						String  stTag, strME, strDate, strTags ;

						stTag = Funs.TLV_Find("D2",strTrack);
						if(stTag.equals("")){
							stTag ="";
						}else{
							stTag = new String(Funs.StrToHexByte(stTag));
						}
						
						int pos = stTag.indexOf("=");
						if (pos != -1) {
							strME = stTag.substring(pos + 5, pos + 8);
							strDate = stTag.substring(pos + 1, pos + 5);
						} else {
							strME = "";
							strDate = "";
						}

						stTag = Funs.TLV_Find("D1",strTrack);
						if(stTag.equals("")){
							strTags = "5600";												
						}else{
							strTags = Funs.New_TLV("56","25"+stTag + "3F");
						}


						stTag = Funs.TLV_Find("D2",strTrack);
						if(stTag.equals("")){
							strTags += "5700";												
						}else{
							strTags += Funs.New_TLV("57","3B"+stTag + "3F");
						}

						stTag = Funs.TLV_Find("D3",strTrack);
						if(stTag.equals("")){
							strTags += "5800";
						}else{
							strTags += Funs.New_TLV("58",stTag);
						}

						byte[] szPlain = Funs.StrToHexByte(strTags);
						temp[0] = szPlain.length;
							
						int nRet = PinPadProviderImpl.getInstance().encryptWithPEK(0x03, 0x01, szPlain, temp[0], answer, answerLen,tt,temp2);
						LOG.i("emvlog","encryptWithPEK ret:" + nRet);

						if (nRet != 0) {
							mPayPassListener.onReturnCheckCardResult(ContantPara.CheckCardResult.BAD_SWIPE,msr_entries);
							return ;
						}

						msr_entries.put("StripInfo", Funs.bytes2HexString(answer, answerLen[0]).toUpperCase());
						msr_entries.put("CardNo", new String(szOutFS).trim());
						msr_entries.put("ServiceCode", strME);
						msr_entries.put("ExpiredDate", strDate);
						msr_entries.put("KSN",Funs.bytes2HexString(tt, 10));
					} else {
						msr_entries.put("StripInfo", Funs.bytes2HexString(szTemp, szTemp.length).toUpperCase());
						msr_entries.put("CardNo", new String(szOutFS).trim());
					}
					
					msr_entries.put("POSEntryMode", G_POSEntryMode);

					mPayPassListener.onReturnCheckCardResult(ContantPara.CheckCardResult.MSR,msr_entries);
					G_POSEntryMode = "02";
				
				}else{
				
					// The data was too short or its card number failed the length check.
					msr_entries = new Hashtable<String, String>();
					mPayPassListener.onReturnCheckCardResult(ContantPara.CheckCardResult.BAD_SWIPE,msr_entries);
				}
				return ;
			}else {
				
				// No D2 element was found, so the swipe is reported as BAD_SWIPE with an empty
				// table.
				LOG.d("emvlog", "Not Found TRACK2");
				
				Hashtable<String, String> msr_entries = new Hashtable<String, String>();
				mPayPassListener.onReturnCheckCardResult(ContantPara.CheckCardResult.BAD_SWIPE,msr_entries);
				
				return ;
			}
		} else if (msgId == 13) {
			
			// Timeout, like cancel below, is reported with an empty table.
			mPayPassListener.onReturnCheckCardResult(ContantPara.CheckCardResult.TIMEOUT, entries);
			return ;
		} else if (msgId == 14) {

			mPayPassListener.onReturnCheckCardResult(ContantPara.CheckCardResult.CANCEL, entries);
			return ;
		} else if (msgId == 15) {
			
			// The chip could not be used: entry mode 80 and fallback type NOT_ICC. With the switch
			// on, the listener gets NEED_FALLBACK at once. Otherwise each event counts a retry,
			// and NEED_FALLBACK comes only once a configured try count is exceeded, with NOT_ICC
			// before that.
			G_POSEntryMode = "80";
			entries.put("POSEntryMode", "80");
			entries.put("FallbackType", "NOT_ICC");
			if(G_FallbackSwitch==1) {
				mPayPassListener.onReturnCheckCardResult(ContantPara.CheckCardResult.NEED_FALLBACK, entries);
			} else {
				EmvApi.icoutMG++;
				if(mEmvTransParams.containsKey("NeedFallBackTryTimes") && (EmvApi.icoutMG > NeedFallBackTryTimes)){
					EmvApi.icoutMG = 0;
					mPayPassListener.onReturnCheckCardResult(ContantPara.CheckCardResult.NEED_FALLBACK, entries);
				}else{
					mPayPassListener.onReturnCheckCardResult(ContantPara.CheckCardResult.NOT_ICC, entries);
				}
			}
			return ;
		} else if (msgId == 16) {

			// A card was tapped. Entry mode 07 is reported, interface 1 routes later calls to
			// PayPass, and the retry counter is cleared.
			G_POSEntryMode = "07";
			entries.put("POSEntryMode", "07");
			mPayPassListener.onReturnCheckCardResult(ContantPara.CheckCardResult.TAP_CARD_DETECTED, entries);
			EmvApi.g_CardInterfaceType = 1;
			EmvApi.icoutMG = 0;
			
			return ;
		} else if (msgId == 17) {
			
			// Multiple cards, and below no card, clear the retry counter before reporting.
			EmvApi.icoutMG = 0;
			mPayPassListener.onReturnCheckCardResult(ContantPara.CheckCardResult.MULT_CARD, entries);
			
			return ;
		} else if(msgId == 18){
			
			EmvApi.icoutMG = 0;
			mPayPassListener.onReturnCheckCardResult(ContantPara.CheckCardResult.NO_CARD, entries);
			
			return ;
		} else if(msgId == 19){
			// Asks the listener to supply an amount; no tip is forwarded for this code.
			mPayPassListener.onRequestSetAmount();
		}else{
			// Codes 0..10 and unknown codes end here as tips, and this is the one path that checks
			// the listener for null.
			if(mPayPassListener!=null)
				mPayPassListener.onNFCrequestTipsConfirm(nfcTipMessageID, strErrInfo);
		}
	}

}
