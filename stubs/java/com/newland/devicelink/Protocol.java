/*
 * Stand-in for the device-link SDK's protocol constants: the one-byte commands to the external
 * device and the one-byte status marks it sends between frames. The device's own byte values are
 * not visible from the callers; these are distinct from each other and from the frame's STX (2)
 * and ETX (3).
 */
package com.newland.devicelink;

public class Protocol {
    public static final byte[] SET_TIMEOUT_COMMAND = {0x10};
    public static final byte[] STATUS_QUERY_COMMAND = {0x11};
    public static final byte[] CANCEL_COMMAND = {0x12};
    public static final byte[] END_TRANSACTION_COMMAND = {0x13};
    public static final byte[] CLOSE_COMMAND = {0x14};

    public static final byte[] PREPARED_MARK = {0x20};
    public static final byte[] BUSY_MARK = {0x21};
    public static final byte[] BUSY_IN_TRANSACTION_MARK = {0x22};
    public static final byte[] HOLD_TRANSACTION_MARK = {0x23};
    public static final byte[] HOLD_TRANSACTION_ALT_MARK = {0x24};
    public static final byte[] TRANSACTION_ENDED_MARK = {0x25};
    public static final byte[] TRANSACTION_ENDED_ALT_MARK = {0x26};
    public static final byte[] TRANSACTION_TIMEOUT_MARK = {0x27};
    public static final byte[] CANCEL_SUCCESS_MARK = {0x28};
    public static final byte[] CONNECT_FAILED_MARK = {0x29};
    public static final byte[] SECURITY_ATTACK_MARK = {0x2A};
}
