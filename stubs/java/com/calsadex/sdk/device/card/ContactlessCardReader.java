/*
 * Stand-in for the terminal SDK's contactless card reader (type 0), with one metro card on it
 * (`card`; a test takes the card off the reader by setting it to null). With no card on the
 * reader, waitForCard reports the timeout (-106) at once rather than holding the thread for the
 * whole wait.
 *
 * The card is a DESFire-style card answering ISO-wrapped native commands (90 INS 00 00 Lc data
 * 00; replies end 91 00, 91 AF for more, 91 AE authentication error, 91 7E debit refused,
 * 91 BE out of bounds, 91 A0 no application, 91 0C nothing to commit). Application 01 00 00:
 *   file 1  (standard, 32 bytes)  issue details; bytes 8-12 the engraved id     free read
 *   file 2  (standard, 32 bytes)  card issue: issue date at 21, serial 23, price 27, deposit 29;
 *                                 read enciphered with the session key of the last authentication
 *   file 4  (cyclic, 16-byte records) transaction counter (0-1) and file 8's counter (14);
 *                                 free read, written under key 1
 *   file 5  (value)               balance in rupees; read under key 1 or 3, debited under key 3
 *   file 8  (cyclic, 16-byte records) transaction log, written under key 1
 *   file 10 (standard, 64 bytes)  card features; byte 2 the card type (10 and up: trip card)
 *   file 12 (standard, 64 bytes)  monthly pass (0-31) and vehicle in/out record (32-63); free
 *                                 read, written under key 7
 * Authentication (AES): 90 AA keyNo gives the card's rndB enciphered; 90 AF with rndA || rndB
 * rotated gives rndA rotated. Debits and record writes wait for commit (C7) or abort (A7).
 */
package com.calsadex.sdk.device.card;

import com.calsadex.sdk.device.Device;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

public class ContactlessCardReader extends Device {

    public static class CardInfo {
        public byte[] uid;
    }

    /** The card on the reader; null when there is none. */
    public Card card = new Card();

    public ContactlessCardReader() {
        mType = 0;
    }

    public int open() {
        return 0;
    }

    public int waitForCard(int timeoutMs) {
        return card != null ? 0 : -106;
    }

    public int powerOn(byte[] atr) {
        if (card == null) {
            return -1;
        }
        card.reset();
        byte[] ats = SmartCardReader.hex("067777710280");
        System.arraycopy(ats, 0, atr, 0, ats.length);
        return ats.length;
    }

    /** The reader's record of the card: ATQA (2), UID length (1), UID (7), SAK (1), spare (1). */
    public CardInfo getCardInfo() {
        if (card == null) {
            return null;
        }
        CardInfo info = new CardInfo();
        info.uid = new byte[12];
        info.uid[0] = 0x44;
        info.uid[1] = 0x03;
        info.uid[2] = 0x07;
        System.arraycopy(card.uid, 0, info.uid, 3, 7);
        info.uid[10] = 0x20;
        return info;
    }

    public int transmit(byte[] apdu, byte[] response) {
        if (card == null) {
            return -1;
        }
        byte[] reply = card.process(apdu);
        System.arraycopy(reply, 0, response, 0, reply.length);
        return reply.length;
    }

    public int close() {
        return 0;
    }

    /** One metro card: its files and value live in memory as long as the card does. */
    public static class Card {
        private static final byte[] AID = {0x01, 0x00, 0x00};
        private static final int RECORDS = 6;

        final byte[] uid = SmartCardReader.hex("045A3C128B6F80");
        private final Map<Integer, byte[]> keys = new HashMap<>();
        private final Map<Integer, byte[]> standardFiles = new HashMap<>();
        private final Map<Integer, LinkedList<byte[]>> cyclicFiles = new HashMap<>();
        private long balance = 500;
        private long pendingDebit;
        private final Map<Integer, List<byte[]>> pendingRecords = new HashMap<>();
        private final SecureRandom random = new SecureRandom();
        private boolean selected;
        private int authKey = -1, pendingKey = -1;
        private byte[] rndB, sessionKey;

        public Card() {
            try {
                for (int keyNo : new int[]{1, 2, 3, 5, 7, 13}) {
                    keys.put(keyNo, SmartCardReader.cardKey(keyNo + 2, keyNo, uid));
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            byte[] file1 = new byte[32];
            System.arraycopy(SmartCardReader.hex("0012345678"), 0, file1, 8, 5);
            byte[] file2 = new byte[32];
            long issued = LocalDate.of(2025, 6, 1).toEpochDay();
            file2[21] = (byte) (issued >> 8);
            file2[22] = (byte) issued;
            file2[24] = 0x01;
            file2[27] = 50;
            file2[29] = 50;
            byte[] file10 = new byte[64];
            file10[0] = 0x01;
            file10[2] = 0x02;
            standardFiles.put(1, file1);
            standardFiles.put(2, file2);
            standardFiles.put(10, file10);
            standardFiles.put(12, new byte[64]);
            cyclicFiles.put(4, new LinkedList<>(Arrays.asList(new byte[16])));
            cyclicFiles.put(8, new LinkedList<>());
        }

        /** A new field: the application is deselected and the authentication gone. */
        void reset() {
            selected = false;
            authKey = pendingKey = -1;
            abort();
        }

        byte[] process(byte[] apdu) {
            try {
                if (apdu.length < 5 || apdu[0] != (byte) 0x90) {
                    return status(0x1C);
                }
                byte[] data = Arrays.copyOfRange(apdu, 5, Math.min(apdu.length, 5 + (apdu[4] & 0xFF)));
                byte ins = apdu[1];
                if (ins == 0x5A) {
                    selected = Arrays.equals(data, AID);
                    return status(selected ? 0x00 : 0xA0);
                }
                if (!selected) {
                    return status(0xA0);
                }
                switch (ins) {
                    case (byte) 0xAA:
                        return authenticate(data[0]);
                    case (byte) 0xAF:
                        return authenticateAnswer(data);
                    case (byte) 0xBD:
                        return readData(data[0], number(data, 1), number(data, 4));
                    case 0x3D:
                        return writeData(data[0], number(data, 1), Arrays.copyOfRange(data, 7, 7 + number(data, 4)));
                    case (byte) 0xBB:
                        return readRecord(data[0], number(data, 1));
                    case 0x3B:
                        return writeRecord(data[0], Arrays.copyOfRange(data, 7, 7 + number(data, 4)));
                    case 0x6C:
                        if (authKey != 1 && authKey != 3) {
                            return status(0xAE);
                        }
                        return withStatus(new byte[]{(byte) balance, (byte) (balance >> 8), (byte) (balance >> 16), (byte) (balance >> 24)}, 0x00);
                    case (byte) 0xDC:
                        return debit(number(data, 1) | (long) (data[4] & 0xFF) << 24);
                    case (byte) 0xC7:
                        return commit();
                    case (byte) 0xA7:
                        abort();
                        return status(0x00);
                    default:
                        return status(0x1C);
                }
            } catch (Exception e) {
                return status(0x7E);
            }
        }

        private byte[] authenticate(int keyNo) throws Exception {
            authKey = -1;
            if (!keys.containsKey(keyNo)) {
                return status(0x40);
            }
            pendingKey = keyNo;
            rndB = new byte[16];
            random.nextBytes(rndB);
            return withStatus(SmartCardReader.aes(Cipher.ENCRYPT_MODE, keys.get(keyNo), rndB), 0xAF);
        }

        private byte[] authenticateAnswer(byte[] data) throws Exception {
            if (pendingKey < 0 || data.length != 32) {
                return status(0x7E);
            }
            byte[] key = keys.get(pendingKey);
            byte[] plain = SmartCardReader.aes(Cipher.DECRYPT_MODE, key, data);
            byte[] rndA = Arrays.copyOfRange(plain, 0, 16);
            int keyNo = pendingKey;
            pendingKey = -1;
            if (!Arrays.equals(Arrays.copyOfRange(plain, 16, 32), SmartCardReader.rotated(rndB))) {
                return status(0xAE);
            }
            authKey = keyNo;
            sessionKey = SmartCardReader.sessionKey(rndA, rndB);
            return withStatus(SmartCardReader.aes(Cipher.ENCRYPT_MODE, key, SmartCardReader.rotated(rndA)), 0x00);
        }

        private byte[] readData(int fileNo, int offset, int length) throws Exception {
            byte[] file = standardFiles.get(fileNo);
            if (file == null || offset + length > file.length) {
                return status(0xBE);
            }
            byte[] data = Arrays.copyOfRange(file, offset, offset + length);
            if (fileNo == 2) {
                if (authKey < 0) {
                    return status(0xAE);
                }
                data = SmartCardReader.aes(Cipher.ENCRYPT_MODE, sessionKey, Arrays.copyOf(data, (length + 15) / 16 * 16));
            }
            return withStatus(data, 0x00);
        }

        private byte[] writeData(int fileNo, int offset, byte[] data) {
            byte[] file = standardFiles.get(fileNo);
            if (fileNo != 12 || authKey != 7) {
                return status(0xAE);
            }
            if (offset + data.length > file.length) {
                return status(0xBE);
            }
            System.arraycopy(data, 0, file, offset, data.length);
            return status(0x00);
        }

        private byte[] readRecord(int fileNo, int offset) {
            LinkedList<byte[]> records = cyclicFiles.get(fileNo);
            if (records == null || offset >= records.size()) {
                return status(0xBE);
            }
            return withStatus(records.get(offset), 0x00);
        }

        private byte[] writeRecord(int fileNo, byte[] record) {
            if (!cyclicFiles.containsKey(fileNo) || authKey != 1) {
                return status(0xAE);
            }
            pendingRecords.computeIfAbsent(fileNo, k -> new ArrayList<>()).add(record);
            return status(0x00);
        }

        private byte[] debit(long amount) {
            if (authKey != 3) {
                return status(0xAE);
            }
            if (amount > balance - pendingDebit) {
                return status(0x7E);
            }
            pendingDebit += amount;
            return status(0x00);
        }

        private byte[] commit() {
            if (pendingDebit == 0 && pendingRecords.isEmpty()) {
                return status(0x0C);
            }
            balance -= pendingDebit;
            for (Map.Entry<Integer, List<byte[]>> entry : pendingRecords.entrySet()) {
                LinkedList<byte[]> records = cyclicFiles.get(entry.getKey());
                for (byte[] record : entry.getValue()) {
                    records.addFirst(record);
                    if (records.size() > RECORDS) {
                        records.removeLast();
                    }
                }
            }
            abort();
            return status(0x00);
        }

        private void abort() {
            pendingDebit = 0;
            pendingRecords.clear();
        }

        /** A three-byte little-endian number from the command data. */
        private static int number(byte[] data, int from) {
            return (data[from] & 0xFF) | (data[from + 1] & 0xFF) << 8 | (data[from + 2] & 0xFF) << 16;
        }

        private static byte[] withStatus(byte[] data, int status) {
            return SmartCardReader.concat(data, new byte[]{(byte) 0x91, (byte) status});
        }

        private static byte[] status(int status) {
            return withStatus(new byte[0], status);
        }
    }
}
