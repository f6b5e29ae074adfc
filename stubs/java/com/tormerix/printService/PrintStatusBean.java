/*
 * Stand-in for the terminal SDK's PrintStatusBean: dot data taken from the print queue and the
 * queue's state (0 = wait for more, 1 = a full transfer, 2 = the last data).
 */
package com.tormerix.printService;

public class PrintStatusBean {
    private final byte[] data;
    private final int status;

    public PrintStatusBean(byte[] data, int status) {
        this.data = data;
        this.status = status;
    }

    public byte[] getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
