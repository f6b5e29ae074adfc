/*
 * Stand-in for the device-link SDK's command: the framed bytes sent to the external device.
 */
package com.newland.devicelink;

public class Command {
    private final byte[] bytes;

    public Command(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
