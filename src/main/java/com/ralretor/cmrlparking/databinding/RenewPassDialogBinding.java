/*
 * Gives typed access to the renew_pass_dialog layout: a title, two date texts, and the texts with
 * ids tv_cancel and tv_ok. inflate creates the tree and calls bind. bind resolves all five ids
 * under the root, throwing on the first one absent, and passes the views to the private
 * constructor.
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

public final class RenewPassDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView PassDialogTitle;

  @NonNull
  public final TextView TextRemainingDate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView txtEndtDate;

  /**
   * Reachable only from bind, so each field is set to a view that was actually found.
   */
  private RenewPassDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView PassDialogTitle, @NonNull TextView TextRemainingDate,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView txtEndtDate) {
    this.rootView = rootView;
    this.PassDialogTitle = PassDialogTitle;
    this.TextRemainingDate = TextRemainingDate;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.txtEndtDate = txtEndtDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenewPassDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenewPassDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if given, only supplies layout params until the optional
    // addView below.
    View root = inflater.inflate(R.layout.renew_pass_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenewPassDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The check order is PassDialogTitle, TextRemainingDate, tv_cancel, tv_ok, txtEndtDate, and
    // the first null decides which name the exception carries.
    missingId: {
      id = R.id.PassDialogTitle;
      TextView PassDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (PassDialogTitle == null) {
        break missingId;
      }

      id = R.id.TextRemainingDate;
      TextView TextRemainingDate = ViewBindings.findChildViewById(rootView, id);
      if (TextRemainingDate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.txtEndtDate;
      TextView txtEndtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndtDate == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or the cast throws ClassCastException.
      return new RenewPassDialogBinding((LinearLayout) rootView, PassDialogTitle,
          TextRemainingDate, tvCancel, tvOk, txtEndtDate);
    }
    // Resource name of the failing id, for example one ending in id/tv_ok when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
