/*
 * Stand-in for the EMV SDK's listener interface: the kernel's requests and results during a
 * card transaction.
 */
package com.selderix.i9000s.api.emv;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Hashtable;

public interface EmvListener {
    void onNFCErrorInfor(ContantPara.NfcErrMessageID nfcErrMessageID, String text);

    void onNFCTransResult(ContantPara.NfcTransResult nfcTransResult);

    void onNFCrequestImportPin(int value, int value2, String text);

    void onNFCrequestOnline();

    void onNFCrequestTipsConfirm(ContantPara.NfcTipMessageID nfcTipMessageID, String text);

    void onRequestConfirmCardno();

    void onRequestDisplayText(ContantPara.DisplayText displayText);

    void onRequestFinalConfirm();

    void onRequestOfflinePINVerify(ContantPara.PinEntrySource pinEntrySource, int value, Bundle bundle);

    void onRequestOfflinePinEntry(ContantPara.PinEntrySource pinEntrySource, int value);

    void onRequestOnlineProcess(String text, String text2);

    void onRequestPinEntry(ContantPara.PinEntrySource pinEntrySource);

    void onRequestSelectApplication(ArrayList<String> list);

    void onRequestSetAmount();

    void onReturnBatchData(String text);

    void onReturnCheckCardResult(ContantPara.CheckCardResult checkCardResult, Hashtable<String,String> table);

    void onReturnIssuerScriptResult(ContantPara.IssuerScriptResult issuerScriptResult, String text);

    void onReturnNfcCardData(Hashtable<String,String> table);

    void onReturnTransactionResult(ContantPara.TransactionResult transactionResult);
}
