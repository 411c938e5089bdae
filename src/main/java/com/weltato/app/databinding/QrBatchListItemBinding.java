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

/**
 * Binding for qr_batch_list_item, with twelve id views. There are no variables, so callers set
 * view contents directly through these fields.
 */
public class QrBatchListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout action;
    public final TextView action0;
    public final TextView index;
    public final TextView info0;
    public final TextView info1;
    public final TextView info2;
    public final TextView info3;
    public final TextView info4;
    public final TextView info5;
    public final TextView info6;
    public final TextView info7;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    public final TextView tag;

    static {
        // Map from id to array slot. The numbering is not in field order; for example, index is
        // slot 7 and action0 is slot 12. Each cast in the constructor must use the slot given
        // here.
        sViewsWithIds = new SparseIntArray();
        QrBatchListItemBinding.sViewsWithIds.put(R.id.info0, 1);
        QrBatchListItemBinding.sViewsWithIds.put(R.id.tag, 2);
        QrBatchListItemBinding.sViewsWithIds.put(R.id.info1, 3);
        QrBatchListItemBinding.sViewsWithIds.put(R.id.info2, 4);
        QrBatchListItemBinding.sViewsWithIds.put(R.id.info3, 5);
        QrBatchListItemBinding.sViewsWithIds.put(R.id.info4, 6);
        QrBatchListItemBinding.sViewsWithIds.put(R.id.index, 7);
        QrBatchListItemBinding.sViewsWithIds.put(R.id.action, 8);
        QrBatchListItemBinding.sViewsWithIds.put(R.id.info5, 9);
        QrBatchListItemBinding.sViewsWithIds.put(R.id.info6, 10);
        QrBatchListItemBinding.sViewsWithIds.put(R.id.info7, 11);
        QrBatchListItemBinding.sViewsWithIds.put(R.id.action0, 12);
        // This layout has no included layouts.
        sIncludes = null;
    }

    public QrBatchListItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The 13 is slot 0 for the root plus twelve ids. The top slot, 12, must stay below this
        // count.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 13, QrBatchListItemBinding.sIncludes, QrBatchListItemBinding.sViewsWithIds);
        // Casts must match the view types in the layout. A type change there without a change here
        // throws ClassCastException at bind time.
        this.action = (LinearLayout)mapBindings[8];
        this.action0 = (TextView)mapBindings[12];
        this.index = (TextView)mapBindings[7];
        this.info0 = (TextView)mapBindings[1];
        this.info1 = (TextView)mapBindings[3];
        this.info2 = (TextView)mapBindings[4];
        this.info3 = (TextView)mapBindings[5];
        this.info4 = (TextView)mapBindings[6];
        this.info5 = (TextView)mapBindings[9];
        this.info6 = (TextView)mapBindings[10];
        this.info7 = (TextView)mapBindings[11];
        this.mboundView0 = (LinearLayout)mapBindings[0];
        // Clearing the root tag marks the view as bound; calling bind on it again throws.
        this.mboundView0.setTag(null);
        this.tag = (TextView)mapBindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static QrBatchListItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QrBatchListItemBinding bind(@NonNull final View view, final DataBindingComponent dataBindingComponent) {
        // Only a root carrying this layout's generated tag passes. A null tag also fails, since
        // equals on the literal handles null.
        if (!"layout/qr_batch_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QrBatchListItemBinding(dataBindingComponent, view);
    }

    @NonNull
    public static QrBatchListItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QrBatchListItemBinding inflate(@NonNull final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent, so the root is detached when bound.
        return bind(layoutInflater.inflate(R.layout.qr_batch_list_item, null, false), dataBindingComponent);
    }

    @NonNull
    public static QrBatchListItemBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QrBatchListItemBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent dataBindingComponent) {
        return (QrBatchListItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.qr_batch_list_item, viewGroup, attachToRoot, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // The swap under the lock keeps a concurrent invalidateAll from being lost. No view is
        // written because no expressions exist.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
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
            // Sets the single dirty bit, then asks for a rebind outside the lock.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any variable id while storing nothing.
        return true;
    }
}
