/*
 * Gives list code typed handles to the root of the main_list_item row layout and its 23 id-tagged
 * views. The static inflate and bind overloads lead to the constructor, after bind first requires
 * the root's layout tag. The constructor has mapBindings walk the tree into a 24-slot array and
 * casts each slot into its field. Dirty bits are set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings. executeBindings writes nothing to the views, so callers fill the
 * fields themselves.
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
import android.widget.Space;
import android.widget.TextView;

import com.weltato.app.R;

public class MainListItemBinding extends ViewDataBinding {
  
  // item views
  @NonNull
  public final LinearLayout action;
  @NonNull
  public final TextView action0;
  @NonNull
  public final TextView action1;
  @NonNull
  public final TextView action2;
  @NonNull
  public final TextView action3;
  @NonNull
  public final TextView action4;

  @NonNull
  public final LinearLayout actionWrap;

  @NonNull
  public final TextView flag0;
  @NonNull
  public final TextView flag1;
  @NonNull
  public final TextView flag2;
  @NonNull
  public final TextView flag3;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView info0;
  @NonNull
  public final TextView info1;
  @NonNull
  public final TextView info3;
  @NonNull
  public final TextView info4;
  @NonNull
  public final TextView info5;
  @NonNull
  public final TextView info6;
  @NonNull
  public final TextView info7;

  @NonNull
  public final LinearLayout infoWrap;

  @NonNull
  public final Space last;

  @NonNull
  public final TextView remark;
  @NonNull
  public final TextView weight;


  /**
   * Slot table for mapBindings, keyed by view id. Slot 0 is the root, so ids hold 1 to 23. Slots
   * do not track field names (remark is 11, index is 12, action4 is 21 before action3 at 22), so
   * the constructor's casts must read the slot recorded here.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.infoWrap, 1);
    sViewsWithIds.put(R.id.info0, 2);
    sViewsWithIds.put(R.id.info1, 3);
    sViewsWithIds.put(R.id.info3, 4);
    sViewsWithIds.put(R.id.weight, 5);
    sViewsWithIds.put(R.id.flag2, 6);
    sViewsWithIds.put(R.id.flag3, 7);
    sViewsWithIds.put(R.id.flag0, 8);
    sViewsWithIds.put(R.id.flag1, 9);
    sViewsWithIds.put(R.id.info4, 10);
    sViewsWithIds.put(R.id.remark, 11);
    sViewsWithIds.put(R.id.index, 12);
    sViewsWithIds.put(R.id.action, 13);
    sViewsWithIds.put(R.id.info5, 14);
    sViewsWithIds.put(R.id.info6, 15);
    sViewsWithIds.put(R.id.info7, 16);
    sViewsWithIds.put(R.id.action0, 17);
    sViewsWithIds.put(R.id.actionWrap, 18);
    sViewsWithIds.put(R.id.action1, 19);
    sViewsWithIds.put(R.id.action2, 20);
    sViewsWithIds.put(R.id.action4, 21);
    sViewsWithIds.put(R.id.action3, 22);
    sViewsWithIds.put(R.id.last, 23);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1, with every bit set, so the binding counts as dirty until its first
   * executeBindings. It is guarded by synchronized(this).
   */
  private long mDirtyFlags = -1L;
  /**
   * No included layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public MainListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 24 covers slot 0 for the root plus the 23 id slots; keep it one above the largest value in
    // sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
    this.action = (LinearLayout) bindings[13];
    this.action0 = (TextView) bindings[17];
    this.action1 = (TextView) bindings[19];
    this.action2 = (TextView) bindings[20];
    this.action3 = (TextView) bindings[22];
    this.action4 = (TextView) bindings[21];
    this.actionWrap = (LinearLayout) bindings[18];
    this.flag0 = (TextView) bindings[8];
    this.flag1 = (TextView) bindings[9];
    this.flag2 = (TextView) bindings[6];
    this.flag3 = (TextView) bindings[7];
    this.index = (TextView) bindings[12];
    this.info0 = (TextView) bindings[2];
    this.info1 = (TextView) bindings[3];
    this.info3 = (TextView) bindings[4];
    this.info4 = (TextView) bindings[10];
    this.info5 = (TextView) bindings[14];
    this.info6 = (TextView) bindings[15];
    this.info7 = (TextView) bindings[16];
    this.infoWrap = (LinearLayout) bindings[1];
    this.last = (Space) bindings[23];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Drops the layout marker tag from the root once mapping is done; bind has already checked it.
    this.mboundView0.setTag(null);
    this.remark = (TextView) bindings[11];
    this.weight = (TextView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Defers the pass to requestRebind rather than running executeBindings inline.
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings clears the bits.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id, known or not, leaves variableSet true, because the layout has no variables to
    // assign.
    boolean variableSet = true;
    switch (variableId) {
      default:
      variableSet = true;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and zeroing happen in one locked step, so hasPendingBindings turns false here.
        // The layout has no expressions, so nothing is applied to the views.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static MainListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MainListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates under the given parent, so the row gets LayoutParams from root even
    // when attachToRoot is false.
    return DataBindingUtil.<MainListItemBinding>inflate(inflater, R.layout.main_list_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static MainListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MainListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached with no parent, then routes through bind's tag check.
    return bind(inflater.inflate(R.layout.main_list_item, null, false), bindingComponent);
  }
  @NonNull
  public static MainListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MainListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The tag must be this layout's root marker; a child view or a view from another layout
    // throws, with the tag in the message.
    if (!"layout/main_list_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MainListItemBinding(bindingComponent, view);
  }
}
