/*
 * Stand-in for the device-link SDK's exception, carrying the device's state.
 */
package com.newland.devicelink;

public class DeviceException extends Exception {
    private final DeviceStatus deviceStatus;

    public DeviceException(DeviceStatus deviceStatus, String message) {
        super(message);
        this.deviceStatus = deviceStatus;
    }
}
