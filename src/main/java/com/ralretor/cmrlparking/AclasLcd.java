/*
 * Wraps a native LCD device from the vendor factory. The constructor gets the device handle, and
 * openLcd opens it and caches the panel size. The other methods send light, contrast, raw text or
 * bitmaps through AclasWrite, each kind of data with its own third argument. writeMessage renders
 * a string into a panel-sized bitmap and passes it to writeBitmap, so openLcd must succeed before
 * any drawing call.
 */
package com.ralretor.cmrlparking;

import norlavio.AclasDevice;
import norlavio.AclasFactory;
import norlavio.AclasTool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

public class AclasLcd {
    private final String tag = "AclasLcd";
    /**
     * Stays null when no listed ABI matches or the native library or class fails to load; every
     * other method then dereferences it and throws NullPointerException.
     */
    public AclasDevice devLcd = null;

    /**
     * Both stay -1 until openLcd reads a two-byte reply for each; writeMessage checks them before
     * drawing.
     */
    private int iLcdWidth = -1;
    private int iLcdHeight = -1;

    public AclasLcd(){
        // Every supported ABI is checked in turn, so a later matching entry repeats the factory
        // call and replaces the earlier handle; link and class errors are printed and swallowed
        // rather than thrown.
        for(String strABI:Build.SUPPORTED_ABIS) {
            Log.d("arch", strABI);
            switch (strABI) {
                case "armeabi-v7a": {
                    try {
                        devLcd = AclasFactory.getInstance().GetAclasDevice(1);
                    } catch (UnsatisfiedLinkError ue) {
                        ue.printStackTrace();
                    } catch(NoClassDefFoundError nce) {
                        nce.printStackTrace();
                    }
                    break;
                }
                case "armeabi": {
                    try {
                        devLcd = AclasFactory.getInstance().GetAclasDevice(1);
                    } catch (UnsatisfiedLinkError ue) {
                        ue.printStackTrace();
                    } catch(NoClassDefFoundError nce) {
                        nce.printStackTrace();
                    }
                    break;
                }
                case "x86": {
                    try {
                        devLcd = AclasFactory.getInstance().GetAclasDevice(1);
                    } catch (UnsatisfiedLinkError ue) {
                        ue.printStackTrace();
                    } catch(NoClassDefFoundError nce) {
                        nce.printStackTrace();
                    }
                    break;
                }
            }
        }
    }
    private void createLcd(){
    }

    public boolean openLcd(int iLcdType) {
        int iDriver = 0;
        boolean bRet = false;

        // Map the LCD type to the driver index expected by AclasOpen
        switch(iLcdType) {
            // default shares the case 1 label, so any unlisted type, e.g. 7, opens driver 0 just
            // as type 1 does, while type 3 opens driver 4.
            default:
            case 1:
                iDriver = 0;
                break;
            case 2:
                iDriver = 1;
                break;
            case 4:
                iDriver = 2;
                break;
            case 3:
                iDriver = 4;
                break;
            case 0:
                iDriver = 5;
                break;
        }

        if(devLcd.AclasOpen(String.valueOf(iDriver))>=0) {
            bRet = true;
        } else {
            bRet = false;
        }

        if(bRet) {
            //Get Lcd Size
            byte[] bLcdParam = new byte[2];
            if(devLcd.AclasRead(bLcdParam, 0) == 2) {
                iLcdWidth = AclasTool.getInstance().bytesToInt(bLcdParam, bLcdParam.length);
            }
            if(devLcd.AclasRead(bLcdParam, 1) == 2) {
                iLcdHeight = AclasTool.getInstance().bytesToInt(bLcdParam, bLcdParam.length);
            }
        }
        return bRet;
    }

    public void closeLcd() {
        devLcd.AclasClose();
    }

    public int getLcdWidth() {
        return iLcdWidth;
    }

    public int getLcdHeight() {
        return iLcdHeight;
    }

    public void setLcdLight(boolean bLight) {
        byte[] bLightParam = new byte[1];
        bLightParam[0] = (byte)(bLight==true?1:0);
        devLcd.AclasWrite(bLightParam, bLightParam.length, 2);
    }

    public void setLcdContrast(int iContrast){
        byte[] bContrastParam = new byte[1];
        // Only the low eight bits survive the cast, so 300 is sent as 44.
        bContrastParam[0] = (byte)(iContrast);
        devLcd.AclasWrite(bContrastParam, bContrastParam.length, 3);
    }

    public void writeText(byte[] data, int iLen) {
        devLcd.AclasWrite(data, iLen, 1);
    }

    public void writeBitmap(Bitmap bm) {
        // Depends on a successful openLcd: with either size still -1 the scaled-bitmap call throws
        // IllegalArgumentException.
        Bitmap bitmapLcd = Bitmap.createScaledBitmap(bm, iLcdWidth, iLcdHeight, false);
        byte[] bmpData = AclasTool.getInstance().getBitmapDotData(bitmapLcd, iLcdWidth);
        devLcd.AclasWrite(bmpData, bmpData.length, 0);
    }

    public void clearLcd() {
        byte[] bClear = new byte[1];
        bClear[0] = 12;//0x0C
        devLcd.AclasWrite(bClear, 1, 1);
    }

    public void writeMessage(String strHead, int iTxtSize, Layout.Alignment align) {
        if((iLcdHeight<=0) || (iLcdWidth<=0)) {
            return;
        }

        TextPaint paint = new TextPaint();
        paint.setARGB(0xff,0x00, 0x00, 0x00);
        paint.setTextSize(iTxtSize);
        paint.setAntiAlias(false);
        paint.setColor(Color.BLACK);

        // The new bitmap starts fully transparent; only the black text is drawn onto it.
        Bitmap imageBlank = Bitmap.createBitmap(iLcdWidth, iLcdHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(imageBlank);
        canvas.drawBitmap(imageBlank, 0, 0, null);

        // StaticLayout wraps the text at the panel width, and lines below the panel height fall
        // outside the canvas and are cut off; since the bitmap already matches the panel size,
        // writeBitmap's scaling leaves it unchanged.
        StaticLayout sl = new StaticLayout(strHead, paint, imageBlank.getWidth(), align, (float) 1.0, 0f, false);
        sl.draw(canvas);
        writeBitmap(imageBlank);
    }
}
