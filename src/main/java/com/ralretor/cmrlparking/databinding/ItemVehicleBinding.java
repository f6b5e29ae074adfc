/*
 * Exposes the status and vehicle-number TextViews of the item_vehicle layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind. bind looks up statusTv and then
 * vehicleNoTv by id and returns a binding only when both exist; otherwise it throws, naming the
 * missing one.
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

public final class ItemVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView vehicleNoTv;

  private ItemVehicleBinding(@NonNull LinearLayout rootView, @NonNull TextView statusTv,
      @NonNull TextView vehicleNoTv) {
    this.rootView = rootView;
    this.statusTv = statusTv;
    this.vehicleNoTv = vehicleNoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards ends with the same tree as
    // attaching. The parent must then be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // If statusTv was found but this lookup fails, id now holds R.id.vehicleNoTv, so the
      // exception names vehicleNoTv rather than the first field.
      id = R.id.vehicleNoTv;
      TextView vehicleNoTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemVehicleBinding((LinearLayout) rootView, statusTv, vehicleNoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
