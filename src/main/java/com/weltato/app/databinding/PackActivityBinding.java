/*
 * Holds typed references to the root of the pack_activity layout and its eight id-tagged views.
 * These are the LinearLayouts bannerLeft and bannerRight, the RelativeLayouts search, flitler0 and
 * flitler1, the TextViews count0 and count1, and a ViewPager. Creation goes through inflate, via
 * DataBindingUtil or a LayoutInflater plus bind, or through bind on an existing view. The
 * constructor has mapBindings fill a 9-slot array and casts each slot into its field. The
 * dirty-flag cycle runs but applies no values, so callers drive these views directly.
 */
package com.weltato.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltato.app.R;

public class PackActivityBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bannerLeft;
  @NonNull
  public final LinearLayout bannerRight;

  @NonNull
  public final TextView count0;
  @NonNull
  public final TextView count1;

  @NonNull
  public final RelativeLayout flitler0;
  @NonNull
  public final RelativeLayout flitler1;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  public final RelativeLayout search;

  @NonNull
  public final ViewPager viewPager;


  /**
   * View id to array slot for mapBindings. Snake_case ids such as banner_left feed the camelCase
   * fields, and slot 0 is kept for the root.
   */
  private static final SparseIntArray sViewsWithIds;
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * All bits set at creation, 1 after invalidateAll, 0 once executeBindings runs; touched only
   * under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_left, 1);
    sViewsWithIds.put(R.id.banner_right, 2);
    sViewsWithIds.put(R.id.search, 3);
    sViewsWithIds.put(R.id.flitler0, 4);
    sViewsWithIds.put(R.id.count0, 5);
    sViewsWithIds.put(R.id.flitler1, 6);
    sViewsWithIds.put(R.id.count1, 7);
    sViewsWithIds.put(R.id.view_pager, 8);
  }

  public PackActivityBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // 9 is the root in slot 0 plus 8 mapped ids. The view_pager view comes back in slot 8 and is
    // cast to the support ViewPager.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.bannerLeft = (LinearLayout) bindings[1];
    this.bannerRight = (LinearLayout) bindings[2];
    this.count0 = (TextView) bindings[5];
    this.count1 = (TextView) bindings[7];
    this.flitler0 = (RelativeLayout) bindings[4];
    this.flitler1 = (RelativeLayout) bindings[6];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout marker, which bind verified before the constructor ran.
    this.mboundView0.setTag(null);
    this.search = (RelativeLayout) bindings[3];
    this.viewPager = (ViewPager) bindings[8];
    // Attaches this binding to the root view before the first rebind is requested.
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
      // Non-zero, including the starting -1, means a binding pass is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      // With no layout variables, any id is accepted and the object is dropped.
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
      // Read-and-clear under the lock ends the pending state; there are no expressions to apply to
      // the views.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static PackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil
        .<PackActivityBinding>inflate(inflater, R.layout.pack_activity, root, attachToRoot,
            bindingComponent);
  }

  @NonNull
  public static PackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // There is no parent here, so the root's layout_ attributes are ignored; bind then checks the
    // tag.
    return bind(inflater.inflate(R.layout.pack_activity, null, false), bindingComponent);
  }

  @NonNull
  public static PackActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PackActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view that is not the root of pack_list_item's sibling layout pack_activity,
    // reporting its actual tag.
    if (!"layout/pack_activity_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PackActivityBinding(bindingComponent, view);
  }
}
