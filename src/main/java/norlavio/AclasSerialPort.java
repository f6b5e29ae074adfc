/*
 * Serial device that opens a port described by a comma-separated string, writes raw bytes and
 * reads until the port goes idle. Opening sets up the port either as a plain COM port or in finger
 * mode and caches its streams, which close drops. The write method also acts as a setter for the
 * read timeout that later reads use.
 */
package norlavio;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AclasSerialPort implements AclasDevice {

	private final String tag = "AclasSerialPort";
	private SerialPort port = null;
	private boolean opened = false;
	private final int bufferSize = 2048;
	private int readTimeout = 20; // 单位毫秒
	private OutputStream outputStream = null;
	private InputStream inputStream = null;

	@Override
	public int AclasOpen(String portName) {
		if (portName == null || portName.isEmpty()) {
			return -1;
		}
		boolean bSerialPort = true; // 控制串口
		int baudrate = 9600;
		int buffersize = 2048;
		// 顺序为portName, baudrate, bufferSize,bSerialPort(1-finger 0-com)
		boolean bContained = portName.contains(",");
		// The format is name[,baud[,buffer[,mode]]], so "X,115200,4096,1" opens X at 115200 baud
		// with a 4096-byte buffer in finger mode. Without a comma, the defaults of 9600 and 2048
		// apply.
		if (bContained) {
			String[] data = portName.split(",");
			portName = data[0];
			baudrate = Integer.valueOf(data[1]).intValue();
			if (data.length > 2) {
				buffersize = Integer.valueOf(data[2]).intValue();
			}
			if ((data.length > 3) && (Integer.valueOf(data[3]) == 1)) {
				bSerialPort = false; // finger
			}

		}
		try {
			port = new SerialPort(new File(portName), baudrate, buffersize);

			if (bSerialPort) {
				port.openCom();
			} else {
				port.openFinger();
			}
			outputStream = port.getOutputStream();
			inputStream = port.getInputStream();
			opened = true;
			// Returns 1 on success, -4 on a SecurityException, -2 on an IOException and -1 for an
			// empty name.
			return 1;
		} catch (SecurityException e) {
			port = null;
			Log.e(tag, tag + " open SecurityException error:" + e.toString());
			return -4;
		} catch (IOException e) {
			Log.e(tag, tag + " open IOException error:" + e.toString());
			return -2;
		}
	}

	@Override
	public void AclasClose() {
		opened = false;
		if (port != null) {
			inputStream = null;
			outputStream = null;
			port.close();
			port = null;
		}
	}

	@Override
	public int AclasWrite(byte[] buffer, int iReadtimeout, int iDataLen) {
		if (!opened || buffer == null)
			return -1;
		// This argument selects the mode: 0 writes the whole buffer, and 1 decodes a new read
		// timeout in ms from buffer through bytesToInt. Mode 1, all other modes and write failures
		// return -1.
		switch (iDataLen) {
		case 0:
			try {
				outputStream.write(buffer);
				return 1;
			} catch (Exception e) {
				Log.e(tag, "AclasWrite error:" + e.toString());
			}
			break;
		case 1:
			readTimeout = AclasTool.getInstance().bytesToInt(buffer, iReadtimeout);
			break;
		default:
			break;
		}

		return -1;
	}

	@Override
	public int AclasRead(byte[] readbuffer, int iDataLen) {
		if (!opened)
			return -1;
		// Always asks for the full buffer length; iDataLen is not used.
		return readWithTimeout(readbuffer, readbuffer.length, readTimeout);
	}

	private int readWithTimeout(byte[] buffer, int len, int timeout) {
		if (inputStream == null) {
			return -1; // 读取异常
		}
		int nIndex = 0;
		// The timeout counts consecutive empty polls of about 10 ms each, so 20 ms gives 2 ticks.
		// Any data resets the count, so reading ends when the buffer fills or nothing arrives for
		// the whole timeout. A timeout under 10 ms still allows one read.
		int tick = timeout / 10; // 一次sleep 10毫秒，粗略计算
		int tick_tmp = tick;
		int nReadCount = 0;
		try {
			do {
				nReadCount = inputStream.read(buffer, nIndex, len - nIndex);

				if (nReadCount > 0) {
					nIndex += nReadCount;
					if (nIndex >= len)
						break;
					tick_tmp = tick; // 读到数据，重置超时时间
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					if (nReadCount <= 0)
						tick_tmp--;

					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			} while (tick_tmp > 0);
		} catch (IOException e) {
			e.printStackTrace();
			return -2; // 读取异常
		}
		// Returns the total bytes read. If nothing was read, it returns the last read result
		// instead, which is 0 or -1 at end of stream.
		if (nIndex > 0) {
			nReadCount = nIndex;
		}
		return nReadCount;
	}

}
