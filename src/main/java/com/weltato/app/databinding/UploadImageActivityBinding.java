/*
 * Wraps the upload_image_activity layout in a typed object whose single exposed view is the
 * nine-grid view. Every inflate or bind route ends in the constructor, which maps the tree into 2
 * slots, stores the root and the grid, and requests one rebind. There are no variables or
 * observable fields, so mDirtyFlags only records whether that pass is due: invalidateAll raises
 * 0x1, executeBindings resets it to 0, and hasPendingBindings reads it under the same lock.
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

import com.lwk.ninegridview.NineGridView;
import com.weltato.app.R;

/**
 * Binds the upload_image_activity layout, which holds the nine-grid of receipt images; it has no
 * variables.
 */
public class UploadImageActivityBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 goes to the view with id nine; slot 0 is left for the root.
        sViewsWithIds.put(R.id.nine, 1);
    }
    @NonNull
    public final NineGridView nine;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set, so the binding reports pending work from creation until executeBindings clears
     * the flags.
     */
    private long mDirtyFlags = -1L;
    public UploadImageActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 2 slots: slot 0 holds the root layout and slot 1 the view mapped to nine.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag was only needed to pass bind, so it is cleared once the slots are
        // filled.
        this.mboundView0.setTag(null);
        this.nine = (com.lwk.ninegridview.NineGridView) bindings[1];
        setRootTag(root);
        // Placed after both fields are assigned, because it schedules executeBindings on this
        // object.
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
            // True between the constructor's invalidateAll, or any later call to it, and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not stored, and true comes back for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered with the base class, and this answers false, so no
        // field change causes a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset sit under the lock that invalidateAll also holds, so a bit set
        // between them is not wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static UploadImageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UploadImageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates upload_image_activity into root, attaching it only if
        // attachToRoot is true, and returns the new binding.
        return (UploadImageActivityBinding)DataBindingUtil.<UploadImageActivityBinding>inflate(inflater, com.weltato.app.R.layout.upload_image_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UploadImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UploadImageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the view stays detached, then goes through bind for the
        // tag check.
        return bind(inflater.inflate(com.weltato.app.R.layout.upload_image_activity, null, false), bindingComponent);
    }
    @NonNull
    public static UploadImageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UploadImageActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, makes bind throw, because the slot casts in the
        // constructor only match this layout.
        if (!"layout/upload_image_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UploadImageActivityBinding(bindingComponent, view);
    }
}
