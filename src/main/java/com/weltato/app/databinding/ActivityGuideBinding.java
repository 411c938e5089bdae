/*
 * Wraps an inflated guide layout and exposes its ViewPager and Pointer as fields looked up by id.
 * Every inflate and bind path ends in the constructor, which maps the view tree into slots,
 * assigns the fields and marks the binding dirty. The only mutable state is the dirty flag.
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * object's own lock.
 */
package com.weltato.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.weltato.core.widget.Pointer;

import com.weltato.app.R;

/**
 * Binding for the guide page: the page ViewPager and the dot pointer over it.
 */
public class ActivityGuideBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ViewPager guide;
  @NonNull
  public final Pointer pointerLayout;

  /**
   * Maps each view id to its slot in the bindings array: guide goes to 1 and pointer_layout to 2,
   * while the root takes slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guide, 1);
    sViewsWithIds.put(R.id.pointer_layout, 2);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts with every bit set (-1L); the constructor's invalidateAll narrows it to 0x1, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public ActivityGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Three slots hold the root plus the two mapped ids. Slots 1 and 2 are cast below to the view
    // types the layout must hold, so a different view type there throws ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.guide = (ViewPager) bindings[1];
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's plain tag, which held the layout string checked in bind, once mapBindings
    // has finished with it.
    this.mboundView0.setTag(null);
    this.pointerLayout = (Pointer) bindings[2];
    setRootTag(root);
    // Leaves the binding dirty, so hasPendingBindings returns true until executeBindings runs.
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

  /**
   * Returns true for any id; the passed value is neither stored nor read.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
      default:
      variableSet = true;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Resets the flags to 0 under the lock, which is what makes hasPendingBindings return false
   * again; no view is changed.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityGuideBinding>inflate(inflater, R.layout.activity_guide, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so no container supplies layout params for the root, and then goes
    // through bind for the tag check.
    return bind(inflater.inflate(R.layout.activity_guide, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects a view whose tag is not exactly this layout string, a null tag included, before the
    // constructor casts any slot.
    if (!"layout/activity_guide_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityGuideBinding(bindingComponent, view);
  }
}
