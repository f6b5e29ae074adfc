/*
 * Stand-in for the payment terminal's built-in thermal printer (the ROM's printer binder). This
 * is the printer that answers on this machine: each printed line is appended to
 * printer-output.txt in the app's files directory and written to the log, so a run can read the
 * ticket. Feeding paper appends an empty line.
 */
package wangpos.sdk4.libbasebinder;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Printer {
    private static final String TAG = "Printer";
    public static final String OUTPUT_FILE = "printer-output.txt";

    public enum Font {
        MONOSPACE
    }

    public enum Align {
        LEFT, CENTER
    }

    private final File mOutput;

    public Printer(Context context) {
        mOutput = new File(context.getFilesDir(), OUTPUT_FILE);
    }

    public int printInit() throws RemoteException {
        return 0;
    }

    public int clearPrintDataCache() throws RemoteException {
        return 0;
    }

    public int printStringExt(String text, int letterSpacing, float lineSpacing, float zoom, Font font,
                              int fontSize, Align align, boolean bold, boolean italic, boolean underline) {
        return append(text);
    }

    public int printPaper(int distance) {
        return append("");
    }

    public int printFinish() {
        return 0;
    }

    private synchronized int append(String line) {
        Log.i(TAG, line);
        try (FileWriter writer = new FileWriter(mOutput, true)) {
            writer.write(line + "\n");
            return 0;
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + mOutput, e);
            return -1;
        }
    }
}
