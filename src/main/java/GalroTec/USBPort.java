/*
 * Represents a USB device either by vendor and product IDs or by product, serial and manufacturer
 * strings, and exposes native calls that list ports, read serial-number strings and reboot USB.
 * getDeviceName builds on getSerialNumList. That method fetches the native serial-number list once
 * and caches it in a static field shared by all callers. getDeviceName then picks an entry by
 * matching substrings chosen by the requested type constant. The native library is loaded when the
 * class is initialised, before any native method can run.
 */
package GalroTec;

import android.util.Log;

import java.util.ArrayList;

/**
 * @brief USB port device
 */
public class USBPort extends GalroTec{

    static {
        System.loadLibrary("AclasArmPos");
    }

    /**
     * Type codes accepted by getDeviceName; any other value, such as 2, matches no branch and
     * yields an empty string.
     */
    public final static int USBTYPE_PRINTER_ALL = 0;
    public final static int USBTYPE_EXTERNAL = 1;
    public final static int USBTYPE_PRINTER_LABEL = 3;
    public final static int USBTYPE_PRINTER_RECEIPT = 4;

    int vendorID;
    int productID;
    public String product = "";
    public String serial  = "";
    public String manufacture = "";

    /**
     * Assigned only by getSerialNumList and never cleared, so devices attached after the first
     * successful fetch do not show up.
     */
    private static ArrayList<String> m_listSerial;

    @Override
    public String toString(){
        String s = "USB vendorID=" + vendorID + " productID=" + productID +
          " product=" + product + " serial=" + serial + " manufacture=" + manufacture;
        return s;
    };

    @Override
    public int type() {
        return 1;
    }

    /**
     *	\~English @brief  USB port Constructor
     *	\~Chinese (Simplified) @brief USB port构造函数
     *	\~Chinese (Traditional) @brief USB port構造函數
     *	\param[in] productID
     *	\param[in] vendorID
     */
    public USBPort(int productID, int vendorID){
        this.productID = productID;
        this.vendorID  = vendorID;
    }

    public USBPort(String product, String serial,String manufactur){
        productID = -1;
        vendorID  = -1;
        this.product = product;
        this.serial = serial;
        this.manufacture = manufactur;
    }

    public static native ArrayList<USBPort>  getUSBPortList();
    /**
     * Synchronized so one thread fills the cache, and every caller then gets the same list object.
     * A null native result is not cached, so the next call asks the native side again.
     */
    public static synchronized ArrayList<String>  getSerialNumList()
    {
        if(m_listSerial == null)
        {
            m_listSerial = getSerialNumListNative();
        }
        return m_listSerial;
    }

    public static native ArrayList<String>  getSerialNumListNative();

    public static native byte[] getSerialNumBytesNative();

    /**
     * Scans every entry and overwrites strDev on each match, so the last matching entry wins. For
     * example, the list "PTR 1", "EXT 2", "DEV 3" with USBTYPE_PRINTER_RECEIPT returns "DEV3".
     * Returns "" when nothing matches.
     */
    public  static String getDeviceName(int iType)
    {
        String strDev = "";
        ArrayList<String> listDev1 = USBPort.getSerialNumList();

        int iSize = listDev1.size();
        strDev = "";
        if(iSize > 0)
        {
            for(int i = 0; i < iSize; i++)
            {
                String string = listDev1.get(i);
                Log.d("USBPort", "getDeviceName iSize:" + iSize + " i:" + i + "  string:" + string);
                // Spaces are removed before matching, and the stripped form is what gets returned.
                string = string.replace(" ", "");
                if(iType == USBTYPE_PRINTER_LABEL)
                {
                    if(string.contains("5555"))
                    {
                        strDev = string;
                    }
                }
                else if(iType == USBTYPE_PRINTER_RECEIPT)
                {
                    if(string.contains("PTR") || string.contains("DEV") || string.contains("8888") || string.contains("PRN"))
                    {
                        strDev = string;
                    }
                }
                else if(iType == USBTYPE_PRINTER_ALL)
                {
                    // Matches the union of the label and receipt patterns.
                    if(string.contains("PTR") || string.contains("DEV") || string.contains("5555") || string.contains("8888") || string.contains("PRN"))
                    {
                        strDev = string;
                    }
                }
                else if(iType == USBTYPE_EXTERNAL)
                {
                    if(string.contains("EXT"))
                    {
                        strDev = string;
                    }
                }
            }
        }
        else
        {
            Log.e("USBPort", "List size 0");
        }
        return strDev;
    }
    public static native int rebootUsb(boolean isPrinter);
}
