/*
 * Gives typed access to the views of login_unregister_fragment: the LinearLayout root plus seven
 * views found by id. The inflate overloads either pass the layout id to DataBindingUtil or inflate
 * it and call bind, which checks the root tag before constructing. The constructor has mapBindings
 * fill eight slots, reads each public field from the slot its id was given in sViewsWithIds,
 * clears the root tag and marks the binding dirty. No variables are bound, so rebinding only
 * clears mDirtyFlags, and callers work with the views directly.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltato.app.R;

/**
 * Binding for the SMS login page. llRoot is the root; logo, title and wrap are the views that move
 * up above the soft keyboard.
 */
public class LoginUnregisterFragmentBinding extends ViewDataBinding {

  // views
  @NonNull
  public final EditText code;
  @NonNull
  public final TextView getCode;
  @NonNull
  public final LinearLayout llRoot;
  @NonNull
  public final TextView login;
  @NonNull
  public final ImageView logo;
  @NonNull
  public final EditText phone;
  @NonNull
  public final TextView title;
  @NonNull
  public final LinearLayout wrap;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers follow the order of the puts below. The constructor must read each field from
    // the same index, so phone comes from bindings[4] because R.id.phone maps to 4. Changing a
    // number here without changing the matching cast would assign the wrong view or fail the cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logo, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.wrap, 3);
    sViewsWithIds.put(R.id.phone, 4);
    sViewsWithIds.put(R.id.code, 5);
    sViewsWithIds.put(R.id.getCode, 6);
    sViewsWithIds.put(R.id.login, 7);
  }

  /**
   * -1 sets every bit, so hasPendingBindings is true from construction until executeBindings runs.
   */
  private long mDirtyFlags = -1L;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public LoginUnregisterFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // There are eight slots: the root at 0 and the seven ids at 1 to 7. The count must exceed the
    // highest index in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.code = (EditText) bindings[5];
    this.getCode = (TextView) bindings[6];
    this.llRoot = (LinearLayout) bindings[0];
    // Only the root is tagged by the layout, so only its tag is cleared here. This happens after
    // mapping has read it.
    this.llRoot.setTag(null);
    this.login = (TextView) bindings[7];
    this.logo = (ImageView) bindings[1];
    this.phone = (EditText) bindings[4];
    this.title = (TextView) bindings[2];
    this.wrap = (LinearLayout) bindings[3];
    // Records this binding on the root view, then schedules the first rebind through
    // invalidateAll.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this layout uses.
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
    // There is no case besides default, so any id yields true and the value is not stored.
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
    // Reading and clearing the flags under the lock keeps this consistent with invalidateAll. No
    // view depends on them.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static LoginUnregisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LoginUnregisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LoginUnregisterFragmentBinding>inflate(inflater, R.layout.login_unregister_fragment, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LoginUnregisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LoginUnregisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, then passes the view to bind for the tag check.
    return bind(inflater.inflate(R.layout.login_unregister_fragment, null, false), bindingComponent);
  }
  @NonNull
  public static LoginUnregisterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LoginUnregisterFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view from another layout, or one with a null tag, throws a RuntimeException here rather
    // than being mapped into the wrong slots.
    if (!"layout/login_unregister_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LoginUnregisterFragmentBinding(bindingComponent, view);
  }
}
