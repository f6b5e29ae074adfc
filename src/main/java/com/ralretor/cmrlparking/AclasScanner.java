/*
 * Wraps a native scanner device from the vendor factory: the constructor gets the handle,
 * openScanner opens it on the name returned by USBPort.getDeviceName(1), operateScanner writes a
 * one-byte trigger command, and closeScanner releases it.
 */
package com.ralretor.cmrlparking;

import GalroTec.USBPort;

import norlavio.AclasDevice;
import norlavio.AclasFactory;

import android.os.Build;
import android.util.Log;

public class AclasScanner {
    private final String tag = "AclasDrawer";
    /**
     * Left null when no listed ABI matches or loading fails, in which case every method here
     * throws NullPointerException.
     */
    public AclasDevice dev = null;

    public AclasScanner(){
        // Each matching ABI repeats the factory call, so the last match wins; link and class
        // errors are only printed.
        for(String strABI:Build.SUPPORTED_ABIS) {
            Log.d("arch", strABI);
            switch (strABI) {
                case "armeabi-v7a": {
                    try {
                        dev = AclasFactory.getInstance().GetAclasDevice(5);
                    } catch (UnsatisfiedLinkError ue) {
                        ue.printStackTrace();
                    } catch(NoClassDefFoundError nce) {
                        nce.printStackTrace();
                    }
                    break;
                }
                case "armeabi": {
                    try {
                        dev = AclasFactory.getInstance().GetAclasDevice(5);
                    } catch (UnsatisfiedLinkError ue) {
                        ue.printStackTrace();
                    } catch(NoClassDefFoundError nce) {
                        nce.printStackTrace();
                    }
                    break;
                }
                case "x86": {
                    try {
                        dev = AclasFactory.getInstance().GetAclasDevice(5);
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

    public boolean openScanner() {
        String strDeviceName = USBPort.getDeviceName(1);
        int ret = dev.AclasOpen(strDeviceName);
        boolean bRet = false;
        // Any non-negative result from AclasOpen counts as success; the outcome is logged together
        // with the device name.
        if(ret>=0) {
            bRet = true;
        } else {
            bRet = false;
        }
        Log.d(tag, "openScanner:"+strDeviceName+" "+String.valueOf(bRet));
        return bRet;
    }

    public void closeScanner() {
        dev.AclasClose();
    }

    public void operateScanner(boolean bTrigger) {
        byte[] bWrite = new byte[1];
        // The mapping is inverted: true sends 0 and false sends 1.
        bWrite[0] = (byte)(bTrigger==true?0:1);
        dev.AclasWrite(bWrite, 1, 0);
    }
}
