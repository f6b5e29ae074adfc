/*
 * Reads a scale on a serial port from static methods, using its own reader and writer threads.
 * start opens the port at 9600 baud and probes it once to choose between Aclas single-byte
 * commands and plain characters. It then starts both threads if the port opened. While a listener
 * is set, the writer sends a weight request every 300 ms. The reader gathers each burst of input,
 * parses the first decimal number in it, and calls the listener directly. zero and tare write one
 * command byte in the chosen dialect, and stop joins both threads before closing the port.
 */
package norlavio.scale;

import norlavio.SerialPort;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ScaleManagerCus {
    public static final String TAG = "  ********   " + ScaleManager.class.getName();

    private static volatile ScaleListener listener;

    private static InputReaderThread pollThread;

    private static OutputWriterThread requestThread;

    private static volatile SerialPort serialPort = null;
    private static OutputStream outputStream = null;
    private static InputStream inputStream = null;

    /**
     * Chosen once per opened port by detectAclasProtocol and used afterwards to pick the request,
     * zero and tare bytes.
     */
    private static boolean aclasProtocol = false;
    /**
     * True only between a successful open and stop; the writer, zero, tare, the drain and the
     * reader's inner loop all check it before touching the streams.
     */
    private static boolean portOpen = false;

    private static volatile ScaleData latestWeight = null;

    private static Runnable notifyRunnable = new Runnable() {
        public final void run() {
            if (listener != null) {
                listener.onWeightReceived(latestWeight);
            }
        }
    };

    private static Handler handler;


    public static final byte LF = 0x0A;
    public static final byte CR = 0x0D;
    public static final byte SPACE = 0x20;

    public static byte[] WEIGHT_REQUEST;
    public static byte[] WEIGHT_REQUEST_Aclas;

    static {
        handler = new Handler(Looper.getMainLooper());

        WEIGHT_REQUEST = new byte[]{'W'};
        // The qualified name allows this use of a constant declared further down; as a
        // compile-time constant it already holds its value here.
        WEIGHT_REQUEST_Aclas = new byte[]{ScaleManagerCus.ACS_CMD};
    }

    private ScaleManagerCus() {
        // No need to be instatiated by a user
    }


    public static void start(String serialNo) throws IOException {

        if (serialPort == null) {
            try {
                // Only runs when no port is open, so a repeated start keeps the existing port and
                // its detected protocol.
                serialPort = new SerialPort(new File(serialNo), 9600, 0);

            /* Open the serial port and obtain the input / output stream */
                serialPort.openCom();
                inputStream = serialPort.getInputStream();
                outputStream = serialPort.getOutputStream();
                portOpen = true;
            } catch (Exception e) {
                Log.e(TAG, "open port error!!!!!!!!" + e.toString());
                portOpen = false;
                serialPort = null;
                throw new IOException();
            }

            aclasProtocol = detectAclasProtocol();
            Log.d(TAG, "Scale start bFlagAclas:" + aclasProtocol + " bFlagOpen:" + portOpen);
        }

        if (!portOpen) return;

        // The threads are created once and idle while no listener is set, so start may run before
        // setListener.
        if (pollThread == null) {
            pollThread = new InputReaderThread();
            pollThread.start();
        }

        if (requestThread == null) {
            requestThread = new OutputWriterThread();
            requestThread.start();
        }
    }

    @SuppressWarnings("static-access")
    public static void start() throws IOException {
        start("/dev/ttyS0");
    }

    /**
     * Order matters: clearing the listener first lets the writer leave its inner loop, which never
     * tests running, so its join can return. The streams are nulled and the port closed only after
     * both threads have ended.
     */
    public static void stop() {
        removeListener();

        if (pollThread != null) {
            pollThread.shutdown();
            pollThread = null;
        }

        if (requestThread != null) {
            requestThread.shutdown();
            requestThread = null;
        }
        listener = null;

        if (serialPort != null) {
            portOpen = false;
            inputStream = null;
            outputStream = null;

            serialPort.close();
            serialPort = null;
        }
        Log.d(TAG, "Scale stop :");
    }

    public static void zero() {
        if (!portOpen) return;
        try {
            byte[] selfZero;

            if (aclasProtocol) {
                selfZero = new byte[]{ACS_ZERO};
            } else {
                selfZero = new byte[]{'Z'};
            }
            outputStream.write(selfZero);
        } catch (Exception e) {
            Log.e(TAG, "zero error!!!!!!!!!!!!!!!!!" + e.toString());
        }
    }

    public static void tare() {
        if (!portOpen) return;
        try {
            byte[] selfTare;
            if (aclasProtocol) {
                selfTare = new byte[]{ACS_TARE};
            } else {
                // Without the Aclas dialect, tare sends the same 'Z' byte as zero.
                selfTare = new byte[]{'Z'};
            }
            outputStream.write(selfTare);
        } catch (Exception e) {
            Log.e(TAG, "zero error!!!!!!!!!!!!!!!!!" + e.toString());
        }

    }


    /**
     * Unlike ScaleManager, this never creates threads; they exist only after start. Pending input
     * is dropped first so bytes that arrived before this listener are not parsed for it.
     */
    public static void setListener(ScaleListener listener) {
        // Discard stale data before the new listener receives weights
        drainInputBuffer();
        ScaleManagerCus.listener = listener;

        if (pollThread != null) {
            pollThread.interrupt();
        }

        if (requestThread != null) {
            requestThread.interrupt();
        }
    }

    /**
     * The threads keep running after this, idling in short sleeps until a listener is set again or
     * stop joins them.
     */
    public static void removeListener() {
        ScaleManagerCus.listener = null;

        if (pollThread != null) {
            pollThread.interrupt();
        }

        if (requestThread != null) {
            requestThread.interrupt();
        }
    }

    /**
     * Reads and discards whatever is waiting, for up to 20 rounds with 10 ms between them. It
     * stops at the first round that finds nothing, so it returns once the line is quiet or after
     * about 200 ms of sleeping. A read error ends it after one log line.
     */
    private static void drainInputBuffer() {
        if (!portOpen) return;

        int iCntRead = 0;
        while (iCntRead++ < 20) {
            try {
                int iLen = inputStream.available();
                if (iLen > 0) {
                    byte[] bFrame = new byte[iLen];
                    inputStream.read(bFrame);
                    Log.d(TAG, "readUartPreData len:" + iLen + " iCntRead:" + iCntRead);
                    Thread.sleep(10L);
                } else {
                    Log.d(TAG, "readUartPreData len:" + iLen + " iCntRead:" + iCntRead);
                    break;
                }
            } catch (Exception e) {
                Log.e(TAG, "readUartPreData error!!!!" + e.toString());
                return;
            }
        }
    }

    final static private byte ACS_ZERO = (byte) 0xFD;
    final static private byte ACS_TARE = (byte) 0xFE;
    final static private byte ACS_CMD = (byte) 0x11;

    /**
     * Sends ACLAS and treats the port as Aclas only if those five bytes come back somewhere in the
     * reply; on a match it also writes the <PB> sequence followed by a tab. No reply, an exception
     * or a closed port all give false, so the plain 'W' and 'Z' commands are used.
     */
    private static boolean detectAclasProtocol() {
        if (serialPort == null || !portOpen) return false;
        drainInputBuffer();
        boolean bAclas = false;
        try {
            byte[] aclasFirst = new byte[]{'A', 'C', 'L', 'A', 'S'};
            outputStream.write(aclasFirst);

            byte[] outBuf = new byte[4096];
            int xr_len = 0;
            // Five polls in all: a poll with no data sleeps 10 ms, while a poll with data reads it
            // and moves on at once, so a quiet port gets about 50 ms to answer.
            int iCntRead = 5;
            while (iCntRead-- > 0) {
                int iLen = inputStream.available();
                if (iLen > 0) {
                    // Bytes that would not fit are left unread, and that poll still counts as one
                    // of the five.
                    if (iLen < outBuf.length - xr_len) {
                        inputStream.read(outBuf, xr_len, iLen);
                        xr_len += iLen;
                    }
                } else {
                    Thread.sleep(10L);
                }
            }

            if (xr_len > 0) {
                int iChk = 0;
                // The last start index is xr_len - 5, so the five-byte window never runs past the
                // data; e.g. the 6-byte reply xACLAS tests starts 0 and 1 and matches at 1.
                for (iChk = 0; iChk < (xr_len - 4); iChk++) {
                    if (outBuf[iChk] == 'A' && outBuf[iChk + 1] == 'C'
                            && outBuf[iChk + 2] == 'L' && outBuf[iChk + 3] == 'A'
                            && outBuf[iChk + 4] == 'S') {
                        bAclas = true;
                        break;
                    }
                }
                if (bAclas) {
                    byte[] viewMode = new byte[]{'<', 'P', 'B', '>', 0x09};
                    outputStream.write(viewMode);
                }
                return bAclas;
            }
        } catch (Exception e) {
        }
        return bAclas;
    }

    private static final class InputReaderThread extends Thread {
        private volatile boolean running;
        private byte[] buffer = null;
        private int bufferSize = 10 * 1024;

        public InputReaderThread() {
            buffer = new byte[bufferSize];
        }

        public final synchronized void start() {
            running = true;

            if (!super.isAlive()) {
                super.start();
            }
        }



        public final void run() {
            while (running) {
                if (serialPort != null && listener != null) {
                    int xr_len = 0;
                    try {
                        int iSleep = 0;
                        // Collects one burst: each empty poll bumps iSleep and any data resets it.
                        // The burst ends when at least 10 bytes are held and nothing more is
                        // waiting, after three empty polls in a row (about 30 ms of silence), when
                        // the buffer fills, or when running or portOpen turns false.
                        while (running && portOpen) {
                            int iLen = inputStream.available();
                            if (iLen <= 0) {
                                if (xr_len >= 10 || iSleep >= 3) break;
                                iSleep++;
                            } else {
                                if (iLen > (bufferSize - xr_len)) {
                                    iLen = bufferSize - xr_len;
                                }
                                inputStream.read(buffer, xr_len, iLen);
                                xr_len += iLen;
                                iSleep = 0;
                            }

                            if (xr_len >= bufferSize) break;

                            try {
                                sleep(10);
                            } catch (InterruptedException e) {
                                Log.e(TAG, "sleep error" + e.toString());
                            }
                        }

                        if (xr_len > 0) {
                            int iStartPos = -1;
                            int iValidLen = 0;
                            boolean bStable = false;

                            ScaleDataWizProtocol data = null;
                            int iError = 0;
                            int iFlagDec = 0;
                            int iLaja = 1;
                            // Scans only to the end of the first run of digits and dots, so 'S',
                            // 'F' and '-' count only before that run; the byte that ends the run
                            // breaks out before it is tested.
                            for (int ik = 0; ik < xr_len; ik++) {
                                byte bt = buffer[ik];

                                if ((bt >= '0' && bt <= '9') || (bt == '.'))// digits or decimal point
                                {
                                    iValidLen++;
                                    if (iStartPos == -1) {
                                        if (bt != '.') {
                                            iStartPos = ik;
                                        }
                                    }
                                    // A dot sets the decimal flag only after an earlier digit or
                                    // dot in the run; a reading with no dot sets no flag and
                                    // yields no data.
                                    if (bt == '.') {
                                        if (iValidLen > 1)
                                            iFlagDec = 1;
                                    }
                                } else {
                                    if (iValidLen > 0) {
                                        break;
                                    }
                                }

                                if (bt == 'S') {
                                    bStable = true;
                                }else if(bt=='F'){
                                    iError=1;
                                }
                                if (bt == '-') {
                                    iLaja = -1;
                                }
                            }

                            if(iError!=0){
                                data=new ScaleDataWizProtocol();
                                data.setError(true);
                            }else {

                                // Example: the burst S -2.50kg sets stable at 'S' and the sign at
                                // '-', parses "2.50" to 2500, and reports -2500 as stable.
                                if (iValidLen > 0 && iFlagDec != 0) {
                                    String dataToParse = new String(buffer, iStartPos, iValidLen);

                                    // Converts to thousandths and rounds, e.g. "1.235" gives
                                    // 1235, with '-' negating to -1235.
                                    double dblWeight = Double.parseDouble(dataToParse) * 1000.0;
                                    data = new ScaleDataWizProtocol();
                                    data.setNetWeight(((int) Math.round(dblWeight))*iLaja);
                                    data.setUnderweight(false);
                                    data.setOverweight(false);
                                    data.setStable(bStable);
                                }
                            }


                            // The listener runs here on the reader thread, not through the
                            // main-looper handler, and no further input is read until it returns.
                            if (listener != null && data != null) {
                                listener.onWeightReceived(data);
                            }
                        }
                    } catch (Exception e) {
                        // A read or parse error is only logged; the loop then sleeps 10 ms and
                        // starts a new burst.
                        Log.e(TAG, "readData error!!!!!!!!!!!!" + e.toString());
                    }
                    try {
                        sleep(10);
                    } catch (InterruptedException e) {
                        Log.e(TAG, "sleep error" + e.toString());
                    }

                } else {
                    try {
                        sleep(150);
                    } catch (InterruptedException ignored) {
                        Log.e(TAG, "ScaleInputThread sleep error" + ignored.toString());
                    }
                }
            }
        }

        public final synchronized void shutdown() {

            running = false;
            try {
                join();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static final class OutputWriterThread extends Thread {
        private volatile boolean running;

        public final synchronized void start() {
            running = true;

            if (!super.isAlive()) {
                super.start();
            }
        }

        public final void run() {
            while (running) {
                // This inner loop tests only the listener, so clearing the listener is what
                // returns the thread to the outer loop, where running is checked.
                while (listener != null) {
                    if (serialPort != null) {
                        if (portOpen) {
                            try {
                                // Sends one request byte per 300 ms: 'W' in the plain dialect and
                                // ACS_CMD in the Aclas one. Write errors are ignored, and the next
                                // request simply follows.
                                if (!aclasProtocol) {
                                    outputStream.write(WEIGHT_REQUEST);
                                } else {
                                    outputStream.write(WEIGHT_REQUEST_Aclas);
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        try {
                            sleep(300);
                        } catch (InterruptedException ignored) {
                        }
                    } else {
                        try {
                            sleep(300);
                        } catch (InterruptedException e) {
                            Log.e(TAG, "ScaleOutputThread sleep error" + e.toString());
                        }

                    }
                }
                try {
                    sleep(200);
                } catch (InterruptedException e) {
                    Log.e(TAG, "ScaleOutputThread sleep error" + e.toString());
                }
            }
        }

        /**
         * Blocks until run returns, which needs both running false and no listener set.
         */
        public final synchronized void shutdown() {
            running = false;
            try {
                join();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
