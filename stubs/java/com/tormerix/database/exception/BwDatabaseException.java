/*
 * Stand-in for the terminal SDK's database exception.
 */
package com.tormerix.database.exception;

public class BwDatabaseException extends Exception {

    public BwDatabaseException(String message) {
        super(message);
    }
}
