/*
 * Binds the logou_dialogue layout: a LinearLayout root with a header, a title TextView, a message
 * TextView, a CheckBox, two Buttons and a TextView named btnCancel. inflate creates the tree
 * unattached, optionally adds it to the given parent, and passes the root to bind. bind resolves
 * all seven ids before constructing the binding, so a returned binding has every field set.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class LogouDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView txtUpdatetitle;

  private LogouDialogueBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull CheckBox checkbox,
      @NonNull LinearLayout llHeader, @NonNull TextView tvMessage,
      @NonNull TextView txtUpdatetitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.checkbox = checkbox;
    this.llHeader = llHeader;
    this.tvMessage = tvMessage;
    this.txtUpdatetitle = txtUpdatetitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogouDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no way to build layout params for the root, so the root's
    // layout attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogouDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logou_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogouDialogueBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // btnCancel is typed TextView, so the assignment throws ClassCastException if the view with
      // btn_cancel is not a TextView or one of its subclasses.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.txtUpdatetitle;
      TextView txtUpdatetitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdatetitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; the cast of rootView throws
      // ClassCastException if bind is handed a root other than a LinearLayout.
      return new LogouDialogueBinding((LinearLayout) rootView, btnCancel, btnNo, btnYes, checkbox,
          llHeader, tvMessage, txtUpdatetitle);
    }
    // id still holds the last id tried, which is the missing one. For example, a layout lacking
    // checkbox ends the message with the checkbox resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
