/*
 * Wraps the item_customer layout, rooted in a ConstraintLayout, in final fields for five
 * ImageViews, a nested ConstraintLayout, a TableLayout and four TextViews. Either path ends in
 * bind: through inflate, or through a direct call on an existing tree. bind looks each id up among
 * the root's descendants and constructs the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id. An instance holds nothing but these view
 * references.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class ItemCustomerBinding implements ViewBinding {
  /**
   * The root and layoutCustomer are both ConstraintLayouts but never the same view, because the
   * lookup for R.id.layout_customer skips the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconCustomer;

  @NonNull
  public final ImageView iconEmail;

  @NonNull
  public final ImageView iconParking;

  @NonNull
  public final ImageView iconPhone;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ConstraintLayout layoutCustomer;

  /**
   * Only the TableLayout itself is bound; any rows inside it are reached through this view, not
   * through fields of this class.
   */
  @NonNull
  public final TableLayout tablePassDetails;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParkingArea;

  /**
   * Five ImageView and four TextView parameters sit next to one another, so the call in bind must
   * keep this order; a swapped pair compiles but binds the wrong views.
   */
  private ItemCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconCustomer,
      @NonNull ImageView iconEmail, @NonNull ImageView iconParking, @NonNull ImageView iconPhone,
      @NonNull ImageView ivExpand, @NonNull ConstraintLayout layoutCustomer,
      @NonNull TableLayout tablePassDetails, @NonNull TextView tvContact, @NonNull TextView tvEmail,
      @NonNull TextView tvName, @NonNull TextView tvParkingArea) {
    this.rootView = rootView;
    this.iconCustomer = iconCustomer;
    this.iconEmail = iconEmail;
    this.iconParking = iconParking;
    this.iconPhone = iconPhone;
    this.ivExpand = ivExpand;
    this.layoutCustomer = layoutCustomer;
    this.tablePassDetails = tablePassDetails;
    this.tvContact = tvContact;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvParkingArea = tvParkingArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are built from the root's layout_ attributes;
    // use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the ConstraintLayout itself; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Example: if ivExpand and tvName are both missing, the four icon lookups succeed, the block
      // stops at ivExpand and the exception names only that id.
      id = R.id.iconCustomer;
      ImageView iconCustomer = ViewBindings.findChildViewById(rootView, id);
      if (iconCustomer == null) {
        break missingId;
      }

      id = R.id.iconEmail;
      ImageView iconEmail = ViewBindings.findChildViewById(rootView, id);
      if (iconEmail == null) {
        break missingId;
      }

      id = R.id.iconParking;
      ImageView iconParking = ViewBindings.findChildViewById(rootView, id);
      if (iconParking == null) {
        break missingId;
      }

      id = R.id.iconPhone;
      ImageView iconPhone = ViewBindings.findChildViewById(rootView, id);
      if (iconPhone == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.layout_customer;
      // findChildViewById searches only the descendants of rootView, so this id must belong to a
      // child, not to the root.
      ConstraintLayout layoutCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomer == null) {
        break missingId;
      }

      id = R.id.tablePassDetails;
      TableLayout tablePassDetails = ViewBindings.findChildViewById(rootView, id);
      if (tablePassDetails == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvParkingArea;
      TextView tvParkingArea = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingArea == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after every child is found, so missing ids are reported
      // before a root of the wrong class fails with a ClassCastException.
      return new ItemCustomerBinding((ConstraintLayout) rootView, iconCustomer, iconEmail,
          iconParking, iconPhone, ivExpand, layoutCustomer, tablePassDetails, tvContact, tvEmail,
          tvName, tvParkingArea);
    }
    // The resource name has the form package:id/tvEmail, so the message names the id rather than
    // its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
