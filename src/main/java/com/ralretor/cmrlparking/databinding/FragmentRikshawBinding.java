/*
 * Binds the fragment_rikshaw layout to its FrameLayout root and three typed fields: two buttons
 * and an amount text. inflate builds the tree and passes its root to bind, which throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class FragmentRikshawBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDebit;

  @NonNull
  public final Button denominationButton;

  @NonNull
  public final TextView txtAmount;

  private FragmentRikshawBinding(@NonNull FrameLayout rootView, @NonNull Button btnDebit,
      @NonNull Button denominationButton, @NonNull TextView txtAmount) {
    this.rootView = rootView;
    this.btnDebit = btnDebit;
    this.denominationButton = denominationButton;
    this.txtAmount = txtAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRikshawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRikshawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching, if requested, happens on the next
    // line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rikshaw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRikshawBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Lookups follow field order: btnDebit, then denomination_button, then txtAmount. The first
    // one missing is the one reported.
    missingId: {
      id = R.id.btnDebit;
      Button btnDebit = ViewBindings.findChildViewById(rootView, id);
      if (btnDebit == null) {
        break missingId;
      }

      id = R.id.denomination_button;
      Button denominationButton = ViewBindings.findChildViewById(rootView, id);
      if (denominationButton == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a FrameLayout.
      return new FragmentRikshawBinding((FrameLayout) rootView, btnDebit, denominationButton,
          txtAmount);
    }
    // id still holds the failed id here, because every successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
