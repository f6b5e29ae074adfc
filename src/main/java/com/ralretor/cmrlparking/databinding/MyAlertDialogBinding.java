/*
 * Binds the my_alert_dialog layout: a LinearLayout root holding a header, four Buttons
 * (btnGeneral, btnOther, pVehicleN and sVehicleN) and four TextViews. inflate builds the tree and
 * passes it to bind, which looks up the nine child ids one by one. bind either wraps them in a
 * binding or throws with the first missing id's resource name. The binding only holds view
 * references; text, click handling and showing the dialog are left to callers.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class MyAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGeneral;

  @NonNull
  public final Button btnOther;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final Button pVehicleN;

  @NonNull
  public final Button sVehicleN;

  @NonNull
  public final TextView textCardBalance;

  @NonNull
  public final TextView textCardType;

  @NonNull
  public final TextView textViewClose;

  @NonNull
  public final TextView txtUpdatetitle;

  private MyAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnGeneral,
      @NonNull Button btnOther, @NonNull LinearLayout llHeader, @NonNull Button pVehicleN,
      @NonNull Button sVehicleN, @NonNull TextView textCardBalance, @NonNull TextView textCardType,
      @NonNull TextView textViewClose, @NonNull TextView txtUpdatetitle) {
    this.rootView = rootView;
    this.btnGeneral = btnGeneral;
    this.btnOther = btnOther;
    this.llHeader = llHeader;
    this.pVehicleN = pVehicleN;
    this.sVehicleN = sVehicleN;
    this.textCardBalance = textCardBalance;
    this.textCardType = textCardType;
    this.textViewClose = textViewClose;
    this.txtUpdatetitle = txtUpdatetitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller decides where the detached root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout's own root for bind. The flag
    // is honoured by the explicit addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.my_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_general;
      Button btnGeneral = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneral == null) {
        break missingId;
      }

      id = R.id.btn_other;
      Button btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // Both pVehicleN and sVehicleN must be Buttons. If either id is on some other view type, the
      // assignment throws ClassCastException rather than the NullPointerException below.
      id = R.id.pVehicleN;
      Button pVehicleN = ViewBindings.findChildViewById(rootView, id);
      if (pVehicleN == null) {
        break missingId;
      }

      id = R.id.sVehicleN;
      Button sVehicleN = ViewBindings.findChildViewById(rootView, id);
      if (sVehicleN == null) {
        break missingId;
      }

      id = R.id.textCardBalance;
      TextView textCardBalance = ViewBindings.findChildViewById(rootView, id);
      if (textCardBalance == null) {
        break missingId;
      }

      id = R.id.textCardType;
      TextView textCardType = ViewBindings.findChildViewById(rootView, id);
      if (textCardType == null) {
        break missingId;
      }

      // The id is textView_Close while the field is textViewClose, so changing the id in the
      // layout breaks this reference to R.id.textView_Close.
      id = R.id.textView_Close;
      TextView textViewClose = ViewBindings.findChildViewById(rootView, id);
      if (textViewClose == null) {
        break missingId;
      }

      id = R.id.txtUpdatetitle;
      TextView txtUpdatetitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdatetitle == null) {
        break missingId;
      }

      // All nine views were found, so every field is non-null; the root cast fails if bind is
      // given something other than a LinearLayout.
      return new MyAlertDialogBinding((LinearLayout) rootView, btnGeneral, btnOther, llHeader,
          pVehicleN, sVehicleN, textCardBalance, textCardType, textViewClose, txtUpdatetitle);
    }
    // If btn_general is absent, the method stops at the first check and reports that name,
    // regardless of what else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
