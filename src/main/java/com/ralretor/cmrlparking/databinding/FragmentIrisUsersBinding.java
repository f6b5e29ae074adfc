/*
 * Binds the fragment_iris_users layout. inflate builds the tree, and bind collects the
 * dltIrisUsers Button and the ListView under a RelativeLayout root, so an instance exists only
 * when both views were found. The private constructor sets the final fields once.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class FragmentIrisUsersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dltIrisUsers;

  @NonNull
  public final ListView listView;

  private FragmentIrisUsersBinding(@NonNull RelativeLayout rootView, @NonNull Button dltIrisUsers,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.dltIrisUsers = dltIrisUsers;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIrisUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIrisUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root, not parent; parent only
    // supplies layout params here, and it must be non-null when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_iris_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIrisUsersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.dltIrisUsers;
      Button dltIrisUsers = ViewBindings.findChildViewById(rootView, id);
      if (dltIrisUsers == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is given a view inflated from a different layout.
      return new FragmentIrisUsersBinding((RelativeLayout) rootView, dltIrisUsers, listView);
    }
    // Reports the first ID in lookup order that was not found; if dltIrisUsers is missing,
    // listView is never looked up and the message names dltIrisUsers only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
