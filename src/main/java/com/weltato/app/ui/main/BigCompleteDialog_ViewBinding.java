/*
 * Sets up the parent binding over the same source first, then wires three views to the dialog's
 * single onClick. unbind detaches them all before the parent's unbind runs.
 */
package com.weltato.app.ui.main;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltato.app.R;

import weltato.framework.page.BaseDialogFragment_ViewBinding;

/**
 * Binds the close, submit and detail buttons of BigCompleteDialog to onClick through debouncing
 * listeners.
 */
public class BigCompleteDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private BigCompleteDialog target;

  private View closeDialogView;

  private View submitView;

  private View goDetailView;

  @UiThread
  public BigCompleteDialog_ViewBinding(final BigCompleteDialog target, View source) {
    // The parent binds its own part of the same view tree before these lookups.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeDialog, "method 'onClick'");
    closeDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the two lookups above, this throws if goDetail is not under source.
    view = Utils.findRequiredView(source, R.id.goDetail, "method 'onClick'");
    goDetailView = view;
    // Debounced: extra taps before the listener re-arms on the main thread are dropped, so onClick
    // sees only one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    goDetailView.setOnClickListener(null);
    goDetailView = null;

    // Runs last, so the parent releases its part only after these listeners are detached.
    super.unbind();
  }
}
