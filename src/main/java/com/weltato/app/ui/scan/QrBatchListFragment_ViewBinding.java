/*
 * Routes the sure and action1 views of a QrBatchListFragment to the fragment's onClick(View) and
 * detaches them on unbind. The target field marks the binding as live.
 */
package com.weltato.app.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltato.app.R;

/**
 * Binds the confirm and submit buttons of QrBatchListFragment to onClick.
 */
public class QrBatchListFragment_ViewBinding implements Unbinder {
  private QrBatchListFragment target;

  private View sureView;

  private View action1View;

  /**
   * The caller passes the fragment's inflated view as source. Both ids must be found in it, or
   * findRequiredView throws IllegalStateException.
   */
  @UiThread
  public QrBatchListFragment_ViewBinding(final QrBatchListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    sureView = view;
    // Both listeners call one onClick with the clicked view, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action1, "method 'onClick'");
    action1View = view;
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
    // Throws on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    sureView.setOnClickListener(null);
    sureView = null;
    action1View.setOnClickListener(null);
    action1View = null;
  }
}
