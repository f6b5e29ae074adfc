/*
 * Gives one entry point to two payment kernels: a contact EMV kernel and a contactless kernel that
 * is built on top of it. Both kernels live in static fields, so every caller shares them through
 * the singleton returned by getInstance. Configuration calls (AIDs, CAPKs, terminal parameters)
 * are split by card type or slot and sent to one or both kernels. Transaction calls ask the
 * contact kernel for the current card slot and route to it on ICC, or to the contactless kernel
 * otherwise. Callers should set the listener and context before startKernel, since startKernel
 * hands the same data to both kernels.
 */
package com.selderix.i9000s.api.emv;

import android.content.Context;
import android.text.TextUtils;

import java.util.Hashtable;
import java.util.List;

public class EmvNfcKernelApi {

    /**
     * Contact kernel. It also reports the current card slot, which most transaction methods use to
     * pick a kernel.
     */
    private static EmvApi mEmvApi;
    /**
     * Contactless kernel. It is given the contact kernel when built, so it must be created after
     * mEmvApi.
     */
    private static PayPassApi mNfcApi;
    /**
     * Singleton instance, created lazily by getInstance with double-checked locking.
     */
    private static	EmvNfcKernelApi KernelApi=null;

    /**
     * Only the first call builds the instance. Later calls skip the lock once KernelApi is set.
     */
    public static EmvNfcKernelApi getInstance(){
        if(KernelApi == null){
            synchronized(EmvNfcKernelApi.class){
                if(KernelApi == null){
                    KernelApi = new EmvNfcKernelApi();
                }
            }
        }
        return KernelApi;
    }

    /**
     * Builds the contact kernel first because the contactless kernel's constructor takes it. Each
     * kernel is guarded by its own class lock and created only if its static field is still null.
     */
    private EmvNfcKernelApi() {

        if(mEmvApi==null){
            synchronized (EmvApi.class){
                if(mEmvApi==null){
                    mEmvApi =new EmvApi();
                    mEmvApi.SetModelName();
                }
            }
        }

        if(mNfcApi==null){
            synchronized (PayPassApi.class){
                if(mNfcApi==null){
                    mNfcApi=new PayPassApi(mEmvApi);
                }
            }
        }

    }

//The listener that needs to be provided for callback

    public void setListener(EmvListener listener) {
        // The same listener is given to both kernels, so callbacks reach one handler whichever
        // kernel runs the card.
        mEmvApi.SetListener(listener);
        mNfcApi.SetListener(listener);
    }

    public void setContext(Context context) {
        mEmvApi.emv_setContext(context);
    }

    /**
     * Returns false for ADD with null data, for a missing "CardType", and for any operation not
     * named below. CLEAR and the two per-kernel clears work with null data. For example, CLEAR
     * removes contact AIDs and sends mode 3 with no data to the contactless kernel.
     */
    public boolean updateAID(ContantPara.Operation operation, Hashtable<String, String> data) {

        if (operation != ContantPara.Operation.ADD || data != null) {
            if (operation == ContantPara.Operation.CLEAR) {
                mEmvApi.clearAID();
                mNfcApi.updateAID(3, null);
                return true;
            } else if (operation == ContantPara.Operation.CLEAR_EMV_AID) {
                mEmvApi.clearAID();
                return true;
            } else if (operation == ContantPara.Operation.CLEAR_NFC_AID) {
                mNfcApi.updateAID(3, null);
                return true;
            } else if (operation == ContantPara.Operation.ADD) {
                String type = data.get("CardType");
                if (type == null) {
                    return false;
                } else {
                    // Only the exact value "IcCard" goes to the contact kernel. Any other non-null
                    // "CardType" goes to the contactless kernel.
                    if (type.equals("IcCard")) {
                        return mEmvApi.updateAID(data);
                    } else {
                        return mNfcApi.updateAID((Hashtable<String, String>) data);
                    }

                }
            }
        }
        return false;
    }
    public boolean updateExceptFile(int mode, String data) {
        return mEmvApi.updateExceptFile(mode, data);
    }

    public String GetField55ForSAMA() {
        return mEmvApi.GetField55ForSAMA();
    }

    /**
     * Any slot other than ICC, including PICC, reads field 55 from the contactless kernel.
     */
    public Hashtable<String, String> getField55ForJIO(int mode) {
        if (mEmvApi.getCardSlot() == ContantPara.CardSlot.ICC) {
            return mEmvApi.getField55ForJIO(mode);
        } else {
            return mNfcApi.getField55ForJIO(mode);
        }
    }

    /**
     * Only CLEAR accepts null data. An operation other than CLEAR or ADD returns false, even with
     * data.
     */
    public boolean updateCAPK(ContantPara.Operation operation, Hashtable<String, String> data) {

        if (operation == ContantPara.Operation.CLEAR || data != null) {
            if (operation == ContantPara.Operation.CLEAR) {
                mEmvApi.clearCAPK();
                mNfcApi.updateCAPK(3, null);
                return true;
            } else if (operation == ContantPara.Operation.ADD) {
                // The CAPK fields are copied straight from the map. Only "Rid" is checked for
                // emptiness, so a missing index or modulus is passed on as null.
                Boolean ret = false;

                String Rid = data.get("Rid");
                if (TextUtils.isEmpty(Rid)) {
                    return false;
                } else {
                    CAPK capk = new CAPK();

                    capk.rid = data.get("Rid");
                    capk.index = data.get("Index");
                    capk.exponent = data.get("Exponent");
                    capk.modulus = data.get("Modulus");
                    capk.checksum = data.get("Checksum");
                    String arithInd = data.get("ArithInd");

                    // An "ArithInd" of "04" stores the key only in the contact kernel's SM table
                    // and returns at once, so the contactless kernel never receives it.
                    if (!TextUtils.isEmpty(arithInd) && arithInd.equals("04")) {
                        ret = mEmvApi.updateCAPK_SM(capk);
                        LOG.d("emvlog", "updateCAPK_SM:" + ret);
                        return ret;
                    } else {
                        // The contact kernel is updated first. If it rejects the key, the method
                        // returns false before the contactless kernel is touched.
                        ret = mEmvApi.updateCAPK(capk);

                        if (!ret) {
                            return ret;
                        }

                        // For this RID, ret keeps the contact kernel's result and the contactless
                        // kernel is not updated.
                        if (!Rid.equals("A000000333")) {
                            ret = mNfcApi.updateCAPK(data);
                        }
                        if (!ret) return ret;
                    }
                }
                return ret;
            }
        }
        return false;
    }

    /**
     * ICC updates only the contact kernel. PICC updates only the contactless kernel. Any other
     * value, including null, updates both.
     */
    public boolean updateTerminalParamters(ContantPara.CardSlot type,String param){
        Boolean ret = false;
        if(type == ContantPara.CardSlot.ICC){
            return mEmvApi.updateTerminalSetting(param);
        }
        else if(type == ContantPara.CardSlot.PICC){
            // Seven tags (9F01, 9F1E, 9F40, 9F33, 9F1A, 9F35, 9F1C) are looked up in the TLV
            // string param. A tag is set only when its value is non-empty, so a missing tag leaves
            // the matching TermParaData field at its default.
            TermParaData termParaData =new TermParaData();
            if (TextUtils.isEmpty(Funs.TLV_Find("9F01", param)) == false) {

                termParaData.setAcquirerIdentifier_9F01(Funs.TLV_Find("9F01", param));

            }

            if (TextUtils.isEmpty(Funs.TLV_Find("9F1E", param)) == false) {
                termParaData.setIFDsn_9F1E(Funs.TLV_Find("9F1E", param));
            }

            if (TextUtils.isEmpty(Funs.TLV_Find("9F40", param)) == false) {
                termParaData.setTermAddCap_9F40(Funs.TLV_Find("9F40", param));
            }

            if (TextUtils.isEmpty(Funs.TLV_Find("9F33", param)) == false) {
                termParaData.setTermCap_9F33(Funs.TLV_Find("9F33", param));
            }

            if (TextUtils.isEmpty(Funs.TLV_Find("9F1A", param)) == false) {
                termParaData.setTermCode_9F1A(Funs.TLV_Find("9F1A", param));
            }

            if (TextUtils.isEmpty(Funs.TLV_Find("9F35", param)) == false) {
                termParaData.setTermTpye_9F35(Funs.TLV_Find("9F35", param));
            }

            if (TextUtils.isEmpty(Funs.TLV_Find("9F1C", param)) == false) {
                termParaData.setTerminalId_9F1C(Funs.TLV_Find("9F1C", param));

            }
            // setTermPara reports success as 0. For example, a return of 0 gives true and any
            // other code gives false.
            int retCode = mNfcApi.setTermPara(termParaData);
            return (retCode == 0);
        }
        else
        {
            // The contact kernel is updated first. If it fails, the contactless kernel keeps its
            // old parameters.
            ret = mEmvApi.updateTerminalSetting(param);
            if(!ret) return ret;
            TermParaData termParaData =new TermParaData();
            if (TextUtils.isEmpty(Funs.TLV_Find("9F01", param)) == false) {

                termParaData.setAcquirerIdentifier_9F01(Funs.TLV_Find("9F01", param));
            }

            if (TextUtils.isEmpty(Funs.TLV_Find("9F1E", param)) == false) {
                termParaData.setIFDsn_9F1E(Funs.TLV_Find("9F1E", param));
            }

            if (TextUtils.isEmpty(Funs.TLV_Find("9F40", param)) == false) {
                termParaData.setTermAddCap_9F40(Funs.TLV_Find("9F40", param));
            }

            if (TextUtils.isEmpty(Funs.TLV_Find("9F33", param)) == false) {
                termParaData.setTermCap_9F33(Funs.TLV_Find("9F33", param));
            }

            if (TextUtils.isEmpty(Funs.TLV_Find("9F1A", param)) == false) {
                termParaData.setTermCode_9F1A(Funs.TLV_Find("9F1A", param));
            }

            if (TextUtils.isEmpty(Funs.TLV_Find("9F35", param)) == false) {
                termParaData.setTermTpye_9F35(Funs.TLV_Find("9F35", param));
            }

            if (TextUtils.isEmpty(Funs.TLV_Find("9F1C", param)) == false) {
                termParaData.setTerminalId_9F1C(Funs.TLV_Find("9F1C", param));
            }

            int retCode = mNfcApi.setTermPara(termParaData);
            return (retCode == 0);
        }

    }

    /**
     * Synchronized, so two startKernel calls cannot interleave their setup. Both kernels get the
     * transaction parameters before the contactless kernel is started.
     */
    public synchronized void  startKernel(Hashtable<String, Object> data) {
        mNfcApi.setTransParams(data);
        mEmvApi.setTransParams(data);
        mNfcApi.startNfcKernel(data);
        LOG.d("emvlog", "startKernel end------");
    }

    /**
     * Only the contactless kernel is asked to abort here.
     */
    public void abortKernel() {
        mNfcApi.abortPayPass();

    }

    public int calcMac(int keyIndex, int mode, int length, byte[] iv, byte[] indata, int datalen) {
        return mEmvApi.calcMac(keyIndex, mode, length, iv, indata, datalen);
    }

    /**
     * Does nothing when the slot is neither ICC nor PICC.
     */
    public void ProcOnlinePinAgain() {
        if (mEmvApi.getCardSlot() == ContantPara.CardSlot.ICC) {
            mEmvApi.ProcOnlinePinAgain();
        } else if (mEmvApi.getCardSlot() == ContantPara.CardSlot.PICC) {
            mNfcApi.ProcOnlinePinAgain();
        }
    }

    public void bypassPinEntry() {
        // On contact, card-removal checking is stopped before the kernel is released from PIN
        // entry. Non-ICC slots go to the contactless kernel.
        if (mEmvApi.getCardSlot() == ContantPara.CardSlot.ICC) {
            mEmvApi.CloseCheckCardIsOutDuringTrans();
            mEmvApi.bypassPinEntry();
        } else {
            mNfcApi.bypassPinEntry();
        }
    }

    public void cancelPinEntry() {
        if (mEmvApi.getCardSlot() == ContantPara.CardSlot.ICC) {
            mEmvApi.CloseCheckCardIsOutDuringTrans();
            mEmvApi.cancelPinEntry();
        } else {
            mNfcApi.cancelPinEntry();
        }
    }

    /**
     * Application selection exists only on the contact path, so other slots are ignored.
     */
    public void cancelSelectApplication() {
        if (mEmvApi.getCardSlot() == ContantPara.CardSlot.ICC) {
            mEmvApi.cancelSelectApplication();
        }
    }

    public void sendPinEntry() {
        if (mEmvApi.getCardSlot() == ContantPara.CardSlot.ICC) {
            mEmvApi.CloseCheckCardIsOutDuringTrans();
            // On contact, an empty string is sent as the PIN entry result. On PICC, a fixed hex
            // string is imported instead.
            mEmvApi.sendPinEntryResult("");
        } else if (mEmvApi.getCardSlot() == ContantPara.CardSlot.PICC) {
            mNfcApi.importPin("303030303030");
        }
    }
    /**
     * Returns -1 without calling a kernel when the slot is not ICC.
     */
    public int sendOfflinePINVerifyResult(int val) {
        if (mEmvApi.getCardSlot() == ContantPara.CardSlot.ICC) {
            mEmvApi.CloseCheckCardIsOutDuringTrans();
            return mEmvApi.sendOfflinePINVerifyResult(val);
        }
        return -1;
    }

    public List<EmvAidData> getEmvAIDDetail() {
        return mEmvApi.getAIDDetail();
    }

    public List<ContactlessAidData> getNfcAIDDetail() {
        return mNfcApi.getAIDDetail();
    }

    /**
     * Returns null for a mode that is neither ICC nor PICC, including null. The same holds for
     * getCAPKDetail and getCAPKList.
     */
    public List<String> getAIDList(ContantPara.CardSlot mode) {
        if (mode == ContantPara.CardSlot.ICC) {
            return mEmvApi.getAIDList();
        } else if (mode == ContantPara.CardSlot.PICC) {
            return mNfcApi.getAIDList();
        }
        return null;
    }

    public List<CAPK> getCAPKDetail(ContantPara.CardSlot mode) {
        if (mode == ContantPara.CardSlot.ICC) {
            return mEmvApi.getCAPKDetail();
        } else if (mode == ContantPara.CardSlot.PICC) {
            return mNfcApi.getCAPKDetail();
        }
        return null;
    }

    public List<Hashtable<String, String>> getCAPKList(ContantPara.CardSlot mode) {
        if (mode == ContantPara.CardSlot.ICC) {
            return mEmvApi.getCAPKList();
        } else if (mode == ContantPara.CardSlot.PICC) {
            return mNfcApi.getCAPKList();
        }
        return null;
    }

    public String getEMVjarVers() {
        return mEmvApi.getEMVjarVers();
    }

    /**
     * Any mode other than ICC returns the contactless kernel's version string.
     */
    public String getEMVLibVers(ContantPara.CardSlot mode) {
        if (mode == ContantPara.CardSlot.ICC) {
            return mEmvApi.getNewEMVLibVers();
        } else {
            return mNfcApi.getEMVjarVers();
        }
    }

    /**
     * Returns 0 for a contact card. Otherwise it returns the card type from the contactless
     * kernel.
     */
    public int getDeviceType()
    {
        if (mEmvApi.getCardSlot()== ContantPara.CardSlot.ICC)
        {
            return 0;
        }
        else
        {
            return mNfcApi.getCardType();
        }

    }

    public String getNFCLibVers(byte type) {
        return mNfcApi.getNFCLibVers(type);
    }

    /**
     * True only for a contact card whose kernel reports 0. Contactless always gives false.
     */
    public boolean getIssuerScriptResult() {
        if (mEmvApi.getCardSlot() == ContantPara.CardSlot.ICC) {
            return (mEmvApi.getIssuerScriptResult() == 0 ? true : false);
        } else {
            return false;
        }
    }

    /**
     * Gives 0 when the slot is not ICC, the same value a kernel result of 0 would give.
     */
    public int getOfflinePinTryTimes() {
        if (mEmvApi.getCardSlot() == ContantPara.CardSlot.ICC) {
            return mEmvApi.getOfflinePinTryTimes();

        }
        return 0;
    }

    public boolean CheckCardIsOut(long uid) {
        return mEmvApi.CheckCardIsOut(uid);
    }

    /**
     * Synchronized, and checks only on the contact slot. Other slots return false.
     */
    public synchronized boolean CheckCardIsOutDuringTrans(long mode) {
        if (mEmvApi.getCardSlot() == ContantPara.CardSlot.ICC) {
            return mEmvApi.CheckCardIsOutDuringTrans(mode);
        }
        return false;
    }

    public boolean CloseCheckCardIsOutDuringTrans() {
        return mEmvApi.CloseCheckCardIsOutDuringTrans();
    }

    /**
     * A non-empty result is upper-cased. Null or empty is returned unchanged, so callers must
     * handle both.
     */
    public String getTlvByTagLists(List<String> tagLists) {
        String tlv = mEmvApi.getTlvByTagLists(tagLists);

        if (!TextUtils.isEmpty(tlv)) {
            tlv = tlv.toUpperCase();
        }
        return tlv;
    }

    public String getValByTag(int tag) {
        String tag_value = mEmvApi.getValByTag(tag);

        if (!TextUtils.isEmpty(tag_value)) {
            tag_value = tag_value.toUpperCase();
        }
        return tag_value;
    }

    /**
     * Returns 0 on ICC. Otherwise it returns the contactless kernel's flag.
     */
    public int getMstripFlag() {
        if (mEmvApi.getCardSlot() == ContantPara.CardSlot.ICC) {
            return 0;
        } else {
            int ret = 0;
            ret = mNfcApi.GetMstripFlag();
            return ret;
        }
    }

    public void LogOutEnable(int enable) {
        mEmvApi.LogOutEnable(enable);
        mNfcApi.LogOutEnable(enable);
    }

    /**
     * Returns at once while selection runs on a new thread, so the caller gets no result from this
     * call. Other slots ignore it.
     */
    public void selectApplication(final int select) {
        if (mEmvApi.getCardSlot() == ContantPara.CardSlot.ICC) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mEmvApi.selectApplication(select);
                }
            }).start();
        }
    }

    public void sendConfirmCardnoResult(boolean isConfirm) {
        if (mEmvApi.getCardSlot() == ContantPara.CardSlot.ICC) {
            mEmvApi.sendConfirmCardnoResult(isConfirm);
        }
    }
    public void sendFinalConfirmResult(boolean isConfirm) {
        if (mEmvApi.getCardSlot() == ContantPara.CardSlot.ICC) {
            mEmvApi.sendFinalConfirmResult(isConfirm);
        }
    }

    /**
     * On ICC the call is synchronous and true means the kernel returned 0. On PICC, tag 8A is
     * pulled from tlv, turned from hex into a string, and passed with the full TLV on a new
     * thread. The method then returns true before the kernel has processed the response. Any other
     * slot returns false.
     */
    public Boolean sendOnlineProcessResult(final Boolean bOnlineResult, final String tlv) {

        if (mEmvApi.getCardSlot() == ContantPara.CardSlot.ICC) {
            return (mEmvApi.sendOnlineProcessResult(bOnlineResult, tlv) == 0 ? true : false);
        } else if (mEmvApi.getCardSlot() == ContantPara.CardSlot.PICC) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String field_8A = Funs.TLV_Find("8A", tlv);
                    mNfcApi.importOnlineResp(bOnlineResult, Funs.convertHexToString(field_8A), tlv);
                }
            }).start();

            return true;
        } else {
            return false;
        }
    }

    /**
     * Both amount overloads act only on the contact kernel and return false for any other slot.
     */
    public boolean setAmountEx(String amount, String cashBackAmount) {
        if (mEmvApi.getCardSlot() == ContantPara.CardSlot.ICC) {
            return mEmvApi.setAmountEx(amount, cashBackAmount);
        }
        else
        {
            return false;
        }
    }

    public boolean setAmountEx(Long amount, Long cashBackAmount) {
        if (mEmvApi.getCardSlot() == ContantPara.CardSlot.ICC) {
            return mEmvApi.setAmountEx(amount, cashBackAmount);

        }
        else
        {
            return false;
        }
    }

    /**
     * Returns -1 without storing anything when the slot is not ICC.
     */
    public int SetTLV(int tag, byte[] indata,int datalen) {
        if (mEmvApi.getCardSlot() == ContantPara.CardSlot.ICC) {
            return mEmvApi.SetTLV(tag, indata,datalen);

        }
        else
        {
            return -1;
        }
    }
}
