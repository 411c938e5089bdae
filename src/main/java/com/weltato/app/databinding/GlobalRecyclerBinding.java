/*
 * Gives typed access to the global_recycler layout's SwipeRefreshLayout root and its RecyclerView.
 * Every factory ends in the constructor: the inflate overloads either go through DataBindingUtil
 * with the layout id or inflate the view and pass it to bind, and bind first checks the root's
 * layout tag. The constructor has mapBindings fill a two-slot array, copies the slots into the
 * public fields and marks the binding dirty. The layout binds no variables, so a rebind only
 * resets mDirtyFlags and changes no view.
 */
package com.weltato.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltato.app.R;

/**
 * Binding for global_recycler: the SwipeRefreshLayout root and its RecyclerView. It has no
 * variables.
 */
public class GlobalRecyclerBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Puts the recycler id at slot 1. mapBindings places the root at slot 0 by itself, which is
    // why swipeRefreshLayout is read from bindings[0].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler, 1);
  }
  // views
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * -1 has every bit set, so hasPendingBindings reports true from construction until the first
   * executeBindings. invalidateAll then narrows the value to bit 0.
   */
  private long mDirtyFlags = -1L;

  public GlobalRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The array has two slots: the root at 0 and the recycler at 1, the index given in
    // sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.recycler = (android.support.v7.widget.RecyclerView) bindings[1];
    this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
    // Drops the layout tag once mapping has read it. setRootTag then records this binding on the
    // root view.
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings, and that call is what brings the flags back to
    // zero.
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The read and the reset happen together under the same lock that invalidateAll and
    // hasPendingBindings take. No view depends on the flags.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static GlobalRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GlobalRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<GlobalRecyclerBinding>inflate(inflater, R.layout.global_recycler, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static GlobalRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GlobalRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then passes the view to bind so the tag check
    // still runs.
    return bind(inflater.inflate(R.layout.global_recycler, null, false), bindingComponent);
  }
  @NonNull
  public static GlobalRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GlobalRecyclerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root inflated from global_recycler carries this tag. A view from another layout fails
    // here, and so does a view with a null tag, because equals(null) is false.
    if (!"layout/global_recycler_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new GlobalRecyclerBinding(bindingComponent, view);
  }
}
