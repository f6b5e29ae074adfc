/*
 * Stand-in for the terminal SDK's PrintStackBean: one block of printer dot data, line times 48
 * bytes (384 dots a line).
 */
package com.tormerix.printService;

public class PrintStackBean {
    private final byte[] data;
    private final int line;

    public PrintStackBean(byte[] data, int line) {
        this.data = data;
        this.line = line;
    }

    public byte[] getData() {
        return data;
    }

    public int getLine() {
        return line;
    }
}
