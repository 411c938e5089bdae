/*
 * Binds the submit view of PrintListActivity to its onClick and removes that link on unbind.
 */
package com.weltato.app.ui.print;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltato.app.R;

public class PrintListActivity_ViewBinding implements Unbinder {
  private PrintListActivity target;

  private View submitView;

  @UiThread
  public PrintListActivity_ViewBinding(PrintListActivity target) {
    // The single-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintListActivity_ViewBinding(final PrintListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout has no submit view.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    // DebouncingOnClickListener drops taps that follow too closely, in addition to the activity's
    // own isFastDoubleClick check.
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
    // A second unbind throws; target is cleared first, then the listener is removed so the view no
    // longer calls into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
