/*
 * Gives typed access to the twelve named views of the qr_batch_list_item layout, whose root is a
 * LinearLayout. A static bind or inflate call first checks the root's marker tag. The constructor
 * then fills a 13-slot array through mapBindings and casts each slot into its field: eight info
 * TextViews, tag, index, the action LinearLayout and its action0 TextView. No variables are
 * declared, so binding state is one dirty flag guarded by the instance lock. invalidateAll raises
 * the flag and schedules a pass, and executeBindings clears it.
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
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    public final TextView tag;

    static {
        // Slots follow the order of these put calls, not field order. For example, info0 is slot
        // 1, action is slot 8 and action0 is slot 12, and the constructor reads exactly those
        // indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info0, 1);
        sViewsWithIds.put(R.id.tag, 2);
        sViewsWithIds.put(R.id.info1, 3);
        sViewsWithIds.put(R.id.info2, 4);
        sViewsWithIds.put(R.id.info3, 5);
        sViewsWithIds.put(R.id.info4, 6);
        sViewsWithIds.put(R.id.index, 7);
        sViewsWithIds.put(R.id.action, 8);
        sViewsWithIds.put(R.id.info5, 9);
        sViewsWithIds.put(R.id.info6, 10);
        sViewsWithIds.put(R.id.info7, 11);
        sViewsWithIds.put(R.id.action0, 12);
        // Null because the layout pulls in no included layouts.
        sIncludes = null;
    }

    public QrBatchListItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the twelve ids above plus slot 0 for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Slot 8 holds the action container as a LinearLayout, while its child action0 in slot 12
        // is cast to TextView. Each cast has to match the view type the layout uses for that id.
        this.action = (LinearLayout)bindings[8];
        this.action0 = (TextView)bindings[12];
        this.index = (TextView)bindings[7];
        this.info0 = (TextView)bindings[1];
        this.info1 = (TextView)bindings[3];
        this.info2 = (TextView)bindings[4];
        this.info3 = (TextView)bindings[5];
        this.info4 = (TextView)bindings[6];
        this.info5 = (TextView)bindings[9];
        this.info6 = (TextView)bindings[10];
        this.info7 = (TextView)bindings[11];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the marker tag once the views are mapped. A later static bind on this same root
        // fails the check in bind.
        this.mboundView0.setTag(null);
        this.tag = (TextView)bindings[2];
        // Stores this binding on the root so the view can be mapped back to it.
        this.setRootTag(root);
        // Leaves the binding dirty and requests a pass right after construction.
        this.invalidateAll();
    }

    @NonNull
    public static QrBatchListItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QrBatchListItemBinding bind(@NonNull final View view, final DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with this layout's marker, including one with a null tag,
        // before anything is mapped.
        if (!"layout/qr_batch_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QrBatchListItemBinding(bindingComponent, view);
    }

    @NonNull
    public static QrBatchListItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QrBatchListItemBinding inflate(@NonNull final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then runs the result through the tag check in bind.
        return bind(inflater.inflate(R.layout.qr_batch_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static QrBatchListItemBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QrBatchListItemBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root when attachToRoot is true, and
        // returns the binding for the inflated layout.
        return DataBindingUtil.<QrBatchListItemBinding>inflate(inflater, R.layout.qr_batch_list_item, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The read and the reset happen in one locked block, so an invalidation that arrives later
        // is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still owed; zero only after executeBindings has run.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 1, not -1; any nonzero value counts as pending.
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings through the base class after the lock is released.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered, so every field change is ignored.
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any variable id without storing it.
        return true;
    }
}
