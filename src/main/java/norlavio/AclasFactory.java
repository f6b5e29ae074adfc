/*
 * Hands out one shared factory and builds a new device object for a numeric device-type code. The
 * DEV_ constants are the only codes the switch recognises.
 */
package norlavio;

public class AclasFactory {

    private static AclasFactory instance = null;
    private AclasFactory (){

    }
    /**
     * Creates the single instance lazily on the first call and returns that same object on every
     * later call.
     */
    public static AclasFactory getInstance() {
        if(instance == null){
            instance = new AclasFactory();
        }
        return instance;
    }
    public final static int DEV_PRINTER = 0;
    public final static int DEV_LCD = 1;
    public final static int DEV_DRAWER = 2;
    public final static int DEV_MAGCARD = 3;
    public final static int DEV_SERIALPORT = 4;
    public final static int DEV_SCANCTL = 5;
    /**
     * Each call creates a fresh object, so the caller owns it. For example, GetAclasDevice(4)
     * returns a new AclasSerialPort, while an unknown code such as 9 falls through the switch and
     * returns null.
     */
    public AclasDevice GetAclasDevice(int iDevType) {

        AclasDevice device = null;

        switch (iDevType) {

            case DEV_PRINTER:
                device = new Printer();
                break;

            case DEV_LCD:
                device = new AclasLcd0();
                break;

            case DEV_DRAWER:
                device = new Drawer();
                break;

            case DEV_MAGCARD:
                device = new aclasMagcardApi();
                break;
            case DEV_SERIALPORT:
                device = new AclasSerialPort();
                break;
            case DEV_SCANCTL:
                device = new AclasScanCtl();
                break;
        }

        return device;
    }
}
