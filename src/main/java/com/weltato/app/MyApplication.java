package com.weltato.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.weltato.app.controller.InfoManager;
import com.weltato.app.nav.TTSController;
import com.weltato.app.ui.login.LoginActivity;
import com.weltato.core.util.ActivityManager;
import com.weltato.data.UserManager;
import com.weltato.data.http.DataConfig;

import weltato.framework.GlobalConfig;
import weltato.framework.controller.EventBusFactory;

/**
 * 应用入口: sets up the data layer (DataConfig, with the backend setting it reads) and the event
 * bus, and offers exit, logout and the shared voice announcer.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate; it is null before the application is created.
     */
    private static MyApplication instance;

    private TTSController mTtsManager;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code started below can already reach getInstance.
        instance = this;
        // The data layer keeps its preferences (user, cache) on this context; setDataIsTest must
        // run before the first request, because the HTTP client reads BASE_HTTP_URL once.
        DataConfig.context = this;
        DataConfig.setDataIsTest(GlobalConfig.isTest, 0);
        EventBusFactory.init();
    }

    /**
     * 语音播报, created on first use.
     */
    public synchronized TTSController getTtsManager() {
        // Synchronized, so two threads cannot each create a controller.
        if (mTtsManager == null) {
            mTtsManager = new TTSController(this);
        }
        return mTtsManager;
    }

    /**
     * 退出应用: stops the info polling and finishes every open page.
     */
    public void exit() {
        InfoManager.getInstance().onDestory();
        ActivityManager.getInstance().finishAll();
    }

    /**
     * 退出登录: forgets the user, stops the info polling, finishes every open page and opens the
     * login page in a new task from context, or from the application when context is null (the
     * 401 path).
     */
    public void logout(Context context) {
        // The user is cleared first, so nothing started after this sees the old user.
        UserManager.setUser(null);
        InfoManager.getInstance().onDestory();
        ActivityManager.getInstance().finishAll();
        Context from = context != null ? context : this;
        Intent intent = new Intent(from, LoginActivity.class);
        // NEW_TASK is required to start an activity from the application context. CLEAR_TASK drops
        // whatever remains in that task, so back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        from.startActivity(intent);
    }
}
