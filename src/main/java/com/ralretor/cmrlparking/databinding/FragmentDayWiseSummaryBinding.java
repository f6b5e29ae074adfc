/*
 * Holds final references to the views of the day-wise summary layout, together with the listEmpty
 * value. The static inflate and bind methods create or attach an instance through ViewDataBinding,
 * and the subclass decides how listEmpty changes the views. The deprecated overloads take an
 * explicit binding component; the others pass DataBindingUtil's default one.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralretor.cmrlparking.R;

/**
 * Data-binding class for R.layout.fragment_day_wise_summary, with the one variable listEmpty.
 */
public abstract class FragmentDayWiseSummaryBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSelectedDate;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout lltotalout;

  @NonNull
  public final LinearLayout lltotalremain;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalOut;

  @NonNull
  public final TextView tvTotalRemain;

  @NonNull
  public final TextView tvTotalVehicles;

  /**
   * Null until setListEmpty is called. The subclass's setter writes it, and getListEmpty reads it
   * back.
   */
  @Nullable
  protected Boolean mListEmpty;

  /**
   * The view arguments arrive already found and cast by the subclass; _localFieldCount is the
   * number of observable fields to watch, and the subclass passes 0.
   */
  protected FragmentDayWiseSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSelectedDate, LinearLayout layoutDate, LinearLayout lltotalout,
      LinearLayout lltotalremain, RecyclerView rvSummary, SwipeRefreshLayout swipeLayout,
      TextView tvTotalAmount, TextView tvTotalOut, TextView tvTotalRemain, TextView tvTotalVehicles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSelectedDate = etSelectedDate;
    this.layoutDate = layoutDate;
    this.lltotalout = lltotalout;
    this.lltotalremain = lltotalremain;
    this.rvSummary = rvSummary;
    this.swipeLayout = swipeLayout;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalOut = tvTotalOut;
    this.tvTotalRemain = tvTotalRemain;
    this.tvTotalVehicles = tvTotalVehicles;
  }

  /**
   * The implementation stores the value and schedules a rebind rather than changing the views at
   * once.
   */
  public abstract void setListEmpty(@Nullable Boolean listEmpty);

  @Nullable
  public Boolean getListEmpty() {
    return mListEmpty;
  }

  @NonNull
  public static FragmentDayWiseSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and attachToRoot decides whether the new view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentDayWiseSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDayWiseSummaryBinding>inflateInternal(inflater, R.layout.fragment_day_wise_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDayWiseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view where it is
    // needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentDayWiseSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDayWiseSummaryBinding>inflateInternal(inflater, R.layout.fragment_day_wise_summary, null, false, component);
  }

  public static FragmentDayWiseSummaryBinding bind(@NonNull View view) {
    // For a view that was already inflated from fragment_day_wise_summary, to which a binding is
    // now attached.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentDayWiseSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from this layout, whose binding class is this one.
    return (FragmentDayWiseSummaryBinding)bind(component, view, R.layout.fragment_day_wise_summary);
  }
}
