/*
 * Stand-in for the EMV kernel SDK's BER-TLV tag: the tag's bytes, given as bytes or as hex text
 * ("9F06"), compared by value.
 */
package com.bw.jni.util.tlv;

import com.selderix.sdk.utils.BytesUtil;

import java.util.Arrays;

public class BerTag {
    public final byte[] bytes;

    public BerTag(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public BerTag(String hex) {
        this(BytesUtil.hexString2Bytes(hex));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BerTag && Arrays.equals(bytes, ((BerTag) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return HexUtil.toHexString(bytes);
    }
}
