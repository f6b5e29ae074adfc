package com.ralretor.cmrlparking.cards;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between the card's bytes, hex text, amounts and dates.
 */
public class StringUtility {

    /** The clock with milliseconds, for the timing logs. */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS", Locale.ENGLISH).format(new Date());
    }
}
