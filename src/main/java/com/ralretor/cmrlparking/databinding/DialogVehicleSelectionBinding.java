/*
 * Inflates the dialog_vehicle_selection layout and holds typed references to its ConstraintLayout
 * root, a cancel ImageView, a title TextView and a RecyclerView. Both inflate overloads pass the
 * new view tree to bind. bind looks up each child id in a fixed order and builds the binding only
 * when all three are found; otherwise it throws a NullPointerException naming the first id it
 * could not find. Callers show getRoot and reach the children through the public fields.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class DialogVehicleSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView vehicleRecyclerView;

  private DialogVehicleSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancel, @NonNull TextView titleTv,
      @NonNull RecyclerView vehicleRecyclerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.titleTv = titleTv;
    this.vehicleRecyclerView = vehicleRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than the
    // parent, and bind receives the view it expects; attaching happens separately below when asked
    // for.
    View root = inflater.inflate(R.layout.dialog_vehicle_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that a null result can break out with id still naming that
      // view; for example, a layout without titleTv leaves id = R.id.titleTv, and the message ends
      // in ":id/titleTv".
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vehicleRecyclerView;
      RecyclerView vehicleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogVehicleSelectionBinding((ConstraintLayout) rootView, btnCancel, titleTv,
          vehicleRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
