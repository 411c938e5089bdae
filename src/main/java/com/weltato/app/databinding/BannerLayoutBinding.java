/*
 * Finds the banner's back image, title text, right image and right text inside the banner_layout
 * root and keeps them as final fields. The static sViewsWithIds table gives each view id a slot in
 * the array that mapBindings returns, and the constructor reads the fields out of those slots.
 * Each inflate overload reaches the constructor, either through DataBindingUtil or through bind,
 * which first checks the root's layout tag. No values are bound, so executeBindings only resets
 * the dirty flags that invalidateAll sets and hasPendingBindings reads.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltato.app.R;

/**
 * Binding for the banner included by activity_framework: back button, title and the right image or
 * text.
 */
public class BannerLayoutBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView bannerBack;
  @NonNull
  public final ImageView bannerRightImage;
  @NonNull
  public final TextView bannerRightText;
  @NonNull
  public final TextView bannerTitle;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each id to its slot, with slot 0 left for the root. For example, banner_title goes to
    // slot 2, so the constructor reads bannerTitle from bindings[2].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_back, 1);
    sViewsWithIds.put(R.id.banner_title, 2);
    sViewsWithIds.put(R.id.banner_right_image, 3);
    sViewsWithIds.put(R.id.banner_right_text, 4);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public BannerLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Asks for 5 slots: the root plus the four ids above. A view whose id the layout lacks leaves
    // its slot null even though the field is marked NonNull.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.bannerBack = (ImageView) bindings[1];
    this.bannerRightImage = (ImageView) bindings[3];
    this.bannerRightText = (TextView) bindings[4];
    this.bannerTitle = (TextView) bindings[2];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's layout tag after capture, so calling bind on this root again throws.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind arranges for executeBindings to run later rather than doing the work inside
    // this call.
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
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Passes R.layout.banner_layout to DataBindingUtil, which inflates into root, attaches only if
    // attachToRoot is true, and builds this binding from the result.
    return DataBindingUtil.<BannerLayoutBinding>inflate(inflater, R.layout.banner_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.banner_layout, null, false), bindingComponent);
  }
  @NonNull
  public static BannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BannerLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/banner_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BannerLayoutBinding(bindingComponent, view);
  }
}
