/*
 * Holds typed references to the root LinearLayout and three TextViews of the summary_item_layout
 * resource, so callers reach those views without their own lookups. Both inflate overloads end in
 * bind, which is also the entry point for a view tree that already exists. bind either returns a
 * binding with every field set or throws a NullPointerException naming the first id it could not
 * find.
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

public final class SummaryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView costId;

  @NonNull
  public final TextView vehicleCountId;

  @NonNull
  public final TextView vehicleTypeId;

  private SummaryItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView costId,
      @NonNull TextView vehicleCountId, @NonNull TextView vehicleTypeId) {
    this.rootView = rootView;
    this.costId = costId;
    this.vehicleCountId = vehicleCountId;
    this.vehicleTypeId = vehicleTypeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but the view is not attached here, so the parent only supplies layout
    // params and the addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.summary_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are checked in the order cost_id, vehicle_count_id, vehicle_type_id, so if several are
    // absent only the first is reported.
    missingId: {
      id = R.id.cost_id;
      TextView costId = ViewBindings.findChildViewById(rootView, id);
      if (costId == null) {
        break missingId;
      }

      id = R.id.vehicle_count_id;
      TextView vehicleCountId = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCountId == null) {
        break missingId;
      }

      id = R.id.vehicle_type_id;
      TextView vehicleTypeId = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeId == null) {
        break missingId;
      }

      return new SummaryItemLayoutBinding((LinearLayout) rootView, costId, vehicleCountId,
          vehicleTypeId);
    }
    // getResourceName gives the full name, for example com.ralretor.cmrlparking:id/cost_id, so the
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
