/*
 * Binds the login_setting_dialog layout: a LinearLayout root holding a header, a title TextView, a
 * RadioGroup with four RadioButtons, a Button and a TextView named btnCancelPopup. inflate creates
 * the tree unattached, then bind finds the nine child views in a fixed order. bind either builds
 * the binding or throws on the first missing id. Callers read the public final fields to wire up
 * the dialog; the binding holds no other state and does no event handling.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class LoginSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelPopup;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RadioGroup radioGroupIp;

  @NonNull
  public final RadioButton selectIpAzure;

  @NonNull
  public final Button selectIpBtn;

  @NonNull
  public final RadioButton selectIpOne;

  @NonNull
  public final RadioButton selectIpSit;

  @NonNull
  public final RadioButton selectIpTwo;

  @NonNull
  public final TextView txtUpdatetitle;

  private LoginSettingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancelPopup, @NonNull LinearLayout llHeader,
      @NonNull RadioGroup radioGroupIp, @NonNull RadioButton selectIpAzure,
      @NonNull Button selectIpBtn, @NonNull RadioButton selectIpOne,
      @NonNull RadioButton selectIpSit, @NonNull RadioButton selectIpTwo,
      @NonNull TextView txtUpdatetitle) {
    this.rootView = rootView;
    this.btnCancelPopup = btnCancelPopup;
    this.llHeader = llHeader;
    this.radioGroupIp = radioGroupIp;
    this.selectIpAzure = selectIpAzure;
    this.selectIpBtn = selectIpBtn;
    this.selectIpOne = selectIpOne;
    this.selectIpSit = selectIpSit;
    this.selectIpTwo = selectIpTwo;
    this.txtUpdatetitle = txtUpdatetitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root must be a LinearLayout, because bind casts it. Attaching is deferred so
    // the same path serves both attached and detached use.
    View root = inflater.inflate(R.layout.login_setting_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSettingDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel_popup;
      TextView btnCancelPopup = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPopup == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // The group and its buttons are each looked up from the root; bind does not check that the
      // buttons sit inside radio_group_ip.
      id = R.id.radio_group_ip;
      RadioGroup radioGroupIp = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIp == null) {
        break missingId;
      }

      id = R.id.select_ip_azure;
      RadioButton selectIpAzure = ViewBindings.findChildViewById(rootView, id);
      if (selectIpAzure == null) {
        break missingId;
      }

      id = R.id.select_ip_btn;
      Button selectIpBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectIpBtn == null) {
        break missingId;
      }

      id = R.id.select_ip_one;
      RadioButton selectIpOne = ViewBindings.findChildViewById(rootView, id);
      if (selectIpOne == null) {
        break missingId;
      }

      id = R.id.select_ip_sit;
      RadioButton selectIpSit = ViewBindings.findChildViewById(rootView, id);
      if (selectIpSit == null) {
        break missingId;
      }

      id = R.id.select_ip_two;
      RadioButton selectIpTwo = ViewBindings.findChildViewById(rootView, id);
      if (selectIpTwo == null) {
        break missingId;
      }

      id = R.id.txtUpdatetitle;
      TextView txtUpdatetitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdatetitle == null) {
        break missingId;
      }

      // The arguments must line up with the constructor's parameter order, so adding a view means
      // adding its lookup, its field and its parameter in matching positions.
      return new LoginSettingDialogBinding((LinearLayout) rootView, btnCancelPopup, llHeader,
          radioGroupIp, selectIpAzure, selectIpBtn, selectIpOne, selectIpSit, selectIpTwo,
          txtUpdatetitle);
    }
    // If, say, select_ip_sit and txtUpdatetitle were both absent, the checks stop at
    // select_ip_sit, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
