/*
 * Construction copies two views from the tree into GuideActivity's fields, and unbind reverses
 * that once; any further unbind throws.
 */
package com.weltato.app.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltato.app.R;
import com.weltato.core.widget.Pointer;

/**
 * Binds GuideActivity's page ViewPager and its dot pointer, and clears both fields in unbind.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Searches from the window's decor view, so both ids have to be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the requested type; the quoted name is
    // used in that message.
    target.mGuideViewPager = Utils.findRequiredViewAsType(source, R.id.guide, "field 'mGuideViewPager'", ViewPager.class);
    target.pointer = Utils.findRequiredViewAsType(source, R.id.pointer_layout, "field 'pointer'", Pointer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuideViewPager = null;
    target.pointer = null;
  }
}
