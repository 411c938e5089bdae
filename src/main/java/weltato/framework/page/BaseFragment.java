/*
 * Wraps the subclass's layout in a ViewAnimator that switches between content, loading, error and
 * empty pages. onCreateView inflates the framework layout and then the subclass layout through
 * data binding. initContentView stacks the content and three state views into the animator in a
 * fixed order, which the show*Page methods index directly. onViewCreated binds ButterKnife against
 * the framework root and calls initView. The host BaseActivity captured in onAttach supplies the
 * inflater and backs the toast, waiting-dialog and soft-input helpers, while the other lifecycle
 * overrides only log each callback and then call through.
 */
package weltato.framework.page;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltato.app.R;
import com.weltato.core.util.LogTool;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.RxFragment;

import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends RxFragment implements View.OnClickListener {

    /**
     * Set in onAttach; the forwarding helpers below throw NullPointerException if called before
     * attachment.
     */
    public BaseActivity mContext;

    private Unbinder mUnbinder;

    private View mRootView;

    private ViewAnimator mViewAnimator;

    private ViewDataBinding mBinding;

    /**
     * Taken from the host activity in onAttach and used for the framework layout and the default
     * state pages, so onCreateView depends on onAttach having run first.
     */
    public LayoutInflater mLayoutInflater;

    @Override
    public void onClick(View v) {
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
        mRootView = mLayoutInflater.inflate(getFragmentFrameWorkLayout(), null, false);
        mBinding = DataBindingUtil.inflate(inflater, getViewLayout(), container, false);
        initContentView(mBinding.getRoot());
        // The framework root is returned, not the binding root, so onViewCreated and ButterKnife
        // see the whole wrapper with the content nested inside the animator.
        return mRootView;
    }

    /**
     * 返回Framework层Layout文件ID
     */
    public int getFragmentFrameWorkLayout() {
        // An override must still point to a layout containing a ViewAnimator with id
        // fragmentViewAnimator, because initContentView looks it up by that id.
        return R.layout.fragment_framework;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogTool.i(String.format("-------->lifecycle %s %s %s", getClass().getSimpleName(), "onViewCreated", savedInstanceState == null ? "" : savedInstanceState.toString()));
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
    }

    // Child order: 0 content, 1 loading, 2 error, 3 empty
    private void initContentView(View view) {
        // If the framework layout lacks this ViewAnimator, findViewById yields null and addView
        // throws. The content is added first at index 0, which ViewAnimator displays by default,
        // so the content page is visible initially.
        mViewAnimator = (ViewAnimator) mRootView.findViewById(R.id.fragmentViewAnimator);
        mViewAnimator.addView(view);

        // A non-null view from a subclass override takes this slot instead of the default page.
        // This runs inside onCreateView, before ButterKnife binding and initView, so overrides
        // cannot rely on bound fields.
        View loading = getLoadingView();
        if (loading == null) {
            loading = getmLayoutInflater().inflate(R.layout.global_loading, null);
        }
        mViewAnimator.addView(loading);

        View error = getErrorView();
        if (error == null) {
            error = getmLayoutInflater().inflate(R.layout.global_error, null);
        }
        mViewAnimator.addView(error);

        View emptyView = getEmptyView();
        if (emptyView == null) {
            emptyView = getmLayoutInflater().inflate(R.layout.global_empty, null);
        }
        mViewAnimator.addView(emptyView);

        // The retry listener goes on whichever view fills slot 2, custom or default, so a tap
        // anywhere on it calls onErrorRetry.
        error.setOnClickListener(v -> onErrorRetry());
    }

    /**
     * Unchecked cast: this is the binding for getViewLayout(), not the framework layout, and a
     * mismatched T fails with ClassCastException at the call site.
     */
    public <T extends ViewDataBinding> T getViewBinding() {
        return (T) mBinding;
    }

    public void showLoadingPage() {
        // These indices must match the insertion order in initContentView. Calling any show*Page
        // method before onCreateView throws, because mViewAnimator is still null.
        mViewAnimator.setDisplayedChild(1);
    }

    public void showEmptyPage() {
        mViewAnimator.setDisplayedChild(3);
    }

    public void showErrorPage() {
        mViewAnimator.setDisplayedChild(2);
    }

    public void showContentPage() {
        mViewAnimator.setDisplayedChild(0);
    }

    protected View getErrorView() {
        return null;
    }

    protected View getEmptyView() {
        return null;
    }

    protected View getLoadingView() {
        return null;
    }

    /**
     * Called from the error page's click listener; it does nothing unless a subclass overrides it.
     */
    public void onErrorRetry() {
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

    public LifecycleTransformer getLifecycleTransformer() {
        // Subscriptions composed with this transformer end at DESTROY_VIEW, the same point at
        // which onDestroyView unbinds the ButterKnife views.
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

    @Override
    public void onDestroyView() {
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onDestroyView"));
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogTool.i(String.format("-------->lifecycle %s %s %s", getClass().getSimpleName(), "onCreate", savedInstanceState == null ? "" : savedInstanceState.toString()));
        super.onCreate(savedInstanceState);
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogTool.i(String.format("-------->lifecycle %s %s %s", getClass().getSimpleName(), "setUserVisibleHint", String.valueOf(isVisibleToUser)));
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onSaveInstanceState"));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs the request and result codes together with the intent, or an empty string when data
        // is null, before normal delivery.
        LogTool.i(String.format("-------->lifecycle %s %s requestCode=%d resultCode=%d data=%s", getClass()
            .getSimpleName(), "onActivityResult", requestCode, resultCode, data == null ? "" : data.toString
            ()));
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onAttachFragment"));
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LogTool.i(String.format("-------->lifecycle %s %s %s", getClass().getSimpleName(), "onConfigurationChanged", newConfig
            .toString()));
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onDestroy"));
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogTool.i(String.format("-------->lifecycle %s %s %s", getClass().getSimpleName(), "onHiddenChanged", String.valueOf(hidden)));
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        LogTool.i(String.format("-------->lifecycle %s %s %s", getClass().getSimpleName(), "onViewStateRestored", savedInstanceState == null ? "" : savedInstanceState.toString()));
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDetach() {
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onDetach"));
        super.onDetach();
    }

    @Override
    public void onStart() {
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onStart"));
        super.onStart();
    }

    @Override
    public void onStop() {
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onStop"));
        super.onStop();
    }

    @Override
    public void onPause() {
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onPause"));
        super.onPause();
    }

    public LayoutInflater getmLayoutInflater() {
        return mLayoutInflater;
    }
}
