/*
 * Inflates or binds the fragment_vehicle_register layout and keeps final references to its
 * FrameLayout root and twenty-four descendants, including text fields, a TextInputLayout, and
 * app-defined radio groups and value buttons. inflate creates the root and hands it to bind. bind
 * looks up each view by ID in a fixed sequence and constructs the object only when every lookup
 * yields a view of the declared class; otherwise it throws, naming the first missing ID. Several
 * IDs are the same constants used by FragmentTestBinding, but each binding searches only its own
 * root.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.radio_buttons.PresetRadioGroup;
import com.ralretor.cmrlparking.radio_buttons.PresetValueButton;

public final class FragmentVehicleRegisterBinding implements ViewBinding {
  /**
   * FrameLayout here, unlike the LinearLayout and ConstraintLayout roots of the other bindings,
   * because bind casts to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonOut;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final EditText editTxtCityCode;

  @NonNull
  public final EditText editTxtSeries;

  @NonNull
  public final EditText editTxtState1;

  @NonNull
  public final EditText editTxtVHno;

  /**
   * Found with R.id.edt_operator; the field drops the underscore, so search the layout for the ID
   * form.
   */
  @NonNull
  public final EditText edtOperator;

  /**
   * Looked up by its own ID, separately from edtOperator; the binding records no link between the
   * wrapper and the EditText.
   */
  @NonNull
  public final TextInputLayout inputLayoutOperator;

  /**
   * Filled from R.id.layout_1, while the layout1 field of FragmentTestBinding comes from
   * R.id.layout1, so the same field name stands for two different IDs.
   */
  @NonNull
  public final LinearLayout layout1;

  /**
   * PresetRadioGroup and PresetValueButton are app classes; bind only requires that the view at
   * each ID be an instance of them, and it calls none of their methods.
   */
  @NonNull
  public final PresetRadioGroup presetTimeRadioGroup1;

  @NonNull
  public final PresetRadioGroup presetTimeRadioGroup2;

  @NonNull
  public final PresetRadioGroup presetTimeRadioGroupPslot;

  /**
   * The uppercase W of preset_time_value_button_2W is kept in the field name, as in the 3W, 4W, 6W
   * and 8W buttons below.
   */
  @NonNull
  public final PresetValueButton presetTimeValueButton2W;

  @NonNull
  public final PresetValueButton presetTimeValueButton3W;

  @NonNull
  public final PresetValueButton presetTimeValueButton4W;

  @NonNull
  public final PresetValueButton presetTimeValueButton6W;

  @NonNull
  public final PresetValueButton presetTimeValueButton8W;

  /**
   * From R.id.r_button_m_24; like rButtonMDay and rButtonMGeneral, it is typed as
   * PresetValueButton, not a framework RadioButton.
   */
  @NonNull
  public final PresetValueButton rButtonM24;

  @NonNull
  public final PresetValueButton rButtonMDay;

  @NonNull
  public final PresetValueButton rButtonMGeneral;

  /**
   * textview_shift_id, tokenText, tvHeaderName and tvgateHeaderName are the same R.id constants
   * that FragmentTestBinding uses, yet the fields of the two bindings point into separate
   * hierarchies.
   */
  @NonNull
  public final TextView textviewShiftId;

  @NonNull
  public final TextView tokenText;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvgateHeaderName;

  /**
   * Private and called from bind alone, after all twenty-four lookups returned non-null; the
   * references never change afterwards.
   */
  private FragmentVehicleRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonOut, @NonNull Button buttonRegister, @NonNull EditText editTxtCityCode,
      @NonNull EditText editTxtSeries, @NonNull EditText editTxtState1,
      @NonNull EditText editTxtVHno, @NonNull EditText edtOperator,
      @NonNull TextInputLayout inputLayoutOperator, @NonNull LinearLayout layout1,
      @NonNull PresetRadioGroup presetTimeRadioGroup1,
      @NonNull PresetRadioGroup presetTimeRadioGroup2,
      @NonNull PresetRadioGroup presetTimeRadioGroupPslot,
      @NonNull PresetValueButton presetTimeValueButton2W,
      @NonNull PresetValueButton presetTimeValueButton3W,
      @NonNull PresetValueButton presetTimeValueButton4W,
      @NonNull PresetValueButton presetTimeValueButton6W,
      @NonNull PresetValueButton presetTimeValueButton8W,
      @NonNull PresetValueButton rButtonM24, @NonNull PresetValueButton rButtonMDay,
      @NonNull PresetValueButton rButtonMGeneral, @NonNull TextView textviewShiftId,
      @NonNull TextView tokenText, @NonNull TextView tvHeaderName,
      @NonNull TextView tvgateHeaderName) {
    this.rootView = rootView;
    this.buttonOut = buttonOut;
    this.buttonRegister = buttonRegister;
    this.editTxtCityCode = editTxtCityCode;
    this.editTxtSeries = editTxtSeries;
    this.editTxtState1 = editTxtState1;
    this.editTxtVHno = editTxtVHno;
    this.edtOperator = edtOperator;
    this.inputLayoutOperator = inputLayoutOperator;
    this.layout1 = layout1;
    this.presetTimeRadioGroup1 = presetTimeRadioGroup1;
    this.presetTimeRadioGroup2 = presetTimeRadioGroup2;
    this.presetTimeRadioGroupPslot = presetTimeRadioGroupPslot;
    this.presetTimeValueButton2W = presetTimeValueButton2W;
    this.presetTimeValueButton3W = presetTimeValueButton3W;
    this.presetTimeValueButton4W = presetTimeValueButton4W;
    this.presetTimeValueButton6W = presetTimeValueButton6W;
    this.presetTimeValueButton8W = presetTimeValueButton8W;
    this.rButtonM24 = rButtonM24;
    this.rButtonMDay = rButtonMDay;
    this.rButtonMGeneral = rButtonMGeneral;
    this.textviewShiftId = textviewShiftId;
    this.tokenText = tokenText;
    this.tvHeaderName = tvHeaderName;
    this.tvgateHeaderName = tvgateHeaderName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, giving a detached result with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the layout root rather than the parent, which bind
    // requires; the parent, when given, supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_vehicle_register, parent, false);
    // Needs a non-null parent whenever the flag is true; the root is added before bind, so it
    // stays in the parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleRegisterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Order follows the field names, so a layout missing both buttonOut and tokenText reports
      // buttonOut only; id is reassigned before each lookup, so it always names the one being
      // tried.
      id = R.id.buttonOut;
      // The returned view is cast to the variable's type at this assignment; a view of another
      // class with this ID throws ClassCastException, not the missing-view exception.
      Button buttonOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonOut == null) {
        break missingId;
      }

      id = R.id.buttonRegister;
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.editTxtCityCode;
      EditText editTxtCityCode = ViewBindings.findChildViewById(rootView, id);
      if (editTxtCityCode == null) {
        break missingId;
      }

      id = R.id.editTxtSeries;
      EditText editTxtSeries = ViewBindings.findChildViewById(rootView, id);
      if (editTxtSeries == null) {
        break missingId;
      }

      id = R.id.editTxtState1;
      EditText editTxtState1 = ViewBindings.findChildViewById(rootView, id);
      if (editTxtState1 == null) {
        break missingId;
      }

      id = R.id.editTxtVHno;
      EditText editTxtVHno = ViewBindings.findChildViewById(rootView, id);
      if (editTxtVHno == null) {
        break missingId;
      }

      id = R.id.edt_operator;
      EditText edtOperator = ViewBindings.findChildViewById(rootView, id);
      if (edtOperator == null) {
        break missingId;
      }

      id = R.id.input_layout_operator;
      TextInputLayout inputLayoutOperator = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOperator == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.preset_time_radio_group_1;
      PresetRadioGroup presetTimeRadioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (presetTimeRadioGroup1 == null) {
        break missingId;
      }

      id = R.id.preset_time_radio_group_2;
      PresetRadioGroup presetTimeRadioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (presetTimeRadioGroup2 == null) {
        break missingId;
      }

      id = R.id.preset_time_radio_group_pslot;
      PresetRadioGroup presetTimeRadioGroupPslot = ViewBindings.findChildViewById(rootView, id);
      if (presetTimeRadioGroupPslot == null) {
        break missingId;
      }

      id = R.id.preset_time_value_button_2W;
      PresetValueButton presetTimeValueButton2W = ViewBindings.findChildViewById(rootView, id);
      if (presetTimeValueButton2W == null) {
        break missingId;
      }

      id = R.id.preset_time_value_button_3W;
      PresetValueButton presetTimeValueButton3W = ViewBindings.findChildViewById(rootView, id);
      if (presetTimeValueButton3W == null) {
        break missingId;
      }

      id = R.id.preset_time_value_button_4W;
      PresetValueButton presetTimeValueButton4W = ViewBindings.findChildViewById(rootView, id);
      if (presetTimeValueButton4W == null) {
        break missingId;
      }

      id = R.id.preset_time_value_button_6W;
      PresetValueButton presetTimeValueButton6W = ViewBindings.findChildViewById(rootView, id);
      if (presetTimeValueButton6W == null) {
        break missingId;
      }

      id = R.id.preset_time_value_button_8W;
      PresetValueButton presetTimeValueButton8W = ViewBindings.findChildViewById(rootView, id);
      if (presetTimeValueButton8W == null) {
        break missingId;
      }

      id = R.id.r_button_m_24;
      PresetValueButton rButtonM24 = ViewBindings.findChildViewById(rootView, id);
      if (rButtonM24 == null) {
        break missingId;
      }

      id = R.id.r_button_m_day;
      PresetValueButton rButtonMDay = ViewBindings.findChildViewById(rootView, id);
      if (rButtonMDay == null) {
        break missingId;
      }

      id = R.id.r_button_m_general;
      PresetValueButton rButtonMGeneral = ViewBindings.findChildViewById(rootView, id);
      if (rButtonMGeneral == null) {
        break missingId;
      }

      id = R.id.textview_shift_id;
      TextView textviewShiftId = ViewBindings.findChildViewById(rootView, id);
      if (textviewShiftId == null) {
        break missingId;
      }

      id = R.id.tokenText;
      TextView tokenText = ViewBindings.findChildViewById(rootView, id);
      if (tokenText == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tvgateHeaderName;
      TextView tvgateHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvgateHeaderName == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires bind to receive the layout's
      // FrameLayout root, and any other class throws ClassCastException.
      return new FragmentVehicleRegisterBinding((FrameLayout) rootView, buttonOut, buttonRegister,
          editTxtCityCode, editTxtSeries, editTxtState1, editTxtVHno, edtOperator,
          inputLayoutOperator, layout1, presetTimeRadioGroup1, presetTimeRadioGroup2,
          presetTimeRadioGroupPslot, presetTimeValueButton2W, presetTimeValueButton3W,
          presetTimeValueButton4W, presetTimeValueButton6W, presetTimeValueButton8W, rButtonM24,
          rButtonMDay, rButtonMGeneral, textviewShiftId, tokenText, tvHeaderName, tvgateHeaderName);
    }
    // Turns the failed ID into a package:type/entry name, for example one ending in
    // id/edt_operator when that lookup failed, which is the form to search for in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown once, for the first missing view only; no instance is returned, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
