/*
 * Stand-in for the EMV kernel SDK's CAPK entry (a certification authority public key). It keeps
 * the encoded value: parser() takes the hex value of its TLV and reads the RID (tag 9F06) and the
 * key index (tag 9F22) from it; build() gives the bytes back.
 */
package com.bw.jni.entity;

import com.bw.jni.util.BCDHelper;
import com.bw.jni.util.tlv.BerTag;
import com.bw.jni.util.tlv.BerTlv;
import com.bw.jni.util.tlv.BerTlvParser;
import com.bw.jni.util.tlv.BerTlvs;

import java.io.Serializable;

public class CapkKernel implements Serializable, IKernel {
    private static final long serialVersionUID = 1L;
    private byte[] mValue = new byte[0];
    private byte[] m_pRID = new byte[0];
    private byte[] m_pCapkIndex = new byte[0];

    @Override
    public byte[] build() {
        return mValue;
    }

    @Override
    public void parser(String hex) {
        mValue = BCDHelper.StrToBCD(hex);
        BerTlvs berTlvs = new BerTlvParser().parse(mValue);
        BerTlv rid = berTlvs.find(new BerTag("9F06"));
        BerTlv index = berTlvs.find(new BerTag("9F22"));
        m_pRID = rid == null ? new byte[0] : rid.getBytesValue();
        m_pCapkIndex = index == null ? new byte[0] : index.getBytesValue();
    }

    public byte[] getM_pRID() {
        return m_pRID;
    }

    public byte[] getM_pCapkIndex() {
        return m_pCapkIndex;
    }
}
