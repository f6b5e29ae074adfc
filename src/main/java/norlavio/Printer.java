/*
 * Drives a native receipt printer through the AclasDevice calls. AclasOpen retries the native open
 * on a pool thread, parses the device string and starts a PrintWorker. AclasWrite turns each
 * request into a queued packet whose first byte tags it as command, image, feed or contrast. The
 * worker polls status every 300 ms and, when paper is reported OK and a job is pending, drains the
 * queue to the native Write. Band height, dot width, print mode, graphics mode and the cut flag
 * are Printer fields read by both the caller side and the worker.
 */
package norlavio;

import GalroTec.GalroTec_2;
import GalroTec.USBPort;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantLock;

import util.FutureThreadPool;

public class Printer implements AclasDevice{
	/**
	 * Static, so shared by every instance; set by isEpsonPrinter, and WriteMix only bands data
	 * into raster commands while it is true.
	 */
	private static boolean epsonMode = false;
	/**
	 * Set only after openDevice gets a positive result from Open; AclasWrite returns -1 until
	 * then, and AclasClose clears it.
	 */
	private boolean opened = false;
	static 
	{ 
		System.loadLibrary("AclasArmPos");
	} 
	@Override
	public int AclasOpen(String str) {
		return openPrinter(str);
	}
	
	/**
	 * Codes GetStatus is compared with; checkPaper treats only Status_OK as paper ready, and
	 * WriteMix refuses any nonzero status.
	 */
	public final static int Status_OK = 0;
	public final static int Status_Busy = 1;
	public final static int Status_PaperOut = 2;
	public final static int Status_OverHot = 3;
	public final static int Status_CoverOpened = 4;
	public final static int Status_Closed = 5;
	public final static int Status_DeviceError = 6;
	public final static int Status_VerifyFailed = 7;
	public final static int Status_OtherError = 8;

	public native int Open(int type, GalroTec_2 dev);
	public native void Close();
	public native int sendAndReceive(byte[] input, byte[] recvBuf);
	public native int Write(byte[] data);
	public native byte[] Read(int dotWidth);
	public native int GetDotWidth();
	public native int SetPrintMode(int iMode);
	public native int SetContrast(int iContrast);
    public native int Feed(int iFeedBit);
	public native int GetStatus();
	public native boolean IsPaperExist();
	public native void SetStdEpsonMode(int flag);
	public native int Stop();
	public native int Conitnue();
	
	/**
	 * Background thread that owns the packet queue: callers enqueue tagged packets and call
	 * tryStartJob, and run polls the printer and hands the queue to pumpQueue. Its synchronized
	 * methods share this worker's monitor, so an enqueue from a caller thread waits while
	 * pumpQueue is draining.
	 */
	final class PrintWorker extends Thread 
	{
		private Printer printer = Printer.this;
		private ReentrantLock queueLock = new ReentrantLock();
		private boolean running = false;
		/**
		 * True from tryStartJob until dequeueChunk removes the last packet; run only pumps while
		 * it is set.
		 */
		private boolean jobPending = false;
		private int pendingMode = 1;
		/**
		 * Result of the latest checkPaper; if the status query throws, the previous value stays.
		 */
		private boolean paperOk = true;
		/**
		 * -1 means no status has been read since the last takeStatus.
		 */
		private int lastStatus = -1;
		/**
		 * Queue length after the most recent dequeue, -1 before the first; pumpQueue uses it to
		 * keep looping when a dequeue returns no payload.
		 */
		private volatile int queueSize = -1;
		private ArrayList<byte[]> queue = new ArrayList<byte[]>();

        public final synchronized boolean isPaperOk() {
            return paperOk;
        }
		/**
		 * Hands out the latest status once and resets it to -1, so a second read before the next
		 * poll gets -1.
		 */
		public final synchronized int takeStatus() {
			int tmp = lastStatus;
			lastStatus = -1;
			return tmp;
		}

		/**
		 * Stores the first length bytes of data behind a one-byte tag that dequeueChunk reads: 0
		 * command, 1 image, 2 feed count, 3 contrast. Null data, or data shorter than length, adds
		 * nothing.
		 */
		public final synchronized void enqueue(byte[] data, int offset, int length, int mode)
		{
			queueLock.lock();
			do {
				if (data == null || data.length < length)
					break;
				byte[] buf = new byte[length + 1];
				buf[0] = (byte) mode;
				System.arraycopy(data, 0, buf, 1, length);
				queue.add(buf);
			} while (false);
			queueLock.unlock();
		}

		/**
		 * Calls the native SetPrintMode only when the mode changes, so consecutive packets of the
		 * same kind cost no device call.
		 */
		private void applyPrintMode(int mode) {
			if (printer.printMode != mode) {
				printer.printMode = mode;
				printer.SetPrintMode(printer.printMode);
			}
		}

		/**
		 * Removes the head packet and acts on its tag. Command (0) and image (1) packets return
		 * their payload; in graphics mode they first switch print mode to 0 or 1, and a command
		 * starting GS 'V' also feeds 5 first. Feed (2) and contrast (3) packets run here and
		 * return null, as do unknown tags and an empty queue.
		 */
		private synchronized byte[] dequeueChunk() {
			byte[] result = null;
			queueLock.lock();
			do {
				if (queue.size() <= 0) {
					queueLock.unlock();
					break;
				}
				byte[] buf = queue.get(0);
				queue.remove(0);
				// Updated before unlocking so pumpQueue sees what remains; emptying the queue also
				// ends the pending job.
				queueSize = queue.size();
				if (queueSize <= 0)
					jobPending = false;
				queueLock.unlock();
				byte kind = buf[0];
				if (kind == 0) {
					if (printer.graphicsMode) {
								if (buf[1] == 0x1d && buf[2] == 'V') {
											printer.Feed(5);
								}
								applyPrintMode(0);
					}
					result = new byte[buf.length - 1];
					System.arraycopy(buf, 1, result, 0, result.length);
				} else {
					if (kind == 1) {
								if (printer.graphicsMode) {
									applyPrintMode(1);
								}
								result = new byte[buf.length - 1];
								System.arraycopy(buf, 1, result, 0, result.length);
					} else {
								if (kind != 2) {
									if (kind == 3 && buf.length > 1) {
										int val = unsignedValue(printer, buf[1]);
										if (printer.graphicsMode) {
											applyPrintMode(0);
										}
										printer.SetContrast(val);
									}
								} else if (buf.length > 1) {
									// Graphics mode multiplies feed steps by 10, so a byte of 3
									// feeds 30 there and 3 otherwise.
									int steps = unsignedValue(printer, buf[1]);
									if (printer.graphicsMode) {
										printer.Feed(10 * steps);
									} else {
										printer.Feed(steps);
									}
								}
					}
				}
				break;
			} while (true);
			return result;
		}

		/**
		 * Marks a job pending and returns 0, or returns 1 if one already was; the worker starts on
		 * it at its next cycle.
		 */
		public final synchronized int tryStartJob()
		{
			if (jobPending) return 1;
			jobPending = true;
			return 0;
		}

		/**
		 * Writes dequeued payloads, pausing 50 ms between packets, until running clears or a
		 * dequeue returns no payload while queueSize is not positive. A null payload with packets
		 * still queued, such as after a feed or contrast packet, just loops on.
		 */
		private synchronized int pumpQueue() {
			byte chunk[];
			byte paperCut[] = {0x1d, 0x56, 0x01};
			byte paperFeed[] = {0x1d, 0x56, 0x42, 0x00};
			while (running) {
						chunk = dequeueChunk();
						do {
									if (chunk != null || queueSize > 0) break;
									return -1;
						} while (false);
						do {
									if (chunk == null) break;
									// Slice size for graphics mode: band rows times bytes per
									// line, e.g. 24 rows at 384 dots gives 24 * 48 = 1152 bytes.
									int bandSize = printer.bandHeight * ((7 + printer.dotWidth) / 8);
									for (int i = 0; i < chunk.length && running; ) {
												int step;
												// A GS v 0 raster header is written together with
												// the image bytes it declares; other graphics data
												// is cut into bands, and data outside graphics mode
												// goes out in one write.
												if (i + 8 <= chunk.length && chunk[i + 0] == 0x1d && chunk[i + 1] == 0x76 && chunk[i + 2] == 0x30) {
													// Width and height are rebuilt from little-endian
													// byte pairs; e.g.
													// 72 bytes wide by 24 rows gives a step of 72*24+8 =
													// 1736.
													int bytesWide = (chunk[i + 4] & 0xFF) + ((chunk[i + 5] & 0xFF) << 8);
													int bandH = (chunk[i + 6] & 0xFF) + ((chunk[i + 7] & 0xFF) << 8);
													step = bandH * bytesWide + 8;
												} else if (printer.graphicsMode) {
													step = chunk.length - i;
													if (step > bandSize) step = bandSize;
												} else {
													step = chunk.length - i;
												}
												byte[] pkt = new byte[step];
												System.arraycopy(chunk, i, pkt, 0, step);
												printer.Write(pkt);
												i += step;
									}
									// While cutPending is set the cut follows every non-null
									// payload, not once per job.
									if (!printer.cutPending || !running)
												break;
									// Graphics mode prints 100 blank image lines in mode 1, then
									// sends the three-byte cut in mode 0; otherwise the four-byte
									// GS V command is sent.
									if (printer.graphicsMode) {
												applyPrintMode(1);
												byte[] zero = printer.createBlankBuffer(printer.dotWidth, 100);
												printer.Write(zero);
												applyPrintMode(0);
												printer.Write(paperCut);
									} else {
												printer.Write(paperFeed);
									}
						} while (false);
						try {
									if (running)
												sleep(50);
						} catch (InterruptedException e) {
									e.printStackTrace();
						}
			}
			return -1;
		}

		private synchronized boolean checkPaper() {
			try {
				// If the native call throws, the exception is logged and both lastStatus and
				// paperOk keep their previous values.
				lastStatus = printer.GetStatus();
				paperOk = lastStatus == Printer.Status_OK;
			} catch (Exception e) {
				Log.e("AclasPrinter", "checkPaper:" + e.toString());
			}
			return paperOk;
		}

		@Override
		public final void run() {
			super.run();
			int polls = 0;
			// A pending job makes every 300 ms cycle poll status. When idle, polls climbs from 1
			// to 6 and the following cycle polls and resets it, so status is checked every seventh
			// cycle, about 2.1 s.
			while (running) {
						try {
									sleep(300);
						} catch (InterruptedException e) {
									e.printStackTrace();
						}
						if (!running) break;
						if (jobPending) {
									checkPaper();
									polls = 0;
						} else {
									int c = polls + 1;
									if (polls > 5) {
												checkPaper();
												c = 0;
									}
									polls = c;
						}
						if (paperOk && jobPending)
									pumpQueue();
			}
			Log.d("AclasPrinter", "Exit thread....");
		}
		

		@Override
		public final synchronized void start() {
			// Set before starting so run does not find it false and exit at once; the exception
			// that a second start of the same Thread raises is swallowed.
			running = true;		
			try {
				super.start();
			} catch (Exception e) {
			}
		}
		
		public final synchronized void stopThread() {
			Log.d("AclasPrinter", "StopThread---------");
			// Clearing running ends the loops in run and pumpQueue; interrupt cuts their sleeps
			// short before join waits for the thread.
			running = false;
			this.interrupt();
			try {
				sleep(100);
				this.join();
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Serial from the open string or from USBPort.getDeviceName(4); when empty, openDevice opens
	 * without a port.
	 */
	private String serialNumber = null;
	private boolean graphicsMode = false;
	/**
	 * Last mode sent to SetPrintMode, compared by applyPrintMode.
	 */
	private int printMode = 0;
	/**
	 * Printable width in dots, replaced by GetDotWidth after a successful open; 384 dots is 48
	 * bytes per line.
	 */
	private int dotWidth = 384;
	private native void setVirtualPrinter(int status, byte[] name, int nameSize);

	/**
	 * Runs openDevice on a pool thread and blocks on its Future. Retries stop on any result >= 0.
	 * With count starting at 10 there are at most 11 attempts, 200 ms apart, except that the
	 * eighth failure (count 3) resets the USB bus and waits 400 ms. A result of 0 ends the
	 * retries, but openDevice only marks the printer opened for positive results. Returns -1 if
	 * the task throws.
	 */
	private int openPrinter(final String str) {
		
		long time1 = System.currentTimeMillis();
		Future<Integer> openThread = FutureThreadPool.getInstance().executeTask(new Callable<Integer>() {

			@Override
			public Integer call() throws Exception {
				int iRet = -1;
				int count = 10;
				while (true) {
					iRet = openDevice(Printer.this,str);
					if(iRet>=0){
						break;
					}
					try {
						// Reset the USB bus once before the last few retries
						if (count==3) {
							USBPort.rebootUsb(false);
							Log.d("AclasPrinter", "---------rebootUsb-----");
							Thread.sleep(400);
						} else {
							Thread.sleep(200);
						}
					} catch (Exception e) {
					}
					if(count--<=0){
						break;
					}
				}
				return iRet;
			}
			
		});
		int iRet = -1;
		try {
			iRet = openThread.get();
		} catch (Exception e){
			e.printStackTrace();
		}
		AclasTool.showLog("AclasPrinter", "AclasOpen time:"+String.valueOf(System.currentTimeMillis() - time1));
		return iRet;
	}
	
	public static ArrayList<String> getPrinterList() {
		ArrayList<String> list = USBPort.getSerialNumList();
		return list;
	}

	/**
	 * Sets the shared epsonMode flag from whether the name contains either digit string and
	 * returns that flag.
	 */
	public static boolean isEpsonPrinter(String devname) {
		if (!(devname.contains("5555") || devname.contains("8888"))) {
			epsonMode = false;
			return false;
		}
		epsonMode = true;
		return true;
	}
	
	/**
	 * In Epson mode, wraps raw bitmap rows into GS v 0 commands of bandHeight rows. For example,
	 * 1300 bytes at 48 bytes per line go out as one 1152-byte band and then a 4-row band holding
	 * 148 data bytes and 44 zero bytes. Returns the first nonzero Write result, or 0. Outside
	 * Epson mode, and for a GS V command shorter than 5 bytes, data is written unchanged; a
	 * nonzero status returns -1 without writing.
	 */
	public int WriteMix(byte[] data) {
		byte buf[];
		int ret;
		if(!epsonMode)
			return Write(data);
		if(data.length < 5 && data[0] == 0x1d && data[1] == 0x56)
			return Write(data);
		if(this.GetStatus() != 0) 
			return -1;
		
		int BytesPLine = (GetDotWidth() + 7) /8;
		buf = new byte[8 + BytesPLine * bandHeight];
		buf[0] = 0x1D;
		buf[1] = 0x76;
		buf[2] = 0x30;
		buf[4] = (byte)BytesPLine;
		buf[5] = (byte)(BytesPLine>>8);
		buf[6] = (byte)bandHeight;
		buf[7] = (byte)(bandHeight >>8);
		int ix = 0;
		ret = 0;
		while(ix<data.length) {
			int copyLen = BytesPLine * bandHeight;
			if(ix + copyLen <= data.length ) {
				//Over band
			}else
				copyLen = data.length - ix;
			if(copyLen < BytesPLine * bandHeight) {
				int realHeight = (copyLen + BytesPLine - 1)/BytesPLine;
				// Cutting back to the 8-byte header before growing the buffer zeroes the short
				// band's padding.
				buf = Arrays.copyOf(Arrays.copyOf(buf, 8), 8 + realHeight * BytesPLine);
				buf[6] = (byte)realHeight;
				buf[7] = (byte)(realHeight >>8);
			}
			System.arraycopy(data, ix, buf, 8, copyLen);
			ret = Write(buf);
			if(ret != 0) break;
			ix += copyLen;
		}		
		return ret;
	}
	
	/**
	 * Passes 1 or 0, the name's bytes and its length, or null and 0 when there is no name.
	 */
	public void optVirtualPrinter(boolean status, String hidName) {
		byte buf[];
		if(hidName != null) {
			 buf = hidName.getBytes();
		} else 
			buf = null;
		
		setVirtualPrinter(status ? 1 : 0,buf,hidName != null ? hidName.length() : 0);
	}
	/**
	 * Rows per raster band; AclasWrite, WriteMix and pumpQueue all size their bands from it.
	 */
	private byte bandHeight = 24;
	/**
	 * Set by AclasWrite type 4; while true, pumpQueue cuts after each written payload.
	 */
	private boolean cutPending = false;
	/**
	 * Routes by type. Types 0 (bitmap), 1 (raw command), 2 (feed) and 3 (contrast) are queued and
	 * the job started. Type 4 sets the cut flag and type 5 switches the virtual printer. Returns
	 * -1 before a successful open and 1 otherwise, whether or not anything was queued.
	 */
	@Override
	public int AclasWrite(byte[] data, int len, int type) {
		int ret = 1;
		if(!opened) return -1;
		switch(type) {
		case 0:{
			// Graphics mode queues the bitmap as image data for the worker to slice; otherwise it
			// is framed into raster bands here and queued as a command.
			if(this.graphicsMode) {
				printWorker.enqueue(data, 0, len, 1);
			} else {
				byte buf[];
				if(data == null || data.length < len)
					buf = null;
				else {
					int bytesPerLine = (dotWidth + 7) / 8;
					byte cmd[] = {0x1D, 0x76, 0x30, 0, 0, 0, 0, 0};
					cmd[4] = (byte)(bytesPerLine & 0xFF);
					cmd[5] = (byte)((bytesPerLine>>8) & 0xFF);
					cmd[6] = (byte)(bandHeight  & 0xFF);
					cmd[7] = (byte)((bandHeight >>8) & 0xFF);
					int bandBytes = bytesPerLine * bandHeight;  
					buf = new byte[8 + bandBytes];
					System.arraycopy(cmd, 0, buf, 0, 8);
					int dataOffset = 0;
					// Output size is the data padded to whole lines plus an 8-byte header per band,
					// e.g. len 2500 at 48 bytes per line with 1152-byte bands makes 53 lines in
					// 3 bands, so 2544+24 = 2568 bytes.
					int outBytes = ((len + bytesPerLine - 1)/bytesPerLine)*bytesPerLine + ((len + bandBytes - 1)/bandBytes)*8;
					byte[] outBuf = new byte[outBytes];
					int outOffset = 0;
					while(dataOffset < len) {
						int copyLen = bandBytes;
						if(dataOffset + bandBytes <= len) {
							//Over band
						}else
							copyLen = len - dataOffset;
						// The last band's height is rounded up to whole lines, and the reused buf
						// is zeroed past the copied data so bytes from the previous band are not
						// sent again.
						int padLen = copyLen;
						if(copyLen < bandBytes) {
							int realHeight = (copyLen + bytesPerLine - 1)/bytesPerLine;
							buf[6] = (byte)realHeight;
							buf[7] = (byte)(realHeight >>8);
							padLen = realHeight * bytesPerLine;
							Arrays.fill(buf, 8 + copyLen, 8 + padLen, (byte)0);
						}
						System.arraycopy(data, dataOffset, buf, 8,copyLen);
						System.arraycopy(buf, 0, outBuf, outOffset, padLen + 8);
						outOffset += padLen + 8;
						dataOffset += copyLen;
					}
					buf = outBuf;
				}
				printWorker.enqueue(buf, 0, buf.length, 0);
			}
			printWorker.tryStartJob();
			}
	
		break;
		case 1:
			// In graphics mode a GS V 'B' command becomes GS V 1 and is preceded by 100 blank
			// lines. When cutPending is set, the worker cuts after those lines itself, so the
			// command is not queued.
			if(this.graphicsMode) {
				boolean pallet = true;
				do {
					if(data[0] != 0x1D)
					{
						pallet = false; break;
					}
					if(data[1] != 'V')
					{
						pallet = false; break;
					}
					if(data[2] != 'B')
					{
						pallet = false; break;
					}
					data[2] = 1;
					byte blankBuf[] = createBlankBuffer(this.dotWidth, 100);
					printWorker.enqueue(blankBuf, 0, blankBuf.length, 1);
					if(cutPending) {					
						printWorker.tryStartJob();
					} else {
						printWorker.enqueue(data, 0, 3, 0);
						printWorker.tryStartJob();
					}
				} while(false); 
					if(! pallet) {
						printWorker.enqueue(data, 0, len, 0);
						printWorker.tryStartJob();
					}
			} else {
						printWorker.enqueue(data, 0, len, 0);
						printWorker.tryStartJob();
			}
			
			
			
			break;
		case 2://for Feed papper(N line)
				printWorker.enqueue(data, 0, len, 2);
				printWorker.tryStartJob();
		break;
		case 3: //Set contrast
			printWorker.enqueue(data, 0, len, 3);
			printWorker.tryStartJob();
		break;
		case 4: //Need cut
			if(data != null) cutPending = data[0] == 1;
		break;
		case 5: //Virtual Printer
			boolean optNow = false;
			if(data != null) {
				optNow = data[0] == 1;
				this.optVirtualPrinter(optNow ,serialNumber);
			}
		break;
		default:
			break;
		}
		return ret;
	}
	/**
	 * Zero-filled image of lineHeight lines at 48 bytes per line for 384 dots and 72 for any other
	 * width, so 100 lines is 4800 or 7200 bytes.
	 */
	private static byte[] createBlankBuffer(int dotWidth, int lineHeight) {
		int dotByte = dotWidth == 384 ? 48 : 72;
		byte buf[] = new byte[dotByte * lineHeight];
		Arrays.fill(buf, (byte)0);
		return buf;
	}
	
	/**
	 * Type 0 writes the dot width as two little-endian bytes and returns 2, e.g. 384 gives 128 and
	 * 1. Type 1 writes the paper flag and type 2 the taken status, each returning 1, or -1 without
	 * a worker. Other types return -1.
	 */
	@Override
	public int AclasRead(byte[] buffer, int type) {
		switch(type){
			case 0: //Get dot width
				buffer[0] = (byte)(dotWidth % 256);
				buffer[1] = (byte)(dotWidth / 256);
			break;
			case 1://For paper is ok
				if(printWorker == null) return -1;
				buffer[0] = (byte) (printWorker.isPaperOk() ? 1: 0);
				return 1;
			case 2:{//For status
		        if(printWorker == null) return -1;
				buffer[0] = (byte) (printWorker.takeStatus());
				return 1;
			}
			default:
				return -1;
		}
		return 2;
	}
	/**
	 * Clears opened first so AclasWrite stops queueing, then stops and drops the worker before the
	 * native Close.
	 */
	@Override
	public void AclasClose() {
		opened = false;
		if (printWorker!=null) {
			printWorker.stopThread();
			printWorker = null;
		}
		this.Close();
	}
	
	/**
	 * Reads a byte as 0..255, e.g. (byte)0xC8 gives 72 + 128 = 200.
	 */
	private static int unsignedValue(Printer printer, byte b) {
		int b0 = b & 0x7F;
		return (0x80 & b) != 0 ? (b0 + 128) : b0;
	}
	private PrintWorker printWorker = null;
	/**
	 * Parses "type" or "type,serial[,graphics]", e.g. "0,ABC,1" opens type 0 on serial ABC with
	 * graphics mode on. Without a graphics field, ARM systems use graphics mode only when no
	 * serial is found, and other architectures set print mode 1. A positive Open result reads the
	 * dot width, starts the worker and sets opened.
	 */
	private static int openDevice(Printer printer, String serialNum) {
		int type = 0;
		boolean hasparam = false;
		
		if (serialNum != null) {
			int pos = serialNum.indexOf(",");
			if (pos >= 0) {
				String[] splits = serialNum.split(",");
				// A non-numeric type makes Integer.valueOf throw, which fails the pool task, so
				// openPrinter returns -1.
				type = Integer.valueOf(splits[0]);
				printer.serialNumber = splits[1];	
				if (splits.length > 2) { //GraphicMode
					if(Integer.valueOf(splits[2]) == 1) {
						printer.printMode = 0;
						printer.graphicsMode = true;
					} else {
						printer.printMode = 0;
						printer.graphicsMode = false;
						printer.cutPending = false;
					}
					hasparam = true;
				}
			}else{
				type = Integer.valueOf(serialNum);
			}
		}

		// A string without a serial field keeps any serial set by an earlier call.
		if (printer.serialNumber == null) {
			printer.serialNumber = USBPort.getDeviceName(4);
		}

		if (hasparam == false) 
		{
			String str = System.getProperty("os.arch").toUpperCase();
			if(str.contains("ARM"))
			{
	
				if(printer.serialNumber.length() == 0) {
					printer.printMode = 0;
					printer.graphicsMode = true;
				} else {
					printer.printMode = 0;
					printer.graphicsMode = false;
					printer.cutPending = false;
				}
			} else {
				printer.printMode = 1;
			}
		}
		printer.SetStdEpsonMode(1);
		int iRet = 0;
		if (printer.serialNumber.length() > 0) {
			Log.d("AclasPrinter", "Open Printer strSerial:"+printer.serialNumber);
			iRet = printer.Open(type, new USBPort("", printer.serialNumber, ""));
		}else {
			Log.d("AclasPrinter", "Open Printer strSerial empty");
			iRet = printer.Open(type, null);
		}
		
		if (iRet > 0) {
			if(printer.graphicsMode) {
				printer.SetPrintMode(printer.printMode);
			} 
			// Replaces the 384-dot default before the worker starts slicing bands.
			printer.dotWidth = printer.GetDotWidth();
			if(printer.printWorker == null) {
				printer.printWorker = printer.new PrintWorker();
			} 
			printer.printWorker.start();
			printer.opened = true;
		}
		return iRet;
	}
}
