/*
 * Reads magnetic card tracks through native calls behind the AclasDevice interface. AclasOpen
 * retries the native open. The first AclasRead of type 0 starts a CardReadThread that arms the
 * reader, polls for tracks and stores them as one buffer; each later read takes that buffer once.
 * AclasWrite type 0 only beeps, and AclasClose or AclasRead type 1 stops the reader thread.
 */
package norlavio;

import GalroTec.GalroTec_2;
import GalroTec.USBPort;

import android.util.Log;

import java.util.concurrent.locks.ReentrantLock;

public class aclasMagcardApi implements AclasDevice{
	private boolean opened = false;
	private final String logTag = "AclasMagcard";
	static 
	{ 
		System.loadLibrary("AclasArmPos");
	} 
	/**
	 * Makes up to 6 attempts, 500 ms apart, and stops on any result >= 0. A null or empty name
	 * falls back to USBPort.getDeviceName(1), and an empty name opens with a null port.
	 */
	@Override
	public int AclasOpen(String str) {
		int iRet = 0;
		int count = 5;
		while (true) {
			String devName = str;
			if (devName == null || devName.isEmpty()) {
				devName = USBPort.getDeviceName(1);		
			}
			
			USBPort port = null;
			if (devName.length() > 0) {
				port = new USBPort("", devName, "");
			} 
			Log.d(logTag, "Open Magcard str:"+devName);
			String serialNumber = USBPort.getDeviceName(4);
			
			String strOsType = System.getProperty("os.arch").toUpperCase();
			// True on ARM when getDeviceName(4) is empty; stopThread then interrupts instead of
			// joining.
			armNoDevice = strOsType.contains("ARM") && serialNumber.length() == 0;
			iRet = openWithDevice(port);
			if (iRet >= 0) {
				opened = true;
				break;
			}
			opened = false;
			try {
				Thread.sleep(500);
			} catch (Exception e) {
			}
			if (count-- <= 0) {
				break;
			}
		}
		
		return iRet;
	}
	private boolean armNoDevice = false;
	@Override
	public void AclasClose() {
		opened = false ;
		if (readThread!=null) {
			readThread.stopThread();
			readThread = null;
		}
		close();
	}

	/**
	 * Returns -1 for a closed device or any type but 0; type 0 beeps and returns 0 whatever beep
	 * reports.
	 */
	@Override
	public int AclasWrite(byte[] data, int len, int type) {
		if(!opened || type != 0) return -1;
		beep();	
		return 0;
	}
	
	private CardReadThread readThread = null;
	/**
	 * Type 0 on an open device starts the reader thread on first use and returns how many card
	 * bytes were copied into buf, capped at buf's size, or -1 when no swipe is waiting. Type 1
	 * stops the thread even when not opened. Everything else returns -1.
	 */
	@Override
	public int AclasRead(byte[] buf, int type) {
		if(opened && type == 0) {
			if(readThread == null) {
				readThread = new CardReadThread();
				readThread.start();
			} 
			byte[] cardData = readThread.takeCardData();
			if(cardData != null ) {
				int copyLen = cardData.length;
				if(copyLen > buf.length) {
					copyLen = buf.length;
					Log.e(logTag, "AclasRead in len error!!!!!!!!!!");
				}
				System.arraycopy(cardData, 0, buf, 0, copyLen);
				return copyLen;
			} else
				return -1;
		} else if(type == 1) {
			if(readThread != null) {
				readThread.stopThread();
				readThread = null;
			}
			return -1;
		}
		return -1;
	}

	final class CardReadThread extends Thread 
	{
		private aclasMagcardApi owner = aclasMagcardApi.this;
		
		private String[] tracks = {null, null, null};
		private volatile boolean running;
		private ReentrantLock lock = new ReentrantLock();
		private byte[] cardData = null;
		
		/**
		 * Returns a copy of the stored swipe and clears it, so each swipe is handed out once; a
		 * newer swipe replaces one not yet taken.
		 */
		public final synchronized byte[] takeCardData() {
			byte[] tmpData = null;
			lock.lock();
			do {
				if(cardData == null)
					break;
				tmpData = new byte[cardData.length];
				System.arraycopy(cardData, 0, tmpData, 0, cardData.length);
				cardData = null;
			} while(false);
			lock.unlock();
			return tmpData;
		}
		
		// Joins the three tracks into one buffer, separated by ';'
		private synchronized void buildCardData() {
			try {
				String track = null;
				byte t1tmp[] = null;
				byte t2tmp[] = null;
				byte t3tmp[] = null;
				int t1Len = 0;
				int t2Len = 0;
				
				lock.lock();
				track = tracks[0];
				if(track != null) {
					t1tmp = track.getBytes();
					t1Len = t1tmp.length;
				}
				track = tracks[1];
				if(track != null) {
					t2tmp = track.getBytes();
					t2Len = t2tmp.length;
				}							
				track = tracks[2];
				if(track != null) {
					t3tmp = track.getBytes();
				}
				
				// Both separators are always written, so missing tracks leave empty fields: "AB",
				// null, "C" gives "AB;;C", 2 + 0 + 1 + 2 = 5 bytes.
				cardData = new byte[t1Len + t2Len + (t3tmp != null ? t3tmp.length : 0) + 2];
				t1Len = 0;
				if(t1tmp != null) {
					System.arraycopy(t1tmp, 0, cardData, 0, t1tmp.length);
					t1Len += t1tmp.length;
				}
				cardData[t1Len] = ';';
				t1Len ++;
				if(t2tmp != null) {
					System.arraycopy(t2tmp, 0, cardData, t1Len, t2tmp.length);
					t1Len += t2tmp.length;
				}
				cardData[t1Len] = ';';
				t1Len ++;
				if(t3tmp != null) 
					System.arraycopy(t3tmp, 0, cardData, t1Len, t3tmp.length);
				lock.unlock();
			} catch (Exception ed) {
				ed.printStackTrace();
			}
		}
		
		@Override
		public final void run() {
			// Each cycle arms the reader. If startRead returns 0, it polls readData up to 10
			// times, 400 ms apart, and stores the first result above 0; then it pauses 50 ms and
			// arms again.
			while(running) {
				do {
					if(owner.startRead() != 0)
						break;
					int count = 10;					
					while(running && count --> 0) {
						if(owner.readData(tracks) > 0) {
							buildCardData();
							break;
						} else {
							if(running) {
								try {
									Thread.sleep(400);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
					}
				} while(false);
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		@Override
		public final synchronized void start() {
			running = true;
			super.start();
		}
		
		/**
		 * On ARM with no device the thread is interrupted rather than joined, so the caller does
		 * not wait; otherwise it blocks until run leaves its loop.
		 */
		public final synchronized void stopThread() {
			running = false;
			try {
				if (owner.armNoDevice) {
					this.interrupt();
				} else {
					this.join();					
				}
				Log.d(logTag, "stopThread after");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Opens the first device found, with no retries and without setting opened, so AclasRead and
	 * AclasWrite still return -1 afterwards.
	 */
	public int open() {
		USBPort port = null;
		String str = USBPort.getDeviceName(1);	
		if (str.length() > 0) {
			port = new USBPort(null, str, null);
		} 
		return openWithDevice(port);
	}
	private native int openWithDevice(GalroTec_2 dev);

	public native void close();

	public native int beep();

	
	private native int startRead();
	private native int readData(String[] tracks);
	public native int read(String[] tracks);
}
