/*
 * Binds the fragment_boombarrier layout: a ConstraintLayout root holding five Buttons. inflate
 * creates the view tree and passes it to bind. bind resolves the buttons in the order
 * bbgControlButton, bbgGetConfigButton, bbgSetConfigButton, simpleButton1, simpleButton2. The
 * first button not found makes bind throw a NullPointerException naming its id. The
 * constraintLayout field is the root itself, so it and getRoot return the same object.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class FragmentBoombarrierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bbgControlButton;

  @NonNull
  public final Button bbgGetConfigButton;

  @NonNull
  public final Button bbgSetConfigButton;

  /**
   * The same object as rootView; bind sets it by casting the root because the child lookup does
   * not search the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button simpleButton1;

  @NonNull
  public final Button simpleButton2;

  private FragmentBoombarrierBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bbgControlButton, @NonNull Button bbgGetConfigButton,
      @NonNull Button bbgSetConfigButton, @NonNull ConstraintLayout constraintLayout,
      @NonNull Button simpleButton1, @NonNull Button simpleButton2) {
    this.rootView = rootView;
    this.bbgControlButton = bbgControlButton;
    this.bbgGetConfigButton = bbgGetConfigButton;
    this.bbgSetConfigButton = bbgSetConfigButton;
    this.constraintLayout = constraintLayout;
    this.simpleButton1 = simpleButton1;
    this.simpleButton2 = simpleButton2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoombarrierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoombarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not the parent, so bind always
    // gets the view tree it expects.
    View root = inflater.inflate(R.layout.fragment_boombarrier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoombarrierBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups stop at the first null; if bbgGetConfigButton is missing, id is left at
      // R.id.bbgGetConfigButton and the remaining three buttons are never searched for.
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

      // This step does no lookup and cannot break out, so id keeps the bbgSetConfigButton value; a
      // root of another type throws ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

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

      // rootView is passed twice, once as the root and once as constraintLayout, which makes the
      // two fields aliases.
      return new FragmentBoombarrierBinding((ConstraintLayout) rootView, bbgControlButton,
          bbgGetConfigButton, bbgSetConfigButton, constraintLayout, simpleButton1, simpleButton2);
    }
    // id holds whichever id was assigned just before the failing lookup; getResourceName formats
    // it as "package:id/name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
