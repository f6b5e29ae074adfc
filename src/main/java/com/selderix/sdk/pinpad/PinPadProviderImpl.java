/*
 * Wraps a secure-element key store and PIN pad behind one singleton. Each method checks its
 * arguments, maps caller key-type codes to device codes, calls either the platform SEManager or
 * the Ped helper, logs the result and usually records it in the static lastErrorCode. The static
 * fields mSeManager, mAlg and lastErrorCode are shared by every caller. mAlg is set through
 * setKeyAlgorithm and is read when working keys, master keys and MACs are written or computed.
 * getPinBlockEx and GetDukptPinBlock return at once, and their results arrive later through an
 * IInputActionListener callback that turns device input states into PinInputListener calls.
 */
package com.selderix.sdk.pinpad;

import android.device.SEManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IInputActionListener;
import android.text.TextUtils;

import com.selderix.file.logfile;
import com.selderix.sdk.pinpad.listener.PinInputListener;
import com.selderix.sdk.pinpad.utils.Ped;
import com.selderix.sdk.utils.BytesUtil;
import com.selderix.sdk.utils.Funs;
import com.selderix.sdk.utils.SystemProperties;

import java.lang.reflect.Method;
import java.util.Arrays;

public class PinPadProviderImpl {
    private static final String TAG = "PinPadProviderImpl";
    /**
     * Shared by every caller. getInstance creates it, and the PIN entry methods and
     * EndPinInputEvent recreate it when it is null. The DUKPT, RSA and deleteKey wrappers call it
     * directly, so getInstance must have run before them.
     */
    public static SEManager mSeManager;
    public static int mAlg; // 0:tdes 1:SM4
    public static PinPadProviderImpl pinPadProvider;
    /**
     * Static status of the latest operation, overwritten by most methods. It usually holds the raw
     * device return, but calcMAC stores the negated value and argument checks store -1.
     */
    public static int lastErrorCode;
    /**
     * Instance flag set through LogOutEnable(boolean). It only gates the extra bundle dumps at the
     * start of getPinBlockEx and GetDukptPinBlock.
     */
    public boolean LogOutEnable = false;

    /**
     * Creates the singleton on first use and resets mAlg to 0 only at that point, so an algorithm
     * chosen with setKeyAlgorithm survives later getInstance calls. A null mSeManager is replaced
     * on any call.
     */
    public static PinPadProviderImpl getInstance() {
        if (pinPadProvider == null) {
            pinPadProvider = new PinPadProviderImpl();
            mAlg = 0;
        }
        if (mSeManager == null) {
            mSeManager = new SEManager();
        }
        return pinPadProvider;
    }

    public void LogOutEnable(boolean LogEnable) {
        logfile.printLog(TAG + "===LogOutEnable" + ":" + LogEnable);
        LogOutEnable = LogEnable;
    }

    /**
     * Tests for a key by encrypting eight zero bytes with it through Ped.Selderix_PciDes, and
     * treats a zero return as present. Caller type 0 is sent as device type 4; 1 maps to 3, 2 to 2
     * and 4 to 1. Any other type returns false without touching lastErrorCode.
     */
    public boolean isKeyExist(int keyType, int mKeyIdx) {
        logfile.printLog(TAG + "===isKeyExist()" + "->keyType" + ":" + keyType + ", keyId:" + mKeyIdx);

        // The input stays all zeros, and the 16-byte output only feeds the success log.
        byte[] bsIn = new byte[8];
        byte[] bsOut = new byte[16];
        boolean blRet = false;

        if (keyType == 0) {
            int ret = Ped.getInstance().Selderix_PciDes(
                    4, mKeyIdx, bsIn.length, bsIn, bsOut,
                    1);
            logfile.printLog(TAG + "===isKeyExist" + " -----------" + "mKeyIdx" + ":"
                    + mKeyIdx + "-ret =>" + ret);
            lastErrorCode = ret;
            if (0 == ret) {
                logfile.printLog(Funs.bytesToHexString(bsOut));
            }
            return 0 == ret;
        } else {
            int mKeyType;
            logfile.printLog(TAG + "===isKeyExist" + " -----------" + "mKeyIdx" + ":" + mKeyIdx + " keyType =>" + keyType);

            if (2 == keyType) {
                mKeyType = 2;
            } else if (1 == keyType) {
                mKeyType = 3;
            } else if (4 == keyType) {
                mKeyType = 1;
            } else
                return blRet;

            int ret = Ped.getInstance().Selderix_PciDes(mKeyType, mKeyIdx, bsIn.length, bsIn, bsOut,
                    1);
            logfile.printLog(TAG + "===isKeyExist" + " -----------" + "mKeyIdx" + ":"
                    + mKeyIdx + "-ret =>" + ret);
            lastErrorCode = ret;
            if (0 == ret) {
                logfile.printLog(Funs.bytesToHexString(bsOut));
            }
            return 0 == ret;
        }
    }

    /**
     * Writes an encrypted working key into slot wkId under master key mKeyIdx, with mAlg passed to
     * choose the algorithm. Caller types map 1 to device 3 (MAC), 2 to 2 (PIN), and 3 or 4 to 1
     * (track data).
     */
    public boolean loadWorkKey(int keyType, int mKeyIdx, int wkId, byte[] keyData, byte[] checkData) {
        logfile.printLog("loadWorkKey() start:");
        logfile.printLog(TAG + "===loadWorkKey()" + "->keyType" + ":" + keyType + ", mkId" + ":" + mKeyIdx + ", wkId" + ":" + wkId);
        boolean result = false;
        int ret = -1;
        if (null == keyData || 0 == keyData.length) {
            lastErrorCode = -1;
            logfile.printLog(TAG + "===key" + " is " + "is null");
            return result;
        }
        // Only slots 1 to 150 pass; 0 or 151 fail with lastErrorCode -1 before any device call.
        if (wkId < 1 || wkId > 150) {
            lastErrorCode = -1;
            logfile.printLog(TAG + "===key" + " index need to be 1-150");
            return result;
        }
        // A null check value is only logged here and is still passed on to pciWriteWorkKey.
        if (checkData == null) {
            logfile.printLog(TAG + "===checkValue is null");
        } else {
            logfile.printLog(TAG + "===loadWorkKey()" + "->checkValue" + ":" + BytesUtil.bytes2HexString(checkData));
        }
        logfile.printLog(TAG + "===loadWorkKey()" + "->keyLen" + ":" + keyData.length);
        int keyTypeMs = 0;
        if (1 == keyType) {
            logfile.printLog("下载   MAC_KEY---------------------------------------------");
            keyTypeMs = 3;
        } else if (2 == keyType) {
            logfile.printLog("下载    PIN_KEYY----------------");
            keyTypeMs = 2;
        } else if (3 == keyType || 4 == keyType) {
            logfile.printLog("下载   磁道 加密 TD_KEY----------------");
            keyTypeMs = 1;
        } else {
            // ret is still -1 at this point, so an unknown key type records -1.
            lastErrorCode = ret;
            return result;
        }
        ret = Ped.getInstance().pciWriteWorkKey(keyTypeMs, wkId, keyData.length, keyData,
                mKeyIdx, checkData, 1, mAlg);
        lastErrorCode = ret;
        return 0 == ret;
    }

    public int getLastErrorCode() {
        return lastErrorCode;
    }

    /**
     * Derives a PIN key in three steps. It encrypts the hex-decoded data under PIN key
     * sourceKeyIndex, encrypts that result under master key mkId, then loads the second result as
     * PIN working key destKeyIndex under mkId. It returns the first non-zero calculateDes code,
     * otherwise 0 or -1 from the load, whose device code stays in lastErrorCode.
     */
    public int diversifiedKey(int mkId, int sourceKeyIndex, int destKeyIndex, String diversifyingData) {
        logfile.printLog(TAG + "===diversifiedKe" + ", sourceKeyInde" + ":" + sourceKeyIndex + ","
                + " destKeyIndex" + ":" + destKeyIndex + ","
                + " diversifyingData" + ":" + diversifyingData);
        byte[] dataInBuff = BytesUtil.hexString2Bytes(diversifyingData);
        int len = dataInBuff.length;
        int ret = 0;
        // Both buffers take the input length, so 32 hex characters give 16 bytes and each step
        // writes 16 bytes.
        byte[] mNewKeyBuff = new byte[len];
        byte[] mNewKeyENCBuff = new byte[len];

        // desMode 0, algorithm flag 1 and caller type 2; calculateDes maps these to device PIN key
        // type 2 and sends mode flag 1.
        ret = calculateDes(0, 1, 2, sourceKeyIndex,
                dataInBuff, mNewKeyBuff);
        lastErrorCode = ret;
        if (0 != ret) {
            return ret;
        }

        logfile.printLog(TAG + "===newKeyBuff" + ":" + mNewKeyBuff.length + " bytes");

        // Caller type 0 becomes device type 4, so this step uses the master key in slot mkId.
        ret = calculateDes(0, 1, 0, mkId, mNewKeyBuff,
                mNewKeyENCBuff);
        lastErrorCode = ret;
        if (0 != ret) {
            return ret;
        }
        logfile.printLog(TAG + "===newKeyENCBuff" + ":" + mNewKeyENCBuff.length + " bytes");

        // Loaded as PIN type 2 with a null check value; loadWorkKey's 1 to 150 slot rule applies
        // to destKeyIndex.
        if (loadWorkKey(2, mkId, destKeyIndex, mNewKeyENCBuff, null)) {
            return 0;
        } else {
            return -1;
        }

    }

    /**
     * @param iKeyIdx       密钥索引
     * @param iKeyType      密钥类型
     * @param bsDataIn      数据输入buf
     * @param iDataInLen    数据输入Len
     * @param bsDataOut     数据输出buf
     * @param bsResBuf      返回数据buf
     * @return iRet         执行状态
     */
    public int genKeyHashValue(int iKeyIdx, int iKeyType, byte[] bsDataIn, int iDataInLen, byte[] bsDataOut, byte[] bsResBuf) {
        // Looks up SEManager.genKeyHashValue by name through reflection and calls it on a new
        // SEManager, not the shared one. If the method is missing or the call throws, the
        // exception is caught and -1 is returned and stored. bsResBuf must be non-null and hold at
        // least one byte, because its first byte is logged before the call.
        int iRet = -1;
        Class[] cls = new Class[]{int.class, int.class, byte[].class, int.class, byte[].class, byte[].class};
        SEManager sEManager = new SEManager();
        logfile.printLog(TAG + "===genKeyHashValue" + ", DataIn:" + BytesUtil.bytes2HexString(bsDataIn) + ", DataInLen" + ":" + iDataInLen + ", ResLen:" + bsResBuf[0]);

        try {
            Class clazz = Class.forName("android.device.SEManager");
            // getMethod needs the exact six parameter types in cls; a signature mismatch arrives
            // as NoSuchMethodException in the catch.
            Method method = clazz.getMethod("genKeyHashValue", cls);
            // invoke returns a boxed Integer, which the cast unboxes.
            iRet = (int) method.invoke(sEManager, iKeyIdx, iKeyType, bsDataIn, iDataInLen, bsDataOut, bsResBuf);
            logfile.printLog(TAG + "===genKeyHashValue:" + iRet);
        } catch (Exception e) {
            e.printStackTrace();
            logfile.printLog(TAG + "===genKeyHashValue:" + e.getMessage());
        }
        lastErrorCode = iRet;
        return iRet;
    }

    /**
     * Forwards to SEManager.downloadKeyDukpt. A null BDK, KSN or IPEK array is logged but still
     * passed through, together with the given lengths.
     */
    public int downloadKeyDukpt(int iKeyIdx, byte[] bsBdk, int iBdkLen, byte[] bsKsn, int iKsnLen, byte[] bsIpek, int iIpekLen) {
        logfile.printLog(TAG + "===downloadKeyDukpt" + ", keyIndex：" + iKeyIdx);
        if (null == bsBdk) {
            logfile.printLog(TAG + "===downloadKeyDukpt" + ", Bdk：" + "NULL");
        }
        if (null == bsKsn) {
            logfile.printLog(TAG + "===downloadKeyDukpt" + ", Ksn：" + "NULL");
        }
        if (null == bsIpek) {
            logfile.printLog(TAG + "===downloadKeyDukpt" + ", bsIpek：" + "NULL");
        }
        int iRet = -1;
        iRet = mSeManager.downloadKeyDukpt(iKeyIdx, bsBdk, iBdkLen, bsKsn, iKsnLen, bsIpek, iIpekLen);
        logfile.printLog(TAG + "===downloadKeyDukpt" + ":" + iRet);
        lastErrorCode = iRet;
        return iRet;
    }

    /**
     * SEManager fills the output arrays and length holders in place; afterwards each output is
     * logged in hex, or as NULL when the caller passed null.
     */
    public int calculateMACOfDUKPTExtend(int iKeyIdx, byte[] keyValue, int inputLen, byte[] outputVal, int[] outputValLen, byte[] outputValKsn, int[] outputValKsnLen) {
        logfile.printLog(TAG + "===calculateMACOfDUKPTExtend" + ", keySetNum:" + iKeyIdx);
        int iRet = -1;
        iRet = mSeManager.calculateMACOfDUKPTExtend(iKeyIdx, keyValue, inputLen, outputVal, outputValLen, outputValKsn, outputValKsnLen);
        logfile.printLog(TAG + "===calculateMACOfDUKPTExtend" + ":" + iRet);
        if (null == outputVal) {
            logfile.printLog(TAG + "===calculateMACOfDUKPTExtend" + ", outData: NULL");
        } else {
            logfile.printLog(TAG + "===calculateMACOfDUKPTExtend" + ", outData:" + Funs.bytesToHexString(outputVal));
        }
        if (null == outputValKsn) {
            logfile.printLog(TAG + "===calculateMACOfDUKPTExtend" + ", outKsn: " + "NULL");
        } else {
            logfile.printLog(TAG + "===calculateMACOfDUKPTExtend" + ", outKsn:" + Funs.bytesToHexString(outputValKsn));
        }
        lastErrorCode = iRet;
        return iRet;
    }

    /**
     * Reads the current KSN of key set mkId into outKsn, which the caller must size.
     */
    public int DukptGetKsn(int mkId, final byte[] outKsn) throws Exception {
        logfile.printLog(TAG + "===DukptGetKsn" + ", keySetNum:" + mkId);
        int iRet = -1;
        iRet = mSeManager.DukptGetKsn(mkId, outKsn);
        logfile.printLog(TAG + "===DukptGetKsn" + ":" + iRet);
        if (null == outKsn) {
            logfile.printLog(TAG + "===DukptGetKsn" + ", outKsn: " + "NULL");
        } else {
            logfile.printLog(TAG + "===DukptGetKsn" + ", outKsn:" + Funs.bytesToHexString(outKsn));
        }
        lastErrorCode = iRet;
        return iRet;
    }

    /**
     * Forwards PIN encryption for key set mkId. dataArr and ksn are filled in place and logged
     * after the call.
     */
    public int encryptWithPEK(int mode, int mkId, byte[] pekArr, int pekArrLen, byte[] dataArr, int[] dataArrLen, byte[] ksn, int[] ksnLen) {
        logfile.printLog(TAG + "===encryptWithPEK" + ", keyType:" + mode + ", keySetNum:" + mkId);
        int iRet = -1;
        iRet = mSeManager.encryptWithPEK(mode, mkId, pekArr, pekArrLen, dataArr, dataArrLen, ksn, ksnLen);
        logfile.printLog(TAG + "===encryptWithPEK" + ":" + iRet);
        if (null == dataArr) {
            logfile.printLog(TAG + "===encryptWithPEK" + ", outKsn: " + "NULL");
        } else {
            logfile.printLog(TAG + "===encryptWithPEK" + ", outData:" + Funs.bytesToHexString(dataArr));
        }
        if (null == ksn) {
            logfile.printLog(TAG + "===encryptWithPEK" + ", outKsn: " + "NULL");
        } else {
            logfile.printLog(TAG + "===encryptWithPEK" + ", outKsn:" + Funs.bytesToHexString(ksn));
        }
        lastErrorCode = iRet;
        return iRet;
    }

    /**
     * Forwards DUKPT data encryption with an IV. Unlike the other wrappers it never writes
     * lastErrorCode, so getLastErrorCode still reports the previous operation.
     */
    public int DukptEncryptDataIV(int iKeyIdx, int iType, int mode, byte[] bsDatain, int iDataInLen, byte[] bsIV, int iIVLen, byte[] bsDataOut, int[] iDataOutLen, byte[] bsKSN, int[] iKsnLen) {
        logfile.printLog(TAG + "===DukptEncryptDataIV" + ", keyType:" + iKeyIdx + ", keyIndex:" + iType + ", encMode:" + mode);
        int iRet = -1;
        iRet = mSeManager.DukptEncryptDataIV(iKeyIdx, iType, mode, bsDatain, iDataInLen, bsIV, iIVLen, bsDataOut, iDataOutLen, bsKSN, iKsnLen);
        logfile.printLog(TAG + "===DukptEncryptDataIV" + ": iRet" + iRet);
        if (null == bsDataOut) {
            logfile.printLog(TAG + "===DukptEncryptDataIV" + ", dataOut: " + "NULL");
        } else {
            logfile.printLog(TAG + "===DukptEncryptDataIV" + ", dataOut:" + Funs.bytesToHexString(bsDataOut));
        }
        if (null == bsKSN) {
            logfile.printLog(TAG + "===DukptEncryptDataIV" + ", outKsn: " + "NULL");
        } else {
            logfile.printLog(TAG + "===DukptEncryptDataIV" + ", outKsn:" + Funs.bytesToHexString(bsKSN));
        }
        return iRet;
    }

    /**
     * Passes a key blob for slot mkIdx to SEManager; a null blob is logged and still passed on.
     */
    public int loadDukptBlob(int mkIdx, byte[] bsBlob, int iBlobLen) {
        logfile.printLog(TAG + "===loadDukptBlob" + ", keySlot:" + mkIdx + "," + " blobLen:" + iBlobLen);
        if (null == bsBlob) {
            logfile.printLog(TAG + "===blob is null");
        } else {
            logfile.printLog(TAG + "===blob" + ":" + bsBlob.length + " bytes");
        }
        int iRet = -1;
        iRet = mSeManager.loadDukptBlob(mkIdx, bsBlob, iBlobLen);
        logfile.printLog(TAG + "===loadDukptBlob" + ", iRet:" + iRet);
        lastErrorCode = iRet;
        return iRet;
    }


    /**
     * Reads the device RSA public key into publicKey. On success, publicKeyLen and exponentLen
     * each need at least two elements, because index 1 of both is logged. lastErrorCode becomes 0
     * or -1 according to the boolean status.
     */
    public boolean getRSAPublicKeyModel(
            final byte[] publicKey, final int[] publicKeyLen,
            final int[] exponentLen) throws Exception {
        logfile.printLog(TAG + "===getRSAPublicKeyModel");
        boolean status = mSeManager.getRSAPublicKeyModel(publicKey, publicKeyLen, exponentLen);
        logfile.printLog(TAG + "===getRSAPublicKeyModel" + "," + " status" + ":" + status);
        if (status) {
            logfile.printLog("publicKeyLen[0]:" + publicKeyLen[0] + ", publicKeyLen[1]:" + publicKeyLen[1]);
            logfile.printLog("getRSAPublicKeyModel" + "," + " result" + ":" + Funs.bytesToHexString(publicKey));
            logfile.printLog("publicKeyLen[0]:" + exponentLen[0] + ", exponent[1]:" + exponentLen[1]);
            // The copy lets the shift below read the original bytes after publicKey has been
            // zeroed.
            byte[] bsTemp = new byte[publicKey.length];
            System.arraycopy(publicKey, 0, bsTemp, 0, publicKey.length);
            // a 257-byte modulus carries a leading byte that is dropped
            if (publicKeyLen[0] == 257) {
                // Example: a 257-byte modulus b0..b256 ends up as b1..b256 at offsets 0 to 255,
                // with the rest zero, and publicKeyLen[0] becomes 256. In this case publicKey must
                // hold at least 257 bytes.
                Arrays.fill(publicKey, (byte) 0);
                System.arraycopy(bsTemp, 1, publicKey, 0, publicKeyLen[0] - 1);
                publicKeyLen[0] = 256;
            }
        }
        if (status)
            lastErrorCode = 0;
        else
            lastErrorCode = -1;
        return status;
    }

    /**
     * @param mkIdx   MAC key index
     * @param sData   input data
     * @param macMode MAC algorithm mode
     * @return The output of MAC, or null on failure
     */

    public byte[] calcMAC(int mkIdx, byte[] sData, int macMode) {
        // Computes an 8-byte MAC with device key type 3, the type that loadWorkKey uses for MAC
        // keys; mAlg selects the TDES or SM4 Ped call. Null data or a negative mkIdx returns null
        // with lastErrorCode -1.
        logfile.printLog(TAG + "===calcMAC()" + " start" + " ->keyId:" + mkIdx + ", mode=" + macMode);
        int ret = -1;
        if (sData == null) {
            logfile.printLog(TAG + "===getMac" + " data" + " == null");
            lastErrorCode = -1;
            return null;
        }
        if (mkIdx < 0) {
            logfile.printLog(TAG + "===getMac" + " keyId" + " < 0");
            lastErrorCode = -1;
            return null;
        }
        logfile.printLog(TAG + "===calcMAC" + " keyId" + ":" + mkIdx + " Value" + ":" + Funs.bytesToHexString(sData));

        // The output is a fixed 8 bytes whatever the algorithm.
        byte[] dataOut = new byte[8];

        // Any mAlg other than 0 or 1 makes no device call and leaves ret at -1.
        if (mAlg == 0) {
            ret = Ped.getInstance().calcMac(3, mkIdx, sData.length, sData, dataOut, macMode);
        } else if (mAlg == 1) {
            ret = Ped.getInstance().calcMac_SM4(3, mkIdx, sData.length, sData, dataOut, macMode);
        }

        // Stored negated: a device return of -5 records 5, and the untouched -1 for an unknown
        // mAlg records 1.
        lastErrorCode = -ret;
        if (0 == ret) {
            logfile.printLog(TAG + "===calcMAC()" + "->MacOut" + ":" + Funs.bytesToHexString(dataOut));
            return dataOut;
        }
        return null;
    }

    /**
     * Runs Ped.calcDes on dataIn with key keyIndex and passes mModeAlg through unchanged. desMode
     * must be 0 or 1. Only dataIn.length is passed, so the caller must size dataOut.
     */
    public int calculateDes(int desMode, int mModeAlg, int keyType, int keyIndex, byte[] dataIn,
                            byte[] dataOut) {
        logfile.printLog(TAG + "===calculateDes()" + " start:" + "desMode" + "=" + desMode + ", " + "algorithm" + ":" + mModeAlg + ", " + "keyType" + "=" + keyType + ", " + "keyId" + "=" + keyIndex);

        if (desMode != 1 && desMode != 0) {
            lastErrorCode = -1;
            return -1;
        }

        if (dataIn == null || dataIn.equals("")) {
            lastErrorCode = -1;
            return -1;
        }

        // Caller types map 1 to 3, 2 to 2, 4 to 1 and 0 to 4. Type 3, which loadWorkKey and
        // deleteKey accept, is rejected here with -1.
        int mKeyType = 0;
        if (1 == keyType) {
            mKeyType = 3;
        } else if (2 == keyType) {
            mKeyType = 2;
        } else if (4 == keyType) {
            mKeyType = 1;
        } else if (0 == keyType) {
            mKeyType = 4;
        } else {
            lastErrorCode = -1;
            return -1;
        }

        logfile.printLog(TAG + "===calculateDes()" + " " + "->dataLen" + ":"
                + dataIn.length);

        // the device expects the opposite mode flag
        int ret = Ped.getInstance().calcDes(mKeyType, keyIndex, dataIn.length, dataIn, dataOut,
                desMode == 1 ? 0 : 1, mModeAlg);
        logfile.printLog(TAG + "===calcDes" + ":" + ret);
        lastErrorCode = ret;
        return ret;
    }

    /**
     * Starts PIN entry and returns at once. It fills defaults into param in place, then hands
     * param to SEManager.getPinBlockEx with a callback that maps each input state to a
     * PinInputListener call. That mapping depends on whether the OS is API 26 or later and, below
     * that, on the urv.hw.tpsw property and the onlinePin flag.
     */
    public void getPinBlockEx(Bundle param, final PinInputListener pinInputListener) {
        logfile.getBundleStringLogOut(TAG + "===getPinBlockEx" + ":", param);
        if (null == pinInputListener) {
            lastErrorCode = -1;
            logfile.printLog(TAG + "===error listener is null");
            return;
        }
        try {
            boolean bSDK_8;// 八版本以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bSDK_8 = true;
            } else {
                bSDK_8 = false;
            }
            logfile.printLog(TAG + "===android版本号是否大于8：" + bSDK_8);

            if (LogOutEnable) {
                Ped.getBundleStringLogOut(TAG + "===" + "MESSAGE_GETPINBLOCKEX", param);
            }

            // Defaults apply only when a key is absent: KeyUsage 2, and pinAlgMode 1 below API 26
            // or 0 from API 26.
            if (!param.containsKey("KeyUsage")) {
                param.putInt("KeyUsage", 2);
            }
            if (!param.containsKey("pinAlgMode")) {
                param.putInt("pinAlgMode", 1);
                if (bSDK_8) {
                    param.putInt("pinAlgMode", 0);
                }
            }
            // With mAlg 1 the mode is forced to 3, even when the caller supplied one.
            if (mAlg == 1) {
                param.putInt("pinAlgMode", 3); //3 sm4
            }

            // onlinePin counts as true when the key is missing.
            boolean isOnlinePin = param.getBoolean("onlinePin", true);
            Ped.getBundleStringLogOut(TAG + "===getPinBlockEx" + " MK/SK, " + "param", param);
            boolean bTPSW = false;
            String tpsw = SystemProperties.getSystemProperty("urv.hw.tpsw", "");
            logfile.printLog(TAG + "===urv.hw.tpsw:" + tpsw);
            // The property default is empty, so only the exact string true enables the tpsw path.
            bTPSW = TextUtils.equals("true", tpsw);

            if (mSeManager == null) {
                mSeManager = new SEManager();
            }
            // Copied into finals so the anonymous callback can capture them.
            final boolean finalBSDK_8 = bSDK_8;
            final boolean finalBTPSW = bTPSW;
            mSeManager.getPinBlockEx(param,
                    new IInputActionListener.Stub() {
                        @Override
                        public void onInputChanged(int inputState,
                                                   int data, Bundle arg2) {
                            logfile.printLog(TAG + "===getPinBlockEx" + "===onInputChanged：" + "type"
                                    + "=" + inputState + ", " + "result" + "="
                                    + data);
                            Ped.getBundleStringLogOut(TAG + "===getPinBlockEx" + " MK/SK" + "===onInputChanged", arg2);

                            if (null == pinInputListener) {
                                lastErrorCode = -1;
                                logfile.printLog(TAG + "===PinInputListener is null");
                                return;
                            }

                            // API 26+ path: state 2 reports a key press as onInput(data, state);
                            // states 0 and 1 finish entry; 16 cancels; 17 times out; any other
                            // state goes to onError with the state.
                            if (finalBSDK_8) {
                                if (inputState == 2) {
                                    pinInputListener.onInput(data, inputState);

                                } else if (inputState == 0) {
                                    lastErrorCode = inputState;
                                    // A missing pinBlock entry, data 0 or an empty block is
                                    // reported as onConfirm(null, true). A non-empty block is
                                    // passed unchanged with false.
                                    if (arg2.containsKey("pinBlock")) {
                                        if (data == 0) {
                                            pinInputListener.onConfirm(null, true);
                                            return;
                                        } else {
                                            byte[] pinBlock = arg2.getByteArray("pinBlock");
                                            if (null != pinBlock && pinBlock.length > 0) {
                                                logfile.printLog(TAG + "===" + "getPinBlock ASC" + ":" + pinBlock.length + " bytes");
                                                pinInputListener.onConfirm(pinBlock, false);
                                            } else {
                                                pinInputListener.onConfirm(null, true);
                                            }
                                        }
                                    } else
                                        pinInputListener.onConfirm(null, true);
                                } else if (inputState == 1) {
                                    // State 1 records 1 first; a non-zero data then replaces it
                                    // and is reported through onError.
                                    lastErrorCode = inputState;
                                    if (data != 0) {
                                        lastErrorCode = data;
                                        pinInputListener.onError(data);
                                        return;
                                    }

                                    byte[] pinBlock = arg2.getByteArray("pinBlock");
                                    if (null != pinBlock && pinBlock.length > 0) {
                                        // The converted buffer is twice the block length, so an
                                        // 8-byte block yields 16 bytes for onConfirm.
                                        byte[] mTemp = new byte[pinBlock.length * 2];
                                        logfile.printLog(TAG + "===" + "getPinBlock BCD" + ":" + pinBlock.length + " bytes");
                                        Funs.BcdToAsc(mTemp, pinBlock, mTemp.length);
                                        logfile.printLog(TAG + "===" + "getPinBlock ASC" + ":" + mTemp.length + " bytes");
                                        pinInputListener.onConfirm(mTemp, false);
                                    } else {
                                        pinInputListener.onConfirm(null, true);
                                    }

                                } else if (inputState == 16) {
                                    lastErrorCode = inputState;
                                    pinInputListener.onCancel();
                                } else if (inputState == 17) {
                                    lastErrorCode = inputState;
                                    pinInputListener.onTimeOut();
                                } else {
                                    lastErrorCode = inputState;
                                    pinInputListener.onError(inputState);
                                }

                            } else {
                                // Below API 26 with the property set and online PIN, the codes
                                // match the API 26 path except that state 1 is absent. In state 0
                                // a non-zero data forwards the block as it is, which may be null.
                                if (finalBTPSW && isOnlinePin) {
                                    if (inputState == 2) {
                                        pinInputListener.onInput(data, inputState);

                                    } else if (inputState == 0) {
                                        lastErrorCode = inputState;
                                        if (data == 0) // confirmed without a pin block
                                        {
                                            pinInputListener.onConfirm(null, true);
                                            return;
                                        } else {
                                            byte[] pinBlock = arg2.getByteArray("pinBlock");
                                            logfile.printLog(TAG + "===" + "getPinBlock ASC" + ":" + (pinBlock == null ? 0 : pinBlock.length) + " bytes");
                                            pinInputListener.onConfirm(pinBlock, false);
                                        }
                                    } else if (inputState == 16) {
                                        lastErrorCode = inputState;
                                        pinInputListener.onCancel();
                                    } else if (inputState == 17) {
                                        lastErrorCode = inputState;
                                        pinInputListener.onTimeOut();
                                    } else {
                                        lastErrorCode = inputState;
                                        pinInputListener.onError(inputState);
                                    }
                                } else {
                                    // The remaining path below API 26 uses other codes: 1 means
                                    // cancel and -1 means timeout, while 16 and 17 fall through to
                                    // onError.
                                    if (inputState == 2) {
                                        pinInputListener.onInput(data,
                                                inputState);
                                    } else if (inputState == 0) {
                                        lastErrorCode = inputState;
                                        if (data == 0) {
                                            pinInputListener.onConfirm(null, true);
                                            return;
                                        } else {
                                            byte[] pinBlock = arg2.getByteArray("pinBlock");
                                            logfile.printLog(TAG + "===" + "getPinBlock ASC" + ":" + (pinBlock == null ? 0 : pinBlock.length) + " bytes");
                                            pinInputListener.onConfirm(pinBlock, false);
                                        }

                                    } else if (inputState == 1) {
                                        lastErrorCode = 1;
                                        pinInputListener.onCancel();
                                    } else if (inputState == -1) {
                                        lastErrorCode = -1;
                                        pinInputListener.onTimeOut();
                                    } else {
                                        lastErrorCode = inputState;
                                        pinInputListener.onError(inputState);
                                    }
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // Any exception while preparing or starting entry is reported once as onError(-99),
            // with lastErrorCode -1.
            e.printStackTrace();
            lastErrorCode = -1;
            logfile.printLog(TAG + "===" + "MESSAGE_GETPINBLOCKEX" + ":" + e.getMessage());
            pinInputListener.onError(-99);
        }
    }

    /**
     * Forwards an event code to SEManager.endPinInputEvent, creating the manager first if needed.
     * lastErrorCode is left unchanged.
     */
    public void EndPinInputEvent(int in) {

        logfile.printLog(TAG + "===EndPinInputEvent" + " Event:" + in);
        if (mSeManager == null) {
            mSeManager = new SEManager();
        }
        mSeManager.endPinInputEvent(in);
    }

    /**
     * DUKPT form of PIN entry. It always overwrites KeyUsage with 2 and pinAlgMode with 10, and
     * reports through onConfirm_dukpt, which can also carry a KSN.
     */
    public void GetDukptPinBlock(Bundle param, final PinInputListener listener) {

        logfile.printLog(TAG + "===" + "GetDukptPinBlock");
        if (LogOutEnable)
            logfile.getBundleStringLogOut(TAG + "===GetDukptPinBlock:", param);

        if (null == listener) {
            lastErrorCode = -1;
            logfile.printLog(TAG + "===listener is null");
            return;
        }
        try {
            param.putInt("KeyUsage", 2);
            param.putInt("pinAlgMode", 10);
            Ped.getBundleStringLogOut(TAG + "===GetDukptPinBlock, " + "param", param);
            if (mSeManager == null) {
                mSeManager = new SEManager();
            }
            mSeManager.getPinBlockEx(param,
                    new IInputActionListener.Stub() {
                        @Override
                        public void onInputChanged(int inputState,
                                                   int data, Bundle arg2) {
                            logfile.printLog(TAG + "：GetDukptPinBlock===onInputChanged：" + "type"
                                    + "=" + inputState + ", " + "result" + "="
                                    + data);
                            Ped.getBundleStringLogOut(TAG + "GetDukptPinBlock===onInputChanged", arg2);

                            if (null == listener) {
                                lastErrorCode = -1;
                                logfile.printLog(TAG + "===" + "PinInputListener is null");
                                return;
                            }

                            // State 0 confirms without a KSN. A missing pinBlock entry, data 0 or
                            // an empty block each give onConfirm_dukpt(null, null).
                            if (inputState == 0) {
                                lastErrorCode = inputState;
                                if (arg2.containsKey("pinBlock")) {
                                    if (data == 0)
                                    {
                                        listener.onConfirm_dukpt(null, null);
                                        return;
                                    } else {
                                        byte[] pinBlock = arg2.getByteArray("pinBlock");
                                        if (null != pinBlock && pinBlock.length > 0) {
                                            logfile.printLog(TAG + "===" + "getPinBlock ASC" + ":" + pinBlock.length + " bytes");
                                            listener.onConfirm_dukpt(pinBlock, null);
                                        } else
                                            listener.onConfirm_dukpt(null, null);
                                    }
                                } else
                                    listener.onConfirm_dukpt(null, null);
                            } else if (inputState == 32) {
                                // State 32 with data 0 delivers the block, converted into a buffer
                                // twice its length, along with the ksn bundle entry. A non-zero
                                // data is recorded and reported as the error.
                                lastErrorCode = inputState;
                                if (data == 0) {
                                    byte[] pinBlock = arg2.getByteArray("pinBlock");
                                    if (null == pinBlock || pinBlock.length <= 0) {
                                        listener.onConfirm_dukpt(null, null);
                                        return;
                                    }
                                    logfile.printLog(TAG + "===" + "getPinBlock ASC" + ":" + pinBlock.length + " bytes");
                                    byte[] mTemp = new byte[pinBlock.length * 2];
                                    byte[] ksn = arg2.getByteArray("ksn");
                                    logfile.printLog(TAG + "===" + "getPinBlock BCD" + ":" + pinBlock.length + " bytes");
                                    logfile.printLog(TAG + "===" + "getksn:" + Funs.bytesToHexString(ksn));

                                    Funs.BcdToAsc(mTemp, pinBlock, mTemp.length);
                                    logfile.printLog(TAG + "===" + "getPinBlock ASC" + ":" + mTemp.length + " bytes");
                                    listener.onConfirm_dukpt(mTemp, ksn);
                                } else {
                                    lastErrorCode = data;
                                    listener.onError(data);
                                }

                            } else if (inputState == 16) {
                                lastErrorCode = inputState;
                                listener.onCancel();
                            } else if (inputState == 17) {
                                lastErrorCode = inputState;
                                listener.onTimeOut();
                            } else {
                                // Unknown states record the state but pass data to onError,
                                // whereas getPinBlockEx passes the state.
                                lastErrorCode = inputState;
                                listener.onError(data);

                            }
                        }
                    });
        } catch (Exception e) {
            // A failure while starting entry is reported as onError(-99).
            e.printStackTrace();
            lastErrorCode = -1;
            logfile.printLog(TAG + "===" + "MESSAGE_ENTERPIN_BUKPT" + ":" + e.getMessage());
            listener.onError(-99);
        }
    }

    /**
     * Sets the static algorithm selector for every later operation. The value is not checked, and
     * calcMAC returns null for anything other than 0 or 1.
     */
    public void setKeyAlgorithm(int algorithm) {
        logfile.printLog(TAG + "===setKeyAlgorithm()" + " start:");
        logfile.printLog(TAG + "===setKeyAlgorithm()" + " " + "->algorithm" + ":" + algorithm);
        mAlg = algorithm;
    }

    /**
     * Writes a master key as device type 4 into slot keyId, passing keyAlgorithmType through and
     * the boolean true where loadMainKey passes false. keyData must be non-empty and keyId 1 to
     * 150; otherwise it returns false with lastErrorCode -1.
     */
    public boolean loadEncryptMainKey(int keyAlgorithmType, int keyId, byte[] keyData, byte[] checkData) {
        logfile.printLog(TAG + "===loadEncryptMainKey()" + " start" + " ->keyId:" + keyId);
        boolean result = false;
        if (null == keyData || keyData.length <= 0) {
            lastErrorCode = -1;
            logfile.printLog(TAG + "===" + "KEY IS NULL");
            return result;
        }
        if (keyId < 1 || keyId > 150) {
            lastErrorCode = -1;
            logfile.printLog(TAG + "===" + "keyId IS WRONG");
            return result;
        }
        if (null == checkData) {
            logfile.printLog(TAG + "===checkValue is null");
        } else {
            logfile.printLog(TAG + "===loadEncryptMainKey()" + " " + "->checkValue" + ":" + Funs.bytesToHexString(checkData));
        }

        int ret = Ped.getInstance().Selderix_PCIWriteMKey(4, keyId, keyAlgorithmType, keyData.length,
                keyData, checkData, true, mAlg);
        logfile.printLog(TAG + "===" + "Selderix_PCIWriteMKey" + ":" + ret);
        lastErrorCode = ret;
        if (0 == ret) {
            result = true;
        }
        return result;
    }

    /**
     * Makes the same device call as loadEncryptMainKey, but with algorithm type 0 and the boolean
     * false. A null checkData records -1 and still proceeds. An out-of-range keyId returns false
     * with no device call, so lastErrorCode is -1 if checkData was null and keeps its earlier
     * value otherwise.
     */
    public boolean loadMainKey(int keyId, byte[] keyData, byte[] checkData) {
        logfile.printLog(TAG + "===loadMainKey()" + " " + "->keyId:" + keyId);
        boolean result = false;
        if (null == keyData || keyData.length <= 0) {
            lastErrorCode = -1;
            logfile.printLog(TAG + "===The key data is null");
            return result;
        }
        if (null == checkData) {
            lastErrorCode = -1;
            logfile.printLog(TAG + "===checkValue is null");
        } else {
            logfile.printLog(TAG + "===" + "loadPlainMainKey() -" + ">checkValue" + ":" + Funs.bytesToHexString(checkData));
        }
        if (keyId >= 1 && keyId <= 150) {
            int ret = Ped.getInstance().Selderix_PCIWriteMKey(4, keyId,
                    0, keyData.length, keyData, checkData, false, mAlg);
            logfile.printLog(TAG + "===" + "Selderix_PCIWriteMKey" + ":" + ret);
            lastErrorCode = ret;
            if (0 == ret) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Makes the same Selderix_PCIWriteMKey call as loadMainKey. Here keyId is checked before
     * keyData, and a null check value is allowed without touching lastErrorCode.
     */
    public boolean loadTEK(int keyId, byte[] keyData, byte[] checkData) {
        logfile.printLog(TAG + "===loadTEK()" + " start:" + "keyId" + "=" + keyId);
        boolean result = true;
        if (null == checkData) {
            logfile.printLog(TAG + "===checkValue is null");
        } else
            logfile.printLog(TAG + "===loadTEK()" + " ->" + "checkValue" + ":" + Funs.bytesToHexString(checkData));

        if (keyId < 1 || keyId > 150) {
            lastErrorCode = -1;
            return false;
        }
        if (null == keyData || keyData.length == 0) {
            lastErrorCode = -1;
            return false;
        }
        int ret = Ped.getInstance().Selderix_PCIWriteMKey(4, keyId,
                0, keyData.length, keyData, checkData, false, mAlg);
        logfile.printLog(TAG + "===" + "Selderix_PCIWriteMKey" + ":" + ret);
        lastErrorCode = ret;
        if (0 != ret) {
            result = false;
        }
        return result;
    }

    /**
     * Maps caller types as loadWorkKey does, plus 0 to 4, then deletes through SEManager with a
     * 16-byte zero buffer and a 2-byte check buffer. An unknown type returns -99 with
     * lastErrorCode -1. The device result is returned but not stored in lastErrorCode.
     */
    public int deleteKey(int keyType, int keyId) {
        logfile.printLog(TAG + "===clearKey()" + " start:" + " keyType" + "=" + keyType + ", " + "keyId" + "=" + keyId);
        byte[] checkBuf = new byte[2];
        byte[] indata = new byte[16];
        int iRet = -99;
        // This initial 2 is replaced in every accepted branch.
        int iKeyTypeSM = 2;
        if (keyType == 0) {
            iKeyTypeSM = 4;
        } else if (1 == keyType) {
            iKeyTypeSM = 3;
        } else if (2 == keyType) {
            iKeyTypeSM = 2;
        } else if (3 == keyType || 4 == keyType) {
            iKeyTypeSM = 1;
        } else {
            lastErrorCode = -1;
            return iRet;
        }

        logfile.printLog(TAG + "===" + "deleteKey" + ":" + iKeyTypeSM);
        iRet = mSeManager.deleteKey(iKeyTypeSM, keyId, indata, checkBuf);
        logfile.printLog(TAG + "===" + "deleteKey" + ":" + iRet);

        return iRet;

    }
}
