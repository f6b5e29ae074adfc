/*
 * Controls a cash drawer through native calls in the AclasArmPos library and adapts them to the
 * AclasDevice open, write, read and close contract. Writing opens a drawer; reading reports its
 * status.
 */
package norlavio;

import GalroTec.GalroTec;
import GalroTec.USBPort;

public class Drawer implements AclasDevice{
    static
    {
        System.loadLibrary("AclasArmPos");
    }

    public native int open();

    public native int getStatus();

    public native int openDrawer(int drawerID);

    public native int openWithDevice(GalroTec devDriver);

    public native void close();

    @Override
    public int AclasOpen(String usbport) {
        int ret = -1;
        int tryTime = 5;
        // Up to six attempts in all, with a 500 ms pause after each failure, the last one
        // included. A non-empty usbport is not used: null is passed instead.
        do {
            GalroTec devDriver = null;
            if (usbport == null || usbport.isEmpty()) {
                String deviceName = USBPort.getDeviceName(1);
                devDriver = new USBPort("", deviceName, "");
            }

            ret = openWithDevice(devDriver);
            if (ret >= 0) {
                break;
            }

            try {
                Thread.sleep(500);
            } catch (Exception e) {
            }
        } while(tryTime-- > 0);

        return ret;
    }

    @Override
    public void AclasClose() {
        this.close();
    }

    @Override
    public int AclasWrite(byte[] buf, int size, int nTimeOut) {
        // Only a zero timeout is accepted and size is ignored. buf[0] is the drawer id; a null buf
        // calls open().
        if (nTimeOut != 0) return -1;
        return buf != null ? openDrawer(buf[0]) : open();
    }

    @Override
    public int AclasRead(byte[] buf, int nTimeOut) {
        // buf must hold at least one byte.
        if (nTimeOut == 0) {
            int ret = getStatus();
            if (ret == 0 || ret == 1) {
                buf[0] = (byte) (ret & 0xFF);
                return 1;
            }
        }
        // Returns 1 when the status (0 or 1) is written to buf[0], otherwise -1.
        return -1;
    }
}
