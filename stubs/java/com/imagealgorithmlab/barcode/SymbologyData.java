/*
 * Stand-in for the camera decoder's decoded-code data: the code's bytes.
 */
package com.imagealgorithmlab.barcode;

public class SymbologyData {
    private final byte[] bytes;

    public SymbologyData(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getByteCount() {
        return bytes == null ? 0 : bytes.length;
    }
}
