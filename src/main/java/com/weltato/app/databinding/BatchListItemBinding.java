/*
 * Wraps the views of the batch_list_item layout so callers reach them through typed fields instead
 * of repeated findViewById calls. A view comes in through one of the static inflate or bind
 * methods, and bind checks the root's layout tag before the constructor runs. The constructor lets
 * mapBindings collect the eight info and index TextViews and the select LinearLayout by id, then
 * marks the binding dirty. The only state shared across calls is mDirtyFlags, which invalidateAll
 * sets and executeBindings clears, both under the same lock.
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

public class BatchListItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the
        // root, so the ten ids take slots 1 to 10 and the array needs 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info0, 1);
        sViewsWithIds.put(R.id.info1, 2);
        sViewsWithIds.put(R.id.info2, 3);
        sViewsWithIds.put(R.id.info3, 4);
        sViewsWithIds.put(R.id.info4, 5);
        sViewsWithIds.put(R.id.index, 6);
        sViewsWithIds.put(R.id.select, 7);
        sViewsWithIds.put(R.id.info5, 8);
        sViewsWithIds.put(R.id.info6, 9);
        sViewsWithIds.put(R.id.info7, 10);
    }
    // views
    @NonNull
    public final TextView index;
    @NonNull
    public final TextView info0;
    @NonNull
    public final TextView info1;
    @NonNull
    public final TextView info2;
    @NonNull
    public final TextView info3;
    @NonNull
    public final TextView info4;
    @NonNull
    public final TextView info5;
    @NonNull
    public final TextView info6;
    @NonNull
    public final TextView info7;
    @NonNull
    public final LinearLayout select;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public BatchListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The view with id R.id.info5 is registered as 8, so it lands in bindings[8] and the line
        // below it casts it to TextView; a view of another type under that id makes the cast throw
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.index = (android.widget.TextView) bindings[6];
        this.info0 = (android.widget.TextView) bindings[1];
        this.info1 = (android.widget.TextView) bindings[2];
        this.info2 = (android.widget.TextView) bindings[3];
        this.info3 = (android.widget.TextView) bindings[4];
        this.info4 = (android.widget.TextView) bindings[5];
        this.info5 = (android.widget.TextView) bindings[8];
        this.info6 = (android.widget.TextView) bindings[9];
        this.info7 = (android.widget.TextView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, so the layout string that bind checks is gone from this
        // view once the binding exists.
        this.mboundView0.setTag(null);
        this.select = (android.widget.LinearLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // may reach from different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now, so several
        // invalidations before that frame cost one rebind.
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
        // Taking and zeroing the flags in one locked step is what makes hasPendingBindings turn
        // false once a rebind has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BatchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BatchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BatchListItemBinding)DataBindingUtil.<BatchListItemBinding>inflate(inflater, com.weltato.app.R.layout.batch_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BatchListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BatchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root view,
        // which bind then checks by its tag.
        return bind(inflater.inflate(com.weltato.app.R.layout.batch_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static BatchListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BatchListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one whose tag was already cleared by an earlier
        // binding, fails here; a null tag gives the message "view tag isn't correct on view:null".
        if (!"layout/batch_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BatchListItemBinding(bindingComponent, view);
    }
}
