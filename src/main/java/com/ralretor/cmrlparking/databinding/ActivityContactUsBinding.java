/*
 * Binds the contact-us layout: a back image and two TextViews under a LinearLayout root, kept as
 * final fields. inflate creates the tree and calls bind. bind returns the binding only when all
 * three views are found, and otherwise throws NullPointerException naming the missing id.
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

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtGmailSupport;

  /**
   * Private; instances come only from bind after each view is checked.
   */
  private ActivityContactUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView textView, @NonNull TextView txtGmailSupport) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.textView = textView;
    this.txtGmailSupport = txtGmailSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root; it is added to parent below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks here with id still set to it. For example, if textView is absent,
    // backBtn is found and the error names R.id.textView.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtGmailSupport;
      TextView txtGmailSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtGmailSupport == null) {
        break missingId;
      }

      // The cast fixes the root type at LinearLayout.
      return new ActivityContactUsBinding((LinearLayout) rootView, backBtn, textView,
          txtGmailSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
