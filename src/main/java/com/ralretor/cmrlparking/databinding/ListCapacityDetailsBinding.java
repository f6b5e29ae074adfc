/*
 * Binds the list_capacity_details layout: a LinearLayout root containing a CardView, an ImageView,
 * a header LinearLayout and four TextViews. The TextViews are for a vehicle type and its capacity,
 * current-in and available-space counts. bind finds the seven views by id in field order and
 * throws, naming the first one missing; on success the private constructor stores them in final
 * fields.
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

public final class ListCapacityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root is a LinearLayout and this is a CardView found by the id card_view, so the two are
   * distinct views.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llMainHeader;

  @NonNull
  public final TextView textAvailableSpaceCount;

  @NonNull
  public final TextView textCapacityCount;

  @NonNull
  public final TextView textCurrentInCount;

  @NonNull
  public final TextView vehicleType;

  private ListCapacityDetailsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull LinearLayout llMainHeader,
      @NonNull TextView textAvailableSpaceCount, @NonNull TextView textCapacityCount,
      @NonNull TextView textCurrentInCount, @NonNull TextView vehicleType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.llMainHeader = llMainHeader;
    this.textAvailableSpaceCount = textAvailableSpaceCount;
    this.textCapacityCount = textCapacityCount;
    this.textCurrentInCount = textCurrentInCount;
    this.vehicleType = vehicleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCapacityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCapacityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, which bind expects. Attaching is
    // then done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_capacity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCapacityDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // card_view is checked first, so a layout missing it fails here even if the later views are
      // present.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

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

      // The three count views are looked up one after another. If only text_capacity_count is
      // absent, id holds its value when the block is left and the message names it.
      id = R.id.text_available_space_count;
      TextView textAvailableSpaceCount = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableSpaceCount == null) {
        break missingId;
      }

      id = R.id.text_capacity_count;
      TextView textCapacityCount = ViewBindings.findChildViewById(rootView, id);
      if (textCapacityCount == null) {
        break missingId;
      }

      id = R.id.text_current_in_count;
      TextView textCurrentInCount = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentInCount == null) {
        break missingId;
      }

      id = R.id.vehicle_type;
      TextView vehicleType = ViewBindings.findChildViewById(rootView, id);
      if (vehicleType == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast requires the layout root to be a LinearLayout.
      return new ListCapacityDetailsBinding((LinearLayout) rootView, cardView, imageView,
          llMainHeader, textAvailableSpaceCount, textCapacityCount, textCurrentInCount,
          vehicleType);
    }
    // getResourceName gives the full name, such as
    // com.ralretor.cmrlparking:id/text_current_in_count, and throws Resources.NotFoundException if
    // the id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
