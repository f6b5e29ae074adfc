/*
 * Stand-in for the terminal SDK's battery binder (a battery pack on some models). No such
 * battery is present here.
 */
package com.tormerix.battery;

import android.content.Context;

import com.tormerix.base.application.BaseService;

public class BatteryBind extends BaseService {

    public BatteryBind(Context context) {
        this.androidContext = context;
    }
}
