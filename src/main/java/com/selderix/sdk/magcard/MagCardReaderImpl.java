/*
 * Runs a magnetic stripe read as a chain of threads. searchCard opens the reader and posts a read
 * request to a worker HandlerThread, whose WorkHandler starts a CardNotifyThread that polls
 * MagManager until a card is read. The poller parses the raw strip buffer into track, PAN, expiry
 * and service-code strings, then posts either a data message or a failure message back to the
 * handler. The handler stops the poller and calls the MagCardListener on the worker thread. An
 * optional delayed timeout message ends the search with onTimeout, and stopSearch tears the worker
 * down and closes the reader.
 */
package com.selderix.sdk.magcard;

import android.device.MagManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.selderix.file.logfile;
import com.selderix.sdk.magcard.listener.MagCardListener;

public class MagCardReaderImpl {
    private static final String TAG = "UROVO_printLog===>" + MagCardReaderImpl.class.getSimpleName();

    private MagManager MAGReader;
    private WorkHandlerThread mWorkHandlerThread;
    private WorkHandler mWorkHandler;
    /**
     * Cleared by stopSearch so that results still queued are not delivered.
     */
    private MagCardListener mOnSearchMagCardListener;

    public static MagCardReaderImpl getInstance() {
        if (mMagCardReader == null) {
            mMagCardReader = new MagCardReaderImpl();
        }
        return mMagCardReader;
    }

    public static MagCardReaderImpl mMagCardReader = null;

    private void enableCardReader(boolean enable) {
        if (MAGReader == null) {
            MAGReader = new MagManager();
        }
        if (enable) {
            MAGReader.open();
        } else {
            MAGReader.close();
        }
    }

    /**
     * Starts the worker on the first call, opens the reader and posts a read request; a timeout in
     * seconds becomes a delayed message, e.g. 30 becomes 30000 ms, and 0 or less means no timeout.
     */
    public void searchCard(int timeout, MagCardListener onSearchMagCardListener) throws RemoteException {
        mOnSearchMagCardListener = onSearchMagCardListener;
        if (mWorkHandlerThread == null) {
            mWorkHandlerThread = new WorkHandlerThread("MAG-CARD");
            // startThread must run before mWorkHandler is used below, because it is what creates
            // the handler on the worker's looper.
            mWorkHandlerThread.startThread();
        }
        enableCardReader(true);
        // Dropping a pending timeout first means a repeated search restarts the countdown instead
        // of being cut short by the earlier one.
        mWorkHandler.removeMessages(WorkHandler.MESSAGE_READ_TIMEOUT);
        Message msg = Message.obtain(mWorkHandler, WorkHandler.MESSAGE_CARD_READ);
        mWorkHandler.sendMessage(msg);
        logfile.printLog(TAG + "===searchCard timeout" + timeout);
        if (timeout > 0) {
            mWorkHandler.sendEmptyMessageDelayed(WorkHandler.MESSAGE_READ_TIMEOUT, timeout * 1000);
        }

    }


    /**
     * Clears the listener first, then queues a stop message and quits the looper safely, which
     * still handles messages already due, so the stop runs while delayed timeouts are dropped.
     */
    public void stopSearch() throws RemoteException {
        logfile.printLog(TAG + "===stopSearch");
        mOnSearchMagCardListener = null;
        if (mWorkHandlerThread != null) {
            if (mWorkHandler != null) {
                Message msg = Message.obtain(mWorkHandler, WorkHandler.MESSAGE_STOP_WORK);
                mWorkHandler.sendMessage(msg);
            }

            mWorkHandlerThread.getLooper().quitSafely();
            // Nulling mWorkHandler makes the poller skip its result messages, since it copies the
            // field and checks for null before sending.
            mWorkHandler = null;
            mWorkHandlerThread.interrupt();
            mWorkHandlerThread = null;
        }
        // Runs even if no search started; enableCardReader then creates the MagManager just to
        // close it.
        enableCardReader(false);
    }

    private class WorkHandlerThread extends HandlerThread {
        private Looper myLooper;

        /**
         * HandlerThread.getLooper waits until the started thread has prepared its looper, so
         * myLooper is set when the constructor returns.
         */
        public WorkHandlerThread(String name) {
            super(name);
            start();
            myLooper = getLooper();
        }

        public void startThread() {
            mWorkHandler = new WorkHandler(myLooper);
        }
    }

    /**
     * Runs on the worker looper; each terminal message clears the poll flag and drops the poller
     * under cardReadEvent before the listener is called.
     */
    private class WorkHandler extends Handler {

        public static final int MESSAGE_CARD_READ = 1;
        public static final int MESSAGE_STOP_WORK = 2;
        public static final int MESSAGE_MSRCARD_DATA_OK = 3;
        public static final int MESSAGE_MSRCARD_DATA_FAIL = 4;
        public static final int MESSAGE_SHOW_READ_CARD = 5;
        public static final int MESSAGE_READ_TIMEOUT = 6;

        /**
         * Lock for CardNotify and for the checks of cardReadNotified in cardFeedback and in the
         * poll loop.
         */
        private final Object cardReadEvent = new Object();
        /**
         * True while the current poller should keep polling; set only by cardFeedback and cleared
         * by every result, failure, timeout or stop.
         */
        private boolean cardReadNotified = false;
        /**
         * Built together with the handler, so the first cardFeedback starts this instance instead
         * of making a new one.
         */
        private CardNotifyThread CardNotify = new CardNotifyThread();
        /**
         * One 1024-byte buffer reused by every read; the parser checks its offsets against this
         * length.
         */
        byte[] stripInfo = new byte[1024];

        public WorkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            logfile.printLog(TAG + "===handleMessage Sub Thread ID------------>" + Thread.currentThread().getId() + "--msg----------->" + msg.what);

            switch (msg.what) {
                case MESSAGE_CARD_READ:
                    cardFeedback();
                    break;

                case MESSAGE_STOP_WORK:
                    // Removing the timeout here keeps onTimeout from firing after the search was
                    // stopped.
                    removeMessages(WorkHandler.MESSAGE_READ_TIMEOUT);
                    cardReadNotified = false;
                    synchronized (cardReadEvent) {
                        if (CardNotify != null) {
                            // The interrupt alone does not end the poller; it exits because the
                            // flag is false and CardNotify no longer points at it.
                            CardNotify.interrupt();
                            CardNotify = null;
                        }
                    }
                    break;
                case MESSAGE_MSRCARD_DATA_OK:
                    removeMessages(WorkHandler.MESSAGE_READ_TIMEOUT);
                    cardReadNotified = false;
                    synchronized (cardReadEvent) {
                        if (CardNotify != null) {
                            CardNotify.interrupt();
                            CardNotify = null;
                        }
                    }
                    Bundle bundle = (Bundle)msg.obj;
                    if (mOnSearchMagCardListener != null) {
                        try {
                            mOnSearchMagCardListener.onSuccess(bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MESSAGE_MSRCARD_DATA_FAIL:
                    removeMessages(WorkHandler.MESSAGE_READ_TIMEOUT);
                    cardReadNotified = false;
                    synchronized (cardReadEvent) {
                        if (CardNotify != null) {
                            CardNotify.interrupt();
                            CardNotify = null;
                        }
                    }
                    if (mOnSearchMagCardListener != null) {
                        try {
                            mOnSearchMagCardListener.onError(90, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MESSAGE_READ_TIMEOUT:
                    cardReadNotified = false;
                    synchronized (cardReadEvent) {
                        if (CardNotify != null) {
                            CardNotify.interrupt();
                            CardNotify = null;
                        }
                    }
                    if (mOnSearchMagCardListener != null) {
                        try {
                            mOnSearchMagCardListener.onTimeout();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * A Thread can start only once, so a null CardNotify gets a fresh one and an unstarted one
         * is reused; one that is running or still flagged makes the request a no-op, e.g. a second
         * searchCard while polling only logs.
         */
        private void cardFeedback() {
            synchronized (cardReadEvent) {
                if (CardNotify == null)
                    CardNotify = new CardNotifyThread();

                else if (cardReadNotified || CardNotify.isAlive()) {
                    logfile.printLog(TAG + "===CardNotify is working " + cardReadNotified);
                    return;
                }

                if (CardNotify != null) {
                    cardReadNotified = true;
                    CardNotify.start();
                }

            }

        }

        /**
         * Polls the reader until its flag is cleared or it is replaced; each read outcome clears
         * the flag itself, so one swipe or one failure ends the thread.
         */
        private class CardNotifyThread extends Thread {

            @Override
            public void run() {

                while (true) {
                    synchronized (cardReadEvent) {
                        // The this check lets a replaced poller exit even when the flag has been
                        // set again for its successor.
                        if (!cardReadNotified || CardNotify != this)
                            break;
                    }

                    // Only when checkCard returns 0 is the strip read; any other value loops
                    // straight back to the flag check.
                    if (MAGReader.checkCard() == 0) {
                        if (MAGReader.getAllStripInfo(stripInfo) > 0) {
                            logfile.printLog(TAG + "===stripInfo read");
                            // Every key starts as an empty string, so the listener finds all six
                            // even when a track is missing.
                            Bundle bundle = new Bundle();
                            bundle.putString("TRACK1", "");
                            bundle.putString("TRACK2", "");
                            bundle.putString("TRACK3", "");
                            bundle.putString("PAN", "");
                            bundle.putString("EXPIRED_DATE", "");
                            bundle.putString("SERVICE_CODE", "");

                            // Each track is stored as a leading byte, a length byte and the track data
                            int offset = 0;
                            String TRACK2 = "";
                            String TRACK3 = "";
                            String TRACK1 = "";
                            // E.g. the bytes ?,3,A,B,C,?,2,1,2,?,0, with ? any byte, give TRACK1
                            // "ABC" from offsets 2 to 4, TRACK2 "12" from 7 to 8, and a zero
                            // length at offset 10, so there is no TRACK3.
                            offset += 1;
                            // Length bytes are signed, so a value of 0x80 or above reads as
                            // negative and isInStrip rejects it as a failed read.
                            int TRACK1_LENGTH = stripInfo[offset];
                            offset += 1;
                            if (!isInStrip(offset, TRACK1_LENGTH)) {
                                notifyReadFailure();
                                // continue goes back to the flag check, which notifyReadFailure
                                // has just cleared, so the poller ends.
                                continue;
                            }
                            if (TRACK1_LENGTH != 0) {
                                TRACK1 = new String(stripInfo, offset, TRACK1_LENGTH);
                                bundle.putString("TRACK1", TRACK1);
                            }
                            offset += TRACK1_LENGTH;
                            offset += 1;
                            if (!isInStrip(offset, 1)) {
                                notifyReadFailure();
                                continue;
                            }
                            int TRACK2_LENGTH = stripInfo[offset];
                            offset += 1;
                            if (!isInStrip(offset, TRACK2_LENGTH)) {
                                notifyReadFailure();
                                continue;
                            }
                            if (TRACK2_LENGTH != 0) {
                                TRACK2 = new String(stripInfo, offset, TRACK2_LENGTH);
                            }

                            // Only the bundle gets the trimmed text; the emptiness check and the
                            // PAN split below use TRACK2 as read.
                            bundle.putString("TRACK2", TRACK2.trim());

                            // Both branches reach TRACK3 the same way; an empty TRACK2 only skips
                            // the PAN split.
                            if (TextUtils.isEmpty(TRACK2)) {
                                offset += TRACK2_LENGTH;
                                offset += 1;
                                if (!isInStrip(offset, 1)) {
                                    notifyReadFailure();
                                    continue;
                                }
                                int TRACK3_LENGTH = stripInfo[offset];
                                if (TRACK3_LENGTH != 0) {
                                    offset += 1;
                                    if (!isInStrip(offset, TRACK3_LENGTH)) {
                                        notifyReadFailure();
                                        continue;
                                    }
                                    TRACK3 = new String(stripInfo, offset, TRACK3_LENGTH);
                                    bundle.putString("TRACK3", TRACK3.trim());
                                }
                            } else {
                                // E.g. TRACK2 "12345=2512101" has '=' at 5, giving PAN "12345";
                                // EXPIRED_DATE is then the 4 characters at 6 to 9, "2512", and
                                // SERVICE_CODE the 3 at 10 to 12, "101".
                                int panEndPosition = TRACK2.indexOf("=");
                                if (panEndPosition != -1) {
                                    bundle.putString("PAN", TRACK2.substring(0, panEndPosition));
                                    panEndPosition++;

                                    if (TextUtils.isEmpty(TRACK2.substring(panEndPosition))) {
                                        bundle.putString("EXPIRED_DATE", "");
                                        bundle.putString("SERVICE_CODE", "");
                                    } else {
                                        // Fewer than 4 characters after '=' leave both fields
                                        // empty; 4 to 6 characters give the date only.
                                        if (TRACK2.length() < (panEndPosition + 4)) {
                                            bundle.putString("EXPIRED_DATE", "");
                                            bundle.putString("SERVICE_CODE", "");
                                        } else {
                                            bundle.putString("EXPIRED_DATE", TRACK2.substring(panEndPosition, panEndPosition + 4));
                                            if (TRACK2.length() < (panEndPosition + 7)) {
                                                bundle.putString("SERVICE_CODE", "");
                                            } else {
                                                bundle.putString("SERVICE_CODE", TRACK2.substring(panEndPosition + 4, panEndPosition + 7));
                                            }
                                        }
                                    }
                                }

                                offset += TRACK2_LENGTH;
                                offset += 1;
                                if (!isInStrip(offset, 1)) {
                                    notifyReadFailure();
                                    continue;
                                }
                                int TRACK3_LENGTH = stripInfo[offset];
                                if (TRACK3_LENGTH != 0) {
                                    offset += 1;
                                    if (!isInStrip(offset, TRACK3_LENGTH)) {
                                        notifyReadFailure();
                                        continue;
                                    }
                                    TRACK3 = new String(stripInfo, offset, TRACK3_LENGTH);
                                    bundle.putString("TRACK3", TRACK3.trim());
                                }
                            }
                            logfile.printLog(TAG + "===onCardSwiped");
                            // Clearing the flag before posting makes the loop stop at its next
                            // check; the handler is copied to a local because stopSearch may null
                            // the field meanwhile.
                            cardReadNotified = false;
                            WorkHandler handler = mWorkHandler;
                            if (handler != null) {
                                Message msg = handler.obtainMessage(MESSAGE_MSRCARD_DATA_OK);
                                msg.obj = bundle;
                                handler.sendMessage(msg);
                            }
                        } else {
                            // getAllStripInfo returning 0 or less counts as a failed read.
                            cardReadNotified = false;
                            WorkHandler handler = mWorkHandler;
                            if (handler != null)
                                handler.sendEmptyMessage(MESSAGE_MSRCARD_DATA_FAIL);
                        }
                    }
                }
            }

            /**
             * E.g. start 1020 with length 5 ends at 1025, past the 1024-byte buffer, so it returns
             * false.
             */
            private boolean isInStrip(int start, int length) {
                return start >= 0 && length >= 0 && start + length <= stripInfo.length;
            }

            private void notifyReadFailure() {
                cardReadNotified = false;
                WorkHandler handler = mWorkHandler;
                if (handler != null)
                    handler.sendEmptyMessage(MESSAGE_MSRCARD_DATA_FAIL);
            }
        }
    }
}
