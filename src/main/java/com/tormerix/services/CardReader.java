/*
 * Searches for a card on up to four readers (magnetic stripe, contact IC, contactless, M1) from
 * one background polling loop, and reports the first hit or a timeout through a
 * PosEmvCoreManager.EventListener. The boolean flags, set by a constructor or the setters, decide
 * which readers detect and detect_new open, poll and close. stopDetect and the stop methods close
 * only readers whose flag is set, so the flags must not change between opening and closing. After
 * a hit the other readers are closed and the found one is not, so getMagData, the transmit methods
 * and the EmvGetData helpers can then talk to the card.
 */
package com.tormerix.services;

import android.util.Log;

import com.tormerix.define.ApduResult;
import com.tormerix.log.LogUtil;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.GlobalTransData;
import com.bw.jni.ContactlessLedDisplay;
import com.pos.sdk.cardreader.PosCardReaderInfo;
import com.pos.sdk.cardreader.PosCardReaderManager;
import com.pos.sdk.cardreader.PosIccCardReader;
import com.pos.sdk.cardreader.PosMagCardReader;
import com.pos.sdk.cardreader.PosMifareCardReader;
import com.pos.sdk.cardreader.PosPiccCardReader;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.pos.sdk.utils.PosByteArray;

/**
 * 贴片卡、射频卡和磁条卡 寻卡类(统一寻卡源)，支持手工启动及停止寻卡。
 */
public class CardReader {
	/**
	 * Each flag selects one reader for detect, detect_new and the stop methods; if all four are
	 * false when a search starts, the first three are switched on and stay on for later searches.
	 */
	private boolean ifMagCard = false;
	private boolean ifIccCard = false;
	private boolean ifPiccCard = false;
	private boolean ifM1Card = false;
	/**
	 * Start of the current search in milliseconds since the epoch, reset by each detect call and
	 * compared in isTimeout.
	 */
	private long beginTime = 0;
	/**
	 * In seconds, multiplied by 1000 before isTimeout, so 60 gives a 60000 ms window; in detect a
	 * value of 0 means search until stopped, in detect_new it means a single polling pass.
	 */
	private int timeout = 60;// 默认60秒
	private PosMagCardReader magCardReader = null;
	private PosIccCardReader iccCardReader = null;
	private PosPiccCardReader piccCardReader = null;
	private PosMifareCardReader mifareCardReader = null;
	/**
	 * Receives the result of the latest search; its callbacks are invoked on the polling thread,
	 * not on the caller's thread.
	 */
	private PosEmvCoreManager.EventListener listener = null;
	/**
	 * Set by stopDetect and remove; the polling loop reads it only at the end of each pass over
	 * the readers.
	 */
	private boolean ifStop;

	/**
	 * 构造函数，未设置卡类型时寻卡默认选择mag、icc和picc
	 */
	public CardReader() {
		// All four readers are fetched regardless of the flags, so the setters can enable any type
		// later without creating a new object.
		magCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getMagCardReader();
		iccCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getIccCardReader();
		piccCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getPiccCardReader();
		mifareCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getMifareCardReader();
	}

	/**
	 * 构造函数
	 * 
	 * @param ifMagCard
	 *            true 查找磁条卡
	 * @param ifIccCard
	 *            true 查找贴片卡
	 * @param ifPiccCard
	 *            true 查找非接卡
	 * @param ifM1Card
	 *            true 查找M1
	 */
	public CardReader(boolean ifMagCard, boolean ifIccCard, boolean ifPiccCard, boolean ifM1Card) {
		this.ifMagCard = ifMagCard;
		this.ifIccCard = ifIccCard;
		this.ifPiccCard = ifPiccCard;
		this.ifM1Card = ifM1Card;
		ifStop = false;
		magCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getMagCardReader();
		iccCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getIccCardReader();
		piccCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getPiccCardReader();
		mifareCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getMifareCardReader();
	}

	/**
	 * 构造函数
	 * 
	 * @param ifMagCard
	 *            true 查找磁条卡
	 * @param ifIccCard
	 *            true 查找贴片卡
	 * @param ifPiccCard
	 *            true 查找非接卡
	 * @param ifM1Card
	 *            true 查找M1
	 * @param timeout
	 *            没刷卡时的连续查找时间，以秒为单位
	 */
	public CardReader(boolean ifMagCard, boolean ifIccCard, boolean ifPiccCard, boolean ifM1Card, int timeout) {
		this.ifMagCard = ifMagCard;
		this.ifIccCard = ifIccCard;
		this.ifPiccCard = ifPiccCard;
		this.ifM1Card = ifM1Card;
		this.timeout = timeout;
		ifStop = false;
		magCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getMagCardReader();
		iccCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getIccCardReader();
		piccCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getPiccCardReader();
		mifareCardReader = PosCardReaderManager.getDefault(GlobalTransData.getInstance().mContext).getMifareCardReader();
	}

	/**
	 * 获取超时时间 以秒为单位
	 * @return
	 */
	public int getTimeout() {
		return timeout;
	}

	/**
	 * 设置超时时间 以秒为单位
	 * @param timeout
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * 恢复检测卡类型为false
	 */
	public void resetCards() {
		// After this, a detect call with no setter in between falls back to magnetic, IC and
		// contactless together.
		LogUtil.si(getClass(), "resetCards>>>");
		this.ifIccCard = false;
		this.ifM1Card = false;
		this.ifMagCard = false;
		this.ifPiccCard = false;
	}

	/**
	 * 是否寻找磁条卡
	 * @param ifMagCard
	 */
	public void setMag(boolean ifMagCard) {
		LogUtil.si(getClass(), "设置支持磁条卡");
		LogUtil.si(getClass(), "Set up the support magnetic stripe card");
		this.ifMagCard = ifMagCard;
	}

	/**
	 * 是否寻找IC卡
	 * @param ifIccCard
	 */
	public void setIcc(boolean ifIccCard) {
		LogUtil.si(getClass(), "设置支持IC卡");
		LogUtil.si(getClass(), "Set up the support IC card");
		this.ifIccCard = ifIccCard;
	}

	/**
	 * 是否寻找PICC卡
	 * @param ifPiccCard
	 */
	public void setPicc(boolean ifPiccCard) {
		LogUtil.si(getClass(), "设置支持PICC卡");
		LogUtil.si(getClass(), "Set up support for PICC card");
		this.ifPiccCard = ifPiccCard;
	}

	/**
	 * 是否寻找M1卡
	 * @param ifM1Card
	 */
	public void setM1(boolean ifM1Card) {
		LogUtil.si(getClass(), "设置支持M1卡");
		LogUtil.si(getClass(), "Set up the M1 card");
		this.ifM1Card = ifM1Card;
	}

	/**
	 * 寻卡 异步
	 */
	public int detect(PosEmvCoreManager.EventListener listener) {
		this.listener = listener;

		// With no type chosen, magnetic, contact and contactless are enabled; M1 is not part of
		// this default.
		if (ifMagCard == false && ifIccCard == false && ifPiccCard == false && ifM1Card == false) {
			LogUtil.si(getClass(), "没有需要寻的卡，使用默认选项");
			LogUtil.si(getClass(), "There is no need to find the card\uff0cusing default options");
			ifMagCard = true;
			ifIccCard = true;
			ifPiccCard = true;
		}

		ifStop = false;
		// The timer starts before the readers are opened, so opening time counts against the
		// timeout.
		beginTime = System.currentTimeMillis();

		if (ifMagCard) {
			LogUtil.si(getClass(), "打开mag");
			LogUtil.si(getClass(), "Open the mag");
			magCardReader.open();
		}
		if (ifIccCard) {
			LogUtil.si(getClass(), "打开icc");
			LogUtil.si(getClass(), "Open the ICC");
			iccCardReader.open();
		}
		if (ifPiccCard) {
			LogUtil.si(getClass(), "打开picc");
			LogUtil.si(getClass(), "Open the picc");
			ContactlessLedDisplay.EventNameReadyRead();
			piccCardReader.open();
		}
		if (ifM1Card) {
			LogUtil.si(getClass(), "打开m1");
			LogUtil.si(getClass(), "Open the m1");
			mifareCardReader.open();
		}

		// Each pass checks the enabled readers in a fixed order (magnetic, IC, contactless, M1);
		// the first whose detect returns 0 wins, the others are closed, and onCardDetected gets 4,
		// 1, 2 or 8 respectively. detect itself returns 0 at once without waiting for this thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (true) {
					if (ifMagCard) {
						if (magCardReader.detect() == 0) {
							LogUtil.si(getClass(), "检测到磁条卡");
							LogUtil.si(getClass(), "Detect the magnetic stripe card");
							stopIcc();
							stopM1();
							stopPicc();
							CardReader.this.listener.onCardDetected(null, 4);
							return;
						}
					}
					if (ifIccCard) {
						if (iccCardReader.detect() == 0) {
							LogUtil.si(getClass(), "检测到ICC卡");
							LogUtil.si(getClass(), "Detect the ICC card");
							stopMag();
							stopM1();
							stopPicc();
							CardReader.this.listener.onCardDetected(null, 1);
							return;
						}
					}
					if (ifPiccCard) {
						int ret = piccCardReader.detect(Integer.toString(1));
						LogUtil.se(getClass(), "piccCardReader.detect():" + ret);
						if (ret == 0) {
							LogUtil.si(getClass(), "检测到PICC卡");
							LogUtil.si(getClass(), "The PICC card is detected");
							stopMag();
							stopIcc();
							stopM1();
							CardReader.this.listener.onCardDetected(null, 2);
							return;
						} else if (ret == 62332 || ret == 62532) {
							CardReader.this.listener.onError(null, 83, 83);
							return;
						}
					}
					if (ifM1Card) {
						if (mifareCardReader.detect() == 0) {
							LogUtil.si(getClass(), "检测到M1卡");
							LogUtil.si(getClass(), "The M1 card is detected");
							stopMag();
							stopIcc();
							stopPicc();
							CardReader.this.listener.onCardDetected(null, 8);
							return;
						}
					}
					// With timeout 0, isTimeout returns false, so this loop then runs until ifStop
					// is set. Example: timeout 60 and 60001 ms elapsed gives true, so the readers
					// are closed, onError(null, 1, 1) is sent and the contactless LEDs are
					// switched off. timeout * 1000 is an int product, so values above 2147483
					// seconds wrap.
					if (isTimeout(beginTime, timeout * 1000)) {
						stopDetect();
						CardReader.this.listener.onError(null, 1, 1);
						ContactlessLedDisplay.closeAll();
						return;
					}
					if (ifStop)
						break;
				}
				// Reached only through ifStop; closes the enabled readers again even if stopDetect
				// already did so.
				stopDetect();
			}
		}).start();

		return 0;
	}

	/**
	 * Same search as detect, except that contactless detect takes no argument and has no special
	 * error codes, timeout 0 means one pass, and a stop request ends the thread without closing
	 * readers.
	 */
	public int detect_new(PosEmvCoreManager.EventListener listener) {
		Log.d("CardReader", "card detect_new");
		this.listener = listener;

		if (ifMagCard == false && ifIccCard == false && ifPiccCard == false && ifM1Card == false) {
			LogUtil.si(getClass(), "没有需要寻的卡，使用默认选项");
			LogUtil.si(getClass(), "There is no need to find the card\uff0cusing default options");
			ifMagCard = true;
			ifIccCard = true;
			ifPiccCard = true;
		}

		ifStop = false;
		beginTime = System.currentTimeMillis();

		if (ifMagCard) {
			LogUtil.si(getClass(), "打开mag");
			LogUtil.si(getClass(), "Open the mag");
			magCardReader.open();
		}
		if (ifIccCard) {
			LogUtil.si(getClass(), "打开icc");
			LogUtil.si(getClass(), "Open the ICC");
			iccCardReader.open();
		}
		if (ifPiccCard) {
			LogUtil.si(getClass(), "打开picc");
			LogUtil.si(getClass(), "Open the picc");
			ContactlessLedDisplay.EventNameReadyRead();
			piccCardReader.open();
		}
		if (ifM1Card) {
			LogUtil.si(getClass(), "打开m1");
			LogUtil.si(getClass(), "Open the m1");
			mifareCardReader.open();
		}

		new Thread(new Runnable() {
			@Override
			public void run() {
				while (true) {
					if (ifMagCard) {
						if (magCardReader.detect() == 0) {
							LogUtil.si(getClass(), "检测到磁条卡");
							LogUtil.si(getClass(), "Detect the magnetic stripe card");
							stopIcc();
							stopM1();
							stopPicc();
							CardReader.this.listener.onCardDetected(null, 4);
							return;
						}
					}
					if (ifIccCard) {
						if (iccCardReader.detect() == 0) {
							LogUtil.si(getClass(), "检测到ICC卡");
							LogUtil.si(getClass(), "Detect the ICC card");
							stopMag();
							stopM1();
							stopPicc();
							CardReader.this.listener.onCardDetected(null, 1);
							return;
						}
					}
					if (ifPiccCard) {
						if (piccCardReader.detect() == 0) {
							LogUtil.si(getClass(), "检测到PICC卡");
							LogUtil.si(getClass(), "The PICC card is detected");
							stopMag();
							stopIcc();
							stopM1();
							CardReader.this.listener.onCardDetected(null, 2);
							return;
						}
					}
					if (ifM1Card) {
						if (mifareCardReader.detect() == 0) {
							LogUtil.si(getClass(), "检测到M1卡");
							LogUtil.si(getClass(), "The M1 card is detected");
							stopMag();
							stopIcc();
							stopPicc();
							CardReader.this.listener.onCardDetected(null, 8);
							return;
						}
					}

					// 超时为0时只查找一次
					if (timeout == 0) {
						stopDetect();
						// The error reaches the listener without ContactlessLedDisplay.closeAll,
						// unlike the timeout branch below.
						CardReader.this.listener.onError(null, 1, 1);
						return;
					}

					if (isTimeout(beginTime, timeout * 1000)) {
						stopDetect();
						CardReader.this.listener.onError(null, 1, 1);
						ContactlessLedDisplay.closeAll();

						return;
					}
					// Unlike detect, leaving here does not call stopDetect, so the readers stay
					// open when the stop came from remove rather than from stopDetect.
					if (ifStop)
						return;
				}
			}
		}).start();

		return 0;
	}

	/**
	 * 停止寻卡
	 */
	public void stopDetect() {
		// Setting the flag first lets the polling thread exit at the end of its current pass; the
		// closes below follow the current flags, so a flag changed since the search started leaves
		// that reader open or closes one that was never opened.
		ifStop = true;
		if (ifMagCard) {
			LogUtil.si(getClass(), "关闭mag");
			LogUtil.si(getClass(), "Close the mag");
			magCardReader.close();
		}
		if (ifIccCard) {
			LogUtil.si(getClass(), "关闭icc");
			LogUtil.si(getClass(), "Close the icc");
			iccCardReader.close();
		}
		if (ifPiccCard) {
			LogUtil.si(getClass(), "关闭picc");
			LogUtil.si(getClass(), "Close the picc");
			// The contactless reader gets removeCard before close, here and in stopPicc.
			piccCardReader.removeCard();
			piccCardReader.close();
		}
		if (ifM1Card) {
			LogUtil.si(getClass(), "关闭m1");
			LogUtil.si(getClass(), "Close the m1");
			mifareCardReader.close();
		}
	}

	public void stopMag() {
		// Does nothing when the magnetic flag is off, so the detection branches can call every
		// other stop method unconditionally; the other three stop methods follow the same rule.
		if (ifMagCard) {
			LogUtil.si(getClass(), "关闭mag");
			LogUtil.si(getClass(), "Close the mag");
			magCardReader.close();
		}
	};

	public void stopIcc() {
		if (ifIccCard) {
			LogUtil.si(getClass(), "关闭icc");
			LogUtil.si(getClass(), "Close the icc");
			iccCardReader.close();
		}
	};

	public void stopPicc() {
		if (ifPiccCard) {
			LogUtil.si(getClass(), "关闭picc");
			LogUtil.si(getClass(), "Close the picc");
			piccCardReader.removeCard();
			piccCardReader.close();
		}
	}

	public void stopM1() {
		if (ifM1Card) {
			LogUtil.si(getClass(), "关闭m1");
			LogUtil.si(getClass(), "Close the m1");
			mifareCardReader.close();
		}
	}

	/**
	 * 读Icc卡数据
	 * 
	 * @param tag
	 * @return
	 */
	public byte[] EmvGetDataIcc(int tag) {
		int len;
		byte cmdbuf[] = new byte[4];

		// A four-byte command: a fixed class and instruction, then the tag's high byte and low
		// byte, so tag 0x9F36 gives 80 CA 9F 36.
		cmdbuf[0] = (byte) 0x80;
		cmdbuf[1] = (byte) 0xCA;
		cmdbuf[2] = (byte) (tag >> 8);
		cmdbuf[3] = (byte) (tag);

		LogUtil.si(getClass(), "[EmvGetData]:cmdbuf " + BCDHelper.hex2DebugHexString(cmdbuf, 4));

		ApduResult apduResult = transmitApduToIcc(cmdbuf);
		if (apduResult != null) {
			LogUtil.si(getClass(),
					"[EmvGetData]:apduResult " + BCDHelper.hex2DebugHexString(apduResult.getRep().buffer, apduResult.getRep().len));
			// Guards the copy below: the response must hold a length byte at index 2 and at least
			// that many bytes after it.
			if (!hasValidDataLength(apduResult.getRep())) {
				return null;
			}
			// buffer[2] is a signed byte, so values of 0x80 and above are negative and were
			// already rejected. Example: len 7 with buffer[2] = 4 returns the four bytes at
			// indexes 3 to 6.
			len = apduResult.getRep().buffer[2];
			byte[] outData = new byte[len];
			System.arraycopy(apduResult.getRep().buffer,3, outData, 0, len);
			return  outData;
		}

		// Also null when transmitApduToIcc failed, so callers cannot tell a transport error from a
		// short response.
		return null;
	}

	/**
	 * 读PICC数据
	 * 
	 * @param tag
	 * @return
	 */
	public byte[] EmvGetDataPicc(int tag) {
		int len;
		byte cmdbuf[] = new byte[4];

		cmdbuf[0] = (byte) 0x80;
		cmdbuf[1] = (byte) 0xCA;
		cmdbuf[2] = (byte) (tag >> 8);
		cmdbuf[3] = (byte) (tag);

		LogUtil.si(getClass(), "[EmvGetData]:cmdbuf " + BCDHelper.hex2DebugHexString(cmdbuf, 4));

		// Only the reader differs from EmvGetDataIcc; building the command and parsing the
		// response are the same.
		ApduResult apduResult = transmitApduToPicc(cmdbuf);
		if (apduResult != null) {
			LogUtil.si(getClass(),
					"[EmvGetData]:apduResult " + BCDHelper.hex2DebugHexString(apduResult.getRep().buffer, apduResult.getRep().len));
			if (!hasValidDataLength(apduResult.getRep())) {
				return null;
			}
			len = apduResult.getRep().buffer[2];
			byte[] outData = new byte[len];
			System.arraycopy(apduResult.getRep().buffer,3, outData, 0, len);
			return  outData;
		}

		return null;
	}

	/**
	 * TRANSMIT APDU TO ICC
	 * 
	 * @param command
	 *            APDU message, include bytes APDU message and length
	 * @return R-APDU message, include bytes of R-APDU and length
	 */

	public ApduResult transmitApduToIcc(byte[] command) {
		int ret;
		PosByteArray response = new PosByteArray();
		PosByteArray sw = new PosByteArray();

		ret = iccCardReader.transmitApdu(command, response, sw);

		LogUtil.i(getClass(), "transmitApduToCard = " + ret);
		// Any nonzero ret yields null, so the two out-buffers reach the caller only on success.
		if (ret == 0) {
			return new ApduResult(response, sw);
		}
		return null;
	}

	/**
	 * TRANSMIT APDU TO PICC
	 * 
	 * @param command
	 *            APDU message, include bytes APDU message and length
	 * @return R-APDU message, include bytes of R-APDU and length
	 */

	public ApduResult transmitApduToPicc(byte[] command) {
		int ret;
		PosByteArray response = new PosByteArray();
		PosByteArray sw = new PosByteArray();

		ret = piccCardReader.transmitApdu(command, response, sw);

		LogUtil.i(getClass(), "transmitApduToCard = " + ret);
		if (ret == 0) {
			return new ApduResult(response, sw);
		}
		return null;
	}

	/**
	 * Get Magnetic Card data, should check result by calling this api after
	 * detect the card
	 * 
	 * @param trackNo
	 *            #0x01:track-1 #0x02:track-2 #0x03:track-3
	 * @return Magnetic Card Data
	 */
	public byte[] getMagData(int trackNo) {
		// trackNo is passed straight to the reader without range checking.
		return magCardReader.getTraceData(trackNo);
	}

	public PosCardReaderInfo getM1cardinfo() {
		return mifareCardReader.getCardReaderInfo();
	}

	public void remove(){
		// Only raises the stop flag; after that, the readers are closed by the thread that detect
		// started, but not by the one that detect_new started.
		ifStop = true;
	}

	// 响应中长度字节所示的数据是否完整存在
	private static boolean hasValidDataLength(PosByteArray rep) {
		// A null response or buffer counts as invalid.
		if (rep == null || rep.buffer == null) {
			return false;
		}
		// Takes the smaller of the reported length and the array size, so a len larger than the
		// buffer cannot push reads past its end. Example: len 10 with a buffer of 6 gives avail 6,
		// so buffer[2] may be at most 3.
		int avail = Math.min(rep.len, rep.buffer.length);
		if (avail < 3) {
			return false;
		}
		int len = rep.buffer[2];
		return len >= 0 && len <= avail - 3;
	}

	// 检测超时返回true，否则为false
	private boolean isTimeout(long beginTime, int timeoutMS) {
		// Zero means no limit, so the check never fires.
		if (timeoutMS == 0)
			return false;
		if ((System.currentTimeMillis() - beginTime) > timeoutMS) {
			return true;
		} else {
			return false;
		}
	}
}
