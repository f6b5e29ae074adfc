/*
 * Stand-in for the device-link SDK's serial transport to the external payment device. No such
 * device is connected here: open answers -1 (connection failed) and nothing can be read or
 * written.
 */
package com.newland.devicelink;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class SerialTransport implements Transport {

    @Override
    public int open(Context context) {
        return -1;
    }

    @Override
    public void write(byte[] data) throws IOException {
        throw new IOException("no device connected");
    }

    @Override
    public int read(byte[] buffer, long timeout, TimeUnit unit) throws IOException {
        throw new IOException("no device connected");
    }

    @Override
    public void disconnect() {
    }

    @Override
    public void close() {
    }
}
