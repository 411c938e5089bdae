/*
 * Binds the activity_detail layout: a ScrollView root holding the base, send, rev and flag
 * TextViews and two LinearLayouts, each exposed as a final field. The constructor has mapBindings
 * fill a 21-slot array, with slot 0 as the root and slots 1 to 20 as the views listed in
 * sViewsWithIds, then casts each slot into its field. The layout declares no variables or observed
 * fields, so setVariable, onFieldChange and executeBindings do no view work, and the one dirty
 * flag is only set by invalidateAll and cleared by executeBindings. The static inflate and bind
 * methods create instances; each one ends either in DataBindingUtil.inflate or in the tag check in
 * bind.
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

public class ActivityDetailBinding extends ViewDataBinding {

        /**
         * No layouts are included, so mapBindings is given null here.
         */
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Maps each view id to its slot in the bindings array, and these numbers must match the
         * casts in the constructor; for example R.id.sendCall maps to slot 12, which becomes
         * sendCall.
         */
        @Nullable
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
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
        /**
         * Starts with every bit set, so pending work is reported even before invalidateAll narrows
         * it to the single flag this layout uses.
         */
        private long mDirtyFlags = 0xffffffffffffffffL;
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
        @NonNull
        public final LinearLayout flagWrap;
        /**
         * Root ScrollView in slot 0; it is private, and callers get it through getRoot.
         */
        @NonNull
        private final android.widget.ScrollView mboundView0;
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

        public ActivityDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // The zero means no observable fields are tracked, which matches onFieldChange
            // returning false.
            super(bindingComponent, root, 0);
            // 21 slots: the root plus the twenty ids registered above.
            final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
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
            // Clears the root's plain tag once the views are mapped; bind's check reads this same
            // tag.
            this.mboundView0.setTag(null);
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
            // Receives the root parameter, so the binding is registered on the view it was built
            // from.
            setRootTag(root);
            // Marks the binding dirty and schedules its first pass.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x1 is the only flag, as the flag mapping at the end of the class records.
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any set bit means executeBindings has not run since the last invalidation.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for every id and stores nothing, because the layout declares no
            // variables.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observed fields exist, so no field change ever marks this binding dirty.
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Reads and clears the flags under the lock so a concurrent invalidateAll is not lost;
            // there are no expressions to apply, so clearing the flags is the whole pass.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        }
        @NonNull
        public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // Falls back to the default component when none is supplied.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            // Hands parent and attachToRoot to DataBindingUtil, which returns the binding class
            // for R.layout.activity_detail, hence the cast.
            return (ActivityDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_detail, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates with no parent, so layout params on the root element are not applied, and
            // then runs the tag check in bind.
            return bind(inflater.inflate(R.layout.activity_detail, null, false), bindingComponent);
        }
        @NonNull
        public static ActivityDetailBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // The tag must equal layout/activity_detail_0; a view from another layout, or one with
            // a null tag, throws a RuntimeException that names the tag found.
            if (!"layout/activity_detail_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ActivityDetailBinding(bindingComponent, view);
        }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
    }
