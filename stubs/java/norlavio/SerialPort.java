/*
 * Stand-in for the peripheral SDK's serial port (a UART such as /dev/ttyS3, opened through a
 * native driver). No native driver is loaded here, so opening fails with an IOException and
 * there are no streams.
 */
package norlavio;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {
    private final File device;
    private final int baudrate;
    private final int bufferSize;

    public SerialPort(File device, int baudrate, int bufferSize) throws SecurityException, IOException {
        this.device = device;
        this.baudrate = baudrate;
        this.bufferSize = bufferSize;
    }

    public void openCom() throws IOException {
        throw new IOException("no serial driver for " + device);
    }

    public void openFinger() throws IOException {
        throw new IOException("no serial driver for " + device);
    }

    public InputStream getInputStream() {
        return null;
    }

    public OutputStream getOutputStream() {
        return null;
    }

    public void close() {
    }
}
