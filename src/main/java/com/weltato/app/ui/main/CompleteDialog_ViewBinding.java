/*
 * Sets up the parent binding on the same source, then points four required views at the dialog's
 * single onClick. unbind detaches all four and finishes with the parent's unbind, and it throws if
 * called again.
 */
package com.weltato.app.ui.main;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltato.app.R;

import weltato.framework.page.BaseDialogFragment_ViewBinding;

/**
 * Binds the close, pay, detail and submit buttons of CompleteDialog to onClick through debouncing
 * listeners.
 */
public class CompleteDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private CompleteDialog target;

  private View closeDialogView;

  private View payView;

  private View goDetailView;

  private View submitView;

  @UiThread
  public CompleteDialog_ViewBinding(final CompleteDialog target, View source) {
    // The parent binds its part of the same tree before these lookups.
    super(target, source);

    this.target = target;

    View view;
    // Throws if closeDialog is missing under source; the quoted text names the onClick binding in
    // the error.
    view = Utils.findRequiredView(source, R.id.closeDialog, "method 'onClick'");
    closeDialogView = view;
    // The debouncing listener drops further clicks until it re-arms on the main thread, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goDetail, "method 'onClick'");
    goDetailView = view;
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
  }

  @Override
  public void unbind() {
    // target is cleared first, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
    payView.setOnClickListener(null);
    payView = null;
    goDetailView.setOnClickListener(null);
    goDetailView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // Called only after all four listeners are detached.
    super.unbind();
  }
}
