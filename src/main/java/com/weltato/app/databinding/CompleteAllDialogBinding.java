/*
 * Gathers the twenty-three views named in the id table of complete_all_dialog into final fields of
 * their widget types. The static table numbers the ids from 1 to 23, mapBindings fills an array of
 * 24 slots over the root's tree, and the constructor casts each slot to its field type. The fields
 * are assigned in name order rather than slot order, so the index on each line, not its position,
 * ties a field to its view. Creation goes through the inflate overloads or bind, and bind rejects
 * any view not tagged as this layout's root. No data is bound, so the dirty flags only track
 * whether a rebind was requested.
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

/**
 * Binds the complete_all_dialog layout: the delivery details plus the damage, remark and receipt
 * rows; it has no variables, so it only looks up the views by id.
 */
public class CompleteAllDialogBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids shared with complete_dialog use the same slots 1 to 13 there. Here action0 to
        // title2 take slots 14 to 21, which moves submit to 22 and goDetail to 23 instead of 14
        // and 15.
        sViewsWithIds.put(R.id.closeDialog, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.sendIcon, 3);
        sViewsWithIds.put(R.id.senedTitle, 4);
        sViewsWithIds.put(R.id.send, 5);
        sViewsWithIds.put(R.id.address, 6);
        sViewsWithIds.put(R.id.product, 7);
        sViewsWithIds.put(R.id.detail, 8);
        sViewsWithIds.put(R.id.payway, 9);
        sViewsWithIds.put(R.id.money, 10);
        sViewsWithIds.put(R.id.paid, 11);
        sViewsWithIds.put(R.id.pay, 12);
        sViewsWithIds.put(R.id.remark, 13);
        // Each action row is a LinearLayout with its own title text. action0 and action1 also have
        // a value text; action2 has none.
        sViewsWithIds.put(R.id.action0, 14);
        sViewsWithIds.put(R.id.title0, 15);
        sViewsWithIds.put(R.id.value0, 16);
        sViewsWithIds.put(R.id.action1, 17);
        sViewsWithIds.put(R.id.title1, 18);
        sViewsWithIds.put(R.id.value1, 19);
        sViewsWithIds.put(R.id.action2, 20);
        sViewsWithIds.put(R.id.title2, 21);
        sViewsWithIds.put(R.id.submit, 22);
        sViewsWithIds.put(R.id.goDetail, 23);
    }
    @NonNull
    public final LinearLayout action0;
    @NonNull
    public final LinearLayout action1;
    @NonNull
    public final LinearLayout action2;
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView closeDialog;
    @NonNull
    public final TextView detail;
    @NonNull
    public final LinearLayout goDetail;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView paid;
    @NonNull
    public final TextView pay;
    @NonNull
    public final TextView payway;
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
    public final TextView title0;
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView title2;
    @NonNull
    public final TextView value0;
    @NonNull
    public final TextView value1;

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    public CompleteAllDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 24 slots: the root in slot 0 plus the 23 ids. Adding ids to the table needs
        // this count raised to match.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        // For example, action0 is slot 14 because R.id.action0 was put at 14 above. If the view at
        // that id is not a LinearLayout, this cast throws ClassCastException.
        this.action0 = (android.widget.LinearLayout) bindings[14];
        this.action1 = (android.widget.LinearLayout) bindings[17];
        this.action2 = (android.widget.LinearLayout) bindings[20];
        this.address = (android.widget.TextView) bindings[6];
        this.closeDialog = (android.widget.ImageView) bindings[1];
        this.detail = (android.widget.TextView) bindings[8];
        this.goDetail = (android.widget.LinearLayout) bindings[23];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag after capture means bind on this same view afterwards
        // throws.
        this.mboundView0.setTag(null);
        this.money = (android.widget.TextView) bindings[10];
        this.paid = (android.widget.TextView) bindings[11];
        this.pay = (android.widget.TextView) bindings[12];
        this.payway = (android.widget.TextView) bindings[9];
        this.product = (android.widget.TextView) bindings[7];
        this.remark = (android.widget.TextView) bindings[13];
        this.send = (android.widget.TextView) bindings[5];
        this.sendIcon = (android.widget.ImageView) bindings[3];
        this.senedTitle = (android.widget.TextView) bindings[4];
        this.submit = (android.widget.TextView) bindings[22];
        this.title = (android.widget.TextView) bindings[2];
        this.title0 = (android.widget.TextView) bindings[15];
        this.title1 = (android.widget.TextView) bindings[18];
        this.title2 = (android.widget.TextView) bindings[21];
        this.value0 = (android.widget.TextView) bindings[16];
        this.value1 = (android.widget.TextView) bindings[19];
        setRootTag(root);
        // Marks flag 0 dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings next runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Answers true for any id and keeps nothing, since there is no variable field to store
            // into.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero local observable fields, so no change notification
        // reaches this method to act on.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CompleteAllDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CompleteAllDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates complete_all_dialog, attaches to root only if attachToRoot is
        // true, and returns this binding type.
        return (CompleteAllDialogBinding)DataBindingUtil.<CompleteAllDialogBinding>inflate(inflater, com.weltato.app.R.layout.complete_all_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CompleteAllDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CompleteAllDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes are ignored. bind then checks the tag
        // before building the binding.
        return bind(inflater.inflate(com.weltato.app.R.layout.complete_all_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static CompleteAllDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CompleteAllDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/complete_all_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompleteAllDialogBinding(bindingComponent, view);
    }
}
