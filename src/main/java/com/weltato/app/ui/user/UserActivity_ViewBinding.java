/*
 * Connects the activity's clickable views to its single onClick(View) handler. The constructor
 * looks up each view by id in the source view, keeps it in a field and gives it a debouncing
 * listener that forwards the tapped view. unbind reverses this. The binding has to be built after
 * the activity's content is set, since a missing id stops construction with an exception, and
 * unbind may run only once per binding.
 */
package com.weltato.app.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltato.app.R;

/**
 * Binds the header buttons, the three statistics tabs and the action rows of UserActivity to
 * onClick through debouncing listeners.
 */
public class UserActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the already-unbound marker.
   */
  private UserActivity target;

  /**
   * Each view field is kept only so unbind can remove that view's listener and drop the reference.
   */
  private View bannerLeftView;

  private View bannerRightView;

  private View mainTab0View;

  private View mainTab1View;

  private View mainTab2View;

  private View uploadState0View;

  private View uploadState1View;

  private View logoutView;

  private View uploadStateView;

  private View countTodayView;

  private View navItemView;

  private View action1View;

  private View action2View;

  private View setLocationView;

  private View action0View;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    // Searches the whole window's decor view, so every id below must already be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, and the text names what the view
    // was needed for in that error. Views later in this list then get no listener.
    view = Utils.findRequiredView(source, R.id.banner_left, "method 'onClick'");
    bannerLeftView = view;
    // The debouncing listener drops clicks that come before the main thread has handled the
    // previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick with the tapped view, so the activity must tell
        // the views apart by id. The listener holds the constructor's target, not the field.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_right, "method 'onClick'");
    bannerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These tab views are bound exactly like the buttons; selecting a tab is left entirely to the
    // activity's onClick.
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
    view = Utils.findRequiredView(source, R.id.mainTab2, "method 'onClick'");
    mainTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadState0, "method 'onClick'");
    uploadState0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadState1, "method 'onClick'");
    uploadState1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadState, "method 'onClick'");
    uploadStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.countToday, "method 'onClick'");
    countTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navItem, "method 'onClick'");
    navItemView = view;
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
    view = Utils.findRequiredView(source, R.id.setLocation, "method 'onClick'");
    setLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup; only once it succeeds is every field set, which unbind relies on when it clears
    // them without null checks.
    view = Utils.findRequiredView(source, R.id.action0, "method 'onClick'");
    action0View = view;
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
    // A second unbind fails here, before any view is touched, instead of hitting the fields
    // already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call is caught by the check above even if a later step throws.
    target = null;

    // Removing each listener drops the reference from the view to the activity through the
    // captured target. Nulling the field lets this binding let go of the view.
    bannerLeftView.setOnClickListener(null);
    bannerLeftView = null;
    bannerRightView.setOnClickListener(null);
    bannerRightView = null;
    mainTab0View.setOnClickListener(null);
    mainTab0View = null;
    mainTab1View.setOnClickListener(null);
    mainTab1View = null;
    mainTab2View.setOnClickListener(null);
    mainTab2View = null;
    uploadState0View.setOnClickListener(null);
    uploadState0View = null;
    uploadState1View.setOnClickListener(null);
    uploadState1View = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    uploadStateView.setOnClickListener(null);
    uploadStateView = null;
    countTodayView.setOnClickListener(null);
    countTodayView = null;
    navItemView.setOnClickListener(null);
    navItemView = null;
    action1View.setOnClickListener(null);
    action1View = null;
    action2View.setOnClickListener(null);
    action2View = null;
    setLocationView.setOnClickListener(null);
    setLocationView = null;
    action0View.setOnClickListener(null);
    action0View = null;
  }
}
