/*
 * Drives one SEManager session to load keys into the secure element and to run DES and SM4 ciphers
 * and MACs through it. getInstance builds the single Ped, whose constructor opens the static
 * manager that every static method here shares, so none of them can run before Maxq1850init or
 * getInstance has set it. Key writes first decrypt the supplied key through calcDes and may
 * compare a check value computed in software. Only then do they delete and download the target
 * slot. The MAC methods either chain XOR and calcDes rounds in Java or hand the whole job to the
 * manager's MAC calls.
 */
package com.selderix.sdk.pinpad.utils;

import android.device.SEManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.selderix.file.logfile;
import com.selderix.sdk.utils.BytesUtil;
import com.selderix.sdk.utils.Funs;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Ped {
    private static final String TAG = "SELDERIX_PosPed";
    /**
     * Created lazily by getInstance and returned on every later call.
     */
    private static Ped pinPad;
    /**
     * Shared by every method, static or not; each Maxq1850init call replaces it with a new
     * manager.
     */
    private static SEManager mMaxqManager;

    public static Ped getInstance() {
        if (pinPad == null) {
            pinPad = new Ped();
        }
        return pinPad;
    }

    private Ped() {
        Maxq1850init();
    }

    /**
     * Returns true only when open() reports 0; on any other result the new manager is still stored
     * and later calls use it.
     */
    public static boolean Maxq1850init() {
        mMaxqManager = new SEManager();
        int openNum = mMaxqManager.open();
        if (openNum == 0) {
            return true;
        }
        return false;
    }

    public static void close() {
        mMaxqManager.close();
    }

    /**
     * Loads keyData into slot dstKeyIdx of type dstKeyType. With isEncKey set, keyData is first
     * decrypted in place with the ENCDEC key at srcKeyIdx, overwriting the caller's array. A
     * non-empty keyCV is compared with the SM4 or ThreeDes_crypt16 output of the 16 zero bytes in
     * checkOut16 under that key; a mismatch returns -0x400 before the slot is touched. Otherwise
     * the slot is deleted and downloaded, and the download status is returned.
     */
    public static int Selderix_PCIWriteMKey(int dstKeyType, int dstKeyIdx,
                                         int srcKeyIdx, int format, byte[] keyData, byte[] keyCV,
                                         boolean isEncKey, int desMode/* : 1=SM4;0=DES */) {
        int iRet = 0;
        // Output buffers for the delete and download calls; nothing here reads them afterwards.
        byte[] keyBlock = new byte[16];
        byte[] keyBlockLen = new byte[1];
        byte[] checkOut16 = new byte[16];
        if (isEncKey) {
            if (desMode == Constant.KeyAlgorithm.SM4)
                iRet = calcDes(Constant.KeyType.ENCDEC_KEY, srcKeyIdx, keyData.length, keyData, keyData, Constant.DesMode.ENC, Constant.Algorithm.SM4); // 用外层密钥（srcKeyIdx）解密密钥
            else
                iRet = calcDes(Constant.KeyType.ENCDEC_KEY, srcKeyIdx, keyData.length, keyData, keyData, Constant.DesMode.ENC, Constant.Algorithm.ECB); // 用外层密钥（srcKeyIdx）解密密钥
            // Any non-zero status from the secure element stops the write before the check value
            // is computed or the slot is touched.
            if (iRet != 0) {
                return iRet;
            }
        }
        if (keyCV != null && keyCV.length > 0) {
            if (desMode == Constant.KeyAlgorithm.SM4)
                checkOut16 = SM4.SM4EncryptECB(checkOut16, checkOut16.length, keyData);
            else
                checkOut16 = _3DES.ThreeDes_crypt16(keyData, checkOut16); // 加密8个0
            logfile.printLog(TAG + "===isEncKey=true, 加密8个0：" + Funs.bytesToHexString(checkOut16));
            // Only keyCV.length bytes are compared, so a 4-byte check value checks just the first
            // 4 of the 16 computed bytes.
            if (Funs.comparabytes(keyCV, checkOut16, keyCV.length) != 0) {
                iRet = -0x400;// 校验值不正确
                return iRet;
            }

        }
        // This status is overwritten by the download call, so a failed delete does not stop the
        // write.
        iRet = mMaxqManager.deleteKey(dstKeyType, dstKeyIdx, keyBlock, keyBlockLen);
        logfile.printLog(TAG + "===deleteKey---" + iRet);
        // keyData here is already the decrypted value when isEncKey was set.
        iRet = mMaxqManager.downloadKey(dstKeyType, dstKeyIdx, 0, keyData, format, keyBlock, keyBlockLen); // 下载主密钥
        logfile.printLog(TAG + "===downloadKey---" + iRet);
        return iRet;
    }

    /**
     * Writes a work key. keyData is decrypted with the ENCDEC key at srcKeyIndex into the separate
     * buffer key, so keyData itself is left as given. key serves only for the software check
     * value: SM4, single DES for 8-byte keys, otherwise ThreeDes_crypt16, each over 16 zero bytes.
     * That value is enforced only when bCVCheck is 1. The download always sends the original
     * keyData together with srcKeyIndex.
     */
    public int pciWriteWorkKey(int dstKeyType, int dstKeyIdx, int format,
                               byte[] keyData, int srcKeyIndex, byte[] keyCV, int bCVCheck,
                               int desMode/* : 1=SM4;0=DES */) {
        logfile.printLog("写工作密钥：DES");
        int iRet = 0;
        byte[] keyBlockLen = new byte[1];
        byte[] keyCVOut = new byte[16];
        byte[] mack = new byte[16];
        // Sized like keyData; calcDes writes the decrypted key here.
        byte[] key = new byte[keyData.length];
        if (desMode == Constant.KeyAlgorithm.SM4)
            iRet = calcDes(Constant.KeyType.ENCDEC_KEY, srcKeyIndex, keyData.length, keyData, key, Constant.DesMode.ENC, Constant.Algorithm.SM4); // 用外层密钥（srcKeyIndex）解密密钥
        else
            iRet = calcDes(Constant.KeyType.ENCDEC_KEY, srcKeyIndex, keyData.length, keyData, key, Constant.DesMode.ENC, Constant.Algorithm.ECB); // 用外层密钥（srcKeyIndex）解密密钥
        if (iRet != 0) {
            return iRet;
        }


        // Without a keyCV the check value is neither computed nor compared, whatever bCVCheck
        // says.
        if (keyCV != null && keyCV.length > 0) {
            if (desMode == Constant.KeyAlgorithm.SM4)
                keyCVOut = SM4.SM4EncryptECB(keyCVOut, keyCVOut.length, key);
            else if (keyData.length == 8) {
                keyCVOut = _3DES.des_Ecrypt(key, keyCVOut);
            } else {
                keyCVOut = _3DES.ThreeDes_crypt16(key, keyCVOut);
            }

            logfile.printLog("SELDERIX_PosPed===checkValue（加密0）：" + BytesUtil.bytes2HexString(keyCVOut));
            // Any bCVCheck other than 1 logs the computed check value but never rejects the key.
            if (bCVCheck == 1) {
                if (Funs.comparabytes(keyCV, keyCVOut, keyCV.length) != 0) {
                    iRet = -0x400;// 校验值不正确
                    return iRet;
                }

            }
        }

        // As in Selderix_PCIWriteMKey, only the download result decides what is returned.
        iRet = mMaxqManager.deleteKey(dstKeyType, dstKeyIdx, mack,
                keyBlockLen);
        logfile.printLog("SELDERIX_PosPed===deleteKey: " + iRet);

        // SM4 keys go through downloadKeyEx, which also names the ENCDEC source type, the source
        // slot and the SM4 algorithm, plus a new 8-byte array with length 8.
        if (desMode == Constant.KeyAlgorithm.SM4)
            iRet = mMaxqManager.downloadKeyEx(dstKeyType, dstKeyIdx, Constant.KeyType.ENCDEC_KEY, srcKeyIndex, Constant.Algorithm.SM4, keyData, format, 0, new byte[8], 8,
                    mack, keyBlockLen);
        else
            iRet = mMaxqManager.downloadKey(dstKeyType, dstKeyIdx, srcKeyIndex,
                    keyData, format, mack, keyBlockLen);
        logfile.printLog("SELDERIX_PosPed===downloadKey():" + iRet);

        return iRet;
    }

    /**
     * @param keyProperty :密钥属性
     * @param demac       :密钥索引
     * @param length      :明文长度
     * @param indata      :明文
     * @param outdata     :密文
     * @param opflag      :1=加密，其他=解密
     */
    public static int Selderix_PciDes(int keyProperty, int demac, int length,
                                   byte[] indata, byte[] outdata, int opflag) {
        // Always uses ECB with a new 8-byte IV array; opflag 1 encrypts and any other value
        // decrypts.
        int iRet = 0;
        byte[] reslen = new byte[1];
        byte[] p_iv = new byte[8];
        if (opflag == 1) {
            iRet = mMaxqManager.encryptData(keyProperty, demac,
                    Constant.Algorithm.ECB, p_iv, 8, 0, indata, length, outdata,
                    reslen);
        } else {
            iRet = mMaxqManager.decryptData(keyProperty, demac,
                    Constant.Algorithm.ECB, p_iv, 8, 0, indata, length, outdata,
                    reslen);
        }
        // reslen is only logged, so callers must size outdata themselves.
        Log.d("PinPadImpl", "ped.Selderix_PciDes(): reslen " + reslen[0]);
        return iRet;
    }

    /**
     * @param keyProperty  :密钥属性
     * @param keyidx       :密钥索引
     * @param length       :明文长度
     * @param indata       :明文
     * @param outdata      :密文
     * @param opflag       :1=加密，其他=解密
     * @param encryptModel :加解密模式:1=ECB,2=CBC,3=国密,7
     */
    public static int calcDes(int keyProperty, int keyidx, int length,
                              byte[] indata, byte[] outdata, int opflag, int encryptModel) {
        // Stays -1 when encryptModel is none of ECB, CBC, SM4 or 7, so an unknown mode returns -1
        // without calling the manager.
        int iRet = -1;
        byte[] reslen = new byte[1];
        // A new 8-byte array on every call, passed with length 8 and 0 whatever the mode.
        byte[] p_iv = new byte[8];
        // Each branch forwards encryptModel unchanged as the mode; opflag 1 encrypts and every
        // other value, DesMode.ENC (0) included, decrypts.
        if (encryptModel == Constant.Algorithm.ECB) {
            if (opflag == 1) {
                iRet = mMaxqManager.encryptData(keyProperty, keyidx,
                        Constant.Algorithm.ECB, p_iv, 8, 0, indata, length, outdata,
                        reslen);
            } else {
                iRet = mMaxqManager.decryptData(keyProperty, keyidx,
                        Constant.Algorithm.ECB, p_iv, 8, 0, indata, length, outdata,
                        reslen);
            }
        } else if (encryptModel == Constant.Algorithm.CBC) {
            if (opflag == 1) {
                iRet = mMaxqManager.encryptData(keyProperty, keyidx,
                        Constant.Algorithm.CBC, p_iv, 8, 0, indata, length, outdata,
                        reslen);
            } else {
                iRet = mMaxqManager.decryptData(keyProperty, keyidx,
                        Constant.Algorithm.CBC, p_iv, 8, 0, indata, length, outdata,
                        reslen);
            }
        } else if (encryptModel == Constant.Algorithm.SM4) {
            if (opflag == 1) {
                iRet = mMaxqManager.encryptData(keyProperty, keyidx,
                        Constant.Algorithm.SM4, p_iv, 8, 0, indata, length, outdata,
                        reslen);
            } else {
                iRet = mMaxqManager.decryptData(keyProperty, keyidx,
                        Constant.Algorithm.SM4, p_iv, 8, 0, indata, length, outdata,
                        reslen);
            }
        } else if (encryptModel == 7) {
            if (opflag == 1) {
                iRet = mMaxqManager.encryptData(keyProperty, keyidx,
                        7, p_iv, 8, 0, indata, length, outdata,
                        reslen);
            } else {
                iRet = mMaxqManager.decryptData(keyProperty, keyidx,
                        7, p_iv, 8, 0, indata, length, outdata,
                        reslen);
            }
        }
        logfile.printLog("SELDERIX_PosPed===calcDes: " + iRet);
        return iRet;
    }


    /**
     * DES加密算法generate mac
     */
    public static int calcMac(int KeyType, int keyIdx, int iLen, byte[] data, byte[] Mac, int MacMode) {
        // Stays -2 when MacMode is not 0, 1, 0x10, 0x11 or 2, so an unknown mode returns -2.
        int iRet = -2;
        byte[] pbySKey = new byte[16];
        byte[] pbyBuf = new byte[16];
        // The 8 spare bytes stay zero, so the last partial block reads zero padding; iLen 13 gives
        // a 21-byte buffer and 2 blocks covering bytes 0 to 15.
        byte[] pBuffer = new byte[iLen + 8];
        byte[] StrOut = new byte[8];

        System.arraycopy(data, 0, pBuffer, 0, iLen);
        // Block count rounded up: 16 bytes gives 2, 17 gives 3 and 0 gives 0, in which case the
        // XOR loops do nothing.
        int len = (iLen % 8) != 0 ? ((iLen / 8) + 1) : (iLen / 8);

        // XORs all 8-byte blocks together, then encrypts the 8-byte result once.
        if (MacMode == 0) { // mac加密：逐块异或
            byte[] Strsrc = new byte[8];
            byte[] macIn = new byte[16];
            Arrays.fill(pbySKey, (byte) 0);

            for (int j = 0; j < len; j++) {
                for (int i = 0; i < 8; i++) {
                    Strsrc[i] ^= pBuffer[i + (j * 8)];
                }
            }
            System.arraycopy(Strsrc, 0, macIn, 0, 8);
            macIn[Strsrc.length] = (byte) 0;
            // opflag 1 with model 1 makes this an ECB encryption of the first 8 bytes of macIn.
            iRet = calcDes(KeyType, keyIdx, 8, macIn, pbyBuf, 1, 1);
            if (iRet != 0) {
                return iRet;
            }
            System.arraycopy(pbyBuf, 0, Mac, 0, 8);
            iRet = 0;
        } else if (MacMode == 1) {
            byte[] StrSrc = new byte[8];
            byte[] StrXOR = new byte[8];
            Arrays.fill(StrXOR, (byte) 0);

            // From API level 26 the manager computes this MAC itself, with the index cast to a
            // byte and KeyType not passed.
            if (Build.VERSION.SDK_INT >= 26) {
                iRet = mMaxqManager.pciGetMac((byte) keyIdx, iLen, data, Mac, (byte) 0);
            } else {
                iRet = 0;
                for (int i = 0; i < len; i++) {
                    // StrXOR holds the previous round's output, so copying it first carries the
                    // chain into the next block.
                    System.arraycopy(StrXOR, 0, StrSrc, 0, 8);
                    for (int j = 0; j < 8; j++) {
                        StrSrc[j] ^= pBuffer[(i * 8) + j];
                    }

                    // 计算MAC结果
                    logfile.printLog("XOR：" + Funs.bytesToHexString(StrSrc));
                    iRet = calcDes(KeyType, keyIdx, 8, StrSrc, StrXOR, 1, 1);
                    logfile.printLog("DES：" + Funs.bytesToHexString(StrXOR));

                    if (iRet != 0) {
                        return iRet;
                    }
                }

                System.arraycopy(StrXOR, 0, Mac, 0, 8);
            }


            logfile.printLog("calculateMAC：" + iRet);
            logfile.printLog("calculateMAC result data：" + Funs.bytesToHexString(Mac));
            if (iRet != 0) {
                return iRet;
            }
            logfile.printLog("calcMac：iRet=" + iRet + "，MacOut：" + Funs.bytesToHexString(Mac));
            iRet = 0;
        } else if (MacMode == 0x11) { // 由安全模块计算MAC
            byte[] pbyPiv = new byte[2];
            if (Build.VERSION.SDK_INT >= 26) {
                iRet = mMaxqManager.pciGetMac((byte) keyIdx, iLen, data, Mac, (byte) 1);
            } else {
                iRet = mMaxqManager.calculateMAC(KeyType, keyIdx, 1, 2,
                        data, iLen, Mac, pbyPiv);
            }


            logfile.printLog("calculateMAC：" + iRet);
            logfile.printLog("calculateMAC result data：" + Funs.bytesToHexString(Mac));
            if (iRet != 0) {
                return iRet;
            }
            logfile.printLog("calcMac：iRet=" + iRet + "，MacOut：" + Funs.bytesToHexString(Mac));
            iRet = 0;
        } else if (MacMode == 0x10) { // 逐块异或后转ASCII，前后两半依次参与加密
            Arrays.fill(pbySKey, (byte) 0);
            byte[] StrSrc = new byte[8];

            for (int i = 0; i < len; i++) {
                for (int j = 0; j < 8; j++) {
                    StrSrc[j] ^= pBuffer[(i * 8) + j];
                }
            }
            logfile.printLog("calcMac XOR 1: " + Funs.bytesToHexString(StrSrc));

            // The 16-byte pbyBuf takes the BcdToAsc output; its two 8-byte halves feed the two
            // encryption rounds below.
            Funs.BcdToAsc(pbyBuf, StrSrc, 16);

            logfile.printLog("calcMac BcdToAsc: " + Funs.bytesToHexString(pbyBuf));
            System.arraycopy(pbyBuf, 0, StrSrc, 0, 8);
            iRet = calcDes(KeyType, keyIdx, 8, StrSrc, StrOut, 1, 1);

            if (iRet != 0) {
                return iRet;
            }
            logfile.printLog("calcMac BcdToAsc DES 1: " + Funs.bytesToHexString(StrOut));
            Arrays.fill(StrSrc, (byte) 0);
            System.arraycopy(StrOut, 0, StrSrc, 0, 8);
            for (int j = 0; j < 8; j++) {
                StrSrc[j] ^= pbyBuf[j + 8];
            }
            logfile.printLog("calcMac XOR 2: " + Funs.bytesToHexString(StrSrc));
            Arrays.fill(StrOut, (byte) 0);
            iRet = calcDes(KeyType, keyIdx, 8, StrSrc, StrOut, 1, 1);
            logfile.printLog("calcMac BcdToAsc DES 2: " + Funs.bytesToHexString(StrOut));

            if (iRet != 0) {
                return iRet;
            }
            // Copies Mac.length bytes from the 8-byte StrOut, so a Mac longer than 8 bytes makes
            // arraycopy throw.
            System.arraycopy(StrOut, 0, Mac, 0, Mac.length);
            iRet = 0;
        } else if (MacMode == 2) { // ECB加密整段数据
            // Rounded up to whole 8-byte blocks: iLen 10 gives 16.
            byte[] encOut = new byte[len * 8];
            // Passes the caller's data with iLen, not the zero-padded pBuffer.
            iRet = calcDes(KeyType, keyIdx, iLen, data, encOut, 1, 1);
            if (iRet == 0) {
                System.arraycopy(encOut, 0, Mac, 0, Math.min(Mac.length, encOut.length));
            }
        }
        return iRet;
    }

    /**
     * SM4加密算法generate mac
     */
    public static int calcMac_SM4(int KeyType, int keyIdx, int iLen, byte[] data, byte[] Mac, int MacMode) {
        // Supports modes 0, 0x10 and 2 like calcMac, but with 16-byte blocks and model 3 in
        // calcDes; modes 1, 0x11 and any other return -2.
        int iRet = -2;
        byte[] pbySKey = new byte[32];
        byte[] pbyBuf = new byte[32];
        byte[] pBuffer = new byte[iLen + 16];
        byte[] StrOut = new byte[16];

        System.arraycopy(data, 0, pBuffer, 0, iLen);
        int len;
        // Rounded-up count of 16-byte blocks: 33 bytes gives 3.
        if (iLen % 16 != 0) {
            len = (iLen / 16) + 1;
        } else {
            len = (iLen / 16);
        }
        if (MacMode == 0) { // mac加密：逐块异或
            byte[] Strsrc = new byte[16];
            byte[] macIn = new byte[32];
            Arrays.fill(pbySKey, (byte) 0);

            for (int j = 0; j < len; j++) {
                for (int i = 0; i < 16; i++) {
                    Strsrc[i] ^= pBuffer[i + (j * 16)];
                }
            }
            System.arraycopy(Strsrc, 0, macIn, 0, 16);
            macIn[16] = (byte) 0;
            // Encrypts 16 bytes, of which only the first 8 are copied into Mac below.
            iRet = calcDes(KeyType, keyIdx, 16, macIn, pbyBuf, 1, 3);
            if (iRet != 0) {
                return iRet;
            }
            System.arraycopy(pbyBuf, 0, Mac, 0, 8);
            iRet = 0;
        } else if (MacMode == 0x10) { // 逐块异或后转ASCII，前后两半依次参与加密
            Arrays.fill(pbySKey, (byte) 0);
            byte[] StrSrc = new byte[16];

            for (int i = 0; i < len; i++) {
                for (int j = 0; j < 16; j++) {
                    StrSrc[j] ^= pBuffer[(i * 16) + j];
                }
            }
            logfile.printLog("calcMac XOR 1: " + Funs.bytesToHexString(StrSrc));

            // Expanded into the 32-byte pbyBuf, whose two 16-byte halves feed the two SM4 rounds.
            Funs.BcdToAsc(pbyBuf, StrSrc, 32);

            logfile.printLog("calcMac BcdToAsc: " + Funs.bytesToHexString(pbyBuf));
            System.arraycopy(pbyBuf, 0, StrSrc, 0, 16);
            iRet = calcDes(KeyType, keyIdx, 16, StrSrc, StrOut, 1, 3);

            if (iRet != 0) {
                return iRet;
            }
            logfile.printLog("calcMac BcdToAsc DES 1: " + Funs.bytesToHexString(StrOut));
            Arrays.fill(StrSrc, (byte) 0);
            System.arraycopy(StrOut, 0, StrSrc, 0, 16);
            logfile.printLog("calcMac XOR 2: " + Funs.bytesToHexString(StrSrc));
            logfile.printLog("calcMac XOR 3: " + Funs.bytesToHexString(pbyBuf));
            for (int j = 0; j < 16; j++) {
                StrSrc[j] ^= pbyBuf[j + 16];
            }
            logfile.printLog("calcMac XOR 2: " + Funs.bytesToHexString(StrSrc));
            Arrays.fill(StrOut, (byte) 0);
            iRet = calcDes(KeyType, keyIdx, 16, StrSrc, StrOut, 1, 3);
            logfile.printLog("calcMac BcdToAsc DES 2: " + Funs.bytesToHexString(StrOut));

            if (iRet != 0) {
                return iRet;
            }
            // Mac may be at most 16 bytes, the size of StrOut, or arraycopy throws.
            System.arraycopy(StrOut, 0, Mac, 0, Mac.length);
            iRet = 0;
        } else if (MacMode == 2) { // 国密模式加密整段数据
            // Whole 16-byte blocks: iLen 20 gives 32.
            byte[] encOut = new byte[len * 16];
            iRet = calcDes(KeyType, keyIdx, iLen, data, encOut, 1, 3);
            if (iRet == 0) {
                System.arraycopy(encOut, 0, Mac, 0, Math.min(Mac.length, encOut.length));
            }
        }
        return iRet;
    }

    /**
     * Logs the bundle's entries with card data masked. PAN, CARD_NO and CARDNO keys, in any letter
     * case, go through logfile.getPan; TRACK2 and EXPIRED_DATE become empty strings. All other
     * values are logged as they are, and a null bundle logs nothing.
     */
    public static void getBundleStringLogOut(String tag, Bundle inputBundle) {
        if (inputBundle != null) {
            try {
                Set<String> keyset = inputBundle.keySet();
                Map<String, Object> showMap = new HashMap<>();
                for (String key : keyset) {
                    // Per-key guard: a null value under a card-number key throws on toString,
                    // which only drops that key from the logged map.
                    try {
                        if (TextUtils.equals("PAN", key.toUpperCase()) || TextUtils.equals("CARD_NO", key.toUpperCase()) || TextUtils.equals("CARDNO", key.toUpperCase())) {
                            showMap.put(key, logfile.getPan(inputBundle.get(key).toString()));
                        } else if (TextUtils.equals("TRACK2", key.toUpperCase()) || TextUtils.equals("EXPIRED_DATE", key.toUpperCase())) {
                            showMap.put(key, "");
                        } else {
                            showMap.put(key, inputBundle.get(key));
                        }
                    } catch (Exception mE) {
                        mE.printStackTrace();
                    }
                }
                logfile.printLog(tag + "：" + showMap.toString());
            } catch (Exception e) {
                logfile.printLog(tag + "：" + e.getMessage());
            }
        }
    }
}
