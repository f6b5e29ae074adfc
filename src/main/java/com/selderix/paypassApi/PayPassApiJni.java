/*
 * Java bridge to the native "PayPassApi" library, which the static initializer loads when the
 * class is first initialized. The app calls the static native methods to set up and run the native
 * kernel: parameters, AIDs, CAPKs, transaction start, PIN and online response import, and tag
 * reads. The callBack methods turn native byte data into Java values and pass each event to the
 * one JniPayPassListener stored in a static field. A listener must be registered before events
 * arrive, because every callback drops its event when the field is null.
 */
package com.selderix.paypassApi;

import com.selderix.i9000s.api.emv.CAPK;
import com.selderix.i9000s.api.emv.ContactlessAidData;
import com.selderix.i9000s.api.emv.LOG;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class PayPassApiJni {
    public PayPassApiJni() {
    }

    public static native void NativeCheckCard(int mode);

    public static native void NativeAbortPayPass();

    public static native int NativeGetTagValue(int tag, byte[] value);

    public static native void NativeLogOutEnable(int enable);

    public static native int NativeSetTermPara(byte[] data, int length);

    public static native int NativeDeleteCAPK(byte[] data, int length);

    public static native int NativeUpdateAID(byte[] data, int length);

    public static native int NativeUpdateAIDList(byte[] data, int length);

    public static native int NativeUpdateCAPK(byte[] data, int length);

    public static native int NativeClearKernelTransLog(int type, byte[] data, int length);

    public static native int NativeDukptInitial(int keyIndex, byte[] key, int keyLen, byte[] keySerialNumber, int protocolType, byte[] extraData, int extraLen);

    /**
     * The int[] parameters, here and in the track methods below, let the native side hand back a
     * length, since Java passes int arguments by value.
     */
    public static native int NativeDukptEcryptData(int protocolType, int encryptType, byte[] origin, int originLen, byte[] cipher, int[] cipherLen, byte[] pba);

    public static native int NativeGetEncryptEmvTrack(byte[] track1, int[] track1Len, byte[] track2);

    public static native int NativeGetMstripFlag();

    public static native int GetTLV(int tag, byte[] value);

    public static native int NativeAIDClear();

    public static native int NativeAIDListClear();

    public static native int NativeImportPin(byte[] pinBlock, int length);

    public static native void NativeSetConfigInfor(int type, byte[] data, int length);

    public static native int NativeImportOnlineResp(int onlineResult, byte[] respCode, int respCodeLen, byte[] respData, int respDataLen);

    public static native int GetKernelVersion(int kernelType, int maxLen, byte[] version);

    public static native void NativeProcessPayPassKernel(int transType, int transNo, long amount, long otherAmount, int transDate, int transTime, int arg6, int arg7, int arg8);

    public static native int NativeInitialKernel();

    public static native int getAIDList(byte[] data);

    public static native int getCAPKList(byte[] data);

    public static native ArrayList<ContactlessAidData> getAIDDetail();

    public static native ArrayList<CAPK> getCAPKDetail();

    public static native int GetFormatEmvTrack(byte[] track, int[] data);

    public static native void ImportModelNameToKernel(String modelName);

    public static native int EnableRefundCVMForVisa(int enable);

    public static native int NativeCAPKClear();

    public static native int EnableBeeper(int enable);

    public static native int IsI9100Mode(int mode);

    public static native int GetCardType();

    public static native int IsTransTypeMatchAID(int transType);

    public static native int IsRupayLegacyMode();

    static JniCheckCardListener mJniCheckCardListener;

    /**
     * One listener is shared by every callback below, and registering again replaces the previous
     * one.
     */
    static JniPayPassListener mJniPayPassListener;

    public static void setCheckCardListener(JniCheckCardListener listener) {
        mJniCheckCardListener = listener;
    }

    public static void setPayPassListener(JniPayPassListener listener) {
        mJniPayPassListener = listener;
    }

    /**
     * The bytes are decoded as GBK. If that charset is unsupported, the listener still gets the
     * call, but with a null message.
     */
    public static void callBackOnErrorInfor(int errCode, byte[] errInfor) {
        String sInfor = null;
        if (mJniPayPassListener != null) {
            try {
                sInfor = new String(errInfor, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            mJniPayPassListener.onErrorInfor(errCode, sInfor);
        }
    }

    /**
     * The byte array is decoded as GBK, the same way as in callBackOnErrorInfor, before it is
     * forwarded as the tip text.
     */
    public static void callBackRequestTipsConfirm(int isFromEmv, byte[] errInfor) {
        String sInfor = null;
        if (mJniPayPassListener != null) {
            try {
                sInfor = new String(errInfor, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            mJniPayPassListener.requestTipsConfirm(isFromEmv, sInfor);
        }
    }

    public static void callBackOnTransResult(int result) {
        if (mJniPayPassListener != null) {
            // Only the low 8 bits of result are kept. For example, 0x1FF & 0xff gives 255, which
            // the cast turns into the byte -1.
            mJniPayPassListener.onTransResult((byte) (result & 0xff));
        }
    }

    public static void callBackOnRequestOnline() {
        if (mJniPayPassListener != null) {
            mJniPayPassListener.onRequestOnline();
        }
    }

    /**
     * The PAN bytes are decoded as GBK text. A failed decode still calls requestImportPin, but
     * with a null PAN.
     */
    public static void callBackRequestImportPin(int pinType, int leftTimes, byte[] PAN) {
        String sInfor = null;
        if (mJniPayPassListener != null) {
            try {
                sInfor = new String(PAN, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            mJniPayPassListener.requestImportPin(pinType, leftTimes, sInfor);
        }
    }

    /**
     * This interface declares no methods. setCheckCardListener only stores the instance.
     */
    public interface JniCheckCardListener {

    }

    /**
     * Each method here matches one callBack method above, and it receives the values already
     * converted from their native form.
     */
    public interface JniPayPassListener {
        void onErrorInfor(int errCode, String errInfor);

        void requestTipsConfirm(int isFromEmv, String tips);

        void onTransResult(byte result);

        void onRequestOnline();

        void requestImportPin(int pinType, int leftTimes, String PAN);
    }

    static {
        // The catch takes Error, such as UnsatisfiedLinkError, so class initialization still
        // completes when the library is missing. The failure is only logged, and it shows up again
        // as UnsatisfiedLinkError when a native method is first called.
        try {
            System.loadLibrary("PayPassApi");
            LOG.d("emvlog", "load  PayPassApi lib so OK");
        } catch (Error e) {
            e.printStackTrace();
            LOG.e("emvlog", "load  PayPassApi lib so fail=" + e.toString());
        }
    }

}
