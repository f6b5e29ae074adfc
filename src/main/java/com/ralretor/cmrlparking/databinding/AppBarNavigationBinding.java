/*
 * Wraps the app_bar_navigation layout's CoordinatorLayout root and exposes no child views, so bind
 * performs no ID lookups and only checks and casts the root.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ralretor.cmrlparking.R;

public final class AppBarNavigationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private AppBarNavigationBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_navigation, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarNavigationBinding bind(@NonNull View rootView) {
    // Casting null would succeed in Java, so without this check a null root would give a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CoordinatorLayout throws ClassCastException here.
    return new AppBarNavigationBinding((CoordinatorLayout) rootView);
  }
}
