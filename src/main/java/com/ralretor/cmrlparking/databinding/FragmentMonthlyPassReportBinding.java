/*
 * Binds the fragment_monthly_pass_report layout to eleven final fields plus its ConstraintLayout
 * root. inflate builds the tree, and bind looks up each view by ID under the root in a fixed order
 * and hands them all to the private constructor. The views include two MaterialSpinner controls,
 * two EditText entries with TextInputLayout wrappers, a RecyclerView, an ImageView and the
 * layoutNoData, layoutNoInternet and layoutSearchName panels. Binding fails as a whole if any
 * single view is absent, so a returned object never has an unset field.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.materialspinner.MaterialSpinner;

public final class FragmentMonthlyPassReportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed as ConstraintLayout so callers
   * get the concrete root type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialSpinner SearchBy;

  @NonNull
  public final EditText etSearchtext;

  @NonNull
  public final ImageView ivNoInternet;

  @NonNull
  public final ConstraintLayout layoutNoData;

  @NonNull
  public final ConstraintLayout layoutNoInternet;

  @NonNull
  public final TextInputLayout layoutPassIssueDate;

  /**
   * Found through R.id.layout_search_name, the only ID in this layout whose underscores differ
   * from its field name; every other ID here already matches its field exactly, which matters when
   * searching the layout for a field.
   */
  @NonNull
  public final ConstraintLayout layoutSearchName;

  @NonNull
  public final TextInputLayout layoutSearchText;

  @NonNull
  public final EditText passIssueDate;

  @NonNull
  public final RecyclerView recyclerViewReport;

  @NonNull
  public final MaterialSpinner searchTextStatus;

  private FragmentMonthlyPassReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialSpinner SearchBy, @NonNull EditText etSearchtext,
      @NonNull ImageView ivNoInternet, @NonNull ConstraintLayout layoutNoData,
      @NonNull ConstraintLayout layoutNoInternet, @NonNull TextInputLayout layoutPassIssueDate,
      @NonNull ConstraintLayout layoutSearchName, @NonNull TextInputLayout layoutSearchText,
      @NonNull EditText passIssueDate, @NonNull RecyclerView recyclerViewReport,
      @NonNull MaterialSpinner searchTextStatus) {
    this.rootView = rootView;
    this.SearchBy = SearchBy;
    this.etSearchtext = etSearchtext;
    this.ivNoInternet = ivNoInternet;
    this.layoutNoData = layoutNoData;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutPassIssueDate = layoutPassIssueDate;
    this.layoutSearchName = layoutSearchName;
    this.layoutSearchText = layoutSearchText;
    this.passIssueDate = passIssueDate;
    this.recyclerViewReport = recyclerViewReport;
    this.searchTextStatus = searchTextStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthlyPassReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthlyPassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, comes back; parent only supplies
    // layout params, and addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_monthly_pass_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthlyPassReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order and each failure leaves the labelled block at once, so later
      // IDs are not searched once an earlier one is missing.
      id = R.id.SearchBy;
      MaterialSpinner SearchBy = ViewBindings.findChildViewById(rootView, id);
      if (SearchBy == null) {
        break missingId;
      }

      id = R.id.etSearchtext;
      EditText etSearchtext = ViewBindings.findChildViewById(rootView, id);
      if (etSearchtext == null) {
        break missingId;
      }

      id = R.id.ivNoInternet;
      ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      ConstraintLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      ConstraintLayout layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      id = R.id.layoutPassIssueDate;
      TextInputLayout layoutPassIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassIssueDate == null) {
        break missingId;
      }

      id = R.id.layout_search_name;
      ConstraintLayout layoutSearchName = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchName == null) {
        break missingId;
      }

      id = R.id.layoutSearchText;
      TextInputLayout layoutSearchText = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchText == null) {
        break missingId;
      }

      id = R.id.passIssueDate;
      EditText passIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (passIssueDate == null) {
        break missingId;
      }

      id = R.id.recyclerViewReport;
      RecyclerView recyclerViewReport = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReport == null) {
        break missingId;
      }

      id = R.id.searchTextStatus;
      MaterialSpinner searchTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (searchTextStatus == null) {
        break missingId;
      }

      // The cast requires the given view to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error below.
      return new FragmentMonthlyPassReportBinding((ConstraintLayout) rootView, SearchBy,
          etSearchtext, ivNoInternet, layoutNoData, layoutNoInternet, layoutPassIssueDate,
          layoutSearchName, layoutSearchText, passIssueDate, recyclerViewReport,
          searchTextStatus);
    }
    // getResourceName yields the full package:type/entry name of the ID; if passIssueDate were the
    // first missing view, the message would end with id/passIssueDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
