/*
 * Captures the batch_fragment root LinearLayout, its RecyclerView and the two action texts, so a
 * caller can reach them without findViewById. The static initializer maps each view id to a slot,
 * and the constructor reads the fields from the slot array that mapBindings builds over the root's
 * tree. Entry is through the static inflate overloads or bind, and bind accepts only a view tagged
 * as this layout's root. The dirty flags start all set, are narrowed to bit 0 by invalidateAll,
 * and are zeroed by executeBindings, which binds nothing else.
 */
package com.weltato.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltato.app.R;

/**
 * Binds the batch_fragment layout: the route list and the select-all and submit buttons; it has
 * no variables, so it only looks up the views by id.
 */
public class BatchFragmentBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings looks for no nested bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // recycler takes slot 1, action0 slot 2 and action1 slot 3; the constructor reads the same
        // indices.
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.action0, 2);
        sViewsWithIds.put(R.id.action1, 3);
    }
    @NonNull
    public final TextView action0;
    @NonNull
    public final TextView action1;
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    public BatchFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root in slot 0 and the three views above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.action0 = (android.widget.TextView) bindings[2];
        this.action1 = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means a second bind on the same view fails its tag check.
        this.mboundView0.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // With no bound expressions, clearing the flags is all this does. hasPendingBindings
            // then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BatchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BatchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates batch_fragment into root, attaches only when attachToRoot is
        // true, and returns this binding for the new view.
        return (BatchFragmentBinding)DataBindingUtil.<BatchFragmentBinding>inflate(inflater, com.weltato.app.R.layout.batch_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BatchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.weltato.app.R.layout.batch_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static BatchFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BatchFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout is rejected here, as is one whose tag this
        // constructor already cleared.
        if (!"layout/batch_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BatchFragmentBinding(bindingComponent, view);
    }
}
