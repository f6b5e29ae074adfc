/*
 * Binds the fragment_current_plan layout: a LinearLayout root with two RecyclerViews and two
 * TextViews. inflate creates the tree and hands it to bind. bind resolves the four children in
 * order and returns a binding only if all are found; otherwise it throws a NullPointerException
 * naming the first missing id. The two lists come from distinct ids, recycler_view and
 * recyclerView, which is why the fields carry different names.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class FragmentCurrentPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from id recyclerView, a different view from recycler_view. Both ids would map to the
   * field name recyclerView, so this one carries the suffix 1 to keep the names apart.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView txtUpdateTariffPlan;

  private FragmentCurrentPlanBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView1,
      @NonNull TextView textHeader, @NonNull TextView txtUpdateTariffPlan) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.textHeader = textHeader;
    this.txtUpdateTariffPlan = txtUpdateTariffPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_current_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // recycler_view is searched before recyclerView, so when both are absent the exception names
      // recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Swapping R.id.recyclerView and R.id.recycler_view across these two lookups would silently
      // swap which list each field points to, because both are RecyclerViews and the types still
      // match.
      id = R.id.recyclerView;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.txtUpdateTariffPlan;
      TextView txtUpdateTariffPlan = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateTariffPlan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentCurrentPlanBinding((LinearLayout) rootView, recyclerView, recyclerView1,
          textHeader, txtUpdateTariffPlan);
    }
    // Reached only through a break, with id naming the lookup that failed; getResourceName gives
    // its "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
