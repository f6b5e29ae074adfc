/*
 * Logs each uncaught exception at error level with the thread's name and the package name, then
 * passes the same thread and throwable on to the default handler that existed when the instance
 * was built.
 */
package com.ralretor.cmrlparking.util;

import android.content.Context;

/**
 * The application's uncaught-exception handler: logs the crash, then hands it to the handler that
 * was installed before it.
 */
public class CrashLogger implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashLogger(Context context) {
        this.context = context;
        // This is read once, at construction, so an instance built after another one has become
        // the default handler chains to that one.
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashLogger", "Crash in " + thread.getName() + " of " + context.getPackageName(), throwable);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
