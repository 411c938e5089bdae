/*
 * Wraps the print_activity layout in a typed object that exposes the fragment container, the
 * select-all CheckBox and the submit text. The inflate overloads and both bind overloads all reach
 * the constructor. The constructor maps the tree into 4 slots, casts each slot into its field and
 * requests one rebind. With no variables or observed fields, the dirty flags only mark whether
 * that pass is pending: invalidateAll sets 0x1, executeBindings resets to 0, and
 * hasPendingBindings checks for nonzero under the same lock.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltato.app.R;

/**
 * Binding for print_activity: the fragment container, the select-all box and the print button.
 * No variables are bound.
 */
public class PrintActivityBinding extends ViewDataBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(R.id.fragmentWrap, 1);
            sViewsWithIds.put(R.id.all, 2);
            sViewsWithIds.put(R.id.submit, 3);
        }
        /**
         * Starting with all bits set makes hasPendingBindings true before the constructor's
         * invalidateAll has even run.
         */
        private long mDirtyFlags = 0xffffffffffffffffL;
        // views
        @NonNull
        public final CheckBox all;
        @NonNull
        public final FrameLayout fragmentWrap;
        @NonNull
        private final LinearLayout mboundView0;
        @NonNull
        public final TextView submit;

        public PrintActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            // 4 slots: the root at slot 0 plus the 3 id-mapped views.
            final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
            // Field order here is alphabetical, but slot indices follow sViewsWithIds: all is slot
            // 2 and fragmentWrap is slot 1, so an index swap would cause a ClassCastException at
            // runtime.
            this.all = (android.widget.CheckBox) bindings[2];
            this.fragmentWrap = (android.widget.FrameLayout) bindings[1];
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            // The layout tag on the root was needed only to pass the check in bind, so it is
            // dropped after mapping.
            this.mboundView0.setTag(null);
            this.submit = (android.widget.TextView) bindings[3];
            setRootTag(root);
            // Called last, once every view field is set, so the scheduled executeBindings sees a
            // fully built object.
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
                // Nonzero flags mean the pass scheduled by invalidateAll has not yet run
                // executeBindings.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The value is not stored anywhere, and the call reports true for any variableId.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // With 0 observable fields passed to the base class, no field change is handled, and
            // this answers false.
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Sharing the lock with invalidateAll keeps a bit set mid-pass from being erased
            // between the read and the reset.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        }
        @NonNull
        public static PrintActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static PrintActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            // DataBindingUtil inflates print_activity into root, attaching it only when
            // attachToRoot is true, and returns the binding it creates.
            return (PrintActivityBinding)DataBindingUtil.inflate(inflater, R.layout.print_activity, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static PrintActivityBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static PrintActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // No parent is given, so the view is left detached, and bind then enforces the layout
            // tag.
            return bind(inflater.inflate(R.layout.print_activity, null, false), bindingComponent);
        }
        @NonNull
        public static PrintActivityBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static PrintActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // Throws unless the view came from print_activity, because the slot layout depends on
            // that layout file.
            if (!"layout/print_activity_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new PrintActivityBinding(bindingComponent, view);
        }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
    }
