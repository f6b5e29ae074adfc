/*
 * Binds the max_token_dialogue layout, whose root is a RelativeLayout holding two header
 * LinearLayouts, a title TextView, a TextView named btnCancel and a RecyclerView. inflate creates
 * the tree without attaching it and hands the root to bind. bind looks up the five ids in order
 * and either returns the binding or throws naming the first absent one. The RecyclerView is only
 * exposed here; any adapter or layout manager is set by the caller.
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

public final class MaxTokenDialogueBinding implements ViewBinding {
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

  private MaxTokenDialogueBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout linearHeader, @NonNull LinearLayout llHeader,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtUpdatetitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.linearHeader = linearHeader;
    this.llHeader = llHeader;
    this.recyclerView = recyclerView;
    this.txtUpdatetitle = txtUpdatetitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxTokenDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxTokenDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.max_token_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxTokenDialogueBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // linear_header and ll_header are separate ids; both must exist, and each fills its own
      // field.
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

      // Reached only after all five lookups succeed. The cast throws if bind is given a root that
      // is not a RelativeLayout, even when every child id is found.
      return new MaxTokenDialogueBinding((RelativeLayout) rootView, btnCancel, linearHeader,
          llHeader, recyclerView, txtUpdatetitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
