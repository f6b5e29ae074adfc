/*
 * Binds the dialog11 layout: a LinearLayout root with one button and one message text view.
 * inflate creates the tree and passes its root to bind. bind finds btn_okkk, then tv_msg. It
 * returns a binding with both set, or throws NullPointerException naming the first one missing.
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

public final class Dialog11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOkkk;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private, so instances come only from bind with both children present.
   */
  private Dialog11Binding(@NonNull LinearLayout rootView, @NonNull Button btnOkkk,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnOkkk = btnOkkk;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog11Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, which the caller adds to a container or sets as dialog content
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned and bound view is the layout root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog11, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog11Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Checks btn_okkk before tv_msg. When both are missing, the error names btn_okkk.
    missingId: {
      id = R.id.btn_okkk;
      Button btnOkkk = ViewBindings.findChildViewById(rootView, id);
      if (btnOkkk == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // pass.
      return new Dialog11Binding((LinearLayout) rootView, btnOkkk, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
