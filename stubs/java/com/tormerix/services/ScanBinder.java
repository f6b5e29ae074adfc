/*
 * Stand-in for the terminal SDK's ScanBinder, the binder of its barcode scanner. No such device is
 * present here, and the app calls none of its members.
 */
package com.tormerix.services;

import android.content.Context;

import com.tormerix.base.application.BaseService;

public class ScanBinder extends BaseService {

    public ScanBinder(Context context) {
        this.androidContext = context;
    }
}
