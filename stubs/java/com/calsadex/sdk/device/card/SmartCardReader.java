/*
 * Stand-in for the terminal SDK's smart-card slot reader (type 3), with the metro SAM in slot 1
 * (slot 2 is empty). The SAM answers the commands the app sends it:
 *   80 A0 00 00 23                 SAM information (serial number, SAM id)
 *   80 A5 00 00 10                 personalisation: serial, service provider, equipment type,
 *                                  revenue flag, RFU, format version, key version, check code
 *   80 01 01|03 01 20              test | production mode; starts the terminal authentication:
 *                                  SAM id (16) and rndB enciphered with dcpk = AES(SAM key, SAM id)
 *   80 02 00 00 20 encRndA tokenB  the terminal's answer; tokenB must be AES(dcpk, rndB reversed),
 *                                  so the terminal's SAM_KEY must be this SAM's key. Answers
 *                                  tokenA = AES(dcpk, rndA reversed) and holds the session key
 *                                  AES(dcpk, rndB/rndA interleaved); the card commands below
 *                                  need that session
 *   80 15 KRN KV 18 keyNo UID(7) encRndB    first step of a card authentication: the card key is
 *                                  key entry KRN (version KV) diversified with the UID and key
 *                                  number; answers AES-CBC(card key, rndA || rndB rotated)
 * The card commands that would follow (80 16, 17, 18 and the TMAC, 80 1A) are hidden (blank) in
 * the app, and answer as commands the SAM doesn't know.
 * AES-128, CBC with a zero IV (one block: ECB). Status words as ISO 7816-4.
 */
package com.calsadex.sdk.device.card;

import com.calsadex.sdk.device.Device;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SmartCardReader extends Device {

    private static final int SAM_SLOT = 1;
    /** This SAM's terminal key: the "SAMKey" the backend hands the terminal at login. */
    private static final byte[] SAM_KEY = hex("00112233445566778899AABBCCDDEEFF");
    private static final byte[] SAM_ID = hex("53414D0000000000000000000000A001");
    private static final byte[] PERSONALISATION = hex("0000A001" + "01" + "0A" + "01" + "000000" + "01" + "03" + "5A5A5A5A");
    /** The key entries (KRN) for the card keys 1, 2, 3, 5, 7 and 13; all of version 3. */
    private static final int[] KEY_ENTRIES = {3, 4, 5, 7, 9, 15};
    private static final int KEY_VERSION = 3;

    private final SecureRandom random = new SecureRandom();
    private boolean powered;
    private byte[] dcpk, rndB, sessionKey;

    public SmartCardReader() {
        mType = 3;
    }

    public int open(int slot, Object listener) {
        return 0;
    }

    public int powerOn(int slot, byte[] atr) {
        if (slot != SAM_SLOT) {
            return -1;
        }
        powered = true;
        dcpk = rndB = sessionKey = null;
        byte[] answer = hex("3B8F8001804F0CA0000003060300030000000068");
        System.arraycopy(answer, 0, atr, 0, answer.length);
        return answer.length;
    }

    public int transmit(int slot, byte[] apdu, byte[] response) {
        if (slot != SAM_SLOT || !powered) {
            return -1;
        }
        byte[] reply;
        try {
            reply = process(apdu);
        } catch (Exception e) {
            reply = hex("6F00");
        }
        System.arraycopy(reply, 0, response, 0, reply.length);
        return reply.length;
    }

    public int close() {
        powered = false;
        return 0;
    }

    private byte[] process(byte[] apdu) throws Exception {
        if (apdu.length < 5 || apdu[0] != (byte) 0x80) {
            return hex("6E00");
        }
        byte[] data = Arrays.copyOfRange(apdu, 5, Math.min(apdu.length, 5 + (apdu[4] & 0xFF)));
        switch (apdu[1]) {
            case (byte) 0xA0:
                byte[] info = new byte[0x23];
                System.arraycopy(PERSONALISATION, 0, info, 0, 4);
                System.arraycopy(SAM_ID, 0, info, 4, 16);
                return ok(info);
            case (byte) 0xA5:
                return ok(PERSONALISATION);
            case 0x01:
                dcpk = aes(Cipher.ENCRYPT_MODE, SAM_KEY, SAM_ID);
                rndB = randomBlock();
                sessionKey = null;
                return ok(concat(SAM_ID, aes(Cipher.ENCRYPT_MODE, dcpk, rndB)));
            case 0x02:
                if (rndB == null || data.length != 32) {
                    return hex("6985");
                }
                byte[] tokenB = aes(Cipher.DECRYPT_MODE, dcpk, Arrays.copyOfRange(data, 16, 32));
                if (!Arrays.equals(tokenB, reversed(rndB))) {
                    rndB = null;
                    return hex("6982");
                }
                byte[] rndA = aes(Cipher.DECRYPT_MODE, dcpk, Arrays.copyOfRange(data, 0, 16));
                byte[] sessionData = new byte[16];
                for (int i = 0; i < 16; i++) {
                    sessionData[i] = i % 2 == 0 ? rndB[i] : rndA[i];
                }
                sessionKey = aes(Cipher.ENCRYPT_MODE, dcpk, sessionData);
                rndB = null;
                return ok(aes(Cipher.ENCRYPT_MODE, dcpk, reversed(rndA)));
            default:
                return sessionKey == null ? hex("6982") : cardCommand(apdu, data);
        }
    }

    private byte[] cardCommand(byte[] apdu, byte[] data) throws Exception {
        if (apdu[1] != 0x15) {
            return hex("6D00");
        }
        int entry = apdu[2] & 0xFF;
        if (Arrays.binarySearch(KEY_ENTRIES, entry) < 0 || apdu[3] != KEY_VERSION || data.length != 24) {
            return hex("6A88");
        }
        byte[] cardKey = cardKey(entry, data[0], Arrays.copyOfRange(data, 1, 8));
        byte[] cardRndB = aes(Cipher.DECRYPT_MODE, cardKey, Arrays.copyOfRange(data, 8, 24));
        return ok(aes(Cipher.ENCRYPT_MODE, cardKey, concat(randomBlock(), rotated(cardRndB))));
    }

    /**
     * A card's key: key entry KRN's master key diversified with the card UID and key number.
     */
    private static byte[] cardKey(int keyEntry, int keyNo, byte[] uid) throws Exception {
        byte[] master = new byte[16];
        Arrays.fill(master, (byte) (0x40 + keyEntry));
        byte[] input = new byte[16];
        System.arraycopy(uid, 0, input, 0, 7);
        input[7] = (byte) keyNo;
        return aes(Cipher.ENCRYPT_MODE, master, input);
    }

    /** AES-128 CBC with a zero IV over whole blocks. */
    private static byte[] aes(int mode, byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return cipher.doFinal(data);
    }

    /** The bytes rotated one to the left. */
    private static byte[] rotated(byte[] data) {
        byte[] result = new byte[data.length];
        System.arraycopy(data, 1, result, 0, data.length - 1);
        result[data.length - 1] = data[0];
        return result;
    }

    private static byte[] concat(byte[] first, byte[] second) {
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private byte[] randomBlock() {
        byte[] block = new byte[16];
        random.nextBytes(block);
        return block;
    }

    private static byte[] reversed(byte[] data) {
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = data[data.length - 1 - i];
        }
        return result;
    }

    private static byte[] ok(byte[] data) {
        return concat(data, hex("9000"));
    }
}
