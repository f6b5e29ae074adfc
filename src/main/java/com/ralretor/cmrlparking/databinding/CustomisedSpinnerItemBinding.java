/*
 * Binds customised_spinner_item, a layout whose root is a single TextView. The same TextView is
 * exposed both as the root and as text1. bind does no child lookups, so it has no missing-id path.
 * It fails only on a null root or a root that is not a TextView.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralretor.cmrlparking.R;

public final class CustomisedSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  /**
   * Private; both arguments receive the same TextView from bind.
   */
  private CustomisedSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomisedSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached TextView with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomisedSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the TextView itself, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.customised_spinner_item, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomisedSpinnerItemBinding bind(@NonNull View rootView) {
    // Explicit null check so the failure names rootView instead of surfacing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself, so a root of any other view type throws ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new CustomisedSpinnerItemBinding((TextView) rootView, text1);
  }
}
