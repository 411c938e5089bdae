/*
 * Binds the six named views of the big_detail_list_item layout to typed fields: the info0, info1
 * and info4 texts, flag0, index and a trailing Space named last. Static inflate or bind methods
 * supply the view tree, bind checks its root tag, and the constructor fills the fields from
 * mapBindings in one pass. After construction the only changing state is mDirtyFlags, which
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears, all under the instance
 * lock.
 */
package com.weltato.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.weltato.app.R;

public class BigDetailListItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets the slot index that mapBindings uses for it; six ids take slots 1 to 6 and
        // the root keeps slot 0, which is why the constructor asks for 7.
        sViewsWithIds.put(R.id.info0, 1);
        sViewsWithIds.put(R.id.info1, 2);
        sViewsWithIds.put(R.id.flag0, 3);
        sViewsWithIds.put(R.id.info4, 4);
        sViewsWithIds.put(R.id.index, 5);
        sViewsWithIds.put(R.id.last, 6);
    }
    // views
    @NonNull
    public final TextView flag0;
    @NonNull
    public final TextView index;
    @NonNull
    public final TextView info0;
    @NonNull
    public final TextView info1;
    @NonNull
    public final TextView info4;
    /**
     * A Space, not a TextView, so the cast in the constructor depends on the layout using that
     * type for R.id.last.
     */
    @NonNull
    public final Space last;

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public BigDetailListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // last was registered as 6, the highest index, so bindings[6] is the final slot;
        // registering a seventh id would also need the count raised to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flag0 = (android.widget.TextView) bindings[3];
        this.index = (android.widget.TextView) bindings[5];
        this.info0 = (android.widget.TextView) bindings[1];
        this.info1 = (android.widget.TextView) bindings[2];
        this.info4 = (android.widget.TextView) bindings[4];
        this.last = (android.widget.Space) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Dropping the root's plain tag means a later bind on this same view no longer matches the
        // layout string and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and asks for a rebind, so the binding counts as pending from the
        // moment it is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from interleaving with the read and reset in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen together under the lock, so hasPendingBindings reports
            // false only after a rebind has taken the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BigDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BigDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BigDetailListItemBinding)DataBindingUtil.<BigDetailListItemBinding>inflate(inflater, com.weltato.app.R.layout.big_detail_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BigDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BigDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the inflater returns the layout's root unattached, and bind then checks
        // its tag.
        return bind(inflater.inflate(com.weltato.app.R.layout.big_detail_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static BigDetailListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BigDetailListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than "layout/big_detail_list_item_0", including null, throws before a
        // binding is created.
        if (!"layout/big_detail_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BigDetailListItemBinding(bindingComponent, view);
    }
}
