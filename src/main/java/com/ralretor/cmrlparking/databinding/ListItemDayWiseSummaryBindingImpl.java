/*
 * Concrete binding for the day-wise summary card. A static table maps each child view ID to a
 * slot, mapBindings fills a 14-slot array from the root, and the constructor hands slots to the
 * base fields in its own parameter order. The layout declares no variables or observables, so the
 * dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears one
 * bit and never writes to the views.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralretor.cmrlparking.R;

public class ListItemDayWiseSummaryBindingImpl extends ListItemDayWiseSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers are indices into the bindings array; slot 0 is the root CardView, so the
        // IDs take 1 to 13 and the array size passed to mapBindings is 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTypeValue, 1);
        sViewsWithIds.put(R.id.tvCountLabel, 2);
        sViewsWithIds.put(R.id.tvOutLabel, 3);
        sViewsWithIds.put(R.id.tvRemainLabel, 4);
        sViewsWithIds.put(R.id.tvCountValue, 5);
        sViewsWithIds.put(R.id.tvOutValue, 6);
        sViewsWithIds.put(R.id.tvRemainValue, 7);
        sViewsWithIds.put(R.id.tvCashLabel, 8);
        sViewsWithIds.put(R.id.tvCashValue, 9);
        sViewsWithIds.put(R.id.tvUpiLabel, 10);
        sViewsWithIds.put(R.id.tvUpiValue, 11);
        sViewsWithIds.put(R.id.tvAmountLabel, 12);
        sViewsWithIds.put(R.id.tvAmountValue, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemDayWiseSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ListItemDayWiseSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by field, not in sequence: tvAmountLabel, the first view parameter, is
        // slot 12 from the table above, and tvTypeValue is slot 1. The 0 is the local field count,
        // as nothing is observed.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        );
        // -1 marks every bit dirty until invalidateAll below narrows it to the single bit in use.
        this.mDirtyFlags = -1;

        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root so it can be
        // retrieved from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now; hasPendingBindings reports true
        // until that run resets the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable ID and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags;
}
