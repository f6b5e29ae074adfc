/*
 * Stand-in for the terminal SDK's BCDHelper: bytes as spaced hex for the log, digit strings
 * packed two to a byte ("20230106123045" gives 20 23 01 06 12 30 45), and a byte-range compare.
 */
package com.tormerix.utils;

import com.selderix.sdk.utils.BytesUtil;

public class BCDHelper {

    public static String hex2DebugHexString(byte[] data, int length) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length && i < data.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }

    public static byte[] stringToBcd(String digits, int length) {
        return BytesUtil.ascii2Bcd(digits.substring(0, length));
    }

    public static boolean memcmp(byte[] a, int aOffset, byte[] b, int bOffset, int length) {
        for (int i = 0; i < length; i++) {
            if (a[aOffset + i] != b[bOffset + i]) {
                return false;
            }
        }
        return true;
    }
}
