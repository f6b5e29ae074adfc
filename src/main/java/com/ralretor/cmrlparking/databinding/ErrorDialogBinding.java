/*
 * Wraps the error_dialog layout: a RelativeLayout root with one Button and one TextView. inflate
 * builds the view tree and passes it to bind. bind checks both ids and returns a binding only when
 * each is present; otherwise it throws a NullPointerException with the missing id's resource name.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class ErrorDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final TextView textDialog;

  private ErrorDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDialog,
      @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // btn_dialog is checked first, so if it is absent the text_dialog lookup never runs and the
      // message names btn_dialog even when both are missing.
      id = R.id.btn_dialog;
      Button btnDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new ErrorDialogBinding((RelativeLayout) rootView, btnDialog, textDialog);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into readable "package:id/name" text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
