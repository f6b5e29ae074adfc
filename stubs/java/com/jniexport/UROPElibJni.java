/*
 * Stand-in for the EMV kernel's JNI bridge (its native library is not loaded here: no kernel
 * is present). Every call answers -1, the kernel's failure code, and fills nothing in.
 */
package com.jniexport;

import com.selderix.i9000s.api.emv.CAPK;
import com.selderix.i9000s.api.emv.EmvAidData;

import java.util.ArrayList;

public class UROPElibJni {
    private static final int NO_DEVICE = -1;

    public static int AppSel(int value) {
        return NO_DEVICE;
    }

    public static int CCgetIFD(byte[] data) {
        return NO_DEVICE;
    }

    public static int CCsetIFD(byte[] data, int value) {
        return NO_DEVICE;
    }

    public static int CCsetQpbocPPSE(byte[] data, int value) {
        return NO_DEVICE;
    }

    public static int CVMContinue() {
        return NO_DEVICE;
    }

    public static int CVMContinueOfflinePIN(int value) {
        return NO_DEVICE;
    }

    public static int CVMStart() {
        return NO_DEVICE;
    }

    public static int CardAuth() {
        return NO_DEVICE;
    }

    public static int CheckPinCnt() {
        return NO_DEVICE;
    }

    public static int ClearAID() {
        return NO_DEVICE;
    }

    public static int ClearCAPK() {
        return NO_DEVICE;
    }

    public static int CreateAppLists() {
        return NO_DEVICE;
    }

    public static int EmvGetTerminalSeting(int value, byte[] data) {
        return NO_DEVICE;
    }

    public static int EmvUpdateTerminalSetting(byte[] data, int value) {
        return NO_DEVICE;
    }

    public static int GMax3250Open() {
        return NO_DEVICE;
    }

    public static int GetEMVLibVers(int value, byte[] data) {
        return NO_DEVICE;
    }

    public static int GetF55ForOnlineTx(byte[] data, int[] out) {
        return NO_DEVICE;
    }

    public static int GetF55ForOnlineTxForJio(byte[] data, int[] out) {
        return NO_DEVICE;
    }

    public static int GetF55ForOnlineTxForSAMA(byte[] data, int[] out) {
        return NO_DEVICE;
    }

    public static int GetF55ForScript(byte[] data, int[] out) {
        return NO_DEVICE;
    }

    public static int GetFormatEmvTrack(byte[] data, int[] out) {
        return NO_DEVICE;
    }

    public static int GetManyApps(byte[] data) {
        return NO_DEVICE;
    }

    public static int GetPublicKey(byte[] data, int[] out, byte[] data2, int[] out2) {
        return NO_DEVICE;
    }

    public static int GetTlv(int value, byte[] data) {
        return NO_DEVICE;
    }

    public static int GetVers(byte[] data) {
        return NO_DEVICE;
    }

    public static int ICCCheck(byte[] data) {
        return NO_DEVICE;
    }

    public static int ICCClose() {
        return NO_DEVICE;
    }

    public static int ICCOpen() {
        return NO_DEVICE;
    }

    public static int IccReset(byte[] data, int[] out) {
        return NO_DEVICE;
    }

    public static int LogOutEnable(int value) {
        return NO_DEVICE;
    }

    public static int PEDatasInit() {
        return NO_DEVICE;
    }

    public static int PIccCheck() {
        return NO_DEVICE;
    }

    public static int PIccClose() {
        return NO_DEVICE;
    }

    public static int PIccOpen() {
        return NO_DEVICE;
    }

    public static int ProcEncryptPin(byte[] data, int value) {
        return NO_DEVICE;
    }

    public static int ProcOfflinePlantPin(byte[] data, int value) {
        return NO_DEVICE;
    }

    public static int ProcRestric() {
        return NO_DEVICE;
    }

    public static int ProcRiskActAnalyse() {
        return NO_DEVICE;
    }

    public static int QPbocFDDA() {
        return NO_DEVICE;
    }

    public static int ReadApp() {
        return NO_DEVICE;
    }

    public static int SETPath(byte[] data, int value) {
        return NO_DEVICE;
    }

    public static int SetAmt(long number, long number2) {
        return NO_DEVICE;
    }

    public static int SetPinCVR(int value) {
        return NO_DEVICE;
    }

    public static int SetProcF55(byte[] data, int value, int value2) {
        return NO_DEVICE;
    }

    public static int SetTlv(int value, byte[] data, int value2) {
        return NO_DEVICE;
    }

    public static ArrayList<EmvAidData> getAIDDetail() {
        return null;
    }

    public static int getAIDList(byte[] data) {
        return NO_DEVICE;
    }

    public static ArrayList<CAPK> getCAPKDetail() {
        return null;
    }

    public static int getCAPKList(byte[] data) {
        return NO_DEVICE;
    }

    public static int initTermConfig(byte[] data, byte[] data2, byte[] data3, int value, byte[] data4, byte[] data5, byte b, byte[] data6, byte b2, byte b3, byte b4, byte b5, byte b6, byte b7) {
        return NO_DEVICE;
    }

    public static int initTrans(byte b, byte b2, byte b3, byte b4, byte b5, byte b6, long number, long number2) {
        return NO_DEVICE;
    }

    public static int responseApdu(byte[] data, int[] out) {
        return NO_DEVICE;
    }

    public static int sendApdu(byte[] data, int value) {
        return NO_DEVICE;
    }

    public static int setCurrencyCode(byte[] data) {
        return NO_DEVICE;
    }

    public static int updateAID(byte[] data, int value) {
        return NO_DEVICE;
    }

    public static int updateCAPK(byte[] data, int value) {
        return NO_DEVICE;
    }

    public static int updateExceptFile(int value, byte[] data, int value2) {
        return NO_DEVICE;
    }
}
