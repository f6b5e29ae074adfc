package com.selderix.sdk.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.DecimalFormat;

/**
 * Bytes util for binary parse.
 */

public class BytesUtil {
    private static final String TAG = "[BytesUtil]";

    /**
     * Convert BCD bytes to ASC code, result will place to bASC.
     *
     * @param bASC    The bytes to save the result.
     * @param bBCD    The BCD bytes to be converted.
     * @param iLenASC The length of the ASC result.
     */
    public static void bcd2Asc(byte[] bASC, byte[] bBCD, int iLenASC) {
        int i = 0, j = 0;
        for (; i < iLenASC / 2; i++) {
            bASC[j++] = bcd2asc((byte) ((bBCD[i] & 0xf0) >> 4));
            bASC[j++] = bcd2asc((byte) (bBCD[i] & 0x0f));
        }
        if (iLenASC % 2 != 0) {
            bASC[j] = bcd2asc((byte) ((bBCD[i] & 0xf0) >> 4));
        }
    }

    /**
     * Convert ASC code to BCD, result will place to bBCD. Coming string should use '0'~'9', 'A'~'F', 'a'~'f'; ':'~'?' map to 0xA~0xF, other chars convert to 0xF.
     *
     * @param bBCD   The bytes to save the result.
     * @param bASC   The string to be converted.
     * @param iLenASC The length of the string.
     */
    public static void asc2Bcd(byte[] bBCD, byte[] bASC, int iLenASC) {
        int iLenBCD = (iLenASC + 1) / 2;
        for (int i = 0, j = 0; i < iLenBCD; i++) {
            bBCD[i] = (byte) (asc2bcd(bASC[j++]) << 4);
            if (j >= iLenASC) {
                bBCD[i] = (byte) bBCD[i];
            } else {
                bBCD[i] = (byte) (bBCD[i] | asc2bcd(bASC[j++]));
            }
        }
    }

    /**
     * Convert BCD bytes to ASC string.
     *
     * @param sData   The bytes to be converted.
     * @return String The result.
     */
    public static String bcd2Ascii(byte[] sData) {

        if (sData == null) {
            return "";
        }

        // Each byte becomes two characters, so the capacity is twice the length; nibbles 10 to 15
        // print as 'A' to 'F'.
        StringBuilder strBuilder = new StringBuilder(sData.length << 1);
        for (byte tmpByte : sData) {
            byte high = (byte) ((tmpByte >> 4) & 0xf);
            strBuilder.append((char) (high + (high > 9 ? 'A' - 10 : '0')));
            byte low = (byte) (tmpByte & 0xf);
            strBuilder.append((char) (low + (low > 9 ? 'A' - 10 : '0')));
        }
        return strBuilder.toString();
    }

    /**
     * Format a string with zero.
     *
     * @param src The string to be formatted.
     * @param f   The parameter used for formatting.
     * @return String The result.
     */
    public static String FormatWithZero(String src, String f) {
        try {
            // src must parse as a long; a non-numeric value or a bad pattern returns "" instead of
            // throwing.
            long iA = Long.parseLong(src);
            DecimalFormat df = new DecimalFormat(f);
            String str = df.format(iA);
            return str;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Convert bytes to hexadecimal representing string.
     *
     * @param b The byte to be converted.
     * @return String The result.
     */
    public static String bytes2HexString(byte[] b) {
        if (b == null) return null;
        String ret = "";
        String hex = "";
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF keeps negative bytes from being sign-extended, and single digits
            // are padded so every byte gives exactly two characters.
            hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex;
        }
        return ret.toUpperCase();
    }

    /**
     * Return the SHA-256 hash of the hex prefix followed by inputByte.
     *
     * @param inputByte used as cacl.
     * @param preAdd    hex string hashed before inputByte, empty for none.
     * @return uppercase strings ,64 character at all
     */
    public static String generateHash256Value(byte[] inputByte, String preAdd) {
        String hashMessage = null;
        // preAdd is decoded before the try block, so a null preAdd fails here and is not caught.
        byte[] addPre = BytesUtil.hexString2Bytes(preAdd);
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            if (!preAdd.equals(""))
                instance.update(addPre, 0, addPre.length);

            instance.update(inputByte, 0, inputByte.length);
            byte[] digest = instance.digest();
            BigInteger bigInteger = new BigInteger(1, digest);
            // BigInteger drops leading zero bytes, so the text can be shorter than 64 characters;
            // the padding below puts the zeros back.
            hashMessage = bigInteger.toString(16);

        } catch (Exception e) {
            e.printStackTrace();
        }
        //fill secure SHA256 message to 64 characters.
        if (hashMessage.length() < 64) {
            int len = 64 - hashMessage.length();
            String prefixString = "";
            for (int i = 0; i < len; i++) {
                prefixString = prefixString + "0";
            }
            hashMessage = prefixString+hashMessage;
        }
        hashMessage = hashMessage.toUpperCase();
        return hashMessage;
    }

    /**
     * Copy a subset of a byte array.
     *
     * @param src         The source array to subset from.
     * @param srcOffset The start offset to subset from.
     * @param size        The length of the subset. If negative or the source array has no enough data, the rest of the source from srcOffset is copied.
     * @return byte[] The result, null if srcOffset is out of range.
     */
    public static byte[] subBytes(byte[] src, int srcOffset, int size) {
        if (srcOffset < 0) {
            return null;
        }
        if (src.length <= srcOffset) {
            return null;
        }

        // A negative size, or one that runs past the end, is cut to the rest of the array; for
        // example length 10, offset 8, size 5 copies 2 bytes.
        if (size < 0 || src.length < srcOffset + size)
            size = src.length - srcOffset;

        byte[] outBytes = new byte[size];
        System.arraycopy(src, srcOffset, outBytes, 0, size);
        return outBytes;
    }

    /**
     * Concatenates the arrays in order; a null element throws IllegalArgumentException, which the
     * IOException catch does not handle.
     */
    public static byte[] merage(byte[]... bytes) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            for (byte[] b : bytes) {
                if (b == null) {
                    throw new IllegalArgumentException("");
                }
                byteArrayOutputStream.write(b);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                byteArrayOutputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Convert Bytes to Integer , if length exceed 4 bytes , -1 is returned
     *
     * @param b The target bytes.
     * @return array to Integer
     */
    public static int bytesToInt(byte[] b) {
        // Big-endian: the first byte is the most significant, so {0x01,0x02} gives 0x0102 = 258. A
        // 4-byte input with its top bit set gives a negative int, which cannot be told apart from
        // the -1 error value.
        if (b.length > 4)
            return -1;
        int intValue = 0;
        int j = b.length - 1;
        for (int i = 0; i < b.length; i++) {
            intValue |= (b[i] & 0xFF) << (8 * (j - i));
        }
        return intValue;
    }

    /**
     * Convert Bytes to Integer , if length exceed 4 bytes , -1 is returned
     * Little-endian method
     * 小端方式
     *
     * @param b The target bytes.
     * @return array to Integer
     */
    public static int littleEndianBytesToInt(byte[] b) {
        // Little-endian: the first byte is the least significant, so {0x01,0x02} gives 0x0201 =
        // 513.
        if (b.length > 4)
            return -1;
        int intValue = 0;
        for (int i = 0; i < b.length; i++) {
            intValue |= (b[i] & 0xFF) << (8 * (i));
        }
        return intValue;
    }

    /**
     * Convert Integer to Bytes ,Bytes length will be 4
     *
     * @param n The target Integer.
     * @return Integer to Bytes
     */
    public static byte[] intToBytes(int n) {
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            // The most significant byte goes first, for example 258 gives {0x00,0x00,0x01,0x02}.
            b[i] = (byte) (n >> (24 - i * 8) & 0xFF);
        }
        return b;
    }

    /**
     * Convert Integer to Bytes ,Bytes length will be 4
     * Little-endian method
     * 小端方式
     *
     * @param n The target Integer.
     * @return Integer to Bytes
     */
    public static byte[] intToLittleEndianBytes(int n) {
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            b[i] = (byte) (n >> (i * 8) & 0xFF);
        }
        return b;
    }

    //ByteArrayToInt
    public static int bytes2Int(byte[] bytes) {
        int addr = 0;
        if (bytes == null || bytes.length == 0)
            return 0;

        for (int i = 0; i < bytes.length; i++) {
            addr += (bytes[i] & 0xFF) << (((bytes.length - i - 1) * 8));
        }

        return addr;
    }

    /**
     * Convert hexadecimal format string to bytes. Coming hex string must used '0'~'9', 'A'~'F', 'a'~'f'.
     *
     * @param hexString The hexadecimal string to be converted.
     * @return byte[] The result.
     */

    public static byte[] hexString2Bytes(String hexString) {

        if (hexString == null)
            return null;

        int len = (hexString.length() + 1) / 2;
        byte[] ret = new byte[len];
        // An odd-length string gets a trailing "0", so "ABC" gives {0xAB,0xC0}; the output length
        // is computed before the padding, which is why it rounds up.
        if ((hexString.length() & 1) == 1)
            hexString = hexString + "0";
        for (int i = 0; i < len; i++) {
            ret[i] = (byte) (hex2byte(hexString.charAt(2 * i + 1)) | hex2byte(hexString.charAt(2 * i)) << 4);
        }
        return ret;
    }

    /**
     * Convert a string to BCD bytes. Coming string must used '0'~'9', 'A'~'F', 'a'~'f', others char will convert to 0.
     *
     * @param sAscii The ascii form string to be converted.
     * @return byte[] The result.
     */
    public static byte[] ascii2Bcd(String sAscii) {
        if (sAscii == null)
            return null;

        // Here an odd-length string gets a leading "0" instead, so "123" gives {0x01,0x23}; this
        // differs from hexString2Bytes.
        if ((sAscii.length() & 1) == 1)
            sAscii = "0" + sAscii;

        byte[] bASC = sAscii.getBytes();
        byte[] bBCD = new byte[sAscii.length() >> 1];
        for (int i = 0, j = 0; i < bBCD.length; i++) {
            bBCD[i] = (byte) (hex2byte((char) bASC[j++]) << 4);
            bBCD[i] = (byte) (bBCD[i] | hex2byte((char) bASC[j++]));
        }

        return bBCD;
    }

    /**
     * String to bytes.
     *
     * @param str     The string to be converted.
     * @param charset The charset name want to use.
     * @return byte[] The result.
     */
    public static byte[] toBytes(String str, String charset) {
        try {
            // A null str throws NullPointerException; only an unknown charset name returns null.
            return str.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * String to bytes use "ISO-8859-1"
     *
     * @param str The string to be converted.
     * @return byte[] The result.
     */
    public static byte[] toBytes(String str) {
        return toBytes(str, "ISO-8859-1");
    }

    /**
     * String to bytes use gbk.
     *
     * @param str The string to be converted.
     * @return byte[] The result.
     */
    public static byte[] toGBK(String str) {
        return toBytes(str, "GBK");
    }

    /**
     * String to bytes use GB2312.
     *
     * @param str The string to be converted.
     * @return byte[] The result.
     */
    public static byte[] toGB2312(String str) {
        return toBytes(str, "GB2312");
    }

    /**
     * String to bytes use UTF-8.
     *
     * @param str The string to be converted.
     * @return byte[] The result.
     */
    public static byte[] toUtf8(String str) {
        return toBytes(str, "UTF-8");
    }

    /**
     * Bytes to string.
     *
     * @param bytes   The bytes to be converted.
     * @param charset The charset name want to use.
     * @return String The result.
     */
    public static String fromBytes(byte[] bytes, String charset) {
        try {
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Bytes to string use "ISO-8859-1".
     *
     * @param bytes The bytes to be converted.
     * @return String The result.
     */
    public static String fromBytes(byte[] bytes) {
        return fromBytes(bytes, "ISO-8859-1");
    }

    /**
     * Bytes to string use GBK.
     *
     * @param bytes The bytes to be converted.
     * @return String The result.
     */
    public static String fromGBK(byte[] bytes) {
        return fromBytes(bytes, "GBK");
    }

    /**
     * Bytes to string use GB2312.
     *
     * @param bytes The bytes to be converted.
     * @return String The result.
     */
    public static String fromGB2312(byte[] bytes) {
        return fromBytes(bytes, "GB2312");
    }

    public static String fromGB2312New(String str) {
        // Reads each char as ISO-8859-1 and then decodes those bytes as GB2312, so it only makes
        // sense for strings that hold raw bytes one char each.
        return fromGB2312(BytesUtil.toBytes(str.trim()));
    }

    /**
     * Bytes to string use UTF-8.
     *
     * @param bytes The bytes to be converted.
     * @return String The result.
     */
    public static String fromUtf8(byte[] bytes) {
        return fromBytes(bytes, "UTF-8");
    }

    /**
     * Log a hex dump of buf, 16 bytes per line.
     *
     * @param title The title of the dump.
     * @param buf   The bytes to be dumped.
     */
    public static void dumpHex(String title, byte[] buf) {
        final String TITLE = title == null ? "" : title;
        // A null buf throws here; only the title is allowed to be null.
        final int LEN = buf.length;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format("\n---------------------- " + TITLE + "(len:%d) ----------------------\n", LEN));
        for (int pos = 0; pos < buf.length; ++pos) {
            if (pos % 16 == 0) {
                if (pos != 0) {
                    stringBuilder.append('\n');
                }
                stringBuilder.append(String.format("0x%08X    ", pos));
            }
            stringBuilder.append(String.format("%02X ", buf[pos]));
        }
        stringBuilder.append("\n----------------------------------------------------------------------\n");
        Log.d(TAG, stringBuilder.toString());
    }

    /**
     * Convert the bytes of a string to an uppercase hex string.
     *
     * @param temp The string to be converted.
     * @return String The result.
     */
    public static String str2HexStr(String temp) {
        char[] str = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder();
        // Uses the platform default charset, so the output depends on the device; trim has no
        // effect, because hex digits contain no spaces.
        byte[] bs = temp.getBytes();
        int bit;
        for (int i = 0; i < bs.length; i++) {
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(str[bit]);
            bit = bs[i] & 0x0f;
            sb.append(str[bit]);
        }
        return sb.toString().trim();
    }

    public static byte asc2bcd(byte ch) {
        byte rch;

        if (ch >= (byte) '0' && ch <= (byte) '9') {
            rch = (byte) (ch - (byte) '0');
        } else if ((ch >= (byte) 'A') && (ch <= (byte) 'F')) {
            rch = (byte) (ch - (byte) 'A' + (byte) 10);
        } else if ((ch >= (byte) 'a') && (ch <= (byte) 'f')) {
            rch = (byte) (ch - (byte) 'a' + (byte) 10);
        } else if ((ch > (byte) '9') && (ch <= (byte) '?')) {
            rch = (byte) (ch - (byte) '0');
        } else {
            rch = 0x0F;
        }

        return rch;
    }

    private static byte bcd2asc(byte bcdByte) {

        byte ascCode;


        // Only the low nibble is used, so any value maps to '0'–'9' or 'A'–'F'.
        bcdByte &= 0x0f;

        if (bcdByte <= 9)
            ascCode = (byte) (bcdByte + '0');
        else
            ascCode = (byte) ((bcdByte - 10) + 'A');


        return ascCode;
    }

    /**
     * Convert single hexadecimal character to bytes. If coming hex string contain none hex character, a 0x00 will return.
     *
     * @param c The hex character to be converted.
     * @return byte The result.
     */
    public static byte hex2byte(char c) {
        if ((c <= 'f') && (c >= 'a')) {
            return (byte) (c - 'a' + 10);
        } else if ((c <= 'F') && (c >= 'A')) {
            return (byte) (c - 'A' + 10);
        } else if ((c <= '9') && (c >= '0')) {
            return (byte) (c - '0');
        } else {
            return 0;
        }
    }
}
