/*
 * Binds the list_plan layout: a LinearLayout root with the TextViews cost, slot and vehicleTime
 * and a nested LinearLayout, llMainHeader. bind checks the four children in the order cost,
 * ll_main_header, slot, vehicle_time and throws on the first absent one. inflate only adds
 * optional attachment in front of that check.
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

public final class ListPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cost;

  @NonNull
  public final LinearLayout llMainHeader;

  @NonNull
  public final TextView slot;

  @NonNull
  public final TextView vehicleTime;

  private ListPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView cost,
      @NonNull LinearLayout llMainHeader, @NonNull TextView slot, @NonNull TextView vehicleTime) {
    this.rootView = rootView;
    this.cost = cost;
    this.llMainHeader = llMainHeader;
    this.slot = slot;
    this.vehicleTime = vehicleTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the returned view is the list_plan LinearLayout;
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      // A view with this ID that is not a LinearLayout fails at this assignment with
      // ClassCastException rather than the missing-view message.
      id = R.id.ll_main_header;
      LinearLayout llMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMainHeader == null) {
        break missingId;
      }

      id = R.id.slot;
      TextView slot = ViewBindings.findChildViewById(rootView, id);
      if (slot == null) {
        break missingId;
      }

      id = R.id.vehicle_time;
      TextView vehicleTime = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTime == null) {
        break missingId;
      }

      return new ListPlanBinding((LinearLayout) rootView, cost, llMainHeader, slot, vehicleTime);
    }
    // id still holds the ID whose lookup returned null, so the message names that entry, e.g.
    // vehicle_time when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
