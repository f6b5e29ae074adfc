/*
 * Binds the fragment_iris_reg layout to typed fields. inflate builds the view tree and hands it to
 * bind, which finds the two EditText views and the Button under the root. bind then passes them,
 * with the root cast to LinearLayout, to the private constructor. Only bind calls that
 * constructor, and bind throws when any view is absent, so every instance holds all three views
 * and its fields never change.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class FragmentIrisRegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText adminPinEditext;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final EditText usernameEditext;

  private FragmentIrisRegBinding(@NonNull LinearLayout rootView,
      @NonNull EditText adminPinEditext, @NonNull Button submitBtn,
      @NonNull EditText usernameEditext) {
    this.rootView = rootView;
    this.adminPinEditext = adminPinEditext;
    this.submitBtn = submitBtn;
    this.usernameEditext = usernameEditext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIrisRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIrisRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout root
    // rather than parent; parent is still used to build layout params. addView below does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_iris_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIrisRegBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.admin_pin_editext;
      EditText adminPinEditext = ViewBindings.findChildViewById(rootView, id);
      if (adminPinEditext == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.username_editext;
      EditText usernameEditext = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditext == null) {
        break missingId;
      }

      return new FragmentIrisRegBinding((LinearLayout) rootView, adminPinEditext, submitBtn,
          usernameEditext);
    }
    // id still holds the last ID tried, so the message names the first missing view in lookup
    // order; if admin_pin_editext is found but submit_btn is not, the exception reports
    // submit_btn's resource name and username_editext is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
