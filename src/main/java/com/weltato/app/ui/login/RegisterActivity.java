/*
 * Runs the sign-up form: phone number, SMS code, password and its confirmation. Getting a code
 * uses the same countdown scheme as the login fragment, a static send time plus a one-second Timer
 * feeding a Handler, but with its own sendTime field, so the two screens lock their buttons
 * independently. Pressing next validates the inputs and, on success, stores the user, remembers
 * the phone number, finishes and posts the login event.
 */
package com.weltato.app.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.weltato.app.R;
import com.weltato.app.databinding.ActivityRegisterBinding;
import com.weltato.core.util.CheckUtil;
import com.weltato.core.util.UiUtils;
import com.weltato.data.UserManager;
import com.weltato.data.cache.CacheManager;
import com.weltato.data.entity.User;
import com.weltato.data.http.HttpClientApi;
import com.weltato.data.parser.ParseException;

import io.reactivex.annotations.NonNull;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import weltato.framework.controller.Event;
import weltato.framework.controller.EventBusFactory;
import weltato.framework.http.DefaultHttpObserver;
import weltato.framework.http.ProgressHttpObserver;
import weltato.framework.page.BaseActivity;

/**
 * 注册Activity
 */
public class RegisterActivity extends BaseActivity {


    private ActivityRegisterBinding mBinding;
    private Timer mTimer;
    /**
     * Static, so a reopened registration screen resumes the countdown; null means no pending
     * request, and a failed request sets it back to null.
     */
    private static Calendar sendTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = setContentViewBinding(R.layout.activity_register);
        setHeader(0, "注册", null, this);
        findViewById(R.id.next).setOnClickListener(this);
        mBinding.getCode.setOnClickListener(this);

        if (sendTime == null) {
            mBinding.getCode.setClickable(true);
            mBinding.getCode.setText("获取验证码");
        } else {
            // Seconds are truncated before subtracting, e.g. sent at 200.7 s and now 215.1 s gives
            // 15; for any dif from 0 up to and including 60 the timer restarts and its first tick
            // decides whether the button stays locked.
            int dif = (int) ((Calendar.getInstance().getTimeInMillis() / 1000 - sendTime.getTimeInMillis() / 1000));
            if (dif <= 60 && dif >= 0) {
                startTimer();
            } else {
                mBinding.getCode.setClickable(true);
                mBinding.getCode.setText("获取验证码");
            }
        }
    }

    /**
     * A new Timer per call, firing at once and then each second; the task only posts to mHandler,
     * which updates the views on the Handler's thread.
     */
    private void startTimer() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }, 0, 1000);
    }

    /**
     * Remaining time is recomputed from sendTime on every tick: dif 15 shows "45秒后重新获取" with the
     * button locked, while dif 60 or more, a negative dif or a null sendTime unlocks it and
     * cancels the timer. Ticks arriving while the activity is finishing are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isFinishing()) {
                if (sendTime != null) {
                    int dif = (int) ((Calendar.getInstance().getTimeInMillis() / 1000 - sendTime.getTimeInMillis() / 1000));
                    if (dif < 60 && dif >= 0) {
                        dif = 60 - dif;
                        mBinding.getCode.setText(dif + "秒后重新获取");
                        mBinding.getCode.setClickable(false);
                        return;
                    }
                }
                mBinding.getCode.setClickable(true);
                mBinding.getCode.setText("获取验证码");
                if (mTimer != null) {
                    mTimer.cancel();
                }
            }
        }
    };

    private void getCode(String phone){
        // Set before the request so the button is already locked while it runs.
        sendTime = Calendar.getInstance();
        startTimer();

        HashMap params = new HashMap<>();
        params.put("mobile", phone);
        HttpClientApi.post(null, params, null, new DefaultHttpObserver(mContext) {
            @Override
            public void onSuccess(Object object) {
                showToastMsg("短信验证码已发送");
            }

            @Override
            public void onError(@NonNull ParseException e, boolean isLocalError) {
                // Any failure restores the button and clears sendTime, so the lockout only holds
                // for requests that did not fail.
                super.onError(e, isLocalError);
                showToastMsg(e.getMessage());
                if (mTimer != null) {
                    mTimer.cancel();
                }
                mBinding.getCode.setClickable(true);
                mBinding.getCode.setText("获取验证码");
                sendTime = null;
            }
        }
                , getLifecycleTransformer());
    }

    @Override
    public void onClick(View v) {
        if (!UiUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.banner_back:
                    onBackPressed();
                    break;
                case R.id.next:
                    // Nothing is sent unless every check passes; checkInput shows the first
                    // failure as a toast.
                    if (checkInput()) {
                        register();
                    }
                    break;
                case R.id.getCode:
                    String phoneStr = mBinding.phone.getText().toString();
                    if (!CheckUtil.checkPhone(phoneStr)) {
                        showToastMsg("请输入11位手机号");
                        return;
                    }
                    getCode(phoneStr);
                    break;
            }
        }
    }

    private void register() {
        final String phoneStr = mBinding.phone.getText().toString();
        String codeStr = mBinding.code.getText().toString();
        String pwdStr = mBinding.pwd.getText().toString();
        HashMap params = new HashMap<>();
        params.put("mobile", phoneStr);
        params.put("verification", codeStr);
        params.put("encodePwd", pwdStr);

        // finish() only schedules the close, and the login event posted right after reaches
        // LoginActivity if it is still registered, which then opens the main screen.
        HttpClientApi.post(null, params, User.class, false, new ProgressHttpObserver<User>(mContext) {
                    @Override
                    public void onSuccess(User user) {
                        UserManager.setUser(user);
                        CacheManager.getInstance().put(false, "LAST_LOGIN_KEY", phoneStr);
                        finish();
                        EventBusFactory.getBus().post(new Event.UserLogin());
                    }
                }
                , getLifecycleTransformer());
    }

    /**
     * Checks in a fixed order and stops at the first failure: phone format, non-empty code, a
     * password of 6 to 20 characters inclusive, the special-character check, then an exact match
     * with the confirmation. A 5-character password such as "abc12" fails on length before the
     * confirmation is compared.
     */
    private boolean checkInput() {
        boolean result = false;
        String codeStr = mBinding.code.getText().toString();
        String pwdStr = mBinding.pwd.getText().toString();
        String sureStr = mBinding.pwdSure.getText().toString();
        String phoneStr = mBinding.phone.getText().toString();
        if (!CheckUtil.checkPhone(phoneStr)) {
            showToastMsg("请输入11位手机号");
        } else if (codeStr.isEmpty()) {
            showToastMsg("验证码为空");
        } else if (pwdStr.length() < 6 || pwdStr.length() > 20) {
            showToastMsg("请输入6~20位的登录密码");
        } else if (CheckUtil.checkSpecialCharacter(pwdStr)) {
            showToastMsg("密码为字母、数字、符号");
        } else if (!sureStr.equals(pwdStr)) {
            showToastMsg("再次输入的密码不一致");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Only the timer is cancelled; sendTime survives, so reopening within 60 seconds resumes the
     * countdown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
