/*
 * Binds the bbg_get_config layout: a ConstraintLayout root with a toolbar, two buttons, four
 * EditText fields and five TextViews. inflate builds the tree from R.layout.bbg_get_config and
 * passes its root to bind. bind finds each of the twelve children by ID in a fixed order and hands
 * them to the private constructor. If any child is absent, bind throws an exception naming the
 * first missing ID instead of returning a binding. All fields are final and point into the single
 * tree that was bound.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class BbgGetConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonSend;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText editTextHostid;

  @NonNull
  public final EditText editTextHostname;

  @NonNull
  public final EditText editTextSSID;

  @NonNull
  public final EditText editTextSSIDPass;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvHostid;

  @NonNull
  public final TextView tvHostname;

  @NonNull
  public final TextView tvSSID;

  @NonNull
  public final TextView tvSSIDPass;

  /**
   * Private, so every instance passes through bind's checks. Four EditText and five TextView
   * parameters share types, so their order must match the call in bind exactly; a swap would
   * compile and quietly bind the wrong view.
   */
  private BbgGetConfigBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBack,
      @NonNull Button buttonSend, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText editTextHostid, @NonNull EditText editTextHostname,
      @NonNull EditText editTextSSID, @NonNull EditText editTextSSIDPass, @NonNull Toolbar toolbar,
      @NonNull TextView tvAlert, @NonNull TextView tvHostid, @NonNull TextView tvHostname,
      @NonNull TextView tvSSID, @NonNull TextView tvSSIDPass) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSend = buttonSend;
    this.constraintLayout = constraintLayout;
    this.editTextHostid = editTextHostid;
    this.editTextHostname = editTextHostname;
    this.editTextSSID = editTextSSID;
    this.editTextSSIDPass = editTextSSIDPass;
    this.toolbar = toolbar;
    this.tvAlert = tvAlert;
    this.tvHostid = tvHostid;
    this.tvHostname = tvHostname;
    this.tvSSID = tvSSID;
    this.tvSSIDPass = tvSSIDPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbgGetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbgGetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; the parent, if given,
    // only provides layout parameters.
    View root = inflater.inflate(R.layout.bbg_get_config, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbgGetConfigBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // id always holds the ID being searched, so a break leaves it naming the first missing view.
    // For example, if editTextSSID is absent, the lookups for editTextSSIDPass onward never run,
    // and the exception names editTextSSID even when later views are missing too.
    missingId: {
      id = R.id.buttonBack;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup. A root of any other type throws
      // ClassCastException here, after the two buttons were found but before the EditText lookups.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.editTextHostid;
      EditText editTextHostid = ViewBindings.findChildViewById(rootView, id);
      if (editTextHostid == null) {
        break missingId;
      }

      id = R.id.editTextHostname;
      EditText editTextHostname = ViewBindings.findChildViewById(rootView, id);
      if (editTextHostname == null) {
        break missingId;
      }

      id = R.id.editTextSSID;
      EditText editTextSSID = ViewBindings.findChildViewById(rootView, id);
      if (editTextSSID == null) {
        break missingId;
      }

      id = R.id.editTextSSIDPass;
      EditText editTextSSIDPass = ViewBindings.findChildViewById(rootView, id);
      if (editTextSSIDPass == null) {
        break missingId;
      }

      // The same ID name, toolbar, is used by the bbg_control binding; each bind searches only the
      // tree it is given, so the shared name causes no conflict.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvHostid;
      TextView tvHostid = ViewBindings.findChildViewById(rootView, id);
      if (tvHostid == null) {
        break missingId;
      }

      id = R.id.tvHostname;
      TextView tvHostname = ViewBindings.findChildViewById(rootView, id);
      if (tvHostname == null) {
        break missingId;
      }

      id = R.id.tvSSID;
      TextView tvSSID = ViewBindings.findChildViewById(rootView, id);
      if (tvSSID == null) {
        break missingId;
      }

      id = R.id.tvSSIDPass;
      TextView tvSSIDPass = ViewBindings.findChildViewById(rootView, id);
      if (tvSSIDPass == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; rootView is cast once more for the
      // private root field.
      return new BbgGetConfigBinding((ConstraintLayout) rootView, buttonBack, buttonSend,
          constraintLayout, editTextHostid, editTextHostname, editTextSSID, editTextSSIDPass,
          toolbar, tvAlert, tvHostid, tvHostname, tvSSID, tvSSIDPass);
    }
    // Turns the numeric ID into its resource name, so that the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
