/*
 * Runs EMV card transactions on the terminal through the UROPElibJni kernel. checkCard polls the
 * magnetic, contact and contactless readers. Each later step is started by a public call and ends
 * by raising an EmvListener callback that asks the app for the next input. A contact transaction
 * runs startEmv, then selectApplication, then sendConfirmCardnoResult (StartCardAuth and the first
 * CVM), PIN handling, sendFinalConfirmResult (risk and action analysis) and, when the card asks to
 * go online, sendOnlineProcessResult. The steps share static flags (g_iret, isQpboc,
 * g_CardInterfaceType, isRuningCheckCard) and instance fields such as TransAmount, g_CVMTYPE and
 * pinType, so only one transaction can run at a time and its calls must come in that order. The
 * other methods load and list AIDs and CAPKs, read tags and field 55 data, wait for card removal
 * and compute MACs through the secure element.
 */
package com.selderix.i9000s.api.emv;

import android.app.Activity;
import android.content.Context;
import android.device.MagManager;
import android.device.SEManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.jniexport.UROPElibJni;
import com.selderix.mirApi.MirApiJni;
import com.selderix.paypassApi.PayPassApiJni;
import com.selderix.sdk.pinpad.PinPadProviderImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

public class EmvApi {
    /****************************** global paramters and interface **********************************/
    /**
     * the event listener for device call back
     */
    private EmvListener mEmvListener;
    private static final String ACTIVITY_TAG = "";
    /**
     * Counts fallback attempts across calls. checkCard starts it at -1 and raises it on each
     * failed chip reset, and process_selectAppRet raises it on each -216 result. In checkCard, a
     * swipe whose service code marks a chip card is accepted as MSR only once this count reaches
     * the try limit.
     */
    static int icoutMG;
    /**
     * Stop signal for CheckCardIsOutDuringTrans. That method clears it when it starts waiting, and
     * CloseCheckCardIsOutDuringTrans sets it again from another thread. It is volatile so the
     * polling loop sees the change on its next pass.
     */
    private static volatile boolean CloseFlag = true;
    /**
     * True while a card polling loop runs. checkCard reports DEVICE_BUSY and returns at once while
     * it is set, and cancelCheckCard raises the cancel flag only when it is set.
     */
    public volatile static boolean isRuningCheckCard = false;
    /**
     * Shared cancel flag and step marker. The polling loops end when it reads 1, and the cancel
     * methods set it to 1. Steps that hand control to the listener also set it to 1, and
     * selectApplication stores the AppSel result in it. Callers that continue a step
     * (sendConfirmCardnoResult, sendFinalConfirmResult) clear it to 0 again.
     */
    public volatile static int g_iret = 0;
    /**
     * Set by startEmv from its parameters. It switches results to the NFC callbacks and makes
     * selectApplication take the fast offline decision path. It also makes getValByTag, SetTLV and
     * GetField55ForSAMA use the contact kernel even for a contactless card.
     */
    public volatile static boolean isQpboc = false;
    /**
     * Both bypass fields come from the supportBypass parameter in startEmv. isContainSupportByPass
     * records that the key was given, and isSupportByPass records that its value was 1. The
     * built-in keypad listener uses them to decide whether an empty or aborted PIN entry counts as
     * a bypass.
     */
    public volatile static boolean isSupportByPass = false;
    public volatile static boolean isContainSupportByPass = false;
    /**
     * When true, startEmv zeroes both amounts and selectApplication asks for them with
     * onRequestSetAmount. setAmountEx then supplies them, and it refuses with false while this
     * flag is false.
     */
    public volatile static boolean isEnterAmtAfterReadRecord = false;
    private volatile Hashtable<String, Object> mTransParams;
    public long TransAmount = 0;
    public long backamt;
    public byte T9C = 0;
    public ContantPara.PinEntryResult g_PinEntryPro;
    public byte[] TransCurrCode = new byte[6];
    /**
     * Tells which kernel holds the current card's data. 0 means contact, 1 is set by checkCard
     * after a contactless tap, and 2 reads through MirApiJni. getCardSlot, getValByTag and the
     * field 55 builders branch on it.
     */
    public static int g_CardInterfaceType = 0x00;
    /**
     * Set to 1 by checkCard only when a contact chip answers reset with an acceptable ATR. It is
     * reset to 0 whenever a check starts.
     */
    public static int g_checkCardRun = 0x00;
    /**
     * Last nonzero code from CVMStart or CVMContinue. After an approval, a value equal to
     * _NEED_SIGNED makes the code ask the display for a signature.
     */
    public int g_CVMTYPE = 0;
    public static final int BUILD_INDIA = 0;
    public static final int BUILD_NORMAL = 1;
    public static final int BUILD_TYPE = BUILD_NORMAL;
    /**
     * Selects who collects an offline PIN at the first CVM step. 0 uses the built-in SEManager
     * keypad (emv_proc_offplain and emv_proc_offencryp). 1 asks the listener with
     * onRequestOfflinePinEntry and takes the PIN back through sendPinEntryResult. 2 asks with
     * onRequestOfflinePINVerify and takes the outcome through sendOfflinePINVerifyResult.
     */
    public int PIN_PROCESS_ON_APP = 0;
    /************************* EMV CVM result codes ********************************/
    public byte _NEED_SIGNED = 0x30;
    /**
     * These codes come back from CVMStart, CVMContinue and QPbocFDDA for the next cardholder
     * verification step. They are bytes, so they are widened to int when compared with the
     * kernel's int results.
     */
    public byte _NEED_SHOW_CERT = 0x31;
    public byte _NEED_INPUT_ONLINE_PIN = 0x32;
    public byte _NEED_INPUT_OFFPLAIN_PIN = 0x33;
    public byte _NEED_INPUT_OFFENCRY_PIN = 0x34;
    /**
     * Must be an Activity, set through emv_setContext before the built-in PIN keypad is used.
     * emv_proc_offplain and emv_proc_offencryp cast it to post the keypad call onto the UI thread.
     */
    public Context mContext;
    /**
     * emv_proc_offplain, emv_proc_offencryp and every pciDes call replace this with a new
     * instance, so the field holds whichever manager was created last.
     */
    SEManager mSEManager;

    /**
     * Contructor for the class EmvApi
     */
    public EmvApi() {
        // Opens the kernel with the default configuration directory. The three constructors differ
        // only in the listener and the path they set.
        initEmv("/sdcard/UROPE/");
        isRuningCheckCard = false;

        // Chooses the offline PIN mode by Android version. Below API level 26 it is the built-in
        // keypad (0), and from 26 on it is the listener-driven verify flow (2).
        if (Build.VERSION.SDK_INT < 26) {
            PIN_PROCESS_ON_APP = 0;
        } else {
            PIN_PROCESS_ON_APP = 2;
        }
        LOG.d(ACTIVITY_TAG, ("PIN_PROCESS_ON_APP=" + PIN_PROCESS_ON_APP));
    }

    public EmvApi(EmvListener l) {
        this.mEmvListener = l;
        initEmv("/sdcard/UROPE/");
        isRuningCheckCard = false;

        if (Build.VERSION.SDK_INT < 26) {
            PIN_PROCESS_ON_APP = 0;
        } else {
            PIN_PROCESS_ON_APP = 2;
        }
        LOG.d(ACTIVITY_TAG, ("PIN_PROCESS_ON_APP=" + PIN_PROCESS_ON_APP));
    }

    public EmvApi(EmvListener l, String path) {
        this.mEmvListener = l;
        // Same setup as the other constructors, but initEmv gets a caller-chosen directory and
        // creates it when it is missing.
        initEmv(path);
        isRuningCheckCard = false;

        if (Build.VERSION.SDK_INT < 26) {
            PIN_PROCESS_ON_APP = 0;
        } else {
            PIN_PROCESS_ON_APP = 2;
        }
        LOG.d(ACTIVITY_TAG, ("PIN_PROCESS_ON_APP=" + PIN_PROCESS_ON_APP));
    }

    /**
     * set event listener
     *
     * @param l
     */
    public void SetListener(EmvListener l) {
        // Every event method drops its callback while the listener is null, so the listener must
        // be set before a transaction starts.
        this.mEmvListener = l;
    }

    // wait for a magnetic stripe swipe as EMV fallback
    private void checkMaginEMVfallBack() {
        MagManager mMagManager = new MagManager();
        Hashtable<String, String> mag_Hash = new Hashtable<>();
        // this is for secure if the app don't call the close function
        icoutMG = 0;
        // Clears the cancel flag and the counters. cancelCheckCard later sets g_iret to 1, and the
        // loop below sees it at the start of its next pass and returns without a callback.
        g_iret = 0;
        g_checkCardRun = 0;

        mMagManager.open();
        // to avoid don't receive the msg, set the timeout
        Funs.startTimer(30 * 1000);
        int allLen, i, len;
        int Tracklen = 0;
        byte ucSus;

        // start to check card from magnetic reader
        do {
            isRuningCheckCard = true;

            byte[] track1 = new byte[1024];
            byte[] Card_NO = new byte[25];

            // user cancel
            if (g_iret == 1) {
                isRuningCheckCard = false;
                return;
            }

            int magResult = mMagManager.checkCard();
            if (magResult == 0) {
                allLen = mMagManager.getAllStripInfo(track1);

                // the track 2 store some info 1.the card number
                if (allLen > 8 && track1[1] >= 0) {
                    // track1[1] is used as an offset: the card number starts at len + 4 and runs
                    // up to the '=' separator, which is searched for within 23 positions. For
                    // example, len 40 with '=' at offset 60 gives i = 16, the digit count that
                    // Card_NO receives.
                    len = track1[1];
                    i = 1;
                    while (i < 24) {
                        if (track1[len + 4 + i] == '=') {
                            // A separator after more than 11 digits marks the track as readable. A
                            // shorter number leaves Tracklen at 0, and the swipe is then reported
                            // as BAD_SWIPE.
                            if (i > 11) {
                                Tracklen = 1;
                            }
                            break;
                        }
                        i++;
                    }

                    ucSus = track1[len + 4 + i + 5];
                    System.arraycopy(track1, len + 4, Card_NO, 0, i);
                }

                // if tracklen > 16 the card is magnetic card
                if (!(allLen < 16) && (0 != Tracklen)) {
                    Hashtable<String, String> Addata = new Hashtable<String, String>();
                    Addata.put("StripInfo", Funs.bytes2HexString(track1, allLen));
                    Addata.put("CardNo", new String(Card_NO).trim());
                    onReturnCheckCardResult(ContantPara.CheckCardResult.MSR, Addata);
                    isRuningCheckCard = false;
                    return;
                } else {
                    // A bad swipe is reported, but this loop keeps polling until a good swipe, a
                    // cancel or the 30 second timer ends it.
                    mag_Hash = new Hashtable<String, String>();
                    onReturnCheckCardResult(ContantPara.CheckCardResult.BAD_SWIPE, mag_Hash);
                }
            }

            if (Funs.checkTimer() == 0) {
                LOG.d(ACTIVITY_TAG, "time out");
                onReturnCheckCardResult(ContantPara.CheckCardResult.TIMEOUT, mag_Hash);
                isRuningCheckCard = false;
                return;
            }
        } while (true);
    }// end of function check magnetic card and emv FallBack

    /**
     * Maps a nonzero CreateAppLists or AppSel result to a listener callback. Codes without their
     * own case are reported as SELECT_APP_FAIL.
     */
    private void process_selectAppRet(int ret) {
        switch (ret) {
            case -230:
                onReturnTransactionResult(ContantPara.TransactionResult.SELECT_APP_FAIL);
                break;
            case -214:
                onReturnTransactionResult(ContantPara.TransactionResult.CARD_BLOCKED_APP_FAIL);
                break;
            case -217:
                onReturnTransactionResult(ContantPara.TransactionResult.APPLICATION_BLOCKED_APP_FAIL);
                break;
            case -216: // not support the aid
                // For -216, the shared PayPassApi field gets POS entry mode "80", and the same
                // value goes into the data sent with NEED_FALLBACK.
                PayPassApi.G_POSEntryMode = "80";
                Hashtable<String, String> isHash = new Hashtable<>();

                isHash.put("POSEntryMode", PayPassApi.G_POSEntryMode);
                isHash.put("FallbackType", "NOT_SUPPORT_AID");
                if (PayPassApi.G_FallbackSwitch == 1) {
                    LOG.d(ACTIVITY_TAG, "Empty Candidate List Need Fallback!!!!");
                    onReturnCheckCardResult(ContantPara.CheckCardResult.NEED_FALLBACK, isHash);
                } else {
                    // With the fallback switch off, fallback needs a NeedFallBackTryTimes key in
                    // mTransParams and icoutMG above PayPassApi.NeedFallBackTryTimes. With 3 tries
                    // and icoutMG at 0, the first three -216 results give NO_EMV_APPS, and the
                    // fourth gives NEED_FALLBACK and resets the count. mTransParams must have been
                    // set with setTransParams, because containsKey is called on it.
                    icoutMG++;
                    if (mTransParams.containsKey("NeedFallBackTryTimes") &&
                            (icoutMG > PayPassApi.NeedFallBackTryTimes)) {
                        icoutMG = 0;
                        onReturnCheckCardResult(ContantPara.CheckCardResult.NEED_FALLBACK, isHash);
                    } else {
                        onReturnTransactionResult(ContantPara.TransactionResult.NO_EMV_APPS);
                    }
                }
                break;
            default:
                onReturnTransactionResult(ContantPara.TransactionResult.SELECT_APP_FAIL);
                break;
        }
    }

    /**
     * Points the kernel at its configuration directory and opens it. When the directory had to be
     * created, it also clears and reloads the built-in AID and CAPK lists and writes the terminal
     * configuration. The return value is the last update result, or 0 when stored settings are
     * kept.
     */
    private int initEmv(String filepath) {
        int iret = 0;
        String[] aid = {"", "", ""};

        String[] capk = {""};
        File dirSD = null;
        boolean isexist = false;

        String filesdpath = filepath;
        // Whether the directory already exists decides below if the stored kernel configuration is
        // reused or rebuilt.
        dirSD = new File(filesdpath);
        if (!dirSD.exists()) {
            dirSD.mkdirs();
        } else {
            isexist = true;
        }

        // start set the parameters path
        byte[] sdpath = filepath.getBytes();
        int pulen = sdpath.length;
        UROPElibJni.SETPath(sdpath, pulen);
        byte[] ver = new byte[100];
        // get the version of the emv
        UROPElibJni.GetVers(ver);

        // start to open the emv lib
        UROPElibJni.GMax3250Open();
        UROPElibJni.PEDatasInit();
        // an existing directory keeps its stored configuration
        if (isexist) {
            return iret;
        }
        // The tables are emptied first, so the built-in entries below are added to clean lists
        // rather than merged.
        UROPElibJni.ClearAID();
        iret = UROPElibJni.ClearCAPK();
        for (int i = 0; i < capk.length; i++) {
            // Each entry is a hex string. AscToBcd packs two characters into one byte, so a
            // 10-character string becomes 5 bytes for the update call.
            byte[] temp = capk[i].getBytes();
            byte[] con = new byte[temp.length / 2];
            Funs.AscToBcd(con, temp, temp.length);
            iret = UROPElibJni.updateCAPK(con, con.length);
        }
        for (int i = 0; i < aid.length; i++) {
            byte[] temp = aid[i].getBytes();
            byte[] con = new byte[temp.length / 2];
            Funs.AscToBcd(con, temp, temp.length);
            iret = UROPElibJni.updateAID(con, con.length);
        }

        // this is terminal and transtion parameters' init
        byte[] ManuId = new byte[]{};
        byte[] Mdl = new byte[]{};
        byte[] SNFirDate = new byte[]{};

        byte tctype = 0x22;
        byte[] CapbCfg = new byte[]{};
        byte IpEna = 2;
        byte Auth = 1;

        byte idLe = 1;
        byte idCrymtd = 1;
        byte xac1 = 1;
        byte qPbocEnable = 0;

        byte[] TerminalId = new byte[]{'1', '2', '3', '4', '5', '6', '7', '8'};
        byte[] MerchantId = new byte[]{'8', '8', '8', '8', '8', '8', '8', '8'};

        UROPElibJni.initTermConfig(ManuId, Mdl, TerminalId, TerminalId.length, SNFirDate, MerchantId, tctype,
                CapbCfg, IpEna, Auth, idLe, idCrymtd, xac1, qPbocEnable);

        return iret;
    }

    // UPI "see phone" flow: wait for the card to be presented again and restart application selection
    private void UPI_SeePhoneFlow() {
        final int RemoveWaitTime = 30 * 1000;
        final int UPI_CHECK_CARD_INTERNAL = 200;
        g_iret = 0;
        isRuningCheckCard = true;
        // The contactless field is closed and, after the prompt and a 2 second pause, opened
        // again, so the card is detected afresh when it is presented again.
        UROPElibJni.PIccClose();
        onNFCrequestTipsConfirm(ContantPara.NfcTipMessageID.SEE_PHONE_REMOVE_AND_PRESENT_CARD,"SEE_PHONE_REMOVE_AND_PRESENT_CARD");
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        UROPElibJni.PIccOpen();
        // The card must come back within 30 seconds. Each pass polls PIccCheck, then sleeps 200
        // ms, then checks the cancel flag.
        Funs.startTimer(RemoveWaitTime);

        do{
            if(Funs.checkTimer() == 0){
                onNFCTransResult(ContantPara.NfcTransResult.CARD_REMOVED);
                UROPElibJni.PIccClose();
                isRuningCheckCard = false;
                return;
            }
            if(UROPElibJni.PIccCheck() == 0){
                int ret;
                isRuningCheckCard = false;
                // The card is back, so the candidate list is rebuilt and its errors are handled
                // the same way as in startEmv.
                ret = UROPElibJni.CreateAppLists();
                LOG.d(ACTIVITY_TAG, "UROPElibJni.CreateAppLists ret=" + ret);
                if (ret != 0) {
                    switch (ret) {
                        case -201:
                        case -202:
                            if (!isQpboc) {
                                // to display "Use Mag Strip"
                                onRequestDisplayText(ContantPara.DisplayText.USE_MAG_STRIPE);
                                onReturnTransactionResult(ContantPara.TransactionResult.ICC_CARD_REMOVED);
                            } else {
                                onNFCrequestTipsConfirm(ContantPara.NfcTipMessageID.USE_MAG_STRIPE, "USE_MAG_STRIPE");
                                onNFCTransResult(ContantPara.NfcTransResult.CARD_REMOVED);
                            }
                            break;
                        default:
                            process_selectAppRet(ret);
                            break;
                    }
                    return;
                }
                // Selection restarts with the first candidate. If AppSel returns -240 again,
                // selectApplication enters this flow once more.
                selectApplication(0);
                return;
            }
            try {
                Thread.sleep(UPI_CHECK_CARD_INTERNAL);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // A cancel call setting g_iret to 1 ends the wait with TERMINATE and closes the field.
            if(g_iret == 1){
                    onNFCTransResult(ContantPara.NfcTransResult.TERMINATE);
                    UROPElibJni.PIccClose();
                    isRuningCheckCard = false;
                break;
            }
        } while(true);
    }

    /*
     * Function name : byteToInt Description : decode a tag list Parameters : [in]
     * bTmp -[out] otlv Return value : number of tags, -1 if a tag is too long
     */
    private static int byteToInt(byte[] bTmp, int[] otlv) {
        // Decodes a packed list of BER-TLV tags (tags only, no lengths or values) into ints. A
        // first byte whose low five bits are all set starts a multi-byte tag, and each following
        // byte with its top bit set continues it. Example: bytes 9F 26 82 give 0x9F26, because
        // 0x9F starts a long tag and 0x26 has bit 8 clear, then 0x82; the method returns 2. otlv
        // needs one slot per tag, and the input must end on a complete tag.
        final int MAX_TAG_LEN = 4;
        int j, l, i, iStart;
        int step;

        j = 0;
        i = 0;

        while (j < bTmp.length) {
            l = 0;
            step = 0;

            // check tag 第一个字节，低5位不为1全 是不是 01F结束
            if ((bTmp[j] & 0x1F) == 0x1F) {
                do {
                    l = (l | (bTmp[j] & 0xFF)) << 8;
                    j++;
                    step++;
                    // 限定标签不能过长
                    if (step == MAX_TAG_LEN) {
                        return -1;
                    }

                    // check 第二字节 如果第二个字节 最高位为 1 ，就重新来
                } while ((bTmp[j] & 0x80) == 0x80);
            }

            l |= bTmp[j] & 0xFF;
            // 备份标签
            otlv[i] = l;

            i++;
            j++;
        }
        iStart = i;

        return iStart;

    }

    /*
     * Function name : getNfcField55 Description : getNfcField55 Parameters : []
     * Return value : nFiled55
     */
    private String getNfcField55() {
        // Builds field 55 as an ASCII hex TLV string for the contactless kernels. For each decoded
        // tag it asks the kernel chosen by g_CardInterfaceType for the value and appends tag, a
        // one-byte length and the value, all as hex. It then appends tag 9F1E from the terminal's
        // IFD serial.
        byte[] nFiled55 = {};
        Log.i("", "getNfcField55----");
        byte[] atrBuf = new byte[1024];
        byte[] valbuf = new byte[10];
        byte[] bNetAsc = new byte[10];
        byte[] number = new byte[10];
        byte[] strAsc = new byte[256];
        byte[] tmp = new byte[512];

        final int uRESPDOLIDX = 0;
        final int uNfcRESPDOLMAX = 47;
        final int uOPUTDOLMAX = 256;

        int tagList[] = new int[uNfcRESPDOLMAX];
        int i, len, iStart;
        int outLen = 0;

        String outNfcStr;

        iStart = byteToInt(nFiled55, tagList);

        for (i = uRESPDOLIDX; i < iStart; i++) {
            int ret = 0;
            byte[] strBuf = new byte[uOPUTDOLMAX];

            // Interface type 1 reads from PayPassApiJni and type 2 from MirApiJni. Any other type
            // leaves ret at 0, so the tag is skipped.
            if (EmvApi.g_CardInterfaceType == 1) {
                ret = PayPassApiJni.NativeGetTagValue(tagList[i], strBuf);
            } else if (EmvApi.g_CardInterfaceType == 2) {
                ret = MirApiJni.NativeGetTagValue(tagList[i], strBuf);
            }

            // Values that are missing or would not fit the 256-byte buffer are left out. This also
            // keeps every length below 256, so a single byte encodes it.
            if ((ret <= 0) || (ret >= uOPUTDOLMAX)) {
                continue;
            }

            // 拼装tag bcd
            if (tagList[i] > 255) {
                valbuf[0] = (byte) (255 & (tagList[i] >> 8));
                valbuf[1] = (byte) (tagList[i] & 255);
                Funs.BcdToAsc(bNetAsc, valbuf, 4);
                System.arraycopy(bNetAsc, 0, atrBuf, outLen, 4);
                outLen += 4;
            } else {
                valbuf[0] = (byte) (tagList[i] & 255);
                Funs.BcdToAsc(bNetAsc, valbuf, 2);

                System.arraycopy(bNetAsc, 0, atrBuf, outLen, 2);
                outLen += 2;
            }

            // 拼装len bcd
            len = ret & 255;
            number[0] = (byte) len;
            Funs.BcdToAsc(bNetAsc, number, 2);
            System.arraycopy(bNetAsc, 0, atrBuf, outLen, 2);
            outLen += 2;

            // 拼装数据bcd
            System.arraycopy(strBuf, 0, strAsc, 0, len);
            // BcdToAsc is given the number of hex characters to write, two per byte, which is why
            // outLen grows by len * 2.
            Funs.BcdToAsc(tmp, strAsc, len * 2);
            System.arraycopy(tmp, 0, atrBuf, outLen, len * 2);
            outLen = outLen + len * 2;
        }

        // append tag 9F1E (IFD serial number)
        byte[] ifdBuf = new byte[uOPUTDOLMAX];
        // The IFD serial comes from the contact kernel even for a contactless card, with the same
        // size limit as the tag values.
        int ret = UROPElibJni.CCgetIFD(ifdBuf);
        if ((ret > 0) && (ret < uOPUTDOLMAX)) {
            // tag and length
            valbuf[0] = (byte) (0x9F);
            valbuf[1] = (byte) (0x1E);
            valbuf[2] = (byte) ret;
            // valbuf holds 9F, 1E and the length byte, so six hex characters are written in one
            // call.
            Funs.BcdToAsc(bNetAsc, valbuf, 6);
            System.arraycopy(bNetAsc, 0, atrBuf, outLen, 6);
            outLen += 6;

            // 拼装数据
            len = ret & 255;
            System.arraycopy(ifdBuf, 0, strAsc, 0, len);
            Funs.BcdToAsc(tmp, strAsc, len * 2);
            System.arraycopy(tmp, 0, atrBuf, outLen, len * 2);
            outLen = outLen + len * 2;
        }

        // out
        if (outLen == 0) {
            return "";
        } else {
            // atrBuf is zero-filled past outLen, so only the first outLen characters are kept
            // before upper-casing.
            outNfcStr = new String(atrBuf).substring(0, outLen);
            return outNfcStr.toUpperCase();
        }
    }

    public String GetField55ForSAMA() {
        // Contact cards and the isQpboc path use the contact kernel's own field 55 builder. Other
        // contactless reads go through getNfcField55. A kernel failure gives an empty string, not
        // null.
        if (g_CardInterfaceType == 0 || isQpboc) {
            byte[] Field55 = new byte[1024];
            int[] iField55 = new int[2];

            int iret = UROPElibJni.GetF55ForOnlineTxForSAMA(Field55, iField55);
            if (iret == 0) {
                return Funs.bytes2HexString(Field55, iField55[0]).toUpperCase();
            } else {
                return "";
            }
        } else {
            return getNfcField55();
        }
    }

    public void SetModelName() {
        String sb = "";
        if(!TextUtils.isEmpty(Build.MODEL)){
            sb = Build.MODEL;
        }
        if (sb.contains("")) {
            PayPassApiJni.IsI9100Mode(1);
        }
        PayPassApiJni.EnableRefundCVMForVisa(0);

    }

    public void emv_setContext(Context context){this.mContext = context;}

    public void startEmv(Hashtable<String, Object> transParams) {
        int ret, iforc, i, appnum;
        int len;

        // Resets the per-transaction flags. The method runs after checkCard reports an inserted
        // card, or from startQpboc. It ends either with a result or with the transaction waiting
        // at selectApplication.
        iforc = 0;
        g_iret = 0;
        isQpboc = false;
        isRuningCheckCard = false;
        isSupportByPass = false;
        isContainSupportByPass = false;
        isEnterAmtAfterReadRecord = false;
        ContantPara.EmvOption emvOption = (ContantPara.EmvOption) transParams
                .get("emvOption");

        // START_WITH_FORCE_ONLINE sets the force-online argument of initTrans to 1. Any other
        // option, or none, leaves it at 0.
        if (emvOption == ContantPara.EmvOption.START) {
            iforc = 0;
        } else if (emvOption == ContantPara.EmvOption.START_WITH_FORCE_ONLINE) {
            iforc = 1;
        }

        // 检查输入金额流程是否需要在Read Application Data操作以后
        if (transParams.containsKey("isEnterAmtAfterReadRecord")){
            isEnterAmtAfterReadRecord = (boolean)transParams.get("isEnterAmtAfterReadRecord");
        }else{
            isEnterAmtAfterReadRecord = false;
        }

        // 检查是否支持Bypass输入
        if (transParams.containsKey("supportBypass")) {
            isContainSupportByPass = true;
            // A supportBypass value other than 1 means bypass is not allowed. A value that is not
            // a number throws NumberFormatException.
            if (Integer.parseInt(transParams.get("supportBypass").toString()) == 1) {
                isSupportByPass = true;
            } else {
                isSupportByPass = false;
            }
        } else {
            isContainSupportByPass = false;
        }

        // check has the backAmt
        if (transParams.containsKey("cashbackAmount")) {
            backamt = Funs.StrAmtToLong(transParams.get("cashbackAmount").toString());
            if (isEnterAmtAfterReadRecord){
                backamt = 0;
            }
        } else if (transParams.containsKey("cashbackAmountEx")) {
            backamt = Long.parseLong(transParams.get("cashbackAmountEx").toString());
            if (isEnterAmtAfterReadRecord){
                backamt = 0;
            }
        } else {
            backamt = 0;
        }

        // check the transType and set the 9c of tlv
        if (transParams.containsKey("transactionType")) {
            // Only the first two characters are read, as hex: "00" gives 0x00 and "20" gives 0x20.
            // A string shorter than two characters throws.
            T9C = (byte) Integer.parseInt(
                    transParams.get("transactionType").toString().substring(0, 2),
                    16);
        } else {
            T9C = 0x00;
        }

        // the check card timeout is parsed but not used here
        if (transParams.containsKey("checkCardTimeout")) {
            double m = Double.parseDouble(transParams.get("checkCardTimeout")
                    .toString());
        }

        // check currency code
        if (transParams.containsKey("currencyCode")) {
            // The three-digit code gets a leading '0' and is packed as BCD, so "123" becomes
            // "0123" and then the bytes 0x01 0x23 in TransCurrCode. The code must have at least
            // three characters, or the copy loop throws.
            String code = (String) transParams.get("currencyCode");
            byte[] tmp, temp;
            temp = code.getBytes();
            tmp = new byte[6];
            tmp[0] = '0';
            for (i = 0; i < 3; i++) {
                tmp[i + 1] = temp[i];
            }
            Funs.AscToBcd(TransCurrCode, tmp, 4);

            UROPElibJni.setCurrencyCode(TransCurrCode);
        }

        LOG.d(ACTIVITY_TAG, "isEnterAmtAfterReadRecord=" + isEnterAmtAfterReadRecord);

        // The amount follows the same rules as the cashback: "amount" is a decimal string,
        // "amountEx" a whole number, and both become 0 when the amount is entered after the
        // records are read.
        if(transParams.containsKey("amount")){
            TransAmount = Funs.StrAmtToLong(transParams.get("amount").toString());
            if (isEnterAmtAfterReadRecord){
                TransAmount = 0;
            }
        }else if (transParams.containsKey("amountEx")) {
            TransAmount = Long.parseLong(transParams.get("amountEx").toString());
            if (isEnterAmtAfterReadRecord){
                TransAmount = 0;
            }
        }else{
            TransAmount = 0;
        }

        LOG.d(ACTIVITY_TAG, "g_checkCardRun=" + g_checkCardRun);
        if (transParams.containsKey("")) {
            isQpboc = (boolean) transParams.get("");
        }
        LOG.d(ACTIVITY_TAG, "" + isQpboc);
        if (isQpboc) {
            LOG.d(ACTIVITY_TAG, "");
            // The two initTrans calls differ only in the first argument, 1 for the isQpboc path
            // and 0 otherwise. The amounts are the ones parsed above.
            UROPElibJni.initTrans((byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) T9C, (byte) iforc, TransAmount, backamt);
        } else {
            UROPElibJni.initTrans((byte) 0, (byte) 1, (byte) 0, (byte) 1, (byte) T9C, (byte) iforc, TransAmount, backamt);
        }

        // select the applications for the card
        ret = UROPElibJni.CreateAppLists();
        LOG.d(ACTIVITY_TAG, "UROPElibJni.CreateAppLists ret=" + ret);
        // A nonzero result means there is no candidate list. -201 and -202 are reported as card
        // removal in the contact or NFC form, and anything else goes through process_selectAppRet.
        if (ret != 0) {
            switch (ret) {
                case -201:
                case -202:
                    if (!isQpboc) {
                        // to display "Use Mag Strip"
                        onRequestDisplayText(ContantPara.DisplayText.USE_MAG_STRIPE);
                        onReturnTransactionResult(ContantPara.TransactionResult.ICC_CARD_REMOVED);
                    } else {
                        onNFCrequestTipsConfirm(ContantPara.NfcTipMessageID.USE_MAG_STRIPE, "USE_MAG_STRIPE");
                        onNFCTransResult(ContantPara.NfcTransResult.CARD_REMOVED);
                    }
                    break;
                default:
                    process_selectAppRet(ret);
                    break;
            }
            return;
        }

        // get the applications list from jar
        byte[] AppList = new byte[256];
        byte[] ucSepar = new byte[5];
        byte[] Ucdivial = new byte[50];
        ArrayList<String> Aids_DATA = new ArrayList<>();

        int Msg_Index = 0;
        ucSepar[0] = 0x0D;
        ucSepar[1] = 0x0A;

        // start to create the select lists
        ret = UROPElibJni.GetManyApps(AppList);
        LOG.d(ACTIVITY_TAG, "UROPElibJni.GetManyApps ret=" + ret);
        if((ret == -201) || (ret == -202)){
            if (!isQpboc) {
                onReturnTransactionResult(ContantPara.TransactionResult.ICC_CARD_REMOVED);
            } else {
                onNFCTransResult(ContantPara.NfcTransResult.CARD_REMOVED);
            }
            return;
        }

        if (isQpboc == false) {
            // A contact start marks the card as interface type 0 for later tag reads and for
            // getCardSlot.
            g_CardInterfaceType = 0x00;
        }

        if (0 == ret) {
            PayPassApi.G_POSEntryMode = "80";
            // if not found the app return need fallback
            if (PayPassApi.G_FallbackSwitch == 1) {
                Hashtable<String, String> isHash = new Hashtable<String, String>();

                isHash.put("POSEntryMode", PayPassApi.G_POSEntryMode);
                isHash.put("FallbackType", "NOT_SUPPORT_AID");
                LOG.d(ACTIVITY_TAG, "Empty Candidate List Need Fallback!!!!");
                onReturnCheckCardResult(ContantPara.CheckCardResult.NEED_FALLBACK, isHash);
            } else {
                onReturnTransactionResult(ContantPara.TransactionResult.NO_EMV_APPS);
            }
            return;
        } else if (1 == ret) {
            // A single candidate is selected at once, without asking the listener.
            selectApplication(0);
            return;
        }

        // QPBOC don't select application default select the 1st AID
        if (ret > 1 && isQpboc) {
            selectApplication(0);
            return;
        }

        // multiple many applications for chose
        ret = 0;
        i = 0;
        while (i < 7) // Maximum support 7 applications chose
        {
            // findSub returns the absolute index of the next CR LF at or after Msg_Index, or -1,
            // and the bytes before it form one name. Example: "A\r\nBC\r\n" gives "A" (index 1,
            // Msg_Index becomes 3), then "BC" (index 5, Msg_Index becomes 7), then -1 ends the
            // loop. Each name must fit the 50-byte Ucdivial buffer.
            appnum = Funs.findSub(AppList, Msg_Index, AppList.length, ucSepar, 2);
            if (-1 == appnum) {
                break;
            }

            len = appnum - Msg_Index;
            Arrays.fill(Ucdivial, (byte) 0x00);
            System.arraycopy(AppList, Msg_Index, Ucdivial, 0, len);
            byte[] tmp = new byte[len];
            System.arraycopy(Ucdivial, 0, tmp, 0, len);
            String nphone = new String(tmp);
            // skip the 0D0A separator
            Msg_Index += len + 2;
            Aids_DATA.add(nphone);

            ret += 1;

            if (isQpboc) {
                break;
            }

            i++;
        }

        // ret now counts the names actually parsed, at most seven. None parsed is handled like an
        // empty candidate list.
        if (ret == 0) {
            PayPassApi.G_POSEntryMode = "80";
            // if not found the app return need fallback
            if (PayPassApi.G_FallbackSwitch == 1) {
                Hashtable<String, String> isHash = new Hashtable<String, String>();

                isHash.put("POSEntryMode", PayPassApi.G_POSEntryMode);
                isHash.put("FallbackType", "NOT_SUPPORT_AID");
                LOG.d(ACTIVITY_TAG, "Empty Candidate List Need Fallback!!!!");
                onReturnCheckCardResult(ContantPara.CheckCardResult.NEED_FALLBACK, isHash);
            } else {
                onReturnTransactionResult(ContantPara.TransactionResult.NO_EMV_APPS);
            }
            return;

        } else {
            // The listener answers with selectApplication(index) or cancelSelectApplication.
            g_iret = 1;
            onRequestSelectApplication(Aids_DATA);
        }
    }

    public int sendOfflinePINVerifyResult(int iResult) {
        // Takes the outcome of a PIN check requested through onRequestOfflinePINVerify. 1 is
        // treated as bypass, -202 as card removed and -199 as canceled or timed out. Any other
        // value is passed to CVMContinueOfflinePIN. The next CVM code is then dispatched the same
        // way as in StartCardAuth, and a zero or unmatched code moves on to the final confirm.
        LOG.i(ACTIVITY_TAG, "sendOfflinePINVerifyResult iResult=" + iResult);
        if (iResult == 1) {
            LOG.i(ACTIVITY_TAG, "sendOfflinePINVerifyResult bypass");
            UROPElibJni.SetPinCVR(2);
        }
        if (iResult == -202) {
            onReturnTransactionResult(ContantPara.TransactionResult.ICC_CARD_REMOVED);
            return 0;
        } else if (iResult == -199) {
            onReturnTransactionResult(ContantPara.TransactionResult.CANCELED_OR_TIMEOUT);
            return 0;
        }

        int iret = 0;
        if (iResult == 1) {
            iret = UROPElibJni.CVMContinue();

        } else {
            iret = UROPElibJni.CVMContinueOfflinePIN(iResult);

        }
        LOG.i(ACTIVITY_TAG, "procCVMcontinue:" + iret);
        if (iret != 0) {
            g_CVMTYPE = iret;
            if (iret == _NEED_INPUT_ONLINE_PIN) {
                onRequestPinEntry(ContantPara.PinEntrySource.KEYPAD);
                return 0;
            } else if (iret == _NEED_INPUT_OFFPLAIN_PIN) {

                if (PIN_PROCESS_ON_APP == 1) {
                    pinType = 1;
                    // Only this path passes the remaining try count from CheckPinCnt to the
                    // listener.
                    int pinTryCount = UROPElibJni.CheckPinCnt();
                    LOG.d(ACTIVITY_TAG, "PinTryCount:" + pinTryCount);
                    onRequestOfflinePinEntry(ContantPara.PinEntrySource.KEYPAD, pinTryCount);
                } else if (PIN_PROCESS_ON_APP == 2) {
                    Bundle bundle = new Bundle();
                    onRequestOfflinePINVerify(ContantPara.PinEntrySource.KEYPAD, 0, bundle);
                } else {
                    emv_proc_offplain(0);
                }
                return 0;
            } else if (iret == _NEED_INPUT_OFFENCRY_PIN) {
                if (PIN_PROCESS_ON_APP == 1) {
                    pinType = 2;
                    onRequestOfflinePinEntry(ContantPara.PinEntrySource.KEYPAD, 0);
                } else if (PIN_PROCESS_ON_APP == 2) {
                    LOG.i(ACTIVITY_TAG, "Encryp Offline PIN:");
                    // For an enciphered offline PIN, the card's public key modulus and exponent
                    // are fetched and put into the bundle for the listener, with their lengths
                    // under publen and explen.
                    byte[] publickey = new byte[256];
                    int[] pulen = new int[2];

                    byte[] exp = new byte[8];
                    int[] explen = new int[2];

                    Bundle bundle = new Bundle();
                    LOG.i(ACTIVITY_TAG, "UROPElibJni.GetPublicKey = " + UROPElibJni.GetPublicKey(publickey, pulen, exp, explen));
                    bundle.putByteArray("", publickey);
                    bundle.putIntArray("publen", pulen);
                    bundle.putByteArray("exp", exp);
                    bundle.putIntArray("explen", explen);
                    LOG.i(ACTIVITY_TAG, "put array end!!!");

                    onRequestOfflinePINVerify(ContantPara.PinEntrySource.KEYPAD, 1, bundle);
                } else {
                    emv_proc_offencryp(0);
                }
                return 0;
            } else if (iret == -201 || iret == -202) {
                onReturnTransactionResult(ContantPara.TransactionResult.ICC_CARD_REMOVED);
                return 0;
            }
        }

        // g_iret is 1 while the listener holds control. sendFinalConfirmResult clears it and runs
        // risk analysis.
        g_iret = 1;
        onRequestFinalConfirm();
        return 0;
    }

    // QPBOC start by PPSE selected application
    public void startQpboc(String ppsedata, Hashtable<String, Object> transParams) {
        // The PPSE hex string is passed as bytes, with half its length as the byte count, and then
        // the normal startEmv path runs. isQpboc still comes from transParams.
        UROPElibJni.CCsetQpbocPPSE(Funs.StrToHexByte(ppsedata), ppsedata.length() / 2);
        startEmv(transParams);
    }

    public int procCVMcontinue() {
        // Asks the kernel for the next CVM after a PIN step or bypass. Here, any
        // PIN_PROCESS_ON_APP value other than 1, including 2, uses the built-in keypad. The
        // listener request always carries a try count of 0. A zero or unmatched code moves on to
        // the final confirm.
        int iret = UROPElibJni.CVMContinue();
        LOG.i(ACTIVITY_TAG, "procCVMcontinue:" + iret);
        if (iret != 0) {
            g_CVMTYPE = iret;
            if (iret == _NEED_INPUT_ONLINE_PIN) {
                pinType = 0;
                onRequestPinEntry(ContantPara.PinEntrySource.KEYPAD);
                return 0;
            } else if (iret == _NEED_INPUT_OFFPLAIN_PIN) {

                if (PIN_PROCESS_ON_APP == 1) {
                    pinType = 1;
                    onRequestOfflinePinEntry(ContantPara.PinEntrySource.KEYPAD, 0);
                } else {
                    emv_proc_offplain(0);
                }
                return 0;
            } else if (iret == _NEED_INPUT_OFFENCRY_PIN) {
                if (PIN_PROCESS_ON_APP == 1) {
                    pinType = 2;
                    onRequestOfflinePinEntry(ContantPara.PinEntrySource.KEYPAD, 0);
                } else {
                    emv_proc_offencryp(0);
                }
                return 0;
            }
        }

        g_iret = 1;
        onRequestFinalConfirm();
        return 0;
    }

    int pinType = 0;//0 online, 1 offline plaintext, 2 offline enciphered
    /**
     * The keypad bundle is a field, so the Runnable posted to the UI thread reads whichever bundle
     * was built last when it runs.
     */
    Bundle param;
    /**
     * Receives the built-in keypad result. For event 0, arg1 is passed as the PIN length and arg2
     * as its bytes. Event 1 is treated as bypass when bypass is configured and as cancel
     * otherwise. Event 2 is ignored, and any other event ends the transaction as
     * CANCELED_OR_TIMEOUT.
     */
    private SEManager.PedInputListener mPedInputListenerOFP = new SEManager.PedInputListener() {
        @Override
        public void onChanged(int event, int arg1, byte[] arg2) {
            int iret = 0;
            LOG.i(ACTIVITY_TAG,"pinType = " + pinType + ", result：" + event);
            if (event == 0) {
                if (pinType == 1) {//plaintext offline pin
                    if (arg1 > 0){
                        iret = UROPElibJni.ProcOfflinePlantPin(arg2, arg1);
                    }else if(isSupportByPass){
                        LOG.i("ContentValues", "onChanged: do bypass");
                        g_PinEntryPro = ContantPara.PinEntryResult.BYPASS;
                        UROPElibJni.SetPinCVR(2);
                        procCVMcontinue();
                        return;
                    }

                    // A result from 2 to 15 reopens the keypad with that count as the try count (2
                    // shows the last-try text). Any other result, including no PIN call at all,
                    // goes on to the next CVM.
                    if (iret > 1 && iret <= 15) {
                        emv_proc_offplain(iret);
                    } else {
                        procCVMcontinue();
                    }

                } else if (pinType == 2) {//Encrypt offline pin
                    if(arg1 > 0){
                        iret = UROPElibJni.ProcEncryptPin(arg2, arg1);
                    }else if(!isContainSupportByPass){
                        LOG.i("ContentValues", "onChanged: do bypass");
                        g_PinEntryPro = ContantPara.PinEntryResult.BYPASS;
                        UROPElibJni.SetPinCVR(2);
                        procCVMcontinue();
                        return;
                    }

                    if (iret > 1 && iret <= 15) {
                        emv_proc_offencryp(iret);
                    } else {
                        procCVMcontinue();
                    }
                }
            }else if(event == 1){
                if(isSupportByPass || isContainSupportByPass){
                    LOG.i("ContentValues","onChanged: do bypass");
                    g_PinEntryPro = ContantPara.PinEntryResult.BYPASS;
                    UROPElibJni.SetPinCVR(2);
                    procCVMcontinue();
                    return ;
                }
                onReturnTransactionResult(ContantPara.TransactionResult.CANCELED_OR_TIMEOUT);
            }else if(event != 2){
                onReturnTransactionResult(ContantPara.TransactionResult.CANCELED_OR_TIMEOUT);
            }

        }
    };

    public void emv_proc_offplain(int PinTryCount) {
        // Opens the built-in secure keypad for an offline plaintext PIN with a 60 second timeout,
        // and the result arrives in mPedInputListenerOFP. PinTryCount picks the message: 0 gives
        // the first prompt, 2 the last-try warning and above 2 a plain retry. 1 or a negative
        // count sets no message.
        mSEManager = new SEManager();
        param = new Bundle();

        param.putInt("KeyUsage", 3);
        param.putInt("", 1);
        param.putInt("pinAlgMode", 1);
        param.putString("cardNo", "");
        // Sound
        param.putBoolean("sound", true);
        param.putBoolean("onlinePin", false);
        param.putBoolean("FullScreen", true);
        // length
        param.putLong("timeOutMS", 60 * 1000);
        if (isContainSupportByPass) {
            if (isSupportByPass) {
                param.putString("supportPinLen", "");
            } else if (!isSupportByPass) {
                param.putString("supportPinLen", "");
            }
        } else {
            param.putString("supportPinLen", "");
        }
        param.putString("title", "Security Keyboard");
        if (PinTryCount == 0) {
            param.putString("message", "Please Enter PIN ");
        } else if (2 == PinTryCount) {
            param.putString("message", "INCORRECT PIN" + "(Last PIN Try)" + "\n" + " Please Enter PIN ");
        } else if (PinTryCount > 2) {
            param.putString("message", "INCORRECT PIN" + "\n" + " Please Enter PIN ");
        }
        pinType = 1;
        // invoke pinInput fuction of SEManager
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SEManager sm = new SEManager();
                sm.getPinBlockEx(param, mPedInputListenerOFP);
            }
        });

    }

    public void emv_proc_offencryp(int PinTryCount) {
        // Same keypad setup as emv_proc_offplain, but the entry is marked as enciphered (pinType
        // 2). The "(offline encrypt)" text stays only when PinTryCount is 1 or negative, because
        // the branches below replace it.
        mSEManager = new SEManager();
        param = new Bundle();
        param.putInt("KeyUsage", 3);
        param.putInt("", 1);
        param.putInt("pinAlgMode", 1);
        param.putString("cardNo", "");
        // Sound
        param.putBoolean("sound", true);
        param.putBoolean("onlinePin", false);
        param.putBoolean("FullScreen", true);
        // length
        param.putLong("timeOutMS", 60 * 1000);
        if (isContainSupportByPass) {
            if (isSupportByPass) {
                param.putString("supportPinLen", "");
            } else if (!isSupportByPass) {
                param.putString("supportPinLen", "");
            }
        } else {
            param.putString("supportPinLen", "");
        }
        param.putString("title", "Security Keyboard");
        param.putString("message", "Please Enter PIN " +  "\n " + "(offline encrypt)");
        pinType = 2;
        if (PinTryCount == 0) {
            param.putString("message", "Please Enter PIN ");
        } else if (2 == PinTryCount) {
            param.putString("message", "INCORRECT PIN" + "(Last PIN Try)" + "\n" + " Please Enter PIN ");
        } else if (PinTryCount > 2) {
            param.putString("message", "INCORRECT PIN" + "\n" + " Please Enter PIN ");
        }
        // invoke pinInput fuction of SEManager
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSEManager.getPinBlockEx(param, mPedInputListenerOFP);
            }
        });

    }


    private void emv_proc_afterEnterPin() {
        // Runs terminal risk management and action analysis after cardholder verification and
        // reports the outcome. 223 sends field 55 to onRequestOnlineProcess, and 203 reports batch
        // data and an offline approval. -229 and -225 are offline declines, -201 and -202 card
        // removal, and other codes termination.
        LOG.i(ACTIVITY_TAG, "emv_proc_afterEnterPin---");
        int iret = UROPElibJni.ProcRiskActAnalyse();
        if (iret == 204) {

            byte[] temp = new byte[12];

            if (UROPElibJni.GetTlv(0x9F79, temp) > 0) {
                LOG.i(ACTIVITY_TAG, "");
                return;
            }

            // tell the show to sign
            if (g_CVMTYPE == _NEED_SIGNED) {
                onRequestDisplayText(ContantPara.DisplayText.APPROVED_PLEASE_SIGN);
            }

        } else if (iret == 223) {
            byte[] F55 = new byte[1024];
            int[] len = new int[2];
            iret = UROPElibJni.GetF55ForOnlineTx(F55, len);

            // A failed field 55 read after 223 is reported as an offline decline instead of an
            // online request.
            if (iret == 0) {
                onRequestOnlineProcess(Funs.bytes2HexString(F55, len[0]).toUpperCase(), null);

            } else {
                onReturnTransactionResult(ContantPara.TransactionResult.OFFLINE_DECLINED);
            }

        } else if (iret == -229) {
            onReturnTransactionResult(ContantPara.TransactionResult.OFFLINE_DECLINED);
        } else if (iret == -225) {
            onReturnTransactionResult(ContantPara.TransactionResult.OFFLINE_DECLINED);
        } else if (iret == 203) {
            byte[] F55 = new byte[520];
            int[] len = new int[2];
            iret = UROPElibJni.GetF55ForOnlineTx(F55, len);

            // Batch data is sent only when field 55 can be read; the offline approval is reported
            // either way.
            if (iret == 0) {
                onReturnBatchData(Funs.bytes2HexString(F55, len[0]).toUpperCase());
            }

            // tell the show to sign
            if (g_CVMTYPE == _NEED_SIGNED) {
                onRequestDisplayText(ContantPara.DisplayText.APPROVED_PLEASE_SIGN);
            }

            onReturnTransactionResult(ContantPara.TransactionResult.OFFLINE_APPROVAL);
        } else if (iret == -201 || iret == -202) {
            onReturnTransactionResult(ContantPara.TransactionResult.ICC_CARD_REMOVED);
        } else {
            onReturnTransactionResult(ContantPara.TransactionResult.TERMINATED);
        }
    }

    // field 55 and track data encrypted with the given key index
    public Hashtable<String, String> getField55ForJIO(int KeyIndex) {
        byte[] F55 = new byte[1024];
        byte[] byTrack2Data = new byte[200];
        int[] track2Len = new int[2];
        byte[] TrackBcd = new byte[200];
        int[] bcdTrackLen = new int[2];
        byte[] bySerNum = new byte[20];
        int[] bySerNumLen = new int[2];
        int[] len = new int[2];
        int ret;

        Hashtable<String, String> data = new Hashtable<String, String>();

        ret = UROPElibJni.GetF55ForOnlineTxForJio(F55, len);
        LOG.i(ACTIVITY_TAG, "" + ret);

        // The result table stays empty unless both the field 55 read and encryptWithPEK succeed.
        // On success it holds the combined string, the first 10 serial bytes as hex and the
        // encrypted track as hex.
        if (ret == 0) {
            UROPElibJni.GetFormatEmvTrack(byTrack2Data, track2Len);
            // F55 is used as text here without hex conversion, so len[0] is taken as a character
            // count.
            String temp = new String(F55).substring(0, len[0]);
            LOG.d(ACTIVITY_TAG, temp);
            int iret = PinPadProviderImpl.getInstance().encryptWithPEK(3, KeyIndex, byTrack2Data,
                    track2Len[0], TrackBcd, bcdTrackLen, bySerNum, bySerNumLen);
            LOG.i(ACTIVITY_TAG, "encryptWithPEK ret:" + iret);
            if (iret == 0) {
                temp = temp + "";
                temp = temp + Funs.bytes2HexString(bySerNum, 10);
                temp = temp + "";
                temp = temp + Funs.bytes2HexString(TrackBcd, bcdTrackLen[0]);
                LOG.d(ACTIVITY_TAG, "" + Funs.bytes2HexString(bySerNum, 10));
                LOG.d(ACTIVITY_TAG, "TRACKDATA:" + Funs.bytes2HexString(TrackBcd, bcdTrackLen[0]));

                data.put("", temp.toUpperCase());
                data.put("", Funs.bytes2HexString(bySerNum, 10));
                data.put("TRACKDATA", Funs.bytes2HexString(TrackBcd, bcdTrackLen[0]).toUpperCase());
            }
        }

        return data;
    }

    public int SetTLV(int iTag, byte[] bValue, int nLen) {
        // Only the contact kernel accepts tag writes, which covers contact cards and the isQpboc
        // path. For other contactless reads the call writes nothing and returns 0.
        if (g_CardInterfaceType == 0 || isQpboc) {
            return UROPElibJni.SetTlv(iTag, bValue, nLen);
        } else {
            return 0;
        }
    }

    public int getOfflinePinTryTimes() {
        return UROPElibJni.CheckPinCnt() - 1;
    }

    public String getValByTag(int itag) {

        // Reads a tag as a hex string from the kernel that holds the current card: the contact
        // kernel when the interface type is 0 or isQpboc is set, MirApiJni for type 2, and
        // otherwise PayPassApiJni, where 9F1E is taken from the terminal's IFD serial instead. A
        // -1 result, or in the last branch any length outside 1 to 255, gives an empty string.
        int iret = 0;
        byte[] sVal = {};

        String strReturn = "";

        if (g_CardInterfaceType == 0 || isQpboc) {
            sVal = new byte[256];
            iret = UROPElibJni.GetTlv(itag, sVal);
            if (iret == -1) {
                return strReturn;
            }
            strReturn = Funs.bytes2HexString(sVal, iret);
        } else if (g_CardInterfaceType == 2) {
            sVal = new byte[256];
            iret = MirApiJni.NativeGetTagValue(itag, sVal);
            if (iret == -1) {
                return strReturn;
            } else {
                strReturn = Funs.bytes2HexString(sVal, iret);
            }
        } else {
            sVal = new byte[256];

            // IFD serial number
            if (itag == 0x9F1E) {
                iret = UROPElibJni.CCgetIFD(sVal);
            } else {
                iret = PayPassApiJni.NativeGetTagValue(itag, sVal);
            }

            if ((iret <= 0) || (iret >= 256)) {
                return strReturn;
            }

            strReturn = Funs.bytes2HexString(sVal, iret);
        }

        return strReturn;

    }

    public String getTlvByTagLists(List<String> tagList) {
        // Concatenates hex TLVs for the requested tags in list order and skips tags with no value.
        // The length is the value's byte count in hex, padded to two digits: tag "9F02" with value
        // "000000001000" (6 bytes) adds "9F0206000000001000". Each tag must be a hex string, or
        // parseInt throws.
        String strReturn = "";
        String strTemp = "";
        for (int i = 0; i < tagList.size(); i++) {
            String strTag = tagList.get(i);
            strTemp = getValByTag(Integer.parseInt(strTag, 16));
            if (!strTemp.isEmpty()) {
                strReturn += strTag;
                String strLen = Integer.toHexString(strTemp.length() / 2);
                if (strLen.length() < 2) {
                    strLen = "0" + strLen;
                }
                strReturn += strLen;
                strReturn += strTemp;
            }
        }

        return strReturn;
    }

    /*
     * Function name: setAmountEx Description: set the amount after reading the records
     * Parameters: [in]amount [in] backAmt Return value: false if not expected
     */
    public boolean setAmountEx(String s_Amount, String s_backAmt) {

        // Supplies the amounts after the records were read. This works only when startEmv got
        // isEnterAmtAfterReadRecord true, which is the case where selectApplication raised
        // onRequestSetAmount. The amounts go straight to the kernel with SetAmt, and the flow
        // resumes on a new thread by asking the listener to confirm the card number.
        if (!isEnterAmtAfterReadRecord) {
            return false;
        }

        if (s_Amount != null) {
            TransAmount = Funs.StrAmtToLong(s_Amount);
        } else {
            TransAmount = 0;
        }

        if (s_backAmt != null) {
            backamt = Funs.StrAmtToLong(s_backAmt);
        } else {
            backamt = 0;
        }

        UROPElibJni.SetAmt(TransAmount, backamt);

        // 启动新的线程,continue process
        new Thread(new Runnable() {
            @Override
            public void run() {
                g_iret = 1;
                onRequestConfirmCardno();
            }
        }).start();

        return true;
    }

    /**
     * Same as the String overload, but the values are already whole numbers and are used as given.
     */
    public boolean setAmountEx(Long s_Amount, Long s_backAmt) {
        if (!isEnterAmtAfterReadRecord) {
            return false;
        }

        if (s_Amount != null) {
            TransAmount = s_Amount;
        } else {
            TransAmount = 0;
        }

        if (s_backAmt != null) {
            backamt = s_backAmt;
        } else {
            backamt = 0;
        }

        UROPElibJni.SetAmt(TransAmount, backamt);

        // 启动新的线程,continue process
        new Thread(new Runnable() {
            @Override
            public void run() {
                g_iret = 1;
                onRequestConfirmCardno();
            }
        }).start();

        return true;
    }

    /*
     * Function name: setAmount Description: Parameters: [in]amount,[in]
     * backAmt,[in] currencyCode,[in] transactionType Return value: always true
     */
    public boolean setAmount(String s_Amount, String s_backAmt, String sCurrCode, String sTrans) {

        // Stores amount, cashback and transaction type in the fields and sends only the currency
        // code to the kernel. The type and currency code follow the same two-character and
        // three-digit rules as in startEmv.
        if (s_Amount != null) {
            TransAmount = Funs.StrAmtToLong(s_Amount);
        } else {
            TransAmount = 0;
        }

        if (s_backAmt != null) {
            backamt = Funs.StrAmtToLong(s_backAmt);
        } else {
            backamt = 0;
        }

        if (sTrans != null) {
            T9C = (byte) Integer.parseInt(sTrans.substring(0, 2), 16);
        } else {
            T9C = 0x00;
        }

        if (sCurrCode != null) {
            int i;
            byte[] tmp, temp;
            temp = sCurrCode.getBytes();
            tmp = new byte[6];
            tmp[0] = '0';
            for (i = 0; i < 3; i++) {
                tmp[i + 1] = temp[i];
            }
            Funs.AscToBcd(TransCurrCode, tmp, 4);

            UROPElibJni.setCurrencyCode(TransCurrCode);
        }

        return true;
    }

    public void cancelSetAmount() {
        // Raises the shared cancel flag that the polling loops read; no result is reported from
        // here.
        g_iret = 1;
    }

    public void cancelCheckCard() {
        // Acts only while a polling loop is running, and the loop sees g_iret on its next pass and
        // ends itself.
        if (isRuningCheckCard) {
            g_iret = 1;
            isRuningCheckCard = false;
        }
    }

    public ContantPara.CardSlot getCardSlot() {
        // Any interface type other than 0, 1 or 2 gives UNKNOWN.
        ContantPara.CardSlot slot = ContantPara.CardSlot.UNKNOWN;

        switch (g_CardInterfaceType) {
            case 0:
                slot = ContantPara.CardSlot.ICC;
                break;
            case 1:
            case 2:
                slot = ContantPara.CardSlot.PICC;
                break;
        }
        return slot;
    }

    public void selectApplication(int iSel) {
        // Runs after startEmv picks a candidate or after the listener's choice. It calls AppSel
        // with the candidate index, then ReadApp, then either the qPBOC decision or, for contact
        // cards, a request for the amount or for card number confirmation. The AppSel result is
        // kept in g_iret.
        int iret = UROPElibJni.AppSel(iSel);
        LOG.d(ACTIVITY_TAG,""+iret);
        g_iret = iret;

		if (g_iret != 0) {
			switch (g_iret) {

				case -201:
				case -202:
					if (!isQpboc) {
						onReturnTransactionResult(ContantPara.TransactionResult.ICC_CARD_REMOVED);
					} else {
						onNFCTransResult(ContantPara.NfcTransResult.CARD_REMOVED);
					}
					break;
				// -240 starts the flow that asks the cardholder to remove and present the card
				// again, which then restarts selection.
				case -240:
					UPI_SeePhoneFlow();
					break;
				default:
					process_selectAppRet(g_iret);
					break;
			}
			return;
		}

		iret = UROPElibJni.ReadApp();
		LOG.d(ACTIVITY_TAG, "UROPElibJni.ReadApp ret=" + iret);
		if (iret != 0) {
			switch (iret) {
				case -201:
				case -202:
					if (!isQpboc) {
						onReturnTransactionResult(ContantPara.TransactionResult.ICC_CARD_REMOVED);
					} else {
						onNFCTransResult(ContantPara.NfcTransResult.CARD_REMOVED);
					}
					break;
				default:
					onReturnTransactionResult(ContantPara.TransactionResult.INVALID_ICC_DATA);
					break;
			}

			return;
		}

		// The qPBOC path decides the outcome right after the records are read, using QPbocFDDA.
		// The checks below may change that code before it is mapped to an NFC result.
		if (isQpboc) {
			String iDebit = getValByTag(0x84);
			String cvmLimit = getValByTag(0xDF21);
			String trlamt = getValByTag(0x9F02);

			LOG.d(ACTIVITY_TAG, "" + iDebit);
			LOG.d(ACTIVITY_TAG, "getCVMLimit:" + cvmLimit);
			LOG.d(ACTIVITY_TAG, "" + trlamt);

			iret = UROPElibJni.QPbocFDDA();
			LOG.d(ACTIVITY_TAG, "" + iret);
			// When tag 84 has a value and the amount is below the CVM limit from DF21, codes that
			// ask for a signature or an online PIN are relaxed. 45 becomes offline approval (203),
			// and 46, 47, _NEED_SIGNED and _NEED_INPUT_ONLINE_PIN become plain online (223). Both
			// values are parsed as decimal digits, so 9F02 "000000001000" and DF21 "000000005000"
			// compare as 1000 < 5000.
			if (iDebit.equals("") == false) {
				LOG.d(ACTIVITY_TAG, "is no debit");
				if (!cvmLimit.equals("") && Long.parseLong(trlamt)  < Long.parseLong(cvmLimit)) {
					LOG.d(ACTIVITY_TAG, "<CVMLimit");
					if (iret == 45) {
						iret = 203;
					} else if (iret == 46 || iret == 47 || iret == _NEED_SIGNED || iret == _NEED_INPUT_ONLINE_PIN) {
						iret = 223;
					}
				}
			}

			// 45 and 46 also request a signature. returnUPINfcCardData reports the card data
			// before the final NFC result or the online request.
			if (iret == 45) {
				onNFCrequestTipsConfirm(ContantPara.NfcTipMessageID.NEED_SIGNATURE,"NEED_SIGNATURE");
				returnUPINfcCardData("offline approve and signature");
				onNFCTransResult(ContantPara.NfcTransResult.OFFLINE_APPROVAL);
			} else if (iret == 46) {
				onNFCrequestTipsConfirm(ContantPara.NfcTipMessageID.NEED_SIGNATURE,"NEED_SIGNATURE");
				onUPINFCrequestOnline("online and signature");
			} else if (iret == _NEED_INPUT_ONLINE_PIN) {
				onNFCrequestImportPin(1, 0,"Please input online Pin!");
			} else if (iret == 203) {
				returnUPINfcCardData("offline approve");
				onNFCTransResult(ContantPara.NfcTransResult.OFFLINE_APPROVAL);
			} else if (iret == 223) {
				onUPINFCrequestOnline("online");
			} else if (iret == -225) {
				returnUPINfcCardData("decline");
				onNFCTransResult(ContantPara.NfcTransResult.DECLINE_OFFLINE);
			} else if (iret == -186) {
				onNFCErrorInfor(ContantPara.NfcErrMessageID.QPBOC_FDDA_FAILED,"");
				onNFCTransResult(ContantPara.NfcTransResult.TERMINATE);
			} else if (iret == -239) {
				onNFCErrorInfor(ContantPara.NfcErrMessageID.PURE_ELE_CASH_CARD_NOT_ALLOW_ONLINE_TRANS,"PURE_ELE_CASH_CARD_NOT_ALLOW_ONLINE_TRANS");
				returnUPINfcCardData("decline");
				onNFCTransResult(ContantPara.NfcTransResult.DECLINE_OFFLINE);
			} else if (iret == -201 || iret == -202) {
				onNFCTransResult(ContantPara.NfcTransResult.CARD_REMOVED);
			}
		} else {
			// For contact cards, g_iret is 1 while the listener holds control. The reply comes
			// back through setAmountEx or sendConfirmCardnoResult.
			if (isEnterAmtAfterReadRecord) {
				g_iret = 1;
				onRequestSetAmount();
			} else {
				g_iret = 1;
				onRequestConfirmCardno();
			}
		}
	}

	private void StartCardAuth() {
		// Runs offline data authentication (CardAuth), processing restrictions and the first CVM
		// once the card number is confirmed. A nonzero CVM code is kept in g_CVMTYPE and picks the
		// PIN request: online PIN through onRequestPinEntry, offline PIN in the form
		// PIN_PROCESS_ON_APP selects. No code, or an unlisted one, moves on to the final confirm.
		LOG.i(ACTIVITY_TAG, "StartCardAuth ");

		int iret = UROPElibJni.CardAuth();
		LOG.d(ACTIVITY_TAG, "UROPElibJni.CardAuth ret=" + iret);

		if (iret != 0) {
			switch (iret) {
				case -201:
				case -202:
					onReturnTransactionResult(ContantPara.TransactionResult.ICC_CARD_REMOVED);
					break;
				default:
					onReturnTransactionResult(ContantPara.TransactionResult.TERMINATED);
					break;
			}
			return;
		}

		UROPElibJni.ProcRestric();

		// g_CVMTYPE is reset so that a signature code from an earlier transaction cannot trigger
		// the sign prompt for this one.
		g_CVMTYPE = 0;
		iret = UROPElibJni.CVMStart();
		LOG.d(ACTIVITY_TAG, "" + iret);
		if(iret != 0){
			g_CVMTYPE = iret;
			if(iret == _NEED_INPUT_ONLINE_PIN){
				pinType = 0;
				onRequestPinEntry(ContantPara.PinEntrySource.KEYPAD);
				return;
			}else if (iret == _NEED_INPUT_OFFPLAIN_PIN){
				if(PIN_PROCESS_ON_APP == 1){
					pinType = 1;
					onRequestOfflinePinEntry(ContantPara.PinEntrySource.KEYPAD,0);
				}else if(PIN_PROCESS_ON_APP == 2){
					Bundle bundle = new Bundle();
					onRequestOfflinePINVerify(ContantPara.PinEntrySource.KEYPAD,0,bundle);
				}else{
					emv_proc_offplain(0);
				}
				return;
			}else if(iret == _NEED_INPUT_OFFENCRY_PIN){
				if(PIN_PROCESS_ON_APP == 1 ){
					pinType = 2;
					onRequestOfflinePinEntry(ContantPara.PinEntrySource.KEYPAD,0);
				}else if(PIN_PROCESS_ON_APP == 2){
					LOG.i(ACTIVITY_TAG,"Encryp Offline PIN:");
					byte[] publickey = new byte[256];
					int[] pulen = new int[2];

					byte[] exp = new byte[8];
					int[] explen = new int[2];

					Bundle bundle = new Bundle();
					LOG.i(ACTIVITY_TAG,"UROPElibJni.GetPublicKey = " + UROPElibJni.GetPublicKey(publickey, pulen, exp, explen));
					bundle.putByteArray("",publickey);
					bundle.putIntArray("publen",pulen);
					bundle.putByteArray("exp",exp);
					bundle.putIntArray("explen",explen);
					LOG.i(ACTIVITY_TAG,"put array end!!!");

					onRequestOfflinePINVerify(ContantPara.PinEntrySource.KEYPAD,1,bundle);
				}else{
					emv_proc_offencryp(0);
				}
				return;
			}else if(iret == -201 || iret == -202){
				onReturnTransactionResult(ContantPara.TransactionResult.ICC_CARD_REMOVED);
				return;
			}
		}

		g_iret = 1;
		onRequestFinalConfirm();
	}

	public void cancelSelectApplication() {
		onReturnTransactionResult(ContantPara.TransactionResult.CANCELED);
	}

	public void sendConfirmCardnoResult(boolean bConfirm) {
		// true continues with card authentication and the CVM, and false ends the transaction as
		// CANCELED.
		if (bConfirm) {
			g_iret = 0;
			StartCardAuth();
		} else if (!bConfirm) {
			onReturnTransactionResult(ContantPara.TransactionResult.CANCELED);
		}
	}

	public void sendFinalConfirmResult(boolean bConfirm) {
		// true runs risk and action analysis, and false ends the transaction as CANCELED. The
		// overload with methodId behaves the same.
		if (bConfirm) {
			g_iret = 0;
			emv_proc_afterEnterPin();
		} else if (!bConfirm) {
			onReturnTransactionResult(ContantPara.TransactionResult.CANCELED);
		}
	}

	public void sendFinalConfirmResult(boolean bConfirm, String methodId) {
		if (bConfirm) {
			g_iret = 0;
			emv_proc_afterEnterPin();
		} else if (!bConfirm) {
			onReturnTransactionResult(ContantPara.TransactionResult.CANCELED);
		}
	}

	/**
	 * Function name: sendOnlineProcessResult Description: Parameters:
	 * [in]isSuccess,[in] responseData Return value: result of the issuer data processing
	 */
	public int sendOnlineProcessResult(Boolean isSuccess, String responseData)
	{
		// iUnableOnline is 1 when isSuccess is false. isSuccess must not be null, because it is
		// unboxed. The response goes to SetProcF55 as bytes, two hex characters per byte, or as
		// null with length 0 when it is empty.
		int iret = 0;
		int iUnableOnline = !isSuccess ? 1 : 0;

		if ((responseData != null) && !responseData.equals("")) {
			byte[] temp55 = Funs.StrToHexByte(responseData);
			iret = UROPElibJni.SetProcF55(temp55, responseData.length() / 2, iUnableOnline);
		} else {
			iret = UROPElibJni.SetProcF55(null, 0, iUnableOnline);
		}

		// -223 is reported as an offline decline and any other nonzero code as an online decline.
		// On 0, a signature prompt may come first, then the approval.
		if (iret == -223) {
			Log.d(ACTIVITY_TAG, "unable go online, offline decline(Z3)");
			onReturnTransactionResult(ContantPara.TransactionResult.OFFLINE_DECLINED);
		} else if (iret != 0) {
			onReturnTransactionResult(ContantPara.TransactionResult.ONLINE_DECLINED);
		} else {
			if (g_CVMTYPE == _NEED_SIGNED) {
				onRequestDisplayText(ContantPara.DisplayText.APPROVED_PLEASE_SIGN);
			}
			// When the host could not be reached, the approval is reported as offline if the
			// kernel's tag 8A is "5933", and as online otherwise.
			if (isSuccess == false && getValByTag(0x8A).toUpperCase().equals("5933")) {
				Log.d(ACTIVITY_TAG, "Unable to go online, offline approved (Y3)");
				onReturnTransactionResult(ContantPara.TransactionResult.OFFLINE_APPROVAL);
			} else
				onReturnTransactionResult(ContantPara.TransactionResult.ONLINE_APPROVAL);
		}

		return iret;
	}

	public void cancelPinEntry() {
		// Reports CANCELED at once and raises the cancel flag for any running loop.
		g_PinEntryPro = ContantPara.PinEntryResult.CANCEL;
		LOG.d(ACTIVITY_TAG, "PinEntryResult.CANCEL");

		g_iret = 1;
		onReturnTransactionResult(ContantPara.TransactionResult.CANCELED);
	}

	public void ProcOnlinePinAgain() {
		onRequestPinEntry(ContantPara.PinEntrySource.KEYPAD);
	}

	/*
	 * Function name: sendPinEntryResult Description: Parameters: [in]pinBlock
	 */
	public void sendPinEntryResult(String pinBlock) {
		// For online PIN (pinType 0), only SetPinCVR(1) is recorded before the next CVM step; the
		// value 1 marks a PIN as entered.
		if (pinType == 0) {
			g_PinEntryPro = ContantPara.PinEntryResult.ENTERED;
			UROPElibJni.SetPinCVR(1);
			procCVMcontinue();
			return;
		}

		// An offline PIN reaches the kernel here only in mode 1. A result from 2 to 15 asks the
		// listener again with that count, and anything else continues the CVM. In other modes the
		// call does nothing for offline PIN types.
		if (PIN_PROCESS_ON_APP == 1) {
			byte[] pin = null;

			int len = pinBlock.length();
			pin = pinBlock.getBytes();
			if (pinType == 1) {
				int iPinTryTimes = UROPElibJni.ProcOfflinePlantPin(pin, len);
				if (iPinTryTimes > 1 && iPinTryTimes <= 15) {
					onRequestOfflinePinEntry(ContantPara.PinEntrySource.KEYPAD, iPinTryTimes);
				} else {
					procCVMcontinue();
				}
			} else if (pinType == 2) {
				int iPinTryTimes = UROPElibJni.ProcEncryptPin(pin, len);
				if (iPinTryTimes > 1 && iPinTryTimes <= 15) {
					onRequestOfflinePinEntry(ContantPara.PinEntrySource.KEYPAD, iPinTryTimes);
				} else {
					procCVMcontinue();
				}
			}
		}
	}

	public void bypassPinEntry() {
		// The CVR value 2 is the bypass marker used by every bypass path in this class. After
		// setting it, the kernel moves to the next CVM.
		g_PinEntryPro = ContantPara.PinEntryResult.BYPASS;
		UROPElibJni.SetPinCVR(2);
		procCVMcontinue();
	}

	/**
	 * Function Name: onCheckCardisOut Description: wait until the contact card is removed
	 * or the user cancels.
	 */
	public void onCheckCardisOut() {
		// Blocks until ICCCheck reports a nonzero result, polling every 100 ms, and then returns
		// without a callback. Only a cancel through g_iret sends CANCEL to the listener. checkCard
		// uses it to wait for removal after a chip fails.
		int iret = 0;
		byte[] atr = new byte[100];
		while (true) {
			iret = UROPElibJni.ICCCheck(atr);
			LOG.i(ACTIVITY_TAG, "ICCCheck onCheckCardisOut ret:" + iret);
			if (iret != 0) {
				return;
			}

			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (g_iret == 1) {
				break;
			}
		}
		Hashtable<String, String> cancelHash = new Hashtable<String, String>();
		onReturnCheckCardResult(ContantPara.CheckCardResult.CANCEL, cancelHash);
	}

	/**
	 * Function name: CheckCardIsOut Description: Check card is out for
	 * MSR,PBOC, JIO etc. Parameters: [timeout] Return value: true if removed
	 */
	public boolean CheckCardIsOut(long timeout) {
		// Powers the contact slot, then polls every 200 ms. It returns true as soon as ICCCheck is
		// nonzero and false when the timer runs out, and the slot is closed on both paths.
		int iret = 0;
		byte[] atr = new byte[100];

		iret = UROPElibJni.ICCOpen();
		LOG.i(ACTIVITY_TAG, "CheckCardIsOut ICCOpen() ret:" + iret);

		Funs.startTimer(timeout);

		while (true) {
			iret = UROPElibJni.ICCCheck(atr);
			LOG.i(ACTIVITY_TAG, "CheckCardIsOut ret:" + iret);
			if (iret != 0) {
				UROPElibJni.ICCClose();
				return true;
			} else {
				if (Funs.checkTimer() == 0) {
					UROPElibJni.ICCClose();
					return false;
				}

				// to avoid cpu busy
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public boolean CloseCheckCardIsOutDuringTrans() {
		// Returns true only when a CheckCardIsOutDuringTrans wait was armed. It sets CloseFlag so
		// that the wait returns false within about one 500 ms sleep.
		if (!CloseFlag) {
			CloseFlag = true;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Function name: CheckCardIsOutDuringTrans Description: Check card is out
	 * for MSR,PBOC, JIO etc. Parameters: [timeout] Return value: true if removed
	 */
	public synchronized boolean CheckCardIsOutDuringTrans(long timeout) {
		// Neither opens nor closes the slot, unlike CheckCardIsOut. Because it is synchronized, a
		// second caller waits until the first finishes. CloseCheckCardIsOutDuringTrans is not
		// synchronized, so it can stop the wait from another thread.
		int iret = 0;
		byte[] atr = new byte[100];

		CloseFlag = false;

		Funs.startTimer(timeout);

		while (true) {
			iret = UROPElibJni.ICCCheck(atr);
			LOG.i(ACTIVITY_TAG, "CheckCardIsOutDuringTrans ret:" + iret);
			if (iret != 0) {
				return true;
			} else {
				if (Funs.checkTimer() == 0) {
					LOG.i(ACTIVITY_TAG, "CheckCardIsOutDuringTrans Timeout!!!");
					return false;

				}
				if (CloseFlag) {
					LOG.i(ACTIVITY_TAG, "CheckCardIsOutDuringTrans User cancel!!!");
					return false;
				}

				// to avoid cpu busy
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

	}

	// poll the magnetic, contact and contactless readers for a card
	public void checkCard(Hashtable<String, Object> transParams) {
		// Polls the enabled readers until a card is found, the user cancels or the timer runs out.
		// Each pass checks the contact slot, then the stripe reader, then the contactless field,
		// and sleeps 100 ms unless a chip is present. The result goes out through
		// onReturnCheckCardResult, and the listener starts the next step.
		MagManager mMagManager = new MagManager();
		Hashtable<String, String> mag_Hash = new Hashtable<String, String>();

		// icoutMG starts at -1, so with the default three tries the fourth failed chip reset in a
		// row triggers NEED_FALLBACK: -1 becomes 0, 1, 2 and then 3.
		icoutMG = -1;
		g_iret = 0;

		// global variable to calculate card interface
		g_checkCardRun = 0;

		int iret = 0;

		byte[] atr = new byte[100];

		// to check running in check card or EMV process
		if (isRuningCheckCard == true) {
			onReturnCheckCardResult(ContantPara.CheckCardResult.DEVICE_BUSY, new Hashtable<String, String>());
			return;
		}

		// When true, the method returns after the first NOT_ICC, NEED_FALLBACK or USE_ICC_CARD
		// report, instead of waiting for the card to be removed and polling on.
		boolean supportYSL = false;

		if (transParams.containsKey("supportYSL")) {
			supportYSL = (boolean) transParams.get("supportYSL");
		}

		int iNeedFallBackTryTimes = 3;

		// check the NeedFallBackTryTimes for check mag card three time then return fall back
		if (transParams.containsKey("NeedFallBackTryTimes")) {
			iNeedFallBackTryTimes = Integer.valueOf(transParams.get("NeedFallBackTryTimes").toString());
		}
		LOG.d(ACTIVITY_TAG, "NeedFallBackTryTimes:" + iNeedFallBackTryTimes);

		// check the checkCardTimeout
		boolean bTimeoutKey = false;
		long TimeDiff = 30000;

		if (transParams.containsKey("checkCardTimeout")) {
			bTimeoutKey = true;
			TimeDiff = Long.valueOf(transParams.get("checkCardTimeout").toString());
		}

		// A FallbackSwitch value of "1" accepts chip-card swipes as MSR at once. Otherwise such a
		// swipe needs icoutMG at the try limit.
		boolean isFallbackSwitch = false;
		if (transParams.containsKey("FallbackSwitch")) {
			isFallbackSwitch = transParams.get("FallbackSwitch").toString().equals("1");
		}

		// this is max value
		if (TimeDiff > 60000 || TimeDiff < 1000) {
			TimeDiff = 30000;
		}
		// A timeout outside 1 to 60 seconds falls back to 30 seconds, so 90000 becomes 30000. The
		// timer is always started, but TIMEOUT is reported only when checkCardTimeout was given;
		// without it the loop runs until a card or a cancel.
		Funs.startTimer(TimeDiff);

		// check the check card mode
		boolean bCardMode_MAG = true;
		boolean bCardMode_ICC = true;
		boolean bCardMode_PICC = true;
		// Without a checkCardMode, all three readers are polled, and an unmatched mode keeps all
		// three as well.
		if (transParams.containsKey("checkCardMode")) {
			ContantPara.CheckCardMode m = (ContantPara.CheckCardMode) transParams.get("checkCardMode");
			switch (m) {
				case SWIPE:
					bCardMode_MAG = true;
					bCardMode_ICC = false;
					bCardMode_PICC = false;
					break;
				case INSERT:
					bCardMode_MAG = false;
					bCardMode_ICC = true;
					bCardMode_PICC = false;
					break;
				case TAP:
					bCardMode_MAG = false;
					bCardMode_ICC = false;
					bCardMode_PICC = true;
					break;
				case SWIPE_OR_TAP:
					bCardMode_MAG = true;
					bCardMode_ICC = false;
					bCardMode_PICC = true;
					break;
				case INSERT_OR_TAP:
					bCardMode_MAG = false;
					bCardMode_ICC = true;
					bCardMode_PICC = true;
					break;
				case SWIPE_OR_INSERT:
					bCardMode_MAG = true;
					bCardMode_ICC = true;
					bCardMode_PICC = false;
					break;
				default:
					break;
			}
		}

		// Only the readers in use are opened, and the same flags decide which readers are closed
		// on exit.
		if (bCardMode_MAG) {
			mMagManager.open();
		}

		if (bCardMode_PICC) {
			UROPElibJni.PIccOpen();
		}

		LOG.d(ACTIVITY_TAG, "bCardMode_ICC = " + bCardMode_ICC);
		LOG.d(ACTIVITY_TAG, "bCardMode_MAG = " + bCardMode_MAG);
		LOG.d(ACTIVITY_TAG, "bCardMode_PICC = " + bCardMode_PICC);

		int magResult = 0;
		int allLen, i, len;
		int Tracklen = 0;

		do {
			isRuningCheckCard = true;

            if(bCardMode_ICC)
            {
                iret = UROPElibJni.ICCCheck(atr);
            }
            else
            {
                // With the contact slot off, a nonzero value keeps the loop on the sleep path, as
                // if no chip were present.
                iret = 1;
            }


            LOG.d(ACTIVITY_TAG, "" + iret);
            if (iret != 0) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    isRuningCheckCard = false;
                }
            } else {
                byte[] patr = new byte[100];
                int[] atrlen = new int[10];
                // emv card

                int i_retV;
                // A present chip is reset and its ATR checked. A reset failure falls through to
                // NOT_ICC below.
                i_retV = UROPElibJni.IccReset(patr, atrlen);

                LOG.i(ACTIVITY_TAG, "" + Funs.bytes2HexString(patr, atrlen[0]));

                if (i_retV == 0) {
                    ATR mATR = new ATR();
                    i_retV = mATR.checkATR(patr, atrlen[0]);
                    LOG.i(ACTIVITY_TAG, "checkATR iret:" + i_retV);

                    // a bad atr needs fallback
                    if (i_retV != 0) {
                        // A bad ATR sets icoutMG to the try limit, so after the card is removed a
                        // chip-card swipe is accepted as MSR fallback.
                        icoutMG = iNeedFallBackTryTimes;
                        onReturnCheckCardResult(ContantPara.CheckCardResult.NEED_FALLBACK, mag_Hash);
                        if (supportYSL) {
                            isRuningCheckCard = false;
                            return;
                        }
                        onCheckCardisOut();
                        // continue skips the stripe and contactless checks for this pass and
                        // starts polling again.
                        continue;
                    }

                    icoutMG = -1;

                    g_checkCardRun = 1;

                    g_CardInterfaceType = 0;

                    mag_Hash = new Hashtable<String, String>();

                    onReturnCheckCardResult(ContantPara.CheckCardResult.INSERTED_CARD, mag_Hash);

                    isRuningCheckCard = false;

                    if (bCardMode_PICC) {
                        UROPElibJni.PIccClose();
                    }

                    if (bCardMode_MAG) {
                        mMagManager.close();
                    }

                    return;
                }

                mag_Hash = new Hashtable<String, String>();
                onReturnCheckCardResult(ContantPara.CheckCardResult.NOT_ICC, mag_Hash);

                if (supportYSL) {
                    isRuningCheckCard = false;
                    return ;
                }
                // The card must be removed before polling continues. Each failed reset counts
                // toward NEED_FALLBACK, and the count keeps rising after fallback has been
                // reported.
                onCheckCardisOut();
                if (++icoutMG >= iNeedFallBackTryTimes) {
                    mag_Hash = new Hashtable<String, String>();
                    onReturnCheckCardResult(ContantPara.CheckCardResult.NEED_FALLBACK, mag_Hash);

                    if (supportYSL) {
                        isRuningCheckCard = false;
                        return ;
                    }
                }
            }

			byte[] track1 = new byte[1024];
			byte[] Card_NO = new byte[24];
			byte[] TagBuf = new byte[2];

			// user cancel
			if (g_iret == 1) {
				// A cancel is noticed once per pass, after the chip check. It closes the readers
				// that were opened.
				mag_Hash = new Hashtable<String, String>();
				onReturnCheckCardResult(ContantPara.CheckCardResult.CANCEL, mag_Hash);
				isRuningCheckCard = false;

				if (bCardMode_PICC) {
					UROPElibJni.PIccClose();
				}

				if (bCardMode_MAG) {
					mMagManager.close();
				}

				return;
			}

			if (bCardMode_MAG){
				magResult = mMagManager.checkCard();
			}else{
				magResult = 1;
			}

			if (magResult == 0) {
				allLen = mMagManager.getAllStripInfo(track1);

				// the track 2 store some info 1.the card number
				if (allLen > 8 && track1[1] >= 0) {
					// track1[1] is used as an offset: the card number starts at len + 4 and runs
					// up to the '=' separator, found within 23 positions. i is the digit count and
					// Card_NO keeps those digits. For example, len 40 with '=' at offset 60 gives
					// i = 16, and more than 11 digits marks a valid track.
					len = track1[1];
					i = 1;
					while (i < 24) {
						if (track1[len + 4 + i] == '=') {
							if (i > 11) {
								Tracklen = 1;
							}
							break;
						}
						i++;
					}

					// TagBuf keeps the byte five positions after '=' for the chip check below.
					TagBuf[0] = track1[len + 4 + i + 5];
					System.arraycopy(track1, len + 4, Card_NO, 0, i);
				}

				LOG.d(ACTIVITY_TAG, "mMagManager.checkCard allLen:" + allLen);

				// if tracklen > 16 the card is magnetic card
				if (!(allLen < 16) && (0 != Tracklen)) {
					// service code 2xx/6xx marks a chip card
					if (!isFallbackSwitch && ((TagBuf[0] == 0x32) || (TagBuf[0] == 0x36))) {
						LOG.i(ACTIVITY_TAG, "(FallbackSwitch==0)&&(chipTag[0] == '2' || chipTag[0] == '6') icoutMG:" + icoutMG);
						if (icoutMG >= iNeedFallBackTryTimes) {
							icoutMG = 0;
							Hashtable<String, String> Addata = new Hashtable<String, String>();
							Addata.put("StripInfo", Funs.bytes2HexString(track1, allLen));
							Addata.put("CardNo", new String(Card_NO).trim());
							onReturnCheckCardResult(ContantPara.CheckCardResult.MSR, Addata);
							isRuningCheckCard = false;

							if (bCardMode_PICC) {
								UROPElibJni.PIccClose();
							}
							return;
						}
						mag_Hash = new Hashtable<String, String>();
						onReturnCheckCardResult(ContantPara.CheckCardResult.USE_ICC_CARD, mag_Hash);
						if (supportYSL) {
							isRuningCheckCard = false;
							return ;
						}
					} else {
						Hashtable<String, String> Addata = new Hashtable<String, String>();
						Addata.put("StripInfo", Funs.bytes2HexString(track1, allLen));
						Addata.put("CardNo", new String(Card_NO).trim());
						onReturnCheckCardResult(ContantPara.CheckCardResult.MSR, Addata);
						isRuningCheckCard = false;

						if (bCardMode_PICC) {
							UROPElibJni.PIccClose();
						}
						return;
					}
				} else {
					// A short or unparsed read ends the check as BAD_SWIPE, unlike
					// checkMaginEMVfallBack, which keeps polling.
					Hashtable<String, String> isDATA_HASHTABLE = new Hashtable<String, String>();
					onReturnCheckCardResult(ContantPara.CheckCardResult.BAD_SWIPE, isDATA_HASHTABLE);
					isRuningCheckCard = false;

					if (bCardMode_PICC) {
						UROPElibJni.PIccClose();
					}
					return;
				}
			}

			int piccResult;
			if (bCardMode_PICC){
				piccResult = UROPElibJni.PIccCheck();
			}else{
				piccResult = 1;
			}

			if (piccResult == 0) {
				Hashtable<String, String> rfdata = new Hashtable<String, String>();
				// A tap marks interface type 1 and returns without closing the contactless field
				// or the stripe reader.
				g_CardInterfaceType = 0x01;
				LOG.i(ACTIVITY_TAG, "card is ContantPara.CheckCardResult.TAP_CARD_DETECTED---");
				onReturnCheckCardResult(ContantPara.CheckCardResult.TAP_CARD_DETECTED, rfdata);
				isRuningCheckCard = false;
				return;
			} else if (piccResult == -2) {
				onReturnCheckCardResult(ContantPara.CheckCardResult.MULT_CARD, mag_Hash);
				isRuningCheckCard = false;

				if (bCardMode_PICC) {
					UROPElibJni.PIccClose();
				}

				if (bCardMode_MAG) {
					mMagManager.close();
				}
				return;
			}

			if (Funs.checkTimer() == 0 && bTimeoutKey) {
				LOG.i(ACTIVITY_TAG, "time out");
				onReturnCheckCardResult(ContantPara.CheckCardResult.TIMEOUT, mag_Hash);
				isRuningCheckCard = false;

				if (bCardMode_PICC) {
					UROPElibJni.PIccClose();
				}

				if (bCardMode_MAG) {
					mMagManager.close();
				}
				return;
			}
		} while (true);
	}

	/******************************************************************************************
	 * ICC *
	 ******************************************************************************************/
	/**
	 * Enable the smart card slot
	 *
	 * @param transParams input parameters, not used
	 */
	public void powerOnIcc(Hashtable<String, Object> transParams) {
		UROPElibJni.ICCOpen();
	}

	/**
	 * Disable the smart card slot
	 */
	public void powerOffIcc() {
		UROPElibJni.ICCClose();
	}

	/**
	 * Send apdu command to the chip of the ic card to communicate with the
	 * chip.
	 *
	 * @param transParams parameters with the apdu length
	 * @return the response, null on error
	 */

	public Hashtable<String, Object> sendApdu(Hashtable<String, Object> transParams) {
		Hashtable<String, Object> getData = new Hashtable<>();
		byte[] al = new byte[300];
		int nlen = 0;
		if (transParams.containsKey("apduLength")) {
			nlen = (int) transParams.get("apduLength");
		}
		int nrc = UROPElibJni.sendApdu(al, nlen / 2);

		// A nonzero send result returns null. Otherwise the response buffer is returned as hex,
		// with its byte count under apduLength.
		if (nrc != 0) {
			return null;
		}

		byte[] SW = new byte[300];
		int[] sels = new int[5];
		nrc = UROPElibJni.responseApdu(SW, sels);

		String response = Funs.bytesToHexString(SW);
		getData = new Hashtable<String, Object>();
		getData.put("", response);
		int iLen = response.length() / 2;
		getData.put("apduLength", iLen);
		return getData;
	}

	/******************************************************************************************
	 * TERMINAL *
	 ******************************************************************************************/
	public void findCAPKLocation(Hashtable<String, String> transParams) {
	}

	public void getEmvReport(String fileName) {
	}

	public void getEmvReportList() {
	}

	public void disableInputAmount() {
	}

	public void enableInputAmount(Hashtable<String, Object> transParams) {
	}

	public void readAID(String aid) {
	}

	public void sendTerminalTime(String terminalTime) {
	}

	/**
	 * Parameters: [in] tag to read
	 *
	 * @return the terminal setting
	 */
	public String readTerminalSetting(String tag) {
		// The hex tag is turned into an int: "9F1A" gives 0x9F1A and "9C" gives 0x9C. A second
		// byte of 00 is dropped, so "9F00" reads as 0x9F. The value comes back as text, and
		// String.trim removes the NUL padding and spaces at both ends.
		int itag;
		byte[] sVal = new byte[100];
		byte[] tTag = Funs.StrToHexByte(tag);
		if (tTag.length > 1 && tTag[1] != 0) {
			itag = ((tTag[0] & 255) << 8) | (tTag[1] & 255);
		} else {
			itag = (tTag[0] & 255);
		}
		LOG.i(ACTIVITY_TAG, String.format("readTerminalSetting itag:%02x", itag));

		UROPElibJni.EmvGetTerminalSeting(itag, sVal);
		String tmpVal = new String(sVal).trim();
		LOG.d(ACTIVITY_TAG, "EmvGetTerminalSeting:" + tmpVal);
		return tmpVal;
	}

	/**
	 * Set configure file
	 *
	 * @param data configure data
	 * @return true on success
	 */
	public boolean updateTerminalSetting(String data) {
		// Returns true only when the kernel returns 0. The length passed is the character count of
		// data.
		int iRet = UROPElibJni.EmvUpdateTerminalSetting(data.getBytes(), data.length());
		if (iRet != 0) {
			return false;
		}
		return true;
	}

	/******************************************************************************************
	 * ISSUER SCRIPT *
	 ******************************************************************************************/
	public int getIssuerScriptResult() {
		// Reads the issuer script results as field 55 after online processing. They are reported
		// to the listener, and the kernel code is also returned. A failure reports NO_OR_FAIL with
		// null data.
		int iRet = 0;

		byte[] F55 = new byte[256];
		int[] len = new int[2];

		iRet = UROPElibJni.GetF55ForScript(F55, len);

		if (iRet == 0) {
			onReturnIssuerScriptResult(ContantPara.IssuerScriptResult.SUCCESS, Funs.bytes2HexString(F55, len[0]));
		} else {
			onReturnIssuerScriptResult(ContantPara.IssuerScriptResult.NO_OR_FAIL, null);
		}

		return iRet;
	}

	public List<String> getAIDList() {
		// Splits the kernel's CR LF separated AID list into hex strings. The loop stops at the
		// count getAIDList returns or at the last separator, so a zero or negative count gives an
		// empty list. Entries pass through a 50-byte buffer and must not be longer.
		List<String> Aids_DATA = new ArrayList<String>();

		// get the applications list from jar
		byte[] AppList = new byte[1024];
		byte[] ucSepar = new byte[5];
		byte[] Ucdivial = new byte[50];

		int Msg_Index = 0;
		int appnum;

		ucSepar[0] = 0x0D;
		ucSepar[1] = 0x0A;

		int ret = UROPElibJni.getAIDList(AppList);

		int i = 0;
		while (i < ret) {

			appnum = Funs.findSub(AppList, Msg_Index, AppList.length, ucSepar, 2);
			if (-1 == appnum) {
				break;
			}

			int len = appnum - Msg_Index;
			Arrays.fill(Ucdivial, (byte) 0x00);
			System.arraycopy(AppList, Msg_Index, Ucdivial, 0, len);
			byte[] tmp = new byte[len];
			System.arraycopy(Ucdivial, 0, tmp, 0, len);
			Msg_Index += len + 2;
			Aids_DATA.add(Funs.bytesToHexString(tmp));
			i++;
		}
		return Aids_DATA;
	}

	// 获得所有Capk 信息
	public List<Hashtable<String, String>> getCAPKList() {
		// Each CR LF ended record starts with a 5-byte RID followed by a 1-byte key index. For
		// example, the bytes 11 22 33 44 55 07 0D 0A give the RID 1122334455 and the index 07.
		List<Hashtable<String, String>> Capk_DATA = new ArrayList<Hashtable<String, String>>();

		byte[] AppList = new byte[1024];
		byte[] ucSepar = new byte[5];
		byte[] Ucdivial = new byte[50];

		int Msg_Index = 0;
		int appnum;

		ucSepar[0] = 0x0D;
		ucSepar[1] = 0x0A;

		int RIDcnt = UROPElibJni.getCAPKList(AppList);

		int nTotalCnt = 0;

		while (nTotalCnt < RIDcnt) {
			appnum = Funs.findSub(AppList, Msg_Index, AppList.length, ucSepar, 2);
			if (-1 == appnum) {
				break;
			}

			Arrays.fill(Ucdivial, (byte) 0x00);
			System.arraycopy(AppList, Msg_Index, Ucdivial, 0, 5);
			byte[] rid = new byte[5];
			System.arraycopy(Ucdivial, 0, rid, 0, 5);
			Hashtable<String, String> reCAPKHashtable = new Hashtable<String, String>();
			reCAPKHashtable.put("", Funs.bytesToHexString(rid));

			Arrays.fill(Ucdivial, (byte) 0x00);
			System.arraycopy(AppList, Msg_Index + 5, Ucdivial, 0, 1);
			byte[] keyIndex = new byte[1];
			System.arraycopy(Ucdivial, 0, keyIndex, 0, 1);
			reCAPKHashtable.put("Index", Funs.bytesToHexString(keyIndex));
			// skip to the next record
			int len = appnum - Msg_Index;
			Msg_Index += len + 2;
			Capk_DATA.add(reCAPKHashtable);
			nTotalCnt += 1;
		}
		return Capk_DATA;
	}

	// 获得所有aid detail 信息
	public List<EmvAidData> getAIDDetail() {
		// A null list from the kernel is replaced by an empty one, so callers get a list to
		// iterate.
		ArrayList<EmvAidData> aidList = UROPElibJni.getAIDDetail();
		if (aidList == null) {
			aidList = new ArrayList<EmvAidData>();
		}
		return aidList;
	}

	// 获得所有 capk detail 信息
	public List<CAPK> getCAPKDetail() {
		ArrayList<CAPK> capkList = UROPElibJni.getCAPKDetail();
		if (capkList == null) {
			capkList = new ArrayList<CAPK>();
		}
		return capkList;
	}

	/**
	 * Appends one TLV to dstchar at dstLen and returns the offset after it. The tag is always
	 * written as two bytes, and value is a hex string whose byte count is half its length. Lengths
	 * under 128 take one byte, 128 to 255 are written as 81 nn, and 256 or more as 82 hi lo.
	 * Example: tag 0x9F06 with "112233" writes 9F 06 03 11 22 33 and returns dstLen + 6. value
	 * must not be null.
	 */
	public static int tag_str_toTLV(byte[] dstchar, int dstLen, int tag, String value) {
		int iLen, iTmp;
		int itag;

		byte[] srcdata = Funs.StrToHexByte(value);
		iLen = value.length();

		itag = tag;
		dstchar[dstLen] = (byte) ((itag >> 8) & 255);
		dstLen++;
		dstchar[dstLen] = (byte) (itag & 255);

		iTmp = iLen / 2;

		if (iTmp >= 256) {
			dstLen++;
			dstchar[dstLen] = (byte) (0x80 | 0x02);
			dstLen++;
			dstchar[dstLen] = (byte) (iTmp / 256);
			dstLen++;
			dstchar[dstLen] = (byte) (iTmp % 256);
		} else {
			if (0x80 <= iTmp) {
				dstLen++;
				dstchar[dstLen] = (byte) (0x80 | 0x01);
				dstLen++;
				dstchar[dstLen] = (byte) iTmp;
			} else {
				dstLen++;
				dstchar[dstLen] = (byte) iTmp;
			}
		}

		dstLen++;

		// copy data
		System.arraycopy(srcdata, 0, dstchar, dstLen, iTmp);

		dstLen += iTmp;

		return dstLen;
	}


	//更新国密CAPK
	public boolean updateCAPK_SM(CAPK capk) {
		// Encodes the key as TLVs in a 500-byte buffer and passes it to updateCAPK. It differs
		// from updateCAPK by writing DF06 "01" and DF07 "04" where that method writes the DF04
		// exponent. rid, index and modulus must be non-null hex strings.
		byte[] data = new byte[500];
		int dataLen = 0;

		dataLen = tag_str_toTLV(data, dataLen, 0x9f06, capk.rid);
		dataLen = tag_str_toTLV(data, dataLen, 0x9f22, capk.index);
		dataLen = tag_str_toTLV(data, dataLen, 0xdf06, "01");
		dataLen = tag_str_toTLV(data, dataLen, 0xdf05, "");
		dataLen = tag_str_toTLV(data, dataLen, 0xdf02, capk.modulus);
		dataLen = tag_str_toTLV(data, dataLen, 0xdf07, "04");
		if (!TextUtils.isEmpty(capk.checksum)) {
			dataLen = tag_str_toTLV(data, dataLen, 0xdf03, capk.checksum);
		} else {
			dataLen = tag_str_toTLV(data, dataLen, 0xdf03, "00000000000000000000000000000000000000");//No checksum
		}

		int ret = UROPElibJni.updateCAPK(data, dataLen);
		if (ret != 0) {
			return false;
		}
		return true;
	}


	//更新CAPK
	public boolean updateCAPK(CAPK capk) {
		// Same TLV layout as updateCAPK_SM, but with the exponent in DF04. It returns true only
		// when the kernel returns 0.
		byte[] data = new byte[500];
		int dataLen = 0;

		dataLen = tag_str_toTLV(data, dataLen, 0x9f06, capk.rid);
		dataLen = tag_str_toTLV(data, dataLen, 0x9f22, capk.index);
		dataLen = tag_str_toTLV(data, dataLen, 0xdf04, capk.exponent);
		dataLen = tag_str_toTLV(data, dataLen, 0xdf05, "");
		dataLen = tag_str_toTLV(data, dataLen, 0xdf02, capk.modulus);

		if (!TextUtils.isEmpty(capk.checksum)) {
			dataLen = tag_str_toTLV(data, dataLen, 0xdf03, capk.checksum);
		} else {
			dataLen = tag_str_toTLV(data, dataLen, 0xdf03, "00000000000000000000000000000000000000");//No checksum
		}

		int ret = UROPElibJni.updateCAPK(data, dataLen);
		if (ret != 0) {
			return false;
		}
		return true;
	}

	/**
	 * Raw-byte variant of the TLV writer. Value bytes are copied as given, and only the one-byte
	 * and 81 nn length forms exist, so iLen must stay below 256.
	 */
	private static int tag_str_toTLV(byte[] dstchar, int dstLen, int tag, byte[] value, int iLen) {
		int iTmp;
		int itag;

		itag = tag;
		dstchar[dstLen] = (byte) ((itag >> 8) & 255);
		dstLen++;
		dstchar[dstLen] = (byte) (itag & 255);

		iTmp = iLen;

		if (0x80 <= iTmp) {
			dstLen++;
			dstchar[dstLen] = (byte) (0x80 | 0x01);
			dstLen++;
			dstchar[dstLen] = (byte) iTmp;
		} else {
			dstLen++;
			dstchar[dstLen] = (byte) iTmp;
		}

		dstLen++;

		// copy data
		System.arraycopy(value, 0, dstchar, dstLen, iLen);

		dstLen += iLen;

		return dstLen;
	}


	//更新例外文件
	public boolean updateExceptFile(int ucDataType, String AID) {
		// Type 0x03 is sent with no data. Every other type needs a non-empty AID hex string,
		// converted to bytes, and returns false without calling the kernel when it is empty.
		if (ucDataType == 0x03) {
			int ret = UROPElibJni.updateExceptFile(0x03, null, 0);
			if (ret == 0) {
				return true;
			} else {
				return false;
			}
		} else {
			if (TextUtils.isEmpty(AID)) {
				return false;
			}

			byte[] temp = Funs.StrToHexByte(AID);

			int ret = UROPElibJni.updateExceptFile(ucDataType, temp, temp.length);
			if (ret == 0) {
				return true;
			} else {
				return false;
			}
		}
	}


	//更新AID
	public boolean updateAID(Hashtable<String, String> AID) {
		// Builds the AID TLV record in a 300-byte buffer. appVersion, contactTACDefault,
		// contactTACDenial, contactTACOnline, defaultDDOL and terminalFloorLimit are written
		// without a null check and must be present. AppSelIndicator and TerminalAppPriority
		// default to "00" and terminalFloorLimitCheck to "01"; other optional keys are left out
		// when absent.
		byte[] data = new byte[300];
		int dataLen = 0;

		//AID
		dataLen = tag_str_toTLV(data, dataLen, 0x9f06, AID.get(""));
		//application version
		dataLen = tag_str_toTLV(data, dataLen, 0x9f09, AID.get("appVersion"));
		//application selection indicator
		String tmp = AID.get("AppSelIndicator");
		if (tmp == null) {
			tmp = "00";
		}
		dataLen = tag_str_toTLV(data, dataLen, 0xDF01, tmp);
		//terminal application priority
		tmp = AID.get("TerminalAppPriority");
		if (tmp == null) {
			tmp = "00";
		}
		dataLen = tag_str_toTLV(data, dataLen, 0xDF02, tmp);
		//TAC-Default
		dataLen = tag_str_toTLV(data, dataLen, 0xDF11, AID.get("contactTACDefault"));
		//TAC-Denial
		dataLen = tag_str_toTLV(data, dataLen, 0xDF13, AID.get("contactTACDenial"));
		//TAC-Online
		dataLen = tag_str_toTLV(data, dataLen, 0xDF12, AID.get("contactTACOnline"));
		//Default TDOL
		if ((tmp = AID.get("defaultTDOL")) != null) {
			dataLen = tag_str_toTLV(data, dataLen, 0xDF22, tmp);
		}
		//Default DDOL
		dataLen = tag_str_toTLV(data, dataLen, 0xDF14, AID.get("defaultDDOL"));
		//Threshold Value for Biased Random Selection
		if ((tmp = AID.get("ThresholdValue")) != null) {
			dataLen = tag_str_toTLV(data, dataLen, 0xDF15, tmp);
		}
		//Target Percentage for Random Selection
		if ((tmp = AID.get("TargetPercentage")) != null) {
			dataLen = tag_str_toTLV(data, dataLen, 0xDF17, tmp);
		}
		//Maximum Target Percentage for Biased Selection
		if ((tmp = AID.get("MaxTargetPercentage")) != null) {
			dataLen = tag_str_toTLV(data, dataLen, 0xDF16, tmp);
		}
		//contactless CVM Required Limit
		if ((tmp = AID.get("contactlessCVMRequiredLimit")) != null) {
			dataLen = tag_str_toTLV(data, dataLen, 0xDF21, tmp);
		}
		//contactless Floor Limit
		if ((tmp = AID.get("contactlessFloorLimit")) != null) {
			dataLen = tag_str_toTLV(data, dataLen, 0xDF19, tmp);
		}
		//contactless Transaction Limit
		if ((tmp = AID.get("contactlessTransactionLimit")) != null) {
			dataLen = tag_str_toTLV(data, dataLen, 0xDF20, tmp);
		}
		//terminal Floor Limit
		dataLen = tag_str_toTLV(data, dataLen, 0x9F1B, AID.get("terminalFloorLimit"));
		//acquirer identifier
		if ((tmp = AID.get("AcquirerIdentifier")) != null) {
			dataLen = tag_str_toTLV(data, dataLen, 0x9F01, tmp);
		}
		//terminal capabilities
		if ((tmp = AID.get("TerminalCapabilities")) != null) {
			dataLen = tag_str_toTLV(data, dataLen, 0x9F33, tmp);
		}
		//terminal country code
		if ((tmp = AID.get("terminalCountryCode")) != null) {
			dataLen = tag_str_toTLV(data, dataLen, 0x9F1A, tmp);
		}
		//terminal floor limit check
		tmp = AID.get("terminalFloorLimitCheck");
		if (tmp == null) {
			tmp = "01";
		}
		dataLen = tag_str_toTLV(data, dataLen, 0xDF23, tmp);

		int ret = UROPElibJni.updateAID(data, dataLen);
		if (ret != 0) {
			return false;
		}
		return true;
	}


	// 清空AID
	public Boolean clearAID() {
		int iRet;
		Boolean bFlag = false;
		// Returns true only when the kernel reports 0; clearCAPK below works the same way.
		iRet = UROPElibJni.ClearAID();
		if (iRet == 0) {
			bFlag = true;
		}
		return bFlag;

	}

	// 清空CAPK
	public Boolean clearCAPK() {
		int iRet;
		Boolean bFlag = false;
		iRet = UROPElibJni.ClearCAPK();
		if (iRet == 0) {
			bFlag = true;
		}
		return bFlag;
	}

	/********************************** call emv activity function *****************************************/
	// 以下函数包括：
	// onRequestSelectApplication、onRequestPinEntry、onRequestOfflinePinEntry、onRequestConfirmCardno、
	// onRequestFinalConfirm、onRequestOnlineProcess、onReturnBatchData、onReturnTransactionResult、
	// onRequestDisplayText、onReturnCheckCardResult
	/**
	 * The event method for request set amount
	 */
	public void onRequestSetAmount() {
		// Each event method from here on forwards to mEmvListener and drops the event when no
		// listener is set.
		if (mEmvListener != null) {
			mEmvListener.onRequestSetAmount();
		}
	}

	/**
	 * The event method for return issuer script result
	 */
	void onReturnIssuerScriptResult(ContantPara.IssuerScriptResult result, String scriptData) {
		if (mEmvListener != null) {
			mEmvListener.onReturnIssuerScriptResult(result, scriptData);
		}
	}

	/**
	 * The event method for request offline pin entry with report
	 */
	public void onRequestOfflinePINVerify(ContantPara.PinEntrySource source, int pinTryLimit, Bundle pinData) {
		if (mEmvListener != null) {
			mEmvListener.onRequestOfflinePINVerify(source, pinTryLimit, pinData);
		}
	}

	/**
	 * The event method for return check card result
	 */
	void onReturnCheckCardResult(ContantPara.CheckCardResult checkcardResult, Hashtable<String, String> decodeData) {
		if (mEmvListener != null) {
			mEmvListener.onReturnCheckCardResult(checkcardResult, decodeData);
		}
	}

	/**
	 * The event method for request selet application
	 */
	void onRequestSelectApplication(ArrayList<String> mArrayList) {
		if (mEmvListener != null) {
			mEmvListener.onRequestSelectApplication(mArrayList);
		}
	}

	/**
	 * The event method for request pin entry
	 */
	void onRequestPinEntry(ContantPara.PinEntrySource mPinEntrySource) {
		if (mEmvListener != null) {
			mEmvListener.onRequestPinEntry(mPinEntrySource);
		}
	}

	/**
	 * The event method for request offline pin entry
	 */
	void onRequestOfflinePinEntry(ContantPara.PinEntrySource mPinEntrySource, int pinTryLimit) {
		if (mEmvListener != null) {
			mEmvListener.onRequestOfflinePinEntry(mPinEntrySource, pinTryLimit);
		}
	}

	/**
	 * The event method for request confirm cardno
	 */
	void onRequestConfirmCardno() {
		if (mEmvListener != null) {
			mEmvListener.onRequestConfirmCardno();
		}
	}

	/**
	 * The event method for request final confirm
	 */
	void onRequestFinalConfirm() {
		if (mEmvListener != null) {
			mEmvListener.onRequestFinalConfirm();
		}
	}

	/**
	 * The event method for request online process
	 */
	void onRequestOnlineProcess(String tlvData, String encTrack2) {
		if (mEmvListener != null) {
			mEmvListener.onRequestOnlineProcess(tlvData, encTrack2);
		}
	}

	/**
	 * The event method for return batch data
	 */
	void onReturnBatchData(String tlvData) {
		if (mEmvListener != null) {
			mEmvListener.onReturnBatchData(tlvData);
		}
	}

	/**
	 * The event method for return transaction result
	 */
	void onReturnTransactionResult(ContantPara.TransactionResult result) {
		if (mEmvListener != null) {
			mEmvListener.onReturnTransactionResult(result);
		}
	}

	/**
	 * The event method for request display text
	 */
	void onRequestDisplayText(ContantPara.DisplayText displayText) {
		if (mEmvListener != null) {
			mEmvListener.onRequestDisplayText(displayText);
		}

	}

	/******************** function for nfc ************************************/

	/*
	 * Function name: returnUPINfcCardData Description: report the qPBOC card data
	 * Parameters: [in] QPBOCTYPE Return value: 0
	 */
	private int returnUPINfcCardData(String QPBOCTYPE) {
		// Collects the contact kernel's field 55, empty when it cannot be read, and the raw tag 57
		// value. It sends them with the QPBOCTYPE label through onReturnNfcCardData, then asks the
		// cardholder to remove the card. It returns 0 in every case.
		byte[] F55 = new byte[520];
		int[] len = new int[2];
		byte[] byTrack2Data = new byte[200];
		int[] track2Len = new int[2];
		byte[] bySerNum = new byte[20];
		int iret = 0;
		String F55Data = "";

		iret = UROPElibJni.GetF55ForOnlineTx(F55, len);
		if (iret == 0) {
			F55Data = Funs.bytes2HexString(F55, len[0]);
		}

		iret = UROPElibJni.GetTlv(0x57, byTrack2Data);
		if (iret > 0) {
			track2Len[0] = iret;
		} else {
			track2Len[0] = 0;
		}

		Hashtable<String, String> isHash;

		isHash = new Hashtable<String, String>();
		isHash.put("", F55Data.toUpperCase());
		isHash.put("", Funs.bytes2HexString(bySerNum, 10));
		int Tracklen = track2Len[0];
		isHash.put("TRACKDATA", Funs.bytes2HexString(byTrack2Data, Tracklen));
		isHash.put("QPBOCTYPE", QPBOCTYPE);

		onReturnNfcCardData(isHash);

		onNFCrequestTipsConfirm(ContantPara.NfcTipMessageID.PLS_REMOVE_CARD,"PLS_REMOVE_CARD");
		return 0;
	}

	public void onUPINFCrequestOnline(String QPBOCTYPE) {
		// The card data is reported before the listener is asked to go online.
		returnUPINfcCardData(QPBOCTYPE);
		if (mEmvListener != null) {
			mEmvListener.onNFCrequestOnline();
		}
	}

	/*
	 * Function name: returnNfcCardData Description: report the contactless card data
	 * Parameters: [] Return value: -1 if no data, otherwise 0
	 */
	private int returnNfcCardData() {
		// Builds the contactless field 55 string the same way as getNfcField55, but always from
		// PayPassApiJni, with Funs.byteToInt for the tag list and without tag 9F1E. When anything
		// was built, it adds the encrypted track and serial number from the kernel and reports
		// them. It returns -1 when no tag produced data.
		byte[] nFiled55 = {};
		LOG.i("", "getNfcCardData---");
		byte[] atrBuf = new byte[1024];
		byte[] valbuf = new byte[10];
		byte[] bNetAsc = new byte[10];
		byte[] number = new byte[10];
		byte[] strAsc = new byte[256];
		byte[] tmp = new byte[512];

		final int uRESPDOLIDX = 0;
		final int uNfcRESPDOLMAX = 52;
		final int uOPUTDOLMAX = 256;

		int tagList[] = new int[uNfcRESPDOLMAX];
		int i, len, iStart;
		int outLen = 0;

		iStart = Funs.byteToInt(nFiled55, tagList);

		for (i = uRESPDOLIDX; i < iStart; i++) {
			int ret = 0;

			byte[] strBuf = new byte[uOPUTDOLMAX];

			ret = PayPassApiJni.NativeGetTagValue(tagList[i], strBuf);

			if ((ret <= 0) || (ret >= uOPUTDOLMAX)) {
				continue;
			}

			// 拼装tag bcd
			if (tagList[i] > 255) {
				valbuf[0] = (byte) (255 & (tagList[i] >> 8));
				valbuf[1] = (byte) (tagList[i] & 255);
				Funs.BcdToAsc(bNetAsc, valbuf, 4);
				System.arraycopy(bNetAsc, 0, atrBuf, outLen, 4);
				outLen += 4;
			} else {
				valbuf[0] = (byte) (tagList[i] & 255);
				Funs.BcdToAsc(bNetAsc, valbuf, 2);
				System.arraycopy(bNetAsc, 0, atrBuf, outLen, 2);
				outLen += 2;
			}

			// 拼装len bcd
			len = ret & 255;
			number[0] = (byte) len;
			Funs.BcdToAsc(bNetAsc, number, 2);
			System.arraycopy(bNetAsc, 0, atrBuf, outLen, 2);
			outLen += 2;

			// 拼装数据bcd
			System.arraycopy(strBuf, 0, strAsc, 0, len);
			Funs.BcdToAsc(tmp, strAsc, len * 2);
			System.arraycopy(tmp, 0, atrBuf, outLen, len * 2);
			outLen = outLen + len * 2;
		}

		// out
		if (outLen == 0) {
			return -1;
		} else {
			byte[] encTk = new byte[200];
			int[] encTklen = new int[2];
			byte[] bcdSerNum = new byte[20];

			PayPassApiJni.NativeGetEncryptEmvTrack(encTk, encTklen, bcdSerNum);
			String s = new String(atrBuf);
			String nF551 = s.substring(0, outLen);

			Hashtable<String, String> isHash = new Hashtable<String, String>();
			isHash.put("", nF551.toUpperCase());
			isHash.put("", Funs.bytes2HexString(bcdSerNum, 10));
			isHash.put("TRACKDATA", Funs.bytes2HexString(encTk, encTklen[0]));

			onReturnNfcCardData(isHash);
		}
		return 0;
	}

	/**
	 * The event method for request tips confirmation
	 */
	public void onNFCrequestTipsConfirm(ContantPara.NfcTipMessageID msgId, String description) {
		if (mEmvListener != null) {
			mEmvListener.onNFCrequestTipsConfirm(msgId, description);
		}
	}

	/**
	 * The event method for return the NFC (PBOC,JIO,MIR,Visa) card data
	 */
	public void onReturnNfcCardData(Hashtable<String, String> decodeData) {
		if (mEmvListener != null) {
			mEmvListener.onReturnNfcCardData(decodeData);
		}
	}

	/**
	 * The event method for request online process(PBOC,JIO,MIR,Visa)
	 */
	public void onNFCrequestOnline() {
		// Does not call the listener; it only reports card data, through returnUPINfcCardData on
		// the isQpboc path and returnNfcCardData otherwise.
		if (isQpboc == true) {
			returnUPINfcCardData("online pin");
		} else {
			returnNfcCardData();
		}
	}

	/**
	 * The event method for NFC (PBOC,JIO,MIR,Visa) Transaction Result
	 */
	public void onNFCTransResult(ContantPara.NfcTransResult result) {
		// An offline approval outside the isQpboc path first reports the card data, so the
		// listener receives it before the result.
		if (result == ContantPara.NfcTransResult.OFFLINE_APPROVAL && !isQpboc) {
			returnNfcCardData();
		}
		if (mEmvListener != null) {
			LOG.d(ACTIVITY_TAG, "onTransResult result=" + result);
			mEmvListener.onNFCTransResult(result);
		}
	}

	/**
	 * The event method for return the NFC (PBOC,JIO,MIR,Visa) error message
	 */
	public void onNFCErrorInfor(ContantPara.NfcErrMessageID errMsgID, String errMsg) {
		if (mEmvListener != null) {
			mEmvListener.onNFCErrorInfor(errMsgID, errMsg);
		}
	}

	/**
	 * The event method for request the NFC (PBOC,JIO,MIR,Visa) to import pin
	 */
	public void onNFCrequestImportPin(int allowBypass, int pinLen, String content) {
		LOG.i(ACTIVITY_TAG, "requestImportPin");
		if (mEmvListener != null) {
			mEmvListener.onNFCrequestImportPin(allowBypass, pinLen, content);
		}
	}

	/**
	 * Get the emv library version
	 *
	 * @return the version string of the emv library
	 */
	public String getEMVLibVers() {
		String vers;
		byte[] string = new byte[100];
		int len;
		// The kernel's return value is used as the text length.
		len = UROPElibJni.GetVers(string);
		vers = new String(string, 0, len);
		LOG.d(ACTIVITY_TAG, "" + vers);
		return vers;
	}

	public String getNewEMVLibVers() {
		String vers;
		byte[] string = new byte[100];
		int len = 0;
		if(!TextUtils.isEmpty(Build.MODEL)){
		    String strDevice = Build.MODEL;
		    if(strDevice.contains("")){
		    	len = UROPElibJni.GetEMVLibVers(0, string);
			}else if(strDevice.toUpperCase().contains("")){
				len = UROPElibJni.GetEMVLibVers(1, string);
			}else if(strDevice.contains("")){
				len = UROPElibJni.GetEMVLibVers(2, string);
			}
		}else{
			len = UROPElibJni.GetEMVLibVers(0, string);
		}
		vers = new String(string, 0, len);
		LOG.d(ACTIVITY_TAG, "" + vers);

		return vers;
	}

	/**
	 * Get the version of the emv jar
	 *
	 * @return the version of the emv jar
	 */
	public String getEMVjarVers() {
		String vers = "EMV2-nfc-jar V2.4";
		return vers;
	}


	/**
	 * setTransParams
	 */
	public void setTransParams(Hashtable<String, Object> transParams) {
		this.mTransParams = transParams;
	}

	/*
	 * log out control:1 enble 0 disable
	 */
	public void LogOutEnable(int iLogEnable) {
		// Switches both the Java LOG output and the native kernel logging with the same value.
		if (iLogEnable == 1) {
			LOG.isLogEnable = true;
		} else {
			LOG.isLogEnable = false;
		}
		UROPElibJni.LogOutEnable(iLogEnable);
	}

	public int CheckKeyStatus() {
		return -1;
	}

	/**
	 * dukpt native
	 */
	public int DukptEcryptData(int iKeyID, int iModeMode, byte[] baEncData, int iEncDataLen
			, byte[] ba16Ksn, int[] baksnlen, byte[] baDecData) {
		return PayPassApiJni.NativeDukptEcryptData(iKeyID, iModeMode, baEncData, iEncDataLen, ba16Ksn, baksnlen, baDecData);
	}

	public int DukptInitial(int iType, byte[] baKsn, int lenKsn, byte[] baDukptKey, int iKeyLen, byte[] baVerifyData, int iVerifyDatalen) {
		return PayPassApiJni.NativeDukptInitial(iType, baKsn, lenKsn, baDukptKey, iKeyLen, baVerifyData, iVerifyDatalen);
	}

	// MAC over macdatalen bytes; the backup key index is tried when the first key fails
	public int calcMac(int index, int backupIndex, int macdatalen, byte[] macData, byte[] macout, int iMode) {
		byte[] MACKEY;
		byte[] tmp;
		byte[] block;
		byte[] macbuf = new byte[17];
		byte[] buf = new byte[17];
		byte[] buffer;
		byte[] Odata = new byte[9];
		int iLen, i, j;
		int iuMacLen = 0;
		int iret = 0;

		// copy the data into a zero padded buffer of whole blocks
		buffer = new byte[macdatalen + 8];
		System.arraycopy(macData, 0, buffer, 0, macdatalen);
		iuMacLen = macdatalen;
		// iLen is the block count rounded up. For example, 13 bytes give 2 blocks, and the last
		// three bytes of the second block are zero from the new array.
		if (iuMacLen % 8 != 0) {
			iLen = iuMacLen / 8 + 1;
		} else {
			iLen = iuMacLen / 8;
		}

		// Mode 0 XORs all blocks together and encrypts the result once.
		if (iMode == 0) {
			Arrays.fill(macbuf, (byte) 0x00);
			for (j = 0; j < iLen; j++) {
				for (i = 0; i < 8; i++) {
					macbuf[i] = (byte) (macbuf[i] ^ buffer[j * 8 + i]);
				}
				macbuf[8] = 0;
			}

			MACKEY = new byte[16];
			// In modes 0, 1, 3 and 4, each encryption first tries the key at index and retries
			// with backupIndex only when that call fails.
			if (pciDes(3, index, 8, macbuf, buf, 1) != 0) {
				if ((iret = pciDes(3, backupIndex, 8, macbuf, buf, 1)) != 0) {
					return iret;
				}
			}

			System.arraycopy(buf, 0, macout, 0, 8);
			return 0;

		} else if (iMode == 1) {
			tmp = new byte[8];
			block = new byte[8];
			Arrays.fill(tmp, (byte) 0x00);
			Arrays.fill(block, (byte) 0x00);
			for (j = 0; j < iLen; j++) {
				System.arraycopy(buffer, 0, block, 0, 8);
				if (j == 0) {
					if (pciDes(3, index, 8, block, tmp, 1) != 0) {
						if ((iret = pciDes(3, backupIndex, 8, block, tmp, 1)) != 0) {
							return iret;
						}
					}
					System.arraycopy(tmp, 0, block, 0, 8);
				} else {
					for (i = 0; i < 8; i++) {
						tmp[i] = (byte) (tmp[i] ^ buffer[j * 8 + i]);
					}
					if (pciDes(3, index, 8, tmp, block, 1) != 0) {
						if ((iret = pciDes(3, backupIndex, 8, tmp, block, 1)) != 0) {
							return iret;
						}
					}
					System.arraycopy(block, 0, tmp, 0, 8);
				}
			}
			System.arraycopy(block, 0, macout, 0, 8);
			return 0;
		} else if (iMode == 4) {
			tmp = new byte[8];
			block = new byte[8];
			Arrays.fill(tmp, (byte) 0x00);
			Arrays.fill(block, (byte) 0x00);
			for (j = 0; j < iLen; j++) {
				System.arraycopy(buffer, 0, block, 0, 8);
				for (i = 0; i < 8; i++) {
					tmp[i] = (byte) (tmp[i] ^ buffer[j * 8 + i]);
				}
				if (pciDes(3, index, 8, tmp, block, 1) != 0) {
					if ((iret = pciDes(3, backupIndex, 8, tmp, block, 1)) != 0) {
						return iret;
					}
				}
				System.arraycopy(block, 0, tmp, 0, 8);
			}
			System.arraycopy(block, 0, macout, 0, 8);
			return 0;

		} else if (iMode == 2) {
			tmp = new byte[8];
			block = new byte[8];
			Arrays.fill(tmp, (byte) 0x00);
			Arrays.fill(block, (byte) 0x00);
			for (j = 0; j < iLen; j++) {
				System.arraycopy(buffer, 0, block, 0, 8);
				if (j == 0) {
					if ((iret = pciDes(3, index, 8, block, tmp, 1)) != 0) {
						return iret;
					}
					System.arraycopy(tmp, 0, block, 0, 8);
				} else {
					for (i = 0; i < 8; i++) {
						tmp[i] = (byte) (tmp[i] ^ buffer[j * 8 + i]);
					}
					if ((iret = pciDes(3, index, 8, tmp, block, 1)) != 0) {
						return iret;
					}
					System.arraycopy(block, 0, tmp, 0, 8);
				}
			}

			System.arraycopy(block, 0, tmp, 0, 8);
			if ((iret = pciDes(3, backupIndex, 8, tmp, block, 0)) != 0) {
				return iret;
			}

			if ((iret = pciDes(3, index, 8, block, macout, 1)) != 0) {
				return iret;
			}

			return 0;

		} else if (iMode == 3) {
			Arrays.fill(macbuf, (byte) 0x00);
			tmp = new byte[8];

			for (j = 0; j < iLen; j++) {
				for (i = 0; i < 8; i++) {
					tmp[i] = (byte) (tmp[i] ^ buffer[j * 8 + i]);
				}
			}

			LOG.d(ACTIVITY_TAG, "calcMac " + Funs.bytes2HexString(tmp, 8));

			Funs.BcdToAsc(macbuf, tmp, 16);
			LOG.d(ACTIVITY_TAG, "" + Funs.bytes2HexString(macbuf, 16));
			macbuf[16] = 0;

			System.arraycopy(macbuf, 0, tmp, 0, 8);
			if (pciDes(3, index, 8, tmp, Odata, 1) != 0) {
				if ((iret = pciDes(3, backupIndex, 8, tmp, Odata, 1)) != 0) {
					return iret;
				}
			}

			LOG.d(ACTIVITY_TAG, "calcMac BcdToAsc des Macbuf" + Funs.bytes2HexString(Odata, 8));

			Arrays.fill(tmp, (byte) 0x00);
			System.arraycopy(Odata, 0, tmp, 0, 8);
			for (i = 0; i < 8; i++) {

				tmp[i] = (byte) (tmp[i] ^ macbuf[i + 8]);
			}

			LOG.d(ACTIVITY_TAG, "calcMac^= buf" + Funs.bytes2HexString(tmp, 8));

			Arrays.fill(Odata, (byte) 0x00);
			iret = pciDes(3, index, 8, tmp, Odata, 1);

			LOG.d(ACTIVITY_TAG, " calcMac BcdToAsc des 2 Macbuf" + Funs.bytes2HexString(Odata, 8));

			if (iret != 0) {
				if ((iret = pciDes(3, backupIndex, 8, tmp, Odata, 1)) != 0) {
					return iret;
				}
			}

			Arrays.fill(tmp, (byte) 0x00);
			System.arraycopy(Odata, 0, tmp, 0, 8);

			Arrays.fill(macbuf, (byte) 0x00);
			Funs.BcdToAsc(macbuf, tmp, 16);
			LOG.d(ACTIVITY_TAG, "calcMac BcdToAsc des result Macbuf" + Funs.bytes2HexString(macbuf, 16));

			System.arraycopy(macbuf, 0, macout, 0, 8);

			return 0;
		}
		// Any other mode returns -2 without writing macout.
		return -2;
	}

	/**
	 * Runs one 8-byte operation through a new SEManager with the caller's type and key id and a
	 * zero IV. iFlag 1 encrypts and any other value decrypts. The new manager replaces mSEManager.
	 */
	private int pciDes(int iType, int iKeyID, int len, byte[] CompResult, byte[] DecOut, int iFlag) {
		int iret = 0;
		byte[] baIV = new byte[1];
		byte[] bIV = Funs.StrToHexByte("0000000000000000");

		mSEManager = new SEManager();
		if (iFlag == 1) {
			iret = mSEManager.encryptData(iType, iKeyID, 1, bIV, 8, 0x00, CompResult, len, DecOut, baIV);
		} else {
			iret = mSEManager.decryptData(iType, iKeyID, 1, bIV, 8, 0x00, CompResult, len, DecOut, baIV);
		}
		return iret;
	}
}
