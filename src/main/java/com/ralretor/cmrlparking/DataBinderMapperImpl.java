/*
 * Maps this module's three data-binding layouts to their generated binding classes and back. A
 * layout resource id first becomes a small local id through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag is then checked against the expected tag string before the matching binding is built.
 * getLayoutId and convertBrIdToString do the reverse lookups through the two nested tables, and
 * collectDependencies names the base adapters mapper as the one dependency.
 */
package com.ralretor.cmrlparking;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretor.cmrlparking.databinding.FragmentDayWiseSummaryBindingImpl;
import com.ralretor.cmrlparking.databinding.FragmentDayWiseTransactionBindingImpl;
import com.ralretor.cmrlparking.databinding.ListItemDayWiseSummaryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this module" in the checks below.
   */
  private static final int LAYOUT_FRAGMENTDAYWISESUMMARY = 1;

  private static final int LAYOUT_FRAGMENTDAYWISETRANSACTION = 2;

  private static final int LAYOUT_LISTITEMDAYWISESUMMARY = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day_wise_summary, LAYOUT_FRAGMENTDAYWISESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day_wise_transaction, LAYOUT_FRAGMENTDAYWISETRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_day_wise_summary, LAYOUT_LISTITEMDAYWISESUMMARY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, which skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry the tag string data binding assigns to the layout; a missing tag
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDAYWISESUMMARY: {
          // Only the exact tag listed in InnerLayoutIdLookup is accepted; any other tag for this
          // layout throws.
          if ("layout/fragment_day_wise_summary_0".equals(tag)) {
            return new FragmentDayWiseSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_wise_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYWISETRANSACTION: {
          if ("layout/fragment_day_wise_transaction_0".equals(tag)) {
            return new FragmentDayWiseTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_wise_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDAYWISESUMMARY: {
          if ("layout/list_item_day_wise_summary_0".equals(tag)) {
            return new ListItemDayWiseSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_day_wise_summary is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Variant for layouts with several root views, reading the tag from views[0]. The switch has no
   * cases, so after the tag check every path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: a tag string gives its R.layout id, or 0 when the tag is null or not
   * one of the three entries.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the binding variable name for a BR id; ids other than 0 and 1 come back null, since
   * SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "listEmpty");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_day_wise_summary_0", R.layout.fragment_day_wise_summary);
      sKeys.put("layout/fragment_day_wise_transaction_0", R.layout.fragment_day_wise_transaction);
      sKeys.put("layout/list_item_day_wise_summary_0", R.layout.list_item_day_wise_summary);
    }
  }
}
