/*
 * Stand-in for the terminal SDK's Funs helpers used by its PIN-pad and card code: hex and BCD
 * conversion (handed on to the tree's own BytesUtil) and a byte compare.
 */
package com.selderix.sdk.utils;

public class Funs {

    public static String bytesToHexString(byte[] data) {
        return BytesUtil.bytes2HexString(data);
    }

    public static void BcdToAsc(byte[] asc, byte[] bcd, int ascLength) {
        BytesUtil.bcd2Asc(asc, bcd, ascLength);
    }

    // memcmp: 0 when the first length bytes are equal, else the difference of the first unequal pair
    public static int comparabytes(byte[] a, byte[] b, int length) {
        for (int i = 0; i < length; i++) {
            if (a[i] != b[i]) {
                return (a[i] & 0xFF) - (b[i] & 0xFF);
            }
        }
        return 0;
    }
}
