/*
 * Keeps the search banner's back image, search EditText and sureSearch text as final fields taken
 * from the banner_layout_input view tree. The id table fixes one slot per view, mapBindings fills
 * an array of four slots, and the constructor casts each slot to its field type. The static
 * inflate and bind overloads all lead to the constructor, and bind first checks the root's layout
 * tag. Nothing is bound, so the dirty flags only record that a rebind was requested, and
 * executeBindings just zeroes them.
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
 * Binding for the search banner included by activity_framework_search: back button, search field
 * and search button.
 */
public class BannerLayoutInputBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView bannerBack;
  @NonNull
  public final EditText search;
  @NonNull
  public final TextView sureSearch;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // search takes slot 2 and sureSearch slot 3. Changing an id here means changing the matching
    // bindings index in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_back, 1);
    sViewsWithIds.put(R.id.search, 2);
    sViewsWithIds.put(R.id.sureSearch, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public BannerLayoutInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Four slots: the root at 0, then bannerBack at 1, search at 2 and sureSearch at 3.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.bannerBack = (ImageView) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The cast throws ClassCastException if the view with id search is not an EditText in the
    // layout.
    this.search = (EditText) bindings[2];
    this.sureSearch = (TextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0, the single flag this binding uses, in place of the all-ones starting
        // value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads under the same lock that invalidateAll and executeBindings write under, so a flag
        // set on another thread is seen here.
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
  public static BannerLayoutInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BannerLayoutInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<BannerLayoutInputBinding>inflate(inflater, R.layout.banner_layout_input, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static BannerLayoutInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BannerLayoutInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root's layout_ params from the XML are not applied, then
    // hands the view to bind for the tag check.
    return bind(inflater.inflate(R.layout.banner_layout_input, null, false), bindingComponent);
  }
  @NonNull
  public static BannerLayoutInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BannerLayoutInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/banner_layout_input_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BannerLayoutInputBinding(bindingComponent, view);
  }
}
