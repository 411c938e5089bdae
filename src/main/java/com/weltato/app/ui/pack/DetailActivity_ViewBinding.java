/*
 * Connects four buttons of a DetailActivity view tree to the activity's onClick(View) and removes
 * those connections on unbind. Each view is found by id, remembered in a field so unbind can reach
 * it, and given a debouncing listener. The target field marks whether the binding is still live.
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
 * Binds the call and navigate buttons of the sender and receiver in DetailActivity to onClick.
 */
public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  private View sendCallView;

  private View sendLocationView;

  private View revCallView;

  private View revLocationView;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // With only the activity given, its decor view is the root searched for the four ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing from source, so the layout must contain
    // all four buttons.
    view = Utils.findRequiredView(source, R.id.sendCall, "method 'onClick'");
    sendCallView = view;
    // All four listeners call the same onClick with the clicked view, which has to branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendLocation, "method 'onClick'");
    sendLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.revCall, "method 'onClick'");
    revCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.revLocation, "method 'onClick'");
    revLocationView = view;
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
    // Only the first unbind gets past this check. It nulls target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    sendCallView.setOnClickListener(null);
    sendCallView = null;
    sendLocationView.setOnClickListener(null);
    sendLocationView = null;
    revCallView.setOnClickListener(null);
    revCallView = null;
    revLocationView.setOnClickListener(null);
    revLocationView = null;
  }
}
