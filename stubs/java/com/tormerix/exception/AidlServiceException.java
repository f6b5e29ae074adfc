/*
 * Stand-in for the terminal SDK's AidlServiceException, thrown when a service is asked for before
 * it is ready.
 */
package com.tormerix.exception;

public class AidlServiceException extends Exception {

    public AidlServiceException(String message) {
        super(message);
    }
}
