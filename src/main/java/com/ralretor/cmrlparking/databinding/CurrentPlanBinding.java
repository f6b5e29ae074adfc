/*
 * Binds the current_plan layout, whose root is a RelativeLayout, and exposes six child views by
 * type. These are a cancel text view, two header LinearLayouts, a RecyclerView, a title text view
 * and a plain View. inflate builds the tree and delegates to bind. bind finds each id in sequence
 * and either returns a fully populated binding or throws NullPointerException naming the first
 * absent id.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class CurrentPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtUpdatetitle;

  /**
   * Typed only as View, so whatever widget carries the view id passes the lookup without a cast
   * check.
   */
  @NonNull
  public final View view;

  /**
   * Private, so a binding exists only once bind has found each of its six children.
   */
  private CurrentPlanBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout linearHeader, @NonNull LinearLayout llHeader,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtUpdatetitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.linearHeader = linearHeader;
    this.llHeader = llHeader;
    this.recyclerView = recyclerView;
    this.txtUpdatetitle = txtUpdatetitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the returned root has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachment happens separately below so the root,
    // not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.current_plan, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentPlanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each failed lookup breaks out of this block with id left on the view that was not found.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.linear_header;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtUpdatetitle;
      TextView txtUpdatetitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdatetitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root is another type. That is
      // checked only after all children are found.
      return new CurrentPlanBinding((RelativeLayout) rootView, btnCancel, linearHeader, llHeader,
          recyclerView, txtUpdatetitle, view);
    }
    // Example: a layout without txtUpdatetitle breaks at that step, and the message carries the
    // resource name of R.id.txtUpdatetitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
