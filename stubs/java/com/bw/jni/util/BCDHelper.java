/*
 * Stand-in for the EMV kernel SDK's BCD helper: hex text to packed bytes and back, the same work
 * as the tree's own com.selderix.sdk.utils.BytesUtil, to which it hands on.
 */
package com.bw.jni.util;

import com.selderix.sdk.utils.BytesUtil;

public class BCDHelper {

    public static byte[] StrToBCD(String hex) {
        return BytesUtil.hexString2Bytes(hex);
    }

    public static String bcdToString(byte[] bcd, int offset, int length) {
        if (length <= 0) {
            return "";
        }
        return BytesUtil.bytes2HexString(BytesUtil.subBytes(bcd, offset, length));
    }
}
