/*
 * Gives typed access to the map_fragment layout: a FrameLayout root held privately and a public
 * MapView. Factories either inflate map_fragment through DataBindingUtil or inflate it and call
 * bind, which checks the layout tag before constructing. The constructor has mapBindings fill two
 * slots, casts them into the fields, clears the root tag and calls invalidateAll. No variables are
 * bound, so a scheduled rebind only resets mDirtyFlags, and the MapView is driven by whoever holds
 * the binding.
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

import com.baidu.mapapi.map.MapView;
import com.weltato.app.R;

/**
 * Binding for the map_fragment layout: a root FrameLayout holding the MapView, with no variables.
 */
public class MapFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final MapView bmapView;
    /**
     * -1 sets all bits, so hasPendingBindings is true until executeBindings first runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        // Slot 0 is the root FrameLayout, so the id begins at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bmapView, 1);
        sIncludes = null;
    }

    public MapFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // There are two slots: the root at 0 and the MapView at slot 1, as mapped in the static
        // block.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.bmapView = (MapView)bindings[1];
        this.mboundView0 = (FrameLayout)bindings[0];
        // Removes the layout tag after mapping has used it, then setRootTag records this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static MapFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapFragmentBinding bind(@NonNull final View view, final DataBindingComponent bindingComponent) {
        // A view not inflated from map_fragment, or one with a null tag, throws here.
        if (!"layout/map_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapFragmentBinding(bindingComponent, view);
    }

    @NonNull
    public static MapFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapFragmentBinding inflate(@NonNull final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.map_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static MapFragmentBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapFragmentBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // The explicit type argument makes DataBindingUtil return this class directly.
        return DataBindingUtil.<MapFragmentBinding>inflate(inflater, R.layout.map_fragment, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed under the lock shared with invalidateAll. Nothing else is
        // updated.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag inside the lock, so a concurrent invalidateAll or executeBindings is seen
        // whole.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag. requestRebind then schedules executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * The value is ignored and true is returned for any id.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
