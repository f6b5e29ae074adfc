/*
 * Two mutable static strings, empty at start, form process-wide state that any code may overwrite
 * without synchronisation.
 */
package com.ralretor.cmrlparking.fragments;

/**
 * The vehicle number and type of the transaction under way, shared between the screens; the
 * vehicle register screen clears them when it opens.
 */
public class ParkingTransactionManager {
    public static String vehicleNoPS = "";
    public static String vehicleTypePS = "";
}
