/*
 * Gives typed access to the two text views of the item_shift layout, whose root is a CardView.
 * Both inflate overloads build the view tree and pass it to bind. bind finds each child once by id
 * and either returns a binding with every field filled or throws, naming the first id it could not
 * find.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class ItemShiftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textShiftName;

  @NonNull
  public final TextView textShiftTime;

  private ItemShiftBinding(@NonNull CardView rootView, @NonNull TextView textShiftName,
      @NonNull TextView textShiftTime) {
    this.rootView = rootView;
    this.textShiftName = textShiftName;
    this.textShiftTime = textShiftTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching. Attaching is left to
    // addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A break from this labeled block skips the return and falls through to the error path, with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.text_shift_name;
      TextView textShiftName = ViewBindings.findChildViewById(rootView, id);
      if (textShiftName == null) {
        break missingId;
      }

      id = R.id.text_shift_time;
      TextView textShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (textShiftTime == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast expects the layout root to be a CardView
      // and throws ClassCastException otherwise.
      return new ItemShiftBinding((CardView) rootView, textShiftName, textShiftTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
