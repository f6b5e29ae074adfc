/*
 * Exposes the day-wise transaction layout's date box, vehicle number box, status spinner, swipe
 * layout and list as final fields, plus the listEmpty value that the subclass turns into
 * visibility. inflate creates the views and the binding together, while bind wraps a view that is
 * already inflated. The overloads with a component argument are deprecated; the others pass the
 * default component.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralretor.cmrlparking.R;

/**
 * Data-binding class for R.layout.fragment_day_wise_transaction, with the one variable listEmpty.
 */
public abstract class FragmentDayWiseTransactionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSelectedDate;

  @NonNull
  public final EditText etVehicleNo;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final RecyclerView rvDayWiseTransactions;

  @NonNull
  public final Spinner spinnerStatus;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Stays null until setListEmpty runs; getListEmpty returns whatever was last set.
   */
  @Nullable
  protected Boolean mListEmpty;

  /**
   * The views arrive already found and cast by the subclass, in the order listed here.
   */
  protected FragmentDayWiseTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSelectedDate, EditText etVehicleNo, LinearLayout layoutDate,
      RecyclerView rvDayWiseTransactions, Spinner spinnerStatus, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSelectedDate = etSelectedDate;
    this.etVehicleNo = etVehicleNo;
    this.layoutDate = layoutDate;
    this.rvDayWiseTransactions = rvDayWiseTransactions;
    this.spinnerStatus = spinnerStatus;
    this.swipeLayout = swipeLayout;
  }

  /**
   * The subclass stores the value and schedules a rebind, so the views change on the next binding
   * pass.
   */
  public abstract void setListEmpty(@Nullable Boolean listEmpty);

  @Nullable
  public Boolean getListEmpty() {
    return mListEmpty;
  }

  @NonNull
  public static FragmentDayWiseTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false gives the new view that parent's layout parameters
    // without adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentDayWiseTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDayWiseTransactionBinding>inflateInternal(inflater, R.layout.fragment_day_wise_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDayWiseTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentDayWiseTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDayWiseTransactionBinding>inflateInternal(inflater, R.layout.fragment_day_wise_transaction, null, false, component);
  }

  public static FragmentDayWiseTransactionBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_day_wise_transaction.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentDayWiseTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from this layout.
    return (FragmentDayWiseTransactionBinding)bind(component, view, R.layout.fragment_day_wise_transaction);
  }
}
