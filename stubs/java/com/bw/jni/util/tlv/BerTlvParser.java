/*
 * Stand-in for the EMV kernel SDK's BER-TLV parser: reads tag (multi-byte when the low five bits
 * are all set), BER length and value, element after element.
 */
package com.bw.jni.util.tlv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BerTlvParser {

    public BerTlvs parse(byte[] data) {
        List<BerTlv> list = new ArrayList<>();
        int pos = 0;
        while (data != null && pos < data.length) {
            int tagStart = pos;
            if ((data[pos++] & 0x1F) == 0x1F) {
                while (pos < data.length && (data[pos] & 0x80) != 0) {
                    pos++;
                }
                pos++;
            }
            if (pos >= data.length) {
                break;
            }
            BerTag tag = new BerTag(Arrays.copyOfRange(data, tagStart, pos));
            int length = data[pos++] & 0xFF;
            if (length > 0x80) {
                int count = length & 0x7F;
                length = 0;
                for (int i = 0; i < count && pos < data.length; i++) {
                    length = (length << 8) | (data[pos++] & 0xFF);
                }
            }
            int end = Math.min(data.length, pos + length);
            list.add(new BerTlv(tag, Arrays.copyOfRange(data, pos, end)));
            pos = end;
        }
        return new BerTlvs(list);
    }
}
