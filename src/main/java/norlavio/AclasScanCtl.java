/*
 * Opens a scanner control device over USB through the GalroTec port wrapper and exposes a single
 * direction-control write, while reads do nothing.
 */
package norlavio;

import GalroTec.GalroTec_2;
import GalroTec.USBPort;

public class AclasScanCtl  implements  AclasDevice{
    @Override
    public int AclasOpen(String usbport) {
        //Open Aclas USB device use GalroTec library
        //usbport = "/dev/bus/usb/001/002"  //example

        int iRet = -1;  //Error
        int i = 0;

        // Makes up to 6 attempts, 500 ms apart. With no port name given, the device name is
        // queried again on each try, and an empty name passes a null dev to native open. Returns
        // the last native result, where a non-negative value means success.
        do{
            // 每次重试都重新获取设备名
            String portName = usbport;
            if(portName == null || portName.isEmpty()){
                portName = USBPort.getDeviceName(1);
            }
            GalroTec_2 dev = null;

            if(portName.length() > 0){
                dev = new USBPort("", portName,"");
            }

            iRet = open(dev);
            if(iRet >= 0)
                break;

            try {
                Thread.sleep(500);
            }catch (Exception e){}

            i++;
        }while (i < 6);

        return iRet;
    }

    @Override
    public void AclasClose() {
        close();
    }

    /**
     * A zero timeout selects direction control using only data[0]; every other call returns -1.
     */
    @Override
    public int AclasWrite(byte[] data, int iDataLen, int iTimeout) {
        /*
        iTimeout Description
        0：for controlDirection
         */

        if(iTimeout == 0 && data != null)
            return controlDirection(data[0]);

        return -1;
    }

    @Override
    public int AclasRead(byte[] data, int iTimeout) {
        // Reading is not supported: it returns 0 and leaves data untouched.
        return 0;
    }

    public native int open(GalroTec_2 dev);
    public native void close();
    public native int controlDirection(int iturnon);
}
