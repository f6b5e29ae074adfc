/*
 * Turns an optional XML hint into the drop-down prompt and otherwise leaves AppCompatSpinner
 * behaviour untouched.
 */
package com.ralretor.cmrlparking.materialspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.ralretor.cmrlparking.R;

/**
 * The pass screens' drop-down. Its items are the adapter's items as they stand (no hint row is
 * put in front of them), so positions match the lists the screens build; the ms_hint attribute
 * becomes the prompt of the drop-down.
 */
public class MaterialSpinner extends AppCompatSpinner {
    /**
     * Instances built in code skip init, so they start with no prompt from ms_hint.
     */
    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaterialSpinner);
        CharSequence hint = array.getText(R.styleable.MaterialSpinner_ms_hint);
        // getText returns null when the layout omits ms_hint, and the prompt then stays as the
        // parent set it.
        if (hint != null) {
            setPrompt(hint);
        }
        // The TypedArray must be recycled once read; the hint has already been copied out of it.
        array.recycle();
    }
}
