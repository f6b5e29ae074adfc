/*
 * Binds the out_list layout to typed fields: seven TextViews named for vehicle number, type,
 * token, in time, out time, duration and cost, plus the LinearLayout root. inflate builds the view
 * tree from the layout, optionally adds it to a parent, and passes it to bind. bind takes the root
 * itself as the card container and then looks up the seven text views by id in a fixed order. It
 * throws a NullPointerException naming the first missing one, so a returned binding has every
 * field set.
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

public final class OutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind assigns the root to it instead of searching for a child.
   */
  @NonNull
  public final LinearLayout cardViewOutVehicles;

  @NonNull
  public final TextView textViewOutTime;

  @NonNull
  public final TextView textViewTotalCost;

  @NonNull
  public final TextView textViewTotalDuretion;

  @NonNull
  public final TextView textViewVehicleInTime;

  @NonNull
  public final TextView textViewVehicleNo;

  @NonNull
  public final TextView textViewVehicleTokenNumber;

  @NonNull
  public final TextView textViewVehicletype;

  private OutListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardViewOutVehicles, @NonNull TextView textViewOutTime,
      @NonNull TextView textViewTotalCost, @NonNull TextView textViewTotalDuretion,
      @NonNull TextView textViewVehicleInTime, @NonNull TextView textViewVehicleNo,
      @NonNull TextView textViewVehicleTokenNumber, @NonNull TextView textViewVehicletype) {
    this.rootView = rootView;
    this.cardViewOutVehicles = cardViewOutVehicles;
    this.textViewOutTime = textViewOutTime;
    this.textViewTotalCost = textViewTotalCost;
    this.textViewTotalDuretion = textViewTotalDuretion;
    this.textViewVehicleInTime = textViewVehicleInTime;
    this.textViewVehicleNo = textViewVehicleNo;
    this.textViewVehicleTokenNumber = textViewVehicleTokenNumber;
    this.textViewVehicletype = textViewVehicletype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here. The parent, if given, only shapes layout parameters, and the
    // view is added explicitly below when attachToParent is true.
    View root = inflater.inflate(R.layout.out_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if textViewTotalCost is missing, the block
    // exits with id equal to R.id.textViewTotalCost and the five later views are never searched.
    missingId: {
      // Taken first and without a lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is searched. id stays unassigned until the next step,
      // which compiles because every break follows an assignment.
      LinearLayout cardViewOutVehicles = (LinearLayout) rootView;

      id = R.id.textViewOutTime;
      TextView textViewOutTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutTime == null) {
        break missingId;
      }

      id = R.id.textViewTotalCost;
      TextView textViewTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalCost == null) {
        break missingId;
      }

      id = R.id.textViewTotalDuretion;
      TextView textViewTotalDuretion = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalDuretion == null) {
        break missingId;
      }

      id = R.id.textViewVehicleInTime;
      TextView textViewVehicleInTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleInTime == null) {
        break missingId;
      }

      id = R.id.textViewVehicleNo;
      TextView textViewVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleNo == null) {
        break missingId;
      }

      id = R.id.textViewVehicleTokenNumber;
      TextView textViewVehicleTokenNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleTokenNumber == null) {
        break missingId;
      }

      id = R.id.textViewVehicletype;
      TextView textViewVehicletype = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicletype == null) {
        break missingId;
      }

      return new OutListBinding((LinearLayout) rootView, cardViewOutVehicles, textViewOutTime,
          textViewTotalCost, textViewTotalDuretion, textViewVehicleInTime, textViewVehicleNo,
          textViewVehicleTokenNumber, textViewVehicletype);
    }
    // Converts the numeric id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
