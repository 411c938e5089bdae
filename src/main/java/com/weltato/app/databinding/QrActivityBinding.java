/*
 * Gives typed access to the views of the qr_activity layout, whose root is a FrameLayout.
 * Construction runs a single pass of mapBindings over the tree and casts each slot to its view
 * type: the fragmentWrap container, three LinearLayout items and two TextView values. With no
 * variables declared, the binding cycle only sets and clears a dirty flag under the instance lock.
 * invalidateAll sets it and schedules a pass, executeBindings resets it to zero, and
 * hasPendingBindings reports whether it is still nonzero.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltato.app.R;

public class QrActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout fragmentWrap;
    public final LinearLayout item0;
    public final LinearLayout item1;
    public final LinearLayout item2;
    /**
     * Begins as -1, all bits set, which makes the new binding count as pending until its first
     * pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;
    public final TextView value1;
    public final TextView value2;

    static {
        // Slot numbers do not follow field order. For example, value1 takes slot 4 and item2 takes
        // slot 5, and the constructor must read the same slots. Swapping them would cast a
        // TextView to LinearLayout and throw ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentWrap, 1);
        sViewsWithIds.put(R.id.item0, 2);
        sViewsWithIds.put(R.id.item1, 3);
        sViewsWithIds.put(R.id.value1, 4);
        sViewsWithIds.put(R.id.item2, 5);
        sViewsWithIds.put(R.id.value2, 6);
        // No included layouts, so only these six ids plus the root are resolved.
        sIncludes = null;
    }

    public QrActivityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The length 7 is the six mapped ids plus slot 0 for the root FrameLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fragmentWrap = (FrameLayout)bindings[1];
        this.item0 = (LinearLayout)bindings[2];
        this.item1 = (LinearLayout)bindings[3];
        this.item2 = (LinearLayout)bindings[5];
        this.mboundView0 = (FrameLayout)bindings[0];
        // Drops the marker tag that bind checked; a second static bind on this root would
        // therefore throw.
        this.mboundView0.setTag(null);
        this.value1 = (TextView)bindings[4];
        this.value2 = (TextView)bindings[6];
        // Registers this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Raises the dirty flag and requests the first pass as soon as the fields are set.
        this.invalidateAll();
    }

    @NonNull
    public static QrActivityBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QrActivityBinding bind(@NonNull final View view, final DataBindingComponent bindingComponent) {
        // The marker comparison is written so that a null tag fails the check instead of throwing
        // a NullPointerException, and the exception message includes the tag that was found.
        if (!"layout/qr_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QrActivityBinding(bindingComponent, view);
    }

    @NonNull
    public static QrActivityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QrActivityBinding inflate(@NonNull final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, so the root gets no layout params from a parent,
        // then binds it through the tag check.
        return bind(inflater.inflate(R.layout.qr_activity, null, false), bindingComponent);
    }

    @NonNull
    public static QrActivityBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QrActivityBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate into root and, when attachToRoot is true, add the new view
        // to it.
        return DataBindingUtil.<QrActivityBinding>inflate(inflater, R.layout.qr_activity, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flag together under the lock, so no invalidation is lost between
        // the read and the reset.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked read, so it sees the value written by invalidateAll or executeBindings on
            // another thread.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the lock is released; the base class decides when executeBindings actually
        // runs.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false tells the base class that nothing changed, because no fields are
        // observed.
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id and keeps no value, since none are declared.
        return true;
    }
}
