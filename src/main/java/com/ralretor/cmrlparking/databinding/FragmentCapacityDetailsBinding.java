/*
 * Binds the fragment_capacity_details layout: a LinearLayout root that contains a RecyclerView and
 * a header TextView. inflate builds the tree and passes it to bind. bind first takes the root as
 * the container field, then looks up the two children. It throws a NullPointerException naming the
 * first child id it cannot find.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class FragmentCapacityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; exposed under its own name because the layout gives the root an id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textHeader;

  private FragmentCapacityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapacityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapacityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_capacity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapacityDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken by cast before id is first assigned; this is valid Java because each
      // break below follows an assignment to id, so id is always set when the message line reads
      // it.
      LinearLayout container = (LinearLayout) rootView;

      // The id is recycler_view, in snake case, while the field is recyclerView; if this view is
      // absent the message ends in ":id/recycler_view".
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // before the constructor runs.
      return new FragmentCapacityDetailsBinding((LinearLayout) rootView, container, recyclerView,
          textHeader);
    }
    // Only a failed recycler_view or textHeader lookup reaches this line; getResourceName turns
    // that id into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
