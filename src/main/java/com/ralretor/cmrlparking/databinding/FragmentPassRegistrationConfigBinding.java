/*
 * Binds the fragment_pass_registration_config layout to five child views under a ConstraintLayout
 * root. inflate builds the tree, and bind looks up each view by ID and passes them to the private
 * constructor, whose final fields then hold them for the life of the object. A missing view makes
 * bind throw, so every instance has all fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralretor.cmrlparking.R;

public final class FragmentPassRegistrationConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FloatingActionButton iconAddPass;

  @NonNull
  public final ImageView ivNoInternet;

  @NonNull
  public final ConstraintLayout layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewCustomers;

  private FragmentPassRegistrationConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyView, @NonNull FloatingActionButton iconAddPass,
      @NonNull ImageView ivNoInternet, @NonNull ConstraintLayout layoutNoInternet,
      @NonNull RecyclerView recyclerViewCustomers) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.iconAddPass = iconAddPass;
    this.ivNoInternet = ivNoInternet;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewCustomers = recyclerViewCustomers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassRegistrationConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassRegistrationConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned instead of parent; parent
    // still supplies layout params, and it must be non-null when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_pass_registration_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassRegistrationConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checks run from emptyView to recyclerViewCustomers; the first null ends the block, so the
      // error names only that one ID even when several are missing.
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.icon_add_pass;
      FloatingActionButton iconAddPass = ViewBindings.findChildViewById(rootView, id);
      if (iconAddPass == null) {
        break missingId;
      }

      id = R.id.ivNoInternet;
      ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      ConstraintLayout layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      id = R.id.recyclerViewCustomers;
      RecyclerView recyclerViewCustomers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCustomers == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, which
      // happens when bind receives a view from another layout.
      return new FragmentPassRegistrationConfigBinding((ConstraintLayout) rootView, emptyView,
          iconAddPass, ivNoInternet, layoutNoInternet, recyclerViewCustomers);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so a missing
    // icon_add_pass would be reported with id/icon_add_pass at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
