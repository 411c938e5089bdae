/*
 * Gives typed access to the twelve named views of the qr_bind_order_list_item layout, whose root
 * is a LinearLayout. A static bind or inflate call accepts only a root carrying this layout's
 * marker tag. The constructor maps the tree once through mapBindings into 13 slots and casts each
 * into a public field: eight info TextViews, flag0, index, the action LinearLayout and action0.
 * The layout declares no variables, so rebinding only sets and clears one dirty flag under the
 * instance lock. invalidateAll raises it, executeBindings clears it, and hasPendingBindings reads
 * it.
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
import android.widget.TextView;

import com.weltato.app.R;

public class QrBindOrderListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout action;
    public final TextView action0;
    public final TextView flag0;
    public final TextView index;
    public final TextView info0;
    public final TextView info1;
    public final TextView info2;
    public final TextView info3;
    public final TextView info4;
    public final TextView info5;
    public final TextView info6;
    public final TextView info7;
    /**
     * All bits set at start, so the binding counts as pending until it is first executed.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Each put fixes the array slot for one id. For example, info1 is slot 2, flag0 is slot 3
        // and info2 is slot 4, so adding a view means choosing a new slot and enlarging the array
        // size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info0, 1);
        sViewsWithIds.put(R.id.info1, 2);
        sViewsWithIds.put(R.id.flag0, 3);
        sViewsWithIds.put(R.id.info2, 4);
        sViewsWithIds.put(R.id.info3, 5);
        sViewsWithIds.put(R.id.info4, 6);
        sViewsWithIds.put(R.id.index, 7);
        sViewsWithIds.put(R.id.action, 8);
        sViewsWithIds.put(R.id.info5, 9);
        sViewsWithIds.put(R.id.info6, 10);
        sViewsWithIds.put(R.id.info7, 11);
        sViewsWithIds.put(R.id.action0, 12);
        // No included layouts are resolved.
        sIncludes = null;
    }

    public QrBindOrderListItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Size 13 covers the twelve ids plus slot 0, which mapBindings fills with the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.action = (LinearLayout)bindings[8];
        this.action0 = (TextView)bindings[12];
        // flag0 is read from slot 3, between info1 and info2, to match the put order above rather
        // than the field order.
        this.flag0 = (TextView)bindings[3];
        this.index = (TextView)bindings[7];
        this.info0 = (TextView)bindings[1];
        this.info1 = (TextView)bindings[2];
        this.info2 = (TextView)bindings[4];
        this.info3 = (TextView)bindings[5];
        this.info4 = (TextView)bindings[6];
        this.info5 = (TextView)bindings[9];
        this.info6 = (TextView)bindings[10];
        this.info7 = (TextView)bindings[11];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Removes the marker tag from the root, so a second static bind on the same view throws.
        this.mboundView0.setTag(null);
        // Links the binding to its root view so it can be fetched from the view later.
        this.setRootTag(root);
        // Starts the binding dirty and asks the base class for the first pass.
        this.invalidateAll();
    }

    @NonNull
    public static QrBindOrderListItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QrBindOrderListItemBinding bind(@NonNull final View view, final DataBindingComponent bindingComponent) {
        // A null tag or another layout's marker fails this equals test and throws with the tag
        // that was found.
        if (!"layout/qr_bind_order_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QrBindOrderListItemBinding(bindingComponent, view);
    }

    @NonNull
    public static QrBindOrderListItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QrBindOrderListItemBinding inflate(@NonNull final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attaching, then binds through the tag check.
        return bind(inflater.inflate(R.layout.qr_bind_order_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static QrBindOrderListItemBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QrBindOrderListItemBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // Inflation into a parent is left to DataBindingUtil, which also attaches the view when
        // attachToRoot is true.
        return DataBindingUtil.<QrBindOrderListItemBinding>inflate(inflater, R.layout.qr_bind_order_list_item, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flag atomically with respect to invalidateAll, which takes the
        // same lock.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Under the same lock as the writers, so the answer matches the latest invalidateAll
            // or executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; 1 is enough because there are no separate fields to
            // track.
            this.mDirtyFlags = 1L;
        }
        // Requested outside the synchronized block; the base class schedules executeBindings.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Claims every variable id and ignores the value passed in.
        return true;
    }
}
