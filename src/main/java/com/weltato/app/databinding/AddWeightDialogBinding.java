/*
 * Exposes the dialog's close button, weight input, price, QR image, submit button and its two step
 * containers as public fields. The static id map assigns slots, and the constructor copies slots
 * into fields and then marks the binding dirty. The dirty flag is the only mutable state and is
 * read and written under the instance lock. Every inflate path and the one-argument bind reach the
 * constructor through bind or DataBindingUtil.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltato.app.R;

/**
 * Binds the add_weight_dialog layout: the weight input step (wrap0) and the payment QR step
 * (wrap1); it has no variables, so it only looks up the views by id.
 */
public class AddWeightDialogBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot map: closeDialog 1, wrap0 2, input 3, wrap1 4, qr 5, price 6 and submit 7, while
        // the root LinearLayout takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeDialog, 1);
        sViewsWithIds.put(R.id.wrap0, 2);
        sViewsWithIds.put(R.id.input, 3);
        sViewsWithIds.put(R.id.wrap1, 4);
        sViewsWithIds.put(R.id.qr, 5);
        sViewsWithIds.put(R.id.price, 6);
        sViewsWithIds.put(R.id.submit, 7);
    }
    @NonNull
    public final ImageView closeDialog;
    @NonNull
    public final EditText input;
    @NonNull
    public final TextView price;
    @NonNull
    public final ImageView qr;
    @NonNull
    public final TextView submit;
    @NonNull
    public final LinearLayout wrap0;
    @NonNull
    public final LinearLayout wrap1;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1L, all bits set, and becomes 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public AddWeightDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven mapped ids. Each cast below must match the view
        // type in the layout, or construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.closeDialog = (android.widget.ImageView) bindings[1];
        this.input = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout string from the root's plain tag once mapBindings has finished.
        this.mboundView0.setTag(null);
        this.price = (android.widget.TextView) bindings[6];
        this.qr = (android.widget.ImageView) bindings[5];
        this.submit = (android.widget.TextView) bindings[7];
        this.wrap0 = (android.widget.LinearLayout) bindings[2];
        this.wrap1 = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        // The binding is dirty from here until executeBindings runs, and hasPendingBindings
        // returns true in between.
        invalidateAll();
    }

    /**
     * Assigns 0x1 instead of OR-ing a bit in, which covers the single flag this binding uses.
     */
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

    /**
     * Has no switch; any id returns true and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Clearing the flags is the only effect, so a pending rebind does nothing to the dialog's
     * views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AddWeightDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddWeightDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes root and attachToRoot through, so attaching to a given parent is left to the
        // caller.
        return (AddWeightDialogBinding)DataBindingUtil.<AddWeightDialogBinding>inflate(inflater, com.weltato.app.R.layout.add_weight_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AddWeightDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddWeightDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and reuses bind for the tag check.
        return bind(inflater.inflate(com.weltato.app.R.layout.add_weight_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static AddWeightDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddWeightDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the tag is null or is not this layout string, and reports the tag that was
        // found.
        if (!"layout/add_weight_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddWeightDialogBinding(bindingComponent, view);
    }
}
