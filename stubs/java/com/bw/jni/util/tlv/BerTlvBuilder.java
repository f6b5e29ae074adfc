/*
 * Stand-in for the EMV kernel SDK's BER-TLV builder: writes each element as tag, BER length
 * (short form below 0x80, else 0x81/0x82/0x83 and the length bytes) and value.
 */
package com.bw.jni.util.tlv;

import java.io.ByteArrayOutputStream;

public class BerTlvBuilder {
    private final ByteArrayOutputStream mOut;

    public BerTlvBuilder() {
        this(1024);
    }

    public BerTlvBuilder(int bufferSize) {
        mOut = new ByteArrayOutputStream(bufferSize);
    }

    public BerTlvBuilder addBerTlv(BerTlv tlv) {
        byte[] tag = tlv.getTag().bytes;
        byte[] value = tlv.getBytesValue();
        mOut.write(tag, 0, tag.length);
        int length = value.length;
        if (length < 0x80) {
            mOut.write(length);
        } else if (length <= 0xFF) {
            mOut.write(0x81);
            mOut.write(length);
        } else if (length <= 0xFFFF) {
            mOut.write(0x82);
            mOut.write(length >> 8);
            mOut.write(length);
        } else {
            mOut.write(0x83);
            mOut.write(length >> 16);
            mOut.write(length >> 8);
            mOut.write(length);
        }
        mOut.write(value, 0, length);
        return this;
    }

    public byte[] buildArray() {
        return mOut.toByteArray();
    }
}
