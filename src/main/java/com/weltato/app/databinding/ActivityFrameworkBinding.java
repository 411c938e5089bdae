/*
 * Binds the activity_framework layout, whose RootLayout root holds a ViewAnimator and an included
 * banner_layout with its own BannerLayoutBinding. The constructor maps three slots (root 0, banner
 * 1, animator 2) and registers the banner as a contained binding. After that, invalidateAll,
 * hasPendingBindings and executeBindings each handle this class's single dirty flag and then
 * forward to that child. No variables are declared, so the only binding work is done by the
 * banner.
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

public class ActivityFrameworkBinding extends ViewDataBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            // Three slots; setIncludes(0, ...) states that the view in slot 0 contains
            // banner_layout, and its binding goes into slot 1.
            sIncludes = new ViewDataBinding.IncludedLayouts(3);
            sIncludes.setIncludes(0, 
                new String[] {"banner_layout"},
                new int[] {1},
                new int[] {com.weltato.app.R.layout.banner_layout});
            sViewsWithIds = new SparseIntArray();
            // The animator is looked up by id and stored in slot 2.
            sViewsWithIds.put(R.id.pageViewAnimator, 2);
        }
        private long mDirtyFlags = 0xffffffffffffffffL;
        // views
        @NonNull
        public final ViewAnimator pageViewAnimator;
        @NonNull
        public final RootLayout root;
        /**
         * Child binding of the included banner; the methods below call it directly, so the include
         * must stay in the layout.
         */
        @Nullable
        private final BannerLayoutBinding bannerLayout;

        public ActivityFrameworkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
            this.bannerLayout = (BannerLayoutBinding) bindings[1];
            // Registers the banner binding as part of this one before invalidateAll below reaches
            // it.
            setContainedBinding(this.bannerLayout);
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
            // Invalidating this binding also invalidates the banner, so one call refreshes both.
            bannerLayout.invalidateAll();
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Pending work in the banner counts as pending work here too.
            if (bannerLayout.hasPendingBindings()) {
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
            // Runs the banner's pending bindings; this layout has none of its own to apply.
            executeBindingsOn(bannerLayout);
        }
        @NonNull
        public static ActivityFrameworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityFrameworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            // The cast holds because DataBindingUtil returns the binding class that belongs to
            // R.layout.activity_framework.
            return (ActivityFrameworkBinding)DataBindingUtil.inflate(inflater, R.layout.activity_framework, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static ActivityFrameworkBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityFrameworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates with no parent, so layout params on the root element are ignored, and then
            // checks the tag in bind.
            return bind(inflater.inflate(R.layout.activity_framework, null, false), bindingComponent);
        }
        @NonNull
        public static ActivityFrameworkBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityFrameworkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // Any tag other than layout/activity_framework_0, including null, throws a
            // RuntimeException that names the tag found.
            if (!"layout/activity_framework_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ActivityFrameworkBinding(bindingComponent, view);
        }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
    }
