/*
 * Wraps a native fingerprint module. Opening the port with a listener starts a background thread
 * that polls native event and wake-up status about every 100 ms and turns raw event bytes into
 * St_FingerCallback messages. Enroll and identify run their native calls on a shared thread pool
 * but block the caller until the result arrives. Identify stores the decoded id and score in
 * fields, which the calling thread then copies into the caller's St_FingerIdentify. Close stops
 * and joins the poller before releasing the native port.
 */
package norlavio;

import norlavio.data.St_FingerCallback;
import norlavio.data.St_FingerIdentify;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import util.FutureThreadPool;

public class AclasFinger {

	private final String tag = "AclasFinger";

	static {
		// All native methods below are bound from this library when the class loads.
		System.loadLibrary("AclasArmPos");
	}

	/**
	 * Written by the pool thread in FingerIdentify and read back on the caller's thread after
	 * Future.get, which orders the write before the read.
	 */
	private Integer lastId = -1;
	private Integer lastScore = -1;
	private FingerListener listener = null;
	private EventPoller eventPoller = null;

	public interface FingerListener {
		void onEventCallback(final St_FingerCallback eventCb);

		void onWakeUp();
	}

	/**
	 * One poller exists per open session, and it is created only when opening succeeded with a
	 * non-null listener.
	 */
	final class EventPoller extends Thread {

		private boolean running = false;
		AclasFinger owner = null;
		/**
		 * A single callback object is reused for every event, so a listener that keeps a reference
		 * sees later events overwrite its fields.
		 */
		private St_FingerCallback callback = new St_FingerCallback();

		EventPoller() {
			owner = AclasFinger.this;
		}

		@Override
		public final void run() {
			while (running) {
				try {
					// Packets shorter than 4 bytes are only logged. Byte 1 is the status, byte 2
					// the event kind and byte 3 the event parameter.
					final byte[] pt = getEventInfo();
					if (pt != null && listener != null) {
						if (pt.length >= 4) {
							// 字节按无符号数处理
							callback.m_iEvent = ((pt[2] & 0x80) != 0 ? 128 : 0) + (pt[2] & 0x7F);
							callback.m_iEventPara = ((pt[3] & 0x80) != 0 ? 128 : 0) + (pt[3] & 0x7F);
							// The parameter becomes an ordinal prefix: 1 gives "1st ", 5 gives
							// "5th " and 0 gives "0th ".
							switch (callback.m_iEventPara) {
							case 1:
								callback.m_strInfo = "1st ";
								break;
							case 2:
								callback.m_strInfo = "2nd ";
								break;
							case 3:
								callback.m_strInfo = "3rd ";
								break;
							case 4:
								callback.m_strInfo = "4th ";
								break;
							default:
								callback.m_strInfo = String.format("%dth ", callback.m_iEventPara);
								break;
							}
							// This switches on the signed byte, so only kinds 1 to 3 add text. Any
							// other kind leaves just the ordinal and the outcome.
							switch (pt[2]) {
							case 1:
								callback.m_strInfo += "Fingerprint Capturing";
								break;
							case 2:
								callback.m_strInfo += "Fingerprint Enrolling";
								break;
							case 3:
								callback.m_strInfo += "Remove Finger pls";
								break;
							default:
								break;
							}

							// A status of 0 means success, and any other value is reported as
							// failure.
							if (pt[1] == 0) {
								callback.m_bSuccess = true;
								callback.m_strInfo += " Successful";
							} else {
								callback.m_bSuccess = false;
								callback.m_strInfo += " failed";
							}

							listener.onEventCallback(callback);
						}
						Log.d(tag, "getEventInfo:" + AclasTool.bytesToHexString(pt, pt.length));
					}

					// The sleep throttles the loop. An interrupt from stopPolling lands here and
					// is caught, after which the loop re-checks running.
					sleep(100);

					if (listener != null) {
						// Wake-up is polled only while a listener is set, and a native result of 1
						// means the finger woke the module.
						if (readWakeUp() == 1) {
							listener.onWakeUp();
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * Running is set before start so the loop does not exit at once. A Thread can be started
		 * only once, so each open needs a new poller.
		 */
		public final void startPolling() {
			running = true;
			super.start();
		}

		/**
		 * Clears the flag, interrupts any sleep, then joins, so no callback fires after this
		 * returns. The sleep here is static and pauses the caller, not the poller.
		 */
		public final void stopPolling() {
			running = false;
			this.interrupt();
			try {
				sleep(100);
				join();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs the native auto-enroll on the pool and waits for it. Returns -1 if the task throws or
	 * the wait is interrupted.
	 */
	public int FingerEnroll(final int iLight, final int iPassword, final int iCapTime, final int iStartPage,
			final int iPageNum) {
		Future<Integer> result = FutureThreadPool.getInstance().executeTask(new Callable<Integer>() {
			@Override
			public Integer call() throws Exception {
				return AclasFingerAutoEnroll(iLight, iPassword, iCapTime, iStartPage, iPageNum);

			}
		});
		int iRet = -1;
		try {
			iRet = result.get();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return iRet;
	}

	/**
	 * In the native result, byte 0 is the return code, and on success bytes 1-2 and 3-4 are the
	 * big-endian unsigned id and score. For example, {0,1,2,0,80} gives id 258 and score 80.
	 * identify.ret is set once the task completes, but id and score are set only when the code is
	 * 0.
	 */
	public int FingerIdentify(final int iLight, final int iSecurityLevel, final int iPassword, final int iCapTime,
			St_FingerIdentify identify) {
		Future<Integer> result = FutureThreadPool.getInstance().executeTask(new Callable<Integer>() {
			@Override
			public Integer call() throws Exception {
				int iRet = -1;
				final byte[] idByte = AclasFingerAutoIdentify(iLight, iSecurityLevel, iPassword, iCapTime);
				if (idByte != null) {
					iRet = idByte[0];
					if (iRet == 0 && idByte.length >= 5) {
						lastId = (AclasTool.getInstance().byteToInt(idByte[1]) << 8) + AclasTool.getInstance().byteToInt(idByte[2]);
						lastScore = (AclasTool.getInstance().byteToInt(idByte[3]) << 8) + AclasTool.getInstance().byteToInt(idByte[4]);
					}
				}
				return iRet;
			}

		});

		int iRet = -1;
		try {
			iRet = result.get();
			identify.ret = iRet;
			if (iRet == 0) {
				identify.id = this.lastId;
				identify.score = this.lastScore;
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return iRet;
	}

	private native byte[] AclasFingerAutoIdentify(int iLight, int iSecurityLevel, int iPassword, int iCapTime);

	private native int AclasFingerAutoEnroll(int iLight, int iPassword, int iCapTime, int iStartPage, int iPageNum);

	/**
	 * This method attempts to initialize Finger Print
	 * 
	 * @param listener  回调函数，触摸唤醒或者事件处理后返回
	 * @return the result of the initialization 0: Successful
	 */
	public int AclasFingerOpen(final FingerListener listener) {
		String portName = "/dev/ttyS4";
		int timeout = 10;
		return AclasFingerOpen(portName.getBytes(), timeout, listener);
	}

	/**
	 * The listener is stored even when opening fails. A poller starts only on success with a
	 * listener, and an already running poller is kept rather than replaced.
	 */
	public int AclasFingerOpen(final byte[] dev_name, final int baudrate, final FingerListener listener) {
		int iRet = AclasFingerOpen(dev_name, baudrate);
		this.listener = listener;
		if (iRet == 0 && listener != null) {
			if (eventPoller == null) {
				eventPoller = new EventPoller();
				eventPoller.startPolling();
			}
		}
		return iRet;
	}

	/**
	 * This method attempts to release Finger Print
	 */
	public void AclasFingerClose() {
		// Polling stops first, so the thread is no longer calling native reads when the port
		// closes.
		if (eventPoller != null) {
			eventPoller.stopPolling();
			eventPoller = null;
		}
		AclasFingerClose_Native();
	}

	/************* 打开端口，关闭端口 ******************/
	// dev_name 设备名
	private native int AclasFingerOpen(final byte[] dev_name, final int baudrate);

	// 关闭端口
	private native void AclasFingerClose_Native();

	// 验证PS机是否握手成功
	public native int AclasFingerVfyPassword(byte[] passwd, int passwdlen);

	// 设置PS机密码
	public native int AclasFingerSetPassword(byte[] passwd, int passwdlen);

	// 获取指纹模板的个数
	public native int AclasFingerReadNum();

	public native int AclasFingerCancel();

	// 擦掉所有指纹模板
	public native int AclasFingerEmpty();

	// 删除指纹模板，从page开始，共pagecount个
	public native int AclasFingerDelChar(int page, int pagecount);

	// PS机进入休眠状态
	public native int AclasFingerSleep();

	// PS机断电
	public native int AclasFingerPowerOff();

	// 检测手指唤醒状态
	// 1： 已唤醒
	private native int readWakeUp();

	// 读取事件信息
	private native byte[] getEventInfo();

}
