/*
 * Stand-in for the terminal SDK's Timestamp helper: the current time in milliseconds.
 */
package com.tormerix.utils;

public class Timestamp {

    public static long GetTimesTamp() {
        return System.currentTimeMillis();
    }
}
