/*
 * Stand-in for the EMV kernel SDK's TLV hex helper: bytes to upper-case hex with no separators,
 * handed on to the tree's own com.selderix.sdk.utils.BytesUtil.
 */
package com.bw.jni.util.tlv;

import com.selderix.sdk.utils.BytesUtil;

public class HexUtil {

    public static String toHexString(byte[] bytes) {
        return BytesUtil.bytes2HexString(bytes);
    }
}
