/*
 * Holds a direct reference to each view of the custom_info_window layout so callers can reach them
 * without findViewById lookups. The static inflate and bind methods create the layout or accept
 * one already inflated, check its root tag and then run the constructor. The constructor walks the
 * tree once with mapBindings and fills the public final fields. The dirty-flag methods keep the
 * ViewDataBinding rebind cycle running, but executeBindings writes nothing to the views and
 * onFieldChange reports no change.
 */
package com.weltato.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltato.app.R;

public class CustomInfoWindowBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.info0, 1);
    sViewsWithIds.put(R.id.info1, 2);
    sViewsWithIds.put(R.id.flag0, 3);
    sViewsWithIds.put(R.id.info2, 4);
    sViewsWithIds.put(R.id.info3, 5);
    sViewsWithIds.put(R.id.info5, 6);
    sViewsWithIds.put(R.id.info6, 7);
    sViewsWithIds.put(R.id.info7, 8);
    sViewsWithIds.put(R.id.actionWrap, 9);
    sViewsWithIds.put(R.id.action5, 10);
    sViewsWithIds.put(R.id.action1, 11);
    sViewsWithIds.put(R.id.action2, 12);
    sViewsWithIds.put(R.id.action3, 13);
    sViewsWithIds.put(R.id.remark, 14);
  }

  // views
  @NonNull
  public final TextView action1;
  @NonNull
  public final TextView action2;
  @NonNull
  public final TextView action3;
  @NonNull
  public final TextView action5;
  @NonNull
  public final LinearLayout actionWrap;
  @NonNull
  public final TextView flag0;
  @NonNull
  public final TextView info0;
  @NonNull
  public final TextView info1;
  @NonNull
  public final TextView info2;
  @NonNull
  public final TextView info3;
  @NonNull
  public final TextView info5;
  @NonNull
  public final TextView info6;
  @NonNull
  public final TextView info7;
  @NonNull
  public final TextView remark;

  /**
   * Starts at -1, with all bits set, so hasPendingBindings reports true even before the
   * constructor's invalidateAll runs; 0 means nothing is pending.
   */
  private long mDirtyFlags = -1;
  @NonNull
  private final LinearLayout mboundView0;

  public CustomInfoWindowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The size 15 is the root plus the 14 ids above; an id not found in the tree leaves its slot
    // null.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.action1 = (TextView) bindings[11];
    this.action2 = (TextView) bindings[12];
    this.action3 = (TextView) bindings[13];
    this.action5 = (TextView) bindings[10];
    this.actionWrap = (LinearLayout) bindings[9];
    this.flag0 = (TextView) bindings[3];
    this.info0 = (TextView) bindings[1];
    this.info1 = (TextView) bindings[2];
    this.info2 = (TextView) bindings[4];
    this.info3 = (TextView) bindings[5];
    this.info5 = (TextView) bindings[6];
    this.info6 = (TextView) bindings[7];
    this.info7 = (TextView) bindings[8];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout tag string that bind() checks, so passing this same root to bind() again
    // throws instead of building a second binding.
    this.mboundView0.setTag(null);
    this.remark = (TextView) bindings[14];
    setRootTag(root);
    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting bit 0 marks the single binding state dirty; requestRebind then schedules
      // executeBindings, which resets the flags to 0.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reading and clearing under the same lock as invalidateAll means an invalidate on another
      // thread lands either before the read or after the reset, never in between.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static CustomInfoWindowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CustomInfoWindowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<CustomInfoWindowBinding>inflate(inflater, com.weltato.app.R.layout.custom_info_window, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CustomInfoWindowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CustomInfoWindowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.weltato.app.R.layout.custom_info_window, null, false), bindingComponent);
  }
  @NonNull
  public static CustomInfoWindowBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CustomInfoWindowBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Needs the view's tag to equal exactly this layout's string. A root from another layout, or
    // an untagged view whose tag is null, throws RuntimeException naming the tag it found.
    if (!"layout/custom_info_window_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CustomInfoWindowBinding(bindingComponent, view);
  }
}
