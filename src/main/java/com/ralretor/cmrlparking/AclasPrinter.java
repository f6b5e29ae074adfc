/*
 * Wraps one AclasDevice obtained at construction and sends printing, feeding, cutting and settings
 * through write, which tags each byte array with a data type; width and status come back through
 * AclasRead into small buffers. openPrinter opens the device with the text from openArgument,
 * which subclasses override, and closePrinter closes it. devPrn is looked up once and never
 * replaced, so a failed lookup leaves every later call without a printer. The cash drawer is a
 * separate device that is looked up, opened and closed inside each doOpenDrawer call.
 */
package com.ralretor.cmrlparking;

import com.ralretor.cmrlparking.interfaces.IPrinter;

import norlavio.AclasDevice;
import norlavio.AclasFactory;
import norlavio.AclasTool;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;

/**
 * The Aclas terminal's receipt printer (norlavio.Printer) behind IPrinter. When the native
 * driver can't load there is no printer: openPrinter returns false and the other calls do
 * nothing, so the callers go on to the next printer.
 */
public class AclasPrinter implements IPrinter {
    private final String tag = "AclasPrinter";
    protected final Context context;
    /**
     * Null when getDevice caught a loading error; every printer method tests it before touching
     * the device.
     */
    public AclasDevice devPrn = null;

    public AclasPrinter(Context context) {
        this.context = context;
        devPrn = getDevice(AclasFactory.DEV_PRINTER);
    }

    /**
     * Turns a missing native library (UnsatisfiedLinkError) or a missing driver class
     * (NoClassDefFoundError) into null, so neither Error escapes the constructor or doOpenDrawer.
     */
    AclasDevice getDevice(int iDevType) {
        try {
            return AclasFactory.getInstance().GetAclasDevice(iDevType);
        } catch (UnsatisfiedLinkError ue) {
            ue.printStackTrace();
        } catch (NoClassDefFoundError nce) {
            nce.printStackTrace();
        }
        return null;
    }

    // the argument of AclasOpen: the printer type
    String openArgument(int commGate) {
        // The base form is only the number, so 2 gives "2"; AclasPrinter3066 appends its port name
        // and mode to it.
        return String.valueOf(commGate);
    }

    /**
     * Every write goes through here: it returns -1 without a device, and it passes length 0 for
     * null data instead of reading its length. No caller here looks at the result.
     */
    private int write(byte[] data, int type) {
        if (devPrn == null) {
            return -1;
        }
        return devPrn.AclasWrite(data, data == null ? 0 : data.length, type);
    }

    @Override
    public boolean openPrinter(int commGate) {
        if (devPrn == null) {
            return false;
        }
        try {
            // Any non-negative AclasOpen result counts as opened, and a negative code gives false.
            boolean bRet = devPrn.AclasOpen(openArgument(commGate)) >= 0;
            Log.d(tag, "openPrinter:" + commGate + " " + bRet);
            return bRet;
        } catch (UnsatisfiedLinkError ue) {
            ue.printStackTrace();
        } catch (NoClassDefFoundError nce) {
            nce.printStackTrace();
        }
        return false;
    }

    @Override
    public void closePrinter() {
        if (devPrn != null) {
            devPrn.AclasClose();
        }
    }

    @Override
    public void sendEscPosData(byte[] data, int timeOut) {
        write(data, AclasDevice.PRN_DATA_ESC);
    }

    @Override
    public void sendBitmap(Bitmap bitmap) {
        write(AclasTool.getInstance().getBitmapDotData(bitmap, getLineWidthDot()), AclasDevice.PRN_DATA_BMPDOT);
    }

    @Override
    public void doFeed(int line) {
        // The line count is narrowed to one Java byte, so 300 is sent as 44 and 200 as -56.
        write(new byte[]{(byte) line}, AclasDevice.PRN_DATA_FEED);
    }

    @Override
    public void doCut() {
        write(new byte[]{1}, AclasDevice.PRN_DATA_CUT); // cut when the job ends
    }

    @Override
    public void doOpenDrawer() {
        // A fresh drawer device is fetched on every call and closed again only when its open
        // succeeded.
        AclasDevice devDrawer = getDevice(AclasFactory.DEV_DRAWER);
        if (devDrawer == null) {
            return;
        }
        try {
            if (devDrawer.AclasOpen("") >= 0) {
                devDrawer.AclasWrite(null, 0, AclasDevice.DRAWER_OPEN);
                devDrawer.AclasClose();
            }
        } catch (UnsatisfiedLinkError ue) {
            ue.printStackTrace();
        } catch (NoClassDefFoundError nce) {
            nce.printStackTrace();
        }
    }

    @Override
    public int getLineWidthDot() {
        byte[] bWidth = new byte[2];
        // The width counts only when exactly two bytes were read; a short read or no device gives
        // -1.
        if (devPrn != null && devPrn.AclasRead(bWidth, AclasDevice.PRN_GET_WIDTH) == 2) {
            return AclasTool.getInstance().bytesToInt(bWidth, bWidth.length);
        }
        return -1;
    }

    @Override
    public int getPrinterStatus() {
        // norlavio.Printer answers the status to read type 2
        byte[] bStatus = new byte[1];
        if (devPrn != null && devPrn.AclasRead(bStatus, AclasDevice.PRN_GET_PRNSTATUS) == 1) {
            // Java bytes are signed, so a raw status byte above 127 is returned as a negative int.
            return bStatus[0];
        }
        return -1;
    }

    @Override
    public boolean getPrinterPaperStatus() {
        // and whether the paper is ok to read type 1
        byte[] bPaper = new byte[1];
        // True only when one byte was read and it equals 1; any other byte, a failed read or no
        // device gives false.
        return devPrn != null && devPrn.AclasRead(bPaper, AclasDevice.PRN_GET_STATUS) == 1 && bPaper[0] == 1;
    }

    @Override
    public void setContrast(int contrast) {
        // The contrast is narrowed to one byte the same way as the feed count.
        write(new byte[]{(byte) contrast}, AclasDevice.PRN_DATA_CONTRAST);
    }

    @Override
    public void setVirtualPrint(boolean isVirtual) {
        // Virtual mode is sent as a single byte, 1 for on and 0 for off.
        write(new byte[]{(byte) (isVirtual ? 1 : 0)}, AclasDevice.PRN_DATA_VIRTURE);
    }

    @Override
    public void printPDF(File pdfFile, int pagePrint) {
        Log.d(tag, "printPDF: no PDF printing on this printer");
    }
}
