/*
 * Sets up the Android process. At start it records the single instance and registers a crash
 * handler. It also starts the device manager, whose listener tracks whether the service is
 * connected and announces each change by local broadcast. Getters hand out the device objects, a
 * lazily built Volley queue takes network requests, and wavePlay plays raw audio buffers. The SAM
 * part opens one of two smart-card slots and runs a challenge exchange with the card, using a key
 * kept in preferences, to derive a session key. The device getters and the SAM steps all go
 * through mDeviceManager or mSmartCardReader, so they need onCreate to have run first.
 */
package com.ralretor.cmrlparking.activity.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioTrack;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ralretor.cmrlparking.cards.StringUtility;
import com.ralretor.cmrlparking.util.CrashLogger;
import com.ralretor.cmrlparking.util.FlagPreferenceManager;
import com.ralretor.cmrlparking.util.GlobalConstant;
import com.ralretor.cmrlparking.util.Log;
import com.ralretor.cmrlparking.util.PrefsManager;
import com.ralretor.cmrlparking.util.Util;
import com.calsadex.android.util.HexDump;
import com.calsadex.sdk.device.Device;
import com.calsadex.sdk.device.DeviceManager;
import com.calsadex.sdk.device.FileSystem;
import com.calsadex.sdk.device.beep.Beep;
import com.calsadex.sdk.device.card.ContactlessCardReader;
import com.calsadex.sdk.device.card.MagneticStripeCardReader;
import com.calsadex.sdk.device.card.SmartCardReader;
import com.calsadex.sdk.device.emv.EmvInterface;
import com.calsadex.sdk.device.pinpad.PinPad;
import com.calsadex.sdk.device.port.SerialPort;
import com.calsadex.sdk.system.SystemManager;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;

/**
 * Single application object; other code reaches it through the static cmrlApplication, which get()
 * and getInstance() return and which stays null until onCreate has run.
 */
public class CMRLApplication extends Application {
    public boolean isBlueDeviceConnected = false;
    public static final String TAG = "CMRLApplication";
    private static CMRLApplication cmrlApplication;
    public static CountDownTimer countDownTimer;
    Context context;
    private RequestQueue mRequestQueue;

    private DeviceManager mDeviceManager;
    private SystemManager mSystemManager;
    private ContactlessCardReader mContactlessCardReader;
    private SmartCardReader mSmartCardReader;
    AudioTrack at;
    private static int status = -1;
    public static String ACTION_SERVICE_CONNECTED = "DEVICEMANAGER_SERVICE_CONNECTED";
    public static String ACTION_SERVICE_DISCONNECTED = "DEVICEMANAGER_SERVICE_DISCONNECTED";
    LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Built once and resent on every connect or disconnect event, so receivers only need to
     * register for the two action strings above.
     */
    Intent mServiceConnectedIntent = new Intent(ACTION_SERVICE_CONNECTED);
    Intent mServiceDisConnectedIntent = new Intent(ACTION_SERVICE_DISCONNECTED);
    TimeOutListeners timeOutListeners;
    private Handler mHandler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else so that get() and getInstance() return this instance from
        // here on.
        cmrlApplication = this;
        FlagPreferenceManager.INSTANCE.init(this);

        mDeviceManager = DeviceManager.createInstance(this);
        // Created before start() is called, so it is already set when the listener sends
        // broadcasts through it.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mDeviceManager.start(deviceManagerListener);
        mDeviceManager.getSystemManager();
        // isConnect only turns true in the listener's connect event, so the readers are fetched
        // here only if that event has already arrived; otherwise openSAMSlot fetches the
        // smart-card reader when it is first needed.
        if (isConnect) {
            if(mContactlessCardReader==null && mSmartCardReader==null){
                mContactlessCardReader = getContactlessCardReader();
                mSmartCardReader = getSmartCardReader();
            }

        }
        context = getApplicationContext();
        // From here on, any exception that no thread catches goes to CrashLogger.
        Thread.setDefaultUncaughtExceptionHandler(new CrashLogger(this));

    }

    public static CMRLApplication get() {
        return cmrlApplication;
    }

    public static synchronized CMRLApplication getInstance() {
        return cmrlApplication;
    }

    /**
     * Created on first use and reused by every later call, so all requests share one queue.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);

        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);

        getRequestQueue().add(req);
    }
    /**
     * Holds one listener at a time; a later call replaces the earlier one.
     */
    public void setTimeOutListeners(TimeOutListeners timeOutListeners) {
        this.timeOutListeners = timeOutListeners;
    }

    public void startTimeout() {
        startTimeOutProcess();
    }

    public interface TimeOutListeners {
        void timeOut();

    }

    public void stopTimeout() {
    }

    private void startTimeOutProcess() {
    }

    /**
     * Uses the stored "language" preference when present and "eng" otherwise, then sets it as the
     * JVM default and pushes it into the base context's resources.
     */
    private void setLocale() {
        Locale locale;
        if (PrefsManager.getStringPref("language") != null)
            locale = new Locale(PrefsManager.getStringPref("language"));
        else {
            String languageToLoad = "eng";
            locale = new Locale(languageToLoad);
        }

        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(
                config,
                getBaseContext().getResources().getDisplayMetrics()
        );
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the stored language on every configuration change, so a system change of
        // locale does not replace the chosen one.
        setLocale();
    }

    @Override
    public void onTerminate() {
        // The manager is stopped and destroyed before the readers are closed and the fields
        // cleared; any getter called after this would dereference a null manager.
        mDeviceManager.stop();
        mDeviceManager.destroy();
        mDeviceManager = null;
        if (mContactlessCardReader != null) {
            mContactlessCardReader.close();
            mContactlessCardReader = null;
        }
        if (mSmartCardReader != null) {
            mSmartCardReader.close();
            mSmartCardReader = null;
        }
        super.onTerminate();
    }


    /**
     * Set only by the listener below; it starts false, so it reads false until the service reports
     * a connection.
     */
    private boolean isConnect = false;

    // Device manager service connected status
    public boolean isDeviceManagerConnetcted() {

        return isConnect;
    }

    DeviceManager.DeviceManagerListener deviceManagerListener = new DeviceManager.DeviceManagerListener() {

        // Handles only the three event codes noted below and ignores any other value; the return
        // value is 0 in every case.
        public int serviceEventNotify(int event) {
            // 0: service connected, 2: SDK version too old, 1: service disconnected
            if (event == 0) {
                isConnect = true;
                mLocalBroadcastManager.sendBroadcast(mServiceConnectedIntent);
            } else if (event == 2){
                Toast.makeText(CMRLApplication.this, "SDK Version is not compatable!!!", Toast.LENGTH_SHORT).show();
            }else if (event == 1) {
                isConnect = false;
                // Restarting the manager at once begins a new connection attempt, and a later
                // connect event sets isConnect true again.
                mDeviceManager.start(deviceManagerListener);
                mLocalBroadcastManager.sendBroadcast(mServiceDisConnectedIntent);
            }
            return 0;
        }

        public int deviceEventNotify(Device device, int event) {
            return 0;
        }
    };


    /**
     * Fetched once from SystemManager and cached for later calls.
     */
    public SystemManager getSystemManager() {
        if (mSystemManager == null)
            mSystemManager = SystemManager.getInstance(this);
        return mSystemManager;
    }

    /**
     * Asks the manager for the devices of one type and returns the first, or null when the manager
     * returns null; the getters below follow the same pattern, each with its own type number and
     * cast.
     */
    public ContactlessCardReader getContactlessCardReader() {
        Device[] devices = mDeviceManager
                .getDeviceByType(0);
        if (devices != null) {
            return (ContactlessCardReader) devices[0];
        } else {
            return null;
        }
    }

    public MagneticStripeCardReader getMagneticStripeCardReader() {
        Device[] devices = mDeviceManager
                .getDeviceByType(1);
        if (devices != null) {
            return (MagneticStripeCardReader) devices[0];
        } else {
            return null;
        }
    }

    public SerialPort getSerialPortWrapperImpl() {
        Device[] devices = mDeviceManager
                .getDeviceByType(10);
        if (devices != null) {
            return (SerialPort) devices[0];
        } else {
            return null;
        }
    }

    public Beep getBeepWrapperImpl() {
        Device[] devices = mDeviceManager
                .getDeviceByType(22);
        if (devices != null) {
            return (Beep) devices[0];
        } else {
            return null;
        }
    }

    public FileSystem getFileSystemWrapperImpl() {
        Device[] devices = mDeviceManager
                .getDeviceByType(12);
        if (devices != null) {
            return (FileSystem) devices[0];
        } else {
            return null;
        }
    }

    public SmartCardReader getSmartCardReader() {
        Device[] devices = mDeviceManager
                .getDeviceByType(3);
        if (devices != null) {
            return (SmartCardReader) devices[0];
        } else {
            return null;
        }
    }

    public PinPad getPinPad() {
        Device[] devices = mDeviceManager
                .getDeviceByType(5);
        if (devices != null) {
            return (PinPad) devices[0];
        } else {
            return null;
        }
    }

    public EmvInterface getEmvInterface() {
        return mDeviceManager.getEmvInterface();
    }

    /**
     * Synchronized so two callers cannot swap the track at the same moment; the old track is
     * stopped and released before a new one is made, so only one track is held at a time.
     */
    public synchronized int wavePlay(byte[] wave, float speed) {
        if (at != null) {
            at.stop();
            at.release();
            at = null;
        }
        // The buffer is exactly the wave's length, and with MODE_STATIC the whole wave is written
        // once before play starts.
        int buflen = wave.length;
        at = new AudioTrack(7, 8000,
                1, 3,
                buflen, AudioTrack.MODE_STATIC);

        at.write(wave, 0, wave.length);
        at.play();
        return 0;
    }

    /**
     * startSAMService tries index1 first, then index2; SlotIndex keeps the slot that opened.
     */
    private int index1 = 1;
    private int index2 = 2;
    private int SlotIndex = 1;
    /**
     * openSAMSlot returns these, and callers compare the result with >= 0.
     */
    private int SUCCESS = 1;
    private int FAIL = -1;
    /**
     * SAMID_4 receives the hex of the card's 16-byte id, and SESSION_KEY stays null until an
     * exchange reaches the key step.
     */
    private String SAMID_4 = "";
    private String SESSION_KEY = null;

    /**
     * Tries slot 2 only when slot 1 fails to open. For the first slot that opens, it records the
     * index and runs the key exchange, and the results are left in SESSION_KEY and the
     * GlobalConstant fields.
     */
    public boolean startSAMService() {
        if (openSAMSlot(index1) >= 0) {
            SlotIndex  = index1;
            getSessionKeyFromSAM(index1);
        }  else  if (openSAMSlot(index2) >= 0) {
            SlotIndex  = index2;
            getSessionKeyFromSAM(index2);
        }

        return false;
    }

    /**
     * With no reader held, it only fetches one and returns FAIL, so a later call is needed to open
     * a slot. With a reader, it opens and powers on the slot, letting powerOn fill up to 64 ATR
     * bytes, and fails if either call returns a negative value.
     */
    public int openSAMSlot(int index) {
        if (mSmartCardReader == null) {
            mSmartCardReader = getSmartCardReader();
            if (mSmartCardReader == null) {
                mSmartCardReader = getSmartCardReader();
                return FAIL;
            }
            return FAIL;
        } else {
            byte[] atr = new byte[64];
            int open = mSmartCardReader.open(index, null);
            Log.e("@File No:", "@powerOn START:" + StringUtility.getCurrentDateTime());
            int powerOn = mSmartCardReader.powerOn(index, atr);
            Log.e("@File No:", "@powerOn END  :" + StringUtility.getCurrentDateTime());
            if (open < 0 || powerOn < 0) {
                return FAIL;
            }
        }
        return SUCCESS;
    }

    byte[] apduGetSamInfo = new byte[]{(byte) 0x80, (byte) 0xA0, 0x00, (byte) 0x00, (byte) 0x23};
    byte[] SAM_MODE_CHANGE_TESTING = new byte[]{(byte) 0x80, (byte) 0x01, (byte) 0x01, (byte) 0x01, (byte) 0x20};
    byte[] SAM_MODE_CHANGE_PROD = new byte[]{(byte) 0x80, (byte) 0x01, (byte) 0x03, (byte) 0x01, (byte) 0x20};
    byte[] readDeviceID = new byte[]{(byte) 0x80, (byte) 0xA5, (byte) 0x00, (byte) 0x00, (byte) 0x10};

    /*80A0000023 - Serial Number Info

8001010120 - SAM Test Mode ENABLE

8001030120 - SAM Test Mode DISABLE

80A5000010 - SAM Persoalizaton Info*/

    private byte[] cpk;


    private boolean getSessionKeyFromSAM(int index) {
        // Without a stored, non-empty SAM_KEY hex string no command is sent and the result is
        // false.
        if (PrefsManager.getStringPref("SAM_KEY") != null) {
            if (PrefsManager.getStringPref("SAM_KEY").length() > 0) {
                Log.e("@File No:" + index, "@Session key START:" + StringUtility.getCurrentDateTime());
                cpk = HexDump.hexStringToByteArray(PrefsManager.getStringPref("SAM_KEY"));
                byte[] resByteArr = new byte[512];
                byte[] resByteArrMode = new byte[512];
                byte[] resByteArrSerial = new byte[512];
                // transmit returns the reply length written into the 512-byte buffer; only a
                // positive length leads on to reading the device ID.
                int len = mSmartCardReader.transmit(index, apduGetSamInfo, resByteArr);

                if (len > 0) {
                    byte[] respApduSamInfo = new byte[len];
                    System.arraycopy(resByteArr, 0, respApduSamInfo, 0, len);
                    Log.e("Sam response:", HexDump.toHexString(respApduSamInfo));

                    // A negative result from transmit is treated as an empty reply.
                    int len_Serial = mSmartCardReader.transmit(index, readDeviceID, resByteArrSerial);
                    if (len_Serial < 0) len_Serial = 0;
                    byte[] respApduSerialInfo = new byte[len_Serial];
                    System.arraycopy(resByteArrSerial, 0, respApduSerialInfo, 0, len_Serial);
                    Log.e("Device ID :", HexDump.toHexString(respApduSerialInfo));
                    String serialInfoHex = HexDump.toHexString(respApduSerialInfo);
                    // Only a 36-character hex reply (18 bytes) is split. For example, characters
                    // 0-8 are the first 4 bytes, 8-10 the fifth byte and 14-20 three bytes, while
                    // characters 32-36 are not stored. Any other length leaves the GlobalConstant
                    // fields unchanged.
                    if (serialInfoHex != null)
                        if (serialInfoHex.length() == 36) {
                            GlobalConstant.SAM_SURF_SN_HEX = serialInfoHex.substring(0, 8);
                            GlobalConstant.SERVICE_PROVIDER_HEX = serialInfoHex.substring(8, 10);
                            GlobalConstant.EQUP_TYPE_HEX = serialInfoHex.substring(10, 12);
                            GlobalConstant.REVENUE_FLAG_HEX = serialInfoHex.substring(12, 14);
                            GlobalConstant.RFU_HEX = serialInfoHex.substring(14, 20);
                            GlobalConstant.FORMAT_VERSION_HEX = serialInfoHex.substring(20, 22);
                            GlobalConstant.SPK_KEY_VERSION_HEX = serialInfoHex.substring(22, 24);
                            GlobalConstant.VERIFICATION_CODE_HEX = serialInfoHex.substring(24, 32);
                        }
                }
                // Set before the mode command, whether or not the info and ID replies came back.
                GlobalConstant.DEFAULT_KV_VALUE = 3;
                // resByteArrMode holds this reply and is later overwritten by the authentication
                // reply.
                len = mSmartCardReader.transmit(index, SAM_MODE_CHANGE_TESTING, resByteArrMode);
                if (len > 0) {
                    byte[] respApduSamInfoMode = new byte[len];
                    System.arraycopy(resByteArrMode, 0, respApduSamInfoMode, 0, len);
                    Log.e("Sam info respo mode:", HexDump.toHexString(respApduSamInfoMode));

                    // The reply needs at least 32 bytes: the first 16 become samId and the next 16
                    // the encrypted rndB. A shorter reply makes arraycopy throw, and the catch
                    // below turns that into false.
                    byte[] samId = new byte[16];
                    byte[] encRndB = new byte[16];
                    try {
                        System.arraycopy(respApduSamInfoMode, 0, samId, 0, 16);
                        System.arraycopy(respApduSamInfoMode, 16, encRndB, 0, 16);
                        SAMID_4 = HexDump.toHexString(samId);
                        Log.e("SAMID:", HexDump.toHexString(samId));
                        Log.e("Enc rndB:", HexDump.toHexString(encRndB));
                        // The working key dcpk comes from encrypting this card's samId under the
                        // stored key, so cards with different ids get different keys from one
                        // stored value.
                        byte[] dcpk = Util.encrypt(cpk, samId);
                        byte[] rndB = Util.decrypt(dcpk, encRndB);
                        Log.e("Dec rndB:", HexDump.toHexString(rndB));
                        byte[] rndA = new byte[16];
                        // A fresh rndA is drawn from SecureRandom for each exchange, so no earlier
                        // reply can match the check below.
                        new SecureRandom().nextBytes(rndA);
                        byte[] encRndA = Util.encrypt(dcpk, rndA);
                        Log.e("Enc rndA:", HexDump.toHexString(encRndA));
                        Log.e("Lit rndB`:", HexDump.toHexString(Util.getLittleEndian(rndB)));
                        // tokenB answers the card's challenge: rndB reordered by getLittleEndian,
                        // then encrypted under dcpk.
                        byte[] tokenB = Util.encrypt(dcpk, Util.getLittleEndian(rndB));
                        Log.e("tokenB:", HexDump.toHexString(tokenB));
                        // The command is built as a hex string, a fixed header followed by encRndA
                        // and tokenB, and converted back to bytes for transmit.
                        String modeAuth = "80020000" + "20" + HexDump.toHexString(encRndA) + HexDump.toHexString(tokenB);
                        byte[] modeAuthAPDU;
                        modeAuthAPDU = HexDump.hexStringToByteArray(modeAuth);
                        Log.e("modeAuthCmd:", HexDump.toHexString(modeAuthAPDU));


                        len = mSmartCardReader.transmit(index, modeAuthAPDU, resByteArrMode);
                        if (len > 0) {
                            byte[] resApduAuth = new byte[16];
                            // Everything but the reply's last two bytes is taken as encrypted
                            // tokenA. If the length minus two is over 16, the copy throws and the
                            // result is false.
                            System.arraycopy(resByteArrMode, 0, resApduAuth, 0, len - 2);
                            Log.e("tokenA:", HexDump.toHexString(resApduAuth));
                            byte[] decTokenA = Util.decrypt(dcpk, resApduAuth);
                            Log.e("Dec tokenA:", HexDump.toHexString(decTokenA));
                            // tokenA must be rndA byte-reversed, which proves that the SAM holds
                            // the same key; any other reply ends the exchange with no session key.
                            if (!Arrays.equals(decTokenA, Util.getLittleEndian(rndA))) {
                                return false;
                            }
                            // session data interleaves the even bytes of rndB with the odd bytes of rndA
                            byte[] sessionData = new byte[]{rndB[0], rndA[1], rndB[2], rndA[3], rndB[4], rndA[5], rndB[6], rndA[7], rndB[8], rndA[9], rndB[10], rndA[11], rndB[12], rndA[13], rndB[14], rndA[15]};
                            // The session key is the interleaved sessionData encrypted under dcpk.
                            // For example, its input byte 0 comes from rndB[0] and byte 15 from
                            // rndA[15].
                            byte[] sessionKey = Util.encrypt(dcpk, sessionData);
                            SESSION_KEY = HexDump.toHexString(sessionKey);
                            Log.e("@File No:" + index, "@Session key END  :" + StringUtility.getCurrentDateTime());
                            if (SESSION_KEY != null) {
                                // Thirty-two hex characters mean a 16-byte key, and only then is
                                // true returned; SESSION_KEY keeps whatever value was produced
                                // either way.
                                if (SESSION_KEY.length() == 32) {
                                    return true;
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }

                        } else {

                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }

                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
