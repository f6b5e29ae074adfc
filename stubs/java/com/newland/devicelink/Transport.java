/*
 * Stand-in for the device-link SDK's transport to the external device. open answers 0 when
 * connected, -1 when the connection failed and -2 on a security attack.
 */
package com.newland.devicelink;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public interface Transport {
    int open(Context context) throws IOException;

    void write(byte[] data) throws IOException;

    int read(byte[] buffer, long timeout, TimeUnit unit) throws IOException, TimeoutException;

    void disconnect() throws IOException;

    void close() throws IOException;
}
