/*
 * Holds a direct reference to each view of the detail_dialog layout, so dialog code can reach the
 * close icon, the name, value and call rows, the flag row and the other text views through public
 * final fields. A view enters through one of the static inflate overloads or through bind on a
 * view already inflated. Both paths end in the constructor, which maps the tree once and then
 * marks the binding dirty. The rebind cycle only clears the dirty flags; it never changes the
 * views.
 */
package com.weltato.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltato.app.R;

public class DetailDialogBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.closeDialog, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.name1, 3);
    sViewsWithIds.put(R.id.value1, 4);
    sViewsWithIds.put(R.id.dao1, 5);
    sViewsWithIds.put(R.id.call1, 6);
    sViewsWithIds.put(R.id.name2, 7);
    sViewsWithIds.put(R.id.value2, 8);
    sViewsWithIds.put(R.id.dao2, 9);
    sViewsWithIds.put(R.id.call2, 10);
    sViewsWithIds.put(R.id.name3, 11);
    sViewsWithIds.put(R.id.value3, 12);
    sViewsWithIds.put(R.id.call3, 13);
    sViewsWithIds.put(R.id.product, 14);
    sViewsWithIds.put(R.id.flagWrap, 15);
    sViewsWithIds.put(R.id.flag0, 16);
    sViewsWithIds.put(R.id.flag1, 17);
    sViewsWithIds.put(R.id.payway, 18);
    sViewsWithIds.put(R.id.money, 19);
    sViewsWithIds.put(R.id.detail, 20);
    sViewsWithIds.put(R.id.remark, 21);
    sViewsWithIds.put(R.id.goDetail, 22);
  }

  // views
  @NonNull
  public final TextView call1;
  @NonNull
  public final TextView call2;
  @NonNull
  public final TextView call3;
  @NonNull
  public final ImageView closeDialog;
  @NonNull
  public final TextView dao1;
  @NonNull
  public final TextView dao2;
  @NonNull
  public final TextView detail;
  @NonNull
  public final TextView flag0;
  @NonNull
  public final TextView flag1;
  @NonNull
  public final LinearLayout flagWrap;
  @NonNull
  public final LinearLayout goDetail;
  @NonNull
  public final TextView money;
  @NonNull
  public final TextView name1;
  @NonNull
  public final TextView name2;
  @NonNull
  public final TextView name3;
  @NonNull
  public final TextView payway;
  @NonNull
  public final TextView product;
  @NonNull
  public final TextView remark;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView value1;
  @NonNull
  public final TextView value2;
  @NonNull
  public final TextView value3;

  /**
   * Stays nonzero from construction until the first executeBindings, so a new binding always
   * reports pending work.
   */
  private long mDirtyFlags = -1;
  @NonNull
  private final LinearLayout mboundView0;

  public DetailDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 23 slots hold the root at 0 and the 22 mapped ids; the last id, goDetail, sits at 22.
    final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
    this.call1 = (TextView) bindings[6];
    this.call2 = (TextView) bindings[10];
    this.call3 = (TextView) bindings[13];
    this.closeDialog = (ImageView) bindings[1];
    this.dao1 = (TextView) bindings[5];
    this.dao2 = (TextView) bindings[9];
    this.detail = (TextView) bindings[20];
    this.flag0 = (TextView) bindings[16];
    this.flag1 = (TextView) bindings[17];
    this.flagWrap = (LinearLayout) bindings[15];
    this.goDetail = (LinearLayout) bindings[22];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the string tag from the root once it is mapped, so a later bind() on this view fails
    // the tag check rather than wrapping it twice.
    this.mboundView0.setTag(null);
    this.money = (TextView) bindings[19];
    this.name1 = (TextView) bindings[3];
    this.name2 = (TextView) bindings[7];
    this.name3 = (TextView) bindings[11];
    this.payway = (TextView) bindings[18];
    this.product = (TextView) bindings[14];
    this.remark = (TextView) bindings[21];
    this.title = (TextView) bindings[2];
    this.value1 = (TextView) bindings[4];
    this.value2 = (TextView) bindings[8];
    this.value3 = (TextView) bindings[12];
    // Attaches this binding to the root view for later lookup. invalidateAll then requests the
    // first rebind, so the order matters: the fields must be set before a rebind can run.
    setRootTag(root);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static DetailDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component the app set with DataBindingUtil, or null if
    // none was set; the nullable parameter further down allows that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DetailDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<DetailDialogBinding>inflate(inflater, com.weltato.app.R.layout.detail_dialog, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DetailDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DetailDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Passing a null parent to LayoutInflater means the root's layout parameters from XML are not
    // applied; the view is then checked and wrapped by bind().
    return bind(inflater.inflate(com.weltato.app.R.layout.detail_dialog, null, false), bindingComponent);
  }
  @NonNull
  public static DetailDialogBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DetailDialogBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Any view whose tag does not match this layout's string, null included, ends here with a
    // RuntimeException carrying the found tag.
    if (!"layout/detail_dialog_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DetailDialogBinding(bindingComponent, view);
  }
}
