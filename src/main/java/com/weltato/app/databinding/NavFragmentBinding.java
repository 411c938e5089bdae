/*
 * Binds the nav_fragment layout to a typed object that exposes its map navigation view. Every
 * inflate and bind path ends in the constructor. The constructor walks the view tree with
 * mapBindings, stores the views it finds in final fields and asks for one rebind. The layout has
 * no variables or observable fields, so the dirty flags only record whether that first pass has
 * run: invalidateAll sets a bit, executeBindings clears it, and hasPendingBindings reports it.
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
import android.widget.FrameLayout;

import com.amap.api.navi.AMapNaviView;
import com.weltato.app.R;

/**
 * Binding for the nav_fragment layout: a root FrameLayout holding the AMapNaviView, with no variables.
 */
public class NavFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final AMapNaviView naviView;
    /**
     * All bits start set, so hasPendingBindings already answers true before invalidateAll narrows
     * the flags to the single bit 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        // Slot 0 is the root FrameLayout, so the id begins at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.naviView, 1);
        sIncludes = null;
    }

    public NavFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Fills an array of 2 slots from the tree under root; the view with id naviView lands in
        // slot 1 as mapped in sViewsWithIds, and the root lands in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.naviView = (AMapNaviView)bindings[1];
        this.mboundView0 = (FrameLayout)bindings[0];
        // Clears the layout tag once mapping has used it, so the root no longer carries the marker
        // that bind checks for.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, so hasPendingBindings stays true
        // until that pass runs.
        this.invalidateAll();
    }

    @NonNull
    public static NavFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavFragmentBinding bind(@NonNull final View view, final DataBindingComponent bindingComponent) {
        // The literal is compared first, so a view with a null tag fails the check instead of
        // causing a NullPointerException; the message then ends in "null".
        if (!"layout/nav_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NavFragmentBinding(bindingComponent, view);
    }

    @NonNull
    public static NavFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavFragmentBinding inflate(@NonNull final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.nav_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static NavFragmentBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavFragmentBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NavFragmentBinding>inflate(inflater, R.layout.nav_fragment, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // invalidateAll takes the same lock, so it cannot set a bit in the gap between the read
        // and the reset, where that bit would be wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Ignores the value and answers true for any variableId.
        return true;
    }
}
