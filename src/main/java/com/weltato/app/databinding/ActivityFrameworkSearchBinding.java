/*
 * Binds the activity_framework_search layout, whose RootLayout root holds a ViewAnimator and an
 * included banner_layout_input with its own BannerLayoutInputBinding. The constructor maps three
 * slots (root 0, input banner 1, animator 2) and registers the input banner as a contained
 * binding. After that, invalidateAll, hasPendingBindings and executeBindings each deal with this
 * class's one dirty flag and then pass the call on to that child. The layout has no variables, so
 * all real binding work is the child's.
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
import android.widget.ViewAnimator;

import com.weltato.app.R;
import com.weltato.core.widget.RootLayout;

public class ActivityFrameworkSearchBinding extends ViewDataBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            // Three slots; setIncludes(0, ...) states that the root in slot 0 contains
            // banner_layout_input, and its binding is placed in slot 1.
            sIncludes = new ViewDataBinding.IncludedLayouts(3);
            sIncludes.setIncludes(0, 
                new String[] {"banner_layout_input"},
                new int[] {1},
                new int[] {com.weltato.app.R.layout.banner_layout_input});
            sViewsWithIds = new SparseIntArray();
            // The animator is found by id and kept in slot 2.
            sViewsWithIds.put(R.id.pageViewAnimator, 2);
        }
        private long mDirtyFlags = 0xffffffffffffffffL;
        // views
        @NonNull
        public final ViewAnimator pageViewAnimator;
        @NonNull
        public final RootLayout root;
        /**
         * Child binding of the included input banner; the methods below call it directly, so the
         * include must remain in the layout.
         */
        @Nullable
        private final BannerLayoutInputBinding bannerLayoutInput;

        public ActivityFrameworkSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
            this.bannerLayoutInput = (BannerLayoutInputBinding) bindings[1];
            // Registers the input banner's binding as contained by this one before invalidateAll
            // below reaches it.
            setContainedBinding(this.bannerLayoutInput);
            this.pageViewAnimator = (android.widget.ViewAnimator) bindings[2];
            // The field root and the constructor parameter root share a name; this line sets the
            // field, and setRootTag below receives the parameter.
            this.root = (com.weltato.core.widget.RootLayout) bindings[0];
            this.root.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            // Invalidating this binding also invalidates the input banner, so a single call
            // refreshes both.
            bannerLayoutInput.invalidateAll();
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Pending work in the input banner makes this binding report pending work as well.
            if (bannerLayoutInput.hasPendingBindings()) {
                return true;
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
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // Runs the input banner's pending bindings; this layout has none of its own.
            executeBindingsOn(bannerLayoutInput);
        }
        @NonNull
        public static ActivityFrameworkSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityFrameworkSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            // The cast holds because DataBindingUtil returns the binding class that belongs to
            // R.layout.activity_framework_search.
            return (ActivityFrameworkSearchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_framework_search, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static ActivityFrameworkSearchBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityFrameworkSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates without a parent, so layout params on the root element are dropped, and
            // then checks the tag in bind.
            return bind(inflater.inflate(R.layout.activity_framework_search, null, false), bindingComponent);
        }
        @NonNull
        public static ActivityFrameworkSearchBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityFrameworkSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // Only the tag layout/activity_framework_search_0 is accepted; any other tag, or null,
            // throws a RuntimeException that names the tag found.
            if (!"layout/activity_framework_search_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ActivityFrameworkSearchBinding(bindingComponent, view);
        }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
    }
