package com.ralretor.cmrlparking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralretor.cmrlparking.BR;
import com.ralretor.cmrlparking.R;

/**
 * Concrete binding for the day-wise transaction screen. listEmpty shows the "no data" text (slot 7,
 * tagged binding_7 in the layout) and hides the list, or the reverse.
 */
public class FragmentDayWiseTransactionBindingImpl extends FragmentDayWiseTransactionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutDate, 1);
        sViewsWithIds.put(R.id.etSelectedDate, 2);
        sViewsWithIds.put(R.id.spinnerStatus, 3);
        sViewsWithIds.put(R.id.etVehicleNo, 4);
        sViewsWithIds.put(R.id.swipeLayout, 5);
        sViewsWithIds.put(R.id.rvDayWiseTransactions, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;

    public FragmentDayWiseTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at slot 0, the six views with ids, and the "no data" text at slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentDayWiseTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.Spinner) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
        );
        this.mDirtyFlags = -1;

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[11];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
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
        boolean variableSet = true;
        if (BR.listEmpty == variableId) {
            setListEmpty((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListEmpty(@Nullable java.lang.Boolean ListEmpty) {
        this.mListEmpty = ListEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean listEmpty = mListEmpty;
        boolean androidxDatabindingViewDataBindingSafeUnboxListEmpty = false;
        int listEmptyViewVISIBLEViewGONE = 0;
        int listEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null listEmpty counts as false, as the generated safeUnbox does.
            androidxDatabindingViewDataBindingSafeUnboxListEmpty = listEmpty != null && listEmpty;
            listEmptyViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxListEmpty ? View.VISIBLE : View.GONE;
            listEmptyViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxListEmpty ? View.GONE : View.VISIBLE;
            this.mboundView7.setVisibility(listEmptyViewVISIBLEViewGONE);
            this.rvDayWiseTransactions.setVisibility(listEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): listEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
