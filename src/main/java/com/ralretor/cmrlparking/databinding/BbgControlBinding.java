/*
 * Binds the bbg_control layout: a ConstraintLayout root with a toolbar, two buttons, three
 * EditText fields and four TextViews. inflate builds the tree from R.layout.bbg_control and hands
 * its root to bind. bind looks up the ten children by ID in a fixed order and passes them to the
 * private constructor together with the root. The first child that cannot be found ends the search
 * with an exception that names its ID, so no binding is ever returned with a missing view.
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

public final class BbgControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonSend;

  /**
   * Not a child lookup: bind sets this to the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText editTextcmd;

  @NonNull
  public final EditText editTextdelay;

  @NonNull
  public final EditText editTexturl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCommand;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvResponseMsg;

  @NonNull
  public final TextView tvURL;

  /**
   * Private, so instances come only from bind. The EditText and TextView parameters share types,
   * so their order must match the call in bind exactly; a swap would compile but bind the wrong
   * field.
   */
  private BbgControlBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBack,
      @NonNull Button buttonSend, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText editTextcmd, @NonNull EditText editTextdelay, @NonNull EditText editTexturl,
      @NonNull Toolbar toolbar, @NonNull TextView tvCommand, @NonNull TextView tvDelay,
      @NonNull TextView tvResponseMsg, @NonNull TextView tvURL) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSend = buttonSend;
    this.constraintLayout = constraintLayout;
    this.editTextcmd = editTextcmd;
    this.editTextdelay = editTextdelay;
    this.editTexturl = editTexturl;
    this.toolbar = toolbar;
    this.tvCommand = tvCommand;
    this.tvDelay = tvDelay;
    this.tvResponseMsg = tvResponseMsg;
    this.tvURL = tvURL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbgControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbgControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than the parent; the
    // parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.bbg_control, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbgControlBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // id tracks the lookup in progress, and the first failed lookup breaks out with it set. For
    // example, if both editTextdelay and tvURL are missing, the search stops at editTextdelay, and
    // only that ID appears in the message.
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

      // Taken from the root, not found by ID, so there is no missing-view check. If the root is
      // not a ConstraintLayout, ClassCastException is thrown here, after buttonBack and buttonSend
      // were found but before the remaining lookups.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.editTextcmd;
      EditText editTextcmd = ViewBindings.findChildViewById(rootView, id);
      if (editTextcmd == null) {
        break missingId;
      }

      id = R.id.editTextdelay;
      EditText editTextdelay = ViewBindings.findChildViewById(rootView, id);
      if (editTextdelay == null) {
        break missingId;
      }

      id = R.id.editTexturl;
      EditText editTexturl = ViewBindings.findChildViewById(rootView, id);
      if (editTexturl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCommand;
      TextView tvCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvCommand == null) {
        break missingId;
      }

      id = R.id.tvDelay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tvResponseMsg;
      TextView tvResponseMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseMsg == null) {
        break missingId;
      }

      id = R.id.tvURL;
      TextView tvURL = ViewBindings.findChildViewById(rootView, id);
      if (tvURL == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root is cast again for the rootView
      // field.
      return new BbgControlBinding((ConstraintLayout) rootView, buttonBack, buttonSend,
          constraintLayout, editTextcmd, editTextdelay, editTexturl, toolbar, tvCommand, tvDelay,
          tvResponseMsg, tvURL);
    }
    // Converts the numeric ID into its resource name so that the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
