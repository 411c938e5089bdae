/*
 * Holds direct references to the views of the main_activity layout, among them a MapView, a
 * ViewAnimator, fragment containers, tab and filter views and action texts. Views are matched by
 * id in a single mapBindings pass in the constructor and stored in public final fields, including
 * the root RelativeLayout. The static inflate overloads either delegate to DataBindingUtil or
 * inflate without a parent and pass the result through bind, which checks the root tag first. The
 * dirty-flag methods keep the ViewDataBinding rebind cycle working but bind no data to the views.
 */
package com.weltato.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.baidu.mapapi.map.MapView;
import com.weltato.app.R;

public class MainActivityBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.banner_left, 1);
    sViewsWithIds.put(R.id.banner_right, 2);
    sViewsWithIds.put(R.id.mainTabFlag, 3);
    sViewsWithIds.put(R.id.mainTab0, 4);
    sViewsWithIds.put(R.id.mainTab1, 5);
    sViewsWithIds.put(R.id.flitler0, 6);
    sViewsWithIds.put(R.id.count0, 7);
    sViewsWithIds.put(R.id.flitler1, 8);
    sViewsWithIds.put(R.id.count1, 9);
    sViewsWithIds.put(R.id.flitler2, 10);
    sViewsWithIds.put(R.id.count2, 11);
    sViewsWithIds.put(R.id.flitler3, 12);
    sViewsWithIds.put(R.id.count3, 13);
    sViewsWithIds.put(R.id.viewAnimator, 14);
    sViewsWithIds.put(R.id.bmapView, 15);
    sViewsWithIds.put(R.id.myLocation, 16);
    sViewsWithIds.put(R.id.fragmentWrap, 17);
    sViewsWithIds.put(R.id.container, 18);
    sViewsWithIds.put(R.id.nav, 19);
    sViewsWithIds.put(R.id.print, 20);
    sViewsWithIds.put(R.id.scan, 21);
  }

  // views
  @NonNull
  public final LinearLayout bannerLeft;
  @NonNull
  public final LinearLayout bannerRight;
  @NonNull
  public final MapView bmapView;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final TextView count0;
  @NonNull
  public final TextView count1;
  @NonNull
  public final TextView count2;
  @NonNull
  public final TextView count3;
  @NonNull
  public final RelativeLayout flitler0;
  @NonNull
  public final RelativeLayout flitler1;
  @NonNull
  public final RelativeLayout flitler2;
  @NonNull
  public final RelativeLayout flitler3;
  @NonNull
  public final FrameLayout fragmentWrap;
  @NonNull
  public final ImageView mainTab0;
  @NonNull
  public final ImageView mainTab1;
  @NonNull
  public final ImageView mainTabFlag;
  @NonNull
  public final ImageView myLocation;
  @NonNull
  public final ImageView nav;
  @NonNull
  public final TextView print;
  @NonNull
  public final TextView scan;
  @NonNull
  public final ViewAnimator viewAnimator;

  private long mDirtyFlags = -1;
  /**
   * Unlike the other fields this one is the root view itself, taken from slot 0.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * The root parameter shadows the field of the same name: a bare root in this body is the
   * parameter, and this.root is the field. Both end up as the same view.
   */
  public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 22 slots: the root plus the 21 mapped ids; the MapView, for instance, comes back in slot 15
    // and is cast to MapView.
    final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
    this.bannerLeft = (LinearLayout) bindings[1];
    this.bannerRight = (LinearLayout) bindings[2];
    this.bmapView = (MapView) bindings[15];
    this.container = (FrameLayout) bindings[18];
    this.count0 = (TextView) bindings[7];
    this.count1 = (TextView) bindings[9];
    this.count2 = (TextView) bindings[11];
    this.count3 = (TextView) bindings[13];
    this.flitler0 = (RelativeLayout) bindings[6];
    this.flitler1 = (RelativeLayout) bindings[8];
    this.flitler2 = (RelativeLayout) bindings[10];
    this.flitler3 = (RelativeLayout) bindings[12];
    this.fragmentWrap = (FrameLayout) bindings[17];
    this.mainTab0 = (ImageView) bindings[4];
    this.mainTab1 = (ImageView) bindings[5];
    this.mainTabFlag = (ImageView) bindings[3];
    this.myLocation = (ImageView) bindings[16];
    this.nav = (ImageView) bindings[19];
    this.print = (TextView) bindings[20];
    this.root = (RelativeLayout) bindings[0];
    // Clears the root's layout tag string so bind() rejects this view if it is passed in again.
    this.root.setTag(null);
    this.scan = (TextView) bindings[21];
    this.viewAnimator = (ViewAnimator) bindings[14];
    // Stores the binding on the parameter view, which is the same object that was just read into
    // this.root.
    setRootTag(root);
    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings after bit 0 is set. Calling this repeatedly before the rebind runs
    // leaves the flags at 1, so only one pending state is tracked.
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
    // Returns true for every id and keeps no value, so no variable set through this binding
    // affects the views.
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
  public static MainActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Here root is the parent ViewGroup for inflation, not the root field; with attachToRoot true
    // the new layout is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MainActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<MainActivityBinding>inflate(inflater, com.weltato.app.R.layout.main_activity, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static MainActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MainActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With no parent, layout parameters declared on the root in XML are dropped, and bind() still
    // runs its tag check on the result.
    return bind(inflater.inflate(com.weltato.app.R.layout.main_activity, null, false), bindingComponent);
  }
  @NonNull
  public static MainActivityBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MainActivityBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Only a view tagged with exactly this layout's string passes. Any other tag, including null,
    // throws RuntimeException, and the message shows the tag found.
    if (!"layout/main_activity_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MainActivityBinding(bindingComponent, view);
  }
}
