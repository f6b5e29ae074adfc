/*
 * Gives typed access to the views of the current_in_fragment layout, whose root is a LinearLayout:
 * five Buttons and two LinearLayouts. inflate creates the tree and passes the root to bind. bind
 * looks up each child by id in a fixed order and, once all seven are found, builds the instance.
 * If any is absent, bind throws with the resource name of the first missing id, so a returned
 * binding has no null field.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

/**
 * All fields are final and set only by the private constructor, which bind alone calls.
 */
public final class CurrentInFragmentBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each Button field is whatever view carries the matching id; bind only checks presence and
   * type, not text or state.
   */
  @NonNull
  public final Button eightWheeler;

  @NonNull
  public final Button fourWheeler;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final Button sixWheeler;

  @NonNull
  public final Button threeWheeler;

  @NonNull
  public final Button twoWheeler;

  /**
   * Arguments arrive in the order bind passes them; a new view needs a field, a parameter and an
   * argument in that call.
   */
  private CurrentInFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button eightWheeler,
      @NonNull Button fourWheeler, @NonNull LinearLayout llHeader, @NonNull LinearLayout llNoData,
      @NonNull Button sixWheeler, @NonNull Button threeWheeler, @NonNull Button twoWheeler) {
    this.rootView = rootView;
    this.eightWheeler = eightWheeler;
    this.fourWheeler = fourWheeler;
    this.llHeader = llHeader;
    this.llNoData = llNoData;
    this.sixWheeler = sixWheeler;
    this.threeWheeler = threeWheeler;
    this.twoWheeler = twoWheeler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so attaching happens only through addView below and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.current_in_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentInFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id holding the missing view's id.
    int id;
    missingId: {
      // Lookups run in field order; with eight_wheeler and two_wheeler both absent, only
      // eight_wheeler would be reported.
      id = R.id.eight_wheeler;
      Button eightWheeler = ViewBindings.findChildViewById(rootView, id);
      if (eightWheeler == null) {
        break missingId;
      }

      id = R.id.four_wheeler;
      Button fourWheeler = ViewBindings.findChildViewById(rootView, id);
      if (fourWheeler == null) {
        break missingId;
      }

      // The search covers only descendants of this rootView, so this ll_header is found in this
      // tree even though another layout also uses that id.
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_noData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.six_wheeler;
      Button sixWheeler = ViewBindings.findChildViewById(rootView, id);
      if (sixWheeler == null) {
        break missingId;
      }

      id = R.id.three_wheeler;
      Button threeWheeler = ViewBindings.findChildViewById(rootView, id);
      if (threeWheeler == null) {
        break missingId;
      }

      id = R.id.two_wheeler;
      Button twoWheeler = ViewBindings.findChildViewById(rootView, id);
      if (twoWheeler == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new CurrentInFragmentBinding((LinearLayout) rootView, eightWheeler, fourWheeler,
          llHeader, llNoData, sixWheeler, threeWheeler, twoWheeler);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
