/*
 * Stand-in for the EMV kernel SDK's BER-TLV element: a tag and its value bytes.
 */
package com.bw.jni.util.tlv;

public class BerTlv {
    private final BerTag mTag;
    private final byte[] mValue;

    public BerTlv(BerTag tag, byte[] value) {
        mTag = tag;
        mValue = value == null ? new byte[0] : value;
    }

    public BerTag getTag() {
        return mTag;
    }

    public byte[] getBytesValue() {
        return mValue;
    }

    public String getHexValue() {
        return HexUtil.toHexString(mValue);
    }
}
