/*
 * Stand-in for the device-link SDK's states of the external payment device.
 */
package com.newland.devicelink;

public enum DeviceStatus {
    DIS_CONNECTED, CONNECT_FAILED, SECURITY_ATTACK, PREPARED, BUSY, BUSY_IN_TRANSACTION, HOLD_TRANSACTION, CMD_INVOKE
}
