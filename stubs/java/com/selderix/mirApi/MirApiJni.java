/*
 * Stand-in for the contactless kernel's JNI bridge (its native library is not loaded here: no
 * kernel is present). Every call answers -1, the kernel's failure code, and fills nothing in.
 */
package com.selderix.mirApi;

import com.selderix.i9000s.api.emv.CAPK;
import com.selderix.i9000s.api.emv.ContactlessAidData;
import com.selderix.i9000s.api.emv.PayPassApi;

import java.util.List;

public class MirApiJni {
    private static final int NO_DEVICE = -1;

    public static int NativeAIDClear() {
        return NO_DEVICE;
    }

    public static int NativeAbortMir() {
        return NO_DEVICE;
    }

    public static int NativeCAPKClear() {
        return NO_DEVICE;
    }

    public static int NativeGetTagValue(int value, byte[] data) {
        return NO_DEVICE;
    }

    public static int NativeImportOnlineResp(int value, byte[] data, int value2, byte[] data2, int value3) {
        return NO_DEVICE;
    }

    public static int NativeImportPin(byte[] data, int value) {
        return NO_DEVICE;
    }

    public static int NativeInitialKernel() {
        return NO_DEVICE;
    }

    public static int NativeLogOutEnable(int value) {
        return NO_DEVICE;
    }

    public static int NativeProcessMirKernel(int value, int value2, long number, long number2, int value3, int value4, int value5, int value6, int value7) {
        return NO_DEVICE;
    }

    public static int NativeSetConfigInfor(int value, byte[] data, int value2) {
        return NO_DEVICE;
    }

    public static int NativeSetMirPPSE(byte[] data, int value) {
        return NO_DEVICE;
    }

    public static int NativeSetTermPara(byte[] data, int value) {
        return NO_DEVICE;
    }

    public static int NativeUpdateAID(byte[] data, int value) {
        return NO_DEVICE;
    }

    public static int NativeUpdateCAPK(byte[] data, int value) {
        return NO_DEVICE;
    }

    public static List<ContactlessAidData> getAIDDetail() {
        return null;
    }

    public static int getAIDList(byte[] data) {
        return NO_DEVICE;
    }

    public static List<CAPK> getCAPKDetail() {
        return null;
    }

    public static int getCAPKList(byte[] data) {
        return NO_DEVICE;
    }

    public static void setPayPassListener(PayPassApi api) {
    }
}
