/*
 * Stand-in for the EMV kernel SDK's contactless LED display (the four status lights over the
 * card reader). No LEDs are present here.
 */
package com.bw.jni;

public class ContactlessLedDisplay {

    public static void EventNameReadyRead() {
    }

    public static void closeAll() {
    }
}
