/*
 * Stand-in for the terminal SDK's LEDBinder, the binder of its status LEDs. No such device is
 * present here, and the app calls none of its members.
 */
package com.tormerix.services;

import android.content.Context;

import com.tormerix.base.application.BaseService;

public class LEDBinder extends BaseService {

    public LEDBinder(Context context) {
        this.androidContext = context;
    }
}
