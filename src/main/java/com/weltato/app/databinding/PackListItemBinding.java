/*
 * Wraps the root of the pack_list_item row and its 11 id-tagged views. These are the LinearLayouts
 * left, right and wrap, the text views info0 to info3, address0 and address1, and the image views
 * call0 and call1. Inflating without a parent passes the new view to bind, which checks the root
 * tag. The constructor has mapBindings fill a 12-slot array whose entries are cast into the
 * fields. No values are bound; the dirty flag only tracks whether a pass of executeBindings is
 * still owed.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltato.app.R;

public class PackListItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView address0;
  @NonNull
  public final TextView address1;

  @NonNull
  public final ImageView call0;
  @NonNull
  public final ImageView call1;

  @NonNull
  public final TextView info0;
  @NonNull
  public final TextView info1;
  @NonNull
  public final TextView info2;
  @NonNull
  public final TextView info3;

  @NonNull
  public final LinearLayout left;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final LinearLayout wrap;


  /**
   * Slot numbers mapBindings uses per view id, 1 to 11, with 0 kept for the root. For example
   * address0 is 8 and call0 is 9, so casts must follow this table, not declaration order.
   */
  private static final SparseIntArray sViewsWithIds;
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Dirty bits guarded by synchronized(this): -1 at creation, 1 after invalidateAll, 0 after
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left, 1);
    sViewsWithIds.put(R.id.info0, 2);
    sViewsWithIds.put(R.id.info1, 3);
    sViewsWithIds.put(R.id.info2, 4);
    sViewsWithIds.put(R.id.info3, 5);
    sViewsWithIds.put(R.id.right, 6);
    sViewsWithIds.put(R.id.wrap, 7);
    sViewsWithIds.put(R.id.address0, 8);
    sViewsWithIds.put(R.id.call0, 9);
    sViewsWithIds.put(R.id.address1, 10);
    sViewsWithIds.put(R.id.call1, 11);
  }

  public PackListItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // 12 slots hold the root plus 11 mapped views; the size must exceed the largest slot in
    // sViewsWithIds by one.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.address0 = (TextView) bindings[8];
    this.address1 = (TextView) bindings[10];
    this.call0 = (ImageView) bindings[9];
    this.call1 = (ImageView) bindings[11];
    this.info0 = (TextView) bindings[2];
    this.info1 = (TextView) bindings[3];
    this.info2 = (TextView) bindings[4];
    this.info3 = (TextView) bindings[5];
    this.left = (LinearLayout) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the layout marker tag from the root now that mapping has used it.
    this.mboundView0.setTag(null);
    this.right = (LinearLayout) bindings[6];
    this.wrap = (LinearLayout) bindings[7];
    setRootTag(root);
    // Sets the flag to 1 and schedules the first pass through requestRebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true from construction until executeBindings zeroes the bits.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      default:
        // No variables exist in this layout, so every id returns true and the object is discarded.
        return true;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so no field change can mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Clearing under the lock makes hasPendingBindings false afterwards; the layout has no
      // expressions, so no view changes.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static PackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates under root, so LayoutParams come from the parent even if
    // attachToRoot is false.
    return DataBindingUtil
        .<PackListItemBinding>inflate(inflater, R.layout.pack_list_item, root, attachToRoot,
            bindingComponent);
  }

  @NonNull
  public static PackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.pack_list_item, null, false), bindingComponent);
  }

  @NonNull
  public static PackListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PackListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Accepts only the root of pack_list_item; any other view throws and the message shows its
    // tag.
    if (!"layout/pack_list_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PackListItemBinding(bindingComponent, view);
  }
}
