/*
 * Stand-in for the terminal ROM's PosByteArray: an out-parameter holding bytes and their length.
 */
package com.pos.sdk.utils;

public class PosByteArray {
    public byte[] buffer;
    public int len;
}
