/*
 * Stand-in for the device-link SDK's result codes of a command.
 */
package com.newland.devicelink;

public enum ResultCode {
    SUCCESS, FAILED, USER_CANCEL, PACKAGE_ERROR, CONTINUE
}
