/*
 * Stand-in for the terminal SDK's device base class (the SDK's service is not on this machine).
 * Each device type sets mType in its constructor.
 */
package com.calsadex.sdk.device;

public abstract class Device {
    protected int mType;
}
