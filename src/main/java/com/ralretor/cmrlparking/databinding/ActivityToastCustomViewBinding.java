/*
 * Binds the activity_toast_custom_view layout, whose LinearLayout root holds one ImageView and one
 * TextView. inflate builds the tree and passes its root to bind. bind finds both children by ID
 * and, if either is absent, throws an exception naming the missing ID.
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

import com.ralretor.cmrlparking.R;

public final class ActivityToastCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customToastImage;

  @NonNull
  public final TextView customToastText;

  private ActivityToastCustomViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customToastImage, @NonNull TextView customToastText) {
    this.rootView = rootView;
    this.customToastImage = customToastImage;
    this.customToastText = customToastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToastCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToastCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root is returned; the parent, when given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_toast_custom_view, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToastCustomViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // customToastImage is checked before customToastText, so if both are missing the message names
    // only customToastImage.
    missingId: {
      id = R.id.customToastImage;
      ImageView customToastImage = ViewBindings.findChildViewById(rootView, id);
      if (customToastImage == null) {
        break missingId;
      }

      id = R.id.customToastText;
      TextView customToastText = ViewBindings.findChildViewById(rootView, id);
      if (customToastText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after both
      // lookups have succeeded.
      return new ActivityToastCustomViewBinding((LinearLayout) rootView, customToastImage,
          customToastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
