/*
 * Binds the views of the general_entry_cash_mode layout, whose root is a CardView, into final
 * fields so callers can use them without their own lookups. Both inflate overloads create the
 * layout and hand it to bind. bind can also wrap a view that was inflated elsewhere. bind looks up
 * each of the six child IDs and builds the object only when all of them are found.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class GeneralEntryCashModeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to CardView, so a layout with any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final Button buttonCashOut;

  @NonNull
  public final Button buttonIn;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final TextView txtUpdatetitle;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private GeneralEntryCashModeBinding(@NonNull CardView rootView, @NonNull ImageView btnCancel,
      @NonNull Button buttonCashOut, @NonNull Button buttonIn, @NonNull LinearLayout llHeader,
      @NonNull TextView tvReceipt, @NonNull TextView txtUpdatetitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.buttonCashOut = buttonCashOut;
    this.buttonIn = buttonIn;
    this.llHeader = llHeader;
    this.tvReceipt = tvReceipt;
    this.txtUpdatetitle = txtUpdatetitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralEntryCashModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralEntryCashModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching
    // stays false here and is done just below instead. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.general_entry_cash_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralEntryCashModeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just tried,
    // so the code after the block can name that view.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.buttonCashOut;
      Button buttonCashOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonCashOut == null) {
        break missingId;
      }

      id = R.id.buttonIn;
      Button buttonIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonIn == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_receipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.id.txtUpdatetitle;
      TextView txtUpdatetitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdatetitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so every field of the new binding refers to a
      // found view.
      return new GeneralEntryCashModeBinding((CardView) rootView, btnCancel, buttonCashOut,
          buttonIn, llHeader, tvReceipt, txtUpdatetitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
