/*
 * Wires eight clickable views of a MainActivity layout to its single onClick(View) and undoes that
 * wiring on unbind. The base binding runs first. Then each view is looked up by id, kept in a
 * field so unbind can reach it, and given a debouncing listener. The target field doubles as the
 * bound flag: it is set here, and the first unbind clears it.
 */
package com.weltato.app.ui.main;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltato.app.R;

/**
 * Binds the navigation button, the four filter tabs, the my-location button and the two main tabs
 * of MainActivity to onClick through debouncing listeners; the header, print and scan buttons
 * are bound by MainBaseActivity_ViewBinding, which this extends.
 */
public class MainActivity_ViewBinding extends MainBaseActivity_ViewBinding {
  private MainActivity target;

  private View navView;

  private View flitler0View;

  private View flitler1View;

  private View flitler2View;

  private View flitler3View;

  private View myLocationView;

  private View mainTab0View;

  private View mainTab1View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With only the activity given, its decor view is the search root, so every id below must be
    // somewhere in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // Base bindings are made before this class's own. unbind reverses the order: it releases these
    // views first and calls up last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming "method 'onClick'", if the id is
    // missing. So a renamed or removed id fails when binding, not on click.
    view = Utils.findRequiredView(source, R.id.nav, "method 'onClick'");
    navView = view;
    // Every listener forwards the clicked view to the same target.onClick, so onClick must tell
    // the eight views apart by id. The debouncing base ignores a click that arrives before the
    // previous one has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flitler0, "method 'onClick'");
    flitler0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flitler1, "method 'onClick'");
    flitler1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flitler2, "method 'onClick'");
    flitler2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flitler3, "method 'onClick'");
    flitler3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myLocation, "method 'onClick'");
    myLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainTab0, "method 'onClick'");
    mainTab0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainTab1, "method 'onClick'");
    mainTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled, so a surviving view no longer holds the
    // activity through the listener's captured target.
    navView.setOnClickListener(null);
    navView = null;
    flitler0View.setOnClickListener(null);
    flitler0View = null;
    flitler1View.setOnClickListener(null);
    flitler1View = null;
    flitler2View.setOnClickListener(null);
    flitler2View = null;
    flitler3View.setOnClickListener(null);
    flitler3View = null;
    myLocationView.setOnClickListener(null);
    myLocationView = null;
    mainTab0View.setOnClickListener(null);
    mainTab0View = null;
    mainTab1View.setOnClickListener(null);
    mainTab1View = null;

    super.unbind();
  }
}
