/*
 * Drives a cap-detect device over a serial link through the AclasDevice obtained in the
 * constructor. AclasCapDetectOpen must succeed before any exchange, and AclasCapDetectClose ends
 * it. Each public operation asks the native side to build a request for one mode (read records,
 * clear, read clock, set clock) and passes it to readResponse. readResponse toggles
 * AclasCapDetectSetPowerOn, writes the request and polls for reply bytes with retries. Replies of
 * at least 13 bytes go to the native parser, whose payload is read as BCD date-times or a one-byte
 * acknowledgement. The readBuffer field is reused by every exchange on an instance.
 */
package norlavio;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Cap detect device accessed through a serial port.
 */
public class AclasCapDetect {
    static {
        System.loadLibrary("AclasArmPos");
    }

    private final String logTag = "AclasCapDetect";
    /**
     * Mode codes passed to AclasCapDetectGetData to select which request it builds.
     */
    private final int modeRead = 0;
    private final int modeClear = 1;
    private final int modeRtcRead = 2;
    private final int modeRtcSet = 3;
    /**
     * Receive chunk for each read, zeroed before each write; its bytes are copied into the
     * caller's response buffer.
     */
    private byte[] readBuffer = new byte[512];

    private AclasDevice device = null;

    public AclasCapDetect() {
        device = AclasFactory.getInstance().GetAclasDevice(4);
    }
    /**
     * Falls back to /dev/ttyS2 when strPort is null or empty, and joins port and baud with a
     * comma, e.g. ("/dev/ttyS1", 9600) gives "/dev/ttyS1,9600". Returns the device's open result.
     */
    public int AclasCapDetectOpen(String strPort, int baud)
    {
        String openPort = "/dev/ttyS2";
        if(strPort != null && strPort.length() > 0)
        {
            openPort = strPort;
        }
        openPort += ",";
        openPort += String.valueOf(baud);
        int iRet = device.AclasOpen(openPort);
        return iRet;
    }

    public void AclasCapDetectClose() {
        device.AclasClose();
    }

    /**
     * Returns null when no request is built or the reply is under 13 bytes. Once a reply passes
     * that check the list is created, so a failed parse still gives an empty list rather than
     * null.
     */
    public ArrayList<String> AclasCapDetectRead() {
        ArrayList<String> recList = null;
        byte[] bVol = AclasCapDetectGetData(null, 0, modeRead);
        if (bVol != null) {
            String msg = AclasTool.bytesToHexString(bVol, bVol.length);
            byte[] responseBuf = new byte[512];
            int iBufLen = readResponse(bVol, responseBuf);
            if (iBufLen >= 13) {
                String msg2 = AclasTool.bytesToHexString(responseBuf, iBufLen);
                byte[] outData = AclasCapDetectParseData(responseBuf, iBufLen);
                recList = new ArrayList<>();
                if(outData != null && outData.length >= 8) {
                    // Each record takes 8 bytes: seven BCD date-time bytes, then one value byte.
                    // For 16 payload bytes the loop yields records at offsets 0 and 8. For 20
                    // bytes it also reaches offset 16, where 16 + 7 is not below 20, so that tail
                    // is only logged.
                    for (int i = 0; i < outData.length; i += 8) {
                        if (i + 7 < outData.length) {
                            Date datetime = new Date();
                            parseDateTime(outData, i, datetime);
                            // HH is the 24-hour clock, so morning and evening times print apart.
                            String strDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(datetime);
                            // The value byte is appended as a signed decimal, so 0xFF prints as
                            // -1.
                            String strRec = strDate + " " + outData[i + 7];
                            recList.add(strRec);
                        } else {
                            Log.e(logTag, "AclasCapDetectRead len:" + outData.length);
                        }
                    }
                }
                else if(outData == null)
                {
                    Log.e(logTag, "AclasCapDetectRead AclasCapDetectParseData null");
                }
                else
                {
                    Log.e(logTag, "AclasCapDetectRead AclasCapDetectParseData len:" + outData.length);
                }
            }
        }
        return recList;
    }

    // Sends the request and collects the reply; retries the exchange while too little data arrives.
    private int readResponse(byte[] requestBuf, byte[] responseBuf) {
        try {
            AclasTool.showLog(logTag, requestBuf, requestBuf.length);
            AclasCapDetectSetPowerOn(true);
            // AclasCapDetectSetPowerOn is set true for 10 ms, then false with a 30 ms wait before
            // the first write. An interrupt only prints a trace, and the exchange continues.
            Thread.sleep(10);
            AclasCapDetectSetPowerOn(false);
            Thread.sleep(30);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // index and nEmpty are declared outside the retry loop and never reset. The seven-read cap
        // and the empty-read count therefore run across all attempts, and once seven reads have
        // happened each further attempt reads once. nRetry allows five repeats, six writes in all.
        int index = 0;
        int nEmpty = 0;
        int nRetry = 0;
        while (true) {
            device.AclasWrite(requestBuf, requestBuf.length, 0);
            Arrays.fill(readBuffer, (byte) 0);
            int nReadIndex = 0;
            while (true) {
                int readCnt = device.AclasRead(readBuffer, 0);
                if (readCnt > 0) {
                    AclasTool.showLog(logTag, "read len:" + String.valueOf(readCnt));
                    System.arraycopy(readBuffer, 0, responseBuf, nReadIndex, readCnt);
                    nReadIndex += readCnt;
                    nEmpty = 0;
                } else if (nEmpty++ > 1) {
                    break;
                }
                if (index++ >= 6) {
                    break;
                }
            }
            // More than 10 bytes ends the exchange, but callers need 13, so 11 or 12 bytes come
            // back without a retry and are then rejected. When the retries run out, the short
            // count, possibly 0, is returned.
            if (nReadIndex > 10) {
                AclasTool.showLog(logTag, responseBuf, nReadIndex);
            } else if (nRetry++ < 5) {
                continue;
            }
            return nReadIndex;
        }
    }

    /**
     * Yields 1 only when the parsed payload is exactly the single byte 0x0e; null or any other
     * payload gives -1.
     */
    private static int checkAck(byte[] responseBuf) {
        if (responseBuf != null && responseBuf.length == 1) {
            if (responseBuf[0] == (char) 0x0e) {
                return 1;
            }
        }
        return -1;
    }

    public int AclasCapDetectClear() {
        byte[] bVol = AclasCapDetectGetData(null, 0, modeClear);
        if (bVol != null) {
            String msg = AclasTool.bytesToHexString(bVol, bVol.length);
            Log.d(logTag, "AclasCapDetectClear len:"+bVol.length +" :"+msg);
            byte[] responseBuf = new byte[512];
            int iBufLen = readResponse(bVol, responseBuf);
            if (iBufLen >= 13) {
                String msg2 = AclasTool.bytesToHexString(responseBuf, iBufLen);
                Log.d(logTag, "AclasCapDetectClear len:"+iBufLen +" :"+msg2);
                byte[] outData = AclasCapDetectParseData(responseBuf, iBufLen);
                return checkAck(outData);
            }
        }
        return -1;
    }
    public int AclasCapDetectRTCRead(Date datetime) {
        byte[] bVol = AclasCapDetectGetData(null, 0, modeRtcRead);
        // A null argument is replaced by a local Date, so the exchange still runs but the caller
        // sees only the return code.
        if(datetime == null)
        {
            datetime = new Date();
        }
        if (bVol != null) {
            String msg = AclasTool.bytesToHexString(bVol, bVol.length);
            Log.d(logTag, "AclasCapDetectRTCRead len:"+bVol.length +" :"+msg);
            byte[] responseBuf = new byte[512];
            int iBufLen = readResponse(bVol, responseBuf);
            if (iBufLen >= 13) {
                String msg2 = AclasTool.bytesToHexString(responseBuf, iBufLen);
                Log.d(logTag, "AclasCapDetectRTCRead len:"+iBufLen +" :"+msg2);
                byte[] outData = AclasCapDetectParseData(responseBuf, iBufLen);
                if(outData != null) {
                    // Returns 1 for any non-null payload; a payload shorter than seven bytes
                    // leaves the Date untouched because parseDateTime skips it.
                    parseDateTime(outData,0,datetime);
                    return  1;
                }
            }
        }
        return -1;
    }
    private void parseDateTime(byte[] RTCTime, int offset,  Date datetime)
    {
        // Needs seven bytes from offset: year hundreds, year within century, one-based month, day,
        // hour, minute, second.
        if(RTCTime != null && offset +6 < RTCTime.length) {
            int year = decodeBcd(RTCTime[offset]) * 100 + decodeBcd(RTCTime[offset + 1]);
            datetime.setYear(year - 1900);
            datetime.setMonth(decodeBcd(RTCTime[offset+2]) - 1);
            datetime.setDate(decodeBcd(RTCTime[offset+3]));
            datetime.setHours(decodeBcd(RTCTime[offset+4]));
            datetime.setMinutes(decodeBcd(RTCTime[offset+5]));
            datetime.setSeconds(decodeBcd(RTCTime[offset+6]));
        }
    }
    public int AclasCapDetectRTCSet(Date datetime) {
        if(datetime == null)
        {
            datetime = new Date();
        }
        int year = datetime.getYear() + 1900;
        // Same seven-byte BCD layout that parseDateTime reads back, with the month made one-based.
        byte[] rtcTime =
                {encodeBcd(year / 100), encodeBcd(year % 100),
                        encodeBcd(datetime.getMonth() + 1), encodeBcd(datetime.getDate()),
                        encodeBcd(datetime.getHours()), encodeBcd(datetime.getMinutes()), encodeBcd(datetime.getSeconds())};
        byte[] bVol = AclasCapDetectGetData(rtcTime, rtcTime.length, modeRtcSet);

        if (bVol != null) {
            String msg = AclasTool.bytesToHexString(bVol, bVol.length);
            Log.d(logTag, "AclasCapDetectRTCSet len:"+bVol.length +" :"+msg);
            byte[] responseBuf = new byte[512];
            int iBufLen = readResponse(bVol, responseBuf);
            if (iBufLen >= 13) {
                String msg2 = AclasTool.bytesToHexString(responseBuf, iBufLen);
                Log.d(logTag, "AclasCapDetectRTCSet len:"+iBufLen +" :"+msg2);
                byte[] outData = AclasCapDetectParseData(responseBuf, iBufLen);
                return checkAck(outData);
            }
        }
        return -1;
    }



    private static byte decodeBcd(byte btBcd) {
        return (byte) (btBcd / 0x10 * 10 + btBcd % 0x10);
    }

    private static byte encodeBcd(int iNum) {
        // Tens digit in the high nibble and units in the low one, e.g. 59 gives 0x59.
        return (byte) ((iNum / 10 << 4) + iNum % 10);
    }
    private native byte[] AclasCapDetectGetData(byte[] RTCTime, int iLen, int nMode);
    private native byte[] AclasCapDetectParseData(byte[] data,int nLen);
    private native void AclasCapDetectSetPowerOn(boolean bOn);

}
