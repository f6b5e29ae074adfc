/*
 * Stand-in for the terminal SDK's BaseService, the base of its service manager and binders: it
 * holds the Android context they work in.
 */
package com.tormerix.base.application;

import android.content.Context;

public class BaseService {
    protected Context androidContext;
}
