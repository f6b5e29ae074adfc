/*
 * Binds the option_textfield layout (a label and an EditText for the value) to fields over a
 * LinearLayout root. inflate produces the tree from the layout, and bind looks up etValue and then
 * tvLabel by id. The binding is built only if both exist; otherwise bind throws with the missing
 * id's name.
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

public final class OptionTextfieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView tvLabel;

  private OptionTextfieldBinding(@NonNull LinearLayout rootView, @NonNull EditText etValue,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTextfieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTextfieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here, so parent only guides layout parameters. The view is
    // added to it below when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.option_textfield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTextfieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etValue;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. It is stored as rootView and returned by
      // getRoot.
      return new OptionTextfieldBinding((LinearLayout) rootView, etValue, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
