/*
 * Binds the list_item_day_wise_transaction layout: a CardView root holding eight
 * AppCompatTextViews plus viewHeader, which is typed only as View. Both inflate overloads route
 * through bind, which resolves the nine children in order, stops at the first missing ID and
 * throws with that ID's resource name. Every field of a returned binding is therefore non-null.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class ListItemDayWiseTransactionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvCost;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvInTime;

  @NonNull
  public final AppCompatTextView tvOutTime;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTokenNo;

  @NonNull
  public final AppCompatTextView tvVehicleNo;

  @NonNull
  public final AppCompatTextView tvVehicleType;

  /**
   * Held as a plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View viewHeader;

  /**
   * Private so that instances come only from bind after every lookup has succeeded.
   */
  private ListItemDayWiseTransactionBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView tvCost, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvInTime, @NonNull AppCompatTextView tvOutTime,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTokenNo,
      @NonNull AppCompatTextView tvVehicleNo, @NonNull AppCompatTextView tvVehicleType,
      @NonNull View viewHeader) {
    this.rootView = rootView;
    this.tvCost = tvCost;
    this.tvDuration = tvDuration;
    this.tvInTime = tvInTime;
    this.tvOutTime = tvOutTime;
    this.tvStatus = tvStatus;
    this.tvTokenNo = tvTokenNo;
    this.tvVehicleNo = tvVehicleNo;
    this.tvVehicleType = tvVehicleType;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDayWiseTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflater cannot resolve the CardView's layout attributes against a
    // container; prefer the three-argument form when the card goes inside one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDayWiseTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but attaching is done by hand, so the returned root is
    // the CardView itself; attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.list_item_day_wise_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDayWiseTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup lets the code after the block report the exact view that was
    // absent; e.g. a layout lacking tvStatus breaks with id equal to R.id.tvStatus, after tvCost
    // through tvOutTime were found.
    missingId: {
      id = R.id.tvCost;
      AppCompatTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvInTime;
      AppCompatTextView tvInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInTime == null) {
        break missingId;
      }

      id = R.id.tvOutTime;
      AppCompatTextView tvOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTokenNo;
      AppCompatTextView tvTokenNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenNo == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvVehicleType;
      AppCompatTextView tvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleType == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ListItemDayWiseTransactionBinding((CardView) rootView, tvCost, tvDuration,
          tvInTime, tvOutTime, tvStatus, tvTokenNo, tvVehicleNo, tvVehicleType, viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
