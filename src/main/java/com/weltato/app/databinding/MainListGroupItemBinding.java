/*
 * Exposes the views of the main_list_group_item row layout as typed fields, so list code can fill
 * them without looking each one up. The inflate overloads either let DataBindingUtil create the
 * view tree or use a plain LayoutInflater followed by bind. bind checks the root's layout tag
 * before building the object. The constructor has mapBindings collect the root and 21 id-tagged
 * views into one array and casts each slot into its field. The dirty flag cycles through
 * invalidateAll and executeBindings, but no values are written to the views, so the fields are
 * handles only.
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

public class MainListGroupItemBinding extends ViewDataBinding {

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
  public final TextView info2;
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
  public final Space last;

  @NonNull
  public final TextView weight;


  /**
   * Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so ids
   * take 1 to 21. Slots do not follow the field names (info1 is 3, info2 is 2), so each cast in
   * the constructor has to use the slot set here.
   */
  private static final SparseIntArray sViewsWithIds;
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Rebind bits: all ones at creation, 1 after invalidateAll, 0 after executeBindings. They are
   * read and written only inside synchronized(this).
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.info0, 1);
    sViewsWithIds.put(R.id.info2, 2);
    sViewsWithIds.put(R.id.info1, 3);
    sViewsWithIds.put(R.id.info3, 4);
    sViewsWithIds.put(R.id.weight, 5);
    sViewsWithIds.put(R.id.flag2, 6);
    sViewsWithIds.put(R.id.flag3, 7);
    sViewsWithIds.put(R.id.flag0, 8);
    sViewsWithIds.put(R.id.info4, 9);
    sViewsWithIds.put(R.id.index, 10);
    sViewsWithIds.put(R.id.action, 11);
    sViewsWithIds.put(R.id.info5, 12);
    sViewsWithIds.put(R.id.info6, 13);
    sViewsWithIds.put(R.id.info7, 14);
    sViewsWithIds.put(R.id.action0, 15);
    sViewsWithIds.put(R.id.actionWrap, 16);
    sViewsWithIds.put(R.id.action1, 17);
    sViewsWithIds.put(R.id.action2, 18);
    sViewsWithIds.put(R.id.action4, 19);
    sViewsWithIds.put(R.id.action3, 20);
    sViewsWithIds.put(R.id.last, 21);
  }

  public MainListGroupItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // 22 is the root slot plus the 21 entries of sViewsWithIds; it must stay one more than the
    // highest slot in that table.
    final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
    this.action = (LinearLayout) bindings[11];
    this.action0 = (TextView) bindings[15];
    this.action1 = (TextView) bindings[17];
    this.action2 = (TextView) bindings[18];
    this.action3 = (TextView) bindings[20];
    this.action4 = (TextView) bindings[19];
    this.actionWrap = (LinearLayout) bindings[16];
    this.flag0 = (TextView) bindings[8];
    this.flag2 = (TextView) bindings[6];
    this.flag3 = (TextView) bindings[7];
    this.index = (TextView) bindings[10];
    this.info0 = (TextView) bindings[1];
    this.info1 = (TextView) bindings[3];
    this.info2 = (TextView) bindings[2];
    this.info3 = (TextView) bindings[4];
    this.info4 = (TextView) bindings[9];
    this.info5 = (TextView) bindings[12];
    this.info6 = (TextView) bindings[13];
    this.info7 = (TextView) bindings[14];
    this.last = (Space) bindings[21];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the layout marker that bind checked on this same root view, after mapBindings has
    // used it to place the root in slot 0.
    this.mboundView0.setTag(null);
    this.weight = (TextView) bindings[5];
    // Stores this binding on the root so it can be found again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of calling it, so repeated invalidations before the pass
    // collapse into one.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any non-zero value, the initial -1 included, means a pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id lands in default and reports true without
    // storing the object.
    switch (variableId) {
      default:
        return true;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reads and clears the bits in one locked step, so hasPendingBindings reports false from
      // here until the next invalidateAll. No view is updated from the bits, since the layout
      // binds no values.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static MainListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil
        .<MainListGroupItemBinding>inflate(inflater, R.layout.main_list_group_item, root,
            attachToRoot, bindingComponent);
  }

  @NonNull
  public static MainListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the root's layout_ attributes do not become LayoutParams; bind then
    // validates the inflated root.
    return bind(inflater.inflate(R.layout.main_list_group_item, null, false), bindingComponent);
  }

  @NonNull
  public static MainListGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainListGroupItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only the root of main_list_group_item carries this tag, so passing a child view or another
    // layout's root throws and reports the tag it found.
    if (!"layout/main_list_group_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MainListGroupItemBinding(bindingComponent, view);
  }
}
