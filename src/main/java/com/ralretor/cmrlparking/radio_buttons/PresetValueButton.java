/*
 * Builds its content from an inflated layout, then reads text and colour attributes and draws
 * itself unchecked. Checking goes through setChecked, which redraws the colours and reports to a
 * PresetRadioGroup parent, and that parent may uncheck a sibling through the same method. A click
 * only ever checks a button; the group is what unchecks one.
 */
package com.ralretor.cmrlparking.radio_buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretor.cmrlparking.R;

/**
 * A checkable button of a PresetRadioGroup: an icon and a value (the vehicle type or slot the
 * button stands for) over a small unit text. A checked button is drawn selected, its texts in
 * the pressed text colour.
 */
public class PresetValueButton extends LinearLayout {
    private TextView textViewValue;
    private TextView textViewUnit;
    private ImageView vehicleImage;
    private boolean checked;
    private String valueText;
    private int valueTextColor;
    private int unitTextColor;
    private int pressedTextColor;

    public PresetValueButton(Context context) {
        super(context);
        init(context, null);
    }

    public PresetValueButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PresetValueButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setBackgroundResource(R.drawable.background_selector_preset_button);
        // With attachToRoot true the layout's views become children of this button, so the
        // findViewById calls below need those ids in that layout.
        LayoutInflater.from(context).inflate(R.layout.custom_preset_button, this, true);
        textViewValue = findViewById(R.id.text_view_value);
        textViewUnit = findViewById(R.id.text_view_unit);
        vehicleImage = findViewById(R.id.vehicleImage);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PresetValueButton);
        try {
            // Null when the attribute is absent, and getValue then returns null.
            valueText = a.getString(R.styleable.PresetValueButton_presetButtonValueText);
            String unitText = a.getString(R.styleable.PresetValueButton_presetButtonUnitText);
            valueTextColor = a.getColor(R.styleable.PresetValueButton_presetButtonValueTextColor, Color.BLACK);
            unitTextColor = a.getColor(R.styleable.PresetValueButton_presetButtonUnitTextColor, Color.DKGRAY);
            pressedTextColor = a.getColor(R.styleable.PresetValueButton_presetButtonPressedTextColor, Color.WHITE);
            textViewValue.setText(valueText);
            textViewUnit.setText(unitText);
            // An absent unit text hides its view, so the value sits alone.
            textViewUnit.setVisibility(unitText == null ? GONE : VISIBLE);
        } finally {
            a.recycle();
        }
        // Runs after the colours are read, so the first drawing uses them; checked is still false
        // here.
        refreshColors();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Returning when nothing changes stops repeat notifications and ends the exchange between
        // button and group after one round.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        refreshColors();
        // Only an immediate PresetRadioGroup parent is told; a button nested deeper acts on its
        // own.
        if (getParent() instanceof PresetRadioGroup) {
            ((PresetRadioGroup) getParent()).onButtonChecked(this, checked);
        }
    }

    /** The icon; null hides it. */
    public void setImage(Drawable drawable) {
        vehicleImage.setImageDrawable(drawable);
        vehicleImage.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    /** Tints the icon in the pressed text colour while the button is checked. */
    public void setImageColor() {
        if (checked) {
            vehicleImage.setColorFilter(pressedTextColor);
        } else {
            vehicleImage.clearColorFilter();
        }
    }

    public String getValue() {
        return valueText;
    }

    public void setUnitText(String unitText) {
        textViewUnit.setText(unitText);
        // Shows the unit view even for null or empty text, unlike init, which hides it when the
        // attribute is absent.
        textViewUnit.setVisibility(VISIBLE);
    }

    private void refreshColors() {
        // The selected state lets the background selector draw the checked look.
        setSelected(checked);
        textViewValue.setTextColor(checked ? pressedTextColor : valueTextColor);
        textViewUnit.setTextColor(checked ? pressedTextColor : unitTextColor);
        setImageColor();
    }

    @Override
    public boolean performClick() {
        // Clicking a checked button leaves it checked, as in a radio group; super still runs, so
        // click listeners fire on every click.
        if (!checked) {
            setChecked(true);
        }
        return super.performClick();
    }
}
