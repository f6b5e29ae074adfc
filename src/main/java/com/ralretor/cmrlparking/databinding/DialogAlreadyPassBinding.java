/*
 * Binds the dialog_already_pass layout: a LinearLayout root with four text views, two used as
 * cancel and ok controls and two holding text. inflate creates the tree and hands it to bind. bind
 * resolves the ids in the order tv_cancel, tv_ok, tvPass, tvRemainingDays. It returns a complete
 * binding or throws NullPointerException naming the first id not found.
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

public final class DialogAlreadyPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tvCancel and tvOk are TextViews, not Buttons, so any click handling is attached to plain text
   * views.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvRemainingDays;

  /**
   * Private, so a binding exists only once bind has found all four text views.
   */
  private DialogAlreadyPassBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvPass, @NonNull TextView tvRemainingDays) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvPass = tvPass;
    this.tvRemainingDays = tvRemainingDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlreadyPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlreadyPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. Attach stays false so the layout root is returned and
    // bound.
    View root = inflater.inflate(R.layout.dialog_already_pass, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlreadyPassBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id always holds the id being looked up, so the code after the block can name the missing
    // view.
    missingId: {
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

      id = R.id.tvPass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tvRemainingDays;
      TextView tvRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDays == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all four lookups, so a missing child is reported
      // before a wrong root type.
      return new DialogAlreadyPassBinding((LinearLayout) rootView, tvCancel, tvOk, tvPass,
          tvRemainingDays);
    }
    // Example: a layout lacking tvRemainingDays passes three lookups, breaks with id set to
    // R.id.tvRemainingDays, and reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
