/*
 * Stand-in for the terminal SDK's PBOCBinder, the binder of its PBOC/EMV card kernel. No such device is
 * present here, and the app calls none of its members.
 */
package com.tormerix.services;

import android.content.Context;

import com.tormerix.base.application.BaseService;

public class PBOCBinder extends BaseService {

    public PBOCBinder(Context context) {
        this.androidContext = context;
    }
}
