/*
 * Binds the navigation header layout to typed fields: two image views, an inner layout, two text
 * views, and the root itself. inflate turns nav_header_navigation into a view tree and passes it
 * to bind. bind looks up each child in a fixed order and stops at the first missing id with a
 * NullPointerException naming it. Otherwise it builds the binding with the root cast to
 * LinearLayout.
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

public final class NavHeaderNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewProfilepic;

  @NonNull
  public final ImageView imgNavLogout;

  @NonNull
  public final LinearLayout layout1;

  /**
   * Holds the same object as the root, because bind takes it from the root view instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout navLlId;

  @NonNull
  public final TextView textviewWelcome;

  @NonNull
  public final TextView tvUsername;

  private NavHeaderNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewProfilepic, @NonNull ImageView imgNavLogout,
      @NonNull LinearLayout layout1, @NonNull LinearLayout navLlId,
      @NonNull TextView textviewWelcome, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.imageViewProfilepic = imageViewProfilepic;
    this.imgNavLogout = imgNavLogout;
    this.layout1 = layout1;
    this.navLlId = navLlId;
    this.textviewWelcome = textviewWelcome;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the check below, so a caller that asks to attach must
    // supply a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still set to the view just searched
    // for, so the error reports that one.
    missingId: {
      id = R.id.imageView_profilepic;
      ImageView imageViewProfilepic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilepic == null) {
        break missingId;
      }

      id = R.id.img_nav_logout;
      ImageView imgNavLogout = ViewBindings.findChildViewById(rootView, id);
      if (imgNavLogout == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // There is no lookup here, so id keeps the layout1 value. A root that is not a LinearLayout
      // throws ClassCastException here instead.
      LinearLayout navLlId = (LinearLayout) rootView;

      id = R.id.textview_welcome;
      TextView textviewWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textviewWelcome == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new NavHeaderNavigationBinding((LinearLayout) rootView, imageViewProfilepic,
          imgNavLogout, layout1, navLlId, textviewWelcome, tvUsername);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
