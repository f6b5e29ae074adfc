/*
 * Stand-in for the device-link SDK's transaction listener.
 */
package com.newland.devicelink;

public interface TransactionListener {
    void onTimeout();
}
