/*
 * Binds the boom-barrier layout: it finds a back image and five buttons under a LinearLayout root
 * and stores them as final fields. Both inflate overloads inflate the layout and pass the result
 * to bind. bind checks each id in declaration order and throws NullPointerException for the first
 * missing view, so a returned binding always holds all six views.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class ActivityBoomBarierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button bbgControlButton;

  @NonNull
  public final Button bbgGetConfigButton;

  @NonNull
  public final Button bbgSetConfigButton;

  @NonNull
  public final Button simpleButton1;

  @NonNull
  public final Button simpleButton2;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private ActivityBoomBarierBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull Button bbgControlButton, @NonNull Button bbgGetConfigButton,
      @NonNull Button bbgSetConfigButton, @NonNull Button simpleButton1,
      @NonNull Button simpleButton2) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bbgControlButton = bbgControlButton;
    this.bbgGetConfigButton = bbgGetConfigButton;
    this.bbgSetConfigButton = bbgSetConfigButton;
    this.simpleButton1 = simpleButton1;
    this.simpleButton2 = simpleButton2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoomBarierBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoomBarierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout root; the parent, if
    // given, is only added to after binding succeeds in form.
    View root = inflater.inflate(R.layout.activity_boom_barier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoomBarierBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block routes every missing view to one throw. For example, if
    // bbgGetConfigButton is absent, backBtn and bbgControlButton are found, id stays
    // R.id.bbgGetConfigButton, and the message names it.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bbgControlButton;
      Button bbgControlButton = ViewBindings.findChildViewById(rootView, id);
      if (bbgControlButton == null) {
        break missingId;
      }

      id = R.id.bbgGetConfigButton;
      Button bbgGetConfigButton = ViewBindings.findChildViewById(rootView, id);
      if (bbgGetConfigButton == null) {
        break missingId;
      }

      id = R.id.bbgSetConfigButton;
      Button bbgSetConfigButton = ViewBindings.findChildViewById(rootView, id);
      if (bbgSetConfigButton == null) {
        break missingId;
      }

      id = R.id.simpleButton1;
      Button simpleButton1 = ViewBindings.findChildViewById(rootView, id);
      if (simpleButton1 == null) {
        break missingId;
      }

      id = R.id.simpleButton2;
      Button simpleButton2 = ViewBindings.findChildViewById(rootView, id);
      if (simpleButton2 == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new ActivityBoomBarierBinding((LinearLayout) rootView, backBtn, bbgControlButton,
          bbgGetConfigButton, bbgSetConfigButton, simpleButton1, simpleButton2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
