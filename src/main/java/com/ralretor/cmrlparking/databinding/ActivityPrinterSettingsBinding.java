/*
 * Binds the activity_printer_settings layout, whose root is a SwipeRefreshLayout, to typed fields,
 * including a nested binding for an included no-internet layout. inflate builds the tree and calls
 * bind. bind finds each required id in order, wraps the included view in
 * NoInternetErrorLayoutBinding, and throws naming the first id it cannot find. The root fills both
 * rootView and swipeRefresh.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class ActivityPrinterSettingsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CardView cvButtonSave;

  @NonNull
  public final CardView cvRecycler;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Holds a NoInternetErrorLayoutBinding built from the view with id no_internet_layout, not that
   * View itself.
   */
  @NonNull
  public final NoInternetErrorLayoutBinding noInternetLayout;

  @NonNull
  public final RecyclerView rvPrinterSettings;

  /**
   * The same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityPrinterSettingsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CardView cvButtonSave, @NonNull CardView cvRecycler, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutTop, @NonNull ConstraintLayout mainLayout,
      @NonNull NoInternetErrorLayoutBinding noInternetLayout,
      @NonNull RecyclerView rvPrinterSettings, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.cvButtonSave = cvButtonSave;
    this.cvRecycler = cvRecycler;
    this.ivBack = ivBack;
    this.layoutTop = layoutTop;
    this.mainLayout = mainLayout;
    this.noInternetLayout = noInternetLayout;
    this.rvPrinterSettings = rvPrinterSettings;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_printer_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the resource if any of the seven looked-up ids is absent,
   * and ClassCastException if the root is not a SwipeRefreshLayout or a found view has an
   * unexpected class.
   */
  @NonNull
  public static ActivityPrinterSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cv_button_save;
      CardView cvButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (cvButtonSave == null) {
        break missingId;
      }

      id = R.id.cv_recycler;
      CardView cvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cvRecycler == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.no_internet_layout;
      // The included layout is found as a plain View because only its presence is checked here;
      // giving it a typed form is left to the nested binding's bind.
      View noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }
      // The nested bind runs right after the include is found, so if it throws, it does so before
      // rvPrinterSettings is looked up and without passing through the missing-id message below.
      NoInternetErrorLayoutBinding binding_noInternetLayout = NoInternetErrorLayoutBinding.bind(noInternetLayout);

      id = R.id.rvPrinterSettings;
      RecyclerView rvPrinterSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvPrinterSettings == null) {
        break missingId;
      }

      // The root itself serves both as swipeRefresh and, through the constructor call below, as
      // rootView.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new ActivityPrinterSettingsBinding((SwipeRefreshLayout) rootView, cvButtonSave,
          cvRecycler, ivBack, layoutTop, mainLayout, binding_noInternetLayout, rvPrinterSettings,
          swipeRefresh);
    }
    // As in the other lookups, id still holds the value set just before the failed check, here one
    // of the seven ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
