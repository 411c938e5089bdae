/*
 * Binds a SearchActivity: it assigns the activity's mSearch field from the layout, routes two
 * buttons to its onClick(View), and clears both on unbind. Unlike the button views, mSearch lives
 * in the activity itself, so unbind must null it there too.
 */
package com.weltato.app.ui.pack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltato.app.R;

/**
 * Binds the search field of SearchActivity to mSearch, and its back and search buttons to
 * onClick.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View bannerBackView;

  private View sureSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the view with id search is absent or
    // is not an EditText.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.banner_back, "method 'onClick'");
    bannerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons forward to one onClick, which branches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.sureSearch, "method 'onClick'");
    sureSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so mSearch can still be nulled
    // on the activity afterwards.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;

    bannerBackView.setOnClickListener(null);
    bannerBackView = null;
    sureSearchView.setOnClickListener(null);
    sureSearchView = null;
  }
}
