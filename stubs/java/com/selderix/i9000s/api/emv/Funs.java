/*
 * Stand-in for the EMV SDK's Funs helpers: hex and BCD conversion (handed on to the tree's own
 * com.selderix.sdk.utils.BytesUtil), TLV lookup and building on hex strings, amounts in minor units as 12-digit strings,
 * a byte-pattern search, a one-shot countdown timer and a sleep.
 */
package com.selderix.i9000s.api.emv;

import com.selderix.sdk.utils.BytesUtil;

import java.util.Arrays;

public class Funs {
    private static long timerEnd;

    public static String bytesToHexString(byte[] data) {
        return BytesUtil.bytes2HexString(data);
    }

    public static String bytes2HexString(byte[] data, int length) {
        if (data == null || length <= 0) {
            return "";
        }
        return BytesUtil.bytes2HexString(BytesUtil.subBytes(data, 0, length));
    }

    public static byte[] StrToHexByte(String hex) {
        return BytesUtil.hexString2Bytes(hex);
    }

    public static void BcdToAsc(byte[] asc, byte[] bcd, int ascLength) {
        BytesUtil.bcd2Asc(asc, bcd, ascLength);
    }

    public static void AscToBcd(byte[] bcd, byte[] asc, int ascLength) {
        BytesUtil.asc2Bcd(bcd, asc, ascLength);
    }

    public static String convertHexToString(String hex) {
        if (hex == null) {
            return null;
        }
        return new String(BytesUtil.hexString2Bytes(hex));
    }

    // big-endian unsigned value of the bytes
    public static int BytesToInt(byte[] data) {
        int value = 0;
        for (byte b : data) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    // the value as hex digits, at least four: 0x0356 gives "0356"
    public static String IntToASC(int value) {
        return String.format("%04X", value);
    }

    // "000000015000" or "150.00" gives 15000
    public static long StrAmtToLong(String amount) {
        String text = amount.trim();
        int dot = text.indexOf('.');
        if (dot >= 0) {
            String fraction = (text.substring(dot + 1) + "00").substring(0, 2);
            text = text.substring(0, dot) + fraction;
        }
        return text.isEmpty() ? 0 : Long.parseLong(text);
    }

    // a decimal number as 8 hex digits (4 bytes): "15000" gives "00003A98"; null stays null
    public static String DecNumStrToHexNumStr(String decimal) {
        if (decimal == null) {
            return null;
        }
        return String.format("%08X", Long.parseLong(decimal.trim()));
    }

    public static String LongAmtToStrAmt(long amount) {
        return String.format("%012d", amount);
    }

    // splits a concatenated BER tag list into one int per tag; -1 when a tag is longer than 4 bytes
    public static int byteToInt(byte[] tags, int[] out) {
        int count = 0;
        int j = 0;
        while (j < tags.length) {
            int tag = 0;
            if ((tags[j] & 0x1F) == 0x1F) {
                int step = 0;
                do {
                    tag = (tag | (tags[j] & 0xFF)) << 8;
                    j++;
                    if (++step == 4 || j >= tags.length) {
                        return -1;
                    }
                } while ((tags[j] & 0x80) == 0x80);
            }
            out[count++] = tag | (tags[j] & 0xFF);
            j++;
        }
        return count;
    }

    // the value (hex) of the first element with this tag in a hex TLV string, "" when absent
    public static String TLV_Find(String tag, String tlv) {
        if (tlv == null) {
            return "";
        }
        byte[] data = BytesUtil.hexString2Bytes(tlv);
        byte[] wanted = BytesUtil.hexString2Bytes(tag);
        int pos = 0;
        while (pos < data.length) {
            int tagStart = pos;
            if ((data[pos++] & 0x1F) == 0x1F) {
                while (pos < data.length && (data[pos] & 0x80) != 0) {
                    pos++;
                }
                pos++;
            }
            if (pos >= data.length) {
                break;
            }
            boolean found = Arrays.equals(Arrays.copyOfRange(data, tagStart, pos), wanted);
            int length = data[pos++] & 0xFF;
            if (length > 0x80) {
                int count = length & 0x7F;
                length = 0;
                for (int i = 0; i < count && pos < data.length; i++) {
                    length = (length << 8) | (data[pos++] & 0xFF);
                }
            }
            int end = Math.min(data.length, pos + length);
            if (found) {
                return bytes2HexString(BytesUtil.subBytes(data, pos, end - pos), end - pos);
            }
            pos = end;
        }
        return "";
    }

    // tag, BER length and value, all as hex: New_TLV("58", "1234") gives "58021234"
    public static String New_TLV(String tag, String value) {
        int length = value.length() / 2;
        String len;
        if (length < 0x80) {
            len = String.format("%02X", length);
        } else if (length <= 0xFF) {
            len = String.format("81%02X", length);
        } else {
            len = String.format("82%04X", length);
        }
        return tag + len + value;
    }

    // index of the first subLength bytes of sub in data[from, end), -1 when absent
    public static int findSub(byte[] data, int from, int end, byte[] sub, int subLength) {
        for (int i = from; i + subLength <= end && i + subLength <= data.length; i++) {
            int k = 0;
            while (k < subLength && data[i + k] == sub[k]) {
                k++;
            }
            if (k == subLength) {
                return i;
            }
        }
        return -1;
    }

    public static void startTimer(long milliseconds) {
        timerEnd = System.currentTimeMillis() + milliseconds;
    }

    // milliseconds left on the timer, 0 once it has run out
    public static long checkTimer() {
        return Math.max(0, timerEnd - System.currentTimeMillis());
    }

    public static void SleepMS(int milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
