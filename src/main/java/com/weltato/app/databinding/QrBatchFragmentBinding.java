/*
 * Wraps the qr_batch_fragment layout in a typed object that exposes the code input, its confirm
 * text, the RecyclerView and the submit text. All public factories reach the constructor: the
 * inflate overloads go through DataBindingUtil or bind, and bind first checks the layout tag. The
 * constructor maps the tree into slots, casts them into fields and asks for one rebind. No
 * variables are bound, so mDirtyFlags only marks whether that pass is still to run: invalidateAll
 * sets 0x1 and executeBindings clears it.
 */
package com.weltato.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltato.app.R;

/**
 * Binding for qr_batch_fragment: code input with its confirm button, the scanned list and the
 * submit button. No variables are bound.
 */
public class QrBatchFragmentBinding extends ViewDataBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(R.id.input, 1);
            sViewsWithIds.put(R.id.sure, 2);
            sViewsWithIds.put(R.id.recycler, 3);
            sViewsWithIds.put(R.id.action1, 4);
        }
        /**
         * All bits set at first, so hasPendingBindings is true from construction; invalidateAll
         * then sets the flags to 0x1.
         */
        private long mDirtyFlags = 0xffffffffffffffffL;
        // views
        @NonNull
        public final TextView action1;
        @NonNull
        public final EditText input;
        @NonNull
        private final LinearLayout mboundView0;
        @NonNull
        public final RecyclerView recycler;
        @NonNull
        public final TextView sure;

        public QrBatchFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            // 5 slots: the root at slot 0 plus the 4 id-mapped views.
            final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
            // Slots follow sViewsWithIds, not field order: action1 is declared first but sits in
            // slot 4, input in 1, sure in 2 and recycler in 3.
            this.action1 = (android.widget.TextView) bindings[4];
            this.input = (android.widget.EditText) bindings[1];
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            // The root's layout tag was only needed to pass the check in bind, so it is removed
            // after mapping.
            this.mboundView0.setTag(null);
            this.recycler = (android.support.v7.widget.RecyclerView) bindings[3];
            this.sure = (android.widget.TextView) bindings[2];
            setRootTag(root);
            // Comes after every field assignment because it schedules executeBindings against this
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
                // True until executeBindings has reset the flags after construction or after a
                // later invalidateAll.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any variableId and ignores the value, since the layout declares none.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The base class was told there are 0 observed fields, and any change callback returns
            // false, so nothing here requests a rebind.
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // The same lock as invalidateAll surrounds the read and the reset, so a bit set
            // between them cannot be dropped.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        }
        @NonNull
        public static QrBatchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static QrBatchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            // DataBindingUtil inflates qr_batch_fragment into root and creates the binding, adding
            // the view to root only if attachToRoot is true.
            return (QrBatchFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.qr_batch_fragment, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static QrBatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static QrBatchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates with no parent, so the root view is left detached, and bind then enforces
            // the layout tag check.
            return bind(inflater.inflate(R.layout.qr_batch_fragment, null, false), bindingComponent);
        }
        @NonNull
        public static QrBatchFragmentBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static QrBatchFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // Throws unless the view came from qr_batch_fragment, because the slot layout depends on
            // that layout file.
            if (!"layout/qr_batch_fragment_0".equals(view.getTag())) {
                // A view inflated from another layout, with a tag such as layout/qr_dialog_0, ends
                // up here, because its slots would not match the casts in the constructor.
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new QrBatchFragmentBinding(bindingComponent, view);
        }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
    }
