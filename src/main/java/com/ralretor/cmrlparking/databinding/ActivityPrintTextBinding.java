/*
 * Binds the activity_print_text layout to typed fields: a LinearLayout with a print button, a
 * checkbox and one text input. bind looks up the three ids in order, first bt_print, then
 * checkBoxAuto, then et_input_1. It throws naming the first one not found, so a returned object
 * always has all three set.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class ActivityPrintTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPrint;

  @NonNull
  public final CheckBox checkBoxAuto;

  @NonNull
  public final EditText etInput1;

  /**
   * Reached only from bind, once all three views have been found.
   */
  private ActivityPrintTextBinding(@NonNull LinearLayout rootView, @NonNull Button btPrint,
      @NonNull CheckBox checkBoxAuto, @NonNull EditText etInput1) {
    this.rootView = rootView;
    this.btPrint = btPrint;
    this.checkBoxAuto = checkBoxAuto;
    this.etInput1 = etInput1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent makes addView throw; with false, the parent is only
   * used by the inflater to build layout params for the root.
   */
  @NonNull
  public static ActivityPrintTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_print_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_print;
      Button btPrint = ViewBindings.findChildViewById(rootView, id);
      if (btPrint == null) {
        break missingId;
      }

      id = R.id.checkBoxAuto;
      CheckBox checkBoxAuto = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAuto == null) {
        break missingId;
      }

      id = R.id.et_input_1;
      EditText etInput1 = ViewBindings.findChildViewById(rootView, id);
      if (etInput1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPrintTextBinding((LinearLayout) rootView, btPrint, checkBoxAuto,
          etInput1);
    }
    // The name comes from whichever id was being checked when the block was left, so it always
    // points at the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
