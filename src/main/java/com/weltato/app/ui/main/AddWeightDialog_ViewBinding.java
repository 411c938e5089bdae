/*
 * The parent binding is set up first over the same source, then the two buttons are found and
 * wired to the dialog's onClick. unbind detaches them and then lets the parent unbind.
 */
package com.weltato.app.ui.main;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltato.app.R;

import weltato.framework.page.BaseDialogFragment_ViewBinding;

/**
 * Binds the close and submit buttons of AddWeightDialog to onClick through debouncing listeners.
 */
public class AddWeightDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private AddWeightDialog target;

  private View closeDialogView;

  private View submitView;

  @UiThread
  public AddWeightDialog_ViewBinding(final AddWeightDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both lookups throw when their id is missing under source.
    view = Utils.findRequiredView(source, R.id.closeDialog, "method 'onClick'");
    closeDialogView = view;
    // Debouncing drops extra clicks until the listener re-arms on the main thread, so a fast
    // double tap calls onClick once.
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
    // Fails on a second call, before anything of the parent is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
