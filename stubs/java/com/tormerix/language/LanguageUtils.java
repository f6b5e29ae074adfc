/*
 * Stand-in for the terminal SDK's LanguageUtils: remembers the language of the context the SDK
 * was started in.
 */
package com.tormerix.language;

import android.content.Context;

import java.util.Locale;

public class LanguageUtils {
    private static LanguageUtils instance;
    private Locale mLocale = Locale.getDefault();

    public static synchronized LanguageUtils getInstanse() {
        if (instance == null) {
            instance = new LanguageUtils();
        }
        return instance;
    }

    public void init(Context context) {
        mLocale = context.getResources().getConfiguration().getLocales().get(0);
    }
}
