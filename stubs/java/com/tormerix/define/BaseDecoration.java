/*
 * Stand-in for the terminal SDK's BaseDecoration: parameter sets kept as extras of a wrapped
 * Intent.
 */
package com.tormerix.define;

import android.content.Intent;

public class BaseDecoration {
    protected Intent intent;

    public BaseDecoration(Intent intent) {
        this.intent = intent;
    }
}
