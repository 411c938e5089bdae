/*
 * Points three required views at the fragment's single onClick and keeps them so unbind can detach
 * the listeners and drop the fragment, which works once only.
 */
package com.weltato.app.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltato.app.R;

/**
 * Binds the login, get-code and register buttons of LoginUnregisterFragment to onClick through debouncing
 * listeners, and releases them in unbind.
 */
public class LoginUnregisterFragment_ViewBinding implements Unbinder {
  private LoginUnregisterFragment target;

  private View loginView;

  private View getCodeView;

  private View registerView;

  @UiThread
  public LoginUnregisterFragment_ViewBinding(final LoginUnregisterFragment target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.login is not under source; the quoted text names the binding in that error.
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same method, which has to tell them apart by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getCode, "method 'onClick'");
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    registerView = view;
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
    // A second unbind fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginView.setOnClickListener(null);
    loginView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
