/*
 * Gives typed access to the twenty named views of the big_detail_header layout, whose root is a
 * ScrollView. They fall into groups by name: baseInfo0 to baseInfo5, the flag TextViews with
 * flagWrap, the send views and the rev views, each group with a call view and a location view, and
 * a closing wrap LinearLayout. Static inflate and bind methods produce the view tree, bind checks
 * the root's layout tag, and the constructor lets mapBindings fill every field from one array.
 * After that the instance keeps only mDirtyFlags as changing state, which invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.weltato.app.R;

public class BigDetailHeaderBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered in the order they are registered here, 1 to 20, and mapBindings puts
        // each matching view at that index; slot 0 belongs to the root, giving 21 slots in all.
        sViewsWithIds.put(R.id.baseInfo0, 1);
        sViewsWithIds.put(R.id.flagWrap, 2);
        sViewsWithIds.put(R.id.flag0, 3);
        sViewsWithIds.put(R.id.flag1, 4);
        sViewsWithIds.put(R.id.baseInfo1, 5);
        sViewsWithIds.put(R.id.baseInfo2, 6);
        sViewsWithIds.put(R.id.baseInfo3, 7);
        sViewsWithIds.put(R.id.baseInfo4, 8);
        sViewsWithIds.put(R.id.baseInfo5, 9);
        sViewsWithIds.put(R.id.sendInfo0, 10);
        sViewsWithIds.put(R.id.sendInfo1, 11);
        sViewsWithIds.put(R.id.sendCall, 12);
        sViewsWithIds.put(R.id.sendInfo2, 13);
        sViewsWithIds.put(R.id.sendLocation, 14);
        sViewsWithIds.put(R.id.revInfo0, 15);
        sViewsWithIds.put(R.id.revInfo1, 16);
        sViewsWithIds.put(R.id.revCall, 17);
        sViewsWithIds.put(R.id.revInfo2, 18);
        sViewsWithIds.put(R.id.revLocation, 19);
        sViewsWithIds.put(R.id.wrap, 20);
    }
    // views
    @NonNull
    public final TextView baseInfo0;
    @NonNull
    public final TextView baseInfo1;
    @NonNull
    public final TextView baseInfo2;
    @NonNull
    public final TextView baseInfo3;
    @NonNull
    public final TextView baseInfo4;
    @NonNull
    public final TextView baseInfo5;
    @NonNull
    public final TextView flag0;
    @NonNull
    public final TextView flag1;
    /**
     * Held as a LinearLayout, unlike the TextView fields around it, so the cast in the constructor
     * depends on the layout using that type for R.id.flagWrap.
     */
    @NonNull
    public final LinearLayout flagWrap;
    @NonNull
    public final TextView revCall;
    @NonNull
    public final TextView revInfo0;
    @NonNull
    public final TextView revInfo1;
    @NonNull
    public final TextView revInfo2;
    @NonNull
    public final TextView revLocation;
    @NonNull
    public final TextView sendCall;
    @NonNull
    public final TextView sendInfo0;
    @NonNull
    public final TextView sendInfo1;
    @NonNull
    public final TextView sendInfo2;
    @NonNull
    public final TextView sendLocation;
    @NonNull
    public final LinearLayout wrap;

    /**
     * The root is a ScrollView here, not a LinearLayout, so bindings[0] is cast to ScrollView in
     * the constructor.
     */
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Every bit is set before construction finishes; invalidateAll then leaves only bit 0x1, so
     * the instance reports pending bindings until the first rebind.
     */
    private long mDirtyFlags = -1L;

    public BigDetailHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A new id must be added both to sViewsWithIds and to this count, or its slot index runs
        // past the end of the array; with twenty ids the count is 21.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.baseInfo0 = (android.widget.TextView) bindings[1];
        this.baseInfo1 = (android.widget.TextView) bindings[5];
        this.baseInfo2 = (android.widget.TextView) bindings[6];
        this.baseInfo3 = (android.widget.TextView) bindings[7];
        this.baseInfo4 = (android.widget.TextView) bindings[8];
        this.baseInfo5 = (android.widget.TextView) bindings[9];
        this.flag0 = (android.widget.TextView) bindings[3];
        this.flag1 = (android.widget.TextView) bindings[4];
        this.flagWrap = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the root's plain tag means the layout string is gone from it, so calling bind
        // again on this same view throws.
        this.mboundView0.setTag(null);
        // revCall was registered as 17, so bindings[17] holds it; the rev group fills slots 15 to
        // 19 and the send group slots 10 to 14.
        this.revCall = (android.widget.TextView) bindings[17];
        this.revInfo0 = (android.widget.TextView) bindings[15];
        this.revInfo1 = (android.widget.TextView) bindings[16];
        this.revInfo2 = (android.widget.TextView) bindings[18];
        this.revLocation = (android.widget.TextView) bindings[19];
        this.sendCall = (android.widget.TextView) bindings[12];
        this.sendInfo0 = (android.widget.TextView) bindings[10];
        this.sendInfo1 = (android.widget.TextView) bindings[11];
        this.sendInfo2 = (android.widget.TextView) bindings[13];
        this.sendLocation = (android.widget.TextView) bindings[14];
        this.wrap = (android.widget.LinearLayout) bindings[20];
        // Attaches this binding to the root so DataBindingUtil can return it later for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from racing with the read and reset in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Asks for a rebind on a later frame; several calls before that frame still lead to one
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial -1, counts as pending.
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
            // Copying and zeroing the flags in the same locked step lets hasPendingBindings turn
            // false as soon as a rebind has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BigDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BigDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells DataBindingUtil which binding class to build; with a parent given,
        // the root's layout parameters are read against it even if it is not attached.
        return (BigDetailHeaderBinding)DataBindingUtil.<BigDetailHeaderBinding>inflate(inflater, com.weltato.app.R.layout.big_detail_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BigDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BigDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false return the layout's own ScrollView root, which bind
        // then checks by tag.
        return bind(inflater.inflate(com.weltato.app.R.layout.big_detail_header, null, false), bindingComponent);
    }
    @NonNull
    public static BigDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BigDetailHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying "layout/big_detail_header_0" passes; any other tag, or null, throws
        // before the constructor runs.
        if (!"layout/big_detail_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BigDetailHeaderBinding(bindingComponent, view);
    }
}
