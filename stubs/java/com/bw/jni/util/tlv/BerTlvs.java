/*
 * Stand-in for the EMV kernel SDK's parsed TLV list: the elements in order, looked up by tag.
 */
package com.bw.jni.util.tlv;

import java.util.ArrayList;
import java.util.List;

public class BerTlvs {
    private final List<BerTlv> mList;

    public BerTlvs(List<BerTlv> list) {
        mList = list;
    }

    public BerTlv find(BerTag tag) {
        for (BerTlv tlv : mList) {
            if (tlv.getTag().equals(tag)) {
                return tlv;
            }
        }
        return null;
    }

    public List<BerTlv> findAll(BerTag tag) {
        List<BerTlv> found = new ArrayList<>();
        for (BerTlv tlv : mList) {
            if (tlv.getTag().equals(tag)) {
                found.add(tlv);
            }
        }
        return found;
    }
}
