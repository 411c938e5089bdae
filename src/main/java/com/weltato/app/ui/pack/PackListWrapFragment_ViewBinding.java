/*
 * Hooks the three banner and search views of a PackListWrapFragment to the fragment's
 * onClick(View) and unhooks them on unbind. The target field serves as the flag that the binding
 * is still live.
 */
package com.weltato.app.ui.pack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltato.app.R;

/**
 * Binds the back, user and search buttons of PackListWrapFragment to onClick.
 */
public class PackListWrapFragment_ViewBinding implements Unbinder {
  private PackListWrapFragment target;

  private View bannerLeftView;

  private View bannerRightView;

  private View searchView;

  /**
   * The caller supplies the fragment's inflated view as source, and every id below must be found
   * in it.
   */
  @UiThread
  public PackListWrapFragment_ViewBinding(final PackListWrapFragment target, View source) {
    this.target = target;

    View view;
    // A missing id raises IllegalStateException at bind time, naming "method 'onClick'".
    view = Utils.findRequiredView(source, R.id.banner_left, "method 'onClick'");
    bannerLeftView = view;
    // The three listeners call one onClick with the clicked view, so the fragment tells them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_right, "method 'onClick'");
    bannerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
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
    // A repeated unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    bannerLeftView.setOnClickListener(null);
    bannerLeftView = null;
    bannerRightView.setOnClickListener(null);
    bannerRightView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
