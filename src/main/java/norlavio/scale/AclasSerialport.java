package norlavio.scale;

import norlavio.AclasDevice;
import norlavio.AclasFactory;

/**
 * Serial port access through an Aclas device object.
 */
public class AclasSerialport {
    /**
     * Unused in this class; kept as a per-class identifier.
     */
    private final String logTag = AclasSerialport.class.getSimpleName();
    public AclasDevice devPort = null;

    private byte[] readBuffer;

    public AclasSerialport() {
        // 100 KiB receive buffer, reused by every readData call so only the returned copy is
        // allocated per read.
        readBuffer = new byte[100 * 1024];

        //Create device object
        devPort = AclasFactory.getInstance().GetAclasDevice(4);
    }

    /**
     * Serial-port open function
     *
     * @param deviceName The serial-port device node, e.g. /dev/ttyS0 or /dev/ttyS1
     * @param baudRate   110 ,300, 600, 1200, 2400, 4800, 9600, 14400,
     *                   19200, 28800, 38400, 57600, 115200
     * @param dataBits   8 bits is the most common.
     * @return boolean
     */
    public boolean openSerialport(String deviceName, int baudRate, int dataBits) {
        // Parameters are passed as "device,baudRate,dataBits"
        String param = (deviceName + "," + String.valueOf(baudRate)
                + "," + String.valueOf(dataBits));

        // A negative result from AclasOpen means failure; zero or more counts as open.
        return devPort.AclasOpen(param) >= 0;
    }

    /**
     * Serial-port close function
     */
    public void closeSerialport() {
        //Close device object
        devPort.AclasClose();
    }

    /**
     * Write data to peripheral device (ex:Aclas Scale)
     *
     * @param data   The data of command
     * @param length the length of command
     */
    public void writeData(byte[] data, int length) {
        if (data == null) return;
        // The length is passed through unchecked; callers must keep it within data.length.
        devPort.AclasWrite(data, length, 0);
    }

    /**
     * Returns a fresh copy of exactly the bytes read, or null when AclasRead returns zero or a
     * negative value.
     */
    public byte[] readData() {
        int nRet = devPort.AclasRead(readBuffer, 0);
        byte[] tmp = null;
        if (nRet > 0) {
            tmp = new byte[nRet];
            // Copying matters because readBuffer is overwritten by the next read.
            System.arraycopy(readBuffer, 0, tmp, 0, nRet);
        }

        return tmp;
    }

}
