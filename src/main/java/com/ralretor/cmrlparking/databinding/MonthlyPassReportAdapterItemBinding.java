/*
 * Binds the monthly_pass_report_adapter_item layout: a ConstraintLayout root with a nested
 * ConstraintLayout, a GridLayout and nine TextViews, eight of them in pairs whose names differ
 * only by a Title suffix. inflate creates the tree unattached, optionally adds it to a parent, and
 * passes the root to bind. bind resolves the eleven child ids in a fixed order. It returns a
 * binding whose public final fields are all set, or throws naming the first absent id.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class MonthlyPassReportAdapterItemBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout infoGrid;

  @NonNull
  public final ConstraintLayout layoutCustomer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtOwnerNo;

  @NonNull
  public final TextView txtOwnerNoTitle;

  @NonNull
  public final TextView txtPassId;

  @NonNull
  public final TextView txtPassIdTitle;

  @NonNull
  public final TextView txtValidTill;

  @NonNull
  public final TextView txtValidTillTitle;

  @NonNull
  public final TextView txtVehicleType;

  @NonNull
  public final TextView txtVehicleTypeTitle;

  private MonthlyPassReportAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout infoGrid, @NonNull ConstraintLayout layoutCustomer,
      @NonNull TextView tvName, @NonNull TextView txtOwnerNo, @NonNull TextView txtOwnerNoTitle,
      @NonNull TextView txtPassId, @NonNull TextView txtPassIdTitle, @NonNull TextView txtValidTill,
      @NonNull TextView txtValidTillTitle, @NonNull TextView txtVehicleType,
      @NonNull TextView txtVehicleTypeTitle) {
    this.rootView = rootView;
    this.infoGrid = infoGrid;
    this.layoutCustomer = layoutCustomer;
    this.tvName = tvName;
    this.txtOwnerNo = txtOwnerNo;
    this.txtOwnerNoTitle = txtOwnerNoTitle;
    this.txtPassId = txtPassId;
    this.txtPassIdTitle = txtPassIdTitle;
    this.txtValidTill = txtValidTill;
    this.txtValidTillTitle = txtValidTillTitle;
    this.txtVehicleType = txtVehicleType;
    this.txtVehicleTypeTitle = txtVehicleTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlyPassReportAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlyPassReportAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the returned view is the inflated ConstraintLayout root rather
    // than parent, which is the view bind needs to cast and search.
    View root = inflater.inflate(R.layout.monthly_pass_report_adapter_item, parent, false);
    // When attaching, parent must be non-null; the binding returned is the same either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlyPassReportAdapterItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.infoGrid;
      GridLayout infoGrid = ViewBindings.findChildViewById(rootView, id);
      if (infoGrid == null) {
        break missingId;
      }

      // layout_customer is itself a ConstraintLayout inside the root. The search covers
      // descendants, so it may sit at any depth below the root.
      id = R.id.layout_customer;
      ConstraintLayout layoutCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomer == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txtOwnerNo;
      TextView txtOwnerNo = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerNo == null) {
        break missingId;
      }

      // Each title view is its own required id, so removing a label from the layout makes bind
      // throw even if its value view remains.
      id = R.id.txtOwnerNoTitle;
      TextView txtOwnerNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerNoTitle == null) {
        break missingId;
      }

      id = R.id.txtPassId;
      TextView txtPassId = ViewBindings.findChildViewById(rootView, id);
      if (txtPassId == null) {
        break missingId;
      }

      id = R.id.txtPassIdTitle;
      TextView txtPassIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPassIdTitle == null) {
        break missingId;
      }

      id = R.id.txtValidTill;
      TextView txtValidTill = ViewBindings.findChildViewById(rootView, id);
      if (txtValidTill == null) {
        break missingId;
      }

      id = R.id.txtValidTillTitle;
      TextView txtValidTillTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtValidTillTitle == null) {
        break missingId;
      }

      id = R.id.txtVehicleType;
      TextView txtVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleType == null) {
        break missingId;
      }

      id = R.id.txtVehicleTypeTitle;
      TextView txtVehicleTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleTypeTitle == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters. Swapping two adjacent TextView
      // arguments would still compile but would fill the wrong fields.
      return new MonthlyPassReportAdapterItemBinding((ConstraintLayout) rootView, infoGrid,
          layoutCustomer, tvName, txtOwnerNo, txtOwnerNoTitle, txtPassId, txtPassIdTitle,
          txtValidTill, txtValidTillTitle, txtVehicleType, txtVehicleTypeTitle);
    }
    // Example: a layout that has every earlier id but lacks txtValidTillTitle leaves id at
    // txtValidTillTitle, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
