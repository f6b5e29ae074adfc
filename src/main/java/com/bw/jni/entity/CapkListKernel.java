/*
 * Keeps an ordered list of CAPK entries and converts it to and from BER-TLV. Each entry is nested
 * under tag 9F06, with the entry's own build output as the value. add appends, delete removes the
 * first entry whose index and RID match, and updata combines the two, so an updated entry moves to
 * the end of the list.
 */
package com.bw.jni.entity;

import com.bw.jni.util.BCDHelper;
import com.bw.jni.util.tlv.BerTag;
import com.bw.jni.util.tlv.BerTlv;
import com.bw.jni.util.tlv.BerTlvBuilder;
import com.bw.jni.util.tlv.BerTlvParser;
import com.bw.jni.util.tlv.BerTlvs;
import com.bw.jni.util.tlv.HexUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CapkListKernel implements Serializable,IListKernel<CapkKernel> {
	private static final long serialVersionUID = 1L;
	private List<CapkKernel> mCapkKernels = new ArrayList<CapkKernel>() ;
	private static final String CAPK_TAG = "9F06" ;

	/**
	 * 添加一个CAPK
	 * @param message
	 */
	@Override
	public void add(CapkKernel message) {
		if (message == null) {
			throw new NullPointerException();
		}
		mCapkKernels.add(message);
	}

	/**
	 * 删除索引和RID相同的CAPK，找不到时不会删除，返回-1
	 * @param message
	 * @return 删除成功返回0
	 */
	@Override
	public int delete(CapkKernel message) {
		if (message == null) {
			throw new NullPointerException();
		}else{
			for(int i = 0 ; i < mCapkKernels.size() ; i ++){
				// Index and RID are compared as hex text, ignoring case. Only the first match is
				// removed, so any duplicates after it remain.
				if(HexUtil.toHexString(message.getM_pCapkIndex()).equalsIgnoreCase(HexUtil.toHexString(mCapkKernels.get(i).getM_pCapkIndex()))
						&& HexUtil.toHexString(message.getM_pRID()).equalsIgnoreCase(HexUtil.toHexString(mCapkKernels.get(i).getM_pRID()))){
					mCapkKernels.remove(i);
					return 0;
				}
			}
		}
		return -1;

	}


	/**
	 * 获取存储的所有CAPK对象
	 */
	@Override
	public List<CapkKernel> all() {
		// Returns the live list, not a copy, so changes made through it affect build.
		return mCapkKernels;
	}


	/**
	 * 更新一个CAPK，找不到时不会增加或更新，返回-1
	 * @param message
	 * @return 更新成功返回0
	 */
	@Override
	public int updata(CapkKernel message) {
		if (message == null) {
			throw new NullPointerException();
		}
		// Replacement works as delete then add, so the new object is appended at the end rather
		// than kept at the old position.
		if(delete(message) == 0){
			add(message);
			return 0;
		}else{
			return -1;
		}
	}


	@Override
	public byte[] build() {
		// The builder is given 1024 * 100 = 102400, unlike the no-argument builder used by the
		// exception file list.
		BerTlvBuilder builder = new BerTlvBuilder(1024 * 100) ;
		for(int i = 0 ; i < mCapkKernels.size() ; i ++){
			builder.addBerTlv(new BerTlv(new BerTag(CAPK_TAG) , mCapkKernels.get(i).build()));
		}
		return builder.buildArray();
	}

	@Override
	public List<CapkKernel> parser(String type) {
		// Clears the list first, so parsing replaces the contents rather than merging. Other tags
		// in the input are ignored, and the returned list is the internal one.
		mCapkKernels.clear();
		BerTlvs berTlvs = new BerTlvParser().parse(BCDHelper.StrToBCD(type)) ;
		for(BerTlv berTlv : berTlvs.findAll(new BerTag(CAPK_TAG))){
			CapkKernel capkKernel = new CapkKernel() ;
			capkKernel.parser(berTlv.getHexValue());
			mCapkKernels.add(capkKernel);
		}
		return mCapkKernels;
	}


	@Override
	public void clear() {
		mCapkKernels.clear();

	}
}
