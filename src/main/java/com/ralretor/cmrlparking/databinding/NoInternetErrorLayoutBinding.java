/*
 * Binds the no_internet_error_layout views (an image, a text view and the ConstraintLayout root)
 * to typed fields. Callers inflate the layout through either inflate overload or pass an existing
 * tree to bind. bind finds the image and text by id and throws on the first one missing.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class NoInternetErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoInternet;

  /**
   * Same object as the root view and as getRoot(). bind fills it with a cast, not an id search.
   */
  @NonNull
  public final ConstraintLayout layoutNoInternet;

  @NonNull
  public final TextView tvNoInternet;

  private NoInternetErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoInternet, @NonNull ConstraintLayout layoutNoInternet,
      @NonNull TextView tvNoInternet) {
    this.rootView = rootView;
    this.ivNoInternet = ivNoInternet;
    this.layoutNoInternet = layoutNoInternet;
    this.tvNoInternet = tvNoInternet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent provide layout parameters without adding the
    // view twice. The flag below does the adding.
    View root = inflater.inflate(R.layout.no_internet_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_no_internet;
      ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so id still holds the image's id here. A root that is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout layoutNoInternet = (ConstraintLayout) rootView;

      id = R.id.tv_no_internet;
      TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      return new NoInternetErrorLayoutBinding((ConstraintLayout) rootView, ivNoInternet,
          layoutNoInternet, tvNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
