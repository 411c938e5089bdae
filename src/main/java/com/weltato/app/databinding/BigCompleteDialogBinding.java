/*
 * Holds typed references to the views of the big_complete_dialog layout: a close icon, title
 * texts, a send icon, the address, product and remark texts, a submit text and a goDetail row. The
 * static inflate methods build the view tree and bind checks its root tag before the constructor
 * runs mapBindings once and stores each view in a final field. After construction the fields never
 * change; only mDirtyFlags moves, set by invalidateAll and cleared by executeBindings under the
 * same lock. Callers use the fields directly, for example to attach click listeners to
 * closeDialog, submit or goDetail.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltato.app.R;

public class BigCompleteDialogBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put gives a view id its slot in the array from mapBindings; the ten ids fill slots
        // 1 to 10 and slot 0 holds the root, which is why the constructor asks for 11.
        sViewsWithIds.put(R.id.closeDialog, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.sendIcon, 3);
        sViewsWithIds.put(R.id.senedTitle, 4);
        sViewsWithIds.put(R.id.send, 5);
        sViewsWithIds.put(R.id.address, 6);
        sViewsWithIds.put(R.id.product, 7);
        sViewsWithIds.put(R.id.remark, 8);
        sViewsWithIds.put(R.id.submit, 9);
        sViewsWithIds.put(R.id.goDetail, 10);
    }
    // views
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView closeDialog;
    @NonNull
    public final LinearLayout goDetail;
    @NonNull
    public final TextView product;
    @NonNull
    public final TextView remark;
    @NonNull
    public final TextView send;
    @NonNull
    public final ImageView sendIcon;
    @NonNull
    public final TextView senedTitle;
    @NonNull
    public final TextView submit;
    @NonNull
    public final TextView title;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x1, and either
     * value makes hasPendingBindings true until a rebind clears it.
     */
    private long mDirtyFlags = -1L;

    public BigCompleteDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // closeDialog is registered as 1 and goDetail as 10, so they come back in bindings[1] and
        // bindings[10] and are cast to ImageView and LinearLayout; a layout with a different view
        // type under either id makes the cast throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.address = (android.widget.TextView) bindings[6];
        this.closeDialog = (android.widget.ImageView) bindings[1];
        this.goDetail = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the plain tag from the root means a second bind call on this same view fails
        // the tag check and throws.
        this.mboundView0.setTag(null);
        this.product = (android.widget.TextView) bindings[7];
        this.remark = (android.widget.TextView) bindings[8];
        this.send = (android.widget.TextView) bindings[5];
        this.sendIcon = (android.widget.ImageView) bindings[3];
        this.senedTitle = (android.widget.TextView) bindings[4];
        this.submit = (android.widget.TextView) bindings[9];
        this.title = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view so DataBindingUtil can later find it from the view
        // alone.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only asks for executeBindings on a later frame; no view changes during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock so it sees the value that the latest invalidateAll or
            // executeBindings wrote.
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
        synchronized(this) {
            // The copy and the reset happen together under the lock, so an invalidateAll from
            // another thread cannot slip between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BigCompleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BigCompleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, and passing the parent lets
        // the inflater read the root's layout parameters against it even when attachToRoot is
        // false.
        return (BigCompleteDialogBinding)DataBindingUtil.<BigCompleteDialogBinding>inflate(inflater, com.weltato.app.R.layout.big_complete_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BigCompleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BigCompleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the root's layout parameters are not read against any container; the
        // result still passes through bind and its tag check.
        return bind(inflater.inflate(com.weltato.app.R.layout.big_complete_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static BigCompleteDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BigCompleteDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected string is the layout name with the _0 suffix; any other tag, including
        // null, throws before a binding is built.
        if (!"layout/big_complete_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BigCompleteDialogBinding(bindingComponent, view);
    }
}
