/*
 * Keeps an ordered list of RevocationIPKKernel entries and converts it to and from a BER-TLV
 * block. In that block each entry is one 9F06 TLV wrapping the entry's own build output. parser
 * clears the list and refills it from every 9F06 found.
 */
package com.bw.jni.entity;

import com.bw.jni.util.BCDHelper;
import com.bw.jni.util.tlv.BerTag;
import com.bw.jni.util.tlv.BerTlv;
import com.bw.jni.util.tlv.BerTlvBuilder;
import com.bw.jni.util.tlv.BerTlvParser;
import com.bw.jni.util.tlv.BerTlvs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RevocationIPKListKernel implements Serializable , IListKernel<RevocationIPKKernel> {

    private static final long serialVersionUID = 1L;
    private static final String IPK_TAG = "9F06";
    /**
     * all and parser return this list directly, so callers share it and any change they make to it
     * is live.
     */
    private List<RevocationIPKKernel> mCapkKernels = new ArrayList<>();

    @Override
    public void add(RevocationIPKKernel revocationIPKKernel) {
        // Null is rejected, but duplicates are not checked, so the same entry can be added twice.
        if (revocationIPKKernel == null){
            throw new NullPointerException("The newIPk is null Inserting!!!");
        }
        mCapkKernels.add(revocationIPKKernel);
    }

    @Override
    public int delete(RevocationIPKKernel Rid) {
        if (Rid == null){
            throw new NullPointerException("The Rid is null Deleting!!!");
        }
        int mIndex = -1;
        return mIndex;
    }

    @Override
    public List<RevocationIPKKernel> all() {
        return mCapkKernels;
    }

    @Override
    public int updata(RevocationIPKKernel newIPk) {
        if (newIPk == null){
            throw new NullPointerException("The newIPk is null updating!!!");
        }
        // The new entry is appended only when delete returns 0; any other result leaves the list
        // unchanged, and updata returns -1.
        if ( delete(newIPk) == 0 ){
            add(newIPk);
            return 0;
        }else {
            return -1;
        }
    }

    @Override
    public byte[] build() {
        BerTlvBuilder mBuilder = new BerTlvBuilder();
        // Entries are written in list order, each as a separate 9F06 TLV.
        for (int i = 0; i < mCapkKernels.size(); i++) {
            mBuilder.addBerTlv(new BerTlv(new BerTag(IPK_TAG),mCapkKernels.get(i).build()));
        }
        return mBuilder.buildArray();
    }

    @Override
    public List<RevocationIPKKernel> parser(String str) {
        // Clearing first makes a parse replace the current entries rather than merge with them;
        // TLVs with other tags are ignored.
        mCapkKernels.clear();
        BerTlvParser parser = new BerTlvParser();
        BerTlvs berTlvs = parser.parse(BCDHelper.StrToBCD(str));
        List<BerTlv> mBerTlvsipk = berTlvs.findAll(new BerTag(IPK_TAG));
        for (int i = 0; i < mBerTlvsipk.size(); i++) {
            RevocationIPKKernel IPKK = new RevocationIPKKernel();
            IPKK.parser(mBerTlvsipk.get(i).getHexValue());
            mCapkKernels.add(IPKK);
        }
        return mCapkKernels;
    }

    @Override
    public void clear() {

    }
}
