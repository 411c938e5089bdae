package weltato.framework.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * BaseDialogFragment binds no views itself; this is the binding that the dialogs' own bindings
 * chain to.
 */
public class BaseDialogFragment_ViewBinding implements Unbinder {
  /**
   * Empty because there are no views to bind.
   */
  @UiThread
  public BaseDialogFragment_ViewBinding(BaseDialogFragment target, View source) {
  }

  /**
   * Subclass bindings call super.unbind(); nothing is released here.
   */
  @CallSuper
  @Override
  public void unbind() {
  }
}
