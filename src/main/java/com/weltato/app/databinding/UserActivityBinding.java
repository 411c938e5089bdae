/*
 * Gives typed access to the views of one inflated user_activity tree: the constructor maps 28 ids
 * to slots once through mapBindings and casts each slot into a final field. Every static inflate
 * and bind overload ends either in DataBindingUtil.inflate or in bind, which checks the root's tag
 * before building the binding. With nothing bound, the rebind cycle only moves mDirtyFlags:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it without touching a view.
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
 * Binding for user_activity: the header, the driver's details, the day/week/month tabs with
 * their marker, the eight statistics and the action buttons. No variables are bound.
 */
public class UserActivityBinding extends ViewDataBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Maps each id to its slot in the array that mapBindings returns. The constructor casts
         * slots by the same numbers, so the two must change together: R.id.value3 goes to slot 13,
         * and value3 is read from bindings[13].
         */
        @Nullable
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(R.id.banner_left, 1);
            sViewsWithIds.put(R.id.name, 2);
            sViewsWithIds.put(R.id.banner_right, 3);
            sViewsWithIds.put(R.id.phone, 4);
            sViewsWithIds.put(R.id.license, 5);
            sViewsWithIds.put(R.id.mainTabFlag, 6);
            sViewsWithIds.put(R.id.mainTab0, 7);
            sViewsWithIds.put(R.id.mainTab1, 8);
            sViewsWithIds.put(R.id.mainTab2, 9);
            sViewsWithIds.put(R.id.value0, 10);
            sViewsWithIds.put(R.id.value1, 11);
            sViewsWithIds.put(R.id.value2, 12);
            sViewsWithIds.put(R.id.value3, 13);
            sViewsWithIds.put(R.id.value4, 14);
            sViewsWithIds.put(R.id.value5, 15);
            sViewsWithIds.put(R.id.value6, 16);
            sViewsWithIds.put(R.id.value7, 17);
            sViewsWithIds.put(R.id.action0, 18);
            sViewsWithIds.put(R.id.action1, 19);
            sViewsWithIds.put(R.id.action2, 20);
            sViewsWithIds.put(R.id.uploadState, 21);
            sViewsWithIds.put(R.id.uploadState0, 22);
            sViewsWithIds.put(R.id.uploadState1, 23);
            sViewsWithIds.put(R.id.countToday, 24);
            sViewsWithIds.put(R.id.navItem, 25);
            sViewsWithIds.put(R.id.nav, 26);
            sViewsWithIds.put(R.id.setLocation, 27);
            sViewsWithIds.put(R.id.logout, 28);
        }
        /**
         * Starts with all bits set. The constructor's invalidateAll narrows it to 0x1, the only
         * flag in the mapping at the end of the class, and executeBindings brings it back to 0.
         */
        private long mDirtyFlags = 0xffffffffffffffffL;
        // views
        @NonNull
        public final TextView action0;
        @NonNull
        public final TextView action1;
        @NonNull
        public final TextView action2;
        @NonNull
        public final LinearLayout bannerLeft;
        @NonNull
        public final LinearLayout bannerRight;
        @NonNull
        public final TextView countToday;
        @NonNull
        public final TextView license;
        @NonNull
        public final TextView logout;
        @NonNull
        public final TextView mainTab0;
        @NonNull
        public final TextView mainTab1;
        @NonNull
        public final TextView mainTab2;
        @NonNull
        public final View mainTabFlag;
        @NonNull
        private final LinearLayout mboundView0;
        @NonNull
        public final TextView name;
        @NonNull
        public final TextView nav;
        @NonNull
        public final LinearLayout navItem;
        @NonNull
        public final TextView phone;
        @NonNull
        public final TextView setLocation;
        @NonNull
        public final TextView uploadState;
        @NonNull
        public final TextView uploadState0;
        @NonNull
        public final TextView uploadState1;
        @NonNull
        public final TextView value0;
        @NonNull
        public final TextView value1;
        @NonNull
        public final TextView value2;
        @NonNull
        public final TextView value3;
        @NonNull
        public final TextView value4;
        @NonNull
        public final TextView value5;
        @NonNull
        public final TextView value6;
        @NonNull
        public final TextView value7;

        public UserActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // The 0 is the number of observed local fields. None are watched, which is why
            // onFieldChange has nothing to handle.
            super(bindingComponent, root, 0);
            // 29 slots: the root at slot 0 plus the 28 id-mapped views.
            final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
            this.action0 = (android.widget.TextView) bindings[18];
            this.action1 = (android.widget.TextView) bindings[19];
            this.action2 = (android.widget.TextView) bindings[20];
            this.bannerLeft = (android.widget.LinearLayout) bindings[1];
            this.bannerRight = (android.widget.LinearLayout) bindings[3];
            this.countToday = (android.widget.TextView) bindings[24];
            this.license = (android.widget.TextView) bindings[5];
            this.logout = (android.widget.TextView) bindings[28];
            this.mainTab0 = (android.widget.TextView) bindings[7];
            this.mainTab1 = (android.widget.TextView) bindings[8];
            this.mainTab2 = (android.widget.TextView) bindings[9];
            this.mainTabFlag = (android.view.View) bindings[6];
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            // Clears the root's plain tag that bind matched on, so handing the same root to bind
            // again finds null and throws.
            this.mboundView0.setTag(null);
            this.name = (android.widget.TextView) bindings[2];
            this.nav = (android.widget.TextView) bindings[26];
            this.navItem = (android.widget.LinearLayout) bindings[25];
            this.phone = (android.widget.TextView) bindings[4];
            this.setLocation = (android.widget.TextView) bindings[27];
            this.uploadState = (android.widget.TextView) bindings[21];
            this.uploadState0 = (android.widget.TextView) bindings[22];
            this.uploadState1 = (android.widget.TextView) bindings[23];
            this.value0 = (android.widget.TextView) bindings[10];
            this.value1 = (android.widget.TextView) bindings[11];
            this.value2 = (android.widget.TextView) bindings[12];
            this.value3 = (android.widget.TextView) bindings[13];
            this.value4 = (android.widget.TextView) bindings[14];
            this.value5 = (android.widget.TextView) bindings[15];
            this.value6 = (android.widget.TextView) bindings[16];
            this.value7 = (android.widget.TextView) bindings[17];
            // Attaches this binding to the root view so the library can find it from that view
            // later.
            setRootTag(root);
            // Runs last, after every field is set, and schedules the first rebind;
            // hasPendingBindings stays true until executeBindings runs.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            // The same lock guards mDirtyFlags in hasPendingBindings and executeBindings; a plain
            // long write is not guaranteed atomic in Java.
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            // Asks the library to schedule executeBindings, which here only clears the flag.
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
            // Returns true for any id and value and keeps nothing, as nothing is bound.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Nothing is observed, so no change is ever acted on.
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Reads and zeroes the flags in one locked step, so an invalidateAll racing with it is
            // either taken in here or leaves its bit set for the next pass.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        }
        @NonNull
        public static UserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // Fills in DataBindingUtil's default component, which is null unless one was set.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static UserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            // Inflates under the given parent, so the root's layout params can be resolved against
            // it when a parent is given, and lets DataBindingUtil build the binding; the cast
            // holds because the layout is user_activity.
            return (UserActivityBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static UserActivityBinding inflate(@NonNull LayoutInflater inflater) {
            // Same as the two-argument inflate with the default component: no parent, then bind.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static UserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates with no parent, so layout params that need one are dropped from the root,
            // then goes through bind and its tag check.
            return bind(inflater.inflate(R.layout.user_activity, null, false), bindingComponent);
        }
        @NonNull
        public static UserActivityBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static UserActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // Throws unless the view came from user_activity, because the slot layout depends on
            // that layout file.
            if (!"layout/user_activity_0".equals(view.getTag())) {
                // The message shows the tag actually found, such as null for a root whose binding
                // was already built.
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            // Builds a new binding on every call that passes the tag check.
            return new UserActivityBinding(bindingComponent, view);
        }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
    }
