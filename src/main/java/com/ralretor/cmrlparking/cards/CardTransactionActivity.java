/*
 * Runs one contactless card operation per launch and returns its outcome to the calling screen as
 * an activity result with code 111. onCreate reads the requested operation and amounts from the
 * intent, fetches the readers and clicks the open button, which starts a background thread that
 * waits up to 60 seconds for a card and then dispatches on operationType in cardOperations. Most
 * file reads and writes are preceded by startAuthentication, which relays a challenge exchange
 * between the card and the SAM slot. Debit flows write File 5, then the cyclic Files 4 and 8 and,
 * for most operations, File 12, before a commit or abort. Every outcome passes through
 * sendCardResultBack, which also rebinds the exit button.
 */
package com.ralretor.cmrlparking.cards;

import android.content.Intent;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.objects.InOut.InOutModel;
import com.ralretor.cmrlparking.objects.devicelog.DeviceLog;
import com.ralretor.cmrlparking.util.GlobalConstant;
import com.ralretor.cmrlparking.util.Log;
import com.ralretor.cmrlparking.util.PrefsManager;
import com.ralretor.cmrlparking.util.Util;
import com.calsadex.android.util.HexDump;
import com.calsadex.sdk.device.card.ContactlessCardReader;
import com.calsadex.sdk.device.card.SmartCardReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class CardTransactionActivity extends BaseActivity {

    /**
     * Log tag used only by getAvailableBalance when reading the balance throws;
     * PREPARE_CYCLIC_DATA_TAG and PRE_AUTH_TAG are likewise used only by prepareCyclicRecord and
     * startAuthentication.
     */
    private static final String BALANCE_CHECK_TAG = "Check Balance Exc:";
    private static final String PREPARE_CYCLIC_DATA_TAG = "Prepare cyc record Exc:";
    private static final String PRE_AUTH_TAG = "";

    /**
     * Appends coloured status lines to mTextViewResult; the InUiThread variants are the ones the
     * background card thread must use, because all card work runs off the UI thread.
     */
    MessageManager messageManager;
    private SmartCardReader mSmartCardReader;
    private ContactlessCardReader mContactlessCardReader;
    private TextView mTextViewResult;
    TextView textViewMsg;
    private Button mButtonExit;
    private Button mOpenButton, mAuthButton, mCloseButton;
    private Button mAuthISOButton;
    private Shower shower;
    private SoundPool mSoundPool;
    /**
     * Counts failure reports: sendCardResultBack ignores the first failure, which is the
     * CARD_NOT_FOUND sent by onCreate, and delivers every later one.
     */
    int launchCount = 0;
    /**
     * cardUID is sent to the SAM inside every authentication; CMRL_cardUID is the 16-character
     * physical id returned with WRITE_MPASS results and written into device logs. Both are set in
     * waitingContactlessCardReader before any card operation runs.
     */
    private String CMRL_cardUID, cyclicData, inOrOut, cardUID, dateOut;
    /**
     * The four write flags are reset per launch in getIntentData and set by the write helpers from
     * the card's status bytes; isMPass is echoed back in every result under the ismpass key.
     */
    private boolean isMPass, isFile4Success = false, isFile8Success = false, isFile12Success = false, isFile5Success = false;
    private byte[] dataToWrite, cpk;
    private InOutModel inOutModel;
    long oldBalance;
    /**
     * SlotIndex is the SAM slot used when flows re-enter cardOperations and by
     * readBalanceError6D00; it stays 1 because nothing in this class reassigns it.
     */
    private int index1 = 1, index2 = 2, SlotIndex = 1, SUCCESS = 1, FAIL = -1;

    byte[] apduGetSamInfo = {};
    byte[] SAM_MODE_CHANGE_TESTING = {};
    byte[] SAM_MODE_CHANGE_PROD = {};

    byte[] readDeviceID = {};
    /**
     * CUURENT_TXN_NO holds the hex transaction number taken from File 4 and goes into the device
     * log's PTSN field; it keeps its default when File 4 was never parsed during this launch.
     */
    private String SESSION_KEY = null, transactionStatus = "Failed", CSC_PRICE = "0000", CSC_DEPOSIT = "0000", CUURENT_TXN_NO = "00000000";
    private int soundId = 0, fileNumber = 0;
    /**
     * operationType selects the branch in cardOperations and is overwritten as flows chain into
     * their second stage, so the value placed into the result names the last step reached rather
     * than the one requested.
     */
    private String operationType = "", receivedData = "";
    /**
     * Amount to debit, from the txnAmount extra; with 0 the debit step is skipped in writeLogData
     * and writeRikshawData, while writeMonthlyPassData still sends a debit of 0.
     */
    private long txnAmount = 0;
    private String SAMID_4 = "", RECYCLE_COUNT_HEX = "";
    private String SEC_ISSUEDATE_HEX = "0000", CARD_ISSUE_DATE = "";
    /**
     * Set on every path of readBalanceAmountFile5, and by writeLogData when it uses a cached
     * balance; callers test it right after the read to tell an authentication or read failure from
     * a genuine balance of 0.
     */
    private boolean readBalanceFile5 = false;
    long newBalance = 0;
    /**
     * Last balance read from File 5; debitAmountFile5 and generateDeviceLogs subtract txnAmount
     * from it to show and log the remaining value, without re-reading the card.
     */
    private long availableBalanceOnCard = 0;
    private boolean isSuccessBinaryData = false;

    // Listener setting
    private android.view.View.OnClickListener listener = new android.view.View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the open_sam button starts reading; the other buttons share this listener, but
            // no branch here handles their ids, so clicking them does nothing.
            int id = v.getId();
            if (id == R.id.open_sam) {
                startDataReading(SlotIndex);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cmrl_card);
        shower = new Shower(this);

        // Readers are fetched and the click that starts reading happens in init only when the
        // device manager is connected; otherwise all buttons stay disabled and no card is ever
        // waited for.
        boolean deviceManagerConnetcted = mainApplication.isDeviceManagerConnetcted();

        // getIntentData must run before init, because init's simulated click can start the card
        // thread, which reads operationType, txnAmount, receivedData and inOrOut.
        getIntentData();
        init(deviceManagerConnetcted);

        // Uses up the one failure report that sendCardResultBack ignores and binds the exit button
        // to return CARD_NOT_FOUND until a real outcome replaces it. It needs mButtonExit, which
        // init has just assigned, so this call must stay after init.
        sendCardResultBack("FAILED", "", "CARD_NOT_FOUND");
    }

    private void getIntentData() {

        try {
            Intent intent = getIntent();
            // A missing operation extra leaves operationType null; the switch in cardOperations
            // then throws and reports AUTH_FAILED.
            operationType = intent.getStringExtra("operation");
            fileNumber = intent.getIntExtra("fileNumber", 0);
            receivedData = intent.getStringExtra("receivedData");
            inOrOut = intent.getStringExtra("");
            isMPass = intent.getBooleanExtra("ismpass", false);
            cyclicData = intent.getStringExtra("cyclic_data");
            txnAmount = intent.getLongExtra("txnAmount", 0);

            // Reset so that only writes made during this launch can set the success flags.
            isFile4Success = false;
            isFile8Success = false;
            isFile5Success = false;
            isFile12Success = false;

            // When inOrOut is empty the shared random key left by an earlier launch is cleared. A
            // null inOrOut throws here, and the catch then skips the two resets below.
            if (inOrOut.equalsIgnoreCase("")) //Travel Card
            {
                GlobalConstant.RANDOM_KEY = "";
            }

            // Drops the log payload stored by an earlier generateDeviceLogs and disables log
            // generation until debitAmountFile5 succeeds again in this launch.
            PrefsManager.remove("binary_data");
            GlobalConstant.GENERATE_TXN_FILE = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void init(boolean flag) {

        // Views and listeners are wired only on the first call, keyed on mCloseButton; later calls
        // only change the enabled state of the same views.
        if (mCloseButton == null) {
            /* text view setting */
            mTextViewResult = (TextView) findViewById(R.id.mag_text);
            mButtonExit = (Button) findViewById(R.id.btn_exit);
            textViewMsg = (TextView) findViewById(R.id.text_msg);

            mTextViewResult.setMovementMethod(ScrollingMovementMethod.getInstance());

            messageManager = new MessageManager(this, mTextViewResult);

            //Power on Sam card reader
            mOpenButton = (Button) findViewById(R.id.open_sam);
            mOpenButton.setOnClickListener(listener);

            mAuthButton = (Button) findViewById(R.id.auth_aes);
            mAuthButton.setOnClickListener(listener);

            mAuthISOButton = (Button) findViewById(R.id.auth_ISO);
            mAuthISOButton.setOnClickListener(listener);

            mCloseButton = (Button) findViewById(R.id.clear);
            mCloseButton.setOnClickListener(listener);

        }

        mTextViewResult.setEnabled(flag);

        mOpenButton.setEnabled(flag);
        mAuthButton.setEnabled(flag);

        mCloseButton.setEnabled(flag);
        mAuthISOButton.setEnabled(flag);

        // The reader references are taken from the application once; if either is already set, no
        // new reading is started from here.
        if (flag) {
            if (mContactlessCardReader == null && mSmartCardReader == null) {
                mContactlessCardReader = mainApplication.getContactlessCardReader();
                mSmartCardReader = mainApplication.getSmartCardReader();
                // performClick dispatches synchronously to listener, so startCardReading opens the
                // reader and starts the waiting thread from inside this call; setPressed only
                // changes the button's look.
                mOpenButton.performClick();
                mOpenButton.setPressed(true);
            }
        }

    }

    // Open the sam card and power on
    private void powerONsamCardReader(int SlotIndex2) {

        // Forwards to startDataReading, which starts waiting for a card.
        startDataReading(SlotIndex2);
    }

    private void startDataReading(int slotIndex2) {

        // The slot argument is not passed on; every later SAM exchange receives its slot from the
        // SlotIndex field or from the parameters of cardOperations.
        startCardReading();
    }

    private boolean startCardReading() {

        boolean result = true;

        // A negative return from open means the reader could not be opened, so false is returned
        // and no thread is started. Otherwise the wait and all card work run on the new thread and
        // the UI thread is not blocked.
        if (mContactlessCardReader.open() >= 0) {
            messageManager.AppendInfoMessage(shower.getString(R.string.msg_card_wait_for_card), Color.BLACK);

            new Thread() {
                public void run() {
                    // Returns only after the whole operation, including chained writes and the
                    // commit or abort, has finished, so the reader is closed after the result has
                    // already been sent.
                    int ret = waitingContactlessCardReader();
                    // Zero means a card was found and processed; the prompt to remove it appears
                    // after processing whether the operation succeeded or failed.
                    if (ret == 0) {
                        messageManager.AppendInfoMessageInUiThread("Please Remove Card", Color.RED);
                    }
                    mContactlessCardReader.close();
                }
            }.start();
        } else {
            result = false;
            messageManager.AppendInfoMessage(shower.getString(R.string.msg_card_open_error));
        }

        return result;
    }

    private int waitingContactlessCardReader() {
        int ret;
        // Blocks this background thread for up to 60000 ms, that is 60 seconds; 0 means a card is
        // present, and the negative codes are mapped to messages below.
        ret = mContactlessCardReader.waitForCard(60000);
        if (ret == 0) {
            byte[] atr = new byte[256];
            mContactlessCardReader.powerOn(atr);
            try {
                ContactlessCardReader.CardInfo info = mContactlessCardReader.getCardInfo();
                if (info != null) {

                    // The application is selected before the UID is parsed and before any file is
                    // touched; its reply is not checked.
                    selectApplication();
                    messageManager.AppendInfoMessageInUiThread("Card UID:" + StringUtility.getStringFormat(info.uid));
                    // cardUID drops the first 9 and the last 7 characters of the formatted UID and
                    // removes spaces. authentication sends it to the SAM, so it must be set before
                    // cardOperations runs.
                    cardUID = StringUtility.getStringFormat(info.uid).substring(9, StringUtility.getStringFormat(info.uid).length() - 7).replace(" ", "");
                    // Takes 14 characters from index 6 of the space-free UID and prefixes 00,
                    // giving 16 characters; the same value is published globally as
                    // CardPhysicalId.
                    CMRL_cardUID = "00" + StringUtility.getStringFormat(info.uid).replace(" ", "").substring(6, 20);
                    GlobalConstant.CardPhysicalId = CMRL_cardUID;
                    // Runs the requested operation on this card thread; by the time it returns, a
                    // result has normally been sent and the activity asked to finish.
                    cardOperations(SlotIndex, txnAmount, fileNumber, receivedData);

                } else {
                    messageManager.AppendInfoMessageInUiThread("Unable to read card info", Color.RED);

                }
            } catch (Exception e) {
                e.printStackTrace();
                messageManager.AppendInfoMessageInUiThread("Unable to read card info", Color.RED);
            }

        } else if (ret == -106) {
            // The code maps -106 to the time-out text and -109 to the forced-close text; any other
            // non-zero code gets the generic read error. No result is sent from these branches, so
            // the exit button still returns CARD_NOT_FOUND.
            messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_time_out), Color.RED);
        } else if (ret == -109) {
            messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_force_close), Color.RED);
        } else {
            messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);
        }
        return ret;
    }

    private void cardOperations(int SlotIndex, long txnAmount, int fileNumber, String receivedData) {
        try {

            // Dispatches on operationType; writeLogData and writeMonthlyPassData re-enter this
            // method after changing operationType, so the switch also runs the second stage of
            // those flows with the SlotIndex field and an extended data string.
            switch (operationType) {
                case "READ_ALL":

                    messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_All), Color.BLACK);
                    // READ_ALL clears the expiry value, the cached balance and the random key left
                    // by an earlier read before getMonthlyAndGeneralData stores fresh balance and
                    // key values.
                    GlobalConstant.EXPIRY_DATE_HEX = "0000";
                    GlobalConstant.AVAILABLE_BALANCE = 0;
                    GlobalConstant.RANDOM_KEY = "";
                    // The SAM service is started only when the application object exists; without
                    // it this branch reads nothing and sends no result.
                    if (null != mainApplication) {
                        mainApplication.startSAMService();
                        getMonthlyAndGeneralData(SlotIndex, 12);

                    }
                    break;
                case "DEBIT_RIKSHAW_BALANCE":

                    if (null != mainApplication) {
                        mainApplication.startSAMService();
                        Log.e("@OUT VEHICLE", "START");
                        if (inOrOut.equalsIgnoreCase("Out")) {
                            // The amount shown prefers GlobalConstant.cardTxnAmount over this
                            // activity's txnAmount; when both are zero the text view is left
                            // unchanged.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (GlobalConstant.cardTxnAmount > 0) {
                                        textViewMsg.setText("Transaction Amount : " + Util.round(String.valueOf(GlobalConstant.cardTxnAmount), 2));
                                    } else if (CardTransactionActivity.this.txnAmount > 0) {
                                        textViewMsg.setText("Transaction Amount : " + Util.round(String.valueOf(CardTransactionActivity.this.txnAmount), 2));
                                    }
                                }
                            });

                            messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_write_out_vehicle), Color.BLACK);
                        }
                        // Shown when either amount is positive; the debit itself happens later in
                        // writeRikshawData and may still fail.
                        if (this.txnAmount > 0 || GlobalConstant.cardTxnAmount > 0) {
                            messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_bal_deducted), Color.BLACK);
                        }
                        // Debits File 5, appends to Files 4 and 8 and commits without writing File
                        // 12.
                        writeRikshawData(SlotIndex, 8);
                        Log.e("@OUT VEHICLE", "END");
                    }
                    break;
                case "DEBIT_BALANCE":

                    // Unlike DEBIT_RIKSHAW_BALANCE this branch does not start the SAM service, and
                    // it continues into writeLogData, which ends by writing File 12.
                    Log.e("@OUT VEHICLE", "START");
                    if (inOrOut.equalsIgnoreCase("Out")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (GlobalConstant.cardTxnAmount > 0) {
                                    textViewMsg.setText("Transaction Amount : " + Util.round(String.valueOf(GlobalConstant.cardTxnAmount), 2));
                                } else if (CardTransactionActivity.this.txnAmount > 0) {
                                    textViewMsg.setText("Transaction Amount : " + Util.round(String.valueOf(CardTransactionActivity.this.txnAmount), 2));
                                }
                            }
                        });

                        messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_write_out_vehicle), Color.BLACK);
                    }
                    if (this.txnAmount > 0 || GlobalConstant.cardTxnAmount > 0) {
                        messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_bal_deducted), Color.BLACK);
                    }
                    writeLogData(SlotIndex, 8);
                    Log.e("@OUT VEHICLE", "END");
                    break;

                case "REGISTER_VEHICLE":
                    if (null != mainApplication) {
                        mainApplication.startSAMService();
                        // Writes the vehicle block at offset 32 of File 12 unless an entry is
                        // already stored there; see registerVehicle.
                        registerVehicle(SlotIndex, 12, receivedData);
                    }
                    break;
                case "WRITE_IN_VEHICLE":
                    messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_write_in_vehicle), Color.BLACK);
                    Log.e("@IN VEHICLE", "START");
                    // Same writer as DEBIT_BALANCE; with txnAmount 0 no debit is made and only the
                    // cyclic records and File 12 are updated.
                    writeLogData(SlotIndex, 8);
                    Log.e("@IN VEHICLE", "END");

                    break;
                case "READ_IN_OUT_VEHICLE":

                    messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_inout_vehicle), Color.BLACK);
                    // Reads File 12 and returns the decoded vehicle block from offset 32 as the
                    // result text.
                    readInOutData(SlotIndex, 12);

                    break;
                case "READ_CARD_DATA":

                    messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_reading_data), Color.BLACK);
                    // Unlike READ_ALL, this path neither resets the expiry value nor starts the
                    // SAM service before reading.
                    GlobalConstant.AVAILABLE_BALANCE = 0;
                    GlobalConstant.RANDOM_KEY = "";
                    getMonthlyAndGeneralData(SlotIndex, 12);
                    break;
                case "CLEAR_CARD_DATA":
                    messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_clear_data), Color.BLACK);
                    // Zeroes the 32-byte vehicle block at offset 32 of File 12 and reports the
                    // outcome, since showData is true.
                    clearInRecord(SlotIndex, 12, 32, true);
                    break;

                case "WRITE_MPASS_CYCLIC":
                    // Second stage of writeMonthlyPassData: receivedData here is the caller's pass
                    // description with ;RANDOM_KEY appended.
                    writeMonthlyPass(SlotIndex, 12, receivedData);
                    break;

                case "WRITE_FILE12_DATA":
                    // Second stage of writeLogData; receivedData here has ;RANDOM_KEY appended,
                    // and generateInVehcileData reads only fields 0 to 8 of it.
                    writeFile12(SlotIndex, 12, receivedData);
                    break;

                case "WRITE_CYCLIC_DATA":
                    writeLogData(SlotIndex, 8);
                    break;
                case "WRITE_MPASS":

                    if (null != mainApplication) {
                        mainApplication.startSAMService();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This branch always shows txnAmount, without the preference for
                                // GlobalConstant.cardTxnAmount that the debit branches apply.
                                textViewMsg.setText("Transaction Amount : " + Util.round(String.valueOf(CardTransactionActivity.this.txnAmount), 2));
                            }
                        });
                        messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_write_mPass), Color.BLACK);
                        // Debits File 5 and updates Files 4 and 8, then re-enters this switch as
                        // WRITE_MPASS_CYCLIC to write the pass block and commit.
                        writeMonthlyPassData(SlotIndex, 8);

                    }
                    break;
                case "READ_MPASS":

                    messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_mPass), Color.BLACK);
                    // Reads the pass block from offset 0 of File 12 and returns it decoded.
                    readMonthlyPass(SlotIndex, 12);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            // Any exception thrown out of a branch, including the one from switching on a null
            // operationType, reports AUTH_FAILED.
            e.printStackTrace();
            sendCardResultBack("FAILED", "", "AUTH_FAILED");
            messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);
        }

    }

    /**
     * Rikshaw debit without a File 12 write: checks the card type, reads the balance, debits
     * txnAmount when positive, writes the next File 4 and File 8 records, and for an exit with
     * enough balance reads File 2 and commits. Checked failures after the File 4 authentication
     * abort and report DESFIRE_CARD_FAILED or AUTH_FAILED.
     */
    private void writeRikshawData(int SlotIndex, int i) {

        try {

            // Check if Card is not Expired
            if (!checkCardIsValid(3, SlotIndex)) {
                sendCardResultBack("FAILED", "", "CARD_EXPIRED");
                messageManager.AppendInfoMessageInUiThread("CARD Expired", Color.RED);
                return;

            }

            // getCardType reads File 10 and sets GlobalConstant.isTravelCard; a false return means
            // the read threw, not that the card is of another kind.
            if (getCardType()) {

                if (GlobalConstant.isTravelCard) {
                    sendCardResultBack("FAILED", "", "TRIP_CARD_NOT_ALLOWED");
                    messageManager.AppendInfoMessageInUiThread("TRIP_CARD_NOT_ALLOWED", Color.RED);
                    return;
                }

            } else {
                sendCardResultBack("FAILED", "", "READ_CARD_TYPE_FAILED");
                messageManager.AppendInfoMessageInUiThread("Failed to read card type", Color.RED);
                return;
            }

            if (inOrOut.equalsIgnoreCase("out")) {
                if (GlobalConstant.isTravelCard) {
                    if (txnAmount > 0) {
                        messageManager.AppendInfoMessageInUiThread("INSUFFICIENT BALANCE / TRIP CARD.", Color.RED);
                        sendCardResultBack("FAILED", "", "INSUFFICIENT_BALANCE");
                        return;
                    }

                }
            }

            long balance = 0;
            // The balance returned is trusted only when readBalanceFile5 is true; on an
            // authentication failure readBalanceAmountFile5 has already sent AUTH_FAILED, and the
            // else branch below reports it again.
            balance = readBalanceAmountFile5(false, SlotIndex, 5);
            if (readBalanceFile5) {

                if (inOrOut.equalsIgnoreCase("out")) {
                    if (balance < txnAmount) {
                        // A payment already marked by debitAmountFile5 through
                        // GlobalConstant.PAYMENT_STATUS lets an underfunded card continue past
                        // this check.
                        if (!GlobalConstant.PAYMENT_STATUS) {

                            messageManager.AppendInfoMessageInUiThread("INSUFFICIENT BALANCE / TRIP CARD.", Color.RED);
                            sendCardResultBack("FAILED", "", "INSUFFICIENT_BALANCE");
                            return;
                        }
                    }
                }

            } else {
                sendCardResultBack("FAILED", "", "AUTH_FAILED");
                messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);
                return;
            }

            // Stored globally so that generateDeviceLogs can derive the card's logical number and
            // writeLogData can match the card.
            GlobalConstant.ENGRAVED_ID_HEX = getEngravedID();
            GlobalConstant.isDebitFailedOnCard = false;
            boolean isDebit = true;
            // With txnAmount 0 no debit command is sent and isDebit stays true, so only the cyclic
            // records are written.
            if (txnAmount > 0)
                isDebit = debitAmountFile5(SlotIndex, txnAmount, 5, "WRITE_FILE12_DATA");

            // isDebitFailedOnCard is set by writeValueFile when the card refuses the debit, so it
            // is tested along with the return value.
            if (isDebit && !GlobalConstant.isDebitFailedOnCard) {
                byte[] prepareFile4 = null;
                long PTSN = 0;
                // File 4 holds a 16-byte counter record: bytes 0–1 carry the transaction number
                // and byte 14 the position counter. A failed read returns 16 zero bytes, giving
                // transaction number 0.
                byte[] data = readFile4Data(SlotIndex, 4);
                prepareFile4 = new byte[16];
                String hexData = StringUtility.byteArrayToHexString(data);
                long filecounter8 = 0;
                if (hexData != null && hexData.length() > 0) {
                    byte[] PTSN_FILE4 = new byte[4];
                    byte[] FILECOUNTER8_FILE4 = new byte[4];

                    // Only two bytes are copied into the four-byte buffer, so bytes 2–3 of it stay
                    // zero before byteArrayToLong converts it.
                    System.arraycopy(data, 0, PTSN_FILE4, 0, 2);
                    PTSN = StringUtility.byteArrayToLong(PTSN_FILE4);
                    CUURENT_TXN_NO = StringUtility.reverseStr(HexDump.toHexString(PTSN_FILE4));

                    Log.e("", "" + PTSN);
                    System.arraycopy(data, 14, FILECOUNTER8_FILE4, 0, 1);
                    filecounter8 = StringUtility.byteArrayToLong(FILECOUNTER8_FILE4);
                    Log.e("filecounter8:", "" + filecounter8);

                    System.arraycopy(data, 0, prepareFile4, 0, 16);
                    // On exit the transaction number is increased by one and written into bytes
                    // 0–1 of the new record; on entry the stored number is kept.
                    if (inOrOut.equalsIgnoreCase("out")) {
                        byte[] TxnNo_16_bit = new byte[2];

                        Log.e("", "" + TxnNo_16_bit);
                        TxnNo_16_bit = StringUtility.longToByteArray(PTSN + 1);
                        System.arraycopy(TxnNo_16_bit, 0, prepareFile4, 0, 2);
                        CUURENT_TXN_NO = StringUtility.reverseStr(HexDump.toHexString(TxnNo_16_bit));

                    }

                    // Byte 14 cycles through 0 to 5: a 5 becomes -1 and then 0 after the +1, any
                    // other value n becomes n + 1, e.g. 3 becomes 4.
                    if (filecounter8 == 5) {
                        filecounter8 = -1;
                    }
                    prepareFile4[14] = (byte) ((byte) filecounter8 + 1);

                }

                // Authenticates File 4 for writing; this record write and the File 8 write below
                // must both succeed before the commit.
                boolean isAuthFile = startAuthentication(4, SlotIndex, false);

                if (isAuthFile) {

                    boolean isRecord = writeCyclicRecordFile(prepareFile4, prepareFile4.length, 4);
                    if (isRecord) {

                        byte[] recordFile8;

                        // get current datetime
                        String dateTime = Util.getDeviceCurrentTime();
                        // The device time's dashes become slashes before it is split at the space
                        // into date and time and packed by getCurrentDateTimeinHex into the hex
                        // date that fills bytes 2–5 of the File 8 record.
                        dateTime = dateTime.replace("-", "/");

                        String date = dateTime.split(" ")[0], time = dateTime.split(" ")[1];
                        dateTime = StringUtility.getCurrentDateTimeinHex(date, time);
                        Log.e("@@DateTime", dateTime);

                        // The three branches differ in the transaction number written (current or
                        // plus one), the amount field and the balance field of the File 8 record.
                        if (inOrOut.equalsIgnoreCase("")) //Travel Card
                        {

                            // prepareCyclicRecord splits this text on semicolons and expects the
                            // counter first and the hex date second, followed by six single-byte
                            // hex fields.
                            cyclicData = PTSN + ";" + dateTime + ""
                                    + PrefsManager.getStringPref("LINE_ID") + ";"
                                    + PrefsManager.getStringPref("STATION_ID") + ";"
                                    + GlobalConstant.EQUP_TYPE_HEX + ";"
                                    + PrefsManager.getStringPref("COMPANY_ID");

                            recordFile8 = prepareCyclicRecord(SlotIndex, 8, cyclicData,
                                    txnAmount, balance);
                        } else if (GlobalConstant.isTravelCard && GlobalConstant.cardTxnAmount > 0) {
                            cyclicData = (PTSN + 1) + ";" + dateTime + ""
                                    + PrefsManager.getStringPref("LINE_ID") + ";"
                                    + PrefsManager.getStringPref("STATION_ID") + ";"
                                    + GlobalConstant.EQUP_TYPE_HEX + ";"
                                    + PrefsManager.getStringPref("COMPANY_ID");
                            recordFile8 = prepareCyclicRecord(SlotIndex, 8, cyclicData,
                                    GlobalConstant.cardTxnAmount, balance);
                        } else {
                            try {
                                // Enough balance records the charged amount and the balance after
                                // it, e.g. balance 150 and amount 40 give 40 and 110. Otherwise
                                // GlobalConstant.cardTxnAmount is recorded and the balance is left
                                // as read.
                                if (balance >= txnAmount) {

                                    cyclicData = (PTSN + 1) + ";" + dateTime + ""
                                            + PrefsManager.getStringPref("LINE_ID") + ";"
                                            + PrefsManager.getStringPref("STATION_ID") + ";"
                                            + GlobalConstant.EQUP_TYPE_HEX + ";"
                                            + PrefsManager.getStringPref("COMPANY_ID");

                                    recordFile8 = prepareCyclicRecord(SlotIndex, 8, cyclicData, txnAmount,
                                            (balance - txnAmount));

                                } else {

                                    cyclicData = (PTSN + 1) + ";" + dateTime + ""
                                            + PrefsManager.getStringPref("LINE_ID") + ";"
                                            + PrefsManager.getStringPref("STATION_ID") + ";"
                                            + GlobalConstant.EQUP_TYPE_HEX + ";"
                                            + PrefsManager.getStringPref("COMPANY_ID");

                                    recordFile8 = prepareCyclicRecord(SlotIndex, 8, cyclicData,
                                            GlobalConstant.cardTxnAmount, (balance - 0));
                                }
                            } catch (Exception e) {

                                messageManager.AppendInfoMessageInUiThread("writeRickshawData Exception", Color.RED);
                                e.printStackTrace();
                                sendCardResultBack("FAILED", "", "DESFIRE_CARD_FAILED");

                                return;
                            }
                        }

                        Log.e("File 8", StringUtility.byteArrayToHexString(recordFile8));

                        // File 8 is written only after the File 4 record succeeded, so a failure
                        // here aborts both.
                        boolean isFileUpdated = writeCyclicRecordFile(recordFile8, recordFile8.length, 8);
                        if (isFileUpdated) {
                            // Only an exit with balance at least txnAmount reaches the commit;
                            // every other case aborts and reports DESFIRE_CARD_FAILED.
                            if (inOrOut.equalsIgnoreCase("out") && balance >= txnAmount) {
                                // readFile2 authenticates File 2 and loads the issue date, recycle
                                // count and prices that generateDeviceLogs needs; its success is
                                // required before committing.
                                boolean isAuthFile2 = readFile2(SlotIndex, 2);
                                if (isAuthFile2) {

                                    callCommitAbort(true);
                                    // GENERATE_TXN_FILE is true only after debitAmountFile5
                                    // succeeded; generateDeviceLogs then builds the log payload
                                    // and sends the success result itself.
                                    if (inOrOut.equalsIgnoreCase("out") && GlobalConstant.GENERATE_TXN_FILE) {
                                        generateDeviceLogs(SlotIndex, "DEBIT_RIKSHAW_BALANCE", "Success");
                                    } else {

                                        // Set so that the success result names the rikshaw
                                        // operation.
                                        operationType = "DEBIT_RIKSHAW_BALANCE";
                                        sendCardResultBack("SUCCESS", "9100", "Success");

                                    }

                                } else {
                                    callCommitAbort(false);
                                    sendCardResultBack("FAILED", "", "DESFIRE_CARD_FAILED");
                                }

                            } else {
                                callCommitAbort(false);
                                sendCardResultBack("FAILED", "", "DESFIRE_CARD_FAILED");
                            }
                        } else {
                            callCommitAbort(false);
                            sendCardResultBack("FAILED", "", "DESFIRE_CARD_FAILED");
                        }
                    } // File 4 update failed
                    else {
                        callCommitAbort(false);
                        sendCardResultBack("FAILED", "", "DESFIRE_CARD_FAILED");
                    }

                } else {
                    callCommitAbort(false);
                    sendCardResultBack("FAILED", "", "AUTH_FAILED");
                    messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);
                    return;
                }
            } else {

                if (GlobalConstant.isDebitFailedOnCard) {
                    // The refusal flag is cleared before reporting so the next operation starts
                    // without it.
                    GlobalConstant.isDebitFailedOnCard = false;
                    sendCardResultBack("FAILED", "", "INSUFFICIENT_BALANCE");
                    return;
                } else {
                    sendCardResultBack("FAILED", "", "DEBIT_FAILED");
                    messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);
                    return;
                }

            }

        } catch (Exception e) {
            messageManager.AppendInfoMessageInUiThread("writeRickshawData Exception", Color.RED);
            e.printStackTrace();
            sendCardResultBack("FAILED", "", "DESFIRE_CARD_FAILED");
        }

    }

    /**
     * First stage of writing a monthly pass: checks the card type, checks and debits the fare from
     * File 5, advances Files 4 and 8, reads File 2 and then re-enters cardOperations as
     * WRITE_MPASS_CYCLIC, where writeMonthlyPass writes the pass block and commits. Checked
     * failures after the debit abort and return WRITE_MPASS_FAILED or AUTH_FAILED.
     */
    public void writeMonthlyPassData(int SlotIndex, int noOfFile) {

        try {

            if (getCardType()) {

                if (GlobalConstant.isTravelCard) {
                    sendCardResultBack("FAILED", "", "TRIP_CARD_NOT_ALLOWED");
                    messageManager.AppendInfoMessageInUiThread("TRIP_CARD_NOT_ALLOWED", Color.RED);
                    return;
                }

            } else {
                sendCardResultBack("FAILED", "", "READ_CARD_TYPE_FAILED");
                messageManager.AppendInfoMessageInUiThread("Failed to read card type", Color.RED);
                return;
            }

            if (GlobalConstant.isTravelCard) {

                sendCardResultBack("FAILED", "", "INSUFFICIENT_BALANCE");
                return;

            }

            // check if balance is enough before debiting
            long balance = 0;

            balance = readBalanceAmountFile5(false, SlotIndex, 5);
            if (readBalanceFile5) {
                // Unlike the debit flows, PAYMENT_STATUS is not consulted here, so any shortfall
                // fails; the engraved id is still stored before the failure is reported.
                if (balance < txnAmount) {

                    GlobalConstant.ENGRAVED_ID_HEX = getEngravedID();
                    sendCardResultBack("FAILED", "", "INSUFFICIENT_BALANCE");
                    return;
                } else {

                    // txnAmount is debited even when it is 0, unlike writeLogData, which skips the
                    // debit for a zero amount.
                    if (!debitAmountFile5(SlotIndex, txnAmount, 5, "WRITE_MPASS_CYCLIC")) {
                        sendCardResultBack("FAILED", "", "DEBIT_FAILED");
                        messageManager.AppendInfoMessageInUiThread("Transaction Failed....", Color.RED);
                        return;

                    }

                }

            } else {
                sendCardResultBack("FAILED", "", "AUTH_FAILED");
                messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);
                return;
            }

            byte[] prepareFile4 = null;
            long PTSN = 0;
            // Same File 4 parsing as writeLogData, except that the transaction number below is
            // always incremented, for entry and exit alike.
            byte[] data = readFile4Data(SlotIndex, 4);
            String hexData = StringUtility.byteArrayToHexString(data);
            long filecounter8 = 0;
            if (hexData != null && hexData.length() > 0) {
                byte[] PTSN_FILE4 = new byte[4];
                byte[] FILECOUNTER8_FILE4 = new byte[4];

                System.arraycopy(data, 0, PTSN_FILE4, 0, 2);
                PTSN = StringUtility.byteArrayToLong(PTSN_FILE4);
                CUURENT_TXN_NO = StringUtility.reverseStr(HexDump.toHexString(PTSN_FILE4));

                Log.e("", "" + PTSN);
                System.arraycopy(data, 14, FILECOUNTER8_FILE4, 0, 1);
                filecounter8 = StringUtility.byteArrayToLong(FILECOUNTER8_FILE4);
                Log.e("filecounter8:", "" + filecounter8);
            }

            // Copied outside the hex check, so a zero-filled read still yields a 16-byte record
            // carrying transaction number 1.
            prepareFile4 = new byte[16];
            System.arraycopy(data, 0, prepareFile4, 0, 16);
            byte[] TxnNo_16_bit = StringUtility.longToByteArray(PTSN + 1);
            System.arraycopy(TxnNo_16_bit, 0, prepareFile4, 0, 2);
            if (filecounter8 == 5) {
                filecounter8 = -1;
            }

            prepareFile4[14] = (byte) ((byte) filecounter8 + 1);
            boolean isAuthFile = startAuthentication(4, SlotIndex, false);
            if (isAuthFile) {

                boolean isRecord = writeCyclicRecordFile(prepareFile4, prepareFile4.length, 4);
                if (isRecord) {

                    String dateTime = Util.getDeviceCurrentTime();
                    dateTime = dateTime.replace("-", "/");

                    String date = dateTime.split(" ")[0], time = dateTime.split(" ")[1];
                    dateTime = StringUtility.getCurrentDateTimeinHex(date, time);
                    Log.e("@@DateTime", dateTime);

                    // Eight semicolon fields in the order prepareCyclicRecord reads them: number,
                    // hex date, 50, 01, line, station, equipment type and company, filling bytes
                    // 0–1, 2–5, 6 and 11 to 15 of the record.
                    cyclicData = (PTSN + 1) + ";" + dateTime + ";50;01;" + PrefsManager.getStringPref("LINE_ID") + ";" + PrefsManager.getStringPref("STATION_ID") + ";" + GlobalConstant.EQUP_TYPE_HEX + ";" + PrefsManager.getStringPref("COMPANY_ID");

                    byte[] record = null;

                    // The balance field holds the value after the debit, e.g. 200 and 50 record
                    // 150.
                    if (balance >= txnAmount) {
                        record = prepareCyclicRecord(SlotIndex, 8, cyclicData, txnAmount, (balance - txnAmount));

                    } else {
                        record = prepareCyclicRecord(SlotIndex, 8, cyclicData, txnAmount, (balance - 0));

                    }

                    Log.e("File 8", StringUtility.byteArrayToHexString(record));

                    boolean isFileUpdate = writeCyclicRecordFile(record, record.length, 8);
                    if (isFileUpdate) {

                        // Read again here so that the engraved id stored globally belongs to the
                        // card just written.
                        GlobalConstant.ENGRAVED_ID_HEX = getEngravedID();

                        // File 2 must authenticate and return data through the SAM before the pass
                        // block is written.
                        boolean authentication = readFile2(SlotIndex, 2);
                        if (authentication) {

                            operationType = "WRITE_MPASS_CYCLIC";
                            // Re-enters the dispatcher with the SlotIndex field and receivedData
                            // plus ;RANDOM_KEY; writeMonthlyPass then commits or aborts the whole
                            // transaction.
                            cardOperations(this.SlotIndex, txnAmount, 8, receivedData + ";" + GlobalConstant.RANDOM_KEY);
                        } else {
                            callCommitAbort(false);
                            sendCardResultBack("FAILED", "", "WRITE_MPASS_FAILED");
                        }
                    } else {
                        callCommitAbort(false);
                        sendCardResultBack("FAILED", "", "WRITE_MPASS_FAILED");
                    }
                } else {
                    callCommitAbort(false);
                    sendCardResultBack("FAILED", "", "WRITE_MPASS_FAILED");
                }

            } else {
                callCommitAbort(false);
                sendCardResultBack("FAILED", "", "AUTH_FAILED");
                messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);
            }
        } catch (Exception e) {
            messageManager.AppendInfoMessageInUiThread("writeMonthlyPassData Exception", Color.RED);
            e.printStackTrace();
            sendCardResultBack("FAILED", "", "WRITE_MPASS_FAILED");
        }

    }

    /**
     * Shared writer for entry, exit and cyclic operations. After the card checks it takes the
     * balance from GlobalConstant.AVAILABLE_BALANCE when positive, otherwise from File 5; debits
     * when txnAmount is positive; writes the next File 4 and File 8 records; and then hands over
     * to writeFile12 through cardOperations, which commits. Checked failures before that hand-over
     * abort and report.
     */
    private void writeLogData(int SlotIndex, int noOfFile) {

        try {

            if (GlobalConstant.isTravelCard) {
                sendCardResultBack("FAILED", "", "TRIP_CARD_NOT_ALLOWED");
                messageManager.AppendInfoMessageInUiThread("TRIP_CARD_NOT_ALLOWED", Color.RED);
                return;
            }
            String engravedID = getEngravedID();
            // The engraved id must equal the one stored by the last card read, which ties this
            // write to the card read earlier; a mismatch reports CARD_MISMATCHED before anything
            // is written.
            if (!engravedID.equalsIgnoreCase(GlobalConstant.ENGRAVED_ID_HEX)) {

                sendCardResultBack("FAILED", "", "CARD_MISMATCHED");

                messageManager.AppendInfoMessageInUiThread("Card mismatched", Color.RED);
                return;
            }
            // Insufficient balance if TravelCard
            if (inOrOut.equalsIgnoreCase("out")) {
                if (GlobalConstant.isTravelCard) {
                    if (txnAmount > 0) {
                        messageManager.AppendInfoMessageInUiThread("INSUFFICIENT BALANCE / TRIP CARD.", Color.RED);
                        sendCardResultBack("FAILED", "", "INSUFFICIENT_BALANCE");
                        return;
                    }
                }
            }

            long balance = 0;
            // A positive cached balance skips one authentication and File 5 read; a cached 0
            // always reads the card again.
            if (GlobalConstant.AVAILABLE_BALANCE > 0) {
                balance = GlobalConstant.AVAILABLE_BALANCE;
                availableBalanceOnCard = balance;
                readBalanceFile5 = true;
            } else
                balance = readBalanceAmountFile5(false, SlotIndex, 5);
            if (readBalanceFile5) {

                if (inOrOut.equalsIgnoreCase("out")) {
                    if (balance < txnAmount) {
                        if (!GlobalConstant.PAYMENT_STATUS) {

                            messageManager.AppendInfoMessageInUiThread("INSUFFICIENT BALANCE / TRIP CARD.", Color.RED);
                            sendCardResultBack("FAILED", "", "INSUFFICIENT_BALANCE");
                            return;

                        }
                    }
                }
                GlobalConstant.isDebitFailedOnCard = false;
                // no debit is needed when there is no amount to pay
                boolean isDebit = true;
                if (txnAmount > 0)
                    isDebit = debitAmountFile5(SlotIndex, txnAmount, 5, "WRITE_FILE12_DATA");

                if (isDebit && !GlobalConstant.isDebitFailedOnCard) {
                    byte[] prepareFile4 = null;
                    long PTSN = 0;
                    byte[] data = readFile4Data(SlotIndex, 4);
                    prepareFile4 = new byte[16];
                    String hexData = StringUtility.byteArrayToHexString(data);
                    long filecounter8 = 0;
                    byte[] TxnNo_16_bit = new byte[2];
                    if (hexData != null && hexData.length() > 0) {
                        byte[] PTSN_FILE4 = new byte[4];
                        byte[] FILECOUNTER8_FILE4 = new byte[4];

                        System.arraycopy(data, 0, PTSN_FILE4, 0, 2);
                        PTSN = StringUtility.byteArrayToLong(PTSN_FILE4);
                        CUURENT_TXN_NO = StringUtility.reverseStr(HexDump.toHexString(PTSN_FILE4));

                        Log.e("", "" + PTSN);
                        System.arraycopy(data, 14, FILECOUNTER8_FILE4, 0, 1);
                        filecounter8 = StringUtility.byteArrayToLong(FILECOUNTER8_FILE4);
                        Log.e("filecounter8:", "" + filecounter8);

                        System.arraycopy(data, 0, prepareFile4, 0, 16);
                        // The transaction number advances only on exit; for entry the stored
                        // number is kept in bytes 0–1.
                        if (inOrOut.equalsIgnoreCase("out")) {
                            Log.e("", "" + TxnNo_16_bit);
                            TxnNo_16_bit = StringUtility.longToByteArray(PTSN + 1);
                            System.arraycopy(TxnNo_16_bit, 0, prepareFile4, 0, 2);
                            CUURENT_TXN_NO = StringUtility.reverseStr(HexDump.toHexString(TxnNo_16_bit));

                        }

                        if (filecounter8 == 5) {
                            filecounter8 = -1;
                        }
                        prepareFile4[14] = (byte) ((byte) filecounter8 + 1);

                    }

                    boolean isAuthFile = startAuthentication(4, SlotIndex, false);

                    if (isAuthFile) {

                        boolean isRecord = writeCyclicRecordFile(prepareFile4, prepareFile4.length, 4);
                        if (isRecord) {

                            byte[] recordFile8;

                            // get current datetime
                            String dateTime = Util.getDeviceCurrentTime();
                            dateTime = dateTime.replace("-", "/");

                            String date = dateTime.split(" ")[0], time = dateTime.split(" ")[1];
                            dateTime = StringUtility.getCurrentDateTimeinHex(date, time);
                            Log.e("@@DateTime", dateTime);

                            // Code written to byte 6: 51 when inOrOut is empty, 54 for a travel
                            // card with a pending cardTxnAmount or when the balance is below
                            // txnAmount, and 52 when the balance covers it.
                            if (inOrOut.equalsIgnoreCase("")) //Travel Card
                            {

                                // The empty-direction case records the current number and the full
                                // balance; the other branches use the number plus one.
                                cyclicData = PTSN + ";" + dateTime + ";51;01;" + PrefsManager.getStringPref("LINE_ID") + ";" + PrefsManager.getStringPref("STATION_ID") + ";" + GlobalConstant.EQUP_TYPE_HEX + ";" + PrefsManager.getStringPref("COMPANY_ID");

                                recordFile8 = prepareCyclicRecord(SlotIndex, 8, cyclicData, txnAmount, balance);
                            } else if (GlobalConstant.isTravelCard && GlobalConstant.cardTxnAmount > 0) {
                                cyclicData = (PTSN + 1) + ";" + dateTime + ";54;01;" + PrefsManager.getStringPref("LINE_ID") + ";" + PrefsManager.getStringPref("STATION_ID") + ";" + GlobalConstant.EQUP_TYPE_HEX + ";" + PrefsManager.getStringPref("COMPANY_ID");
                                recordFile8 = prepareCyclicRecord(SlotIndex, 8, cyclicData, GlobalConstant.cardTxnAmount, balance);
                            } else {
                                try {
                                    if (balance >= txnAmount) {

                                        cyclicData = (PTSN + 1) + ";" + dateTime + ";52;01;" + PrefsManager.getStringPref("LINE_ID") + ";" + PrefsManager.getStringPref("STATION_ID") + ";" + GlobalConstant.EQUP_TYPE_HEX + ";" + PrefsManager.getStringPref("COMPANY_ID");

                                        recordFile8 = prepareCyclicRecord(SlotIndex, 8, cyclicData, txnAmount, (balance - txnAmount));

                                    } else {

                                        cyclicData = (PTSN + 1) + ";" + dateTime + ";54;01;" + PrefsManager.getStringPref("LINE_ID") + ";" + PrefsManager.getStringPref("STATION_ID") + ";" + GlobalConstant.EQUP_TYPE_HEX + ";" + PrefsManager.getStringPref("COMPANY_ID");

                                        recordFile8 = prepareCyclicRecord(SlotIndex, 8, cyclicData, GlobalConstant.cardTxnAmount, (balance - 0));
                                    }
                                } catch (Exception e) {

                                    messageManager.AppendInfoMessageInUiThread("writeLogData Exception", Color.RED);
                                    e.printStackTrace();
                                    sendCardResultBack("FAILED", "", "DESFIRE_CARD_FAILED");

                                    return;
                                }
                            }

                            Log.e("File 8", StringUtility.byteArrayToHexString(recordFile8));

                            boolean isFileUpdated = writeCyclicRecordFile(recordFile8, recordFile8.length, 8);
                            if (isFileUpdated) {
                                // Only an exit with balance strictly above txnAmount reads File 2
                                // first; an exit that uses the whole balance, e.g. 40 of 40, and
                                // every entry go straight to writeFile12.
                                if (inOrOut.equalsIgnoreCase("out") && balance > txnAmount) {
                                    boolean isAuthFile2 = readFile2(SlotIndex, 2);
                                    if (isAuthFile2) {

                                        // writeFile12 writes the vehicle block, commits, and then
                                        // sends the result or builds the device log.
                                        operationType = "WRITE_FILE12_DATA";
                                        cardOperations(this.SlotIndex, txnAmount, 8,
                                                receivedData + ";" + GlobalConstant.RANDOM_KEY);

                                    } else {
                                        callCommitAbort(false);
                                        sendCardResultBack("FAILED", "", "DESFIRE_CARD_FAILED");
                                    }

                                } else {

                                    operationType = "WRITE_FILE12_DATA";
                                    cardOperations(this.SlotIndex, txnAmount, 8, receivedData + ";" + GlobalConstant.RANDOM_KEY);
                                }

                            } else {
                                callCommitAbort(false);
                                sendCardResultBack("FAILED", "", "DESFIRE_CARD_FAILED");
                            }
                        } // File 4 update failed
                        else {
                            callCommitAbort(false);
                            sendCardResultBack("FAILED", "", "DESFIRE_CARD_FAILED");
                        }

                    } else {
                        callCommitAbort(false);
                        sendCardResultBack("FAILED", "", "AUTH_FAILED");
                        messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);
                        return;
                    }
                } else {

                    // A refusal by the card is reported as INSUFFICIENT_BALANCE; any other debit
                    // failure is reported as AUTH_FAILED.
                    if (GlobalConstant.isDebitFailedOnCard) {
                        GlobalConstant.isDebitFailedOnCard = false;
                        sendCardResultBack("FAILED", "", "INSUFFICIENT_BALANCE");
                    } else {
                        sendCardResultBack("FAILED", "", "AUTH_FAILED");
                        messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);
                    }
                    return;
                }
            } else {
                sendCardResultBack("FAILED", "", "AUTH_FAILED");
                messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);
                return;
            }

        } catch (Exception e) {
            messageManager.AppendInfoMessageInUiThread("writeLogData Exception", Color.RED);
            e.printStackTrace();
            sendCardResultBack("FAILED", "", "DESFIRE_CARD_FAILED");
        }

    }

    /**
     * Authenticates File 5 for writing and sends the amount through writeValueFile. On success it
     * enables log generation and marks the payment made; on failure it aborts, disables log
     * generation and sends INSUFFICIENT_BALANCE when the card refused, else DEBIT_FAILED. An
     * authentication failure sends AUTH_FAILED without aborting.
     */
    private boolean debitAmountFile5(int SlotIndex, long debitAmount, int file5, String operationType) {
        boolean isAuthFile = false;

        // Cleared first so that a refusal seen by callers comes from this debit only.
        GlobalConstant.isDebitFailedOnCard = false;
        try {
            isAuthFile = startAuthentication(file5, SlotIndex, false);
            if (isAuthFile) {
                boolean isValueFileWritten = writeValueFile(true, debitAmount, file5);
                if (isValueFileWritten) {
                    GlobalConstant.GENERATE_TXN_FILE = true;
                    // Display only, from the last balance read: 200 with a debit of 50 shows 150;
                    // the card is not read again.
                    long Remaining_Balance = (availableBalanceOnCard - debitAmount);
                    messageManager.AppendInfoMessageInUiThread("Remaining Balance:" + Remaining_Balance, Color.BLACK);
                    messageManager.AppendInfoMessageInUiThread("Transaction Successful....", Color.BLACK);

                    // Read by the shortfall checks in writeLogData and writeRikshawData, which
                    // then let an underfunded balance pass.
                    GlobalConstant.PAYMENT_STATUS = true;

                    return true;
                } else {
                    callCommitAbort(false);

                    GlobalConstant.GENERATE_TXN_FILE = false;
                    if (GlobalConstant.isDebitFailedOnCard) {

                        sendCardResultBack("FAILED", "", "INSUFFICIENT_BALANCE");

                    } else {
                        messageManager.AppendInfoMessageInUiThread("Transaction Failed....", Color.RED);
                        sendCardResultBack("FAILED", "", "DEBIT_FAILED");
                    }
                    return false;
                }
            } else {

                sendCardResultBack("FAILED", "", "AUTH_FAILED");
                messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);
                return false;
            }

        } catch (Exception e) {
            messageManager.AppendInfoMessageInUiThread("debitAmountFile5 Exception", Color.RED);
            // An exception sends no result; callers see false and report from their own else
            // branches.
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Reads the File 5 value with read keys and sets readBalanceFile5 on every path. A
     * non-negative value is stored in availableBalanceOnCard and returned; the -1 that
     * readValueFile gives on a bad status is reported, optionally toasted, and returned as 0 with
     * the flag still true. An authentication failure sends AUTH_FAILED and returns 0 with the flag
     * false.
     */
    private long readBalanceAmountFile5(boolean showToast, int SlotIndex, int noOfFileUpdate) {
        long balance = 0;
        try {

            boolean isAuthFile = startAuthentication(noOfFileUpdate, SlotIndex, true);

            if (isAuthFile) {

                long finalAvailableBalance = readValueFile(noOfFileUpdate);
                try {
                    if (finalAvailableBalance >= 0) {

                        readBalanceFile5 = true;
                        availableBalanceOnCard = finalAvailableBalance;
                        messageManager.AppendInfoMessageInUiThread("Balance Amount : Rs." + availableBalanceOnCard, Color.BLACK);
                        return finalAvailableBalance;
                    }
                    messageManager.AppendInfoMessageInUiThread("Not enough balance:" + finalAvailableBalance, Color.RED);
                    if (showToast)
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // finalAvailableBalance is effectively final, which lets the
                                // anonymous Runnable read it on the UI thread.
                                Util.showImageInToast(CardTransactionActivity.this, false, "Not enough balance:Rs." + finalAvailableBalance);
                            }
                        });
                } catch (Exception e) {
                    // Keeps the value for the outer return: the rethrow lands in the outer catch,
                    // which clears readBalanceFile5 but still returns this balance.
                    balance = finalAvailableBalance;
                    throw e;
                }
                // a negative balance is reported as zero
                readBalanceFile5 = true;
                return balance;
            } else {
                readBalanceFile5 = false;
                sendCardResultBack("FAILED", "", "AUTH_FAILED");
                messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);

                return balance;
            }

        } catch (Exception e) {

            messageManager.AppendInfoMessageInUiThread("readBalanceAmount5 Exception", Color.RED);
            readBalanceFile5 = false;

            e.printStackTrace();
        }
        return balance;

    }

    /**
     * Second stage of the monthly-pass flow: authenticates File 12 for writing, writes the pass
     * block at offset 0 and commits. When a debit happened earlier (GENERATE_TXN_FILE) the device
     * log is built before the success result; otherwise success is sent directly with
     * WRITE_MPASS_SUCCESS.
     */
    private void writeMonthlyPass(int SlotIndex, int noOfFileUpdate, String receivedData) {
        try {

            boolean isAuth = startAuthentication(noOfFileUpdate, SlotIndex, false);
            if (isAuth) {

                byte[] dataToWrite = generateMonthlyPassData(receivedData);
                this.dataToWrite = dataToWrite;
                boolean isWritten = writeStandardDataFile(this.dataToWrite, this.dataToWrite.length, noOfFileUpdate,
                        0);// 0 Offset for Monthly pass
                if (isWritten) {
                    // The only commit in the monthly-pass chain; the earlier steps in
                    // writeMonthlyPassData do not commit on success.
                    callCommitAbort(true);
                    if (GlobalConstant.GENERATE_TXN_FILE) {

                        generateDeviceLogs(SlotIndex, "WRITE_MPASS", "WRITE_MPASS_SUCCESS");
                    } else {

                        operationType = "WRITE_MPASS";
                        sendCardResultBack("SUCCESS", "9100", "WRITE_MPASS_SUCCESS");
                    }

                } else {
                    // Failures call commitAbortCommand directly, so unlike callCommitAbort
                    // GlobalConstant.cardTxnAmount keeps its value.
                    commitAbortCommand(false);
                    sendCardResultBack("FAILED", "", "WRITE_MPASS_FAILED");

                }

            } else {
                commitAbortCommand(false);
                sendCardResultBack("FAILED", "", "AUTH_FAILED");
                messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);

                return;

            }

        } catch (Exception e) {
            // An exception aborts but sends no result, so the exit button keeps returning the last
            // reported outcome.
            messageManager.AppendInfoMessageInUiThread("writeMonthlyPass Exception", Color.RED);
            commitAbortCommand(false);
            e.printStackTrace();
        }

    }

    /**
     * Packs a semicolon-separated pass description into the File 12 pass block. Fields 1 and 3 are
     * vehicle numbers, 2 and 4 their types, 5 and 6 the start and end dates, 7 the travel type, 8
     * and 9 two single-byte values and 10 the token. The output is their concatenation in that
     * order, with fixed one- and two-byte slots for fields 8 and 10.
     */
    public static byte[] generateMonthlyPassData(String data) {

        byte[] output_standard_Data = null;
        Log.e("monthly pass data", data);
        // Fewer than 11 fields make the indexing below throw; writeMonthlyPass catches that and
        // sends no result.
        String[] split = data.split(";");

        String firstVehicle = split[1];
        String secondVehicle = split[3];
        // Numbers shorter than 10 characters get an @ after the first four, e.g. ABCD12345 becomes
        // ABCD@12345; readPassData turns the @ back into a space. Numbers under four characters
        // make substring throw.
        String firstVehicleFormatted = firstVehicle.length() < 10
                ? firstVehicle.substring(0, 4) + "@" + firstVehicle.substring(4, firstVehicle.length())
                : firstVehicle;
        String secondVehicleFormatted = secondVehicle.length() < 10
                ? secondVehicle.substring(0, 4) + "@" + secondVehicle.substring(4, secondVehicle.length())
                : secondVehicle;

        byte[] firstVehicle_hex = StringUtility.charToHex(firstVehicleFormatted);
        byte[] secondVehicle_hex = StringUtility.charToHex(secondVehicleFormatted);
        // Both type fields are joined before conversion; readPassData reads the result back as one
        // byte and splits its decimal text into two digits.
        byte[] vehicleTypes_hex = StringUtility.charToHex(split[2] + split[4]);
        byte[] startDate_hex = StringUtility.hexStringToByteArray(StringUtility.getHexDate(split[5]));
        byte[] endDate_hex = StringUtility.hexStringToByteArray(StringUtility.getHexDate(split[6]));
        byte[] travelType_hex = StringUtility.charToHex(split[7]);
        byte[] passByte21_hex = StringUtility.charToHex(split[9]);
        byte[] passByte20Value_hex = StringUtility.charToHex(split[8]);
        byte[] tokenNumberValue_hex = StringUtility.charToHex(split[10]);

        // fixed size fields: one byte and two bytes
        byte[] passByte20_hex = new byte[1];
        // The copy uses the source length into a one-byte slot: a value converting to more than
        // one byte throws, and one converting to nothing leaves 0. The token copy below works the
        // same way with two bytes.
        System.arraycopy(passByte20Value_hex, 0, passByte20_hex, 0, passByte20Value_hex.length);
        byte[] tokenNumber_hex = new byte[2];
        System.arraycopy(tokenNumberValue_hex, 0, tokenNumber_hex, 0, tokenNumberValue_hex.length);

        // The total is the sum of the converted fields plus the fixed 1 + 2 bytes. readPassData
        // reads fixed offsets 0–23, so a round trip needs vehicles of 7 bytes, types 1, each date
        // 2, and travel type and field 9 one byte each.
        output_standard_Data = new byte[firstVehicle_hex.length + secondVehicle_hex.length + vehicleTypes_hex.length
                + startDate_hex.length + endDate_hex.length + travelType_hex.length + 1 + passByte21_hex.length + 2];

        System.arraycopy(firstVehicle_hex, 0, output_standard_Data, 0, firstVehicle_hex.length);
        System.arraycopy(secondVehicle_hex, 0, output_standard_Data, firstVehicle_hex.length, secondVehicle_hex.length);
        System.arraycopy(vehicleTypes_hex, 0, output_standard_Data, firstVehicle_hex.length + secondVehicle_hex.length,
                vehicleTypes_hex.length);
        System.arraycopy(startDate_hex, 0, output_standard_Data,
                firstVehicle_hex.length + secondVehicle_hex.length + vehicleTypes_hex.length, startDate_hex.length);
        System.arraycopy(endDate_hex, 0, output_standard_Data,
                firstVehicle_hex.length + secondVehicle_hex.length + vehicleTypes_hex.length + startDate_hex.length,
                endDate_hex.length);
        System.arraycopy(travelType_hex, 0, output_standard_Data,
                firstVehicle_hex.length + secondVehicle_hex.length + vehicleTypes_hex.length + startDate_hex.length
                        + endDate_hex.length,
                travelType_hex.length);
        System.arraycopy(passByte20_hex, 0, output_standard_Data,
                firstVehicle_hex.length + secondVehicle_hex.length + vehicleTypes_hex.length + startDate_hex.length
                        + endDate_hex.length + travelType_hex.length,
                1);
        System.arraycopy(passByte21_hex, 0, output_standard_Data,
                firstVehicle_hex.length + secondVehicle_hex.length + vehicleTypes_hex.length + startDate_hex.length
                        + endDate_hex.length + travelType_hex.length + 1,
                passByte21_hex.length);
        System.arraycopy(tokenNumber_hex, 0, output_standard_Data,
                firstVehicle_hex.length + secondVehicle_hex.length + vehicleTypes_hex.length + startDate_hex.length
                        + endDate_hex.length + travelType_hex.length + 1 + passByte21_hex.length,
                2);

        return output_standard_Data;

    }

    /**
     * Authenticates File 12 with read keys, reads the file and returns the pass decoded from its
     * first 32 bytes; an empty decode, meaning byte 0 is zero, returns READ_MPASS_FAILED.
     */
    private void readMonthlyPass(int slotIndex, int noOfFileUpdate) {
        try {

            boolean isAuth = startAuthentication(noOfFileUpdate, slotIndex, true);
            String _monthlyPassData = "";
            if (isAuth) {
                byte[] readStandardData = readStandardDataFiles(noOfFileUpdate, 64);// 0 Offset
                _monthlyPassData = readPassData(readStandardData);

                Log.e("READ####", _monthlyPassData);
                if (_monthlyPassData != null && _monthlyPassData.length() > 0) {
                    sendCardResultBack("SUCCESS", "9100", _monthlyPassData);
                } else {
                    sendCardResultBack("FAILED", "", "READ_MPASS_FAILED");
                }
            } else {
                sendCardResultBack("FAILED", "", "AUTH_FAILED");
                messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);

                return;

            }

        } catch (Exception e) {
            messageManager.AppendInfoMessageInUiThread("readMonthlyPass Exception", Color.RED);
            e.printStackTrace();
            sendCardResultBack("FAILED", "", "READ_MPASS_FAILED");
        }

    }

    /**
     * Decodes the pass block written by generateMonthlyPassData from bytes 0–23: two 7-byte
     * vehicle numbers, a type byte, two 2-byte dates, travel type, bytes 20 and 21 and a 2-byte
     * token. A zero first byte means no pass and gives an empty string.
     */
    private String readPassData(byte[] readStandardData) {

        byte[] readPassDataValue = new byte[32];
        String _monthlyPassData;
        // Needs at least 32 bytes of input, otherwise this copy throws.
        System.arraycopy(readStandardData, 0, readPassDataValue, 0, 32);

        if (readStandardData[0] != 0) {

            byte[] firstVehicle = new byte[7];
            byte[] secondVehicle = new byte[7];
            byte[] vehicleTypes = new byte[1];
            byte[] startDate = new byte[2];
            byte[] endDate = new byte[2];
            byte[] travelType = new byte[1];
            byte[] passByte20 = new byte[1];
            byte[] passByte21 = new byte[1];
            byte[] tokenNumber = new byte[2];
            byte[] tokenNumber1 = new byte[1];
            byte[] tokenNumber2 = new byte[1];

            System.arraycopy(readPassDataValue, 0, firstVehicle, 0, 7);
            System.arraycopy(readPassDataValue, 7, secondVehicle, 0, 7);
            System.arraycopy(readPassDataValue, 14, vehicleTypes, 0, 1);
            System.arraycopy(readPassDataValue, 15, startDate, 0, 2);
            System.arraycopy(readPassDataValue, 17, endDate, 0, 2);
            System.arraycopy(readPassDataValue, 19, travelType, 0, 1);
            System.arraycopy(readPassDataValue, 20, passByte20, 0, 1);
            System.arraycopy(readPassDataValue, 21, passByte21, 0, 1);
            System.arraycopy(readPassDataValue, 22, tokenNumber, 0, 2);

            System.arraycopy(tokenNumber, 0, tokenNumber1, 0, 1);
            System.arraycopy(tokenNumber, 1, tokenNumber2, 0, 1);

            // BigInteger of a one-byte array is signed, so byte values from 0x80 read as negative.
            // The decimal text must have two digits, e.g. 12 gives types 1 and 2; a one-digit
            // value makes substring(1, 2) throw.
            String vehicleTypesValue = String.valueOf(new BigInteger(vehicleTypes).longValue());
            String firstVehicleNumber = getFormattedVehicleNumber(firstVehicle);
            firstVehicleNumber = firstVehicleNumber.contains("@") ? firstVehicleNumber.replace("@", " ") : firstVehicleNumber;
            String firstVehicleType = vehicleTypesValue.substring(0, 1);
            String secondVehicleNumber = getFormattedVehicleNumber(secondVehicle);
            secondVehicleNumber = secondVehicleNumber.contains("@") ? secondVehicleNumber.replace("@", " ") : secondVehicleNumber;

            // The token is the decimal of byte 0 followed by that of byte 1, but byte 1 is dropped
            // when it is 0 or negative: bytes 1 and 5 give 15, bytes 12 and 0 give 12.
            String tokenNumberValue = new BigInteger(tokenNumber2).longValue() > 0
                    ? String.valueOf(new BigInteger(tokenNumber1).longValue())
                    + String.valueOf(new BigInteger(tokenNumber2).longValue())
                    : String.valueOf(new BigInteger(tokenNumber1).longValue());

            // Ten fields: first vehicle; its type; second vehicle; its type; start date; end date;
            // travel type; byte 20; byte 21; token.
            _monthlyPassData = "" + firstVehicleNumber + ";" + firstVehicleType + ";" + secondVehicleNumber + ";"
                    + vehicleTypesValue.substring(1, 2) + ";"
                    + StringUtility.getStringDateFromHex(StringUtility.byteArrayToHexString(startDate)) + ";"
                    + StringUtility.getStringDateFromHex(StringUtility.byteArrayToHexString(endDate)) + ";"
                    + String.valueOf(new BigInteger(travelType).longValue()) + ";"
                    + String.valueOf(new BigInteger(passByte20).longValue()) + ";"
                    + String.valueOf(new BigInteger(passByte21).longValue()) + ";" + tokenNumberValue;
        } else {
            _monthlyPassData = "";
        }
        return _monthlyPassData;
    }

    /**
     * Turns a 7-byte vehicle field into text: bytes 0–1 and 3–4 go through
     * StringUtility.getHexString, while bytes 2, 5 and 6 are read as unsigned numbers and
     * formatted with Util.getFormattedVehicle. The pieces are joined in byte order.
     */
    private String getFormattedVehicleNumber(byte[] programData) {
        byte[] SAM_ID = new byte[2];
        byte[] TRANS_VALUE = new byte[1];
        byte[] PAYMENT_TYPE = new byte[2];
        byte[] PREVIOUS_VALUE = new byte[1];
        byte[] DEPOSIT_VALUE = new byte[1];

        System.arraycopy(programData, 0, SAM_ID, 0, 2);
        System.arraycopy(programData, 2, TRANS_VALUE, 0, 1);
        System.arraycopy(programData, 3, PAYMENT_TYPE, 0, 2);
        System.arraycopy(programData, 5, PREVIOUS_VALUE, 0, 1);
        System.arraycopy(programData, 6, DEPOSIT_VALUE, 0, 1);

        String SAM_ID_value = StringUtility.byteArrayToHexString(SAM_ID);
        String Previous_value = StringUtility.byteArrayToHexString(PAYMENT_TYPE);
        // parseInt of the hex text is unsigned, e.g. 0x0C gives 12, unlike the signed BigInteger
        // decoding in readPassData.
        String str_TRANS_VALUE = String.valueOf(Integer.parseInt(StringUtility.byteArrayToHexString(TRANS_VALUE), 16));

        // Byte 5 lands in str_DEPOSIT__VALUE and byte 6 in str_PREVIOUS_VALUE; they are joined in
        // that order, so the output still follows byte order.
        String str_DEPOSIT__VALUE = String.valueOf(Integer.parseInt(StringUtility.byteArrayToHexString(PREVIOUS_VALUE), 16));
        String str_PREVIOUS_VALUE = String.valueOf(Integer.parseInt(StringUtility.byteArrayToHexString(DEPOSIT_VALUE), 16));

        String PAYMENT_TYPE_value = str_DEPOSIT__VALUE + str_PREVIOUS_VALUE;
        String PREVIOUS_VALUE_value = Util.getFormattedVehicle(str_DEPOSIT__VALUE) + Util.getFormattedVehicle(str_PREVIOUS_VALUE);

        // Final order: bytes 0–1, byte 2, bytes 3–4, then bytes 5 and 6.
        SAM_ID_value = StringUtility.getHexString(SAM_ID_value) + Util.getFormattedVehicle(str_TRANS_VALUE) + StringUtility.getHexString(Previous_value) + PREVIOUS_VALUE_value;

        return SAM_ID_value;

    }

    /**
     * Challenge exchange relayed between card and SAM: the card's first reply, without status
     * bytes, goes to the SAM with the key reference, key version and card UID; the SAM's answer
     * goes to the card; and the card's reply is handed back to the SAM. It returns true only when
     * the SAM's final reply ends in 90 00. A null reply at any step throws, which
     * startAuthentication turns into false.
     */
    public boolean authentication(int slotIndex, int fileNumber, int keyRef, int keyVersionRef) throws Exception {
        Log.e("@File No:" + fileNumber, "@Authentication START:" + StringUtility.getCurrentDateTime());

        // fileNumber here receives the key value from GetKeys.getKeyKrnKv via startAuthentication;
        // it is placed in the card command and at the end of the SAM header.
        byte p1_file_no = (byte) fileNumber;
        byte[] selectApp = new byte[] { (byte) 0x90, (byte) 0xAA, 0x00, 0x00, 0x01, p1_file_no, 0x00 };
        boolean isAuth = false;

        byte[] responseApps = contactToDesfireEV1Card(selectApp);

        // Strips the two trailing status bytes; a reply shorter than two bytes makes the array
        // size negative and throws.
        int data_bytes = responseApps.length - 2;
        byte[] commandInfo = new byte[data_bytes];
        System.arraycopy(responseApps, 0, commandInfo, 0, data_bytes);

        byte[] commandTemp = { (byte) 0x80, 0x15, (byte) keyRef, (byte) keyVersionRef, 0x18, p1_file_no };
        // cardUID is set in waitingContactlessCardReader, so authentication can only run after a
        // card was detected.
        byte[] cardUidNo = StringUtility.StringToByteArray(cardUID);
        // SAM command: six header bytes, then the UID, then the card's data, e.g. a 7-byte UID and
        // 16 data bytes give 29 bytes.
        byte[] commandTempSetSampass = new byte[cardUidNo.length + 6 + data_bytes];

        System.arraycopy(commandTemp, 0, commandTempSetSampass, 0, 6);
        System.arraycopy(cardUidNo, 0, commandTempSetSampass, 6, cardUidNo.length);
        System.arraycopy(commandInfo, 0, commandTempSetSampass, 6 + cardUidNo.length, data_bytes);

        byte[] responseTemp = contactToSAMCard(slotIndex, commandTempSetSampass);

        byte[] empty = {};
        int LE = responseTemp.length;
        byte[] commandInforAESKey = new byte[LE + 4];
        byte[] appendOptions = { (byte) 0x00 };
        System.arraycopy(empty, 0, commandInforAESKey, 0, 5);
        System.arraycopy(responseTemp, 0, commandInforAESKey, 5, responseTemp.length - 2);
        System.arraycopy(appendOptions, 0, commandInforAESKey, LE + 3, 1);

        byte[] encryptedData = contactToDesfireEV1Card(commandInforAESKey);
        // The card's answer must carry data beyond its two status bytes; otherwise the exchange
        // stops and false is returned.
        if (encryptedData.length > 2) {
            byte[] _empty = {};
            byte[] commandRE = new byte[encryptedData.length + 3];
            System.arraycopy(_empty, 0, commandRE, 0, 5);
            System.arraycopy(encryptedData, 0, commandRE, 5, encryptedData.length - 2);

            byte[] responseREn = contactToSAMCard(slotIndex, commandRE);
            Log.e("AUTH_Result:", StringUtility.ByteArrayToString(responseREn, responseREn.length));
            if (responseREn.length >= 2 && responseREn[responseREn.length - 2] == (byte) 0x90
                    && responseREn[responseREn.length - 1] == 0x00) {
                isAuth = true;
            }
        }

        Log.e("@File No:" + fileNumber, "@Authentication END  :" + StringUtility.getCurrentDateTime());
        return isAuth;
    }

    /**
     * Sends one command to the contactless card with a 255-byte reply buffer and returns the reply
     * trimmed to its length, status bytes included. A non-positive return sends
     * DESFIRE_CARD_FAILED with the code, which finishes the activity because the launch report is
     * already used, and returns null.
     */
    private byte[] contactToDesfireEV1Card(byte[] commandDotnetMessage) {
        byte[] responseOfD5D0Into5b30 = null;

        byte[] tmp = new byte[255];
        Log.e("Card Request :", HexDump.toHexString(commandDotnetMessage));

        int ret = mContactlessCardReader.transmit(commandDotnetMessage, tmp);
        try {
            // A 10 ms pause follows every card exchange, before the reply is copied.
            Thread.sleep(10);
            if (ret > 0) {
                responseOfD5D0Into5b30 = new byte[ret];
                System.arraycopy(tmp, 0, responseOfD5D0Into5b30, 0, ret);
                Log.e("Card Resp:", "->" + StringUtility.ByteArrayToString(tmp, ret));
            } else {
                Log.e("Card read FAILED retns:", "" + ret);
                sendCardResultBack("FAILED", "", "DESFIRE_CARD_FAILED" + ":" + ret);

            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return responseOfD5D0Into5b30;

    }

    /**
     * Same exchange with the SAM in the given slot, using a 512-byte buffer; a failure sends
     * SAM_CARD_FAILED with the reader's code and returns null.
     */
    private byte[] contactToSAMCard(int slotIndex, byte[] commandTempSetSampass) {
        byte[] responseTemp = null;

        byte[] tmp = new byte[512];
        Log.e("SAM Request :", HexDump.toHexString(commandTempSetSampass));
        int ret = mSmartCardReader.transmit(slotIndex, commandTempSetSampass, tmp);
        if (ret > 0) {
            responseTemp = new byte[ret];
            System.arraycopy(tmp, 0, responseTemp, 0, ret);
            Log.e("", "->" + StringUtility.ByteArrayToString(tmp, ret));
        } else {
            Log.e("SAM Response FAILED:", "" + ret);
            sendCardResultBack("FAILED", "", "SAM_CARD_FAILED" + ":" + ret);

        }

        return responseTemp;
    }

    /**
     * Posts a message from a separate thread through the InUiThread path, so it works from any
     * thread.
     */
    private void updateUI(final String msg) {

        new Thread() {

            @Override
            public void run() {
                messageManager.AppendInfoMessageInUiThread(msg);
            }
        }.start();
    }

    /**
     * Final stage of writeLogData: authenticates File 12 for writing, builds the vehicle block
     * from the given string and writes it at offset 32, the half that readINVehiclePassData reads,
     * then commits. An exit with a completed debit builds the device log; otherwise the result is
     * sent directly. The result text is the stored pass data, $$, the receivedData field and the
     * random key.
     */
    private void writeFile12(int SlotIndex, int i, String string) {

        try {

            boolean isAuth = startAuthentication(i, SlotIndex, false);
            if (isAuth) {
                // generate data string to write
                byte[] dataToWrite = generateInVehcileData(string);
                this.dataToWrite = dataToWrite;
                boolean isWritten = writeStandardDataFile(this.dataToWrite, this.dataToWrite.length, i,
                        32);
                if (isWritten) {
                    callCommitAbort(true);
                    if (inOrOut.equalsIgnoreCase("out") && GlobalConstant.GENERATE_TXN_FILE) {
                        generateDeviceLogs(SlotIndex, "WRITE_IN_VEHICLE", GlobalConstant.MONTHLY_PASS_DATA + "$$" + receivedData + ";" + GlobalConstant.RANDOM_KEY);
                    } else {

                        operationType = "WRITE_IN_VEHICLE";
                        // message display in activity
                        sendCardResultBack("SUCCESS", "9100", GlobalConstant.MONTHLY_PASS_DATA + "$$" + receivedData + ";" + GlobalConstant.RANDOM_KEY);

                    }

                } else {
                    callCommitAbort(false);
                    sendCardResultBack("FAILED", "", "DESFIRE_CARD_FAILED");
                }

            } else {
                callCommitAbort(false);
                sendCardResultBack("FAILED", "", "AUTH_FAILED");
                messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);

            }

        } catch (Exception e) {
            // An exception aborts without sending a result.
            callCommitAbort(false);

            e.printStackTrace();
        }

    }

    /**
     * Writes a vehicle block at offset 32 of File 12 unless one is already stored. The 64 bytes
     * are read under the write authentication; a zero byte 32 means the block is free, otherwise
     * field 5 of the decoded block decides. Each successful write is committed and returns Vehicle
     * Registered Successfully.
     */
    public void registerVehicle(int SlotIndex, int i, String string) {

        try {

            boolean isAuth = startAuthentication(i, SlotIndex, false);
            if (isAuth) {

                byte[] readMix = readStandardDataFiles(i, 64);// 0 Offset
                if (readMix[32] != 0) {
                    String inData = readINVehiclePassData(readMix);
                    Log.e("READ InOUT #", inData);

                    // Field 5 is the second date of the decoded block; an empty value is treated
                    // as an existing entry and nothing is written.
                    String add_Remove = inData.split(";")[5];

                    if (add_Remove.equalsIgnoreCase("")) {
                        sendCardResultBack("FAILED", "", "Vehicle entry already present.");
                        return;

                    } else {

                        byte[] dataToWrite = generateInVehcileData(string);
                        this.dataToWrite = dataToWrite;
                        boolean isWritten = writeStandardDataFile(this.dataToWrite, this.dataToWrite.length, i,
                                32);
                        if (isWritten) {
                            callCommitAbort(true);

                            operationType = "REGISTER_VEHICLE";

                            // message display in activity
                            sendCardResultBack("SUCCESS", "9100", "Vehicle Registered Successfully");

                        } else {
                            callCommitAbort(false);
                            sendCardResultBack("FAILED", "", "DESFIRE_CARD_FAILED");
                        }

                    }

                } else {

                    byte[] dataToWrite = generateInVehcileData(string);
                    this.dataToWrite = dataToWrite;
                    boolean isWritten = writeStandardDataFile(this.dataToWrite, this.dataToWrite.length, i,
                            32);
                    if (isWritten) {
                        callCommitAbort(true);

                        operationType = "REGISTER_VEHICLE";

                        // message display in activity
                        sendCardResultBack("SUCCESS", "9100", "Vehicle Registered Successfully");

                    } else {
                        callCommitAbort(false);
                        sendCardResultBack("FAILED", "", "DESFIRE_CARD_FAILED");
                    }

                }

            } else {
                callCommitAbort(false);
                sendCardResultBack("FAILED", "", "AUTH_FAILED");
                messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);

            }

        } catch (Exception e) {
            callCommitAbort(false);

            e.printStackTrace();
        }

    }

    /**
     * Packs fields 0 to 8 into the File 12 vehicle block in this order: field 0, field 1 formatted
     * like a vehicle number, field 2, the date and time of fields 3–4 and of 5–6, the LINE_ID
     * preference, field 7 and an 8-byte random number. readINVehiclePassData reads it back as 4,
     * 7, 1, 4, 4, 1, 1 and 8 bytes, so each conversion must give those widths.
     */
    public byte[] generateInVehcileData(String string) {

        byte[] output_standard_Data = null;
        String[] split = string.split(";");

        String device_ID = split[0];
        String line_ID = split[1];
        String inOutFlag = split[2];
        String txnDate = split[3];
        String txnTime = split[4];
        String expDate = split[5];
        String expTime = split[6];
        String txn_Value = split[7];
        long newAmout = 0;
        String RANDOM_ID;

        byte[] device_ID_hex;
        byte[] line_ID_hex;
        byte[] inOutFlag_hex;
        byte[] txnDate_hex;
        byte[] expDate_hex;
        byte[] orgStation_hex;
        byte[] txn_Value_hex;
        byte[] RANDOM_ID_hex;

        device_ID_hex = StringUtility.charToHex(device_ID);
        line_ID_hex = StringUtility.charToHex(line_ID.length() < 10
                ? line_ID.substring(0, 4) + "@" + line_ID.substring(4, line_ID.length())
                : line_ID);
        inOutFlag_hex = StringUtility.charToHex(inOutFlag);
        txnDate_hex = StringUtility.hexStringToByteArray(StringUtility.getCurrentDateTimeinHex(txnDate, txnTime));
        expDate_hex = StringUtility.hexStringToByteArray(StringUtility.getCurrentDateTimeinHex(expDate, expTime));
        orgStation_hex = StringUtility.charToHex(String.valueOf(PrefsManager.getStringPref("LINE_ID")));
        txn_Value_hex = StringUtility.charToHex(txn_Value);
        String amount = split[8];
        // Field 8 must exist even when empty, since split[8] is read; an empty value gives 0.
        newAmout = (amount != null && !amount.isEmpty())
                ? Long.parseLong(split[8])
                : 0;
        StringUtility.longToByteArray(newAmout);
        // With an empty inOrOut a new random number is generated and published as
        // GlobalConstant.RANDOM_KEY for the result text.
        if (inOrOut.equalsIgnoreCase("")) {
            RANDOM_ID = Util.getRandomID();// Generate Random Number in this case
            GlobalConstant.RANDOM_KEY = RANDOM_ID;

        } else {
            RANDOM_ID = "0000000000000000";
        }

        Log.e("#RANDOM KEY", RANDOM_ID);
        // Long.parseLong needs the random id to be decimal digits within the long range;
        // longToBytes yields the 8 bytes that StringUtility.bytesToLong reads back.
        RANDOM_ID_hex = StringUtility.longToBytes(Long.parseLong(RANDOM_ID));
        Log.e("#READ RANDOMKEY", "" + StringUtility.bytesToLong(RANDOM_ID_hex));
        output_standard_Data = new byte[device_ID_hex.length + line_ID_hex.length + inOutFlag_hex.length
                + txnDate_hex.length + expDate_hex.length + txn_Value_hex.length + orgStation_hex.length
                + RANDOM_ID_hex.length];
        System.arraycopy(device_ID_hex, 0, output_standard_Data, 0, device_ID_hex.length);
        System.arraycopy(line_ID_hex, 0, output_standard_Data, device_ID_hex.length, line_ID_hex.length);
        System.arraycopy(inOutFlag_hex, 0, output_standard_Data, device_ID_hex.length + line_ID_hex.length,
                inOutFlag_hex.length);
        System.arraycopy(txnDate_hex, 0, output_standard_Data,
                device_ID_hex.length + line_ID_hex.length + inOutFlag_hex.length, txnDate_hex.length);
        System.arraycopy(expDate_hex, 0, output_standard_Data,
                device_ID_hex.length + line_ID_hex.length + inOutFlag_hex.length + txnDate_hex.length,
                expDate_hex.length);

        System.arraycopy(orgStation_hex, 0, output_standard_Data,
                device_ID_hex.length + line_ID_hex.length + inOutFlag_hex.length + txnDate_hex.length
                        + expDate_hex.length,
                orgStation_hex.length);
        System.arraycopy(txn_Value_hex, 0, output_standard_Data, device_ID_hex.length + line_ID_hex.length
                        + inOutFlag_hex.length + txnDate_hex.length + expDate_hex.length + orgStation_hex.length,
                txn_Value_hex.length);
        System.arraycopy(RANDOM_ID_hex, 0, output_standard_Data,
                device_ID_hex.length + line_ID_hex.length + inOutFlag_hex.length + txnDate_hex.length
                        + expDate_hex.length + orgStation_hex.length + txn_Value_hex.length,
                RANDOM_ID_hex.length);

        return output_standard_Data;

    }

    /**
     * Authenticates File 12 with read keys, reads 64 bytes and returns the decoded vehicle block
     * from offset 32 as the success text; any exception while reading or decoding reports
     * READ_MPASS_FAILED.
     */
    private void readInOutData(int slotIndex, int noOfFileUpdate) {

        try {

            boolean isAuth = startAuthentication(noOfFileUpdate, slotIndex, true);
            if (isAuth) {
                byte[] readMix = readStandardDataFiles(noOfFileUpdate, 64);// 0 Offset
                String inData = readINVehiclePassData(readMix);

                Log.e("READ####", inData);
                if (inData != null && inData.length() > 0) {
                    sendCardResultBack("SUCCESS", "9100", inData);
                } else {
                    sendCardResultBack("FAILED", "", "READ_MPASS_FAILED");
                }
            } else {
                sendCardResultBack("FAILED", "", "AUTH_FAILED");
                messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);

                return;

            }

        } catch (Exception e) {
            e.printStackTrace();
            sendCardResultBack("FAILED", "", "READ_MPASS_FAILED");

        }

    }

    /**
     * Returns the first 16 bytes of the File 4 record read by readCyclicRecordFile. A reply of two
     * bytes or fewer sends AUTH_FAILED; that, a reply of 3 to 15 bytes and any exception all leave
     * 16 zero bytes for the caller.
     */
    private byte[] readFile4Data(int SlotIndex, int noOfFileUpdate) {
        byte[] data = new byte[16];
        try {
            byte[] record = readCyclicRecordFile(noOfFileUpdate, 1);// Read cyclic Record for last successful record
            if (record.length > 2) {
                System.arraycopy(record, 0, data, 0, 16);
            } else {
                sendCardResultBack("FAILED", "", "AUTH_FAILED");
                messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Authenticates File 2 with read keys, reads it and passes the data through the SAM, then
     * takes four 2-byte fields from the SAM reply: the issue date at 21, a serial at 23 put
     * through reverseStr as RECYCLE_COUNT_HEX, and two prices at 27 and 29. It returns true only
     * when the SAM reply is longer than two bytes; the debit flows require that before committing.
     */
    private boolean readFile2(int SlotIndex, int noOfFileUpdate) {

        boolean isAuth = false;
        try {

            boolean isAuth1 = startAuthentication(2, SlotIndex, true);// Second for file 2;
            if (isAuth1) {
                String hexStrFileno = String.format("", noOfFileUpdate) + "";
                contactToSAMCard(SlotIndex,
                        StringUtility.hexStringToByteArray(
                                "" + String.format("", hexStrFileno.length() / 2) + hexStrFileno));
                byte[] readStandardData = readFile2StdFile(noOfFileUpdate, 32);
                hexStrFileno = StringUtility.byteArrayToHexString(readStandardData);
                byte[] responseTemp = contactToSAMCard(SlotIndex,
                        StringUtility.hexStringToByteArray(
                                "" + String.format("", hexStrFileno.length() / 2 + 1) + "00"
                                        + hexStrFileno.substring(0, hexStrFileno.length())));
                Log.e("File2:", StringUtility.byteArrayToHexString(responseTemp));
                if (responseTemp.length > 2) {
                    byte[] SECISSUEDATE = new byte[2];
                    byte[] PRODUCTSERIAL = new byte[2];
                    byte[] CSCUNITPRICE = new byte[2];
                    byte[] CSCDEPOSITPRICE = new byte[2];

                    // Needs a SAM reply of at least 31 bytes; a shorter one throws, and the catch
                    // returns false.
                    System.arraycopy(responseTemp, 21, SECISSUEDATE, 0, 2);
                    System.arraycopy(responseTemp, 23, PRODUCTSERIAL, 0, 2);
                    System.arraycopy(responseTemp, 27, CSCUNITPRICE, 0, 2);
                    System.arraycopy(responseTemp, 29, CSCDEPOSITPRICE, 0, 2);

                    SEC_ISSUEDATE_HEX = StringUtility.byteArrayToHexString(SECISSUEDATE);
                    RECYCLE_COUNT_HEX = StringUtility.reverseStr(StringUtility.byteArrayToHexString(PRODUCTSERIAL));

                    CSC_PRICE = StringUtility.reverseStr(HexDump.toHexString(CSCUNITPRICE));
                    CSC_DEPOSIT = StringUtility.reverseStr(HexDump.toHexString(CSCDEPOSITPRICE));

                    Log.e("SeconIssueDate:", SEC_ISSUEDATE_HEX);
                    Log.e("RecycleCount:", RECYCLE_COUNT_HEX);
                    Log.e("CSC_PRICE:", CSC_PRICE);
                    Log.e("CSC_DEPOSIT:", CSC_DEPOSIT);
                    messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_readfile_2), Color.BLACK);
                    return true;

                } else {
                    messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);

                    return false;
                }

            } else {
                messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);

                return false;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAuth;
    }

    /**
     * Decodes bytes 32–63 written by generateInVehcileData into ten semicolon fields: id, vehicle
     * text, in/out flag, first date and time, second date and time, a single byte, an empty field
     * and the random number. It also stores the random number in GlobalConstant.RANDOM_KEY, which
     * later writes append to their data.
     */
    private String readINVehiclePassData(byte[] readStandardData1) {
        byte[] readPassDataValue = new byte[32];

        // Needs 64 bytes of input; shorter input throws.
        System.arraycopy(readStandardData1, 32, readPassDataValue, 0, 32);

        byte[] TypeOfTicket = new byte[1];
        byte[] PTSN = new byte[3];
        byte[] SupplyChain = new byte[7];
        byte[] ValidDate = new byte[1];
        byte[] NumberOfJournies = new byte[4];
        byte[] JournyStatus = new byte[4];
        byte[] CounterOfPass = new byte[1];
        byte[] PassStatus = new byte[1];
        byte[] PTSN1 = new byte[1];
        byte[] PTSN2 = new byte[1];
        byte[] PTSN3 = new byte[1];
        byte[] Random = new byte[8];

        System.arraycopy(readPassDataValue, 0, TypeOfTicket, 0, 1);
        System.arraycopy(readPassDataValue, 1, PTSN, 0, 3);
        System.arraycopy(readPassDataValue, 4, SupplyChain, 0, 7);
        System.arraycopy(readPassDataValue, 11, ValidDate, 0, 1);
        System.arraycopy(readPassDataValue, 12, NumberOfJournies, 0, 4);
        System.arraycopy(readPassDataValue, 16, JournyStatus, 0, 4);
        System.arraycopy(readPassDataValue, 20, CounterOfPass, 0, 1);
        System.arraycopy(readPassDataValue, 21, PassStatus, 0, 1);
        System.arraycopy(readPassDataValue, 22, Random, 0, 8);

        System.arraycopy(PTSN, 0, PTSN1, 0, 1);
        System.arraycopy(PTSN, 1, PTSN2, 0, 1);
        System.arraycopy(PTSN, 2, PTSN3, 0, 1);

        String ID;
        String Count;
        String IN_OUT;
        String DATE;
        String TIME;
        String DATE1;
        String TIME1;
        String Balance;
        String RANDOM;

        Count = String.format("",
                Long.parseLong(String.valueOf(new BigInteger(PTSN1).longValue())
                        + String.valueOf(new BigInteger(PTSN2).longValue()) + String.valueOf(new BigInteger(PTSN3).longValue())));

        ID = StringUtility.getHexString(StringUtility.byteArrayToHexString(TypeOfTicket)) + Count;
        IN_OUT = String.valueOf(new BigInteger(ValidDate).longValue());
        String SCHEME_NAME = getFormattedVehicleNumber(SupplyChain);
        SCHEME_NAME = SCHEME_NAME.contains("@") ? SCHEME_NAME.replace("@", " ") : SCHEME_NAME;
        // Each 4-byte date decodes to text with a space between date and time, which is split
        // below; text without a space makes the [1] index throw.
        String dateTimeInMilliSecond = StringUtility.getDateFromHex(StringUtility.byteArrayToHexString(NumberOfJournies));
        String dateTimeInMilliSecond1 = StringUtility.getDateFromHex(StringUtility.byteArrayToHexString(JournyStatus));

        DATE = dateTimeInMilliSecond.split(" ")[0];
        TIME = dateTimeInMilliSecond.split(" ")[1];
        DATE1 = dateTimeInMilliSecond1.split(" ")[0];
        TIME1 = dateTimeInMilliSecond1.split(" ")[1];

        String.valueOf(new BigInteger(CounterOfPass).longValue());
        // The byte at offset 21 is returned, as a signed decimal, in the field named Balance.
        Balance = String.valueOf(new BigInteger(PassStatus).longValue());

        long randomValue = StringUtility.bytesToLong(Random);
        Log.e("#READ RANDOM", "" + randomValue);
        RANDOM = String.valueOf(randomValue);
        GlobalConstant.RANDOM_KEY = RANDOM;

        return ID + ";" + SCHEME_NAME + ";" + IN_OUT + ";" + DATE + ";" + TIME + ";" + DATE1 + ";" + TIME1 + ";" + Balance + ";;" + RANDOM;

    }

    /**
     * Full card read: checks the card type, stores the engraved id, reads File 12, decodes the
     * pass and the vehicle block, reads and caches the balance, and, when a vehicle block exists,
     * compares the card issue date from File 2 with the block's date. A card issued after that
     * date gets both halves cleared. The result is pass$$vehicle block$$balance.
     */
    private void getMonthlyAndGeneralData(int SlotIndex, int i) {

        try {
            // Check if Card is not Expired
            if (!checkCardIsValid(3, SlotIndex)) {

                sendCardResultBack("FAILED", "", "CARD_EXPIRED");
                messageManager.AppendInfoMessageInUiThread("CARD Expired", Color.RED);
                return;

            }

            if (getCardType()) {

                if (GlobalConstant.isTravelCard) {
                    sendCardResultBack("FAILED", "", "TRIP_CARD_NOT_ALLOWED");
                    messageManager.AppendInfoMessageInUiThread("TRIP_CARD_NOT_ALLOWED", Color.RED);
                    return;
                }

            } else {
                sendCardResultBack("FAILED", "", "READ_CARD_TYPE_FAILED");
                messageManager.AppendInfoMessageInUiThread("Failed to read card type", Color.RED);
                return;
            }

            GlobalConstant.ENGRAVED_ID_HEX = getEngravedID();
            // Reset so that a card without a pass yields null, which appears as the text null in
            // the result string.
            GlobalConstant.MONTHLY_PASS_DATA = null;
            // 64 bytes: the pass block in 0–31 and the vehicle block in 32–63.
            byte[] readStandardData = readStandardDataFiles(i, 64);// 0 Offset
            // Byte 0 zero means no pass; byte 32 zero, checked next, means no vehicle block.
            if (readStandardData[0] != 0) {

                GlobalConstant.MONTHLY_PASS_DATA = readPassData(readStandardData);

                Log.e("READ M ####", GlobalConstant.MONTHLY_PASS_DATA);
            }

            String inOut_Data = "";
            if (readStandardData[32] != 0) {

                inOut_Data = readINVehiclePassData(readStandardData);
                Log.e("READ InOUT ####", inOut_Data);
            }

            // Caches the balance globally; writeLogData uses it instead of reading File 5 again
            // when it is positive.
            GlobalConstant.AVAILABLE_BALANCE = (readBalanceAmountFile5(true, SlotIndex, 5));

            if (inOut_Data != null && inOut_Data.length() > 0) {

                boolean isIssDateWrite = readIssueDateFromFile2(SlotIndex, 2);

                // Without a readable issue date the stored data is returned unchanged.
                if (isIssDateWrite && CARD_ISSUE_DATE != null && CARD_ISSUE_DATE.length() > 0) {

                    // The block must have at least four fields to supply the date at index 3.
                    if (inOut_Data.split(";").length > 3) {

                        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");

                        String _ISsueDateFormated = StringUtility.getStringDateFromHex(CARD_ISSUE_DATE);
                        String INOUT_ISsueDateFormated = inOut_Data.split(";")[3];
                        // Both dates use dd/MM/yyyy; a parse failure goes to the catch and reports
                        // DESFIRE_CARD_FAILED.
                        Date date1 = myFormat.parse(_ISsueDateFormated);
                        Date date2 = myFormat.parse(INOUT_ISsueDateFormated);
                        // card reissued after the stored entry: clear the old records
                        if (date1.compareTo(date2) > 0) {
                            messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_clear_data), Color.BLACK);

                            // Clears the pass half and then the vehicle half with a 20 ms pause
                            // between; neither call reports, and their outcome is not checked
                            // before SUCCESS is sent.
                            clearInRecord(SlotIndex, 12, 0, false);
                            Thread.sleep(20);

                            clearInRecord(SlotIndex, 12, 32, false);
                            GlobalConstant.MONTHLY_PASS_DATA = "";

                            inOut_Data = "";
                            sendCardResultBack("SUCCESS", "9100", GlobalConstant.MONTHLY_PASS_DATA + "$$" + inOut_Data + "$$" + GlobalConstant.AVAILABLE_BALANCE);

                        } else {

                            sendCardResultBack("SUCCESS", "9100", GlobalConstant.MONTHLY_PASS_DATA + "$$" + inOut_Data + "$$" + GlobalConstant.AVAILABLE_BALANCE);

                        }

                    } else {

                        sendCardResultBack("SUCCESS", "9100", GlobalConstant.MONTHLY_PASS_DATA + "$$" + inOut_Data + "$$" + GlobalConstant.AVAILABLE_BALANCE);

                    }

                } else {

                    sendCardResultBack("SUCCESS", "9100", GlobalConstant.MONTHLY_PASS_DATA + "$$" + inOut_Data + "$$" + GlobalConstant.AVAILABLE_BALANCE);

                }

            } else {
                sendCardResultBack("SUCCESS", "9100", GlobalConstant.MONTHLY_PASS_DATA + "$$" + inOut_Data + "$$" + GlobalConstant.AVAILABLE_BALANCE);

            }

        } catch (Exception e) {

            messageManager.AppendInfoMessageInUiThread("getMonthlyAndGeneralData Exception", Color.RED);
            e.printStackTrace();
            sendCardResultBack("FAILED", "", "DESFIRE_CARD_FAILED");
        }

    }

    /**
     * Builds a 16 byte File 8 record with the given balances.
     */
    private byte[] getFile8Data(long oldBalance, long newBalance) {
        // Bytes 7–8 come from oldBalance and 9–10 from newBalance, each after
        // Util.getFormattedAmount and charToHex; bytes 11 to 15 are fixed values. Any exception is
        // printed and the partly filled array is returned.
        byte[] file8Data = new byte[16];

        try {

            byte[] demo = StringUtility.charToHex("0002");
            byte[] ID = StringUtility.StringToByteArray("");
            byte[] TRANS_TYPE = StringUtility.charToHex("85");
            byte[] TXN_AMOUNT = StringUtility.charToHex(Util.getFormattedAmount(oldBalance));

            byte[] TXN_BALANCE = StringUtility.charToHex(Util.getFormattedAmount(newBalance));

            byte[] SUPPLY_CHAIN_TYPE = StringUtility.charToHex("02");
            byte[] SUPPLY_CHAIN_SUB_TYPE = StringUtility.charToHex("01");
            byte[] CSC_TYPE = StringUtility.charToHex("02");
            byte[] CSC_PRICE = StringUtility.charToHex("13");
            byte[] COMPANY_ID = StringUtility.charToHex("01");

            System.arraycopy(demo, 0, file8Data, 0, 2);
            System.arraycopy(ID, 0, file8Data, 2, 4);
            System.arraycopy(TRANS_TYPE, 0, file8Data, 6, 1);
            System.arraycopy(TXN_AMOUNT, 0, file8Data, 7, 2);

            System.arraycopy(TXN_BALANCE, 0, file8Data, 9, 2);

            System.arraycopy(SUPPLY_CHAIN_TYPE, 0, file8Data, 11, 1);
            System.arraycopy(SUPPLY_CHAIN_SUB_TYPE, 0, file8Data, 12, 1);
            System.arraycopy(CSC_TYPE, 0, file8Data, 13, 1);
            System.arraycopy(CSC_PRICE, 0, file8Data, 14, 1);
            System.arraycopy(COMPANY_ID, 0, file8Data, 15, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return file8Data;

    }

    /**
     * Builds the 16-byte File 8 record: bytes 0–1 from field 0, 2–5 from the hex date in field 1,
     * 6 from field 2, 7–8 from txnAmount1, 9–10 from costAfterTnx, and 11 to 15 from fields 3 to
     * 7. Amounts keep only the first two bytes of longToByteArray. A failure before the copies
     * leaves the record all zero.
     */
    private byte[] prepareCyclicRecord(int SlotIndex, int noOfFileUpdate, String cyclicData2, long txnAmount1,
                                       long costAfterTnx) {
        byte[] record = new byte[16];// 16 complete data
        try {
            String string = cyclicData2;

            String[] split = string.split(";");

            String counter = split[0];
            byte[] PTSN = new byte[2];
            System.arraycopy(StringUtility.longToByteArray(Long.parseLong(counter)), 0, PTSN, 0, 2);

            String txnDate = split[1];

            byte[] txnDate1 = StringUtility.hexStringToByteArray(txnDate);
            String supplyChain = split[2];
            byte[] supplyChain1 = StringUtility.hexStringToByteArray(supplyChain);
            byte[] transactionType = new byte[2];
            System.arraycopy(StringUtility.longToByteArray(txnAmount1), 0, transactionType, 0, 2);
            byte[] balanceAmt = new byte[2];
            System.arraycopy(StringUtility.longToByteArray(costAfterTnx), 0, balanceAmt, 0, 2);

            String csc = split[3];
            byte[] cscType = StringUtility.hexStringToByteArray(csc);
            String cscDate = split[4];
            byte[] cscDate1 = StringUtility.hexStringToByteArray(cscDate);
            String cscPrice = split[5];
            byte[] cscPrice1 = StringUtility.hexStringToByteArray(cscPrice);
            String cscDepAmt = split[6];
            byte[] cscDepAmt1 = StringUtility.hexStringToByteArray(cscDepAmt);
            String companyId = split[7];
            byte[] companyId1 = StringUtility.hexStringToByteArray(companyId);

            System.arraycopy(PTSN, 0, record, 0, 2);/* PTSN */
            System.arraycopy(txnDate1, 0, record, 2, 4);
            System.arraycopy(supplyChain1, 0, record, 6, 1);/* supply chain */
            System.arraycopy(transactionType, 0, record, 7, 2);
            System.arraycopy(balanceAmt, 0, record, 9, 2);

            System.arraycopy(cscType, 0, record, 11, 1);
            System.arraycopy(cscDate1, 0, record, 12, 1);
            System.arraycopy(cscPrice1, 0, record, 13, 1);
            System.arraycopy(cscDepAmt1, 0, record, 14, 1);
            System.arraycopy(companyId1, 0, record, 15, 1);

        } catch (Exception e) {
            Log.e(PREPARE_CYCLIC_DATA_TAG, e.getMessage());
        }
        return record;
    }

    /**
     * Looks up the key for fileNo and direction with GetKeys.getKeyKrnKv and runs authentication
     * with the default key version. Every call first sleeps 300 ms, so an exit with four
     * authentications (balance, debit, File 4, File 2) waits at least 1.2 s. Any exception,
     * including a null reply inside authentication, shows a toast and returns false.
     */
    private boolean startAuthentication(final int fileNo, int slotIndex, boolean isReadFile) {
        boolean isAuth = false;
        try {
            Thread.sleep(300);
            // Callers pass isReadFile true before reads and false before writes.
            ObjKeyKRNKv objKeyKRNKv = GetKeys.getKeyKrnKv(fileNo, isReadFile);
            isAuth = authentication(slotIndex, objKeyKRNKv.getKEY(), objKeyKRNKv.getKRN(),
                    GlobalConstant.DEFAULT_KV_VALUE);
        } catch (Exception e) {
            Log.e(PRE_AUTH_TAG, e.getMessage());
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(CardTransactionActivity.this, "File" + fileNo + "Authentication failed", Toast.LENGTH_SHORT).show();
                }
            });
            isAuth = false;
        }
        return isAuth;
    }

    /**
     * Returns the File 5 value after read authentication: -1 when the read status is bad, and 0 on
     * authentication failure or exception.
     */
    private long getAvailableBalance(int slotIndex, int noOfFileUpdate) {
        long balance = 0;
        try {

            boolean isAuth = startAuthentication(noOfFileUpdate, slotIndex, true);

            if (isAuth) {
                balance = readValueFile(noOfFileUpdate);// Available balance
                messageManager.AppendInfoMessageInUiThread("Available Amount : Rs." + balance, Color.BLACK);
            } else {

                sendCardResultBack("FAILED", "", "AUTH_FAILED");
                messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);
            }

        } catch (Exception e) {
            Log.e(BALANCE_CHECK_TAG, e.getMessage());

        }
        return balance;
    }

    /**
     * Reports an outcome with result code 111 and finishes. Success always finishes; failure
     * finishes only from the second failure on, and onCreate's CARD_NOT_FOUND is the first. Every
     * call also rebinds the exit button to return this status and code, so exit reports the latest
     * outcome.
     */
    private void sendCardResultBack(String TXNSTATUS, String TxnCode, String errorCode) {
        if (TXNSTATUS.equalsIgnoreCase("success")) {

            Intent intent = getIntent();
            intent.putExtra("TXN_STATUS", TXNSTATUS);
            intent.putExtra("TXN_RESULT_CODE", TxnCode);
            // Only a WRITE_MPASS success carries the physical card id after $$.
            if (operationType.equalsIgnoreCase("WRITE_MPASS"))
                intent.putExtra("", errorCode + "$$" + CMRL_cardUID);
            else
                intent.putExtra("", errorCode);

            intent.putExtra("", operationType);
            intent.putExtra("", inOrOut);
            intent.putExtra("ismpass", isMPass);
            setResult(111, intent);
            finish();
        } else {
            // the first failure (sent while launching) is not returned
            if (launchCount != 0) {
                Intent intent = getIntent();
                intent.putExtra("TXN_STATUS", TXNSTATUS);
                intent.putExtra("TXN_RESULT_CODE", TxnCode);
                intent.putExtra("", errorCode);
                intent.putExtra("", operationType);
                intent.putExtra("", inOrOut);
                intent.putExtra("ismpass", isMPass);

                setResult(111, intent);
                finish();
            }

            launchCount = launchCount + 1;
        }
        mButtonExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("TXN_STATUS", TXNSTATUS);
                intent.putExtra("TXN_RESULT_CODE", TxnCode);
                intent.putExtra("", errorCode);
                intent.putExtra("", operationType);

                setResult(111, intent);
                finish();
            }
        });
    }

    /**
     * Writes dataToWriteIn in one command: a 12-byte header carrying file number, one-byte offset
     * and length, then the data and a trailing 0. A 24-byte pass gives 7 + 24 = 31 in header byte
     * 4, 24 in byte 9 and 37 bytes in total. The write counts as done for status 91 00, 6D 00, 91
     * 7E on file 12, or 91 00 after an extra frame.
     */
    public boolean writeStandardDataFile(byte[] dataToWriteIn, int fileLength, int fileNumber, int offsetValue)
            throws Exception {
        boolean isWritten = false;
        Log.e("@File No:" + fileNumber, "@Writting START:" + StringUtility.getCurrentDateTime());

        // Both lengths are single bytes, so p1 wraps for data above 248 bytes and p2 above 255.
        byte p1 = (byte) (7 + dataToWriteIn.length);
        byte p2 = (byte) dataToWriteIn.length;
        // offsetValue is cast to one byte; callers use 0 for the pass half and 32 for the vehicle
        // half of File 12.
        byte[] userADPU = new byte[] { (byte) 0x90, (byte) 0x3D, 0x00, 0x00, p1, (byte) fileNumber,
                (byte) offsetValue, 0x00, 0x00, p2, 0x00, 0x00 };

        byte[] userData = new byte[userADPU.length + dataToWriteIn.length + 1];
        System.arraycopy(userADPU, 0, userData, 0, userADPU.length);
        System.arraycopy(dataToWriteIn, 0, userData, userADPU.length, dataToWriteIn.length);
        userData[userADPU.length + dataToWriteIn.length] = (byte) 0x00;
        byte[] response = contactToDesfireEV1Card(userData);
        Log.e("Write STD File Respnse:", HexDump.toHexString(response));

        // When the card asks for another frame, a follow-up frame is sent and only its status
        // decides the outcome.
        if (response[response.length - 2] == (byte) 0x91 && response[response.length - 1] == (byte) 0xAF) {
            // additional frame
            byte[] _nulll = { };

            byte[] _commandArray = new byte[9];
            System.arraycopy(_nulll, 0, _commandArray, 0, 5);

            System.arraycopy(dataToWriteIn, 0, _commandArray, 5, 3);
            _commandArray[8] = (byte) 0x00;

            byte[] respnseOfD5D0Into5b3 = contactToDesfireEV1Card(_commandArray);

            Log.e("Write File 1 Additinal:", HexDump.toHexString(respnseOfD5D0Into5b3));
            if (respnseOfD5D0Into5b3[respnseOfD5D0Into5b3.length - 2] == (byte) 0x91 && respnseOfD5D0Into5b3[respnseOfD5D0Into5b3.length - 1] == 0x00) {
                // isFile12Success is set for whichever file number was written.
                isFile12Success = true;
                isWritten = true;
            } else {

                isFile12Success = false;

            }

        } else if (response[response.length - 2] == (byte) 0x91 && response[response.length - 1] == 0x00) {
            isFile12Success = true;
            isWritten = true;
        } else if (response[response.length - 2] == 0x6D && response[response.length - 1] == 0x00) {
            isFile12Success = true;
            isWritten = true;

        } else if (fileNumber == 12 && response[response.length - 2] == (byte) 0x91 && response[response.length - 1] == 0x7E) {
            isFile12Success = true;
            isWritten = true;

        } else {

            isFile12Success = false;
        }
        Log.e("@File No:" + fileNumber, "@Writting END  :" + StringUtility.getCurrentDateTime());
        return isWritten;
    }

    /**
     * Sends a record write with the data at offset 12 of the command and a trailing 0, 13 bytes
     * longer than the data, e.g. 29 bytes for a 16-byte record. Status 91 00, directly or after an
     * extra frame, means success and sets isFile4Success or isFile8Success for files 4 and 8;
     * other file numbers only get the return value.
     */
    public boolean writeCyclicRecordFile(byte[] dataToWriteIn, int fileLength, int fileNumber) throws IOException {
        Log.e("@File No:" + fileNumber, "@Writting START:" + StringUtility.getCurrentDateTime());

        byte[] userADPU = new byte[] { };

        byte[] userData = new byte[dataToWriteIn.length + 13];

        System.arraycopy(userADPU, 0, userData, 0, 12);
        System.arraycopy(dataToWriteIn, 0, userData, 12, dataToWriteIn.length);
        userData[dataToWriteIn.length + 12] = (byte) 0x00;
        byte[] response = contactToDesfireEV1Card(userData);
        if (response[response.length - 2] == (byte) 0x91 && response[response.length - 1] == (byte) 0xAF) {

            byte[] _nulll = { };

            byte[] _commandArray = new byte[13];
            System.arraycopy(_nulll, 0, _commandArray, 0, 5);

            System.arraycopy(dataToWriteIn, 47, _commandArray, 5, 7);
            _commandArray[12] = (byte) 0x00;

            byte[] respnseOfD5D0Into5b3 = contactToDesfireEV1Card(_commandArray);

            if (respnseOfD5D0Into5b3[respnseOfD5D0Into5b3.length - 2] == (byte) 0x91
                    && respnseOfD5D0Into5b3[respnseOfD5D0Into5b3.length - 1] == 0x00) {
                if (fileNumber == 4) {
                    isFile4Success = true;
                } else if (fileNumber == 8) {
                    isFile8Success = true;
                }
                Log.e("@File No:" + fileNumber, "@Writting END:" + StringUtility.getCurrentDateTime());
                return true;
            } else {

                if (fileNumber == 4) {
                    isFile4Success = false;
                } else if (fileNumber == 8) {
                    isFile8Success = false;
                }

                Log.e("@File No:" + fileNumber, "@Writting END:" + StringUtility.getCurrentDateTime());
                return false;
            }

        } else if (response[response.length - 2] == (byte) 0x91 && response[response.length - 1] == 0x00) {
            if (fileNumber == 4) {
                isFile4Success = true;
            } else if (fileNumber == 8) {
                isFile8Success = true;
            }
            Log.e("@File No:" + fileNumber, "@Writting END:" + StringUtility.getCurrentDateTime());
            return true;

        } else {
            if (fileNumber == 4) {
                isFile4Success = false;
            } else if (fileNumber == 8) {
                isFile8Success = false;
            }
            Log.e("@File No:" + fileNumber, "@Writting END:" + StringUtility.getCurrentDateTime());
            return false;
        }
    }

    /**
     * Sends an 11-byte value command: six header bytes, four amount bytes and a trailing 0. Status
     * 91 00 succeeds and clears isDebitFailedOnCard; 91 7E sets it, so callers report
     * INSUFFICIENT_BALANCE; any other status returns false.
     */
    public boolean writeValueFile(boolean isCredit, long credit, int fileNumber) {
        Log.e("@File No:" + fileNumber, "@Writting START:" + StringUtility.getCurrentDateTime());
        Log.e("@Amount debited:", "" + credit);
        byte[] com = new byte[11];

        if (isCredit) {
            byte[] TmpByte = new byte[] { };
            System.arraycopy(TmpByte, 0, com, 0, 6);
            // Only the first four bytes of longToByteArray(credit) are sent.
            System.arraycopy(StringUtility.longToByteArray(credit), 0, com, 6, 4);
        } else {
            if (isCredit) {
                return false;
            }
            byte[] TmpByte = new byte[] { };
            System.arraycopy(TmpByte, 0, com, 0, 6);
            System.arraycopy(StringUtility.longToByteArray(credit), 0, com, 6, 4);
        }
        com[10] = (byte) 0x00;

        byte[] response = contactToDesfireEV1Card(com);

        Log.e("Write File Response:", HexDump.toHexString(response));
        if (response[response.length - 2] == (byte) 0x91 && response[response.length - 1] == 0x00) {
            GlobalConstant.isDebitFailedOnCard = false;
            isFile5Success = true;
            Log.e("@File No:" + fileNumber, "@Writting END  :" + StringUtility.getCurrentDateTime());
            return true;
        } else if (response[response.length - 2] == (byte) 0x91 && response[response.length - 1] == 0x7E) {
            // debit refused by the card
            GlobalConstant.isDebitFailedOnCard = true;
            isFile5Success = false;
            Log.e("@File No:" + fileNumber, "@Writting END  :" + StringUtility.getCurrentDateTime());
            return false;
        }

        isFile5Success = false;

        Log.e("@File No:" + fileNumber, "@Writting END  :" + StringUtility.getCurrentDateTime());
        return false;

    }

    /**
     * Reads a file and joins up to two reply frames: when the first ends in 91 AF a second frame
     * is fetched and both payloads are concatenated without status bytes, e.g. 61- and 7-byte
     * replies give 59 + 5 = 64 bytes. Callers check content bytes, not a final status.
     */
    public byte[] readStandardDataFiles(int fileNumber, int fileLength) throws Exception {
        Log.e("@File No:" + fileNumber, "@Reading START:" + StringUtility.getCurrentDateTime());
        byte[] response = null;

        byte[] TmpByte = new byte[] { };
        byte[] readData = contactToDesfireEV1Card(TmpByte);
        byte[] readData_2 = null;
        if (readData != null && readData[readData.length - 2] == (byte) 0x91
                && readData[readData.length - 1] == (byte) 0xAF) {

            TmpByte = new byte[] { };
            readData_2 = contactToDesfireEV1Card(TmpByte);
            Log.e("Additional data:", HexDump.toHexString(readData_2));
            response = new byte[(readData.length - 2) + (readData_2.length - 2)];

            System.arraycopy(readData, 0, response, 0, readData.length - 2);
            System.arraycopy(readData_2, 0, response, readData.length - 2, readData_2.length - 2);

        } else {
            response = new byte[(readData.length - 2)];
            System.arraycopy(readData, 0, response, 0, response.length);
        }

        Log.e("STD Data File Response:", HexDump.toHexString(response));

        Log.e("@File No:" + fileNumber, "@Reading END  :" + StringUtility.getCurrentDateTime());
        return response;

    }

    /**
     * Same frame joining as readStandardDataFiles; readFile2 and readIssueDateFromFile2 use it for
     * File 2 before passing the result to the SAM.
     */
    public byte[] readFile2StdFile(int fileNumber, int fileLength) throws Exception {
        Log.e("@File No:" + fileNumber, "@Reading START:" + StringUtility.getCurrentDateTime());
        byte[] response = null;

        byte[] TmpByte = new byte[] { };
        byte[] readData = contactToDesfireEV1Card(TmpByte);
        byte[] readData_2 = null;
        if (readData[readData.length - 2] == (byte) 0x91 && readData[readData.length - 1] == (byte) 0xAF) {

            TmpByte = new byte[] { };
            readData_2 = contactToDesfireEV1Card(TmpByte);
            Log.e("Additional data:", HexDump.toHexString(readData_2));

            response = new byte[(readData.length - 2) + (readData_2.length - 2)];

            System.arraycopy(readData, 0, response, 0, readData.length - 2);
            System.arraycopy(readData_2, 0, response, readData.length - 2, readData_2.length - 2);

        } else {
            response = new byte[(readData.length - 2)];
            System.arraycopy(readData, 0, response, 0, response.length);
        }

        Log.e("STD Data File Response:", HexDump.toHexString(response));

        Log.e("@File No:" + fileNumber, "@Reading END  :" + StringUtility.getCurrentDateTime());
        return response;

    }

    /**
     * Reads the cyclic record; when the card offers a second frame it is still fetched and logged,
     * and readFile4Data needs only 16 bytes of what is returned.
     */
    public byte[] readCyclicRecordFile(int fileNumber, int fileLength) throws Exception {
        Log.e("@File No:" + fileNumber, "@Reading START:" + StringUtility.getCurrentDateTime());
        byte[] response = null;

        byte[] TmpByte = new byte[] { };
        byte[] readData = contactToDesfireEV1Card(TmpByte);
        Log.e("Cyclic File Response:", HexDump.toHexString(readData));
        byte[] readData_2 = null;
        if (readData[readData.length - 2] == (byte) 0x91 && readData[readData.length - 1] == (byte) 0xAF) {

            TmpByte = new byte[] { };
            readData_2 = contactToDesfireEV1Card(TmpByte);
            Log.e("Additional data:", HexDump.toHexString(readData_2));

            response = new byte[(readData.length - 2) + (readData_2.length - 2)];

            System.arraycopy(readData, 0, response, 0, readData.length - 2);
            System.arraycopy(readData_2, 0, response, readData.length - 2, readData_2.length - 2);

        } else {
            response = new byte[(readData.length - 2)];
            System.arraycopy(readData, 0, response, 0, response.length);
        }

        // only the first frame is returned
        response = new byte[(readData.length - 2)];
        System.arraycopy(readData, 0, response, 0, response.length);

        Log.e("Cyclc Data Response:", HexDump.toHexString(response));

        Log.e("@File No:" + fileNumber, "@Reading END  :" + StringUtility.getCurrentDateTime());
        return response;
    }

    /**
     * With status 91 00 the first four payload bytes are hex-encoded, passed through reverseStr
     * and converted to decimal. Any other status returns -1, which readBalanceAmountFile5 reports
     * as no balance. A reply with fewer than four payload bytes throws.
     */
    public long readValueFile(int fileNumber) throws Exception {
        Log.e("@File No:" + fileNumber, "@Reading START:" + StringUtility.getCurrentDateTime());
        byte[] data = null;
        long returnValue = -1;

        byte[] TmpByte = new byte[] { };
        byte[] readData = contactToDesfireEV1Card(TmpByte);
        Log.e("Value File Response:", HexDump.toHexString(readData));
        if (readData[readData.length - 2] == (byte) 0x91 && readData[readData.length - 1] == 0x00) {
            data = new byte[(readData.length - 2)];
            System.arraycopy(readData, 0, data, 0, data.length);

            // read value
            byte[] readRespData = new byte[4];
            System.arraycopy(data, 0, readRespData, 0, 4);
            String hexStr = StringUtility.reverseStr(HexDump.toHexString(readRespData));
            Log.e("READ Data:", hexStr);
            Log.e("READ Amount:", "" + StringUtility.hexStrToDecimal(hexStr));
            Log.e("@File No:" + fileNumber, "@Reading END  :" + StringUtility.getCurrentDateTime());
            return StringUtility.hexStrToDecimal(hexStr);
        } else {
            return returnValue;
        }
    }

    /**
     * Builds the revenue record for a completed debit: fills a DeviceLog with hex strings from
     * preferences, File 2 values and amounts, converts each field to bytes, hashes the
     * concatenated list with MD5, has the SAM derive a code from the hash, encrypts the hash with
     * it and appends the first four bytes plus the key version. The bytes are stored as text under
     * binary_data; SUCCESS is then sent with errorcode regardless.
     */
    private void generateDeviceLogs(int SlotIndex, String operation, String errorcode) {
        try {
            String currentDateTimeinSeconds = StringUtility.getCurrentDateTimeinSeconds();

            DeviceLog logData = new DeviceLog();
            // passValidity depends on SEC_ISSUEDATE_HEX, which readFile2 fills; without that read
            // the field's initial value is used.
            int passValidity = StringUtility.dayDifference(SEC_ISSUEDATE_HEX);
            StringUtility.dayDifference(GlobalConstant.EXPIRY_DATE_HEX);

            String STATION_ID = "";
            String EQPU_ID = "";

            // One-digit station and company ids are padded with a leading zero, e.g. 5 becomes 05.
            if (PrefsManager.getStringPref("STATION_ID").length() == 1)
                STATION_ID = "0" + PrefsManager.getStringPref("STATION_ID");
            else
                STATION_ID = PrefsManager.getStringPref("STATION_ID");

            if (PrefsManager.getStringPref("COMPANY_ID").length() == 1)
                EQPU_ID = "0" + PrefsManager.getStringPref("COMPANY_ID");
            else
                EQPU_ID = PrefsManager.getStringPref("COMPANY_ID");

            logData.setFileTypeTag("");
            logData.setProtocolVersion("00000000");
            logData.setFileCreationTime(currentDateTimeinSeconds);
            logData.setDeviceID(PrefsManager.getStringPref("LINE_ID") + STATION_ID
                    + GlobalConstant.EQUP_TYPE_HEX + EQPU_ID);
            logData.setFileSN("");
            logData.setServiceProvider("00000000");

            logData.setFileTypeTag1("");
            logData.setNoOfTransaction("");
            logData.setTransType("");
            logData.setUDSN("");

            logData.setTran_Type("");
            logData.setTran_Sub_Typer("00000000");
            logData.setIS_Test_Datar("00000000");
            logData.setFare_Table_Version("00000000");

            logData.setLine_ID(String.format("",
                    Integer.parseInt(PrefsManager.getStringPref("LINE_ID"))));
            logData.setStation_ID(String.format("0000" + PrefsManager.getStringPref("LINE_ID")
                    + PrefsManager.getStringPref("STATION_ID")));
            logData.setService_Provider_ID(String.format("", Integer.parseInt(GlobalConstant.SERVICE_PROVIDER_HEX)));
            logData.setSP_Agent_ID("00000000");
            logData.setDevice_ID(PrefsManager.getStringPref("LINE_ID") + STATION_ID
                    + GlobalConstant.EQUP_TYPE_HEX + EQPU_ID);
            logData.setDevice_Type("000000" + GlobalConstant.EQUP_TYPE_HEX);
            logData.setSam_ID(StringUtility.reverseStr(GlobalConstant.SAM_SURF_SN_HEX));

            logData.setTransaction_Date_Time(currentDateTimeinSeconds);
            logData.setOperator_ID("00000000");
            logData.setOperator_Shift_ID("00000000");

            // The ten-zero fallback from getEngravedID gives a zero logical number; any other id
            // is parsed as decimal and written in hex, e.g. 0000001234 gives 4d2. An id containing
            // hex letters throws, so no log is stored, but SUCCESS is still sent.
            if (GlobalConstant.ENGRAVED_ID_HEX.equalsIgnoreCase("0000000000")) {
                logData.setCard_Logic_Number("00000000");
            } else {
                logData.setCard_Logic_Number(Integer.toHexString(Integer.parseInt(GlobalConstant.ENGRAVED_ID_HEX)));
            }

            logData.setCard_Physical_Number(CMRL_cardUID);
            logData.setPhysical_Card_Type("");
            logData.setCard_Issuer_ID("");
            logData.setMedia_Type("");
            logData.setRecycle_Count(RECYCLE_COUNT_HEX == "" ? "00000000" : "0000" + RECYCLE_COUNT_HEX);
            logData.setProduct_Issuer_ID("");
            logData.setProduct_Category("");
            logData.setProduct_Type("");
            logData.setProduct_Sub_Type("");
            logData.setPassenger_Type("00000000");
            logData.setProduct_Serial_Number("00000000");
            logData.setPTSN(CUURENT_TXN_NO);

            logData.setDuration_Type("");
            logData.setValidity_Start_Date(String.format("", passValidity));

            logData.setValidity_End_Date("00000000");
            logData.setDuration("00000000");
            logData.setValidity_Origin("00000000");
            logData.setValidity_Destination("00000000");
            logData.setMain_Trans_Value(StringUtility.reverseStr(StringUtility.byteArrayToHexString(StringUtility.longToByteArray(txnAmount))));
            // Remaining value is availableBalanceOnCard minus txnAmount, e.g. 200 - 50 = 150,
            // passed through longToByteArray, hex encoding and reverseStr.
            logData.setRemaining_Value(StringUtility.reverseStr(StringUtility.byteArrayToHexString(StringUtility.longToByteArray(availableBalanceOnCard - txnAmount))));
            logData.setCard_Deposite_Value("00000000");
            logData.setService_Fee("00000000");
            logData.setCard_Cost_Value("00000000");
            logData.setPayment_Method("");
            logData.setPrevious_Value(StringUtility.reverseStr(StringUtility.byteArrayToHexString(StringUtility.longToByteArray(availableBalanceOnCard))));
            logData.setEpected_Tran_Value(StringUtility.reverseStr(StringUtility.byteArrayToHexString(StringUtility.longToByteArray(txnAmount))));
            /* Discount */
            logData.setTransfer_Discount("00000000");
            logData.setPersonal_Discount("00000000");
            logData.setPeak_Discount("00000000");
            // Last add value transaction
            logData.setLav_Sam_ID("00000000");
            logData.setLav_Payment_Method("00000000");
            logData.setLav_Remaining_Value_After("00000000");
            logData.setLav_Transaction_Value("00000000");
            logData.setLav_SP_Agent_ID("00000000");
            logData.setLav_Device_ID("00000000");
            logData.setLav_Device_Type("00000000");
            logData.setLav_Staff_ID("00000000");
            logData.setLav_Transaction_Date("00000000");
            /* END */
            logData.setRemaining_Rides("00000000");
            logData.setNumber_Of_Rides("00000000");
            logData.setJourney_Origin("0000" + PrefsManager.getStringPref("LINE_ID") + STATION_ID);
            logData.setJourney_Start_Date_Time(currentDateTimeinSeconds);
            logData.setLast_Location("0000" + PrefsManager.getStringPref("LINE_ID") + STATION_ID);
            logData.setLast_Transaction_Date_Time(currentDateTimeinSeconds);
            /* END */
            logData.setTransfer_Code("00000000");
            logData.setCurrent_Location("00000000");
            logData.setDelay_Date("00000000");
            logData.setDelay_Station_Location("00000000");
            logData.setDelay_Mode("00000000");
            logData.setDevice_Mode("");

            byte[] FTT = StringUtility.hexStringToByteArray(logData.getFileTypeTag());
            logData.getProtocolVersion();
            byte[] LI = StringUtility.hexStringToByteArray(
                    String.format("", Integer.parseInt(PrefsManager.getStringPref("LINE_ID"))));
            byte[] FCT = StringUtility.hexStringToByteArray(logData.getFileCreationTime());
            byte[] DI = StringUtility.hexStringToByteArray(logData.getDevice_ID());
            byte[] FSN = StringUtility.hexStringToByteArray(logData.getFileSN());
            byte[] SP = StringUtility.hexStringToByteArray(logData.getServiceProvider());
            byte[] FTT1 = StringUtility.hexStringToByteArray(logData.getFileTypeTag1());
            byte[] NOT = StringUtility.hexStringToByteArray(logData.getNoOfTransaction());
            byte[] TT = StringUtility.hexStringToByteArray(logData.getTransType());
            byte[] UDSN = StringUtility.hexStringToByteArray(logData.getUDSN());

            byte[] tt = StringUtility.hexStringToByteArray(logData.getTran_Type());
            byte[] st = StringUtility.hexStringToByteArray(logData.getTran_Sub_Typer());
            byte[] it = StringUtility.hexStringToByteArray(logData.getIS_Test_Datar());
            byte[] ftv = StringUtility.hexStringToByteArray(logData.getFare_Table_Version());

            byte[] li = StringUtility.hexStringToByteArray(logData.getLine_ID());
            byte[] si = StringUtility.hexStringToByteArray(logData.getStation_ID());
            byte[] spi = StringUtility.hexStringToByteArray(logData.getService_Provider_ID());
            byte[] spai = StringUtility.hexStringToByteArray(logData.getSP_Agent_ID());
            byte[] DID = StringUtility.hexStringToByteArray(logData.getDevice_ID());
            byte[] DT = StringUtility.hexStringToByteArray(logData.getDevice_Type());
            byte[] si1 = StringUtility.hexStringToByteArray(logData.getSam_ID());
            byte[] td = StringUtility.hexStringToByteArray(logData.getTransaction_Date_Time());
            byte[] oi = StringUtility.hexStringToByteArray(logData.getOperator_ID());
            byte[] osi = StringUtility.hexStringToByteArray(logData.getOperator_Shift_ID());
            byte[] cln = StringUtility.hexStringToByteArray(logData.getCard_Logic_Number());
            byte[] cpn = StringUtility.hexStringToByteArray(logData.getCard_Physical_Number());
            byte[] pct = StringUtility.hexStringToByteArray(logData.getPhysical_Card_Type());
            byte[] cit = StringUtility.hexStringToByteArray(logData.getCard_Issuer_ID());
            byte[] mt = StringUtility.hexStringToByteArray(logData.getMedia_Type());
            byte[] rc = StringUtility.hexStringToByteArray(logData.getRecycle_Count());
            byte[] pit = StringUtility.hexStringToByteArray(logData.getProduct_Issuer_ID());
            byte[] pCat = StringUtility.hexStringToByteArray(logData.getProduct_Category());
            byte[] PT = StringUtility.hexStringToByteArray(logData.getProduct_Type());
            byte[] Pst = StringUtility.hexStringToByteArray(logData.getProduct_Sub_Type());
            byte[] PAssT = StringUtility.hexStringToByteArray(logData.getPassenger_Type());
            byte[] Psn = StringUtility.hexStringToByteArray(logData.getProduct_Serial_Number());
            byte[] ptN = StringUtility.hexStringToByteArray(logData.getPTSN());
            byte[] dt = StringUtility.hexStringToByteArray(logData.getDuration_Type());
            byte[] vsd = StringUtility.hexStringToByteArray(logData.getDuration());
            byte[] ved = StringUtility.hexStringToByteArray(logData.getValidity_Start_Date());
            byte[] vev = StringUtility.hexStringToByteArray(logData.getValidity_End_Date());
            byte[] vo = StringUtility.hexStringToByteArray(logData.getValidity_Origin());
            byte[] vest = StringUtility.hexStringToByteArray(logData.getValidity_Destination());
            byte[] mtv = StringUtility.hexStringToByteArray(logData.getMain_Trans_Value());
            byte[] rv = StringUtility.hexStringToByteArray(logData.getRemaining_Value());
            byte[] cdv = StringUtility.hexStringToByteArray(logData.getCard_Deposite_Value());
            byte[] sf = StringUtility.hexStringToByteArray(logData.getService_Fee());
            byte[] ccv = StringUtility.hexStringToByteArray(logData.getCard_Cost_Value());
            byte[] pm = StringUtility.hexStringToByteArray(logData.getPayment_Method());
            byte[] ppv = StringUtility.hexStringToByteArray(logData.getPrevious_Value());
            byte[] eetv = StringUtility.hexStringToByteArray(logData.getEpected_Tran_Value());
            byte[] td1 = StringUtility.hexStringToByteArray(logData.getTransfer_Discount());
            byte[] pd = StringUtility.hexStringToByteArray(logData.getPersonal_Discount());
            byte[] Pd1 = StringUtility.hexStringToByteArray(logData.getPeak_Discount());
            byte[] lvsi = StringUtility.hexStringToByteArray(logData.getLav_Sam_ID());
            byte[] lpm = StringUtility.hexStringToByteArray(logData.getLav_Payment_Method());
            byte[] lrva = StringUtility.hexStringToByteArray(logData.getLav_Remaining_Value_After());
            byte[] ltv = StringUtility.hexStringToByteArray(logData.getLav_Transaction_Value());
            byte[] lsaid = StringUtility.hexStringToByteArray(logData.getLav_SP_Agent_ID());
            byte[] ldid = StringUtility.hexStringToByteArray(logData.getLav_Device_ID());
            byte[] ldt = StringUtility.hexStringToByteArray(logData.getLav_Device_Type());
            byte[] lsi = StringUtility.hexStringToByteArray(logData.getLav_Staff_ID());
            byte[] ltd = StringUtility.hexStringToByteArray(logData.getLav_Transaction_Date());
            byte[] rr = StringUtility.hexStringToByteArray(logData.getRemaining_Rides());
            byte[] nor = StringUtility.hexStringToByteArray(logData.getNumber_Of_Rides());
            byte[] jo = StringUtility.hexStringToByteArray(logData.getJourney_Origin());
            byte[] jstd = StringUtility.hexStringToByteArray(logData.getJourney_Start_Date_Time());
            byte[] ll = StringUtility.hexStringToByteArray(logData.getLast_Location());
            byte[] ltd1 = StringUtility.hexStringToByteArray(logData.getLast_Transaction_Date_Time());
            byte[] tc = StringUtility.hexStringToByteArray(logData.getTransfer_Code());
            byte[] clo = StringUtility.hexStringToByteArray(logData.getCurrent_Location());
            byte[] dd = StringUtility.hexStringToByteArray(logData.getDelay_Date());
            byte[] dsl = StringUtility.hexStringToByteArray(logData.getDelay_Station_Location());
            byte[] dm = StringUtility.hexStringToByteArray(logData.getDelay_Mode());
            byte[] devm = StringUtility.hexStringToByteArray(logData.getDevice_Mode());

            // The optional list's order, not the variable names, fixes the byte order of the hash
            // input and of the stored record.
            ArrayList<byte[]> mand = new ArrayList<byte[]>();
            ArrayList<byte[]> optional = new ArrayList<byte[]>();

            mand.add(FTT);
            mand.add(LI);
            mand.add(FCT);
            mand.add(DI);

            mand.add(FSN);
            mand.add(SP);

            mand.add(FTT1);
            mand.add(NOT);
            mand.add(TT);

            optional.add(UDSN);
            optional.add(tt);
            optional.add(st);
            optional.add(it);
            optional.add(ftv);
            optional.add(li);
            optional.add(si);
            optional.add(spi);
            optional.add(spai);
            optional.add(DID);
            optional.add(DT);
            optional.add(si1);
            optional.add(td);
            optional.add(oi);
            optional.add(osi);
            optional.add(cln);
            optional.add(cpn);
            optional.add(pct);
            optional.add(cit);
            optional.add(mt);
            optional.add(rc);
            optional.add(pit);
            optional.add(pCat);
            optional.add(PT);
            optional.add(Pst);
            optional.add(PAssT);
            optional.add(Psn);
            optional.add(ptN);
            optional.add(dt);
            optional.add(vsd);
            optional.add(ved);
            optional.add(vev);
            optional.add(vo);
            optional.add(vest);
            optional.add(mtv);
            optional.add(rv);
            optional.add(cdv);
            optional.add(sf);
            optional.add(ccv);
            optional.add(pm);
            optional.add(ppv);
            optional.add(eetv);
            optional.add(td1);
            optional.add(pd);
            optional.add(Pd1);
            optional.add(lvsi);
            optional.add(lpm);
            optional.add(lrva);
            optional.add(ltv);
            optional.add(lsaid);
            optional.add(ldid);
            optional.add(ldt);
            optional.add(lsi);
            optional.add(ltd);
            optional.add(rr);
            optional.add(nor);
            optional.add(jo);
            optional.add(jstd);
            optional.add(ll);
            optional.add(ltd1);
            optional.add(tc);
            optional.add(clo);
            optional.add(dd);
            optional.add(dsl);
            optional.add(dm);
            optional.add(devm);

            String binaryOffile8String = StringUtility.md5(StringUtility.multipleByteArraystoOneByteArray(optional));

            Log.e("MD5 data Server:", binaryOffile8String);
            // generate TMAC
            String tmac = generateTMC(SlotIndex, binaryOffile8String);

            // generateTMC returns the SAM reply with its two status bytes, so the last four hex
            // characters are cut before the code is used as a key.
            tmac = tmac.substring(0, tmac.length() - 4);
            Log.e("TMAC data Server:", tmac);
            String binaryOffile8StringEncryptedHex = StringUtility.byteArrayToHexString(
                    Util.encrypt(StringUtility.hexStringToByteArray(tmac), StringUtility.hexStringToByteArray(binaryOffile8String)));
            Log.e("encryptedDataServer:", binaryOffile8StringEncryptedHex);
            // The first eight hex characters, four bytes, become the code appended to the record.
            String binaryOffile8StringEncryptedAfterCut = binaryOffile8StringEncryptedHex.substring(0, 8);
            Log.e("encryptedMACServer:", binaryOffile8StringEncryptedAfterCut);

            optional.add(StringUtility.hexStringToByteArray(binaryOffile8StringEncryptedAfterCut));
            optional.add(StringUtility.hexStringToByteArray("000000" + GlobalConstant.SPK_KEY_VERSION_HEX));
            byte[] boDataServer = StringUtility.multipleByteArraystoOneByteArray(optional);

            // Stored as Arrays.toString text, e.g. [1, -2, 3]; getIntentData removes it at the
            // next launch.
            PrefsManager.setPref("binary_data", Arrays.toString(boDataServer));

            Log.e("Data LengthServer:", "" + boDataServer.length);
            Log.e("Data Write Server:", StringUtility.byteArrayToHexString(boDataServer));

        } catch (Exception e) {
            messageManager.AppendInfoMessageInUiThread("Exception in revenue file generation", Color.RED);
            e.printStackTrace();

        }
        // Runs after the try and after an exception alike; every caller reaches this method only
        // after committing, so the caller always receives SUCCESS for a committed card.
        GlobalConstant.GENERATE_TXN_FILE = false;
        this.operationType = operation;
        sendCardResultBack("SUCCESS", "9100", errorcode);
    }

    /**
     * Sends the hash to the SAM as a 7-byte header, the data and a trailing 0x10, e.g. 16 data
     * bytes give 24 bytes, and returns the whole reply as hex, status bytes included.
     */
    public String generateTMC(int SlotIndex, String dataString) throws Exception {
        byte[] TmpByte = new byte[] { };
        byte[] dataByte = StringUtility.hexStringToByteArray(dataString);
        byte[] resultGenerateTMC = new byte[dataByte.length + 8];
        System.arraycopy(TmpByte, 0, resultGenerateTMC, 0, 7);
        System.arraycopy(dataByte, 0, resultGenerateTMC, 7, dataByte.length);
        resultGenerateTMC[dataByte.length + 7] = (byte) 0x10;
        return StringUtility.byteArrayToHexString(contactToSAMCard(SlotIndex, resultGenerateTMC));
    }

    /**
     * Writes fileContent to a file in a CMRLDevice folder on external storage, creating the folder
     * and file when missing and replacing any existing content; errors are printed and the stream
     * is closed in every case.
     */
    public void generateFileOnDevice(byte[] fileContent, String fileName) {
        FileOutputStream fos = null;

        try {
            File directory = new File(Environment.getExternalStorageDirectory() + "/CMRLDevice/");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File file = new File(directory, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }

            fos = new FileOutputStream(file);

            // Writes bytes from the specified byte array to this file output stream
            fos.write(fileContent);
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(getApplicationContext(), "File Saved", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (FileNotFoundException fnfe) {
            System.out.println("File not found" + fnfe);
        } catch (IOException ioe) {
            System.out.println("Exception while writing file " + ioe);
        } finally {
            // close the streams using close method
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ioe) {
                System.out.println("Error while closing stream: " + ioe);
            }

        }
    }

    /**
     * Authenticates noOfFileUpdate for writing but always writes 32 zero bytes to file 12 at the
     * given offset. With showData false nothing is reported; with true a failed write still sends
     * status SUCCESS, with the code CLEAR_CARD_FAILED.
     */
    public void clearInRecord(int SlotIndex, int noOfFileUpdate, int offset, boolean showData) {
        try {

            boolean isAuth = startAuthentication(noOfFileUpdate, SlotIndex, false);
            if (isAuth) {
                byte[] data = new byte[32];
                boolean isWritten = writeStandardDataFile(data, data.length, 12,
                        offset);
                if (isWritten) {

                    if (showData) {
                        sendCardResultBack("SUCCESS", "9100", "CLEAR_CARD_SUCCESS");
                    }
                } else {

                    if (showData) {
                        sendCardResultBack("SUCCESS", "9100", "CLEAR_CARD_FAILED");
                    }
                }
            } else {
                if (showData) {

                    sendCardResultBack("FAILED", "", "AUTH_FAILED");
                    messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);
                }
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads File 10 and sets the travel-card globals from the type byte: 10 or more, e.g. 0x0A,
     * marks a travel card, while 9 or a block whose byte 0 is zero does not. It returns false only
     * when the read throws, leaving both globals set to not travel.
     */
    private boolean getCardType() {
        long cardType = 0;

        try {
            byte[] readStandardData = readStandardDataFiles(10, 64);// 0 Offset
            if (readStandardData[0] != 0) {

                cardType = readFIle10Data(readStandardData);
            }
            Log.e("READ 10 ####", cardType + "");

            if (cardType >= 10) {
                GlobalConstant.isTravelCard = true;
                GlobalConstant.TravelCard = "TRUE";
            } else {
                GlobalConstant.isTravelCard = false;
                GlobalConstant.TravelCard = "FALSE";
            }
            return true;

        } catch (Exception e) {
            messageManager.AppendInfoMessageInUiThread("getCardType Exception", Color.RED);
            e.printStackTrace();
            GlobalConstant.isTravelCard = false;
            GlobalConstant.TravelCard = "FALSE";

            return false;
        }

    }

    private int readFIle10Data(byte[] readStandardData) {

        byte[] readPassDataValue = new byte[32];

        int cardType = 0;

        System.arraycopy(readStandardData, 0, readPassDataValue, 0, 32);

        if (readStandardData[0] != 0) {

            byte[] cardFeatues = new byte[1];
            System.arraycopy(readPassDataValue, 2, cardFeatues, 0, 1);
            // Byte 2 is parsed from hex as unsigned, so 0xFF gives 255.
            cardType = (int) Long.parseLong(StringUtility.byteArrayToHexString(cardFeatues), 16);

        }
        return cardType;
    }

    public void setTextViewResultMessage(String message) {
        mTextViewResult.setText(message);
    }

    /**
     * Back is ignored, so the exit button is the only way out, and it returns the last reported
     * outcome.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Sends the commit or the abort command and returns true when the reply ends in 91 00 or 91
     * 0C; a null reply returns false. No caller in this class checks the result.
     */
    private boolean commitAbortCommand(boolean isCommit) {

        byte[] commitCommand = { };

        byte[] abortCommand = { };
        byte[] response = null;

        if (isCommit) {
            response = contactToDesfireEV1Card(commitCommand);

        } else {
            response = contactToDesfireEV1Card(abortCommand);
        }

        if (response != null && response[response.length - 2] == (byte) 0x91
                && (response[response.length - 1] == (byte) 0x0 || response[response.length - 1] == (byte) 0x0C)) {

            if (isCommit) {
                Log.e("Commit", "Success");
            } else {

                Log.e("Abort", "Success");
            }

            return true;
        } else {
            return false;
        }

    }

    /**
     * Clears GlobalConstant.cardTxnAmount before every commit or abort, so the pending card amount
     * is gone once the transaction ends.
     */
    public void callCommitAbort(boolean commit) {
        GlobalConstant.cardTxnAmount = 0;
        commitAbortCommand(commit);
    }

    /**
     * Reads File 1 and returns bytes 8–12 as 10 hex characters; any failure returns 0000000000,
     * which generateDeviceLogs maps to a zero logical number.
     */
    private String getEngravedID() {
        try {
            byte[] readStandardData = readStandardDataFiles(1, 16);
            Log.e("", StringUtility.byteArrayToHexString(readStandardData));
            byte[] engravedId = new byte[5];
            System.arraycopy(readStandardData, 8, engravedId, 0, 5);
            Log.e("Engraved ID#", StringUtility.byteArrayToHexString(engravedId));
            Log.e("Engraved ID HEX #", Integer.toHexString(Integer.parseInt(StringUtility.byteArrayToHexString(engravedId))));
            return StringUtility.byteArrayToHexString(engravedId);

        } catch (Exception e) {

            messageManager.AppendInfoMessageInUiThread("getEngravedID Exception", Color.RED);
            e.printStackTrace();

        }
        return "0000000000";
    }

    /**
     * Sent once per detected card, before the UID is parsed; the reply is discarded.
     */
    private void selectApplication() {

        byte[] command = { };
        contactToDesfireEV1Card(command);
    }

    // reads the card issue date from File 2 into CARD_ISSUE_DATE
    private boolean readIssueDateFromFile2(int SlotIndex, int noOfFileUpdate) {

        boolean isAuth = false;
        try {

            // Same exchange as readFile2, but only the issue date at offset 21 of the SAM reply is
            // kept, in CARD_ISSUE_DATE, for the comparison in getMonthlyAndGeneralData.
            boolean isAuth1 = startAuthentication(2, SlotIndex, true);// Second for file 2;
            if (isAuth1) {
                String hexStrFileno = String.format("", noOfFileUpdate) + "";
                contactToSAMCard(SlotIndex,
                        StringUtility.hexStringToByteArray(
                                "" + String.format("", hexStrFileno.length() / 2) + hexStrFileno));
                byte[] readStandardData = readFile2StdFile(noOfFileUpdate, 32);
                hexStrFileno = StringUtility.byteArrayToHexString(readStandardData);
                byte[] responseTemp = contactToSAMCard(SlotIndex,
                        StringUtility.hexStringToByteArray(
                                "" + String.format("", hexStrFileno.length() / 2 + 1) + "00"
                                        + hexStrFileno.substring(0, hexStrFileno.length())));
                Log.e("File2:", StringUtility.byteArrayToHexString(responseTemp));
                if (responseTemp.length > 2) {
                    byte[] SECISSUEDATE = new byte[2];

                    System.arraycopy(responseTemp, 21, SECISSUEDATE, 0, 2);

                    CARD_ISSUE_DATE = StringUtility.byteArrayToHexString(SECISSUEDATE);
                    Log.e("SeconIssueDate:", CARD_ISSUE_DATE);

                    return true;

                } else {
                    messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);

                    return false;
                }

            } else {

                messageManager.AppendInfoMessageInUiThread(shower.getString(R.string.msg_card_read_error), Color.RED);

                return false;

            }

        } catch (Exception e) {

            messageManager.AppendInfoMessageInUiThread("readIssueDateFromFile2 Exception", Color.RED);

            e.printStackTrace();
        }
        return isAuth;
    }

    /**
     * Authenticates fileNo for writing in the SlotIndex field's slot, calls writeValueFile with
     * the amount first as credit and then with isCredit false, and returns the value read
     * afterwards; -1 if any step fails.
     */
    private long readBalanceError6D00(long amount, int fileNo) {

        boolean isAuthFile = startAuthentication(fileNo, SlotIndex, false);

        if (isAuthFile) {

            boolean isZeroCredit = writeValueFile(true, amount, fileNo);
            if (isZeroCredit) {
                boolean isReDebited = writeValueFile(false, amount, fileNo);
                if (isReDebited) {
                    try {
                        long readBalance = readValueFile(fileNo);
                        return readBalance;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        }
        return -1;

    }

    // Expiry is not checked; every card is treated as valid.
    private boolean checkCardIsValid(int fileNo, int SlotIndex) {
        return true;
    }

}
