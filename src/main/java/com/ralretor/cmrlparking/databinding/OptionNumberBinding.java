/*
 * Binds the option_number layout (a label TextView and an EditText) to fields over a LinearLayout
 * root. inflate turns the layout into views and hands them to bind. bind looks up the edit text
 * and then the label by id, and throws on the first one missing.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class OptionNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextView tvLabel;

  private OptionNumberBinding(@NonNull LinearLayout rootView, @NonNull EditText etNumber,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the view is added once, in the check below, and only when requested.
    View root = inflater.inflate(R.layout.option_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type ends in
      // ClassCastException instead of the missing-view error.
      return new OptionNumberBinding((LinearLayout) rootView, etNumber, tvLabel);
    }
    // Reached only through a break, so id is one that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
