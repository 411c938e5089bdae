/*
 * Attaches eight views of a DetailDialog layout to the dialog's single onClick(View), after
 * BaseDialogFragment_ViewBinding has made its own bindings, and undoes both on unbind. Each view
 * is found by id in source, stored so unbind can clear it, and given a debouncing listener. The
 * target field is the live flag: it is set here and cleared by the first unbind.
 */
package com.weltato.app.ui.pack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltato.app.R;

import weltato.framework.page.BaseDialogFragment_ViewBinding;

/**
 * Binds the close, detail, call and navigate buttons of DetailDialog to onClick, on top of the
 * base dialog's bindings.
 */
public class DetailDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private DetailDialog target;

  private View closeDialogView;

  private View goDetailView;

  private View call1View;

  private View dao1View;

  private View call2View;

  private View dao2View;

  private View call3View;

  private View detailView;

  /**
   * There is no one-argument form here, so the caller must pass the inflated view tree as source.
   */
  @UiThread
  public DetailDialog_ViewBinding(final DetailDialog target, View source) {
    // The base binding runs first and is released last, at the end of unbind.
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException naming "method 'onClick'" if the id is missing, so all eight
    // ids must be in the dialog's layout.
    view = Utils.findRequiredView(source, R.id.closeDialog, "method 'onClick'");
    closeDialogView = view;
    // Eight listeners share one handler: onClick receives the clicked view and must branch on its
    // id. Debouncing ignores a click that follows another before the main thread has handled it.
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
    view = Utils.findRequiredView(source, R.id.call1, "method 'onClick'");
    call1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dao1, "method 'onClick'");
    dao1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call2, "method 'onClick'");
    call2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dao2, "method 'onClick'");
    dao2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call3, "method 'onClick'");
    call3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "method 'onClick'");
    detailView = view;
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
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled, so a view that outlives the binding no
    // longer holds the dialog through the listener's captured target.
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
    goDetailView.setOnClickListener(null);
    goDetailView = null;
    call1View.setOnClickListener(null);
    call1View = null;
    dao1View.setOnClickListener(null);
    dao1View = null;
    call2View.setOnClickListener(null);
    call2View = null;
    dao2View.setOnClickListener(null);
    dao2View = null;
    call3View.setOnClickListener(null);
    call3View = null;
    detailView.setOnClickListener(null);
    detailView = null;

    super.unbind();
  }
}
