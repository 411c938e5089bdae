/*
 * Butter Knife binding for UploadImageActivity that binds no views. Both other constructors funnel
 * into the empty Context constructor, and unbind has nothing to release.
 */
package com.weltato.app.ui.main;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

public class UploadImageActivity_ViewBinding implements Unbinder {
  @UiThread
  public UploadImageActivity_ViewBinding(UploadImageActivity target) {
    this(target, target);
  }

  @Deprecated
  @UiThread
  public UploadImageActivity_ViewBinding(UploadImageActivity target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public UploadImageActivity_ViewBinding(UploadImageActivity target, Context context) {
  }

  @CallSuper
  @Override
  public void unbind() {
  }
}
