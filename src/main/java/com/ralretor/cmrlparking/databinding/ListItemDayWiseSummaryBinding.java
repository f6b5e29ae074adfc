/*
 * Declares the data-binding base for the list_item_day_wise_summary layout: thirteen
 * AppCompatTextView fields for label and value cells, filled in by the concrete subclass. Every
 * inflate and bind overload delegates to ViewDataBinding, which inflates or binds the layout by
 * its ID and returns a binding instance. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they behave like the deprecated ones called with that
 * default.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretor.cmrlparking.R;

public abstract class ListItemDayWiseSummaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvAmountLabel;

  @NonNull
  public final AppCompatTextView tvAmountValue;

  @NonNull
  public final AppCompatTextView tvCashLabel;

  @NonNull
  public final AppCompatTextView tvCashValue;

  @NonNull
  public final AppCompatTextView tvCountLabel;

  @NonNull
  public final AppCompatTextView tvCountValue;

  @NonNull
  public final AppCompatTextView tvOutLabel;

  @NonNull
  public final AppCompatTextView tvOutValue;

  @NonNull
  public final AppCompatTextView tvRemainLabel;

  @NonNull
  public final AppCompatTextView tvRemainValue;

  @NonNull
  public final AppCompatTextView tvTypeValue;

  @NonNull
  public final AppCompatTextView tvUpiLabel;

  @NonNull
  public final AppCompatTextView tvUpiValue;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the views arrive already
   * resolved, so this constructor only stores them.
   */
  protected ListItemDayWiseSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvAmountLabel, AppCompatTextView tvAmountValue,
      AppCompatTextView tvCashLabel, AppCompatTextView tvCashValue, AppCompatTextView tvCountLabel,
      AppCompatTextView tvCountValue, AppCompatTextView tvOutLabel, AppCompatTextView tvOutValue,
      AppCompatTextView tvRemainLabel, AppCompatTextView tvRemainValue,
      AppCompatTextView tvTypeValue, AppCompatTextView tvUpiLabel, AppCompatTextView tvUpiValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmountLabel = tvAmountLabel;
    this.tvAmountValue = tvAmountValue;
    this.tvCashLabel = tvCashLabel;
    this.tvCashValue = tvCashValue;
    this.tvCountLabel = tvCountLabel;
    this.tvCountValue = tvCountValue;
    this.tvOutLabel = tvOutLabel;
    this.tvOutValue = tvOutValue;
    this.tvRemainLabel = tvRemainLabel;
    this.tvRemainValue = tvRemainValue;
    this.tvTypeValue = tvTypeValue;
    this.tvUpiLabel = tvUpiLabel;
    this.tvUpiValue = tvUpiValue;
  }

  @NonNull
  public static ListItemDayWiseSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is handed straight to the library's inflation rather than handled here with a
    // manual addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ListItemDayWiseSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects what is inflated; the returned binding is typed as this class.
    return ViewDataBinding.<ListItemDayWiseSummaryBinding>inflateInternal(inflater, R.layout.list_item_day_wise_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDayWiseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ListItemDayWiseSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemDayWiseSummaryBinding>inflateInternal(inflater, R.layout.list_item_day_wise_summary, null, false, component);
  }

  /**
   * Expects a view inflated from list_item_day_wise_summary, since the lookup below is keyed by
   * that layout ID.
   */
  public static ListItemDayWiseSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ListItemDayWiseSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind receives the layout ID so it can construct the matching
    // binding for the view; this method only narrows the result to this type.
    return (ListItemDayWiseSummaryBinding)bind(component, view, R.layout.list_item_day_wise_summary);
  }
}
