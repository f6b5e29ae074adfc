/*
 * Binds the CMRL card screen layout: five buttons and three TextViews found under a LinearLayout
 * root, stored as final fields. inflate builds the tree and calls bind. bind looks up each id in
 * order and either returns a binding with all eight views or throws NullPointerException naming
 * the first id not found. getRoot returns the root view for use as a content view or child.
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

public final class ActivityCmrlCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button authAes;

  @NonNull
  public final Button authISO;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button clear;

  @NonNull
  public final TextView demoText;

  @NonNull
  public final TextView magText;

  @NonNull
  public final Button openSam;

  @NonNull
  public final TextView textMsg;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivityCmrlCardBinding(@NonNull LinearLayout rootView, @NonNull Button authAes,
      @NonNull Button authISO, @NonNull Button btnExit, @NonNull Button clear,
      @NonNull TextView demoText, @NonNull TextView magText, @NonNull Button openSam,
      @NonNull TextView textMsg) {
    this.rootView = rootView;
    this.authAes = authAes;
    this.authISO = authISO;
    this.btnExit = btnExit;
    this.clear = clear;
    this.demoText = demoText;
    this.magText = magText;
    this.openSam = openSam;
    this.textMsg = textMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCmrlCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCmrlCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root itself; when attachToParent is true
    // the root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cmrl_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCmrlCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup that returns null breaks to the shared throw with id set to the failing id. If
    // demo_text is missing, the four buttons before it are found and the message names
    // R.id.demo_text.
    missingId: {
      // Resource ids here are snake_case while fields are camelCase: auth_aes maps to authAes and
      // auth_ISO to authISO.
      id = R.id.auth_aes;
      Button authAes = ViewBindings.findChildViewById(rootView, id);
      if (authAes == null) {
        break missingId;
      }

      id = R.id.auth_ISO;
      Button authISO = ViewBindings.findChildViewById(rootView, id);
      if (authISO == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.demo_text;
      TextView demoText = ViewBindings.findChildViewById(rootView, id);
      if (demoText == null) {
        break missingId;
      }

      id = R.id.mag_text;
      TextView magText = ViewBindings.findChildViewById(rootView, id);
      if (magText == null) {
        break missingId;
      }

      id = R.id.open_sam;
      Button openSam = ViewBindings.findChildViewById(rootView, id);
      if (openSam == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityCmrlCardBinding((LinearLayout) rootView, authAes, authISO, btnExit, clear,
          demoText, magText, openSam, textMsg);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
