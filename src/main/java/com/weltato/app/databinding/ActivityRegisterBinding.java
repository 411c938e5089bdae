/*
 * Wraps the register layout and gives callers the phone, code, password and confirm EditTexts plus
 * the two clickable TextViews as public fields. The static id map assigns each of those views a
 * slot. The constructor builds the slot array from the view tree, copies each slot into its field
 * and marks the binding dirty. The dirty flag is the only mutable state and is guarded by the
 * instance lock.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltato.app.R;

/**
 * Binding for the register page: phone, code with its button, password twice and the register
 * button.
 */
public class ActivityRegisterBinding extends ViewDataBinding {

  // views
  @NonNull
  public final EditText code;
  @NonNull
  public final TextView getCode;
  @NonNull
  public final TextView next;
  @NonNull
  public final EditText phone;
  @NonNull
  public final EditText pwd;
  @NonNull
  public final EditText pwdSure;

  /**
   * Slots follow this map: phone 1, code 2, getCode 3, pwd 4, pwdSure 5 and next 6, while the root
   * LinearLayout takes slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.phone, 1);
    sViewsWithIds.put(R.id.code, 2);
    sViewsWithIds.put(R.id.getCode, 3);
    sViewsWithIds.put(R.id.pwd, 4);
    sViewsWithIds.put(R.id.pwdSure, 5);
    sViewsWithIds.put(R.id.next, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits are set at first (-1L); the constructor's invalidateAll then leaves only 0x1.
   */
  private long mDirtyFlags = -1L;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Seven slots: the root plus the six mapped views. Each cast below must match the view type in
    // the layout, or a ClassCastException is thrown during construction.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.code = (EditText) bindings[2];
    this.getCode = (TextView) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the layout string from the root's plain tag once mapBindings has read the tree.
    this.mboundView0.setTag(null);
    this.next = (TextView) bindings[6];
    this.phone = (EditText) bindings[1];
    this.pwd = (EditText) bindings[4];
    this.pwdSure = (EditText) bindings[5];
    setRootTag(root);
    // Leaves the flag at 0x1 and schedules a rebind, so hasPendingBindings returns true until
    // executeBindings runs.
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
   * The switch has only a default branch, so every id returns true and the value is dropped.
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
   * Only resets the flags to 0 under the lock; no field or view is written.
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
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and reuses bind, so this path also fails fast on a wrong tag.
    return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The tag must equal this layout string exactly; a null or different tag throws and names the
    // tag that was found.
    if (!"layout/activity_register_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityRegisterBinding(bindingComponent, view);
  }
}
