/*
 * Stand-in for the terminal SDK's OnInitListener, told when the services are (re)built.
 */
package com.tormerix.interfaces;

public interface OnInitListener {
    void onSucc();
}
