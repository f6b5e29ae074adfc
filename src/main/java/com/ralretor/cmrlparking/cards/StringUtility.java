/*
 * Static helpers that the card code chains together. Bytes read from the card become hex text, and
 * that hex is reversed out of little-endian and parsed into amounts, dates and plate text; values
 * to be written go the opposite way. The date helpers work in pairs that share their patterns:
 * getCurrentDateTimeinHex with getDateFromHex, and getHexDate with getStringDateFromHex and
 * dayDifference. A value written by one of a pair reads back unchanged by the other.
 */
package com.ralretor.cmrlparking.cards;

import com.calsadex.android.util.HexDump;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Conversions between the card's bytes, hex text, amounts and dates.
 * <p>
 * The card keeps a date and time as the seconds since 01/01/1970 in four bytes, and a date alone
 * as the days since 01/01/1970 in two bytes, both in the terminal's time zone and written here
 * as hex text. Amounts and counters are little-endian, as the card's value file keeps them.
 */
public class StringUtility {

    /** The clock with milliseconds, for the timing logs. */
    public static String getCurrentDateTime() {
        // A new SimpleDateFormat is made on each call, because that class is not thread-safe; the
        // date helpers below do the same.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS", Locale.ENGLISH).format(new Date());
    }

    /** Upper-case hex, two digits a byte; null for null. */
    public static String byteArrayToHexString(byte[] bytes) {
        String hex = HexDump.toHexString(bytes);
        return hex == null ? null : hex.toUpperCase(Locale.ENGLISH);
    }

    public static byte[] hexStringToByteArray(String hex) {
        return HexDump.hexStringToByteArray(hex);
    }

    /** The first len bytes as hex, a space after each byte. */
    public static String ByteArrayToString(byte[] bytes, int len) {
        StringBuilder text = new StringBuilder();
        // A len past the array's end stops at the end instead of throwing, and a len of zero or
        // less gives an empty string.
        for (int i = 0; i < len && i < bytes.length; i++) {
            text.append(String.format("%02X ", bytes[i]));
        }
        return text.toString();
    }

    /** Hex text, with or without spaces between the bytes. */
    public static byte[] StringToByteArray(String hex) {
        // Only spaces are stripped, so "E8 03" and "E803" give the same two bytes.
        return hexStringToByteArray(hex.replace(" ", ""));
    }

    /** A card UID as the reader reports it: each byte as two hex digits and a space. */
    public static String getStringFormat(byte[] uid) {
        return ByteArrayToString(uid, uid.length);
    }

    /** Little-endian bytes (up to eight) to an unsigned number. */
    public static long byteArrayToLong(byte[] bytes) {
        long value = 0;
        // Starts from the last byte and shifts each earlier byte in below it, so {E8, 03} gives
        // 0x03E8, which is 1000; bytes past the eighth are ignored.
        for (int i = Math.min(bytes.length, 8) - 1; i >= 0; i--) {
            // & 0xFF stops a byte such as E8 from widening to a negative int and spoiling the
            // higher bits.
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /** A number to four little-endian bytes, as the card's value and counters hold it. */
    public static byte[] longToByteArray(long value) {
        // Only the low 32 bits are kept: 1000 gives {E8, 03, 00, 00}, the reverse of
        // byteArrayToLong.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /** A number to eight big-endian bytes (the random key of an entry). */
    public static byte[] longToBytes(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    public static long bytesToLong(byte[] bytes) {
        // Reads the first eight bytes big-endian, the inverse of longToBytes; an array shorter
        // than eight bytes throws IndexOutOfBoundsException.
        return ByteBuffer.wrap(bytes, 0, 8).getLong();
    }

    public static long hexStrToDecimal(String hex) {
        // "03E8" gives 1000. Text that is not hex, or is too long for a long, throws
        // NumberFormatException.
        return Long.parseLong(hex, 16);
    }

    /** The hex text with its bytes in reverse order ("E8030000" gives "000003E8"). */
    public static String reverseStr(String hex) {
        StringBuilder reversed = new StringBuilder();
        // Works pair by pair from the last whole pair backwards, so each byte keeps its two digits
        // in their order.
        for (int i = hex.length() - 2; i >= 0; i -= 2) {
            reversed.append(hex, i, i + 2);
        }
        return reversed.toString();
    }

    /**
     * The card's packing of plates, codes and numbers: two digits in a row make one byte of that
     * value, a digit left alone makes one byte, any other character its ASCII byte. "TN09AB1234"
     * gives the seven bytes 'T' 'N' 9 'A' 'B' 12 34.
     */
    public static byte[] charToHex(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            // The look-ahead keeps two digits in a row together, so "123" gives 12 and then a lone
            // 3; a pair is at most 99 and always fits in one byte.
            if (Character.isDigit(c) && i + 1 < text.length() && Character.isDigit(text.charAt(i + 1))) {
                bytes.write(Integer.parseInt(text.substring(i, i + 2)));
                i += 2;
            } else if (Character.isDigit(c)) {
                bytes.write(c - '0');
                i++;
            } else {
                // write keeps only the low eight bits of the character.
                bytes.write(c);
                i++;
            }
        }
        return bytes.toByteArray();
    }

    /** ASCII text from its hex ("544E" gives "TN"). */
    public static String getHexString(String hex) {
        return new String(hexStringToByteArray(hex), StandardCharsets.US_ASCII);
    }

    /** Date "dd/MM/yyyy" and time "HH:mm" or "HH:mm:ss" to the card's four-byte hex. */
    public static String getCurrentDateTimeinHex(String date, String time) {
        try {
            // "10:30" splits into two parts and takes the pattern without seconds; "10:30:15"
            // splits into three and takes the pattern with them.
            String pattern = time.split(":").length == 2 ? "dd/MM/yyyy HH:mm" : "dd/MM/yyyy HH:mm:ss";
            Date dateTime = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date + " " + time);
            // getTime is in milliseconds since the epoch, so dividing by 1000 gives seconds,
            // printed as eight upper-case hex digits.
            return String.format("%08X", dateTime.getTime() / 1000);
        } catch (Exception e) {
            // A date or time that does not parse gives eight zero digits instead of an exception.
            return "00000000";
        }
    }

    /** The present moment in the card's four-byte hex. */
    public static String getCurrentDateTimeinSeconds() {
        return String.format("%08X", System.currentTimeMillis() / 1000);
    }

    /** The card's four-byte hex to "dd/MM/yyyy HH:mm:ss". */
    public static String getDateFromHex(String hex) {
        // The hex seconds times 1000 give the milliseconds for Date, formatted in the default time
        // zone; text that is not hex throws, because nothing here catches it.
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(new Date(hexStrToDecimal(hex) * 1000));
    }

    /** Date "dd/MM/yyyy" (or "dd-MM-yyyy") to the card's two-byte hex. */
    public static String getHexDate(String date) {
        // Dashes become slashes so both forms parse through toDays; "02/01/1970" gives one day,
        // "0001".
        return String.format("%04X", toDays(date.replace("-", "/")));
    }

    /** The card's two-byte hex to "dd/MM/yyyy". */
    public static String getStringDateFromHex(String hex) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        try {
            Date epoch = format.parse("01/01/1970");
            // The day count is added to local midnight of 01/01/1970, plus 12 hours, so a
            // daylight-saving shift of an hour cannot push the result into the day before or the
            // day after.
            return format.format(new Date(epoch.getTime() + TimeUnit.DAYS.toMillis(hexStrToDecimal(hex)) + TimeUnit.HOURS.toMillis(12)));
        } catch (Exception e) {
            return "";
        }
    }

    /** Days from the card's two-byte hex date to today. */
    public static int dayDifference(String hexDate) {
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        // Today's day count minus the card's: a card date of yesterday gives 1, and a date in the
        // future gives a negative number.
        return (int) (toDays(today) - hexStrToDecimal(hexDate));
    }

    private static long toDays(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            long millis = format.parse(date).getTime() - format.parse("01/01/1970").getTime();
            // Both dates are local midnights, so their gap is a whole number of days except across
            // a daylight-saving change, and Math.round absorbs that hour. A date that does not
            // parse gives 0, the first day of 1970.
            return Math.round(millis / (double) TimeUnit.DAYS.toMillis(1));
        } catch (Exception e) {
            return 0;
        }
    }

    public static byte[] multipleByteArraystoOneByteArray(ArrayList<byte[]> arrays) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (byte[] array : arrays) {
            // The arrays are joined in list order; an empty list gives an empty array.
            bytes.write(array, 0, array.length);
        }
        return bytes.toByteArray();
    }

    /** The MD5 digest as upper-case hex. */
    public static String md5(byte[] data) {
        try {
            // The 16-byte digest becomes 32 hex digits.
            return byteArrayToHexString(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            return "";
        }
    }
}
