/*
 * Shows a full-width dialog that the back key and outside taps cannot cancel, with its content
 * taken from a data-binding layout that the subclass supplies. onCreateDialog sizes and positions
 * the window, and onAttach records the host as BaseActivity. onCreateView inflates getViewLayout()
 * and turns off cancellation, then onViewCreated binds ButterKnife views before calling initView.
 * The toast, waiting-dialog and soft-input helpers all forward to the host activity, so they work
 * only while the fragment is attached.
 */
package weltato.framework.page;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltato.app.R;
import com.weltato.core.util.LogTool;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.RxDialogFragment;

import io.reactivex.disposables.Disposable;

public abstract class BaseDialogFragment extends RxDialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach and never cleared here; it is null before attachment, so the forwarding
     * helpers below throw NullPointerException if called earlier.
     */
    public BaseActivity mContext;

    private Unbinder mUnbinder;

    private ViewDataBinding mBinding;

    private LayoutInflater mLayoutInflater;

    @Override
    public void onClick(View v) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        View v = window.getDecorView();
        // Zeroing the decor view's padding lets the MATCH_PARENT width below reach the window
        // edges instead of keeping the decor view's default padding.
        v.setPadding(0, 0, 0, 0);
        // -1 means keep the window's default gravity; a subclass returning, for example,
        // Gravity.BOTTOM pins the dialog to the bottom edge.
        if (getGravity() != -1) {
            window.setGravity(getGravity());
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return dialog;
    }

    public int getGravity() {
        return -1;
    }

    @Override
    public int getTheme() {
        return R.style.My_Dialog_Theme;
    }

    @Override
    public void onAttach(Activity activity) {
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onAttach"));
        super.onAttach(activity);
        // The host must be a BaseActivity; any other activity fails this cast with
        // ClassCastException.
        mContext = (BaseActivity) activity;
        mLayoutInflater = mContext.getLayoutInflater();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LogTool.i(String.format("-------->lifecycle %s %s %s", getClass().getSimpleName(), "onCreateView", savedInstanceState == null ? "" : savedInstanceState.toString()));
        mBinding = DataBindingUtil.inflate(inflater, getViewLayout(), container, false);
        // With both flags off, the dialog closes only through an explicit dismiss. getDialog() is
        // non-null here because DialogFragment creates the dialog before it inflates the view.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogTool.i(String.format("-------->lifecycle %s %s %s", getClass().getSimpleName(), "onViewCreated", savedInstanceState == null ? "" : savedInstanceState.toString()));
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before initView so the subclass can use its injected views there; the
        // Unbinder is released in onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        LogTool.i(String.format("-------->lifecycle %s %s %s", getClass().getSimpleName(), "onActivityCreated", savedInstanceState == null ? "" : savedInstanceState.toString()));
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onResume"));
        super.onResume();
    }

    /**
     * Unchecked cast: the caller chooses T, and a type that does not match the binding generated
     * for getViewLayout() fails with ClassCastException at the call site.
     */
    public <T extends ViewDataBinding> T getViewBinding() {
        return (T) mBinding;
    }

    public void showToastMsg(String msg) {
        mContext.showToastMsg(msg);
    }

    public void showWaitingDialog(String message, DialogInterface.OnCancelListener listener) {
        mContext.showWaitingDialog(message, listener);
    }

    public void showWaitingDialog(String message, Disposable disposable) {
        mContext.showWaitingDialog(message, disposable);
    }

    public void dismissWaitingDialog() {
        mContext.dismissWaitingDialog();
    }

    public void hideSoftInput() {
        mContext.hideSoftInput();
    }

    @Override
    public void onDestroyView() {
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onDestroyView"));
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public LifecycleTransformer getLifecycleTransformer() {
        // Streams composed with this transformer stop at DESTROY_VIEW, the same point at which
        // onDestroyView unbinds the ButterKnife views.
        return this.bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    public boolean isActive() {
        return isAdded();
    }

    public abstract int getViewLayout();

    public abstract void initView();

    public boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public LayoutInflater getmLayoutInflater() {
        return mLayoutInflater;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An IllegalStateException from showing, for example after the host has saved its state,
        // is swallowed, so the dialog simply does not appear.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }
    }
}
