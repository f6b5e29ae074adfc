/*
 * Binds the current_in_ui_layout screen and gives typed access to thirteen child views under a
 * LinearLayout root. These include search inputs, a spinner, a RecyclerView list, a button and
 * text views. inflate creates the tree and hands its root to bind. bind looks up each id in a
 * fixed order and returns a complete binding, or throws at the first id it cannot find, naming
 * that id. Callers read the public final fields. They never change after construction.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class CurrentInUiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final TextView inDate;

  @NonNull
  public final LinearLayout lenHeader;

  @NonNull
  public final LinearLayout relSpinner;

  @NonNull
  public final ImageView scanImageview;

  @NonNull
  public final EditText search;

  @NonNull
  public final SearchView searchh;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tNumber;

  @NonNull
  public final Button twoWheeler;

  @NonNull
  public final TextView vNumber;

  @NonNull
  public final TextView vType;

  /**
   * Private, so a binding exists only once bind has checked that all thirteen children are
   * present.
   */
  private CurrentInUiLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSearch,
      @NonNull RecyclerView cardList, @NonNull TextView inDate,
      @NonNull LinearLayout lenHeader, @NonNull LinearLayout relSpinner,
      @NonNull ImageView scanImageview, @NonNull EditText search, @NonNull SearchView searchh,
      @NonNull Spinner spinner, @NonNull TextView tNumber, @NonNull Button twoWheeler,
      @NonNull TextView vNumber, @NonNull TextView vType) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.cardList = cardList;
    this.inDate = inDate;
    this.lenHeader = lenHeader;
    this.relSpinner = relSpinner;
    this.scanImageview = scanImageview;
    this.search = search;
    this.searchh = searchh;
    this.spinner = spinner;
    this.tNumber = tNumber;
    this.twoWheeler = twoWheeler;
    this.vNumber = vNumber;
    this.vType = vType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentInUiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params. The caller must add getRoot() to a
    // container, or set it as content, itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentInUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. The parent is still passed so the
    // root gets matching layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.current_in_ui_layout, parent, false);
    // attachToParent true with a null parent would fail at addView, so that pair is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentInUiLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order only decides which id is reported when several are missing: the earliest
      // in this sequence wins.
      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cardList;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.in_date;
      TextView inDate = ViewBindings.findChildViewById(rootView, id);
      if (inDate == null) {
        break missingId;
      }

      id = R.id.len_header;
      LinearLayout lenHeader = ViewBindings.findChildViewById(rootView, id);
      if (lenHeader == null) {
        break missingId;
      }

      id = R.id.rel_spinner;
      LinearLayout relSpinner = ViewBindings.findChildViewById(rootView, id);
      if (relSpinner == null) {
        break missingId;
      }

      id = R.id.scanImageview;
      ImageView scanImageview = ViewBindings.findChildViewById(rootView, id);
      if (scanImageview == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchh;
      // search and searchh are different widget types, an EditText and a SearchView, looked up
      // under separate ids. Mixing them up in the layout gives a ClassCastException, not the
      // missing-view error.
      SearchView searchh = ViewBindings.findChildViewById(rootView, id);
      if (searchh == null) {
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

      id = R.id.two_wheeler;
      Button twoWheeler = ViewBindings.findChildViewById(rootView, id);
      if (twoWheeler == null) {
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

      // The root cast runs only after every lookup succeeds. A missing child is therefore reported
      // before a wrong root type would be.
      return new CurrentInUiLayoutBinding((LinearLayout) rootView, btnSearch, cardList, inDate,
          lenHeader, relSpinner, scanImageview, search, searchh, spinner, tNumber, twoWheeler,
          vNumber, vType);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
