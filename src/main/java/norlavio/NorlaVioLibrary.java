package norlavio;

import GalroTec.GalroTec;

import android.util.Log;

public class NorlaVioLibrary {
    static {
        System.loadLibrary("AclasArmPos");
    }

    /**
     * Shared static state; the printer helpers below read it, so GetMachineCodeInfo must be called
     * first or they see the zero defaults.
     */
    private static MachineCodeInfo m_mcInfo = new MachineCodeInfo();

    public static final String tag = "NorlaVioLibrary";


    /**
     * 	@if English
     *	\~English \brief Initialize driver.
     *	@else
     *	\~Chinese (Simplified)  \brief 初始化库。
     *	\~Chinese (Traditional)  \brief 初始化函式库。
     * 	@endif
     * 	@todo follow naming rule
     */
    public native int Init(String strUartport);

    /**
     *	@if English
     *	\~English \brief UnInitialize driver.
     *	@else
     *	\~Chinese (Simplified)  \brief 释放库。
     *	\~Chinese (Traditional)  \brief 釋放函式库。
     *	@endif
     * 	@todo follow naming rule
     */
    public native int UnInit();

    /**
     *	@if English
     *	\~English \brief Get library version information.
     *	@else
     *	\~Chinese (Simplified)  \brief 获取库版本信息。
     *	\~Chinese (Traditional)  \brief 取得函式库版本資訊。
     *	@endif
     * 	@todo follow naming rule
     */
    public String Version() {
        // Native strings are passed through AclasTool.unicodeStr2String before they are returned.
        return AclasTool.unicodeStr2String(VersionNative());
    }

    private native String VersionNative();

    /**
     *	@if English
     *	\~English \brief Set SerialNumber
     *	@else
     *	\~Chinese (Simplified)  \brief 设置机器SerialNumber
     *	\~Chinese (Traditional)  \brief 設定機器SerialNumber
     *	@endif
     * 	@todo follow naming rule
     */
    public native int SetSerialNumber(String version);

    public native int SetSerialNumberByDevice(GalroTec device, String serialNumber);

    /**
     *	@if English
     *	\~English \brief Get the OEM flag of machine.
     *	@else
     *	\~Chinese (Simplified)  \brief 取得机器的OEM标志。
     *	\~Chinese (Traditional)  \brief 取得機器的OEM的旗標。
     *	@endif
     * 	@todo follow naming rule
     */
    public String GetOEM() {
        return AclasTool.unicodeStr2String(GetOEMNative());
    }

    private native String GetOEMNative();

    /**
     *	@if English
     *	\~English \brief Get the SerialNumber information.
     *	@else
     *	\~Chinese (Simplified)  \brief 取得机器SN码。
     *	\~Chinese (Traditional)  \brief 取得機器SN碼。
     *	@endif
     * 	@todo follow naming rule
     */

    public String GetSerialNumberByDevice(GalroTec galroTec) {

        return AclasTool.unicodeStr2String(GetSerialNumberNativeByDevice(galroTec));
    }

    private native String GetSerialNumberNativeByDevice(GalroTec galroTec);

    public String GetSerialNumber() {
        return AclasTool.unicodeStr2String(GetSerialNumberNative());
    }

    private native String GetSerialNumberNative();

    /**
     *	@if English
     *	\~English \brief Get the MCU Flash version in the machine.
     *	@else
     *	\~Chinese (Simplified)  \brief 取得机器的MCU的Flash版本。
     *	\~Chinese (Traditional)  \brief 取得機器的MCU的Flash版本。
     *	@endif
     * 	@todo follow naming rule
     */
    public String GetFirmwareVersion() {
        return AclasTool.unicodeStr2String(GetFirmwareVersionNative());
    }

    private native String GetFirmwareVersionNative();

    public String GetFirmwareVersionByDevice(GalroTec galroTec) {
        byte[] bFW = GetFirmwareVersionBytesByDeviceNative(galroTec);
        String strFW = null;
        if (bFW != null) {
            // Decoded with the platform default charset.
            strFW = new String(bFW);
        }
        return strFW;
    }

    private native byte[] GetFirmwareVersionBytesByDeviceNative(GalroTec galroTec);


    /**
     *	@if English
     *	\~English \brief Sets Machine code information
     *	@else
     *	\~Chinese (Simplified)  \brief 设置机器Machine code信息
     *	\~Chinese (Traditional)  \brief 设置机器Machine code信息
     *	@endif
     * 	@todo follow naming rule
     */
    public boolean SetMachineCodeInfo(byte[] buf) {
        return SetMachineCode(buf);
    }

    public native boolean SetMachineCode(byte[] buf);

    /**
     *	@if English
     *	\~English \brief Gets Machine code information
     *	@else
     *	\~Chinese (Simplified)  \brief 获取机器Machine code信息
     *	\~Chinese (Traditional)  \brief 取得機器Machine code資訊
     *	@endif
     * 	@todo follow naming rule
     */
    public static native byte[] GetMachineCode();

    /**
     * 获取机器硬件配置相关信息
     *
     * @return MachineCodeInfo对象类
     */
    public static MachineCodeInfo GetMachineCodeInfo() {
        byte[] MCInfo = GetMachineCode();
        // At least 11 bytes are required; a shorter or null reply returns the previous or default
        // info unchanged.
        if (MCInfo != null && MCInfo.length >= 11) {
            // This logs the array reference, not its contents.
            Log.d(tag, "getMachineCodeInfo:" + MCInfo + " len:" + MCInfo.length);
            // The board code is an ASCII letter from 'A' to 'O'; any other code keeps the earlier
            // board type.
            switch (MCInfo[0]) {
                case 65:
                    m_mcInfo.mcBoardType = "POV";
                    break;
                case 66:
                    m_mcInfo.mcBoardType = "PO3";
                    break;
                case 67:
                    m_mcInfo.mcBoardType = "PO4";
                    break;
                case 68:
                    m_mcInfo.mcBoardType = "PO5";
                    break;
                case 69:
                    m_mcInfo.mcBoardType = "PO6";
                    break;
                case 70:
                    m_mcInfo.mcBoardType = "PO9";
                    break;
                case 71:
                    m_mcInfo.mcBoardType = "TS2";
                    break;
                case 72:
                    m_mcInfo.mcBoardType = "TS3";
                    break;
                case 73:
                    m_mcInfo.mcBoardType = "TS4";
                    break;
                case 74:
                    m_mcInfo.mcBoardType = "TS5";
                    break;
                case 75:
                    m_mcInfo.mcBoardType = "TS9";
                    break;

                case 76:
                    m_mcInfo.mcBoardType = "TSA";
                    break;

                case 77:
                    m_mcInfo.mcBoardType = "TSH";
                    break;

                case 78:
                    m_mcInfo.mcBoardType = "AOW";
                    break;

                case 79:
                    m_mcInfo.mcBoardType = "POA";
                    break;
            }
            m_mcInfo.mcMainDisplay = MCInfo[1];
            m_mcInfo.mcCustomerDisplay = MCInfo[2];
            m_mcInfo.mcMaxWeight = MCInfo[3];
            m_mcInfo.mcPrnType = MCInfo[4];
            m_mcInfo.mcWifi = MCInfo[5];
            m_mcInfo.mcRfid = MCInfo[6];
            m_mcInfo.mcMsr = MCInfo[7];
            m_mcInfo.mcIButton = MCInfo[8];
            m_mcInfo.mcSmartCard = MCInfo[9];
            m_mcInfo.mcNfc = MCInfo[10];
            // Bytes 11 and 12 are optional; when they are absent the earlier values stay in place.
            if (MCInfo.length > 11) {
                m_mcInfo.mcPara1 = MCInfo[11];
            }
            if (MCInfo.length > 12) {
                m_mcInfo.mcPara2 = MCInfo[12];
            }
        }
        return m_mcInfo;
    }

    /**
     * Returns -1 for a printer code not listed here, including the default 0 before the info is
     * loaded.
     */
    public static int GetPrinterWidthType() {
        int iType = -1;
        switch (m_mcInfo.mcPrnType) {
            case 66:
            case 67:
            case 68:
            case 69:
                iType = AclasDevice.PRN_TYPE_2INCH;
                break;

            case 70:
            //TSD should add here
            case 71:
                iType = AclasDevice.PRN_TYPE_3INCH;
                break;
        }
        return iType;
    }

    /**
     * Uses the same printer codes as GetPrinterWidthType, so new codes must be added to both.
     */
    public static boolean HasCut() {
        return m_mcInfo.mcPrnType == 66 ||
                m_mcInfo.mcPrnType == 67 ||
                m_mcInfo.mcPrnType == 70 ||
                //TSD should add here
                m_mcInfo.mcPrnType == 71;
    }

    public static boolean HasWordLib() {
        return m_mcInfo.mcPrnType == 67 ||
                //TUC should add here
                m_mcInfo.mcPrnType == 69 ||
                m_mcInfo.mcPrnType == 71;
    }

    public static class MachineCodeInfo {
        public String mcBoardType = "";
        public byte mcMainDisplay = 0;
        public byte mcCustomerDisplay = 0;
        public byte mcMaxWeight = 0;
        public byte mcPrnType = 0;
        public byte mcWifi = 0;
        public byte mcRfid = 0;
        public byte mcMsr = 0;
        public byte mcIButton = 0;
        public byte mcSmartCard = 0;
        public byte mcNfc = 0;
        public byte mcPara1 = 0;
        public byte mcPara2 = 0;
    }
}
