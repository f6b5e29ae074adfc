/*
 * Holds print jobs as a single shared list of chunks, each carrying a line count and raw bytes at
 * 48 bytes per line, and hands them out in batches of DataCollecter.ONETIME lines. add counts
 * chunks and sums their lines, and adding null marks that no more input will come. getPrintData
 * chooses a status and calls CopyData, which reads from a cursor (nowIndex, nowLine) that persists
 * between calls and advances usedLine. clear empties the list and resets the cursor, counters and
 * end flag for the next job.
 */
package com.tormerix.printService;

import com.tormerix.log.LogUtil;
import com.tormerix.print.DataCollecter;
import com.tormerix.utils.BCDHelper;

import java.util.ArrayList;

public class PrintStack extends ArrayList<PrintStackBean> {
	
	
	/**
	 * Created lazily by getInstance with no locking, so every caller shares the same queue and
	 * cursor.
	 */
	private static PrintStack instance = null;
	private int nowIndex = 0; //当前队列指针
	private int nowLine = 0; //当前指针指向行指针
	/**
	 * Counts only non-null chunks, so the null end marker is not included.
	 */
	private int totalIndex = 0; //队列总队列数，允许添加为null，最后添加为null即为结束
	private int totalLine = 0; //总行数
	private int usedLine = 0; //已传输行数
	/**
	 * Size of the batch most recently requested from CopyData.
	 */
	int ReadyLine = 0; 
	
	/**
	 * Set only by add(null) and reset only by clear; it switches getPrintData from waiting to
	 * draining.
	 */
	boolean TransmitFinish = false;
	
	private PrintStack() {
		super();
	}
	public static PrintStack getInstance() {
		if (instance == null)
		{
			instance = new PrintStack();
		}
		return instance;
	}
	@Override
	public void clear() {
		super.clear();
		LogUtil.si(getClass(), LogUtil.LOG_PRINT, "初始化打印队列");
		nowIndex = 0;
		nowLine = 0;
		totalIndex = 0;
		usedLine = 0;
		totalLine = 0;
		TransmitFinish = false;
	}

	@Override
	public boolean add(PrintStackBean object) {
		LogUtil.si(getClass(), LogUtil.LOG_PRINT, "打印队列收到数据添加请求");
		// The null is still appended to the list below, so size() counts it.
		if (object == null) {
			TransmitFinish = true;
		} else {
			totalIndex++; 
			LogUtil.si(getClass(), LogUtil.LOG_PRINT, "添加" + object.getLine());
			LogUtil.si(getClass(), LogUtil.LOG_PRINT, "添加" + BCDHelper.hex2DebugHexString(object.getData(), object.getData().length));
			totalLine += object.getLine();
		}
		return super.add(object);
	}
	
	public synchronized PrintStatusBean getPrintData() {
		LogUtil.si(getClass(), LogUtil.LOG_PRINT, "getPrintData");
		// Before the end marker, data is returned only as a full batch; anything shorter yields
		// status 0 with no data, which the log labels PRE, so the caller asks again later.
		if (!TransmitFinish) {
			LogUtil.si(getClass(), LogUtil.LOG_PRINT, "TransmitFinish " + TransmitFinish);
			LogUtil.si(getClass(), LogUtil.LOG_PRINT, "usedLine " + usedLine);
			if ((totalLine - usedLine >= DataCollecter.ONETIME)
					&& (size() >= 1)) {
				LogUtil.si(getClass(), LogUtil.LOG_PRINT, "返回打印数据及状态");
				ReadyLine = DataCollecter.ONETIME;
				return new PrintStatusBean(CopyData(ReadyLine), 1);
			} else {
				LogUtil.si(getClass(), LogUtil.LOG_PRINT, "所有行数减去使用行数不满足返回条件，返回PRE状态");
				return new PrintStatusBean(null, 0);
			}
		} else {
			LogUtil.si(getClass(), LogUtil.LOG_PRINT, "TransmitFinish " + TransmitFinish);
			LogUtil.si(getClass(), LogUtil.LOG_PRINT, "totalLine " + totalLine);
			LogUtil.si(getClass(), LogUtil.LOG_PRINT, "usedLine " + usedLine);
			// After the end marker, the remainder is sent as the final batch with status 2 once it
			// fits in one batch; otherwise full batches with status 1 continue.
			if (totalLine - usedLine <= DataCollecter.ONETIME) {
				LogUtil.si(getClass(), LogUtil.LOG_PRINT, "打印完成，返回最后数据");
				ReadyLine = totalLine - usedLine;
				return new PrintStatusBean(CopyData(ReadyLine), 2);
			} else {
				LogUtil.si(getClass(), LogUtil.LOG_PRINT, "返回一次打印的数据");
				ReadyLine = DataCollecter.ONETIME;
				return new PrintStatusBean(CopyData(ReadyLine), 1);
			}
		}
	}
	
	// 每行48字节，从当前指针位置起复制copyLine行数据
	private byte[] CopyData(int copyLine) {
		LogUtil.si(getClass(), LogUtil.LOG_PRINT, "CopyData");
		LogUtil.si(getClass(), LogUtil.LOG_PRINT, "copyLine "+copyLine);
		byte[] copyByte = new byte[48 * copyLine];
		int leftLine = 0;
		int copyedLine = 0;
		while (true) {
			LogUtil.si(getClass(), LogUtil.LOG_PRINT, "nowIndex "+nowIndex);
			LogUtil.si(getClass(), LogUtil.LOG_PRINT, "nowLine "+nowLine);
			if (copyedLine >= copyLine) {
				return copyByte;
			}
			if (size() > nowIndex) {
				PrintStackBean printBean = get(nowIndex);
				leftLine = printBean.getLine() - nowLine;
				LogUtil.si(getClass(), LogUtil.LOG_PRINT, "leftLine "+leftLine);
				if (leftLine > 0) {
					if (leftLine < (copyLine - copyedLine)) {
						LogUtil.si(getClass(), LogUtil.LOG_PRINT, "leftLine < copyedLine");
						LogUtil.si(getClass(), LogUtil.LOG_PRINT, "copyLine "+copyLine);
						LogUtil.si(getClass(), LogUtil.LOG_PRINT, "copyedLine "+copyedLine);
						System.arraycopy(printBean.getData(), nowLine * 48,
								copyByte, copyedLine * 48,
								leftLine * 48);
						usedLine += leftLine;
						copyedLine += leftLine;
						LogUtil.si(getClass(), LogUtil.LOG_PRINT, "totalIndex "+totalIndex);
						// The cursor stays on the last counted chunk here; on the next pass
						// leftLine is 0 and the else branch moves it forward.
						if (nowIndex < totalIndex - 1) {
							nowIndex += 1;
						}
						nowLine = 0;
					} else if(leftLine >= (copyLine - copyedLine)) {
						LogUtil.si(getClass(), LogUtil.LOG_PRINT, "leftLine >= copyedLine");
						LogUtil.si(getClass(), LogUtil.LOG_PRINT, "copyLine "+copyLine);
						LogUtil.si(getClass(), LogUtil.LOG_PRINT, "copyedLine "+copyedLine);
						System.arraycopy(printBean.getData(), nowLine * 48,
								copyByte, copyedLine * 48,
								(copyLine - copyedLine) * 48);
						usedLine += (copyLine - copyedLine);
						nowLine += (copyLine - copyedLine);
						return copyByte;
					}
				} else {
					LogUtil.si(getClass(), LogUtil.LOG_PRINT, "leftLine == 0 ");
					nowIndex += 1;
					nowLine = 0;
				}
			} else {
				return null;
			}
		}
	}
	
}
