/*
 * Stand-in for the EMV kernel SDK's parameter loader, which moves the kernel's parameter files
 * into place on the terminal. No kernel is present here, so there is nothing to move.
 */
package com.bw.jni;

public class LoadParam {

    public static void MoveParaFile() {
    }
}
