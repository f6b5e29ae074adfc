/*
 * Binds the option_switch layout to typed fields: a label, a SwitchMaterial, a separator view and
 * a child LinearLayout, all under a LinearLayout root. inflate builds the tree from the layout and
 * passes it to bind. bind finds the four children by id in the order container, separator, switch,
 * label. It fails at the first absent one, naming the missing resource.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ralretor.cmrlparking.R;

public final class OptionSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout childContainer;

  /**
   * Typed as a plain View, so the separator element may be any view class without breaking the
   * lookup.
   */
  @NonNull
  public final View seperator;

  @NonNull
  public final SwitchMaterial switchOption;

  @NonNull
  public final TextView tvLabel;

  private OptionSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childContainer, @NonNull View seperator,
      @NonNull SwitchMaterial switchOption, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.childContainer = childContainer;
    this.seperator = seperator;
    this.switchOption = switchOption;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. Attachment is done below on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.option_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.childContainer;
      LinearLayout childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.switchOption;
      // findChildViewById is generic, so the result is cast to SwitchMaterial on assignment. A
      // view of another class under this id would fail with ClassCastException.
      SwitchMaterial switchOption = ViewBindings.findChildViewById(rootView, id);
      if (switchOption == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new OptionSwitchBinding((LinearLayout) rootView, childContainer, seperator,
          switchOption, tvLabel);
    }
    // Reached only after a break, with id naming the first required child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
