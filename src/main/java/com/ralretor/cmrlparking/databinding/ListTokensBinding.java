/*
 * Gives typed access to the views of the list_tokens layout: a header LinearLayout and two
 * TextViews under a LinearLayout root. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up each child by id and either returns a binding holding final references or
 * throws naming the first id it could not find. bind can also wrap a view inflated elsewhere, as
 * long as it has this shape.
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

public final class ListTokensBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMainHeader;

  @NonNull
  public final TextView tokenNo;

  @NonNull
  public final TextView vehicleNo;

  private ListTokensBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMainHeader,
      @NonNull TextView tokenNo, @NonNull TextView vehicleNo) {
    this.rootView = rootView;
    this.llMainHeader = llMainHeader;
    this.tokenNo = tokenNo;
    this.vehicleNo = vehicleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTokensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTokensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while the
    // inflated root, not the parent, is returned. Attaching is done separately below, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.list_tokens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTokensBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_main_header;
      LinearLayout llMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMainHeader == null) {
        break missingId;
      }

      id = R.id.token_no;
      TextView tokenNo = ViewBindings.findChildViewById(rootView, id);
      if (tokenNo == null) {
        break missingId;
      }

      id = R.id.vehicle_no;
      TextView vehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ListTokensBinding((LinearLayout) rootView, llMainHeader, tokenNo, vehicleNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
