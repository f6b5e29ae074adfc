/*
 * Keeps a list of exception file records and converts it to and from BER-TLV, with each record's
 * own build output stored under tag 9F06. Records can be added, and the whole list can be cleared
 * or replaced by parsing, but delete and therefore updata never change the list.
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

public class ExceptionFileListKernel implements Serializable,IListKernel<ExceptionFileKernel> {
	private static final long serialVersionUID = 1L;
	private List<ExceptionFileKernel> mCapkKernels = new ArrayList<ExceptionFileKernel>() ;
	private static final String EXP_TAG = "9F06" ;

	/**
	 * 添加一个异常文件记录
	 * @param message
	 */
	@Override
	public void add(ExceptionFileKernel message) {
		if (message == null) {
			throw new NullPointerException();
		}
		mCapkKernels.add(message);
	}

	/**
	 * 不支持删除，始终返回-1
	 * @param message
	 */
	@Override
	public int delete(ExceptionFileKernel message) {
		if (message == null) {
			throw new NullPointerException();
		}
		return -1;
	}


	/**
	 * 获取存储的所有异常文件记录
	 */
	@Override
	public List<ExceptionFileKernel> all() {
		// Returns the live list, so edits made through it are what build writes.
		return mCapkKernels;
	}


	/**
	 * 更新一个异常文件记录；删除失败时不会增加或更新，返回-1
	 * @param message
	 * @return 更新成功返回0
	 */
	@Override
	public int updata(ExceptionFileKernel message) {
		if (message == null) {
			throw new NullPointerException();
		}
		// Because delete always returns -1, updata returns -1 for every non-null record and leaves
		// the list as it was.
		if(delete(message) == 0){
			add(message);
			return 0;
		}else{
			return -1;
		}
	}


	@Override
	public byte[] build() {
		BerTlvBuilder builder = new BerTlvBuilder() ;
		for(int i = 0 ; i < mCapkKernels.size() ; i ++){
			builder.addBerTlv(new BerTlv(new BerTag(EXP_TAG) , mCapkKernels.get(i).build()));
		}
		return builder.buildArray();
	}

	@Override
	public List<ExceptionFileKernel> parser(String type) {
		// Clears the list before reading every 9F06 entry, so the result holds only the parsed
		// records, in input order.
		mCapkKernels.clear();
		BerTlvs berTlvs = new BerTlvParser().parse(BCDHelper.StrToBCD(type)) ;
		for(BerTlv berTlv : berTlvs.findAll(new BerTag(EXP_TAG))){
			ExceptionFileKernel capkKernel = new ExceptionFileKernel() ;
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
