/*
 * Wraps a view tree inflated from current_in_row_item_layout and keeps typed references to its
 * four text views, so callers need no repeated id lookups. Both inflate overloads end in bind, and
 * a caller may also pass an existing root to bind directly. bind resolves each required child id
 * in a fixed order and stops at the first one missing, so a returned instance has every field set.
 * The root LinearLayout also serves as cardView.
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

import com.ralretor.cmrlparking.R;

public final class CurrentInRowItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView inDate;

  @NonNull
  public final TextView tNumber;

  @NonNull
  public final TextView vNumber;

  @NonNull
  public final TextView vType;

  /**
   * Private, so instances come only from bind after each view has been found.
   */
  private CurrentInRowItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull TextView inDate, @NonNull TextView tNumber,
      @NonNull TextView vNumber, @NonNull TextView vType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.inDate = inDate;
    this.tNumber = tNumber;
    this.vNumber = vNumber;
    this.vType = vType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentInRowItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentInRowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params. It also makes
    // inflate return the layout's own root rather than the parent, and attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.current_in_row_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentInRowItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    LinearLayout cardView = (LinearLayout) rootView;

    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.in_date;
      TextView inDate = ViewBindings.findChildViewById(rootView, id);
      if (inDate == null) {
        break missingId;
      }

      id = R.id.t_number;
      TextView tNumber = ViewBindings.findChildViewById(rootView, id);
      if (tNumber == null) {
        break missingId;
      }

      id = R.id.v_number;
      TextView vNumber = ViewBindings.findChildViewById(rootView, id);
      if (vNumber == null) {
        break missingId;
      }

      id = R.id.v_type;
      TextView vType = ViewBindings.findChildViewById(rootView, id);
      if (vType == null) {
        break missingId;
      }

      return new CurrentInRowItemLayoutBinding((LinearLayout) rootView, cardView, inDate, tNumber,
          vNumber, vType);
    }
    // Example: if t_number is absent, the chain breaks with id still equal to R.id.t_number, and
    // the message ends with that id's full resource name in package:id/t_number form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
