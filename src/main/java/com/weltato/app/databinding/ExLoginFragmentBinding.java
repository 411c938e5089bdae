/*
 * Binds ex_login_fragment, whose root LinearLayout is the only view mapped, because no child ids
 * are registered. The constructor stores the root, marks the binding dirty, and a later
 * executeBindings just clears the flag. Any variable id is accepted by setVariable, and field
 * changes are ignored.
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

import com.weltato.app.R;

/**
 * Binding for ex_login_fragment. It has no ids.
 */
public class ExLoginFragmentBinding extends ViewDataBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // A null id map means mapBindings records no child views. Only the root, at index 0, ends up
    // in the array.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set, so hasPendingBindings is true until the first pass.
   */
  private long mDirtyFlags = -1L;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public ExLoginFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // A size of 1 is enough because only the root is stored.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the layout marker tag from the root after mapping. setRootTag then ties this binding
    // to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets flag 0 and schedules the one pass, which only clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Synchronized on this because executeBindings reads and resets the same field.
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
    // Only the default branch exists, so every variableId returns true and nothing is stored.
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes the flags and sets them to 0 in one locked step. That is the whole pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ExLoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ExLoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ExLoginFragmentBinding>inflate(inflater, R.layout.ex_login_fragment, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ExLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ExLoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // A null parent means no LayoutParams come from the root's layout attributes. The inflated
    // view is checked through bind before the binding is built.
    return bind(inflater.inflate(R.layout.ex_login_fragment, null, false), bindingComponent);
  }
  @NonNull
  public static ExLoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ExLoginFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A missing tag fails the equals call rather than throwing, and a view from any other layout
    // is rejected. Only ex_login_fragment's root has this tag.
    if (!"layout/ex_login_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ExLoginFragmentBinding(bindingComponent, view);
  }
}
