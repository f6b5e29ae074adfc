/*
 * Runs request and response traffic with a serially attached device through one shared instance.
 * connect opens the transport and starts the ResponseReader thread; after that sendCommand,
 * getStatus, beginTransactions, endTransactions and cancelCmd write requests, while only the
 * reader parses what comes back. The two sides meet through volatile fields: most requests clear
 * deviceStatus to null and spin until the reader stores a status mark, and the reader places each
 * complete frame in pendingResponse for sendCommand to take. The flags cmdExecuting, cmdBlocking
 * and cancelExecuting let a cancel or status query see, and interrupt, a command in flight. close
 * stops the reader and releases the transport.
 */
package com.newland.devicelink;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.newland.devicelink.util.ByteUtils;
import com.newland.devicelink.util.HexUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class DeviceChannel {



    /**
     * Shared between caller threads and the reader thread. Requests set it to null just before
     * writing and then wait until the reader stores the device's reply mark, so null means a reply
     * is still outstanding. It starts as DIS_CONNECTED, so isConnected stays false until connect
     * succeeds.
     */
    private volatile DeviceStatus deviceStatus = DeviceStatus.DIS_CONNECTED;

    /**
     * Compile-time switch that gates most of the debug logging; Log calls written without this
     * check always run.
     */
    private static final boolean ENABLED = true;

    private static final String TAG = "g";

    /**
     * Used as the timeout of the two-argument sendCommand and as the fixed reply wait in
     * beginTransactions and getStatus.
     */
    private static final long DEFAULT_TIMEOUT_SECONDS = 3;

    private static final int MAX_TIMEOUT_SECONDS = 900;

    private Transport transport = null;

    private Context context = null;

    private boolean initialized = false;

    private static final int LEN_FIELD_SIZE = 1;

    private static final int CMD_FIELD_SIZE = 2;

    private static final int SYMBOL_FIELD_SIZE = 2;

    private static final int STATUS_QUERY_CODE = 0x1;

    /**
     * Only half of this is read from the wire: the reader takes SERIAL_FIELD_SIZE / 2, i.e. one
     * byte, for the serial field and subtracts the same amount from the frame length.
     */
    private static final int SERIAL_FIELD_SIZE = 2;

    /**
     * sendCommand checks outgoing frames against the literals 2 and 3 rather than these arrays, so
     * editing STX or ETX alone does not change that check.
     */
    private static final byte[] STX = {2};

    private static final byte[] SIGNED_SYMBOL = {47};

    private static final byte[] ETX = {3};

    private static final int STX_LENGTH = STX.length;

    private static final int SIGNED_SYMBOL_LENGTH = SIGNED_SYMBOL.length;

    private static final int ETX_LENGTH = ETX.length;

    /**
     * When the first two body bytes equal this mark, the reader tags the response CONTINUE, and
     * sendCommand hands it to its callback instead of returning it.
     */
    private static final byte[] CONTINUE_MARK = {0x30,0x38};

    /**
     * Created fresh on each successful connect and set to null on close.
     */
    private ResponseReader responseReader;

    /**
     * Hand-off slot from the reader to sendCommand: the reader stores each complete frame or
     * cancel acknowledgement here, and sendCommand takes it and clears it. Only one response is
     * held, so a frame that arrives before the previous one is taken replaces it.
     */
    private Response2 pendingResponse = null;

    private TransactionListener transactionListener = null;

    /**
     * Set by beginTransactions or by the reader on the alternate hold mark, cleared by the reader
     * on end or timeout marks and by close; beginTransactions refuses to start while it is set.
     */
    private boolean transactionActive = false;

    /**
     * Single process-wide instance, created under the class lock in getInstance.
     */
    private static DeviceChannel instance = null;



    /**
     * Every instance talks over a SerialTransport created here; the context is kept for
     * transport.open in connect.
     */
    private DeviceChannel(Context context) {
        this.context = context;
        this.transport = new SerialTransport();
    }

    /**
     * Creates the instance lazily. The context of the first non-null call is the one kept and
     * later contexts are ignored; a null context returns null without creating anything.
     */
    public static synchronized DeviceChannel getInstance(Context context) {
        if (context == null) {
            return null;
        }
        if (instance == null) {
            instance = new DeviceChannel(context);
        }
        return instance;
    }

    private void cleanup() {
    }
    /**
     * True from the moment the device accepts a frame until sendCommand returns its final
     * response; other sendCommand calls, getStatus and beginTransactions treat it as the device
     * being in use.
     */
    private volatile boolean cmdExecuting = false;
    /**
     * Raised by cancelCmd and cleared by whichever sendCommand loop notices it, which is how
     * cancelCmd learns that the pending command has stopped.
     */
    private volatile boolean cancelExecuting = false;
    /**
     * True while sendCommand has written a frame and is waiting for the device's first status
     * reply.
     */
    private volatile boolean cmdBlocking = false;

    //调用命令(发送及接收)
    public Response2 sendCommand(Command cmd, long timeout, TimeUnit unit, CommandCallback callback) {
        // Works in two phases. Inside the lock it writes the frame and waits for the reader to
        // report a status, resending while the device says busy; outside the lock it polls
        // pendingResponse until a final response arrives. One deadline, counted from requestTime,
        // covers both phases, so time spent waiting behind another command comes out of this
        // call's budget: with the default 3 seconds, 1 second queued leaves 2 seconds for the
        // reply.
        if (ENABLED)Log.e(TAG, "begin sendCmd ~ ~ ~");
        // A timeout that converts to less than 1 ms is rejected, for example 500 microseconds or
        // any negative value.
        if (cmd == null || unit == null || unit.toMillis(timeout) < 1) {
            return new Response2(deviceStatus, ResultCode.FAILED, null, new Throwable("Parameter is not currect!"));
        }

        if (!isConnected()) {
            if(ENABLED)Log.e(TAG, "sendCmd end, ~~disconnected~~" + callback);
            return new Response2(deviceStatus, ResultCode.FAILED, null, new Throwable("Device not connected to service!"));
        }
        byte[] toSendCmd;
        long requestTime = new Date().getTime();
        long timeoutInMills = unit.toMillis(timeout);
        synchronized(this){
            Response2 response2;
            int i = 0;
            // First waits briefly, at most 20 sleeps of 10 ms (about 200 ms), for a running
            // command or cancel to finish; after that it stops waiting on the cancel and waits
            // only on cmdExecuting.
            while(cmdExecuting || cancelExecuting){
                SystemClock.sleep(10);
                if(++i >= 20)break;
            }
            i = 0;
            // Waits for a running command, bounded by this call's own deadline, and gives up if
            // the link drops.
            while(cmdExecuting){
                if (!isConnected()) {
                    if(ENABLED) Log.e(TAG, "sendCmd end, now disconnected!" + callback);
                    return new Response2(deviceStatus, ResultCode.USER_CANCEL, null, new Throwable("K21 disconnected!"));
                }
                if (System.currentTimeMillis() - requestTime >= timeoutInMills) {
                    if(ENABLED) Log.e(TAG, "sendCmd end,cmd_invoke_timeout" + requestTime + "~" + System.currentTimeMillis());
                    return new Response2(DeviceStatus.CMD_INVOKE, ResultCode.FAILED, null, new Throwable("K21 is busy!"));
                }
                SystemClock.sleep(30);
                if(i++ % 30 ==0) if(ENABLED) Log.e(TAG, "cmd_invoke");
            }
            if(ENABLED) Log.e(TAG, "sendCmd start["+ HexUtils.toHex(cmd.getBytes())+"]\n" + callback+" [["+this+"]]");
            toSendCmd = cmd.getBytes();
            // a valid frame starts with STX and has ETX just before the trailing LRC byte
            sent:
            if (toSendCmd != null && toSendCmd.length >= 2 && toSendCmd[0] == 2 && toSendCmd[toSendCmd.length-2] == 3) {
                // The labelled block is left through break sent only when the device accepts the
                // frame; every other exit is a return. This loop writes the same frame again each
                // time the device answers busy.
                while (isConnected()) {
                    try {
                        // Clearing both before the write means any value seen afterwards was
                        // stored by the reader in reply to this write, not left over from an
                        // earlier exchange.
                        this.pendingResponse = null;
                        deviceStatus = null;
                        transport.write(toSendCmd);
                        cmdBlocking = true;
                        // isConnected counts null as connected, so this loop runs until the reader
                        // stores a status or one of the three exits below fires.
                        while (deviceStatus == null) {
                            if(!isConnected()){
                                if(ENABLED) Log.e(TAG, "sendCmd end,k21 now disconnected!" + callback);
                                cmdExecuting = false;
                                cmdBlocking = false;
                                return new Response2(deviceStatus, ResultCode.USER_CANCEL, null, new Throwable("K21 disconnected!"));
                            }
                            if(cancelExecuting){
                                if(ENABLED)Log.e(TAG, "sendCmd end,k21 now usercancel!" + callback);
                                cmdExecuting = false;
                                cmdBlocking = false;
                                cancelExecuting = false;
                                return new Response2(DeviceStatus.CMD_INVOKE, ResultCode.USER_CANCEL, null, new Throwable("K21 usercancel!"));
                            }
                            if (System.currentTimeMillis() - requestTime >= timeoutInMills) {
                                cmdExecuting = false;
                                cmdBlocking = false;
                                if(ENABLED)Log.e(TAG, "sendCmd end, k21 response null");
                                return new Response2(DeviceStatus.CMD_INVOKE, ResultCode.FAILED, null, new Throwable("Device is not prepared!"));
                            }
                            SystemClock.sleep(5);
                        }
                        // Busy replies are retried: after a 30 ms pause the enclosing loop writes
                        // the frame again, until the deadline passes or a cancel arrives.
                        if (deviceStatus == DeviceStatus.BUSY || deviceStatus == DeviceStatus.BUSY_IN_TRANSACTION) {
                            Log.v(TAG, "deviceStatus=" + deviceStatus +" cancelExecuting="+cancelExecuting);
                            if(cancelExecuting){
                                if(ENABLED)Log.e(TAG, "sendCmd end,k21 now usercancel!" + callback);
                                cmdExecuting = false;
                                cmdBlocking = false;
                                cancelExecuting = false;
                                return new Response2(DeviceStatus.CMD_INVOKE, ResultCode.USER_CANCEL, null, new Throwable("K21 usercancel!"));
                            }
                            if (System.currentTimeMillis() - requestTime >= timeoutInMills) {
                                cmdExecuting = false;
                                cmdBlocking = false;
                                if(ENABLED)Log.e(TAG, "sendCmd end, k21 now busy" + callback);
                                return new Response2(deviceStatus, ResultCode.FAILED, null, new Throwable("Device is not prepared!"));
                            }
                            SystemClock.sleep(30);
                            if(i++ % 30 ==0) if(ENABLED)Log.e(TAG, "cmd_busy");
                        } else {
                            // Any other status counts as acceptance, including PREPARED, which the
                            // reader sets on a frame start. cmdExecuting is raised before the lock
                            // is released, so other callers queue behind this command.
                            cmdBlocking = false;
                            cmdExecuting = true;
                            break sent;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        cmdExecuting = false;
                        cmdBlocking = false;
                        return new Response2(deviceStatus==null?DeviceStatus.CMD_INVOKE:deviceStatus, ResultCode.FAILED, null, e);
                    }
                }
                // Reached only when the link dropped between busy retries.
                if(ENABLED)Log.e(TAG, "sendCmd end, k21 now disconnected" + callback);
                cmdBlocking = false;
                return new Response2(deviceStatus, ResultCode.USER_CANCEL, null, new Throwable("K21 disconnected!"));
            }else{
                // Malformed frames return PACKAGE_ERROR without being written to the device.
                cmdExecuting = false;
                response2 = new Response2(deviceStatus, ResultCode.PACKAGE_ERROR, null, new Throwable("Data is not currect!"));
                return response2;
            }
        }
        {
            // The second phase runs outside the lock, so cancelCmd, getStatus and other calls are
            // not held up while the reply is awaited.
            Log.w(TAG, "sendCmd 111111 cmdExecuting="+cmdExecuting);
            Response2 response1 = null;
            while(true){
                if(!isConnected()){
                    if(ENABLED)Log.e(TAG, "sendCmd end,k21 now disconnected!" + callback);
                    cmdExecuting = false;
                    return new Response2(deviceStatus, ResultCode.USER_CANCEL, null, new Throwable("K21 disconnected!"));
                }
                if(cancelExecuting){
                    if(ENABLED)Log.e(TAG, "sendCmd end,k21 now usercancel!" + callback);
                    cmdExecuting = false;
                    cancelExecuting = false;
                    return new Response2(deviceStatus, ResultCode.USER_CANCEL, null, new Throwable("K21 usercancel!"));
                }
                response1 = this.pendingResponse;
                if (response1 == null) {
                    SystemClock.sleep(2);
                }else{
                    // Intermediate CONTINUE frames go to the callback, on this calling thread, and
                    // the wait continues with the same deadline; any other result code ends the
                    // loop.
                    if(response1.getResultCode() == ResultCode.CONTINUE){
                        this.pendingResponse = null;
                        if(callback!=null)callback.onResponse(response1);
                        if(ENABLED)Log.e(TAG, "continue "+response1.getData().length+" : "+HexUtils.toHex(response1.getData()));
                    }else{
                        this.pendingResponse = null;
                        break;
                    }
                }
                // The deadline is checked after a response is taken, so a final response taken on
                // the last pass is still returned rather than discarded.
                if(System.currentTimeMillis() - requestTime >= timeoutInMills){
                    response1 = null;
                    break;
                }
            }

            if (response1 != null) {
                if(ENABLED)Log.e(TAG,"sendCmd end, k21 state: " + response1.getDeviceStatus().name() + ";[" +
                        (response1.getData()==null?null:HexUtils.toHex(response1.getData())) + "]\n" + callback+" [["+this+"]]");
            }
            // On timeout the device is told to cancel, and after a short pause any late reply left
            // in pendingResponse is discarded so the next command does not pick it up.
            if (response1 == null) {
                if(ENABLED)Log.e(TAG,"sendCmd end,response is null");
                response1 = new Response2(DeviceStatus.PREPARED, ResultCode.FAILED, null, new Throwable("Time out!"));
                cancelCmd();
                SystemClock.sleep(30);
                this.pendingResponse = null;
            }
            cmdExecuting = false;
            return response1;
        }
    }


    /**
     * Same as the four-argument form with a 3-second timeout.
     */
    public Response2 sendCommand(Command cmd, CommandCallback callback) {
        return sendCommand(cmd, DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS, callback);
    }

    /**
     * Asks the device to hold a transaction with the given read timeout, and sets
     * transactionActive once it answers with a status that is not busy. The listener is stored
     * before anything is sent; the reader notifies it when the device reports a transaction
     * timeout.
     */
    public void beginTransactions(long readTimeout, TimeUnit unit, TransactionListener transactionListener) throws DeviceException {
        if (!isConnected()) {
            throw new DeviceException(deviceStatus, "Device is not connected ,pleasy check device status！");
        }
        if (cmdExecuting) {
            throw new DeviceException(DeviceStatus.CMD_INVOKE, "K21 is busy!");
        }
        try {
            this.transactionListener = transactionListener;
            // Converts the timeout to whole seconds and falls back to 900 outside 1..3600; for
            // example 500 ms truncates to 0 and becomes 900.
            int timeout = (int) unit.toSeconds(readTimeout);
            Log.e(TAG, "{timeOut}" + timeout);
            if (timeout < 1 || timeout > 3600) {
                timeout = 900;
            }
            if(ENABLED)Log.d(TAG, "{timeOut}" + timeout);
            // The timeout goes out big-endian in two bytes after the command byte. 300 seconds
            // becomes 0x01, 0x2C, giving the command {SET_TIMEOUT_COMMAND[0], 0x01, 0x2C}; the
            // 3600 ceiling keeps the value within two bytes.
            byte[] timeOutBytes = new byte[2];
            int value = ((0xFF00 & timeout) >> 8);
            timeOutBytes[0] = (byte) value;
            timeOutBytes[1] = (byte) (timeout & 0xFF);
            byte[] cmd = new byte[1 + timeOutBytes.length];
            cmd[0] = Protocol.SET_TIMEOUT_COMMAND[0];
            System.arraycopy(timeOutBytes, 0, cmd, 1, timeOutBytes.length);

            deviceStatus = null;
            transport.write(cmd);
            // This wait is limited to DEFAULT_TIMEOUT_SECONDS. It relies on the reader thread
            // setting deviceStatus, so if the device stays silent it throws.
            long waitStart = System.currentTimeMillis();
            while (deviceStatus == null) {
                if (System.currentTimeMillis() - waitStart >= TimeUnit.SECONDS.toMillis(DEFAULT_TIMEOUT_SECONDS)) {
                    throw new DeviceException(DeviceStatus.CMD_INVOKE, "Device is not prepared!");
                }
                SystemClock.sleep(5);
            }
            // transactionActive may already have been set by the reader on a hold mark, in which
            // case a second begin is refused.
            if (deviceStatus == DeviceStatus.BUSY || deviceStatus == DeviceStatus.BUSY_IN_TRANSACTION || transactionActive) {
                throw new DeviceException(deviceStatus, "K21 is busy, try latter！");
            } else {
                transactionActive = true;
            }
        } catch (IOException e) {
            Log.e(TAG, "beginTransactions");
            e.printStackTrace();
            // A write failure marks the link as failed, so isConnected returns false for every
            // later call until connect succeeds again.
            deviceStatus = DeviceStatus.CONNECT_FAILED;
            throw new DeviceException(deviceStatus, e.getMessage());
        }
    }

    /**
     * Only three statuses count as disconnected. null, the transient value while a reply is
     * awaited, counts as connected, and the wait loops rely on that.
     */
    public boolean isConnected() {
        return !(deviceStatus == DeviceStatus.DIS_CONNECTED || deviceStatus == DeviceStatus.SECURITY_ATTACK || deviceStatus == DeviceStatus.CONNECT_FAILED);
    }

    /**
     * Synchronized with close. It does nothing when already connected, so repeated calls do not
     * start a second reader.
     */
    public synchronized void connect() throws DeviceException {
        Log.d(TAG, Log.getStackTraceString(new Throwable()));
        if (!isConnected()) {
            try {
                // transport.open reports failure as -2 or -1; any other value counts as success,
                // and the reader thread is then started to pick up replies.
                int connectionStatus = transport.open(context);
                if (connectionStatus == -2) {
                    deviceStatus = DeviceStatus.SECURITY_ATTACK;
                    throw new DeviceException(deviceStatus, "Device security attack! Need clear security！");
                } else if (connectionStatus == -1) {
                    deviceStatus = DeviceStatus.CONNECT_FAILED;
                    throw new DeviceException(deviceStatus, "Device connect abnoramlity!Try to reboot device!");
                } else {
                    deviceStatus = DeviceStatus.PREPARED;
                    responseReader = new ResponseReader();
                    responseReader.setRunning(true);
                    responseReader.start();
                }
            } catch (IOException e) {
                e.printStackTrace();
                deviceStatus = DeviceStatus.CONNECT_FAILED;
                throw new DeviceException(deviceStatus, "Device connect abnoramlity!Try to reboot device!");
            }
        }
    }

    public synchronized void close() {
        if (isConnected()) {
            try {
                if(ENABLED)Log.e(TAG, "close start");
                // The reader is told to stop before the close command is sent, so it does not
                // parse the device's shutdown traffic; it exits at its next loop check, not at
                // once.
                responseReader.setRunning(false);
                responseReader = null;
                cancelCmd();
                transport.write(Protocol.CLOSE_COMMAND);
                closeTransport();
                SystemClock.sleep(100);
                transport.disconnect();
                deviceStatus = DeviceStatus.DIS_CONNECTED;
                transactionActive = false;
                cmdExecuting = false;
                SystemClock.sleep(100);
            } catch (IOException e) {
                e.printStackTrace();
                deviceStatus = DeviceStatus.CONNECT_FAILED;
            } finally {
                // The finally block also runs after the IOException handler, so the CONNECT_FAILED
                // set there is replaced and the channel always ends DIS_CONNECTED.
                deviceStatus = DeviceStatus.DIS_CONNECTED;
                transactionActive = false;
                cmdExecuting = false;
                if(ENABLED)Log.e(TAG, "close end");
            }
        } else if (responseReader != null) {
            // Reached when the reader marked the link failed or attacked while its thread was
            // still alive: the thread is stopped and the transport released without talking to the
            // device.
            responseReader.setRunning(false);
            responseReader = null;
            try {
                transport.close();
                transport.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the transport only while connected; close calls it between sending the close
     * command and disconnecting.
     */
    public void closeTransport() {
        if (isConnected()) {
            try {
                transport.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public DeviceStatus getStatus() {
        if (isConnected()) {
            try {
                // While a command is in progress no query is sent, because clearing deviceStatus
                // here would disturb the status wait in sendCommand.
                if (cmdExecuting || cmdBlocking) {
                    return DeviceStatus.CMD_INVOKE;
                }
                if(ENABLED)Log.e(TAG, "getK21Status");
                deviceStatus = null;
                transport.write(Protocol.STATUS_QUERY_COMMAND);
                // This waits up to DEFAULT_TIMEOUT_SECONDS for the reader to set deviceStatus, the
                // same as in beginTransactions.
                long waitStart = System.currentTimeMillis();
                // With no reply within 3 seconds this reports CMD_INVOKE, and the field stays
                // null, which isConnected still counts as connected.
                while (deviceStatus == null) {
                    if (System.currentTimeMillis() - waitStart >= TimeUnit.SECONDS.toMillis(DEFAULT_TIMEOUT_SECONDS)) {
                        return DeviceStatus.CMD_INVOKE;
                    }
                    SystemClock.sleep(5);
                }
            } catch (IOException e) {
                e.printStackTrace();
                deviceStatus = DeviceStatus.CONNECT_FAILED;
            }
        }
        // After a write failure this returns CONNECT_FAILED; when disconnected it returns the
        // stored status without contacting the device.
        return deviceStatus;
    }

    public void endTransactions() throws DeviceException {
        if(ENABLED)Log.e(TAG, "endTransactions");
        if (!isConnected()) {
            return;
        }
        if (!transactionActive) {
            return;
        }
        try {
            // Only writes the end request. transactionActive is cleared later by the reader when
            // the device sends an end or timeout mark.
            transport.write(Protocol.END_TRANSACTION_COMMAND);
        } catch (Exception e) {
            e.printStackTrace();
            deviceStatus = DeviceStatus.CONNECT_FAILED;
        }
    }

    public void cancelCmd() {
        try {
            if(ENABLED)Log.d(TAG, Log.getStackTraceString(new Throwable()));
            if (isConnected()) {
                if(ENABLED)Log.d(TAG, "cancelCmd");
                // Raised before the cancel is written, so sendCommand's loops, which poll this
                // flag, stop waiting and return USER_CANCEL.
                cancelExecuting = true;
                if(ENABLED)Log.v(TAG, "! Status=" + deviceStatus +" cancelExecuting="+cancelExecuting);
                //先判断sendCommand是否还在执行
                if(cmdExecuting){
                    if(ENABLED)Log.d(TAG, "cancel... wait sendCmd");
                    SystemClock.sleep(10);
                }
                transport.write(Protocol.CANCEL_COMMAND);
                if (cmdExecuting || cmdBlocking) {
                    //waiting for cancel
                    int i = 0;
                    // Waits for sendCommand to clear the flag, at most 22 sleeps of 50 ms (about
                    // 1.1 seconds), because the loop breaks once i passes 20.
                    while (cancelExecuting) {
                        SystemClock.sleep(50);
                        if (i++ > 20){
                            if(ENABLED)Log.v(TAG, "! ！ cancelCmd timeout， sta="+deviceStatus
                                    +" cmdExecuting="+cmdExecuting
                                    +" cmdBlocking="+cmdBlocking );
                            break;
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            Log.v(TAG, "! deviceStatus=" + deviceStatus +" cancelExecuting="+cancelExecuting);
            // Always cleared on exit, whether the wait ended or timed out, so a leftover cancel
            // cannot abort the next command.
            cancelExecuting = false;
        }
    }

    /**
     * Background thread started by connect. It turns the incoming byte stream into status updates
     * and responses, and every read it makes uses a 10 ms timeout.
     */
    private class ResponseReader extends Thread {

        private volatile boolean running = false;

        private Response2 response;

        private int readTimeout = 10;

        private TimeUnit readTimeUnit = TimeUnit.MILLISECONDS;

        public void setRunning(boolean running) {
            this.running = running;
        }

        @Override
        public void run() {
            super.run();
            // The outer loop restarts the scan after a read timeout, which drops any partly read
            // frame; an IOException ends the thread.
            while (running) try {
                while (running) {
                    if(ENABLED)Log.e(TAG, "in while.............");
                    byte[] stx = new byte[DeviceChannel.STX.length];
                    // Reads one marker-sized chunk at a time, ignoring read errors, until the
                    // chunk matches the frame start or one of the status marks; any other bytes
                    // are skipped.
                    while (running && !Arrays.equals(stx, DeviceChannel.STX) && !Arrays.equals(stx, Protocol.HOLD_TRANSACTION_MARK) &&
                            !Arrays.equals(stx, Protocol.HOLD_TRANSACTION_ALT_MARK) &&
                            !Arrays.equals(stx, Protocol.TRANSACTION_ENDED_MARK) &&
                            !Arrays.equals(stx, Protocol.TRANSACTION_ENDED_ALT_MARK) &&
                            !Arrays.equals(stx, Protocol.BUSY_IN_TRANSACTION_MARK) &&
                            !Arrays.equals(stx, Protocol.TRANSACTION_TIMEOUT_MARK) &&
                            !Arrays.equals(stx, Protocol.BUSY_MARK) &&
                            !Arrays.equals(stx, Protocol.CANCEL_SUCCESS_MARK) &&
                            !Arrays.equals(stx, Protocol.PREPARED_MARK) &&
                            !Arrays.equals(stx, Protocol.CONNECT_FAILED_MARK) &&
                            !Arrays.equals(stx, Protocol.SECURITY_ATTACK_MARK)) {
                        try{
                            transport.read(stx, readTimeout, readTimeUnit);
                            if(ENABLED)Log.e(TAG, "stx ["+HexUtils.toHex(stx)+"]");
                        }catch(Exception e){
                        }
                    }
                    if(ENABLED)Log.e(TAG, "reaach stx ["+HexUtils.toHex(stx)+"]");
                    // Status marks only update shared state. Storing a non-null deviceStatus is
                    // what releases the waits in sendCommand, beginTransactions and getStatus.
                    if (Arrays.equals(stx, Protocol.HOLD_TRANSACTION_MARK)) {
                        deviceStatus = DeviceStatus.HOLD_TRANSACTION;
                    } else if (Arrays.equals(stx, Protocol.HOLD_TRANSACTION_ALT_MARK)) {
                        transactionActive = true;
                        deviceStatus = DeviceStatus.HOLD_TRANSACTION;
                    } else if (Arrays.equals(stx, Protocol.TRANSACTION_ENDED_MARK) || Arrays.equals(stx, Protocol.TRANSACTION_ENDED_ALT_MARK)) {
                        transactionActive = false;
                    } else if (Arrays.equals(stx, Protocol.BUSY_IN_TRANSACTION_MARK)) {
                        deviceStatus = DeviceStatus.BUSY_IN_TRANSACTION;
                    } else if (Arrays.equals(stx, Protocol.TRANSACTION_TIMEOUT_MARK)) {
                        // The timeout mark ends the transaction and calls the listener on this
                        // reader thread.
                        transactionActive = false;
                        if (transactionListener != null) {
                            transactionListener.onTimeout();
                        }
                        if(ENABLED)Log.e(TAG, "transaction time out ................");
                    } else if (Arrays.equals(stx, Protocol.PREPARED_MARK)) {
                        deviceStatus = DeviceStatus.PREPARED;
                    } else if (Arrays.equals(stx, Protocol.BUSY_MARK)) {
                        deviceStatus = DeviceStatus.BUSY;
                    } else if(Arrays.equals(stx, Protocol.CONNECT_FAILED_MARK)){
                        deviceStatus = DeviceStatus.CONNECT_FAILED;
                    } else if(Arrays.equals(stx, Protocol.SECURITY_ATTACK_MARK)){
                        deviceStatus = DeviceStatus.SECURITY_ATTACK;
                    } else {
                        // Only the frame start and the cancel acknowledgement reach here. PREPARED
                        // is stored first so that a sender waiting for a status proceeds, and any
                        // earlier unread response is dropped.
                        deviceStatus = DeviceStatus.PREPARED;
                        pendingResponse = null;
                        response = new Response2();
                        response.setResultCode(ResultCode.SUCCESS);
                        // A cancel acknowledgement carries no body. It is handed over as a
                        // USER_CANCEL response, and continue skips the frame parsing.
                        if(Arrays.equals(stx, Protocol.CANCEL_SUCCESS_MARK)){
                            if(ENABLED)Log.e(TAG, "CMD_CANCEL_SUCCESS");
                            response.setResultCode(ResultCode.USER_CANCEL);
                            response.setDeviceStatus(DeviceStatus.PREPARED);
                            pendingResponse = response;
                            continue;
                        }
                        byte[] len = new byte[2];
                        transport.read(len, readTimeout, readTimeUnit);
                        // The length field is decoded by ByteUtils.bytesToInt and covers the
                        // command, signed symbol, serial and body.
                        int dataLength = ByteUtils.bytesToInt(len, 4);
                        if(ENABLED)Log.e(TAG, "reached len[" + HexUtils.toHex(len) + "]:" + dataLength);
                        byte[] cmd = new byte[CMD_FIELD_SIZE];
                        transport.read(cmd, readTimeout, readTimeUnit);
                        if(ENABLED)Log.e(TAG, "reached cmd[" + HexUtils.toHex(cmd) + "]...");
                        byte[] signedSymbol = new byte[DeviceChannel.SIGNED_SYMBOL_LENGTH];
                        transport.read(signedSymbol, readTimeout, readTimeUnit);
                        if(ENABLED)Log.e(TAG, "reached signedSymbol[" + HexUtils.toHex(signedSymbol) + "]...");
                        byte[] serial = new byte[SERIAL_FIELD_SIZE / 2];
                        transport.read(serial, readTimeout, readTimeUnit);
                        if(ENABLED)Log.e(TAG, "reached serial[" + HexUtils.toHex(serial) + "]");

                        // Subtracts 2 + 1 + 1, so a length of 10 leaves a 6-byte body. A length
                        // below 4 gives a negative value: the frame is dropped and scanning
                        // resumes on the bytes that follow.
                        dataLength = dataLength - CMD_FIELD_SIZE - DeviceChannel.SIGNED_SYMBOL_LENGTH - SERIAL_FIELD_SIZE / 2;
                        if (dataLength < 0) {
                            if(ENABLED)Log.e(TAG, "invalid body length:" + dataLength);
                            continue;
                        }
                        byte[] data = new byte[dataLength];
                        transport.read(data, readTimeout, readTimeUnit);
                        if(ENABLED)Log.e(TAG, "reached body[" + HexUtils.toHex(data) + "]");

                        byte[] continueMark = new byte[2];
                        // Bodies shorter than two bytes leave continueMark unfilled, and the
                        // length check below keeps them from matching.
                        if (data.length >= continueMark.length) {
                            System.arraycopy(data, 0, continueMark, 0, continueMark.length);
                        }

                        if(data.length >= continueMark.length && Arrays.equals(continueMark, CONTINUE_MARK)){
                            response.setResultCode(ResultCode.CONTINUE);
                        }


                        byte[] etx = new byte[DeviceChannel.ETX_LENGTH];
                        transport.read(etx, readTimeout, readTimeUnit);
                        if(ENABLED)Log.e(TAG, "reached etx[" + HexUtils.toHex(etx) + "]");
                        byte[] lrc = new byte[1];
                        transport.read(lrc, readTimeout, readTimeUnit);
                        if(ENABLED)Log.e(TAG, "reached lrc[" + HexUtils.toHex(lrc) + "]");
                        // Rebuilds the whole frame in wire order, delimiters and LRC included. A
                        // 6-byte body yields 1+2+2+1+1+6+1+1 = 15 bytes, starting with the STX
                        // byte and ending with the LRC byte.
                        byte[] returnData = new byte[stx.length + len.length + cmd.length + signedSymbol.length + serial.length + data.length + etx.length + lrc.length];
                        int pos = 0;
                        System.arraycopy(stx, 0, returnData, pos, stx.length);
                        pos += stx.length;
                        System.arraycopy(len, 0, returnData, pos, len.length);
                        pos += len.length;
                        System.arraycopy(cmd, 0, returnData, pos, cmd.length);
                        pos += cmd.length;
                        System.arraycopy(signedSymbol, 0, returnData, pos, signedSymbol.length);
                        pos += signedSymbol.length;
                        System.arraycopy(serial, 0, returnData, pos, serial.length);
                        pos += serial.length;
                        System.arraycopy(data, 0, returnData, pos, data.length);
                        pos += data.length;
                        System.arraycopy(etx, 0, returnData, pos, etx.length);
                        pos += etx.length;
                        System.arraycopy(lrc, 0, returnData, pos, lrc.length);
                        response.setDeviceStatus(DeviceStatus.PREPARED);
                        response.setData(returnData);
                        // Publishing to pendingResponse last means sendCommand never sees a
                        // response before its status and data are set.
                        pendingResponse = response;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                break;
            } catch (TimeoutException e) {
                e.printStackTrace();
            }
        }
    }
}
