/*
 * Routes the closeDialog and submit views of an OffworkDialog to its onClick(View), on top of the
 * base dialog binding. On unbind it detaches them before unbinding the base.
 */
package com.weltato.app.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltato.app.R;

import weltato.framework.page.BaseDialogFragment_ViewBinding;

/**
 * Binds the close and submit buttons of OffworkDialog to onClick, on top of the base dialog's
 * bindings.
 */
public class OffworkDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private OffworkDialog target;

  private View closeDialogView;

  private View submitView;

  @UiThread
  public OffworkDialog_ViewBinding(final OffworkDialog target, View source) {
    // The base binding is made first and, in unbind, released last.
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException, naming "method 'onClick'", if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.closeDialog, "method 'onClick'");
    closeDialogView = view;
    // Both listeners forward the clicked view to one onClick, which tells them apart by id.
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
  @CallSuper
  public void unbind() {
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
