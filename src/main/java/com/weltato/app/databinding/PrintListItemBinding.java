/*
 * Gives typed access to the views of the print_list_item layout. A static bind or inflate call
 * checks the root's layout tag, then the constructor looks up six views by id through mapBindings
 * and keeps them in public final fields. The layout declares no variables, so the rebind cycle
 * only moves a dirty flag: invalidateAll raises it and schedules a pass, executeBindings clears
 * it, and hasPendingBindings reports it. The flag is always read and written under the instance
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.weltato.app.R;

public class PrintListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox check;
    public final LinearLayout checkWrap;
    public final TextView index;
    public final TextView info0;
    public final TextView info1;
    public final Space last;
    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings; invalidateAll later sets it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so the numbers run from 1 to 6 and the array needs 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkWrap, 1);
        sViewsWithIds.put(R.id.check, 2);
        sViewsWithIds.put(R.id.info0, 3);
        sViewsWithIds.put(R.id.info1, 4);
        sViewsWithIds.put(R.id.index, 5);
        sViewsWithIds.put(R.id.last, 6);
        // No include tags are mapped, so mapBindings resolves only the ids listed above.
        sIncludes = null;
    }

    public PrintListItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and puts each view in the slot that sViewsWithIds gives its id.
        // A slot whose id is absent from the layout stays null, and so does the matching field.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.check = (CheckBox)bindings[2];
        this.checkWrap = (LinearLayout)bindings[1];
        this.index = (TextView)bindings[5];
        this.info0 = (TextView)bindings[3];
        this.info1 = (TextView)bindings[4];
        this.last = (Space)bindings[6];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the layout marker tag that bind checked, so calling the static bind again on this
        // same root fails the tag test and throws.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the library can find it from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static PrintListItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrintListItemBinding bind(@NonNull final View view, final DataBindingComponent bindingComponent) {
        // Only a view tagged with exactly this layout's marker is accepted; a null tag or another
        // layout's tag throws before any view is looked up.
        if (!"layout/print_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PrintListItemBinding(bindingComponent, view);
    }

    @NonNull
    public static PrintListItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrintListItemBinding inflate(@NonNull final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the new root through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.print_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static PrintListItemBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrintListItemBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates into the given parent and returns the
        // binding for the inflated layout.
        return DataBindingUtil.<PrintListItemBinding>inflate(inflater, R.layout.print_list_item, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flag in one locked step, so an invalidateAll that lands afterwards
        // leaves the flag set for another pass.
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
            // Sets the flag before requesting the rebind, so hasPendingBindings already returns
            // true while the pass is waiting.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }
}
