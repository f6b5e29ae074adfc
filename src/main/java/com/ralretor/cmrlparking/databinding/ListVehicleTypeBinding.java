/*
 * Binds the list_vehicle_type layout, exposing its header LinearLayout and one TextView from a
 * LinearLayout root. inflate builds the view tree without attaching it, optionally adds it to the
 * parent, then delegates to bind. bind resolves both ids and throws if either is absent, so a
 * returned binding never holds a null view.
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

public final class ListVehicleTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMainHeader;

  @NonNull
  public final TextView vehicleType;

  private ListVehicleTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainHeader, @NonNull TextView vehicleType) {
    this.rootView = rootView;
    this.llMainHeader = llMainHeader;
    this.vehicleType = vehicleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_vehicle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVehicleTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_main_header;
      // findChildViewById searches the root's children and their descendants, so a matching id on
      // the root view itself does not count.
      LinearLayout llMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMainHeader == null) {
        break missingId;
      }

      id = R.id.vehicle_type;
      TextView vehicleType = ViewBindings.findChildViewById(rootView, id);
      if (vehicleType == null) {
        break missingId;
      }

      return new ListVehicleTypeBinding((LinearLayout) rootView, llMainHeader, vehicleType);
    }
    // For example, if ll_main_header exists but vehicle_type is absent, id holds vehicle_type
    // here. getResourceName turns it into the full package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
