/*
 * Inherits every AclasPrinter call and changes only the text given to AclasOpen. For commGate 3
 * that text is "3,", then the receipt port's device name, then ",1"; the parent's null checks and
 * its catch around AclasOpen still apply.
 */
package com.ralretor.cmrlparking;

import GalroTec.USBPort;

import android.content.Context;

/**
 * The printer of the 3066 terminal: the Aclas receipt printer opened on its USB receipt-printer
 * port in graphics mode ("type,serial,1").
 */
public class AclasPrinter3066 extends AclasPrinter {

    public AclasPrinter3066(Context context) {
        super(context);
    }

    @Override
    String openArgument(int commGate) {
        return commGate + "," + USBPort.getDeviceName(USBPort.USBTYPE_PRINTER_RECEIPT) + ",1";
    }
}
