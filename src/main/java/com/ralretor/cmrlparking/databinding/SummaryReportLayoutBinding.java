/*
 * Binds the summary_report_layout resource: a LinearLayout root holding one Button, one EditText
 * and eight TextViews, exposed as final public fields. Callers get an instance from inflate, which
 * builds the view tree and hands it to bind, or call bind on a tree they already inflated. bind
 * resolves every id before the constructor runs, so a returned binding never has a null field. If
 * any lookup fails, no binding is made and a NullPointerException names the first missing id.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class SummaryReportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final TextView currentDate;

  /**
   * This is an EditText rather than a TextView, so it is the one view here whose text the user can
   * edit.
   */
  @NonNull
  public final EditText inDate;

  @NonNull
  public final TextView parkingArea;

  @NonNull
  public final TextView remgVehicle;

  @NonNull
  public final TextView tNumber;

  @NonNull
  public final TextView totalVehicle;

  @NonNull
  public final TextView totalVehicleOut;

  @NonNull
  public final TextView vNumber;

  @NonNull
  public final TextView vType;

  private SummaryReportLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnDate,
      @NonNull TextView currentDate, @NonNull EditText inDate, @NonNull TextView parkingArea,
      @NonNull TextView remgVehicle, @NonNull TextView tNumber, @NonNull TextView totalVehicle,
      @NonNull TextView totalVehicleOut, @NonNull TextView vNumber, @NonNull TextView vType) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.currentDate = currentDate;
    this.inDate = inDate;
    this.parkingArea = parkingArea;
    this.remgVehicle = remgVehicle;
    this.tNumber = tNumber;
    this.totalVehicle = totalVehicle;
    this.totalVehicleOut = totalVehicleOut;
    this.vNumber = vNumber;
    this.vType = vType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the parent only shapes layout params and the
    // addView below does the attaching. Passing attachToParent true with a null parent therefore
    // ends in NullPointerException.
    View root = inflater.inflate(R.layout.summary_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryReportLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before looking it up, so a break leaves id holding exactly the view
    // that was missing. If btn_date and v_type are both absent, btn_date is the one reported.
    missingId: {
      id = R.id.btn_date;
      // findChildViewById is generic, so a view with this id that is not a Button throws
      // ClassCastException here rather than counting as missing.
      Button btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.current_date;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.in_date;
      EditText inDate = ViewBindings.findChildViewById(rootView, id);
      if (inDate == null) {
        break missingId;
      }

      id = R.id.parking_area;
      TextView parkingArea = ViewBindings.findChildViewById(rootView, id);
      if (parkingArea == null) {
        break missingId;
      }

      id = R.id.remg_vehicle;
      TextView remgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (remgVehicle == null) {
        break missingId;
      }

      id = R.id.t_number;
      TextView tNumber = ViewBindings.findChildViewById(rootView, id);
      if (tNumber == null) {
        break missingId;
      }

      id = R.id.total_vehicle;
      TextView totalVehicle = ViewBindings.findChildViewById(rootView, id);
      if (totalVehicle == null) {
        break missingId;
      }

      id = R.id.total_vehicle_out;
      TextView totalVehicleOut = ViewBindings.findChildViewById(rootView, id);
      if (totalVehicleOut == null) {
        break missingId;
      }

      id = R.id.v_number;
      TextView vNumber = ViewBindings.findChildViewById(rootView, id);
      if (vNumber == null) {
        break missingId;
      }

      id = R.id.v_type;
      TextView vType = ViewBindings.findChildViewById(rootView, id);
      if (vType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException, and only after all ten lookups have succeeded.
      return new SummaryReportLayoutBinding((LinearLayout) rootView, btnDate, currentDate, inDate,
          parkingArea, remgVehicle, tNumber, totalVehicle, totalVehicleOut, vNumber, vType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
