/*
 * Stand-in for the terminal SDK's print-data collector: ONETIME is how many 48-byte dot lines go
 * to the printer in one transfer, and init() empties the print queue.
 */
package com.tormerix.print;

import com.tormerix.printService.PrintStack;

public class DataCollecter {
    public static final int ONETIME = 100;

    public static void init() {
        PrintStack.getInstance().clear();
    }
}
