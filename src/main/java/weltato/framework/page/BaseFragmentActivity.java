/*
 * Base activity that puts each subclass page inside a shared framework layout holding a
 * ViewAnimator. It also adds swipe-to-close, an immersive status bar, one progress dialog, a
 * reused toast and lifecycle logging. onCreate sets the framework layout first. A later
 * setContentView or setContentViewBinding call from the subclass goes through initContentView,
 * which puts the subclass view at index 0 and the loading, error and empty pages at 1, 2 and 3.
 * The show*Page methods switch between those indices, and a tap on the error page calls
 * onErrorRetry. The activity registers with ActivityManager in onCreate and removes itself in
 * onDestroy.
 */
package weltato.framework.page;

import android.app.Activity;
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
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.disposables.Disposable;

import weltato.framework.dialog.SweetAlertDialog;
import weltato.framework.widget.swipe.SwipeBackActivityBase;
import weltato.framework.widget.swipe.SwipeBackActivityHelper;
import weltato.framework.widget.swipe.SwipeBackLayout;
import weltato.framework.widget.swipe.Utils;

/**
 * 1. 创建Activity
 * 2. 传入 activity_framework 的根layout
 */
public abstract class BaseFragmentActivity extends RxAppCompatActivity implements View.OnClickListener, SwipeBackActivityBase {
    /** 上下文引用 */
    public BaseFragmentActivity mContext;
    /** 刷新标志位 */
    public boolean isRefresh = false;
    /** 带有等待框的弹出窗 */
    public SweetAlertDialog mProgressDialog;

    /** 提示信息 */
    public Toast msgToast;
    /**
     * Created in onCreate. The swipe methods read its layout, so they can only be used after
     * onCreate has run.
     */
    private SwipeBackActivityHelper mHelper;
    /**
     * Kept so onDestroy can destroy the immersion bar set up in initSystemBar.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Chooses the status bar font colour. It stays false here, so initSystemBar asks for dark
     * font.
     */
    private boolean isLightColor = false;
    /**
     * Set by initContentView and null until a content view has been set, so the show*Page methods
     * must not be called before that.
     */
    private ViewAnimator mViewAnimator;
    /**
     * Read once in onCreate so showWaitingDialog can fall back to it when the message is null.
     */
    private String mDefaultLoadingString;

    /** 1. 配置等待框 2. 沉浸式 */
    @Override protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The helper must exist before setSwipeBackEnable reads its layout.
        // The framework layout is set last through super.setContentView, bypassing this class's
        // override, so a subclass can call setContentView right after super.onCreate and find
        // pageViewAnimator.
        LogTool.i(String.format("-------->lifecycle %s %s"
                , getClass().getSimpleName(), "onCreate"));
        super.onCreate(savedInstanceState);
        // 加载资源、Activity管理器、等待框、沉浸式
        ActivityManager.getInstance().addActivity(this);
        mDefaultLoadingString = getString(R.string.loading);
        // 进度类型的等待框
        mProgressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mContext = this;
        initSystemBar(mContext);
        // 处理右划
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        // Subclasses override isSwipeBackEnable to turn the gesture off; the value is applied
        // once, here.
        setSwipeBackEnable(isSwipeBackEnable());

        // 加载框架布局
        super.setContentView(getActivityFrameWorkLayout());
    }
    @Override public View findViewById(int id) {
        // Searches the activity window first and asks the swipe helper only on a miss. The null
        // check covers calls made before onCreate creates the helper.
        View view = super.findViewById(id);
        if (view == null && mHelper != null) {
            return mHelper.findViewById(id);
        }
        return view;
    }

    /** 右划滑动关闭 */
    public boolean isSwipeBackEnable() {
        return true;
    }
    @Override public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }
    @Override public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }
    @Override public void scrollToFinishActivity() {
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }
    @Override protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        LogTool.i(String.format("-------->lifecycle %s %s"
                , getClass().getSimpleName(), "onPostCreate"));
        super.onPostCreate(savedInstanceState);
        // Completes the helper setup begun in onCreate.
        mHelper.onPostCreate();
    }

    /**
     * 统一设置头部
     * @param backImage 头部返回键图片
     * @param title     标题
     * @param operate1Image 操作按键
     * @param listener  按键监听
     */
    public void setHeader(int backImage, String title, int operate1Image, View.OnClickListener listener) {
        // Each header view is optional, and a missing id is skipped. backImage -1 hides the back
        // button, 0 uses the default back icon, and any other value is used as a drawable id. For
        // example, setHeader(0, "", -1, this) shows the default back arrow, hides the empty title
        // and hides the right image. The same listener goes on the back button and the right
        // image.
        ImageView banner_back = (ImageView) findViewById(R.id.banner_back);
        TextView banner_title = (TextView) findViewById(R.id.banner_title);
        ImageView banner_right_image = (ImageView) findViewById(R.id.banner_right_image);
        if (banner_back != null) {
            if (backImage == -1) {
                banner_back.setVisibility(View.GONE);
            } else if (backImage == 0) {
                banner_back.setImageResource(R.drawable.back_icon);
                banner_back.setVisibility(View.VISIBLE);
                banner_back.setOnClickListener(listener);
            } else {
                banner_back.setImageResource(backImage);
                banner_back.setVisibility(View.VISIBLE);
                banner_back.setOnClickListener(listener);
            }
        }
        if(banner_title != null) {
            if(!TextUtils.isEmpty(title)) {
                banner_title.setVisibility(View.VISIBLE);
                banner_title.setText(title);
            } else {
                banner_title.setVisibility(View.GONE);
            }
        }
        if (banner_right_image != null) {
            if (operate1Image != -1) {
                banner_right_image.setVisibility(View.VISIBLE);
                banner_right_image.setOnClickListener(listener);
                banner_right_image.setImageResource(operate1Image);
            } else {
                banner_right_image.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 设置头部
     * @param backImage 头部返回键图片
     * @param title     标题
     * @param rightStr  右文字
     * @param listener  按键监听
     */
    public void setHeader(int backImage, String title, String rightStr, View.OnClickListener listener) {
        // Same rules as the image variant, except the right side is text: a null or empty rightStr
        // hides it, otherwise it shows the text and gets the listener.
        ImageView banner_back = (ImageView) findViewById(R.id.banner_back);
        TextView banner_title = (TextView) findViewById(R.id.banner_title);
        TextView banner_right_text = (TextView) findViewById(R.id.banner_right_text);

        if (banner_back != null) {
            if (backImage == -1) {
                banner_back.setVisibility(View.GONE);
            } else if (backImage == 0) {
                banner_back.setImageResource(R.drawable.back_icon);
                banner_back.setVisibility(View.VISIBLE);
                banner_back.setOnClickListener(listener);
            } else {
                banner_back.setImageResource(backImage);
                banner_back.setVisibility(View.VISIBLE);
                banner_back.setOnClickListener(listener);
            }
        }
        if (banner_title != null) {
            if (!TextUtils.isEmpty(title)) {
                banner_title.setVisibility(View.VISIBLE);
                banner_title.setText(title);
            } else {
                banner_title.setVisibility(View.GONE);
            }
        }
        if (banner_right_text != null) {
            if (!TextUtils.isEmpty(rightStr)) {
                banner_right_text.setVisibility(View.VISIBLE);
                banner_right_text.setOnClickListener(listener);
                banner_right_text.setText(rightStr);
            } else {
                banner_right_text.setVisibility(View.GONE);
            }
        }
    }
    /** 初始化沉浸式 */
    private void initSystemBar(Activity activity) {
        // isLightColor is false here, so dark status bar font is requested and the navigation bar
        // is left out of the immersive setup.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.navigationBarEnable(false).statusBarDarkFont(!isLightColor).init();
    }

    public <T extends ViewDataBinding> T setContentViewBinding(int layoutResID) {
        // A layout id of 0 puts a blank View in the content slot and returns null, so callers must
        // check the binding before using it. Otherwise the layout is inflated unattached and its
        // root becomes the content page.
        T binding = null;
        if (layoutResID == 0) {
            initContentView(new View(this), null);
        } else {
            binding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
            initContentView(binding.getRoot(), null);
        }
        return binding;
    }
    @Override public void setContentView(int layoutResID) {
        // Every setContentView variant goes through initContentView, so subclass content lands in
        // the framework's animator instead of replacing the framework layout.
        if(layoutResID == 0) {
            initContentView(new View(this), null);
        } else {
            initContentView(getLayoutInflater().inflate(layoutResID, null), null);
        }
    }
    @Override public void setContentView(View view) {
        initContentView(view, null);
    }
    @Override public void setContentView(View view, ViewGroup.LayoutParams params) {
        initContentView(view, params);
    }

    /** 依次加入内容、加载、错误、空页面 */
    private void initContentView(View view, ViewGroup.LayoutParams params) {
        // Requires the framework layout from onCreate to contain pageViewAnimator. The show*Page
        // methods rely on the order of the four addView calls below.
        mViewAnimator = (ViewAnimator) findViewById(R.id.pageViewAnimator);
        if (params == null) {
            // An empty view goes in at index 0 when the layout id is 0, which keeps the
            // loading, error and empty pages at indices 1 to 3.
            mViewAnimator.addView(view);
        } else {
            mViewAnimator.addView(view, params);
        }
        // Subclasses can supply their own loading, error or empty view by overriding the getters;
        // a null return falls back to the global layout.
        View loadingView = getLoadingView();
        if (loadingView == null) {
            loadingView = getLayoutInflater().inflate(R.layout.global_loading, null);
        }
        mViewAnimator.addView(loadingView);

        View error = getErrorView();
        if (error == null) {
            error = getLayoutInflater().inflate(R.layout.global_error, null);
        }
        mViewAnimator.addView(error);

        View emptyView = getEmptyView();
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.global_empty, null);
        }
        mViewAnimator.addView(emptyView);

        // Only the error page is clickable. It forwards to onErrorRetry, which does nothing unless
        // a subclass overrides it.
        error.setOnClickListener(v -> onErrorRetry());

        // Binding runs after the content view is attached so ButterKnife can find the subclass's
        // views.
        ButterKnife.bind(this);
    }
    public void onErrorRetry() {

    }
    /**
     * Indices match the insertion order in initContentView: 0 content, 1 loading, 2 error, 3
     * empty.
     */
    public void showLoadingPage(){mViewAnimator.setDisplayedChild(1);}
    public void showEmptyPage() {mViewAnimator.setDisplayedChild(3);}
    public void showErrorPage() {mViewAnimator.setDisplayedChild(2);}
    public void showContentPage() {mViewAnimator.setDisplayedChild(0);}
    protected View getErrorView() {return null;}
    protected View getEmptyView() {return null;}
    protected View getLoadingView() {return null;}

    /**
     * An override must return a layout that still contains pageViewAnimator, and the banner ids if
     * setHeader is used.
     */
    public int getActivityFrameWorkLayout() {
        return R.layout.activity_framework;
    }

    /** 提示信息框 */
    public void showToastMsg(String msg) {
        // One Toast, built lazily on the application context, is reused so repeated calls replace
        // its text instead of stacking new toasts. Null or empty text becomes an empty string.
        if (msgToast == null) {
            msgToast = Toast.makeText(MyApplication.getInstance(), "", Toast.LENGTH_LONG);
        }
        msg = TextUtils.isEmpty(msg) ? "" : msg;
        msgToast.setText(msg);
        msgToast.show();
    }

    /**
     * 显示等待框
     * @param message 等待框表示文字
     * @param disposable 取消等待框时释放的订阅
     */
    public void showWaitingDialog(String message, Disposable disposable) {
        // Cancelling the dialog disposes the given subscription if it is still active; with a null
        // disposable, cancel does nothing extra.
        showWaitingDialog(message, dialog -> {if (disposable != null && !disposable.isDisposed()) disposable.dispose();});
    }

    public void showWaitingDialog(String message, DialogInterface.OnCancelListener listener) {
        // A null message falls back to the default loading string, while an empty one is shown as
        // is. All calls share the single dialog built in onCreate, so each call replaces the
        // previous cancel listener.
        message = message == null ? mDefaultLoadingString : message;
        mProgressDialog.setOnCancelListener(listener);
        mProgressDialog.show();
        mProgressDialog.setContentText(message);
    }

    public void dismissWaitingDialog() {
        mProgressDialog.dismiss();
    }

    /** 取消 1. 取消Activity管理器中的引用 2. 清除沉浸式实例 3. 让垃圾回收处理逻辑 */
    @Override protected void onDestroy() {
        LogTool.i(String.format("-------->lifecycle %s %s"
                , getClass().getSimpleName(), "onDestory"));
        // The dialog is dismissed here in case a caller left it showing.
        ActivityManager.getInstance().removeActivity(this);
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        mProgressDialog.dismiss();
        System.gc();
        super.onDestroy();
    }

    /** 隐藏键盘 */
    public void hideSoftInput() {
        // Acts only when a focused view is attached to a window; otherwise there is no token to
        // hide the keyboard from.
        if(getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 使用 RxJava和RxLifeCycle
     * 在 onDestroy 时自动取消订阅
     * @return 绑定生命周期的转换器
     */
    public LifecycleTransformer getLifecycleTransformer(){
        // Streams composed with this transformer are cut off at the DESTROY event, not at pause or
        // stop.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override public void onClick(View v) {
        // Clicks that UiUtils reports as a fast double click are dropped. Only the header back
        // button is handled, so subclasses that pass this activity as the header listener must
        // override this to handle other ids.
        if (!UiUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.banner_back:onBackPressed();break;
            }
        }
    }
    public boolean isEmpty(String str) {return TextUtils.isEmpty(str);}



    @Override public void onBackPressed() {
        LogTool.i(String.format("-------->lifecycle %s %s"
                , getClass().getSimpleName(), "onBackPressed"));
        super.onBackPressed();
        // Set after super.onBackPressed so the finishing activity uses the left-in, right-out
        // animation pair.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        // The remaining overrides only log the callback with the class name and then pass it to
        // the superclass unchanged.
        LogTool.i(String.format("-------->lifecycle %s %s %s"
                , getClass().getSimpleName(), "onConfigurationChanged", newConfig.toString()));
        super.onConfigurationChanged(newConfig);
    }
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogTool.i(String.format("-------->lifecycle %s %s requestCode=%d resultCode=%d data=%s"
                , getClass().getSimpleName(), "onActivityResult", requestCode, resultCode, data == null ? "" : data.toString()));
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override protected void onApplyThemeResource(Resources.Theme theme, @StyleRes int resid, boolean first) {
        LogTool.i(String.format("-------->lifecycle %s %s"
                , getClass().getSimpleName(), "onApplyThemeResource"));
        super.onApplyThemeResource(theme, resid, first);
    }
    @Override protected void onNewIntent(Intent intent) {
        LogTool.i(String.format("-------->lifecycle %s %s %s"
                , getClass().getSimpleName(), "onNewIntent", intent.toString()));
        super.onNewIntent(intent);
    }
    @Override protected void onPostResume() {
        LogTool.i(String.format("-------->lifecycle %s %s"
                , getClass().getSimpleName(), "onPostResume"));
        super.onPostResume();
    }
    @Override protected void onRestart() {
        LogTool.i(String.format("-------->lifecycle %s %s"
                , getClass().getSimpleName(), "onRestart"));
        super.onRestart();
    }
    @Override protected void onSaveInstanceState(Bundle outState) {
        LogTool.i(String.format("-------->lifecycle %s %s"
                , getClass().getSimpleName(), "onSaveInstanceState"));
        super.onSaveInstanceState(outState);
    }
    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        LogTool.i(String.format("-------->lifecycle %s %s %s"
                , getClass().getSimpleName(), "onRestoreInstanceState", savedInstanceState == null ? "" : savedInstanceState.toString()));
        super.onRestoreInstanceState(savedInstanceState);
    }
    @Override protected void onPause() {
        LogTool.i(String.format("-------->lifecycle %s %s"
                , getClass().getSimpleName(), "onPause"));
        super.onPause();
    }
    @Override protected void onResume() {
        LogTool.i(String.format("-------->lifecycle %s %s"
                , getClass().getSimpleName(), "onResume"));
        super.onResume();
    }
    @Override protected void onStart() {
        LogTool.i(String.format("-------->lifecycle %s %s"
                , getClass().getSimpleName(), "onStart"));
        super.onStart();
    }
    @Override protected void onStop() {
        LogTool.i(String.format("-------->lifecycle %s %s"
                , getClass().getSimpleName(), "onStop"));
        super.onStop();
    }
}
