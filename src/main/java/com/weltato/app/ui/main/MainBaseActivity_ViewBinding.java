/*
 * Wires four views of a MainBaseActivity (the left and right banner buttons, scan and print) to
 * the activity's onClick1 handler through debouncing click listeners. It keeps each view so that
 * unbind can detach it later. The constructor looks every view up under the given source, which
 * defaults to the window's decor view. Unbind may run only once per binding, because a second call
 * throws.
 */
package com.weltato.app.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltato.app.R;

public class MainBaseActivity_ViewBinding implements Unbinder {
  private MainBaseActivity target;

  private View bannerLeftView;

  private View bannerRightView;

  private View scanView;

  private View printView;

  @UiThread
  public MainBaseActivity_ViewBinding(MainBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainBaseActivity_ViewBinding(final MainBaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source layout, and the description
    // string names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.banner_left, "method 'onClick1'");
    bannerLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_right, "method 'onClick1'");
    bannerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "method 'onClick1'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print, "method 'onClick1'");
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A null target marks bindings that are already released, so a repeated unbind fails here
    // before it touches the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous listener's reference to the target before the
    // view field itself is cleared.
    bannerLeftView.setOnClickListener(null);
    bannerLeftView = null;
    bannerRightView.setOnClickListener(null);
    bannerRightView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    printView.setOnClickListener(null);
    printView = null;
  }
}
