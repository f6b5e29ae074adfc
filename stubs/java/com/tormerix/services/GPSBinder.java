/*
 * Stand-in for the terminal SDK's GPSBinder, the binder of its GPS module. No such device is
 * present here, and the app calls none of its members.
 */
package com.tormerix.services;

import android.content.Context;

import com.tormerix.base.application.BaseService;

public class GPSBinder extends BaseService {

    public GPSBinder(Context context) {
        this.androidContext = context;
    }
}
