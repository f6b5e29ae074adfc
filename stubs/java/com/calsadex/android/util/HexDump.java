/*
 * Stand-in for the terminal SDK's HexDump helper: the same work as the tree's own
 * com.selderix.sdk.utils.BytesUtil, to which it hands on.
 */
package com.calsadex.android.util;

import com.selderix.sdk.utils.BytesUtil;

public class HexDump {
    public static String toHexString(byte[] array) {
        return BytesUtil.bytes2HexString(array);
    }

    public static byte[] hexStringToByteArray(String hex) {
        return BytesUtil.hexString2Bytes(hex);
    }
}
