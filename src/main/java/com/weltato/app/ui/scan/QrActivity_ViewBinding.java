/*
 * Routes three item views of a QrActivity to the activity's onClick(View). On unbind it removes
 * those listeners and drops the references. The target field marks whether the binding is still
 * live.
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
 * Binds the input, torch and batch buttons of QrActivity to onClick.
 */
public class QrActivity_ViewBinding implements Unbinder {
  private QrActivity target;

  private View item0View;

  private View item1View;

  private View item2View;

  @UiThread
  public QrActivity_ViewBinding(QrActivity target) {
    // When no source is given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrActivity_ViewBinding(final QrActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if item0, item1 or item2 is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.item0, "method 'onClick'");
    item0View = view;
    // All three listeners pass the clicked view to the same onClick, which must branch on its id.
    // Debouncing ignores a click that arrives before the last one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item1, "method 'onClick'");
    item1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item2, "method 'onClick'");
    item2View = view;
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
    // A second unbind throws, as the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    item0View.setOnClickListener(null);
    item0View = null;
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
  }
}
