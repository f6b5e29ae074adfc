/*
 * Binds the fragment_out layout to eleven views under a FrameLayout root. inflate builds the tree,
 * and bind finds each view by ID and passes them to the private constructor. getRoot returns the
 * root for the caller to place on screen. The views are a Button, two EditText, two LinearLayout,
 * a RecyclerView, an ImageView, a Spinner and three TextView. If any one is missing bind throws,
 * so no partly filled instance can exist.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class FragmentOutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final EditText inDate;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchImageId;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tNumber;

  @NonNull
  public final TextView vNumber;

  @NonNull
  public final TextView vType;

  private FragmentOutBinding(@NonNull FrameLayout rootView, @NonNull Button btnDate,
      @NonNull EditText edtSearch, @NonNull EditText inDate, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView recyclerView,
      @NonNull ImageView searchImageId, @NonNull Spinner spinner, @NonNull TextView tNumber,
      @NonNull TextView vNumber, @NonNull TextView vType) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.edtSearch = edtSearch;
    this.inDate = inDate;
    this.llHeader = llHeader;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.searchImageId = searchImageId;
    this.spinner = spinner;
    this.tNumber = tNumber;
    this.vNumber = vNumber;
    this.vType = vType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params from a container and the
    // caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the call returns the layout root; parent
    // only shapes the layout params, and addView below requires it to be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Most IDs here use underscores, such as btn_date, in_date and v_type, and the matching
      // fields drop them in camel case, so a field name differs from the ID written in the layout.
      id = R.id.btn_date;
      Button btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.in_date;
      EditText inDate = ViewBindings.findChildViewById(rootView, id);
      if (inDate == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // ll_noData mixes an underscore with camel case; the field drops the underscore and
      // capitalises the next letter, giving llNoData.
      id = R.id.ll_noData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_image_id;
      ImageView searchImageId = ViewBindings.findChildViewById(rootView, id);
      if (searchImageId == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.t_number;
      TextView tNumber = ViewBindings.findChildViewById(rootView, id);
      if (tNumber == null) {
        break missingId;
      }

      id = R.id.v_number;
      TextView vNumber = ViewBindings.findChildViewById(rootView, id);
      if (vNumber == null) {
        break missingId;
      }

      id = R.id.v_type;
      TextView vType = ViewBindings.findChildViewById(rootView, id);
      if (vType == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout, before any of the
      // found views are stored.
      return new FragmentOutBinding((FrameLayout) rootView, btnDate, edtSearch, inDate, llHeader,
          llNoData, recyclerView, searchImageId, spinner, tNumber, vNumber, vType);
    }
    // Because id is overwritten before each lookup, it names the first view that was not found; if
    // only v_type were absent, the message would read Missing required view with ID: followed by
    // the package name and id/v_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
