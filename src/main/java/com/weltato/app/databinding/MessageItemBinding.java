/*
 * Wraps one message_item row, giving typed access to the dot view and the title, time and content
 * TextViews under a LinearLayout root. The inflate overloads either pass message_item to
 * DataBindingUtil or inflate it and hand the view to bind, and bind rejects views without this
 * layout's tag. The constructor places each id-mapped view in the slot given by sViewsWithIds,
 * reads the fields back from those slots and marks the binding dirty. Nothing is bound to
 * variables, so executeBindings only resets mDirtyFlags, and callers fill the TextViews
 * themselves.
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

/**
 * Binding for message_item, one notice row: unread dot, title, time and content. No variables
 * are bound.
 */
public class MessageItemBinding extends ViewDataBinding {

        /**
         * Null because the layout includes no other bound layouts.
         */
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            // Slot indices start at 1 because mapBindings reserves slot 0 for the root. Each index
            // here must match the cast in the constructor, so tv_title at 2 is read into tvTitle
            // from bindings[2].
            sViewsWithIds.put(R.id.dot, 1);
            sViewsWithIds.put(R.id.tv_title, 2);
            sViewsWithIds.put(R.id.tv_time, 3);
            sViewsWithIds.put(R.id.tv_content, 4);
        }
        /**
         * This is the same value as -1L, with every bit set, so a new binding reports pending
         * bindings until its first rebind.
         */
        private long mDirtyFlags = 0xffffffffffffffffL;
        // views
        @NonNull
        public final View dot;
        /**
         * Kept private because callers reach the root through the binding itself, and it is only
         * used to clear its tag.
         */
        @NonNull
        private final LinearLayout mboundView0;
        @NonNull
        public final TextView tvContent;
        @NonNull
        public final TextView tvTime;
        @NonNull
        public final TextView tvTitle;

        public MessageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            // 5 slots: the root at slot 0 plus the 4 id-mapped views.
            final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
            this.dot = (android.view.View) bindings[1];
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            // The root's layout tag is cleared after mapping has read it. setRootTag below then
            // records this binding on the root.
            this.mboundView0.setTag(null);
            this.tvContent = (android.widget.TextView) bindings[4];
            this.tvTime = (android.widget.TextView) bindings[3];
            this.tvTitle = (android.widget.TextView) bindings[2];
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Only bit 0 is used, so setting 0x1L requests a full rebind, and
                    // requestRebind schedules it.
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // The check stays inside the lock so it does not race a concurrent invalidateAll
                // or executeBindings.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The value is not stored, and true is returned whatever the id.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            // Taking and clearing the flags under the lock makes hasPendingBindings false
            // afterwards. There are no views to write.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        }
        @NonNull
        public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            // The cast narrows the generic result of DataBindingUtil.inflate to this class.
            return (MessageItemBinding)DataBindingUtil.inflate(inflater, R.layout.message_item, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates with no parent and without attaching, then relies on bind for the tag
            // check.
            return bind(inflater.inflate(R.layout.message_item, null, false), bindingComponent);
        }
        @NonNull
        public static MessageItemBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static MessageItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // Throws unless the view came from message_item, because the slot layout depends on
            // that layout file.
            if (!"layout/message_item_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            // Reached only after the tag check, so the slot indices used by the constructor match
            // the inflated layout.
            return new MessageItemBinding(bindingComponent, view);
        }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
    }
