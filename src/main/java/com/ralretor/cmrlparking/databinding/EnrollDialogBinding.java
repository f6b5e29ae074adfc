/*
 * Binds the enroll_dialog layout: a LinearLayout root holding a GridView, cancel and save Buttons,
 * two EditText fields, a header LinearLayout and a title TextView. inflate creates the view tree
 * and hands it to bind. bind checks each required id in declaration order and, on the first one it
 * cannot find, throws a NullPointerException carrying that id's resource name. The enrollDialog
 * field is the same object as the root, so either reference reaches the outer layout.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class EnrollDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView animalGrid;

  @NonNull
  public final Button btnCancelPopup;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtAadhar;

  @NonNull
  public final EditText edtPassword;

  /**
   * Refers to the same LinearLayout as rootView; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout enrollDialog;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView txtUpdatetitle;

  private EnrollDialogBinding(@NonNull LinearLayout rootView, @NonNull GridView animalGrid,
      @NonNull Button btnCancelPopup, @NonNull Button btnSave, @NonNull EditText edtAadhar,
      @NonNull EditText edtPassword, @NonNull LinearLayout enrollDialog,
      @NonNull LinearLayout llHeader, @NonNull TextView txtUpdatetitle) {
    this.rootView = rootView;
    this.animalGrid = animalGrid;
    this.btnCancelPopup = btnCancelPopup;
    this.btnSave = btnSave;
    this.edtAadhar = edtAadhar;
    this.edtPassword = edtPassword;
    this.enrollDialog = enrollDialog;
    this.llHeader = llHeader;
    this.txtUpdatetitle = txtUpdatetitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnrollDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnrollDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the inflated root even though attaching is
    // deferred to the next step. The one-argument inflate passes a null parent, so the root is
    // then inflated without a parent to resolve its layout attributes against.
    View root = inflater.inflate(R.layout.enroll_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnrollDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the exception reports the
      // earliest one; a layout missing both animalGrid and btnSave reports animalGrid.
      id = R.id.animalGrid;
      GridView animalGrid = ViewBindings.findChildViewById(rootView, id);
      if (animalGrid == null) {
        break missingId;
      }

      id = R.id.btn_cancel_popup;
      Button btnCancelPopup = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPopup == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_aadhar;
      EditText edtAadhar = ViewBindings.findChildViewById(rootView, id);
      if (edtAadhar == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView, so the root's own id could
      // not be found that way and the root itself is used. This step leaves id at edt_password and
      // cannot break out; a non-LinearLayout root fails with ClassCastException instead.
      LinearLayout enrollDialog = (LinearLayout) rootView;

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.txtUpdatetitle;
      TextView txtUpdatetitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdatetitle == null) {
        break missingId;
      }

      return new EnrollDialogBinding((LinearLayout) rootView, animalGrid, btnCancelPopup, btnSave,
          edtAadhar, edtPassword, enrollDialog, llHeader, txtUpdatetitle);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the message; it
    // throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
