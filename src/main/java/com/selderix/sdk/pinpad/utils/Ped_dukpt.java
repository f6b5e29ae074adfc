/*
 * Wraps the secure element's SEManager to run DUKPT key work: key download, MAC, PIN and data
 * encryption, KSN reads, RSA public key reads and wiping key slots. A lazily created singleton
 * opens the manager once, and every instance method then forwards to the shared static
 * mMaxqManager. Each forwarding method logs its inputs, passes the device status back unchanged,
 * and logs the filled output buffers as hex. getInstance (or Maxq1850init) must run before any
 * instance method, or mMaxqManager is still null.
 */
package com.selderix.sdk.pinpad.utils;

import android.device.SEManager;
import android.os.Bundle;

import com.selderix.file.logfile;
import com.selderix.sdk.utils.Funs;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Ped_dukpt {
    public static final int DUKPT_TDK_INDEX = 1;
    public static final int DUKPT_EMV_INDEX = 2;
    public static final int DUKPT_PEK_INDEX = 3;
    public static final int DUKPT_MAC_INDEX = 4;
    public static final int _PED_TESTKEY_ID = 0x13;
    private static final String TAG = "SELDERIX_PosPed_dukpt";
    /**
     * Created on the first getInstance call and reused afterwards, so the manager is opened only
     * once through this path.
     */
    private static Ped_dukpt pinPad = null;
    private static int PinpadId = 0;
    private static int SFFlag = 1;
    /**
     * Shared by every method below; each call to Maxq1850init replaces it with a newly opened
     * SEManager.
     */
    private static SEManager mMaxqManager;

    /**
     * Opening the manager here is what makes the instance methods usable right after getInstance
     * returns.
     */
    private Ped_dukpt() {
        Maxq1850init();
    }

    public static Ped_dukpt getInstance() {
        if (pinPad == null) {
            pinPad = new Ped_dukpt();
        }
        return pinPad;
    }

    /**
     * Returns true only when open() reports 0. Because it is public and static, calling it again
     * swaps in a new manager for all later calls.
     */
    public static boolean Maxq1850init() {
        boolean bRet = false;
        mMaxqManager = new SEManager();
        int status = mMaxqManager.open();
        if (status == 0)
            bRet = true;
        else
            bRet = false;
        return bRet;
    }

    public static int setPadId(int PadId) {
        int iRet = 0;
        logfile.printLog(TAG + "===setPadId:padId=" + PadId);
        return iRet;
    }

    public int downloadKeyDukpt(int keyID, byte[] key, int keyLen,
                                byte[] checkValue, int checkValueLen, byte[] ksn, int ksnLen) {
        int iRet = 0;
        logfile.printLog(TAG + "===downloadKeyDukpt, keyIndex:" + keyID);
        // The status from the secure element is returned as is; callers must read it to know
        // whether the key was stored.
        iRet = mMaxqManager.downloadKeyDukpt(keyID, key, keyLen, checkValue,
                checkValueLen, ksn, ksnLen);
        logfile.printLog(TAG + "===downloadKeyDukpt: " + iRet);
        return iRet;
    }

    /**
     * macOut, macOutLen, ksn and ksnLen are out-parameters that the secure element fills, so
     * callers allocate them and read them after the call.
     */
    public int calculateMACOfDUKPTExtend(int keySetNum, byte[] dataIn,
                                         int dataInLen, byte[] macOut, int[] macOutLen, byte[] ksn, int[] ksnLen) {
        int iRet = 0;
        logfile.printLog(TAG + "===calculateMACOfDUKPTExtend, keySetNum:"
                + keySetNum);
        iRet = mMaxqManager.calculateMACOfDUKPTExtend(keySetNum, dataIn,
                dataInLen, macOut, macOutLen, ksn, ksnLen);
        logfile.printLog(TAG + "===calculateMACOfDUKPTExtend: " + iRet);
        // The whole macOut array is logged, not just the first macOutLen[0] bytes, so any unused
        // tail shows as whatever the caller put there.
        if (macOut == null)
            logfile.printLog(TAG + "===calculateMACOfDUKPTExtend, outData: NULL");
        else
            logfile.printLog(TAG + "===calculateMACOfDUKPTExtend, outData: "
                    + Funs.bytesToHexString(macOut));
        if (ksn == null)
            logfile.printLog(TAG + "===calculateMACOfDUKPTExtend, outKsn: NULL");
        else
            logfile.printLog(TAG + "===calculateMACOfDUKPTExtend, outKsn: "
                    + Funs.bytesToHexString(ksn));
        return iRet;
    }

    /**
     * Follows the same pattern as the MAC call: dataOutput, outputLen, ksn and ksnLen come back
     * filled, and the returned int is the device status.
     */
    public int encryptWithPEK(int offlinePinTypeOfTerminal, int keySetNum,
                              byte[] dataIn, int dataInLen, byte[] dataOutput, int[] outputLen,
                              byte[] ksn, int[] ksnLen) {
        int iRet = 0;
        logfile.printLog(TAG + "===encryptWithPEK, keyType:"
                + offlinePinTypeOfTerminal + ", keySetNum:" + keySetNum);
        iRet = mMaxqManager.encryptWithPEK(offlinePinTypeOfTerminal, keySetNum,
                dataIn, dataInLen, dataOutput, outputLen, ksn, ksnLen);
        logfile.printLog(TAG + "===encryptWithPEK: " + iRet);
        if (dataOutput == null)
            logfile.printLog(TAG + "===encryptWithPEK, outKsn: NULL");
        else
            logfile.printLog(TAG + "===encryptWithPEK, outData: "
                    + Funs.bytesToHexString(dataOutput));
        if (ksn == null)
            logfile.printLog(TAG + "===encryptWithPEK, outKsn: NULL");
        else
            logfile.printLog(TAG + "===encryptWithPEK, outKsn: "
                    + Funs.bytesToHexString(ksn));
        return iRet;
    }

    public int DukptGetKsn(int keySetNum, byte[] ksn) {
        int iRet = 0;
        logfile.printLog(TAG + "===DukptGetKsn, keySetNum: " + keySetNum);
        // ksn must be allocated by the caller; it is filled in place and then logged in full.
        iRet = mMaxqManager.DukptGetKsn(keySetNum, ksn);
        logfile.printLog(TAG + "===DukptGetKsn: " + iRet);
        if (ksn == null)
            logfile.printLog(TAG + "===DukptGetKsn, outKsn: NULL");
        else
            logfile.printLog(TAG + "===DukptGetKsn, outKsn: "
                    + Funs.bytesToHexString(ksn));
        return iRet;
    }

    public int DukptEncryptDataIV(int keyType, int keySetNum, int encryType,
                                  byte[] pbInitVector, int pbInitVectorLen, byte[] inData, int inDataLen,
                                  byte[] pbOutData, int[] outDatalen, byte[] ksn, int[] ksnLen) {
        int iRet = 0;

        logfile.printLog(TAG + "===DukptEncryptDataIV, keyType:" + keyType
                + ", keySetNum:" + keySetNum + ", encMode: " + encryType);

        // The IV and the encryption mode are passed straight through; this wrapper does no padding
        // or length checks on inData.
        iRet = mMaxqManager.DukptEncryptDataIV(keyType, keySetNum, encryType,
                pbInitVector, pbInitVectorLen, inData, inDataLen, pbOutData,
                outDatalen, ksn, ksnLen);

        logfile.printLog(TAG + "===DukptEncryptDataIV: " + iRet);
        if (pbOutData == null)
            logfile.printLog(TAG + "===DukptEncryptDataIV, dataOut: NULL");
        else
            logfile.printLog(TAG + "===DukptEncryptDataIV, dataOut: "
                    + Funs.bytesToHexString(pbOutData));
        if (ksn == null)
            logfile.printLog(TAG + "===DukptEncryptDataIV, outKsn: NULL");
        else
            logfile.printLog(TAG + "===DukptEncryptDataIV, outKsn: "
                    + Funs.bytesToHexString(ksn));

        return iRet;
    }

    /**
     * Returns the device's success flag. On success, modulusLen[0] holds the modulus length and
     * exponentLen the exponent lengths.
     */
    public boolean getRSAPublicKeyModel(byte[] modulus, int[] modulusLen,
                                        int[] exponentLen) {
        boolean iRet = mMaxqManager
                .getRSAPublicKeyModel(modulus, modulusLen, exponentLen);
        logfile
                .printLog(TAG + "===getRSAPublicKeyModel, status:" + iRet);
        if (iRet) {
            logfile.printLog("publicKeyLen[0]: " + modulusLen[0]
                    + ", publicKeyLen[1]: " + modulusLen[1]);
            logfile.printLog("getRSAPublicKeyModel, result: "
                    + Funs.bytesToHexString(modulus));
            logfile.printLog("publicKeyLen[0]: " + exponentLen[0]
                    + ", exponent[1]: " + exponentLen[1]);

            // A 257-byte modulus carries a leading byte; drop it to get 256 bytes
            byte[] tmp = new byte[modulus.length];
            // A copy is needed because modulus is zeroed before the shifted bytes are read back
            // into it.
            System.arraycopy(modulus, 0, tmp, 0, modulus.length);
            // For example, a 257-byte result moves tmp[1..256] into modulus[0..255], sets the
            // length to 256 and leaves the rest zero. Any other length is left as returned.
            // modulus must be at least 257 bytes long, or the copy throws.
            if (modulusLen[0] == 257) {
                Arrays.fill(modulus, (byte) 0);
                System.arraycopy(tmp, 1, modulus, 0, modulusLen[0] - 1);
                modulusLen[0] = 256;

            }
        }
        return iRet;
    }

    public int loadDukptBlob(int blobID, byte[] keyBlob, int keyBlobLen) {
        int iRet = 0;
        iRet = mMaxqManager.loadDukptBlob(blobID, keyBlob, keyBlobLen);
        logfile.printLog(TAG + "===loadDukptBlob, iRet:" + iRet);
        return iRet;
    }

    /**
     * Calls deleteKey for every index in five fixed groups, 151 + 21 + 21 + 21 + 150 calls in all,
     * reusing one pair of response buffers.
     */
    public boolean format() {
        int iRet = -1;
        byte[] responseData = new byte[16];
        byte[] responseLen = new byte[2];
        for (int i = 1; i <= 0x97; i++) {
            // The first argument picks the group and the second the index within it; the status of
            // each call is logged but does not stop the loop.
            iRet = mMaxqManager.deleteKey(4, i, responseData, responseLen);
            logfile.printLog("deleteKey===_MASTKEY:" + iRet);
        }

        for (int i = 0x0; i <= 0x14; i++) {
            mMaxqManager.deleteKey(3, i, responseData, responseLen);
            logfile.printLog("deleteKey===_MACKEY:" + iRet);
        }
        for (int i = 0x0; i <= 0x14; i++) {
            mMaxqManager.deleteKey(2, i, responseData, responseLen);
            logfile.printLog("deleteKey===_PINKEY:" + iRet);
        }
        for (int i = 0x0; i <= 0x14; i++) {
            mMaxqManager.deleteKey(1, i, responseData, responseLen);
            logfile.printLog("deleteKey===_ENCRPTKEY:" + iRet);
        }
        for (int i = 1; i <= 0x96; i++) {
            mMaxqManager.deleteKey(0x11, i, responseData, responseLen);
            logfile.printLog("deleteKey===_ENCRPTKEY:" + iRet);
        }

        // The buffers are shared by all calls, so this logs only the response to the last
        // deleteKey.
        logfile.printLog("clearKey:===responseData:"
                + Funs.bytesToHexString(responseData) + "===responseLen:"
                + Funs.bytesToHexString(responseLen));
        // Always returns true, whatever the individual deletions reported.
        return true;
    }

    /**
     * A null bundle logs nothing. Any exception while reading the values is logged with its
     * message instead of being thrown.
     */
    public static void getBundleStringLogOut(String tag, Bundle bundle) {
        String logOutString = "";
        if (bundle != null) {
            try {
                Set<String> keys = bundle.keySet();
                Iterator<String> it = keys.iterator();
                // The values are copied into a HashMap so that one toString call prints every key;
                // the entry order is whatever HashMap iteration gives.
                Map<String, Object> map = new HashMap<String, Object>();
                while (it.hasNext()) {
                    String key = it.next();
                    map.put(key, bundle.get(key));
                }
                logOutString = tag + ":" + map.toString();
                logfile.printLog(logOutString);
            } catch (Exception ex) {
                logOutString = tag + ":" + ex.getMessage();
                logfile.printLog(logOutString);
            }
        }
    }

}
