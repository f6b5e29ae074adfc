/*
 * Binds the list_item_collection layout, exposing its three TextViews (cost_id, vehicle_count_id,
 * vehicle_type_id) under a LinearLayout root. Both inflate overloads funnel into bind, which
 * checks the children in declared order and throws on the first one it cannot find, so a returned
 * binding never holds a null view.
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

public final class ListItemCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView costId;

  @NonNull
  public final TextView vehicleCountId;

  @NonNull
  public final TextView vehicleTypeId;

  private ListItemCollectionBinding(@NonNull LinearLayout rootView, @NonNull TextView costId,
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
  public static ListItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // attributes while this method decides separately whether to add it; attachToParent with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.list_item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCollectionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it still names the view that was
    // missing; e.g. without vehicle_count_id the message reports that name, and vehicle_type_id is
    // never searched.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListItemCollectionBinding((LinearLayout) rootView, costId, vehicleCountId,
          vehicleTypeId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
