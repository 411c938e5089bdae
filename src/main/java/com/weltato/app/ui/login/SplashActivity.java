/*
 * Shows the splash layout, then after a delay of about two seconds from onCreate goes to one of
 * three pages. It goes to the guide while the cache has no marker for the current guide version,
 * otherwise to the main page for a logged-in user, otherwise to login. The marker is stored just
 * before the guide opens, so the guide appears once per guide version.
 */
package com.weltato.app.ui.login;

import android.os.Bundle;
import android.os.Handler;

import com.weltato.app.R;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.core.util.ActivityUtil;
import com.weltato.data.UserManager;
import com.weltato.data.cache.CacheManager;

import java.util.Calendar;

import weltato.framework.page.BaseActivity;

/**
 * Splash screen that waits out a fixed display time, then opens the guide the first time this guide
 * version starts, else the main page for a logged-in user or the login page otherwise.
 */
public class SplashActivity extends BaseActivity {
    /**
     * Milliseconds the splash stays visible, counted from mCreateTime.
     */
    public int SPLASH_DISPLAY_LENGHT = 2000;
    private Calendar mCreateTime;
    private Handler mHandler = new Handler();
    private static String GUIDE_KEY = "guide_";
    private static String GUIDE_VERSION = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        /**
         * 创建开始时间，如果启动画面立即执行下面代码，会立刻跳转，不是我们想要的效果，所以启动2s后执行下面跳转
         */
        mCreateTime = Calendar.getInstance();
        goHomeOrGuide();
    }

    @Override
    public int getActivityFrameWorkLayout() {
        return R.layout.activity_framework_no_banner;
    }

    private void goHomeOrGuide() {
        Calendar now = Calendar.getInstance();
        // The remaining wait is SPLASH_DISPLAY_LENGHT minus the time already passed. goHomeOrGuide
        // runs right after mCreateTime is set, so diff starts near 0: for example, 3 ms passed
        // gives a delay of 1997. A negative result is clamped to 0, so a late call posts at once.
        long diff = now.getTime().getTime() - mCreateTime.getTime().getTime();
        diff = SPLASH_DISPLAY_LENGHT - diff;
        if (diff < 0) diff = 0;
        mHandler.postDelayed(() -> {
            // The key is GUIDE_KEY plus GUIDE_VERSION. Changing GUIDE_VERSION gives a key with no
            // stored value, so every user sees the guide once more.
            if (CacheManager.getInstance().get(false, GUIDE_KEY + GUIDE_VERSION, null) == null) {
                CacheManager.getInstance().put(false, GUIDE_KEY + GUIDE_VERSION, GUIDE_VERSION);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromSplash", true);
                ActivityUtil.next(mContext, GuideActivity.class, bundle, 0, R.anim.fade_in, R.anim.fade_out, true);
            } else if (UserManager.isLogin()) {
                ActivityUtil.next(mContext, MainActivity.class, null, 0, R.anim.fade_in, R.anim.fade_out, true);
            } else {
                ActivityUtil.next(mContext, LoginActivity.class, null, 0, R.anim.fade_in, R.anim.fade_out, true);
            }
        }, diff);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early drops the jump.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean isSwipeBackEnable() {
        return false;
    }
}
