/*
 * Stand-in for the terminal ROM's android.device.PrinterManager (the built-in printer of the
 * Android terminals the SDK's PrinterProviderImpl drives). No such printer is present here: every
 * call answers -1, the ROM's "no printer" status, so PrinterProviderImpl's status loops end and
 * the app's printer chain goes on to the next printer.
 */
package android.device;

import android.graphics.Bitmap;

public class PrinterManager {
    private static final int NO_PRINTER = -1;

    public int open() {
        return NO_PRINTER;
    }

    public int close() {
        return NO_PRINTER;
    }

    public int setupPage(int width, int height) {
        return NO_PRINTER;
    }

    public int clearPage() {
        return NO_PRINTER;
    }

    public int getStatus() {
        return NO_PRINTER;
    }

    public int drawTextEx(String text, int x, int y, int width, int height, String fontName, int fontSize,
                          int rotate, int bold, int underline) {
        return NO_PRINTER;
    }

    public int drawBitmap(Bitmap bitmap, int x, int y) {
        return NO_PRINTER;
    }

    public int printPage(int rotate) {
        return NO_PRINTER;
    }

    public int setGrayLevel(int level) {
        return NO_PRINTER;
    }
}
