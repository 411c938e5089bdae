/*
 * Wraps the gloab_ad_header layout and exposes three child views found by id beneath a root
 * LinearLayout: the imageWrap FrameLayout, the MyImgScrollViewPager viewPager and the Pointer vb.
 * A static id table tells mapBindings which slot each child fills, and the constructor casts each
 * slot to its field. No values are bound, so executeBindings only clears the dirty flags.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.weltato.core.widget.MyImgScrollViewPager;
import com.weltato.core.widget.Pointer;

import com.weltato.app.R;

/**
 * Binding for the advert header of the list pages: the image pager and its dot pointer inside
 * imageWrap.
 */
public class GloabAdHeaderBinding extends ViewDataBinding {

  // views
  @NonNull
  public final FrameLayout imageWrap;
  @NonNull
  public final Pointer vb;
  @NonNull
  public final MyImgScrollViewPager viewPager;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is reserved for the root and the three ids take slots 1 to 3, which is why
    // mapBindings is asked for 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageWrap, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
    sViewsWithIds.put(R.id.vb, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public GloabAdHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Returns an array of 4 in which bindings[0] is the root, [1] is imageWrap, [2] is viewPager
    // and [3] is vb, each matched to its field below.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.imageWrap = (FrameLayout) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Only the root's tag is cleared here; the child views found by id keep theirs.
    this.mboundView0.setTag(null);
    // Throws ClassCastException if the layout's view with id vb is not a Pointer.
    this.vb = (Pointer) bindings[3];
    this.viewPager = (MyImgScrollViewPager) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  /**
   * One dirty bit covers the whole binding. It is set under the lock before the rebind is
   * requested.
   */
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
      default:
      variableSet = true;
    }
    return variableSet;
  }

  /**
   * No observable is registered, so this never reports a change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static GloabAdHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GloabAdHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<GloabAdHeaderBinding>inflate(inflater, R.layout.gloab_ad_header, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static GloabAdHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GloabAdHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and routes the root through bind, so the tag check applies here
    // too.
    return bind(inflater.inflate(R.layout.gloab_ad_header, null, false), bindingComponent);
  }
  @NonNull
  public static GloabAdHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GloabAdHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws when the tag is missing or names another layout, which includes a view already bound
    // by this class.
    if (!"layout/gloab_ad_header_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new GloabAdHeaderBinding(bindingComponent, view);
  }
}
