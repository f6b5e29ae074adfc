/*
 * Binds the activity_main_items layout, a LinearLayout root that holds a ListView and a TextView,
 * to typed fields. inflate builds the layout and calls bind, which looks up both children and
 * throws a NullPointerException naming the first missing id.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class ActivityMainItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView textViewState;

  private ActivityMainItemsBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull TextView textViewState) {
    this.rootView = rootView;
    this.list = list;
    this.textViewState = textViewState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the platform id android.R.id.list, not an id from the app's own R, so the layout must
      // declare the ListView as @android:id/list for this lookup to succeed.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.textView_state;
      TextView textViewState = ViewBindings.findChildViewById(rootView, id);
      if (textViewState == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root is any other type,
      // even when both children were found.
      return new ActivityMainItemsBinding((LinearLayout) rootView, list, textViewState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
