/*
 * Stand-in for the device-link SDK's callback for the partial responses of a command.
 */
package com.newland.devicelink;

public interface CommandCallback {
    void onResponse(Response2 response);
}
