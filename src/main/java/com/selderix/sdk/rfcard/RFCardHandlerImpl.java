/*
 * Wraps the platform PiccManager contactless reader behind a lazily created shared instance,
 * offering card activation, APDU exchange and M1 block and value operations that check their
 * arguments, call the matching reader method, log, and return the reader's result code. Card
 * detection is asynchronous: searchCard opens the reader and starts a HandlerThread whose
 * WorkHandler launches a CardNotifyThread that polls for a card. When a card answers, that thread
 * stores its UID in cardInfo and posts the type and UID back to the handler, which calls the
 * RFSearchListener. authBlock needs that stored cardInfo, so a search must have found a card
 * before authentication. stopSearch drops the listener, stops polling, quits the handler thread
 * and closes the reader.
 */
package com.selderix.sdk.rfcard;

import android.device.PiccManager;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.selderix.file.logfile;
import com.selderix.sdk.rfcard.listener.RFSearchListener;
import com.selderix.sdk.rfcard.utils.RFCardType;
import com.selderix.sdk.utils.Funs;

import java.util.Arrays;

public class RFCardHandlerImpl {
    private static final String TAG = "SELDERIX_printLog===>RFCardHandlerImpl";

    /**
     * Shared instance handed out by getInstance; it is created on the first call and reused
     * afterwards.
     */
    public static RFCardHandlerImpl reRfCardHandler = null;
    /**
     * Single reader object used by every operation in this class and by the polling thread; it is
     * static, so all instances share it.
     */
    private static PiccManager RFReader = null;
    /**
     * Creates the shared instance and the reader on first use, then returns the same instance on
     * later calls. The reader is created here and is not opened; searchCard opens it through
     * enableCardReader.
     */
    public static RFCardHandlerImpl getInstance() {
        if(reRfCardHandler == null) {
            reRfCardHandler = new RFCardHandlerImpl();
        }
        if (RFReader == null) {
            RFReader = new PiccManager();
        }
        return reRfCardHandler;
    }
    /**
     * Opens the reader when enable is true and closes it otherwise, creating the reader first if
     * it does not exist yet. searchCard opens it before polling starts, and stopSearch closes it
     * after the worker thread is torn down.
     */
    private void enableCardReader(boolean enable) {
        if (RFReader == null) {
            RFReader = new PiccManager();
        }
        if (enable){
            RFReader.open();
        }else {
            RFReader.close();
        }
    }


    private RFSearchListener mOnPassListener = null;
    private WorkHandlerThread mWorkHandlerThread;
    private WorkHandler mWorkHandler;
    /**
     * Details of the last card found by CardNotifyThread; it stays null until a search succeeds
     * and is replaced on each later detection.
     */
    private CardInfo cardInfo;
    public RFCardHandlerImpl() {
    }

    /**
     * Holds the values read during detection: the SAK byte, both ATQA bytes and the UID bytes
     * returned by anti-collision.
     */
    class CardInfo {
        public byte SAK;
        public byte ATQA0;
        public byte ATQA1;
        public byte[] uid;
        public byte[] art;
    }

    /**
     * Accepts only the driver names CPU, PRO, S50 or S70 and rejects anything else with -1; the
     * name is only validated. On success, responseData receives the activation bytes and the
     * method returns their count.
     */
    public int activate(String driver, byte[] responseData) throws RemoteException {

        logfile.printLog(TAG + "===activate: driver=" + driver);

        if (driver == null ||
                (!"CPU".equals(driver) && !"PRO".equals(driver) &&
                        !"S50".equals(driver) && !"S70".equals(driver)) ) {
            logfile.printLog(TAG + "===activate error driver: " + driver);
            return -1;
        }

        if (responseData == null) {
            logfile.printLog(TAG + "===activate error responseData ");
            return -1;
        }

        if (RFReader != null) {
            // Fixed 128-byte scratch buffer for activateEx; the reader's answer is then copied
            // into the caller's array.
            int sDataBufSize = 128;
            byte[] sDataBuf = new byte[sDataBufSize];
            int ret = RFReader.activateEx(sDataBuf);
            // responseData must hold at least ret bytes, or the copy throws. A negative ret is
            // returned before the copy.
            if (ret < 0) {
                logfile.printLog(TAG + "===activate  ret = " + ret);
                return ret;
            }
            System.arraycopy(sDataBuf, 0, responseData, 0, ret);
            logfile.printLog(TAG + "===activate  ret = " + ret + ", " + Funs.bytesToHexString(responseData));

            return ret;
        } else {
            return -1;
        }
    }

    /**
     * Calls the reader's ID-card initialisation and returns its code unchanged. Unlike the other
     * operations, there is no check for a missing reader here.
     */
    public int idcard_init() {
        logfile.printLog(TAG + "===idcard_init");
        int ret = RFReader.idcard_init();
        logfile.printLog(TAG + "===idcard_init:" + ret);
        return ret;
    }

    /**
     * Shared 2048-byte receive buffer for exchangeApdu_idcard and the one-argument exchangeApdu,
     * so those calls must not overlap between threads.
     */
    byte[] dataOut = new byte[2048];

    /**
     * Sends an APDU through the ID-card transmit path and returns exactly the bytes received. No
     * status word is appended, unlike exchangeApdu. A negative reader result or a missing reader
     * gives null.
     */
    public byte[] exchangeApdu_idcard(byte[] apdu) throws RemoteException {
        if (apdu == null || apdu.length == 0) {
            logfile.printLog(TAG + "===exchangeApdu_idcard error apdu ");
            return null;
        }

        logfile.printLog(TAG + "===exchangeApdu_idcard, apdu length=" + apdu.length);

        byte[] response = null;
        if (RFReader != null) {
            int ret = RFReader.idcard_apduTransmit(apdu, apdu.length, dataOut);
            logfile.printLog(TAG + "===exchangeApdu_idcard ret: " + ret);

            if (ret >= 0) {
                // Trims the shared buffer to the reported length. For example, ret = 10 yields a
                // 10-byte array holding dataOut[0..9].
                response = new byte[ret];
                System.arraycopy(dataOut, 0, response, 0, ret);
                logfile.printLog(TAG + "===exchangeApdu_idcard response length: " + response.length);
            }
        }

        return response;
    }

    /**
     * Two-byte status word filled by apduTransmit, shared by both exchangeApdu overloads.
     */
    byte[] sw = new byte[2];

    /**
     * <br>Purpose: communication apdu with Rf Card.
     * <br>Entry: apdu ：commnad
     * <br>Return: source data return from Rf card or fail null</br>
     */
    public byte[] exchangeApdu(byte[] apdu) throws RemoteException {
        if (apdu == null || apdu.length == 0) {
            logfile.printLog(TAG + "===exchangeApdu error apdu ");
            return null;
        }
        logfile.printLog(TAG + "===exchangeApdu, apdu length=" + apdu.length);

        byte[] response = null;
        if (RFReader != null) {
            int ret = RFReader.apduTransmit(apdu, apdu.length, dataOut, sw);
            logfile.printLog(TAG + "===exchangeApdu ret: " + ret);

            if (ret >= 0) {
                logfile.printLog(TAG + "===exchangeApdu sw: " + Funs.bytesToHexString(sw));
                // Response is the data followed by the two status bytes. For example, ret = 3
                // gives a 5-byte array: bytes 0–2 from dataOut and bytes 3–4 from sw. ret = 0
                // gives just the status word.
                response = new byte[ret + 2];
                System.arraycopy(dataOut, 0, response, 0, ret);
                System.arraycopy(sw, 0, response, ret, 2);
                logfile.printLog(TAG + "===exchangeApdu response length: " + response.length);
                // Zeroes the shared buffers after a successful exchange so the next call does not
                // see leftover data. This cleanup is skipped when ret is negative.
                Arrays.fill(dataOut, (byte) 0);
                Arrays.fill(sw, (byte) 0);
            }
        }
        return response;
    }

    /**
     * Same as exchangeApdu(apdu), except that it receives into a fresh buffer of expectRspLen
     * bytes instead of the shared 2048-byte one. A negative expectRspLen makes the array
     * allocation throw NegativeArraySizeException.
     */
    public byte[] exchangeApdu(byte[] apdu, int expectRspLen) throws RemoteException {
        if (apdu == null || apdu.length == 0) {
            logfile.printLog(TAG + "===exchangeApdu error apdu ");
            return null;
        }
        logfile.printLog(TAG + "===exchangeApdu, apdu length=" + apdu.length + ", expectRspLen:" + expectRspLen);

        byte[] atr = new byte[expectRspLen];

        byte[] response = null;
        if (RFReader != null) {
            int ret = RFReader.apduTransmit(apdu, apdu.length, atr, sw);
            logfile.printLog(TAG + "===exchangeApdu ret: " + ret);

            if (ret >= 0) {
                logfile.printLog(TAG + "===exchangeApdu sw: " + Funs.bytesToHexString(sw));
                // Layout matches the one-argument overload: received data, then the two sw bytes.
                response = new byte[ret + 2];
                System.arraycopy(atr, 0, response, 0, ret);
                System.arraycopy(sw, 0, response, ret, 2);
                logfile.printLog(TAG + "===exchangeApdu response length: " + response.length);
                Arrays.fill(atr, (byte) 0);
                Arrays.fill(sw, (byte) 0);
            }
        }
        return response;
    }

    /**
     * Reactivates the card and returns the activation bytes as a new array of exactly the reported
     * length. An empty array means the reader is missing or activation failed, so callers test the
     * length rather than null.
     */
    public byte[] cardReset() throws RemoteException {
        byte[] atr;
        if (RFReader != null) {
            int sDataBufSize = 128;

            byte[] sDataBuf = new byte[sDataBufSize];
            int len = RFReader.activateEx(sDataBuf);
            // A negative length from activateEx is reported as an empty result.
            if (len < 0) {
                logfile.printLog(TAG + "===cardReset  ret = " + len);
                return new byte[0];
            }
            atr = new byte[len];
            System.arraycopy(sDataBuf, 0, atr, 0, len);
            logfile.printLog(TAG + "===cardReset  ret = " + len + " " + Funs.bytesToHexString(atr));
        } else {
            atr = new byte[0];
        }
        return atr;
    }

    /**
     * Deactivates the card with mode byte 0x01 and then closes the reader. A later operation needs
     * the reader opened again, which searchCard does.
     */
    public void halt() throws RemoteException {
        if (RFReader != null) {
            RFReader.deactivate((byte)0x01);
            RFReader.close();
        }
    }

    /**
     * <br>Purpose: M1 card authentication.
     * <br>Entry: blockNo ：The block address of authentication.
     *      keyType：authentication type
     *      key：authentication data
     * <br>Return: zero or more
     */
    public int authBlock(int blockNo, int keyType, byte[] key) throws RemoteException {
        logfile.printLog(TAG + "===authBlock: blockNo=" + blockNo + ", keyType=" + keyType + "，key length=" + (key == null ? 0 : key.length));

        // Block numbers 0–255 are accepted here; the same range check is repeated in each block
        // and value method below.
        if (blockNo < 0 || blockNo > 255) {
            logfile.printLog(TAG + "===authBlock error blockNo: " + blockNo);
            return -1;
        }

        // Only key types 0 and 1 are accepted; other values return -1 before the reader is
        // touched.
        if (keyType != 0 && keyType != 1) {
            logfile.printLog(TAG + "===authBlock error keyType: " + keyType);
            return -1;
        }

        // Authentication needs the UID of a card found by a previous search, because the reader
        // call takes it as an argument.
        if (cardInfo == null) {
            logfile.printLog(TAG + "===authBlock no check card ");
            return -1;
        }

        int ret = -1;
        if (RFReader != null) {
            // key must be non-null: its length is read here even though the log line above
            // tolerates null. The stored UID and its length are passed along with the key.
            ret = RFReader.m1_keyAuth(keyType, blockNo, key.length, key,
                    cardInfo.uid.length, cardInfo.uid);
            logfile.printLog(TAG + "===authBlock ret: " + ret);
        }

        return ret;
    }

    /**
     * <br>Purpose: read the data form m1 card by block no.
     * <br>Entry: blkNo：block no
     *      blockValue：return read data.
     * <br>Return: the length of the data read.
     */
    public int readBlock(int blkNo, byte[] blkValue) throws RemoteException {
        logfile.printLog(TAG + "===readBlock: blkNo=" + blkNo + ", blkValue=" + Funs.bytesToHexString(blkValue));

        if (blkNo < 0 || blkNo > 255) {
            logfile.printLog(TAG + "===readBlock error blockNo: " + blkNo);
            return -1;
        }

        if (blkValue == null || blkValue.length == 0) {
            logfile.printLog(TAG + "===readBlock error blkValue: " + blkNo);
            return -1;
        }

        int ret = -1;
        if (RFReader != null) {
            ret = RFReader.m1_readBlock(blkNo, blkValue);
            logfile.printLog(TAG + "===readBlock------------ret =>" + ret);
        }
        return ret;
    }

    /**
     * <br>Purpose: write the data to m1 card by block no
     * <br>Entry: blkNo：block no
     *      blkValue：data to write.
     * <br>Return: zero or more.
     */
    public int writeBlock(int blkNo, byte[] blkValue) throws RemoteException {
        logfile.printLog(TAG + "===writeBlock: blkNo=" + blkNo + ", blkValue length=" + (blkValue == null ? 0 : blkValue.length));

        if (blkNo < 0 || blkNo > 255) {
            logfile.printLog(TAG + "===writeBlock error blockNo: " + blkNo);
            return -1;
        }

        if (blkValue == null || blkValue.length == 0) {
            logfile.printLog(TAG + "===writeBlock error blkValue: " + blkNo);
            return -1;
        }

        int ret = -1;
        if (RFReader != null) {
            ret = RFReader.m1_writeBlock(blkNo, blkValue.length, blkValue);
            logfile.printLog(TAG + "===m1_writeBlock------------ret =>" + ret);

            // Any non-negative reader result is reported as 0, so callers see only success (0) or
            // the reader's negative code. For example, a reader return of 16 becomes 0.
            ret = ret < 0 ? ret : 0;
        }
        return ret;
    }

    /**
     * <br>Purpose: initialize block.
     * <br>Entry: blockNo：block no
     *      value：init data
     */
    public int m1_amount_init(int blockNo, int value) throws RemoteException {
        logfile.printLog(TAG + "===m1_amount_init: blockNo=" + blockNo + "，value=" + value);

        if (blockNo < 0 || blockNo > 255) {
            logfile.printLog(TAG + "===blockNo error blockNo: " + blockNo);
            return -1;
        }

        if (value < 0) {
            logfile.printLog(TAG + "===blockNo error value: " + value);
            return -1;
        }

        int ret = -1;
        if (RFReader != null) {
            ret = RFReader.m1_init(blockNo, value);
            logfile.printLog(TAG + "===m1_init  ------------ret =>" + ret);
        }
        return ret;
    }

    /**
     * <br>Purpose: read the value from the block
     * <br>Entry: blockNo ：block no
     * <br>Return: value or fail(-1).
     */
    public int m1_amount_read(int blockNo) throws RemoteException {
        logfile.printLog(TAG + "===m1_amount_read: blockNo=" + blockNo);

        if (blockNo < 0 || blockNo > 255) {
            logfile.printLog(TAG + "===blockNo error blockNo: " + blockNo);
            return -1;
        }

        int ret = -1;
        if (RFReader != null) {
            ret = RFReader.m1_amount(blockNo);
            logfile.printLog(TAG + "===m1_amount  ------------ret: " + ret);
        }
        return ret;
    }

    /**
     * <br>Purpose: restore to blockaddr the value to m1 card.
     * <br>Entry: blockNo：block no
     * <br>Return: zero or more.
     */
    public int m1_amount_restore(int blockNo) throws RemoteException {
        logfile.printLog(TAG + "===m1_amount_restore: blockNo=" + blockNo);

        if (blockNo < 0 || blockNo > 255) {
            logfile.printLog(TAG + "===blockNo error blockNo: " + blockNo);
            return -1;
        }

        int ret = -1;
        if (RFReader != null) {
            ret = RFReader.m1_restore(blockNo);
            logfile.printLog(TAG + "===m1_restore  ------------ret: " + ret);
        }
        return ret;
    }

    /**
     * <br>Purpose: transfer value to m1 card.
     * <br>Entry: blockNo：block no
     * <br>Return: zero or more.
     */
    public int m1_amount_transfer(int blockNo) throws RemoteException {
        logfile.printLog(TAG + "===m1_amount_transfer: blockNo=" + blockNo);

        if (blockNo < 0 || blockNo > 255) {
            logfile.printLog(TAG + "===blockNo error blockNo: " + blockNo);
            return -1;
        }

        int ret = -1;
        if (RFReader != null) {
            ret = RFReader.m1_transfer(blockNo);
            logfile.printLog(TAG + "===m1_increment  ------------ret: " + ret);
        }
        return ret;
    }

    /**
     * <br>Purpose: increases the value block and saves the results in the value buffer
     * <br>Entry: blockNo：block no
     *      value：increases the number of m1_increment
     * <br>Return: zero or more.
     */
    public int increaseValue(int blockNo, int value) throws RemoteException {
        logfile.printLog(TAG + "===increaseValue: blockNo=" + blockNo + ", value=" + value);

        if (blockNo < 0 || blockNo > 255) {
            logfile.printLog(TAG + "===blockNo error blockNo: " + blockNo);
            return -1;
        }

        if (value < 0) {
            logfile.printLog(TAG + "===blockNo error value: " + value);
            return -1;
        }

        int ret = -1;
        if (RFReader != null) {
            ret = RFReader.m1_increment(blockNo, value);
            logfile.printLog(TAG + "===m1_increment  ------------ret: " + ret);
        }
        return ret;
    }

    /**
     * <br>Purpose: decrement to blockaddr the value to m1 card.
     * <br>Entry: blockNo ：block no 
     *       value ：decrement number
     * <br>Return: zero or more.
     */
    public int decreaseValue(int blockNo, int value) throws RemoteException {
        logfile.printLog(TAG + "===decreaseValue: blockNo=" + blockNo + ", value=" + value);

        if (blockNo < 0 || blockNo > 255) {
            logfile.printLog(TAG + "===authBlock error blockNo: " + blockNo);
            return -1;
        }

        if (value < 0) {
            logfile.printLog(TAG + "===authBlock error value: " + value);
            return -1;
        }

        int ret = -1;
        if (RFReader != null) {
            ret = RFReader.m1_decrement(blockNo, value);
            logfile.printLog(TAG + "===decreaseValue, ret: " + ret);
        }
        return ret;
    }

    /**
     * <br>Purpose: card exsit.
     * <br>Entry: ：null
     * <br>Return: isExsit(true,false)
     */
    public boolean isExist() throws RemoteException {
        logfile.printLog(TAG + ": isExist");

        boolean isExsit = false;
        if (RFReader != null) {
            // Scratch buffers for the request call; their contents are discarded and only the
            // return code is used.
            int sDataBufSize = 32;
            byte[] sDataBuf1 = new byte[sDataBufSize];
            byte[] sDataBuf2 = new byte[sDataBufSize];

            int ret = RFReader.request(sDataBuf1, sDataBuf2);
            logfile.printLog(TAG + "===request:" + ret);

            if (ret > 0) {
                isExsit = true;
            }
        }
        return isExsit;
    }

    /**
     * <br>Purpose: stop mission.
     * <br>Entry: ：null
     * <br>Return: void
     */
    public void stopSearch() throws RemoteException {
        logfile.printLog(TAG + "===stopSearch");
        // Clears the listener first, so a card result already queued on the handler is dropped
        // instead of reaching the old caller.
        mOnPassListener = null;

        if (mWorkHandlerThread != null) {
            logfile.printLog(TAG + "===stopSearch release");
                if (mWorkHandler != null) {
                    // STOP_WORK clears the polling flag and interrupts CardNotifyThread.
                    // quitSafely still delivers messages that are already due, so this message is
                    // handled before the looper ends.
                    Message msg = Message.obtain(mWorkHandler, WorkHandler.MESSAGE_STOP_WORK);
                    mWorkHandler.sendMessage(msg);
                }

                mWorkHandlerThread.getLooper().quitSafely();
                // Nulling the handler reference lets CardNotifyThread, which copies mWorkHandler
                // to a local before use, skip posting once the search is stopped.
                mWorkHandler = null;
                mWorkHandlerThread.interrupt();
                mWorkHandlerThread = null;
                logfile.printLog(TAG + "===stopSearch release end");
        }

        // The reader is closed even if no search was running.
        enableCardReader(false);
    }

    /**
     * Stores the listener, creates the worker thread and handler if they are missing, opens the
     * reader and queues a CARD_READ message. Calling it again while a search is active only
     * replaces the listener and queues another CARD_READ, which cardFeedback ignores while polling
     * is active.
     */
    public void searchCard(RFSearchListener onPassListener) throws RemoteException {
        logfile.printLog(TAG + "===searchCard");
        mOnPassListener = onPassListener;

        if (mWorkHandlerThread == null) {
            logfile.printLog(TAG + ": " + "searchCard mWorkHandlerThread");
            // The WorkHandlerThread constructor starts the thread and waits for its looper.
            // startThread then builds mWorkHandler on that looper, so mWorkHandler is set before
            // it is used below.
            mWorkHandlerThread = new WorkHandlerThread("RFCARD");
            mWorkHandlerThread.startThread();
        }

        enableCardReader(true);

        // Cancels any pending read timeout left from an earlier search before a new poll begins.
        mWorkHandler.removeMessages(WorkHandler.MESSAGE_READ_TIMEOUT);
        Message msg = Message.obtain(mWorkHandler, WorkHandler.MESSAGE_CARD_READ);
        mWorkHandler.sendMessage(msg);

    }

    /**
     * Handler thread whose constructor both starts it and fetches its looper. getLooper blocks
     * until the looper is ready, so myLooper is usable as soon as construction returns.
     */
    private class WorkHandlerThread extends HandlerThread {
        private Looper myLooper;

        public WorkHandlerThread(String name) {
            super(name);
            start();
            myLooper = getLooper();
        }

        /**
         * Creates the shared mWorkHandler on this thread's looper; it must be called after
         * construction, because only then is myLooper set.
         */
        public void startThread() {
            mWorkHandler = new WorkHandler(myLooper);
        }
    }

    /**
     * Runs on the RFCARD thread and serialises the search state machine. CARD_READ starts polling,
     * the result messages deliver to the listener, and the timeout and stop messages end polling.
     */
    private class WorkHandler extends Handler {
        public static final int MESSAGE_CARD_READ = 0x01;
        public static final int MESSAGE_STOP_WORK = 0x02;
        public static final int MESSAGE_MSRCARD_DATA_OK = 0x03;
        public static final int MESSAGE_READ_RFCARD = 0x04;
        public static final int MESSAGE_STOP_RFCARD = 0x05;
        public static final int MESSAGE_READ_TIMEOUT = 0x06;
        public static final int MESSAGE_RFREAD_TIMEOUT = 0x07;
        public static final int MESSAGE_RFREAD_MULTI_CARD = 0x08;
        public static final int MESSAGE_READ_ERROR = 0x09;

        /**
         * Lock guarding creation, starting and release of CardNotify between the handler thread
         * and the cleanup branches.
         */
        private final Object cardReadEvent = new Object();

        /**
         * True while a poll is requested or running. The polling loop runs only while it is true,
         * and both the loop and the handler clear it.
         */
        private boolean cardReadNotified = false;


        public WorkHandler(Looper looper) {
            super(looper);
        }

        /**
         * A Thread object can be started only once, so each release path sets this to null and
         * cardFeedback creates a fresh one for the next search.
         */
        private CardNotifyThread CardNotify = new CardNotifyThread();

        /**
         * Starts polling unless it is already requested or running. For example, a second
         * CARD_READ arriving while the thread is alive is logged and ignored, so only one poller
         * reads the reader at a time.
         */
        private void cardFeedback() {
            synchronized (cardReadEvent) {
                if (CardNotify == null) {
                    CardNotify = new CardNotifyThread();
                } else {
                    if (cardReadNotified || CardNotify.isAlive()) {
                        logfile.printLog(TAG + "===CardNotify is working " + cardReadNotified);
                        return;
                    }
                }
                if (CardNotify != null) {
                    // The flag is set before start() so that the new thread's loop condition is
                    // already true when run() begins.
                    cardReadNotified = true;
                    CardNotify.start();
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            long msgThreadID = Thread.currentThread().getId();
            logfile.printLog(TAG + "===handleMessage" + " Sub Thread ID------------>" + msgThreadID + " pid " + Binder.getCallingPid() + " Uid " + Binder.getCallingUid() + "--msg----------->" + msg.what);
            switch (msg.what) {
                case MESSAGE_CARD_READ:
                    cardFeedback();
                    break;
                // Card found: cancels the timeout, releases the finished poller and hands the card
                // type (arg1) and UID (obj) to the listener.
                case MESSAGE_MSRCARD_DATA_OK:
                    removeMessages(MESSAGE_READ_TIMEOUT);
                    cardReadNotified = false;
                    //release the CardNotify Thread
                    synchronized (cardReadEvent) {
                        if (CardNotify != null) {
                            CardNotify.interrupt();
                            CardNotify = null;
                        }
                    }
                    int icType = msg.arg1;
                    byte[] uid = (byte[]) msg.obj;
                    if (mOnPassListener != null) {
                        // Listener exceptions are caught so that a failing callback does not end
                        // the handler thread.
                        try {
                            mOnPassListener.onCardPass(icType, uid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Timeout ends polling by clearing the flag, which the loop checks, and releases
                // the poller so a later search starts a new one.
                case MESSAGE_READ_TIMEOUT:
                    cardReadNotified = false;
                    //release the CardNotify Thread
                    synchronized (cardReadEvent) {
                        if (CardNotify != null) {
                            CardNotify.interrupt();
                            CardNotify = null;
                        }
                    }
                    break;
                // Multiple cards: releases the poller and reports onFail with arg1 as the card
                // type and the text "Multi card".
                case MESSAGE_RFREAD_MULTI_CARD:
                    //release the CardNotify Thread
                    synchronized (cardReadEvent) {
                        if (CardNotify != null) {
                            CardNotify.interrupt();
                            CardNotify = null;
                        }
                    }
                    int icCardType = msg.arg1;
                    if (mOnPassListener != null) {
                        try {
                            mOnPassListener.onFail(icCardType, "Multi card");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    break;
                // Sent by stopSearch; it clears the flag so the polling loop exits and drops the
                // thread reference.
                case MESSAGE_STOP_WORK:
                    removeMessages(MESSAGE_READ_TIMEOUT);
                    cardReadNotified = false;
                    //release the CardNotify Thread
                    synchronized (cardReadEvent) {
                        if (CardNotify != null) {
                            CardNotify.interrupt();
                            CardNotify = null;
                        }
                    }
                    break;

                default:
                    break;
            }
        }

        byte[] atrBcd = new byte[128];
        /**
         * Buffers reused by the polling thread on each request and antisel call. Only the first
         * bytes of cardType and Atq and the first sn bytes are read back.
         */
        byte[] cardType = new byte[32];
        byte[] Atq = new byte[32];
        /**
         * One-byte buffer into which antisel writes the SAK value.
         */
        byte[] sak = {1};
        byte[] sn = new byte[32];

        /**************************************************************************************************/
        private class CardNotifyThread extends Thread {
            @Override
            public void run() {
                // Polls the reader until a card answers the request or cardReadNotified is
                // cleared, either here on success or multiple cards, or by the handler on timeout or stop.
                // Interrupting this thread alone does not end the loop, because the loop checks
                // only the flag.
                while (cardReadNotified) {
                    logfile.printLog(TAG + "===request start");
                    int ret_request = RFReader.request(cardType, Atq);
                    logfile.printLog(TAG + "===request:" + ret_request);
                    if (ret_request > 0) {
                        cardReadNotified = false;

                        logfile.printLog(TAG + "===antisel start");
                        // pLen is the UID length in sn; a negative result is clamped to 0, so
                        // cardInfo.uid becomes an empty array rather than making the copy throw.
                        int pLen = RFReader.antisel(sn, sak);
                        logfile.printLog(TAG + "===antisel:" + pLen);
                        if (pLen < 0) {
                            pLen = 0;
                        }

                        cardInfo = new CardInfo();
                        cardInfo.SAK = (byte) sak[0];
                        cardInfo.ATQA0 = (byte) Atq[0];
                        cardInfo.ATQA1 = (byte) Atq[1];

                        cardInfo.uid = new byte[pLen];
                        System.arraycopy(sn, 0, cardInfo.uid, 0, pLen);

                        // Derives the card type from the SAK, both ATQA bytes and the first byte
                        // returned by request; that value is sent as arg1.
                        int pCardType = RFCardType.getCardType(cardInfo.SAK, cardInfo.ATQA0, cardInfo.ATQA1, cardType[0]);

                        logfile.printLog(TAG + "===CardNotifyThread()->pCardType " + pCardType);
                        //send card data to the work handler
                        WorkHandler handler = mWorkHandler;
                        if (handler != null) {
                            //send card data
                            Message msg = handler.obtainMessage(MESSAGE_MSRCARD_DATA_OK);
                            msg.arg1 = pCardType;
                            msg.obj = cardInfo.uid;
                            handler.sendMessage(msg);
                        }
                    } else if (ret_request == -10499) {
                        cardReadNotified = false;
                        WorkHandler handler = mWorkHandler;
                        if (handler != null) {
                            //send multi card notification to the work handler
                            Message msg = handler.obtainMessage(MESSAGE_RFREAD_MULTI_CARD);
                            // Only obj is set on this message; the handler reads arg1 for the card
                            // type it reports.
                            msg.obj = ret_request;
                            handler.sendMessage(msg);
                        }
                    }
                }
            }
        }

    }
}
