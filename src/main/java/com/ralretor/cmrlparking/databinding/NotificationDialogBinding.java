/*
 * Binds the two buttons of the notification_dialog layout, named for match list and offline, to
 * fields over a LinearLayout root. inflate builds the tree from the layout, and bind searches for
 * each button by id. A binding is returned only when both are found.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class NotificationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMatchlist;

  @NonNull
  public final Button btnOffline;

  private NotificationDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnMatchlist,
      @NonNull Button btnOffline) {
    this.rootView = rootView;
    this.btnMatchlist = btnMatchlist;
    this.btnOffline = btnOffline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. When attachToParent is true it is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share id, so a break carries the id of whichever button was missing. If
    // btn_matchlist is absent, btn_offline is never searched.
    missingId: {
      id = R.id.btn_matchlist;
      Button btnMatchlist = ViewBindings.findChildViewById(rootView, id);
      if (btnMatchlist == null) {
        break missingId;
      }

      id = R.id.btn_offline;
      Button btnOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnOffline == null) {
        break missingId;
      }

      return new NotificationDialogBinding((LinearLayout) rootView, btnMatchlist, btnOffline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
