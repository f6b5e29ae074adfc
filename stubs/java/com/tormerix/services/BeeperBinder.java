/*
 * Stand-in for the terminal SDK's BeeperBinder, the binder of its beeper. No such device is
 * present here, and the app calls none of its members.
 */
package com.tormerix.services;

import android.content.Context;

import com.tormerix.base.application.BaseService;

public class BeeperBinder extends BaseService {

    public BeeperBinder(Context context) {
        this.androidContext = context;
    }
}
