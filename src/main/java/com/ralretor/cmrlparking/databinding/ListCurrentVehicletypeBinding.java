/*
 * Binds the list_current_vehicletype layout, a CardView root holding an ImageView, a header
 * LinearLayout and a vehicle-type TextView. bind takes the card directly from the root and looks
 * up only the other three by id. It throws with the resource name of the first one it cannot find.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class ListCurrentVehicletypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llMainHeader;

  @NonNull
  public final TextView vehicleType;

  private ListCurrentVehicletypeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull LinearLayout llMainHeader,
      @NonNull TextView vehicleType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.llMainHeader = llMainHeader;
    this.vehicleType = vehicleType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCurrentVehicletypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCurrentVehicletypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the card itself. A true
    // attachToParent adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_current_vehicletype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCurrentVehicletypeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // No id lookup is needed because the card is the root, so this step cannot break out of the
      // block. A root that is not a CardView throws ClassCastException instead.
      CardView cardView = (CardView) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_main_header;
      LinearLayout llMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMainHeader == null) {
        break missingId;
      }

      id = R.id.vehicle_type;
      TextView vehicleType = ViewBindings.findChildViewById(rootView, id);
      if (vehicleType == null) {
        break missingId;
      }

      return new ListCurrentVehicletypeBinding((CardView) rootView, cardView, imageView,
          llMainHeader, vehicleType);
    }
    // Only reached after one of the three lookups returns null. id then names that view, for
    // example com.ralretor.cmrlparking:id/vehicle_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
