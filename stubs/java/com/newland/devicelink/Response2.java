/*
 * Stand-in for the device-link SDK's response: the device's state, the result, the frame
 * received and the error, if any.
 */
package com.newland.devicelink;

public class Response2 {
    private DeviceStatus deviceStatus;
    private ResultCode resultCode;
    private byte[] data;
    private Throwable error;

    public Response2() {
    }

    public Response2(DeviceStatus deviceStatus, ResultCode resultCode, byte[] data, Throwable error) {
        this.deviceStatus = deviceStatus;
        this.resultCode = resultCode;
        this.data = data;
        this.error = error;
    }

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(DeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public ResultCode getResultCode() {
        return resultCode;
    }

    public void setResultCode(ResultCode resultCode) {
        this.resultCode = resultCode;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
