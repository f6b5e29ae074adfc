/*
 * Inflates or binds the fragment_test layout and keeps final, typed references to its LinearLayout
 * root and to fifteen views found under it by ID. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor. So an instance exists only once every listed view
 * has been found with the expected class. After that, the public fields and getRoot are plain
 * reads, and nothing here changes the views or the references.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class FragmentTestBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; its type is LinearLayout because bind casts the
   * bound view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CurrentShiftTextView;

  @NonNull
  public final EditText EditVehicleNumber;

  @NonNull
  public final Spinner SpinnerPaymentType;

  @NonNull
  public final Spinner VTypeSpinner;

  @NonNull
  public final TextView afternoonShiftTextView;

  @NonNull
  public final Button buttonCashOut;

  @NonNull
  public final Button buttonIn;

  /**
   * A LinearLayout found by ID beneath the root; it is a separate view from rootView, which bind
   * never looks up by ID.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView morningShiftTextView;

  @NonNull
  public final TextView nightShiftTextView;

  @NonNull
  public final TextView resultTextView;

  /**
   * Filled from R.id.textview_shift_id, so searching the layout for the field name finds nothing;
   * the underscored ID is the one to look for.
   */
  @NonNull
  public final TextView textviewShiftId;

  @NonNull
  public final TextView tokenText;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvgateHeaderName;

  private FragmentTestBinding(@NonNull LinearLayout rootView, @NonNull TextView CurrentShiftTextView,
      @NonNull EditText EditVehicleNumber, @NonNull Spinner SpinnerPaymentType,
      @NonNull Spinner VTypeSpinner, @NonNull TextView afternoonShiftTextView,
      @NonNull Button buttonCashOut, @NonNull Button buttonIn, @NonNull LinearLayout layout1,
      @NonNull TextView morningShiftTextView, @NonNull TextView nightShiftTextView,
      @NonNull TextView resultTextView, @NonNull TextView textviewShiftId,
      @NonNull TextView tokenText, @NonNull TextView tvHeaderName,
      @NonNull TextView tvgateHeaderName) {
    this.rootView = rootView;
    this.CurrentShiftTextView = CurrentShiftTextView;
    this.EditVehicleNumber = EditVehicleNumber;
    this.SpinnerPaymentType = SpinnerPaymentType;
    this.VTypeSpinner = VTypeSpinner;
    this.afternoonShiftTextView = afternoonShiftTextView;
    this.buttonCashOut = buttonCashOut;
    this.buttonIn = buttonIn;
    this.layout1 = layout1;
    this.morningShiftTextView = morningShiftTextView;
    this.nightShiftTextView = nightShiftTextView;
    this.resultTextView = resultTextView;
    this.textviewShiftId = textviewShiftId;
    this.tokenText = tokenText;
    this.tvHeaderName = tvHeaderName;
    this.tvgateHeaderName = tvgateHeaderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view given to bind; every public field refers to a view inside this one,
    // so it is what a host attaches or returns.
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true LayoutInflater would return the
    // parent rather than the layout's root, and bind needs the root; the parent still lets the
    // root receive layout params made by that parent.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly; the view is
    // added before bind runs, so if a lookup then throws, the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in order of field name, capitals first, and stop at the first absent view, so
      // only one ID is reported even when several are missing.
      id = R.id.CurrentShiftTextView;
      // The result type is taken from the variable it is assigned to, so a view with this ID but
      // another class throws ClassCastException here instead of taking the missing-view path.
      TextView CurrentShiftTextView = ViewBindings.findChildViewById(rootView, id);
      if (CurrentShiftTextView == null) {
        break missingId;
      }

      id = R.id.EditVehicleNumber;
      EditText EditVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (EditVehicleNumber == null) {
        break missingId;
      }

      id = R.id.SpinnerPaymentType;
      Spinner SpinnerPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerPaymentType == null) {
        break missingId;
      }

      id = R.id.VTypeSpinner;
      Spinner VTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (VTypeSpinner == null) {
        break missingId;
      }

      id = R.id.afternoonShiftTextView;
      TextView afternoonShiftTextView = ViewBindings.findChildViewById(rootView, id);
      if (afternoonShiftTextView == null) {
        break missingId;
      }

      id = R.id.buttonCashOut;
      Button buttonCashOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonCashOut == null) {
        break missingId;
      }

      id = R.id.buttonIn;
      Button buttonIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonIn == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.morningShiftTextView;
      TextView morningShiftTextView = ViewBindings.findChildViewById(rootView, id);
      if (morningShiftTextView == null) {
        break missingId;
      }

      id = R.id.nightShiftTextView;
      TextView nightShiftTextView = ViewBindings.findChildViewById(rootView, id);
      if (nightShiftTextView == null) {
        break missingId;
      }

      id = R.id.resultTextView;
      TextView resultTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTextView == null) {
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

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new FragmentTestBinding((LinearLayout) rootView, CurrentShiftTextView,
          EditVehicleNumber, SpinnerPaymentType, VTypeSpinner, afternoonShiftTextView,
          buttonCashOut, buttonIn, layout1, morningShiftTextView, nightShiftTextView,
          resultTextView, textviewShiftId, tokenText, tvHeaderName, tvgateHeaderName);
    }
    // id still holds the constant of the failed lookup, and getResourceName turns it into a
    // readable package:type/entry name, for example one ending in id/tokenText when that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
