/*
 * Stand-in for the device-link SDK's byte helper: the big-endian value of the first bytes of an
 * array, at most maxBytes of them ({0x00, 0x0A} gives 10).
 */
package com.newland.devicelink.util;

public class ByteUtils {

    public static int bytesToInt(byte[] data, int maxBytes) {
        int value = 0;
        for (int i = 0; i < data.length && i < maxBytes; i++) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }
}
