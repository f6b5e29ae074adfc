/*
 * Wraps the in_list layout, rooted in a LinearLayout, in typed final fields for a Button, a
 * CardView and four TextViews. inflate builds the tree and hands it to bind, and bind can also be
 * called on an existing tree. bind looks each id up under the root and either constructs the
 * binding with every view present or throws a NullPointerException that names the first missing
 * id.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class InListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the id R.id.btn_print with GeneralExitDetailQrBinding.btnPrint, but each binding looks
   * it up only under its own root, so the two fields refer to different views.
   */
  @NonNull
  public final Button btnPrint;

  /**
   * Filled from R.id.card_view_In_Vehicles, whose mixed case differs from the camel-case field
   * name.
   */
  @NonNull
  public final CardView cardViewInVehicles;

  @NonNull
  public final TextView textViewVehicleInTime;

  @NonNull
  public final TextView textViewVehicleNo;

  @NonNull
  public final TextView textViewVehicleTokenNumber;

  @NonNull
  public final TextView textViewVehicleType;

  private InListBinding(@NonNull LinearLayout rootView, @NonNull Button btnPrint,
      @NonNull CardView cardViewInVehicles, @NonNull TextView textViewVehicleInTime,
      @NonNull TextView textViewVehicleNo, @NonNull TextView textViewVehicleTokenNumber,
      @NonNull TextView textViewVehicleType) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.cardViewInVehicles = cardViewInVehicles;
    this.textViewVehicleInTime = textViewVehicleInTime;
    this.textViewVehicleNo = textViewVehicleNo;
    this.textViewVehicleTokenNumber = textViewVehicleTokenNumber;
    this.textViewVehicleType = textViewVehicleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are built from the root's layout_ attributes;
    // pass the container through the three-argument form when it is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so that the inflater can build LayoutParams; attachment is done
    // below, so the result is the LinearLayout root.
    View root = inflater.inflate(R.layout.in_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Example: with both btn_print and textViewVehicleNo missing, the block stops at this first
      // check and the exception names only btn_print.
      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.card_view_In_Vehicles;
      CardView cardViewInVehicles = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInVehicles == null) {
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

      id = R.id.textViewVehicleType;
      TextView textViewVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found; a root of another
      // class then fails here with a ClassCastException.
      return new InListBinding((LinearLayout) rootView, btnPrint, cardViewInVehicles,
          textViewVehicleInTime, textViewVehicleNo, textViewVehicleTokenNumber, textViewVehicleType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
