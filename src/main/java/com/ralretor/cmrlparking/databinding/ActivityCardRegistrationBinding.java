/*
 * Binds the card-registration layout, whose root is a LinearLayout holding a Material
 * AppBarLayout, a back image, three TextViews and two TextInputEditText fields. Callers use
 * inflate to build the tree, or bind for a tree they already have. inflate calls bind, which looks
 * up the seven ids in order and either builds the binding or throws NullPointerException for the
 * first one missing. The view fields are final and set once in the private constructor.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.ralretor.cmrlparking.R;

public final class ActivityCardRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView txtDesable;

  @NonNull
  public final TextView txtEnable;

  @NonNull
  public final TextInputEditText txtTagType;

  @NonNull
  public final TextInputEditText txtTagValue;

  /**
   * Reached only from bind, so each argument here has already passed a null check.
   */
  private ActivityCardRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView backBtn, @NonNull TextView info,
      @NonNull TextView txtDesable, @NonNull TextView txtEnable,
      @NonNull TextInputEditText txtTagType, @NonNull TextInputEditText txtTagValue) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.info = info;
    this.txtDesable = txtDesable;
    this.txtEnable = txtEnable;
    this.txtTagType = txtTagType;
    this.txtTagValue = txtTagValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view's layout parameters stay unresolved until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; attaching is done below
    // only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_card_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The int id is updated before each lookup, so after a break it names the view that failed. If
    // txtEnable is missing, the first four lookups succeed and the error reports R.id.txtEnable.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.txtDesable;
      TextView txtDesable = ViewBindings.findChildViewById(rootView, id);
      if (txtDesable == null) {
        break missingId;
      }

      id = R.id.txtEnable;
      TextView txtEnable = ViewBindings.findChildViewById(rootView, id);
      if (txtEnable == null) {
        break missingId;
      }

      id = R.id.txtTagType;
      // The declared type must match the view in the layout; a view of another class fails the
      // implicit cast with ClassCastException rather than reaching the null check.
      TextInputEditText txtTagType = ViewBindings.findChildViewById(rootView, id);
      if (txtTagType == null) {
        break missingId;
      }

      id = R.id.txtTagValue;
      TextInputEditText txtTagValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTagValue == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, matching the private rootView field and the return type
      // of getRoot.
      return new ActivityCardRegistrationBinding((LinearLayout) rootView, appbar, backBtn, info,
          txtDesable, txtEnable, txtTagType, txtTagValue);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
