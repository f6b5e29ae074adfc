/*
 * Holds typed references to the views of the pass cash dialog layout: inflate builds
 * R.layout.pass_cash_dialog and passes its root to bind, which resolves each required child by id
 * and either constructs the binding or throws naming the first missing one. The root must be a
 * LinearLayout, and the payment field is that same root.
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

public final class PassCashDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBankCard;

  @NonNull
  public final Button btnCash;

  @NonNull
  public final Button btnOutCard;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout payment;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView txtUpdatetitle;

  private PassCashDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnBankCard,
      @NonNull Button btnCash, @NonNull Button btnOutCard, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout payment, @NonNull TextView textViewCancel,
      @NonNull TextView txtUpdatetitle) {
    this.rootView = rootView;
    this.btnBankCard = btnBankCard;
    this.btnCash = btnCash;
    this.btnOutCard = btnOutCard;
    this.llHeader = llHeader;
    this.payment = payment;
    this.textViewCancel = textViewCancel;
    this.txtUpdatetitle = txtUpdatetitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassCashDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent; the inflater gets false so the returned view
   * is the dialog layout's own root, which bind then casts to LinearLayout.
   */
  @NonNull
  public static PassCashDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pass_cash_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassCashDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Same early-exit pattern as PassBinding: id holds the latest lookup, so the error names the
    // first absent view in the order btn_bankCard through txtUpdatetitle.
    missingId: {
      id = R.id.btn_bankCard;
      Button btnBankCard = ViewBindings.findChildViewById(rootView, id);
      if (btnBankCard == null) {
        break missingId;
      }

      id = R.id.btn_cash;
      Button btnCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.btn_out_card;
      Button btnOutCard = ViewBindings.findChildViewById(rootView, id);
      if (btnOutCard == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // payment is the root itself, taken by cast because child lookups never match the root; it
      // is therefore the same object getRoot returns.
      LinearLayout payment = (LinearLayout) rootView;

      id = R.id.textView_Cancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.txtUpdatetitle;
      TextView txtUpdatetitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdatetitle == null) {
        break missingId;
      }

      // Casting rootView here yields the same object already stored in payment.
      return new PassCashDialogBinding((LinearLayout) rootView, btnBankCard, btnCash, btnOutCard,
          llHeader, payment, textViewCancel, txtUpdatetitle);
    }
    // Runs only after a break; getResourceName turns the failing id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
