/*
 * Binds the denominationlist layout: a LinearLayout root holding six fixed text views and one
 * EditText for a free value. inflate creates the tree and calls bind. bind looks up the seven ids
 * in order and returns a complete binding, or throws NullPointerException naming the first id that
 * is missing. The fields are final and hold the same view objects for the binding's lifetime.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class DenominationlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv10rs;

  @NonNull
  public final TextView tv15rs;

  @NonNull
  public final TextView tv20rs;

  @NonNull
  public final TextView tv25rs;

  @NonNull
  public final TextView tv30rs;

  @NonNull
  public final TextView tv35rs;

  /**
   * An EditText, unlike the six TextView fields, so it accepts user input.
   */
  @NonNull
  public final EditText tvOther;

  /**
   * Private, so an instance exists only after bind has found all seven children.
   */
  private DenominationlistBinding(@NonNull LinearLayout rootView, @NonNull TextView tv10rs,
      @NonNull TextView tv15rs, @NonNull TextView tv20rs, @NonNull TextView tv25rs,
      @NonNull TextView tv30rs, @NonNull TextView tv35rs, @NonNull EditText tvOther) {
    this.rootView = rootView;
    this.tv10rs = tv10rs;
    this.tv15rs = tv15rs;
    this.tv20rs = tv20rs;
    this.tv25rs = tv25rs;
    this.tv30rs = tv30rs;
    this.tv35rs = tv35rs;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DenominationlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DenominationlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment is the separate step below.
    View root = inflater.inflate(R.layout.denominationlist, parent, false);
    // attachToParent true requires parent to be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DenominationlistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is updated before each of the seven lookups so a break reports the exact missing id.
    missingId: {
      // Lookups run from tv_10rs up to tv_other. When several ids are missing, only the first in
      // this order is reported.
      id = R.id.tv_10rs;
      TextView tv10rs = ViewBindings.findChildViewById(rootView, id);
      if (tv10rs == null) {
        break missingId;
      }

      id = R.id.tv_15rs;
      TextView tv15rs = ViewBindings.findChildViewById(rootView, id);
      if (tv15rs == null) {
        break missingId;
      }

      id = R.id.tv_20rs;
      TextView tv20rs = ViewBindings.findChildViewById(rootView, id);
      if (tv20rs == null) {
        break missingId;
      }

      id = R.id.tv_25rs;
      TextView tv25rs = ViewBindings.findChildViewById(rootView, id);
      if (tv25rs == null) {
        break missingId;
      }

      id = R.id.tv_30rs;
      TextView tv30rs = ViewBindings.findChildViewById(rootView, id);
      if (tv30rs == null) {
        break missingId;
      }

      id = R.id.tv_35rs;
      TextView tv35rs = ViewBindings.findChildViewById(rootView, id);
      if (tv35rs == null) {
        break missingId;
      }

      id = R.id.tv_other;
      EditText tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is reported ahead of a non-LinearLayout root.
      return new DenominationlistBinding((LinearLayout) rootView, tv10rs, tv15rs, tv20rs, tv25rs,
          tv30rs, tv35rs, tvOther);
    }
    // Example: if only tv_other is absent, the first six lookups pass, id ends as R.id.tv_other,
    // and its resource name is in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
