/*
 * Binds the views of the fragment_summary layout, whose root is a ScrollView, to ten typed final
 * fields. Both inflate overloads inflate the layout unattached, optionally add it to the parent,
 * and pass the root to bind. bind looks up each required id in a fixed order and either builds the
 * instance or throws, naming the first absent id.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class FragmentSummaryBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed as ScrollView because bind casts the root to that
   * class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView costLabelCol;

  @NonNull
  public final TextView countCol;

  /**
   * Field names mirror the layout ids, so ids ending in _id give names ending in Id, such as
   * main_layout_id becoming mainLayoutId.
   */
  @NonNull
  public final LinearLayout mainLayoutCollectionId;

  @NonNull
  public final LinearLayout mainLayoutId;

  @NonNull
  public final TextView textviewTotalCostId;

  @NonNull
  public final TextView textviewTotalCountId;

  @NonNull
  public final TextView totalOutVehicleCountId;

  @NonNull
  public final TextView vehicleCountLabel;

  @NonNull
  public final TextView vehicleTypeCol;

  @NonNull
  public final TextView vehicleTypeLabel;

  /**
   * Reached only through bind. Arguments are positional in field order, and most are TextView, so
   * a swap would compile silently.
   */
  private FragmentSummaryBinding(@NonNull ScrollView rootView, @NonNull TextView costLabelCol,
      @NonNull TextView countCol, @NonNull LinearLayout mainLayoutCollectionId,
      @NonNull LinearLayout mainLayoutId, @NonNull TextView textviewTotalCostId,
      @NonNull TextView textviewTotalCountId, @NonNull TextView totalOutVehicleCountId,
      @NonNull TextView vehicleCountLabel, @NonNull TextView vehicleTypeCol,
      @NonNull TextView vehicleTypeLabel) {
    this.rootView = rootView;
    this.costLabelCol = costLabelCol;
    this.countCol = countCol;
    this.mainLayoutCollectionId = mainLayoutCollectionId;
    this.mainLayoutId = mainLayoutId;
    this.textviewTotalCostId = textviewTotalCostId;
    this.textviewTotalCountId = textviewTotalCountId;
    this.totalOutVehicleCountId = totalOutVehicleCountId;
    this.vehicleCountLabel = vehicleCountLabel;
    this.vehicleTypeCol = vehicleTypeCol;
    this.vehicleTypeLabel = vehicleTypeLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // A failed lookup breaks out with id still holding the missing id. A full pass returns inside
    // the block.
    missingId: {
      id = R.id.cost_label_col;
      TextView costLabelCol = ViewBindings.findChildViewById(rootView, id);
      if (costLabelCol == null) {
        break missingId;
      }

      id = R.id.count_col;
      TextView countCol = ViewBindings.findChildViewById(rootView, id);
      if (countCol == null) {
        break missingId;
      }

      id = R.id.main_layout_collection_id;
      LinearLayout mainLayoutCollectionId = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutCollectionId == null) {
        break missingId;
      }

      id = R.id.main_layout_id;
      LinearLayout mainLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutId == null) {
        break missingId;
      }

      id = R.id.textview_total_cost_id;
      TextView textviewTotalCostId = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalCostId == null) {
        break missingId;
      }

      id = R.id.textview_total_count_id;
      TextView textviewTotalCountId = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalCountId == null) {
        break missingId;
      }

      id = R.id.total_out_vehicle_count_id;
      TextView totalOutVehicleCountId = ViewBindings.findChildViewById(rootView, id);
      if (totalOutVehicleCountId == null) {
        break missingId;
      }

      id = R.id.vehicle_count_label;
      TextView vehicleCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCountLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_type_col;
      TextView vehicleTypeCol = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeCol == null) {
        break missingId;
      }

      id = R.id.vehicle_type_label;
      TextView vehicleTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, even when all ten children were
      // found.
      return new FragmentSummaryBinding((ScrollView) rootView, costLabelCol, countCol,
          mainLayoutCollectionId, mainLayoutId, textviewTotalCostId, textviewTotalCountId,
          totalOutVehicleCountId, vehicleCountLabel, vehicleTypeCol, vehicleTypeLabel);
    }
    // Example: if vehicle_type_label is absent, id equals R.id.vehicle_type_label, and the message
    // ends with a name of the form package:id/vehicle_type_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
