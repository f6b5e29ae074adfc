/*
 * Holds direct references to the views of the activity_sync layout, so callers can reach them
 * without repeated lookups. An instance comes only from inflate or bind. inflate builds the view
 * tree from R.layout.activity_sync and hands its root to bind. bind finds twenty-seven child views
 * by ID and passes them, with the root, to the private constructor. All fields are final and set
 * once, so a binding stays tied to the one tree it was built from, and a fresh tree needs a new
 * instance. If any required view is absent, bind throws instead of returning a partly filled
 * object.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class ActivitySyncBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as ConstraintLayout because bind casts the supplied view to that
   * type; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonSync;

  @NonNull
  public final TextView buttonReceiptSync;

  @NonNull
  public final TextView buttonShiftSync;

  @NonNull
  public final TextView buttonTariffSync;

  @NonNull
  public final CardView cardUpdateTariffPlan;

  @NonNull
  public final ConstraintLayout layoutShiftPlan;

  @NonNull
  public final ImageView noInternetIcon;

  @NonNull
  public final ConstraintLayout noInternetLayout;

  /**
   * Each ProgressBar is only held here; this class never changes its visibility or progress, so
   * showing and hiding the sync indicators is up to the code that uses the binding.
   */
  @NonNull
  public final ProgressBar progressReceiptSync;

  @NonNull
  public final ProgressBar progressShiftSync;

  @NonNull
  public final ProgressBar progressSync;

  @NonNull
  public final ProgressBar progressSyncCurrentTariff;

  /**
   * Both RecyclerViews are bound as found, with no adapter or layout manager set anywhere in this
   * class.
   */
  @NonNull
  public final RecyclerView rvCurrentTariffPlan;

  @NonNull
  public final RecyclerView rvShiftPlan;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView syncBackText;

  @NonNull
  public final ConstraintLayout syncingLoader;

  @NonNull
  public final TextView syncingText;

  @NonNull
  public final TextView textHeaderCurrentTariff;

  @NonNull
  public final TextView textHeaderShift;

  @NonNull
  public final TextView textLastSynced;

  @NonNull
  public final TextView textNoReceipt;

  @NonNull
  public final TextView textNoTariff;

  @NonNull
  public final TextView textUpdateReceipt;

  @NonNull
  public final TextView txtUpdateTariffPlan;

  /**
   * Typed as plain View, so only View methods are reachable through this field and its companion
   * viewUpdateReceipt without a cast.
   */
  @NonNull
  public final View viewCurrentShiftPlan;

  @NonNull
  public final View viewUpdateReceipt;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * Many parameters share a type, such as the nine TextViews and four ProgressBars, so the
   * argument order in bind must match this list exactly; a swap would still compile but would
   * store the wrong view in a field.
   */
  private ActivitySyncBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButtonSync,
      @NonNull TextView buttonReceiptSync, @NonNull TextView buttonShiftSync,
      @NonNull TextView buttonTariffSync, @NonNull CardView cardUpdateTariffPlan,
      @NonNull ConstraintLayout layoutShiftPlan, @NonNull ImageView noInternetIcon,
      @NonNull ConstraintLayout noInternetLayout, @NonNull ProgressBar progressReceiptSync,
      @NonNull ProgressBar progressShiftSync, @NonNull ProgressBar progressSync,
      @NonNull ProgressBar progressSyncCurrentTariff, @NonNull RecyclerView rvCurrentTariffPlan,
      @NonNull RecyclerView rvShiftPlan, @NonNull NestedScrollView scrollView,
      @NonNull TextView syncBackText, @NonNull ConstraintLayout syncingLoader,
      @NonNull TextView syncingText, @NonNull TextView textHeaderCurrentTariff,
      @NonNull TextView textHeaderShift, @NonNull TextView textLastSynced,
      @NonNull TextView textNoReceipt, @NonNull TextView textNoTariff,
      @NonNull TextView textUpdateReceipt, @NonNull TextView txtUpdateTariffPlan,
      @NonNull View viewCurrentShiftPlan, @NonNull View viewUpdateReceipt) {
    this.rootView = rootView;
    this.backButtonSync = backButtonSync;
    this.buttonReceiptSync = buttonReceiptSync;
    this.buttonShiftSync = buttonShiftSync;
    this.buttonTariffSync = buttonTariffSync;
    this.cardUpdateTariffPlan = cardUpdateTariffPlan;
    this.layoutShiftPlan = layoutShiftPlan;
    this.noInternetIcon = noInternetIcon;
    this.noInternetLayout = noInternetLayout;
    this.progressReceiptSync = progressReceiptSync;
    this.progressShiftSync = progressShiftSync;
    this.progressSync = progressSync;
    this.progressSyncCurrentTariff = progressSyncCurrentTariff;
    this.rvCurrentTariffPlan = rvCurrentTariffPlan;
    this.rvShiftPlan = rvShiftPlan;
    this.scrollView = scrollView;
    this.syncBackText = syncBackText;
    this.syncingLoader = syncingLoader;
    this.syncingText = syncingText;
    this.textHeaderCurrentTariff = textHeaderCurrentTariff;
    this.textHeaderShift = textHeaderShift;
    this.textLastSynced = textLastSynced;
    this.textNoReceipt = textNoReceipt;
    this.textNoTariff = textNoTariff;
    this.textUpdateReceipt = textUpdateReceipt;
    this.txtUpdateTariffPlan = txtUpdateTariffPlan;
    this.viewCurrentShiftPlan = viewCurrentShiftPlan;
    this.viewUpdateReceipt = viewUpdateReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater returns the parent instead of the
    // layout's root when it attaches; the parent is used only to build layout parameters, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_sync, parent, false);
    // When attachToParent is true the parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // id always holds the ID currently being looked up, so after a break it names the missing
    // view. Lookups run in the listed order and stop at the first failure, so only one ID is
    // reported even when several are absent.
    missingId: {
      id = R.id.back_button_sync;
      ImageView backButtonSync = ViewBindings.findChildViewById(rootView, id);
      if (backButtonSync == null) {
        break missingId;
      }

      id = R.id.button_receipt_sync;
      TextView buttonReceiptSync = ViewBindings.findChildViewById(rootView, id);
      if (buttonReceiptSync == null) {
        break missingId;
      }

      id = R.id.button_shift_sync;
      TextView buttonShiftSync = ViewBindings.findChildViewById(rootView, id);
      if (buttonShiftSync == null) {
        break missingId;
      }

      id = R.id.button_tariff_sync;
      TextView buttonTariffSync = ViewBindings.findChildViewById(rootView, id);
      if (buttonTariffSync == null) {
        break missingId;
      }

      id = R.id.card_update_tariff_plan;
      CardView cardUpdateTariffPlan = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdateTariffPlan == null) {
        break missingId;
      }

      id = R.id.layout_shift_plan;
      ConstraintLayout layoutShiftPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutShiftPlan == null) {
        break missingId;
      }

      id = R.id.no_internet_icon;
      ImageView noInternetIcon = ViewBindings.findChildViewById(rootView, id);
      if (noInternetIcon == null) {
        break missingId;
      }

      id = R.id.no_internet_layout;
      ConstraintLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.progress_receipt_sync;
      ProgressBar progressReceiptSync = ViewBindings.findChildViewById(rootView, id);
      if (progressReceiptSync == null) {
        break missingId;
      }

      id = R.id.progress_shift_sync;
      ProgressBar progressShiftSync = ViewBindings.findChildViewById(rootView, id);
      if (progressShiftSync == null) {
        break missingId;
      }

      id = R.id.progress_sync;
      ProgressBar progressSync = ViewBindings.findChildViewById(rootView, id);
      if (progressSync == null) {
        break missingId;
      }

      id = R.id.progress_sync_current_tariff;
      ProgressBar progressSyncCurrentTariff = ViewBindings.findChildViewById(rootView, id);
      if (progressSyncCurrentTariff == null) {
        break missingId;
      }

      // For example, if rv_current_tariff_plan is absent, id still holds
      // R.id.rv_current_tariff_plan at the break, none of the later lookups run, and the exception
      // names that entry.
      id = R.id.rv_current_tariff_plan;
      RecyclerView rvCurrentTariffPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentTariffPlan == null) {
        break missingId;
      }

      id = R.id.rv_shift_plan;
      RecyclerView rvShiftPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvShiftPlan == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sync_back_text;
      TextView syncBackText = ViewBindings.findChildViewById(rootView, id);
      if (syncBackText == null) {
        break missingId;
      }

      id = R.id.syncing_loader;
      ConstraintLayout syncingLoader = ViewBindings.findChildViewById(rootView, id);
      if (syncingLoader == null) {
        break missingId;
      }

      id = R.id.syncing_text;
      TextView syncingText = ViewBindings.findChildViewById(rootView, id);
      if (syncingText == null) {
        break missingId;
      }

      id = R.id.textHeaderCurrentTariff;
      TextView textHeaderCurrentTariff = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderCurrentTariff == null) {
        break missingId;
      }

      id = R.id.textHeaderShift;
      TextView textHeaderShift = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderShift == null) {
        break missingId;
      }

      id = R.id.text_last_synced;
      TextView textLastSynced = ViewBindings.findChildViewById(rootView, id);
      if (textLastSynced == null) {
        break missingId;
      }

      id = R.id.text_no_receipt;
      TextView textNoReceipt = ViewBindings.findChildViewById(rootView, id);
      if (textNoReceipt == null) {
        break missingId;
      }

      id = R.id.text_no_tariff;
      TextView textNoTariff = ViewBindings.findChildViewById(rootView, id);
      if (textNoTariff == null) {
        break missingId;
      }

      id = R.id.text_update_receipt;
      TextView textUpdateReceipt = ViewBindings.findChildViewById(rootView, id);
      if (textUpdateReceipt == null) {
        break missingId;
      }

      id = R.id.txtUpdateTariffPlan;
      TextView txtUpdateTariffPlan = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateTariffPlan == null) {
        break missingId;
      }

      id = R.id.viewCurrentShiftPlan;
      View viewCurrentShiftPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentShiftPlan == null) {
        break missingId;
      }

      id = R.id.viewUpdateReceipt;
      View viewUpdateReceipt = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateReceipt == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null views.
      return new ActivitySyncBinding((ConstraintLayout) rootView, backButtonSync, buttonReceiptSync,
          buttonShiftSync, buttonTariffSync, cardUpdateTariffPlan, layoutShiftPlan, noInternetIcon,
          noInternetLayout, progressReceiptSync, progressShiftSync, progressSync,
          progressSyncCurrentTariff, rvCurrentTariffPlan, rvShiftPlan, scrollView, syncBackText,
          syncingLoader, syncingText, textHeaderCurrentTariff, textHeaderShift, textLastSynced,
          textNoReceipt, textNoTariff, textUpdateReceipt, txtUpdateTariffPlan,
          viewCurrentShiftPlan, viewUpdateReceipt);
    }
    // getResourceName turns the numeric ID into its resource name, so the message is readable. The
    // local variable shares its name with the block label, which is legal because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the error is a NullPointerException, code that catches that type will also catch a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
