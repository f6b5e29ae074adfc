/*
 * Holds typed references to the views of the bbg_set_config layout so callers can reach them
 * without their own id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id and passes them all to the private constructor; a
 * caller that already holds an inflated tree can call bind directly. bind returns only when every
 * child is found and otherwise throws with the first missing id's resource name, so each public
 * field is non-null once an instance exists.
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

/**
 * Every field is final and set once by the private constructor, so an instance can only be
 * obtained through inflate or bind.
 */
public final class BbgSetConfigBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonSend;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child
   * with this id.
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

  private BbgSetConfigBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBack,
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
  public static BbgSetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbgSetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout params for the root;
    // attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.bbg_set_config, parent, false);
    if (attachToParent) {
      // The root joins the parent before bind runs, so the returned binding already sits in that
      // hierarchy; this branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbgSetConfigBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id holding the missing view's id.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if buttonBack and tvAlert
      // were both absent, the exception would name only buttonBack.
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

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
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

      return new BbgSetConfigBinding((ConstraintLayout) rootView, buttonBack, buttonSend,
          constraintLayout, editTextHostid, editTextHostname, editTextSSID, editTextSSIDPass,
          toolbar, tvAlert, tvHostid, tvHostname, tvSSID, tvSSIDPass);
    }
    // getResourceName gives the full package:type/entry name, so a missing tvSSID yields a message
    // ending in id/tvSSID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
