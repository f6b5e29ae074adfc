/*
 * A TextView with AppCompat behaviour and nothing added. The three constructors only pass their
 * arguments up; the two taking an AttributeSet are the ones layout inflation uses when the view is
 * declared in XML.
 */
package com.ralretor.cmrlparking.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The reset-PIN screen's countdown label.
 */
public class CountDownTextView extends AppCompatTextView {
    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
