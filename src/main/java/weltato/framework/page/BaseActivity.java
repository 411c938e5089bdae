/*
 * Base for the app's activities. onCreate registers the activity with ActivityManager, builds the
 * shared progress dialog, applies a dark-font status bar, installs the swipe-back helper and sets
 * activity_framework as the real content; subclasses must call it before setting their own
 * content. Every setContentView variant then goes through initContentView, which adds the subclass
 * view to pageViewAnimator ahead of loading, error and empty pages that the show*Page methods
 * switch between. It also provides header setup, a reused toast, a waiting dialog that can dispose
 * an Rx stream, lifecycle logging, Umeng page statistics and the isSaveInstanceState flag.
 */
package weltato.framework.page;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.weltato.app.MyApplication;
import com.weltato.app.R;
import com.weltato.core.util.ActivityManager;
import com.weltato.core.util.LogTool;
import com.weltato.core.util.UiUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.RxActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import weltato.framework.dialog.SweetAlertDialog;
import weltato.framework.widget.swipe.SwipeBackActivityBase;
import weltato.framework.widget.swipe.SwipeBackActivityHelper;
import weltato.framework.widget.swipe.SwipeBackLayout;
import weltato.framework.widget.swipe.Utils;

public abstract class BaseActivity extends RxActivity implements View.OnClickListener, SwipeBackActivityBase {

    /**
     * True between onSaveInstanceState and the next onRestoreInstanceState or onStart.
     */
    public boolean isSaveInstanceState;

    /**
     * Assigned this in onCreate; null before that.
     */
    public BaseActivity mContext;

    /**
     * One Toast reused by showToastMsg, so a new message replaces the current text instead of
     * queuing another toast.
     */
    public Toast msgToast;

    public boolean isRefresh = false;

    //自定义等待对话框
    public SweetAlertDialog mProgressDialog;

    /**
     * Read from R.string.loading in onCreate and used when showWaitingDialog gets a null message.
     */
    private String mDefaultLoadingString;


    /**
     * With its false value, initSystemBar asks for a dark status-bar font.
     */
    private boolean isLightColor = false;

    /**
     * Kept so onDestroy can release it.
     */
    private ImmersionBar mImmersionBar;

    private SwipeBackActivityHelper mHelper;//侧滑关闭activity帮助类

    /**
     * 用于切换布局的控件
     */
    private ViewAnimator mViewAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Each lifecycle callback logs its own name with the subclass's simple name through
        // LogTool, all with the same "-------->lifecycle" prefix.
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onCreate"));

        super.onCreate(savedInstanceState);

        // Paired with removeActivity in onDestroy.
        ActivityManager.getInstance().addActivity(this);

        mDefaultLoadingString = getString(R.string.loading);
        // Built here so showWaitingDialog, dismissWaitingDialog and onDestroy can use it without
        // null checks.
        mProgressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);

        mContext = this;

        initSystemBar(mContext);

        //初始化侧滑功能
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        // isSwipeBackEnable is read during super.onCreate, before a subclass's own onCreate body
        // runs, so an override must not rely on fields that body sets; changing it later needs
        // setSwipeBackEnable.
        setSwipeBackEnable(isSwipeBackEnable());

        // Calls Activity's setContentView directly, skipping this class's override, which would
        // try to add the framework layout into a pageViewAnimator that does not exist yet.
        super.setContentView(getActivityFrameWorkLayout());

    }

    /**
     * 本页面找不到时从侧滑帮助类中查找
     */
    @Override
    public View findViewById(int id) {
        // The mHelper null check covers calls made before onCreate assigns the helper.
        View v = super.findViewById(id);
        if (v == null && mHelper != null)
            return mHelper.findViewById(id);
        return v;
    }

    /**
     * 是否启用侧滑功能
     */
    public boolean isSwipeBackEnable() {
        return true;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        // Assumes onCreate has run, since getSwipeBackLayout dereferences mHelper.
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onPostCreate"));
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    /**
     * 设置header
     */
    public void setHeader(int left, String center, int rightImg, View.OnClickListener onClickListener) {
        ImageView banner_back = (ImageView) findViewById(R.id.banner_back);
        TextView banner_title = (TextView) findViewById(R.id.banner_title);
        ImageView banner_right_image = (ImageView) findViewById(R.id.banner_right_image);

        if (banner_back != null) {
            if (left == -1) {
                banner_back.setVisibility(View.GONE);
            } else if (left == 0) {
                banner_back.setImageResource(R.drawable.back_icon);
                banner_back.setVisibility(View.VISIBLE);
                banner_back.setOnClickListener(onClickListener);
            } else {
                banner_back.setImageResource(left);
                banner_back.setVisibility(View.VISIBLE);
                banner_back.setOnClickListener(onClickListener);
            }
        }


        if (banner_title != null) {
            if (!TextUtils.isEmpty(center)) {
                banner_title.setVisibility(View.VISIBLE);
                banner_title.setText(center);
            } else {
                banner_title.setVisibility(View.GONE);
            }
        }

        if (banner_right_image != null) {
            if (rightImg != -1) {
                banner_right_image.setVisibility(View.VISIBLE);
                banner_right_image.setOnClickListener(onClickListener);
                banner_right_image.setImageResource(rightImg);
            } else {
                banner_right_image.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置header
     */
    public void setHeader(int left, String center, String right, View.OnClickListener onClickListener) {
        ImageView banner_back = (ImageView) findViewById(R.id.banner_back);
        TextView banner_title = (TextView) findViewById(R.id.banner_title);
        TextView banner_right_text = (TextView) findViewById(R.id.banner_right_text);

        if (banner_back != null) {
            if (left == -1) {
                banner_back.setVisibility(View.GONE);
            } else if (left == 0) {
                banner_back.setImageResource(R.drawable.back_icon);
                banner_back.setVisibility(View.VISIBLE);
                banner_back.setOnClickListener(onClickListener);
            } else {
                banner_back.setImageResource(left);
                banner_back.setVisibility(View.VISIBLE);
                banner_back.setOnClickListener(onClickListener);
            }
        }


        if (banner_title != null) {
            if (!TextUtils.isEmpty(center)) {
                banner_title.setVisibility(View.VISIBLE);
                banner_title.setText(center);
            } else {
                banner_title.setVisibility(View.GONE);
            }
        }

        if (banner_right_text != null) {
            if (!TextUtils.isEmpty(right)) {
                banner_right_text.setVisibility(View.VISIBLE);
                banner_right_text.setOnClickListener(onClickListener);
                banner_right_text.setText(right);
            } else {
                banner_right_text.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 沉侵状态栏 黑色字体
     */
    private void initSystemBar(Activity activity) {

        mImmersionBar = ImmersionBar.with(this);

        mImmersionBar.navigationBarEnable(false).statusBarDarkFont(!isLightColor)
                .init();
    }

    //******************************************布局********************************************************************

    @Override
    public void setContentView(int layoutResID) {
        // A layout id of 0 adds an empty content view, so only the loading, error and empty pages
        // show anything.
        if (layoutResID == 0) {
            initContentView(new View(this), null);
        } else {
            // Inflated with a null parent, so layout_ attributes on the layout's root are not
            // applied, and addView without params gives it the ViewAnimator's defaults.
            View view = getLayoutInflater().inflate(layoutResID, null);
            initContentView(view, null);
        }


    }


    /**
     * Returns null when layoutResID is 0; otherwise returns the generated binding, cast unchecked
     * to whatever binding type the caller assigns it to.
     */
    public <T extends ViewDataBinding> T setContentViewBinding(int layoutResID) {
        ViewDataBinding binding = null;
        if (layoutResID == 0) {
            initContentView(new View(this), null);
        } else {
            binding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
            initContentView(binding.getRoot(), null);
        }
        return (T) binding;
    }

    @Override
    public void setContentView(View view) {
        initContentView(view, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        initContentView(view, params);
    }

    /**
     * The addView order below fixes the child indices the show*Page methods rely on. Calling this
     * a second time appends four more children while those indices still point at the first four.
     * ViewAnimator starts on child 0, so the content shows until a show method switches.
     */
    private void initContentView(View view, ViewGroup.LayoutParams params) {
        // Requires the layout from getActivityFrameWorkLayout to contain a ViewAnimator with id
        // pageViewAnimator, or the addView below throws NullPointerException.
        mViewAnimator = (ViewAnimator) findViewById(R.id.pageViewAnimator);

        if (params == null) {
            mViewAnimator.addView(view);
        } else {
            mViewAnimator.addView(view, params);
        }

        //用于标识何为加载,错误和空数据

        View loadingView = getLoadingView();
        // A subclass hook may supply its own page; null falls back to the shared global layout,
        // and the error and empty pages below follow the same rule.
        if (loadingView == null) {
            loadingView = getLayoutInflater().inflate(R.layout.global_loading, null);
        }
        mViewAnimator.addView(loadingView);

        View errorView = getErrorView();
        if (errorView == null) {
            errorView = getLayoutInflater().inflate(R.layout.global_error, null);
        }
        mViewAnimator.addView(errorView);


        View emptyView = getEmptyView();
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.global_empty, null);
        }

        mViewAnimator.addView(emptyView);

        // Only the error page is clickable; a tap anywhere on it calls onErrorRetry.
        errorView.setOnClickListener(v -> onErrorRetry());
        // Bound last, after the content view is attached, so ButterKnife can find the subclass's
        // views.
        ButterKnife.bind(this);
    }

    /**
     * Default does nothing; override it to reload after showErrorPage.
     */
    public void onErrorRetry() {

    }

    // 子页顺序: 0 内容页, 1 加载页, 2 错误页, 3 空数据页
    public void showLoadingPage() {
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

    /**
     * Override to supply a custom page. It is added to the ViewAnimator, so it must not already
     * have a parent, or addView throws IllegalStateException; the same holds for the empty and
     * loading hooks.
     */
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
     * Set as the real content in onCreate; an override must keep the pageViewAnimator view that
     * initContentView looks up.
     */
    public int getActivityFrameWorkLayout() {
        return R.layout.activity_framework;
    }


    //******************************************自定义Toast********************************************************************

    /**
     * 自定义toast
     */
    public void showToastMsg(String msg) {
        if (msgToast == null) {
            // Made with the application context, so the cached toast does not hold this activity.
            msgToast = Toast.makeText(MyApplication.getInstance(), "", Toast.LENGTH_LONG);
        }
        // A null message becomes "", so it shows an empty toast instead of passing null to
        // setText.
        if (TextUtils.isEmpty(msg)) msg = "";
        msgToast.setText(msg);
        msgToast.show();
    }


    //******************************************加载对话框********************************************************************

    public void showWaitingDialog(String message, final Disposable disposable) {

        // Cancelling the dialog disposes the stream, stopping the request; a null or already
        // disposed Disposable is left alone.
        showWaitingDialog(message, dialog -> {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        });
    }

    public void showWaitingDialog(String message, DialogInterface.OnCancelListener onCancelListener) {
        // Only null falls back to the default text; an empty string is shown as is.
        if (message == null) {
            message = mDefaultLoadingString;
        }

        // The single dialog is shared, so each call replaces the cancel listener set by the
        // previous one.
        mProgressDialog.setOnCancelListener(onCancelListener);
        mProgressDialog.show();
        mProgressDialog.setContentText(message);

    }


    public void dismissWaitingDialog() {
        mProgressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {

        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onDestory"));

        ActivityManager.getInstance().removeActivity(this);

        if (mImmersionBar != null)
            mImmersionBar.destroy();
        // Dismissed here because a dialog still showing when the activity is destroyed leaks its
        // window.
        mProgressDialog.dismiss();
        System.gc();

        super.onDestroy();

    }

    /**
     * 关闭软键盘
     */
    public void hideSoftInput() {
        // Does nothing when no view has focus or the focused view has no window token.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Streams that compose this transformer end when the activity reaches DESTROY, e.g.
     * observable.compose(getLifecycleTransformer()).
     */
    public LifecycleTransformer getLifecycleTransformer() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }


    @Override
    public void onClick(View v) {
        // Taps flagged by isFastDoubleClick are dropped, and banner_back runs onBackPressed; a
        // subclass that overrides onClick should call super to keep the back button working.
        if (!UiUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.banner_back:
                    onBackPressed();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 判断字符串是否为空
     */
    public boolean isEmpty(String str) {
        // True for both null and "".
        return TextUtils.isEmpty(str);
    }


    @Override
    public void onBackPressed() {

        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onBackPressed"));

        super.onBackPressed();

        // Called right after super.onBackPressed so the in-from-left, out-to-right animation
        // applies to the transition that call starts.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LogTool.i(String.format("-------->lifecycle %s %s %s", getClass().getSimpleName(), "onConfigurationChanged", newConfig.toString()));
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogTool.i(String.format("-------->lifecycle %s %s requestCode=%d resultCode=%d data=%s", getClass().getSimpleName(),
                "onActivityResult", requestCode, resultCode, data == null ? "" : data.toString()));
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onApplyThemeResource(Resources.Theme theme, @StyleRes int resid, boolean first) {
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onApplyThemeResource"));
        super.onApplyThemeResource(theme, resid, first);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogTool.i(String.format("-------->lifecycle %s %s %s", getClass().getSimpleName(), "onNewIntent", intent.toString()));
        super.onNewIntent(intent);
    }

    @Override
    protected void onPostResume() {
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onPostResume"));
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onRestart"));
        super.onRestart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Set true once state is saved, so callers can avoid fragment commits or dialogs while the
        // state is saved; onStart clears it again.
        isSaveInstanceState = true;
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onSaveInstanceState"));
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        isSaveInstanceState = false;
        LogTool.i(String.format("-------->lifecycle %s %s %s", getClass().getSimpleName(), "onRestoreInstanceState", savedInstanceState == null ? "" : savedInstanceState.toString()));
        super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    protected void onPause() {
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onPause"));
        super.onPause();
        // Umeng page statistics: this MobclickAgent.onPause call is paired with the
        // MobclickAgent.onResume call in onResume.
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onResume() {
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onResume"));
        super.onResume();

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onStart"));
        super.onStart();
        isSaveInstanceState = false;
    }

    @Override
    protected void onStop() {
        LogTool.i(String.format("-------->lifecycle %s %s", getClass().getSimpleName(), "onStop"));
        super.onStop();
    }

}
