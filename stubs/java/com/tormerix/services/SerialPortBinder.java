/*
 * Stand-in for the terminal SDK's SerialPortBinder, the binder of its serial port. No such device is
 * present here, and the app calls none of its members.
 */
package com.tormerix.services;

import android.content.Context;

import com.tormerix.base.application.BaseService;

public class SerialPortBinder extends BaseService {

    public SerialPortBinder(Context context) {
        this.androidContext = context;
    }
}
