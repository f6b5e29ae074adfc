/*
 * Stand-in for the EMV kernel SDK's QvsdcRiskParam, a contactless risk-management parameter set. Its fields are not
 * visible from the callers, so it keeps the encoded value: parser() takes the hex value of its
 * TLV and build() gives those bytes back.
 */
package com.bw.jni.entity;

import com.bw.jni.util.BCDHelper;

import java.io.Serializable;

public class QvsdcRiskParam implements Serializable, IKernel {
    private static final long serialVersionUID = 1L;
    private byte[] mValue = new byte[0];

    @Override
    public byte[] build() {
        return mValue;
    }

    @Override
    public void parser(String hex) {
        mValue = BCDHelper.StrToBCD(hex);
    }
}
