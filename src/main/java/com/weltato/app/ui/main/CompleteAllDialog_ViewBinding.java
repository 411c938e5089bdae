/*
 * Lets the parent binding handle the same source first, then finds seven required views and points
 * each at the dialog's one onClick, which must tell them apart by view id. unbind detaches the
 * seven in the order they were bound and calls the parent's unbind last; the null check makes a
 * second call throw.
 */
package com.weltato.app.ui.main;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltato.app.R;

import weltato.framework.page.BaseDialogFragment_ViewBinding;

/**
 * Binds the detail, close, pay, damage, remark, receipt and submit views of CompleteAllDialog to
 * onClick through debouncing listeners.
 */
public class CompleteAllDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private CompleteAllDialog target;

  private View goDetailView;

  private View closeDialogView;

  private View payView;

  private View action0View;

  private View action1View;

  private View action2View;

  private View submitView;

  @UiThread
  public CompleteAllDialog_ViewBinding(final CompleteAllDialog target, View source) {
    // The parent sets up its part of the same view tree before any lookup here.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if its id is missing under source, so the layout must hold all seven
    // views.
    view = Utils.findRequiredView(source, R.id.goDetail, "method 'onClick'");
    goDetailView = view;
    // Debouncing drops further clicks until the listener re-arms on the main thread, so a double
    // tap on any of these reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeDialog, "method 'onClick'");
    closeDialogView = view;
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
    // action0, action1 and action2 go to the same handler as the buttons above.
    view = Utils.findRequiredView(source, R.id.action0, "method 'onClick'");
    action0View = view;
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
    view = Utils.findRequiredView(source, R.id.action2, "method 'onClick'");
    action2View = view;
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
    // Checked before any view is touched, so a repeated call fails without side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners stops these views from keeping the dialog reachable through the
    // anonymous listeners that capture it.
    goDetailView.setOnClickListener(null);
    goDetailView = null;
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
    payView.setOnClickListener(null);
    payView = null;
    action0View.setOnClickListener(null);
    action0View = null;
    action1View.setOnClickListener(null);
    action1View = null;
    action2View.setOnClickListener(null);
    action2View = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The parent's unbind comes last, after every listener here is detached.
    super.unbind();
  }
}
