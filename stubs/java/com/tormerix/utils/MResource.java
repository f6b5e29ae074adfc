/*
 * Stand-in for the terminal SDK's MResource: looks a resource id up by type and name in the
 * calling app's package.
 */
package com.tormerix.utils;

import android.content.Context;

public class MResource {

    public static int getIdByName(Context context, String className, String name) {
        return context.getResources().getIdentifier(name, className, context.getPackageName());
    }
}
