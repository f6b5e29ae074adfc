/*
 * Stand-in for the peripheral SDK's weighing-scale driver on a serial port. No scale is
 * connected here: there is never a weight to report.
 */
package norlavio.scale;

public class ScaleWizProtocol implements Scale {
    private final String deviceName;
    private final int requestInterval;

    public ScaleWizProtocol(String deviceName, int baudrate, int bufferSize) {
        this.deviceName = deviceName;
        this.requestInterval = 500;
    }

    @Override
    public ScaleData sendWeightRequest() {
        return null;
    }

    @Override
    public void sendZeroRequest() {
    }

    @Override
    public int getRequestInterval() {
        return requestInterval;
    }

    @Override
    public void stopRead() {
    }

    @Override
    public ScaleData getWeight() {
        return null;
    }

    @Override
    public void close() {
    }
}
