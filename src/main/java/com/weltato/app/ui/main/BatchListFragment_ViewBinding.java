/*
 * Wires the fragment's two views to its one onClick and keeps them so unbind can detach the
 * listeners and forget the fragment; unbind may run only once.
 */
package com.weltato.app.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltato.app.R;

/**
 * Binds the select-all and submit buttons of BatchListFragment to onClick through debouncing
 * listeners and releases them in unbind.
 */
public class BatchListFragment_ViewBinding implements Unbinder {
  private BatchListFragment target;

  private View action0View;

  private View action1View;

  @UiThread
  public BatchListFragment_ViewBinding(final BatchListFragment target, View source) {
    this.target = target;

    View view;
    // Throws if action0 is not under source, naming the onClick binding in the message.
    view = Utils.findRequiredView(source, R.id.action0, "method 'onClick'");
    action0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // action0 and action1 share this method, which has to branch on p0's id.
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

  @CallSuper
  @Override
  public void unbind() {
    // target is nulled first, so a repeated unbind throws here instead of touching the
    // already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    action0View.setOnClickListener(null);
    action0View = null;
    action1View.setOnClickListener(null);
    action1View = null;
  }
}
