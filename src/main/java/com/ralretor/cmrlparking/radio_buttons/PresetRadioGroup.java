/*
 * Keeps one PresetValueButton checked among its children through a callback each button makes when
 * its state changes, remembering the checked child's id. An XML attribute can preselect a button,
 * applied once inflation has added the children. Only direct children report to the group, since a
 * button looks only at its immediate parent.
 */
package com.ralretor.cmrlparking.radio_buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralretor.cmrlparking.R;

/**
 * A row of PresetValueButtons of which at most one is checked, like a RadioGroup. The listener
 * hears each newly checked button, and clearCheck when it unchecks one (checkedView null,
 * checkedId View.NO_ID).
 */
public class PresetRadioGroup extends LinearLayout {
    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener onCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View group, View checkedView, boolean isChecked, int checkedId);
    }

    public PresetRadioGroup(Context context) {
        super(context);
    }

    public PresetRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PresetRadioGroup);
        try {
            // The children do not exist yet in the constructor, so the id is only stored here and
            // applied in onFinishInflate.
            checkedId = a.getResourceId(R.styleable.PresetRadioGroup_presetRadioCheckedId, View.NO_ID);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (checkedId != View.NO_ID) {
            int id = checkedId;
            // Cleared first so checkedId is recorded only when a real button reports itself
            // checked; an id naming no PresetValueButton leaves it NO_ID.
            checkedId = View.NO_ID;
            check(id);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public void check(int id) {
        View view = findViewById(id);
        // A missing id or a view that is not a button is ignored; checking a button already
        // checked changes nothing and fires no listener.
        if (view instanceof PresetValueButton) {
            ((PresetValueButton) view).setChecked(true);
        }
    }

    public void clearCheck() {
        if (checkedId == View.NO_ID) {
            return;
        }
        View view = findViewById(checkedId);
        // Reset before unchecking, so the button's callback finds no matching id left to clear.
        checkedId = View.NO_ID;
        if (view instanceof PresetValueButton) {
            ((PresetValueButton) view).setChecked(false);
        }
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, null, false, View.NO_ID);
        }
    }

    public int getCheckedId() {
        return checkedId;
    }

    /** Called by a child button when its checked state changes. */
    void onButtonChecked(PresetValueButton button, boolean isChecked) {
        if (!isChecked) {
            if (button.getId() == checkedId) {
                checkedId = View.NO_ID;
            }
            return;
        }
        int previous = checkedId;
        // Set before the old button is unchecked: with A checked and B clicked, checkedId becomes
        // B, A's unchecked callback compares A with B and returns, and the listener fires once,
        // for B.
        checkedId = button.getId();
        if (previous != View.NO_ID && previous != checkedId) {
            View view = findViewById(previous);
            if (view instanceof PresetValueButton) {
                ((PresetValueButton) view).setChecked(false);
            }
        }
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, button, true, checkedId);
        }
    }
}
