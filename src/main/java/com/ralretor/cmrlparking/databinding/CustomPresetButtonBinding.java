/*
 * Binds the custom_preset_button layout by inflating it straight into a caller-supplied parent and
 * treating that parent as the root. Unlike detached bindings, there is no parent-free inflate
 * overload: inflating always attaches. bind then finds the header layout, two text views and an
 * image under the given root. It throws NullPointerException naming the first id it cannot find.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class CustomPresetButtonBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever container the caller supplied, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView textViewUnit;

  @NonNull
  public final TextView textViewValue;

  @NonNull
  public final ImageView vehicleImage;

  /**
   * Private, so an instance is built only by bind after all four children were found.
   */
  private CustomPresetButtonBinding(@NonNull View rootView, @NonNull LinearLayout llHeader,
      @NonNull TextView textViewUnit, @NonNull TextView textViewValue,
      @NonNull ImageView vehicleImage) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.textViewUnit = textViewUnit;
    this.textViewValue = textViewValue;
    this.vehicleImage = vehicleImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPresetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null check, so a null parent fails here with the message parent rather than
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the children sit directly
    // under the caller's container.
    inflater.inflate(R.layout.custom_preset_button, parent);
    // The parent, not a separate layout root, is passed to bind, so getRoot() returns the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static CustomPresetButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id tracks the current lookup so that a break reports which child is missing from under the
    // container.
    missingId: {
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.text_view_unit;
      TextView textViewUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnit == null) {
        break missingId;
      }

      id = R.id.text_view_value;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      id = R.id.vehicleImage;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      return new CustomPresetButtonBinding(rootView, llHeader, textViewUnit, textViewValue,
          vehicleImage);
    }
    // Example: if vehicleImage is absent, id is still R.id.vehicleImage and its resource name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
