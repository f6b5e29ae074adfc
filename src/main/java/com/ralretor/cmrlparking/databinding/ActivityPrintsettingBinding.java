/*
 * Binds the activity_printsetting layout, a LinearLayout root, to typed fields for a scan button,
 * an image, an inner layoutscan container, a list, a progress bar and a status text. inflate
 * builds the tree and calls bind. bind checks the six ids in order and throws naming the first
 * missing one; otherwise it returns an object with every field set.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class ActivityPrintsettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btScan;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final LinearLayout layoutscan;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView tvStatus;

  private ActivityPrintsettingBinding(@NonNull LinearLayout rootView, @NonNull Button btScan,
      @NonNull ImageView ivTest, @NonNull LinearLayout layoutscan, @NonNull ListView list,
      @NonNull ProgressBar progressBar2, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btScan = btScan;
    this.ivTest = ivTest;
    this.layoutscan = layoutscan;
    this.list = list;
    this.progressBar2 = progressBar2;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the layout params during inflation. The root is attached
   * afterwards, and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityPrintsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_printsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintsettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_scan;
      Button btScan = ViewBindings.findChildViewById(rootView, id);
      if (btScan == null) {
        break missingId;
      }

      id = R.id.iv_test;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.layoutscan;
      LinearLayout layoutscan = ViewBindings.findChildViewById(rootView, id);
      if (layoutscan == null) {
        break missingId;
      }

      // Uses android.R.id rather than the app's own R, unlike the other five lookups in this
      // method.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout's top element to
      // be a LinearLayout.
      return new ActivityPrintsettingBinding((LinearLayout) rootView, btScan, ivTest, layoutscan,
          list, progressBar2, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name replaces any null return, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
