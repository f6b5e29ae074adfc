/*
 * Stand-in for the peripheral SDK's customer-display (LCD) driver behind
 * AclasFactory.DEV_LCD. No display is present here: it cannot be opened (-1), reads nothing and
 * writes nothing.
 */
package norlavio;

public class AclasLcd0 implements AclasDevice {
    private static final int NO_DEVICE = -1;

    @Override
    public int AclasOpen(String portName) {
        return NO_DEVICE;
    }

    @Override
    public int AclasWrite(byte[] writeBuffer, int writeLen, int nTimeS) {
        return NO_DEVICE;
    }

    @Override
    public int AclasRead(byte[] responseBuf, int nTimeS) {
        return NO_DEVICE;
    }

    @Override
    public void AclasClose() {
    }
}
