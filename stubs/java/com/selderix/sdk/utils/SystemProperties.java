/*
 * Stand-in for the terminal SDK's SystemProperties helper: reads a hidden platform property by
 * reflection, the body of the private getSystemProperty in the tree's
 * com.calsadex.sdk.system.HwSecurityManager. Any failure returns defaultValue.
 */
package com.selderix.sdk.utils;

import java.lang.reflect.Method;

public class SystemProperties {

    public static String getSystemProperty(String propName, String defaultValue) {
        try {
            Class<?> systemPropertiesClass = Class
                    .forName("android.os.SystemProperties");
            Method get = systemPropertiesClass.getDeclaredMethod("get",
                    new Class[] { String.class, String.class });
            return (String) get.invoke(null, new Object[] { propName,
                    defaultValue });
        } catch (Exception ex) {
        }
        return defaultValue;
    }
}
