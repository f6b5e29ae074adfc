/*
 * Stand-in for the Bluetooth receipt-printer helper's service. No Bluetooth printer is connected
 * here: the link's state is never 3 (connected), so the screens go on to the next printer, and
 * what is written to it goes nowhere.
 */
package com.qs.helper.printer;

public class PrintService {
    public static Connection pl = new Connection();

    public static class Connection {
        public static final int STATE_NONE = 0;

        public int getState() {
            return STATE_NONE;
        }

        public boolean write(byte[] data) {
            return false;
        }

        public boolean printText(String text) {
            return false;
        }
    }
}
