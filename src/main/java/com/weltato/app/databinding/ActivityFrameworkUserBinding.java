/*
 * Data binding class for activity_framework_user. It exposes the root RootLayout and the page
 * ViewAnimator, found by id, and keeps a dirty flag that is set when the binding is built and
 * cleared by executeBindings, since the layout binds no variables. Each static inflate and bind
 * method ends in the constructor, bind first making sure the root carries this layout's tag.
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

import com.weltato.core.widget.RootLayout;

import com.weltato.app.R;

/**
 * Binding for the user screen's framework frame: the RootLayout and the page ViewAnimator, with
 * the banner left to the content layout.
 */
public class ActivityFrameworkUserBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ViewAnimator pageViewAnimator;
  /**
   * Slot 0, the root view, picked up by its layout tag.
   */
  @NonNull
  public final RootLayout root;

  /**
   * Gives the ViewAnimator's id slot 1 so mapBindings can find it by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pageViewAnimator, 1);
  }

  /**
   * All bits set at first; the constructor's invalidateAll narrows it to bit 0.
   */
  private long mDirtyFlags = -1L;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public ActivityFrameworkUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Two slots are mapped: the root at 0 and the animator at 1.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.pageViewAnimator = (ViewAnimator) bindings[1];
    this.root = (RootLayout) bindings[0];
    // Clears the layout tag after mapping, and setRootTag stores this binding on the root.
    this.root.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first pass of executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit covers the whole layout because nothing else is tracked.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True until executeBindings has cleared the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // With no variables declared, every id takes the default branch and is reported as set.
    switch (variableId) {
      default:
      variableSet = true;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable data is bound, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags; no view values are computed from data.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityFrameworkUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which declares no adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFrameworkUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil maps the layout id to this class and attaches to root on request.
    return DataBindingUtil.<ActivityFrameworkUserBinding>inflate(inflater, R.layout.activity_framework_user, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityFrameworkUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFrameworkUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent, so the caller adds the view and sets its layout params.
    return bind(inflater.inflate(R.layout.activity_framework_user, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityFrameworkUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFrameworkUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view from another layout fails here with its own tag in the message.
    if (!"layout/activity_framework_user_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityFrameworkUserBinding(bindingComponent, view);
  }
}
