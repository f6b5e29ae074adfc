/*
 * Bridges Java Date values, strings and byte buffers to native device calls for the real-time
 * clock, Fical memory, power readings, system language, beeps and the HeMa serial number. Clock
 * methods convert a Date to a seven-byte BCD array and back, using the local-time fields of
 * java.util.Date. The array is ordered century, year within century, month, day, hour, minute,
 * second. The private static helpers encodeBcd, decodeBcd and toUnsignedInt carry these
 * conversions, and bytesToHexString renders buffers for the debug log.
 */
package norlavio;

import GalroTec.GalroTec;

import android.util.Log;

import java.util.Arrays;
import java.util.Date;

public class AclasBaseFunction {
    static {
        System.loadLibrary("AclasArmPos");
    }

    private final String logTag = "AclasBaseFunction";

    public native int beepWithDevice(GalroTec device, int nType);

    /**
     * getMonth is zero-based, so it is incremented, and the year is split so each BCD byte holds
     * two digits. For example, 14:07:09 becomes the bytes 0x14, 0x07, 0x09 at the end of the
     * array, and a year abcd becomes 0xab, 0xcd at the front. Returns the native result unchanged.
     */
    public int setRTCTime(Date datetime) {
        int year = datetime.getYear() + 1900;
        byte[] rtcTime =
                {encodeBcd(year / 100), encodeBcd(year % 100),
                        encodeBcd(datetime.getMonth() + 1), encodeBcd(datetime.getDate()),
                        encodeBcd(datetime.getHours()), encodeBcd(datetime.getMinutes()), encodeBcd(datetime.getSeconds())};
        int iRet = this.setDeviceRTCTime(rtcTime,rtcTime.length);
        return iRet;
    }

    /**
     * Reads the seven BCD bytes into a zeroed buffer and writes them into the caller's Date,
     * reversing the layout setRTCTime builds. The Date is updated whatever iRet reports, so check
     * the return value before trusting it.
     */
    public int getRTCTime(Date datetime) {
        byte[] rtcTime ={0,0,0,0,0,0,0};
        int iRet = this.getDeviceRTCTime(rtcTime, rtcTime.length);
        int year = decodeBcd(rtcTime[0]) * 100 + decodeBcd(rtcTime[1]);
        datetime.setYear(year - 1900);
        datetime.setMonth(decodeBcd(rtcTime[2]) - 1);
        datetime.setDate(decodeBcd(rtcTime[3]));
        datetime.setHours(decodeBcd(rtcTime[4]));
        datetime.setMinutes(decodeBcd(rtcTime[5]));
        datetime.setSeconds(decodeBcd(rtcTime[6]));
        Log.d(logTag,"getRTCTime:"+bytesToHexString(rtcTime));
        return iRet;
    }

    public native int clearDeviceRTCTime();

    /**
     * Encodes the Date exactly as setRTCTime does, then passes a 255-byte result buffer whose
     * contents are discarded; only the native return value reaches the caller. setRTCSecondTime
     * follows the same steps.
     */
    public int setRTCFirstTime(Date datetime) {
        int year = datetime.getYear() + 1900;
        byte[] rtcTime =
                {encodeBcd(year / 100), encodeBcd(year % 100),
                        encodeBcd(datetime.getMonth() + 1), encodeBcd(datetime.getDate()),
                        encodeBcd(datetime.getHours()), encodeBcd(datetime.getMinutes()), encodeBcd(datetime.getSeconds())};
        byte[] bOutResult = new byte[255];
        int iRet = this.setDeviceFirstRTCTime(rtcTime, rtcTime.length, bOutResult);
        return iRet;
    }

    public int setRTCSecondTime(Date datetime) {
        int year = datetime.getYear() + 1900;
        byte[] rtcTime =
                {encodeBcd(year / 100), encodeBcd(year % 100),
                        encodeBcd(datetime.getMonth() + 1), encodeBcd(datetime.getDate()),
                        encodeBcd(datetime.getHours()), encodeBcd(datetime.getMinutes()), encodeBcd(datetime.getSeconds())};
        byte[] bOutResult = new byte[255];
        int iRet = this.setDeviceSecondRTCTime(rtcTime, rtcTime.length, bOutResult);
        return iRet;
    }

    /**
     * Sends the encoded Date and then inspects byte 3 of the result buffer. 0x19, 0x1a, 0x1b and
     * 0x25 replace the native return with 1, 2, 3 and 4; any other byte keeps the native value.
     */
    public int compareRTCTime(Date datetime) {
        int year = datetime.getYear() + 1900;
        byte[] rtcTime =
                {encodeBcd(year / 100), encodeBcd(year % 100),
                        encodeBcd(datetime.getMonth() + 1), encodeBcd(datetime.getDate()),
                        encodeBcd(datetime.getHours()), encodeBcd(datetime.getMinutes()), encodeBcd(datetime.getSeconds())};
        byte[] bOutResult = new byte[255];
        int iRet = this.compareDeviceRTCTime(rtcTime, rtcTime.length, bOutResult);
        switch (bOutResult[3]) {
            case 0x19:
                iRet = 1;
                break;

            case 0x1a:
                iRet = 2;
                break;

            case 0x1b:
                iRet = 3;
                break;

            case 0x25:
                iRet = 4;
                break;
        }
        Log.d(logTag,"compareDeviceRTCTime:"+bytesToHexString(bOutResult)+" iRet:"+iRet);
        return iRet;
    }

    //initialize Fical memory
    public native int initFicalMemory();
    //write data to Fical memory
    public native int writeFicalMemory(int iStartAddr, int iLen, byte[] bIn);
    //get date from Fical memory
    public native int readFicalMemory(int iStartAddr, int iLen, byte[] bIn);
    //get remain Fical memory capability
    public int getFicalMemoryCapability(byte[] iOutCapacity) {
        // The caller supplies and owns the buffer; the native call fills it, and it is logged in
        // hex before returning.
        int iRet = this.getFicalMemoryCapa(iOutCapacity);
        Log.d(logTag,"getFicalMemoryCapability:"+bytesToHexString(iOutCapacity)+" iRet:"+iRet);
        return iRet;
    }
    //get device language
    public String getSystemLanguage() {
        // This reads the Android system property, and returns null when it is unset or cannot
        // be read.
        String strLang = null;
        try {
            // SystemProperties is not in the public SDK, so its static get(String) is reached
            // through reflection with a null receiver; an empty value counts as unset.
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, "persist.vendor.prnlang");
            if (value instanceof String && ((String) value).length() > 0) {
                strLang = (String) value;
            }
        } catch (Exception e) {
            Log.e(logTag, "getSystemLanguage failed", e);
        }
        return strLang;
    }

    public native int	setSystemLanguage(byte[] data,int len);

    /**
     * Both fields start at -1; getPower creates and fills an instance only after a successful
     * native read.
     */
    public class st_power {
        public int iStatus = -1;
        public int iPowerValue = -1;
    }

    /**
     * 获取电源电压
     *
     * @return 返回电源电压
     */
    public int getPowerVoltage() {
        // The native call fills three bytes: bytes 0 and 1 form a big-endian voltage, and byte 2
        // holds the status that getPower reads. Returns -1 on any nonzero native result.
        byte[] btVolatile = new byte[3];
        int iRet = this.getPowerValue(btVolatile);
        if (iRet == 0) {
            // For example, 0x01, 0x2C gives (1 << 8) + 44 = 300; masking keeps bytes above 0x7F
            // positive.
            return (toUnsignedInt(btVolatile[0]) << 8) + toUnsignedInt(btVolatile[1]);
        }
        return -1;
    }

    /**
     * 获取电源状态与电压值
     *
     * @return st_power对象类
     */
    public st_power getPower() {
        st_power st_power = null;
        byte[] btVolatile = new byte[3];
        int iRet = this.getPowerValue(btVolatile);
        if (iRet == 0) {
            st_power = new st_power();
            st_power.iPowerValue = (toUnsignedInt(btVolatile[0]) << 8) + toUnsignedInt(btVolatile[1]);
            // The status byte is stored signed, so it ranges from -128 to 127.
            st_power.iStatus = btVolatile[2];
        }
        return st_power;
    }


    //set device SN
    public int setHeMaSN(String strSN) {
        int iRet = -1;
        // Returns -1 without any native call for a null or empty string.
        if (strSN != null && strSN.length() > 0) {
            byte[] buf = strSN.getBytes();

            byte[] bSN = new byte[32];
            Arrays.fill(bSN, (byte) (0));
            // The text becomes a fixed 32-byte zero-padded field; longer input is cut to its first
            // 32 bytes, so a 40-byte string keeps bytes 0 to 31.
            System.arraycopy(buf, 0, bSN, 0, buf.length > 32 ? 32 : buf.length);
            iRet = setHeMaSN(bSN, bSN.length);
            Log.d(logTag, "writeSN data:" + bytesToHexString(buf) + " str:" + strSN + " iRet:" + iRet);
        }
        return iRet;
    }


    /*************************************** Functional function  ***********************************/

    //Decimal two <->Binary Coded Decimal, for example: BCD=0x27, Decimal two = 27;
    private static byte decodeBcd(byte btBcd) {
        return (byte) (btBcd / 0x10 * 10 + btBcd % 0x10);
    }

    private static byte encodeBcd(int iNum) {
        // Packs the tens digit into the high nibble and the units into the low one, e.g. 45 gives
        // (4 << 4) + 5 = 0x45; values outside 0 to 99 do not fit in two BCD digits.
        return (byte) ((iNum / 10 << 4) + iNum % 10);
    }

    /**
     * Undoes sign extension, e.g. the byte 0xC8, read as -56, becomes 200.
     */
    private static int toUnsignedInt(byte x) {
        return ((int) x) & 0xff;
    }

    /**
     * Decodes the native bytes with the platform default charset; a null native result yields
     * null.
     */
    public String getHeMaSN() {
        byte[] bSN = getHeMaSNPri();
        String strSN = null;
        if (bSN != null) {
            strSN = new String(bSN);
            Log.d(logTag, "readSN data:" + bytesToHexString(bSN) + " str:" + strSN);
        }
        return strSN;
    }

    /**
     * Returns null, not an empty string, for null or empty input. Otherwise each byte becomes two
     * lowercase hex digits plus a space, e.g. {0x0A, 0xFF} gives "0a ff ".
     */
    public static String bytesToHexString(byte[] src) {
        String stmp = "";
        StringBuilder sb = new StringBuilder("");
        String strResult = null;
        if (src != null && src.length > 0) {
            for (int n = 0; n < src.length; n++) {
                stmp = Integer.toHexString(src[n] & 0xFF);
                if (stmp.length() < 2) {
                    sb.append(0);
                }
                sb.append(stmp);
                sb.append(" ");
            }
            strResult = sb.toString();
        }
        return strResult;

    }

    /***** Beep types *****/
    public final int AL_BEEP_ONCE = 1;	//Beep once.
    public final int AL_BEEP_DOUBLE = 2;    //Beep Double times.
    public final int AL_BEEP_TRIPLE = 3;	//Beep Three times.
    public final int AL_BEEP_LONG = 4;	//Long beep once.
    public final int AL_BEEP_SHORT = 5;	//Short beep once.

    private native byte[] getHeMaSNPri();

    private native int getPowerValue(byte[] data);

    private native int setHeMaSN(byte[] bIn, int iLen);

    private native int setDeviceRTCTime(byte[] bInRTCTime, int iLen);

    private native int getDeviceRTCTime(byte[] bOutRTCTime, int ilen);

    private native int setDeviceFirstRTCTime(byte[] bInRTCTime, int iLen, byte[] bOutResult);

    private native int setDeviceSecondRTCTime(byte[] bInRTCTime, int iLen, byte[] bOutResult);

    private native int compareDeviceRTCTime(byte[] bInRTCTime, int iLen, byte[] bOutResult);

    private native int getFicalMemoryCapa(byte[] iOutCapacity);

    public native int	setDeviceRTCTPrintInfo(boolean bPrint);

}
