/*
 * Stand-in for the OTP entry view library (served by no registry this build reaches): a plain
 * text field that takes the code.
 */
package com.mukeshsolanki;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    public OtpView(Context context) {
        super(context);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
