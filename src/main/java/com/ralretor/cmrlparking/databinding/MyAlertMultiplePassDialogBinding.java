/*
 * Binds the two buttons of the my_alert_multiple_pass_dialog layout to typed fields over a
 * LinearLayout root. The inflate overloads build the view tree from the layout resource and pass
 * it to bind. bind finds each required child by id, stops at the first absent one, and otherwise
 * wraps the root.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class MyAlertMultiplePassDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button first;

  @NonNull
  public final Button second;

  private MyAlertMultiplePassDialogBinding(@NonNull LinearLayout rootView, @NonNull Button first,
      @NonNull Button second) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAlertMultiplePassDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAlertMultiplePassDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters. Attaching
    // happens in the check below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_alert_multiple_pass_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAlertMultiplePassDialogBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so when a lookup returns null the message names that view. For
    // example, with first present and second absent, it names second's resource.
    missingId: {
      id = R.id.first;
      Button first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.second;
      Button second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      return new MyAlertMultiplePassDialogBinding((LinearLayout) rootView, first, second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
