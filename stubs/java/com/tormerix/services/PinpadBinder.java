/*
 * Stand-in for the terminal SDK's PinpadBinder, the binder of its PIN pad. No such device is
 * present here, and the app calls none of its members.
 */
package com.tormerix.services;

import android.content.Context;

import com.tormerix.base.application.BaseService;

public class PinpadBinder extends BaseService {

    public PinpadBinder(Context context) {
        this.androidContext = context;
    }
}
