/*
 * Wraps the item_printer_setting_section layout, rooted in a LinearLayout, in final fields for
 * four child views: two LinearLayouts, an ImageView and a TextView. inflate builds the tree and
 * passes it to bind. bind constructs the binding only after all four ids are found, and otherwise
 * throws a NullPointerException naming the first missing id.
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

public final class ItemPrinterSettingSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Shares the LinearLayout type with headerLayout and the root, but is a separate descendant
   * found under R.id.layoutOptions.
   */
  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final TextView tvTitle;

  /**
   * headerLayout and layoutOptions are both LinearLayout, so a swapped pair in the call from bind
   * would compile yet bind the wrong views.
   */
  private ItemPrinterSettingSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull ImageView ivArrow,
      @NonNull LinearLayout layoutOptions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.ivArrow = ivArrow;
    this.layoutOptions = layoutOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrinterSettingSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrinterSettingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the section's LinearLayout; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_printer_setting_section, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrinterSettingSectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Example: if ivArrow and tvTitle are both missing, headerLayout passes and the exception
      // names only ivArrow.
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once all four children exist, so a wrong root class
      // shows up as a ClassCastException after the children have been checked.
      return new ItemPrinterSettingSectionBinding((LinearLayout) rootView, headerLayout, ivArrow,
          layoutOptions, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
