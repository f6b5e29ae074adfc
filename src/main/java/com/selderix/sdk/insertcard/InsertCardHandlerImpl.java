/*
 * Controls the contact IC card (slot 0) and the PSAM cards (slots 1 and 2) through two static
 * IccManager readers. powerUp opens, detects and activates a slot, and records success in
 * per-instance flags. exchangeApdu only sends an APDU when the matching flag is set, and for PSAM
 * only when the recorded slot matches. powerDown deactivates and closes a reader, discards it and
 * clears its flag. Both PSAM slots share one reader, so powering up or down either PSAM slot ends
 * any session open on the other.
 */
package com.selderix.sdk.insertcard;

import android.device.IccManager;
import android.os.RemoteException;

import com.selderix.file.logfile;
import com.selderix.sdk.utils.Funs;
import com.selderix.sdk.utils.SystemProperties;

import java.util.Arrays;

public class InsertCardHandlerImpl {
    private static final String TAG = "UROVO_printLog===>" + InsertCardHandlerImpl.class.getSimpleName();
    public static final byte VOLT_18 = 3;
    /**
     * VOLT_3 is the only one of these voltage constants that the methods below pass to open.
     */
    public static final byte VOLT_3 = 1;
    public static final byte VOLT_5 = 2;
    public static InsertCardHandlerImpl insertCardHandler;
    //EMV PSAM
    private static IccManager mICReader;
    /**
     * Slots 1 and 2 share this single reader, and mPSAMSlot records which slot it was activated
     * for.
     */
    private static IccManager mPSAMRreader;
    /**
     * The two-argument exchangeApdu reuses this 2 KB buffer and zeroes it after each successful
     * exchange, so no response data is left in the shared buffer.
     */
    byte[] dataOut = new byte[2 * 1024];
    byte[] sw = new byte[2];

    private boolean IS_PSAM_POWER_UP = false;
    private boolean IS_USER_POWER_UP = false;
    /**
     * The value -1 means no PSAM slot has been powered up. powerDown does not reset it, so the
     * cleared IS_PSAM_POWER_UP flag is what stops later exchanges.
     */
    private byte mPSAMSlot = -1;

    /**
     * The readers created here are placeholders. powerUp always discards and replaces the reader
     * for the slot it powers.
     */
    public static InsertCardHandlerImpl getInstance() {
        if (insertCardHandler == null) {
            insertCardHandler = new InsertCardHandlerImpl();
        }
        if(mICReader == null){
            mICReader = new IccManager();
        }
        if(mPSAMRreader == null){
            mPSAMRreader = new IccManager();
        }

        return insertCardHandler;
    }

    /**
     * Calls powerDown first, which closes and nulls the reader, so every power-up starts on a
     * freshly opened IccManager. A nonzero result from open or detect is returned straight to the
     * caller. A positive activate result counts as success.
     */
    public int powerUp(byte cardMode, byte[] atr) throws RemoteException {
        logfile.printLog(TAG + "===powerUp: " + cardMode);
        powerDown(cardMode);
        switch (cardMode) {
            case 0:
                mICReader = new IccManager();
                int retOpen = mICReader.open((byte)0x00,(byte) VOLT_3,(byte)1);
                logfile.printLog(TAG + "===open: " + retOpen);
                if(retOpen != 0){
                    return retOpen;
                }
                int retCheck = mICReader.detect();
                logfile.printLog(TAG + "===detect: " + retCheck);
                if(retCheck != 0){
                    return retCheck;
                }
                int retPwrUp = mICReader.activate(atr);
                logfile.printLog(TAG + "===powerUp, activate: " + retPwrUp);
                if (retPwrUp > 0) {
                    // When activate succeeds but atr is null, the flag stays false, so
                    // exchangeApdu will still refuse this slot.
                    if (atr == null) {    //返回有ATR信息，但为空指针
                        return retPwrUp;
                    }
                    logfile.printLog("===atr: " + Funs.bytesToHexString(atr));
                    IS_USER_POWER_UP = true;
                }
                return retPwrUp;
            case 1:
            case 2:
                mPSAMRreader = new IccManager();
                // The SIM configuration is only logged. It does not affect how the PSAM slot is
                // opened.
                logfile.printLog(TAG + "===simConfig: " + getSIMConfig());
                retOpen = mPSAMRreader.open((byte)cardMode,(byte)VOLT_3,(byte)1);
                logfile.printLog(TAG + "===open: " + retOpen);
                if(retOpen != 0){
                    return retOpen;
                }
                // Here the detect result is only logged, and activation is attempted whatever it
                // returns.
                retCheck = mPSAMRreader.detect();
                logfile.printLog(TAG + "===detect: " + retCheck);
                retPwrUp = mPSAMRreader.activate(atr);
                logfile.printLog(TAG + "===activate: " + retPwrUp);
                if (atr != null &&  retPwrUp > 0) {
                    IS_PSAM_POWER_UP = true;
                    // Recording the slot makes exchangeApdu refuse the other PSAM slot. For
                    // example, after powering slot 1, a request on slot 2 returns null.
                    mPSAMSlot = cardMode;
                    logfile.printLog(TAG + "===atr: " + Funs.bytesToHexString(atr));
                }
                return retPwrUp;
            default:
                logfile.printLog(TAG + "===powerUp error mode: " + cardMode);
                return -1;
        }
    }

    /**
     * Exchange apdu, 0 : ic card; 1:PSAM card 1; 2:PSAM card 2
     */
    public byte[] exchangeApdu(byte cardSlot, byte[] apdu) throws RemoteException {
        // Returns null when the APDU is empty, the reader is missing or not powered, the PSAM slot
        // does not match, or the transmit result is below 2. Otherwise it returns a new array
        // holding the first ret bytes of dataOut.
        logfile.printLog(TAG + "===exchangeApdu");
        if (apdu == null || apdu.length == 0) {
            logfile.printLog(TAG + "===apdu is null");
            return null;
        }
        logfile.printLog(TAG + "===cardSlot: " + cardSlot);
        if (cardSlot == 0) {
            if (mICReader == null) {
                logfile.printLog(TAG + "===IC card is NULL");
                return null;
            } else {
                if (!IS_USER_POWER_UP) {
                    logfile.printLog(TAG + "===mICReader is not power up");
                    return null;
                }
            }
            logfile.printLog(TAG + "===apdu:" + Funs.bytesToHexString(apdu));
            // The transmit result is used as the response length. For example, ret = 4 copies
            // dataOut[0..3] into a 4-byte array.
            int ret = mICReader.apduTransmit(apdu, apdu.length, dataOut, sw);

            logfile.printLog(TAG + "===exchangeApdu response ret: " + ret);
            if (ret >= 2) {
                logfile.printLog(TAG + "===exchangeApdu sw: "+ Funs.bytesToHexString(sw));
                byte[] res = new byte[ret];
                System.arraycopy(dataOut, 0, res, 0, ret);
                logfile.printLog(TAG + "===exchangeApdu response: "+ Funs.bytesToHexString(res));
                Arrays.fill(dataOut, (byte)0x00);
                Arrays.fill(sw, (byte)0x00);

                return res;
            }
        } else if (cardSlot == 1 || cardSlot == 2) {    // 1 2 psam card
            if (mPSAMRreader != null) {
                if (mPSAMRreader == null) {
                    logfile.printLog(TAG + "===mPSAMRreader is NULL");
                    return null;
                } else {
                    // A powered reader is not enough on its own: the requested slot must equal the
                    // slot recorded by powerUp.
                    if (!IS_PSAM_POWER_UP || mPSAMSlot != cardSlot) {
                        logfile.printLog(TAG + "===PSAM is not power up");
                        return null;
                    }
                }                logfile.printLog(TAG + "===apdu:" + Funs.bytesToHexString(apdu));
                int ret = mPSAMRreader.apduTransmit(apdu, apdu.length, dataOut, sw);
                logfile.printLog(TAG + "===exchangeApdu apduTransmit:" + ret);
                if (ret >= 2) {
                    logfile.printLog(TAG + "===exchangeApdu sw: "+ Funs.bytesToHexString(sw));
                    byte[] res = new byte[ret];
                    System.arraycopy(dataOut, 0, res, 0, ret);
                    logfile.printLog(TAG + "===exchangeApdu response: "+ Funs.bytesToHexString(res));
                    Arrays.fill(dataOut, (byte)0x00);
                    Arrays.fill(sw, (byte)0x00);

                    return res;
                }
            }
        }
        return null;

    }

    /**
     * Works like the two-argument version, but writes into a local buffer of expectRspLen bytes
     * instead of the shared 2 KB field. It still shares the field sw. expectRspLen must not be
     * negative, because it sizes that array.
     */
    public byte[] exchangeApdu(byte cardSlot, byte[] apdu, int expectRspLen)
            throws RemoteException {
        if (apdu == null || apdu.length == 0) {
            logfile.printLog(TAG + "===exchangeApdu error apdu");
            return null;
        }

        logfile.printLog(TAG + "===cardSlot: " + cardSlot + ", apdu:"+ Funs.bytesToHexString(apdu) + ", expectRspLen:" + expectRspLen);
        byte[] dataOut = new byte[expectRspLen];

        if (cardSlot == 0) {
            if (mICReader == null) {
                logfile.printLog(TAG + "===IC card is NULL");
                return null;
            } else {
                if (!IS_USER_POWER_UP) {
                    logfile.printLog(TAG + "===mICReader is not power up");
                    return null;
                }
            }

            int ret = mICReader.apduTransmit(apdu, apdu.length, dataOut, sw);
            logfile.printLog(TAG + "===exchangeApdu response ret: " + ret);
            if (ret >= 2) {
                logfile.printLog(TAG + "===exchangeApdu sw: " + Funs.bytesToHexString(sw));
                byte[] res = new byte[ret];
                System.arraycopy(dataOut, 0, res, 0, ret);
                logfile.printLog(TAG + "===exchangeApdu response: "+ Funs.bytesToHexString(res));
                // This zeroes only the local buffer, not the 2 KB field. sw is the shared field
                // and is cleared too.
                Arrays.fill(dataOut, (byte) 0x00);
                Arrays.fill(sw, (byte) 0x00);

                return res;
            }
        } else if (cardSlot == 1 || cardSlot == 2) {    // 1 2 psam card
            if (mPSAMRreader != null) {
                if (mPSAMRreader == null) {
                    logfile.printLog(TAG + "===mPSAMRreader is NULL");
                    return null;
                } else {
                    if (!IS_PSAM_POWER_UP || mPSAMSlot != cardSlot) {
                        logfile.printLog(TAG + "===PSAM is not power up");
                        return null;
                    }
                }
                int ret = mPSAMRreader.apduTransmit(apdu, apdu.length, dataOut, sw);
                logfile.printLog(TAG + "===exchangeApdu apduTransmit: " + ret);
                if (ret >= 2) {
                    logfile.printLog(TAG + "===exchangeApdu sw: " + Funs.bytesToHexString(sw));
                    byte[] res = new byte[ret];
                    System.arraycopy(dataOut, 0, res, 0, ret);
                    logfile.printLog(TAG + "===exchangeApdu response: "+ Funs.bytesToHexString(res));
                    Arrays.fill(dataOut, (byte) 0x00);
                    Arrays.fill(sw, (byte) 0x00);

                    return res;
                }
            }
        }

        return null;
    }

    /**
     * When the slot is not already powered, this opens a new reader on slot 0 just to run detect,
     * and then closes it through powerDown. When it is powered, detect runs on the existing reader
     * and the session is left alone. The result of open is only logged, and only detect returning
     * 0 counts as a card present.
     */
    public boolean isCardIn() throws RemoteException {
        logfile.printLog(TAG + "===isCardIn");

        if(mICReader == null || !IS_USER_POWER_UP){
            mICReader = new IccManager();
            int retOpen = mICReader.open((byte)0x00,(byte) VOLT_3,(byte)1);
            logfile.printLog(TAG + "===open: " + retOpen);
        }
        int retCheck = mICReader.detect();
        logfile.printLog(TAG + "===detect: " + retCheck);

        // IS_USER_POWER_UP has not changed since the first check and mICReader is non-null by now,
        // so this branch runs exactly when the first one did.
        if(mICReader == null || !IS_USER_POWER_UP){   //如果之前没有powerup，我们就powerdown掉
            powerDown((byte)0x00);
        }

        if(retCheck == 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPSAMCardExists(byte cardSlot) throws RemoteException {
        logfile.printLog(TAG + "===isPSAMCardExists, cardSlot: " + cardSlot);
        // Any slot other than 1 or 2 returns false.
        if(1== cardSlot || 2 == cardSlot){
            if(mPSAMRreader != null && IS_PSAM_POWER_UP && mPSAMSlot == cardSlot){
                int retCheck = mPSAMRreader.detect();
                logfile.printLog(TAG + "===detect: " + retCheck);
                if(retCheck == 0){
                    return true;
                }else{
                    return false;
                }
            }else{
                // The probe power-cycles the shared PSAM reader. Asking about slot 2 while slot 1
                // is powered therefore closes slot 1's session, and neither slot is left powered
                // afterwards.
                byte[] atr = new byte[256];
                int retPowerUp = powerUp(cardSlot,atr);
                powerDown(cardSlot);
                if(retPowerUp > 0){
                    return true;
                }else{
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Returns true only when close reports 0. The reader is nulled and its flag cleared even if
     * close fails, so a later exchange on that slot always returns null until powerUp runs again.
     */
    public boolean powerDown(byte cardMode) throws RemoteException {
        logfile.printLog(TAG + "===powerDown, cardSlot: " + cardMode);

        if (cardMode == 0) {
            logfile.printLog(TAG + "===mICReader is NULL ");
            if(mICReader == null)
                return false;
            // The deactivate result is only logged, and close is attempted regardless.
            int retDeactivate = mICReader.deactivate();
            logfile.printLog(TAG + "===deactivate: " + retDeactivate);
            int retClose = mICReader.close();
            logfile.printLog(TAG + "===close: " + retClose);
            mICReader = null;
            IS_USER_POWER_UP = false;
            if(retClose != 0){
                return  false;
            }
            return true;
        } else if (cardMode == 1 || cardMode == 2) {
            // cardMode is not compared with mPSAMSlot, so powerDown(2) also closes a reader that
            // was activated for slot 1.
            if(mPSAMRreader != null){
                if(mPSAMRreader == null){
                    logfile.printLog(TAG + "===mPSAMRreader is NULL ");
                    return false;
                }
            }else{
                return false;
            }
            int retDeactivate = mPSAMRreader.deactivate();
            logfile.printLog(TAG + "===deactivate: " + retDeactivate);
            int retClose = mPSAMRreader.close();
            logfile.printLog(TAG + "===close: " + retClose);
            mPSAMRreader = null;
            IS_PSAM_POWER_UP = false;
            if(retClose != 0){
                return false;
            }
            return true;

        }
        return false;
    }

    /**
     * Reads the multi-SIM system property, using an empty-string default, and returns it
     * upper-cased. powerUp calls this only for logging.
     */
    public String getSIMConfig()
    {
        String simConfig = null;
        simConfig = SystemProperties.getSystemProperty("persist.radio.multisim.config", "");
        simConfig = simConfig.toUpperCase();
        logfile.printLog(TAG + "===getSIMConfig: " + simConfig);
        return simConfig;
    }
}
