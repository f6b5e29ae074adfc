/*
 * Stand-in for the device-link SDK's hex helper: bytes to upper-case hex with no separators,
 * handed on to the tree's own com.selderix.sdk.utils.BytesUtil.
 */
package com.newland.devicelink.util;

import com.selderix.sdk.utils.BytesUtil;

public class HexUtils {

    public static String toHex(byte[] data) {
        return BytesUtil.bytes2HexString(data);
    }
}
