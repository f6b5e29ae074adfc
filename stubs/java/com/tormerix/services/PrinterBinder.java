/*
 * Stand-in for the terminal SDK's PrinterBinder, the binder of its built-in printer. No such
 * printer is present here: the lines added are kept and logged, and beginPrint reports an error
 * to its listener, so the app's printer chain goes on.
 */
package com.tormerix.services;

import android.content.Context;

import com.tormerix.aidl.OnPrinterListener;
import com.tormerix.base.application.BaseService;
import com.tormerix.log.LogUtil;
import com.tormerix.models.TextPrintLine;

import java.util.ArrayList;
import java.util.List;

public class PrinterBinder extends BaseService {
    public static final int ERROR_NO_PRINTER = -1;

    private final List<TextPrintLine> lines = new ArrayList<>();

    public PrinterBinder(Context context) {
        this.androidContext = context;
    }

    public void setPrintFont(String font) {
    }

    public void setPrintTypesettingType(int type) {
    }

    public void setPrintGray(int gray) {
    }

    public void cleanCache() {
        lines.clear();
    }

    public void addPrintLine(TextPrintLine line) {
        LogUtil.i(getClass(), line.getContent());
        lines.add(line);
    }

    public void beginPrint(OnPrinterListener listener) {
        listener.onError(ERROR_NO_PRINTER, "no printer");
    }

    public void release() {
        lines.clear();
    }
}
