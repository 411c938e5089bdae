/*
 * Runs the phone-and-SMS-code login form. Requesting a code stamps the static sendTime and starts
 * a Timer whose one-second ticks go to a Handler that redraws the button with the seconds left, so
 * the 60-second lockout survives fragment recreation and is resumed in initView. After the first
 * layout it records the screen y of the form's bottom edge, which the keyboard callback uses to
 * slide logo, title and form above the keyboard. A successful login stores the user, remembers the
 * phone number and posts the login event the hosting activity reacts to.
 */
package com.weltato.app.ui.login;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.OnClick;

import com.weltato.app.R;
import com.weltato.app.databinding.LoginUnregisterFragmentBinding;
import com.weltato.core.util.ActivityUtil;
import com.weltato.core.util.CheckUtil;
import com.weltato.core.util.UiUtils;
import com.weltato.data.UserManager;
import com.weltato.data.cache.CacheManager;
import com.weltato.data.entity.User;
import com.weltato.data.http.DataConfig;
import com.weltato.data.http.HttpClientApi;
import com.weltato.data.parser.BaseParser;
import com.weltato.data.parser.ParseException;

import io.reactivex.annotations.NonNull;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import weltato.framework.GlobalConfig;
import weltato.framework.controller.Event;
import weltato.framework.controller.EventBusFactory;
import weltato.framework.http.DefaultHttpObserver;
import weltato.framework.http.ProgressHttpObserver;
import weltato.framework.page.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUnregisterFragment extends BaseFragment {

    private LoginUnregisterFragmentBinding mBinding;
    private Timer mTimer;
    /**
     * Static, so it outlives any one fragment instance; null means no code request is pending, and
     * it is set back to null only when a request fails.
     */
    private static Calendar sendTime;


    float delta = 0;
    /**
     * Screen y of the bottom edge of wrap, measured once after the first layout; it stays 0 until
     * then.
     */
    int btnY = 0;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    @Override
    public int getViewLayout() {
        return R.layout.login_unregister_fragment;
    }

    @Override
    public void initView() {
        mBinding = getViewBinding();
        // Same key that login() and the registration screen write after success, so the last used
        // phone number is pre-filled with the cursor placed after it.
        String name = CacheManager.getInstance().get(false, "LAST_LOGIN_KEY", "");
        mBinding.phone.setText(name);
        mBinding.phone.setSelection(mBinding.phone.getText().length());
        mBinding.getCode.setOnClickListener(this);

        if (sendTime == null) {
            mBinding.getCode.setClickable(true);
            mBinding.getCode.setText("获取验证码");
        } else {
            // Both times are cut to whole seconds before subtracting: sent at 100.9 s and now
            // 130.2 s gives 130 - 100 = 30, so the countdown resumes with 30 seconds left.
            int dif = (int) ((Calendar.getInstance().getTimeInMillis() / 1000 - sendTime.getTimeInMillis() / 1000));
            // At exactly 60 the timer still starts, but its immediate first tick finds dif not
            // below 60, unlocks the button and cancels; a negative dif, after the clock moved
            // back, unlocks at once.
            if (dif <= 60 && dif >= 0) {
                startTimer();
            } else {
                mBinding.getCode.setClickable(true);
                mBinding.getCode.setText("获取验证码");
            }
        }
        // One-shot listener that removes itself after the first pass, so btnY reflects the form's
        // untranslated position; getLocationOnScreen includes translation, so a later measurement
        // would shrink delta.
        mBinding.wrap.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                mBinding.wrap.getLocationOnScreen(location);
                btnY = location[1] + mBinding.wrap.getHeight();
                mBinding.wrap.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The returned listener is registered on llRoot below and removed in onDestroy; the
        // callback receives whether the keyboard is now shown.
        onGlobalLayoutListener = ViewUtil.doMonitorSoftKeyboard(mBinding.llRoot, isShow -> {
            if (isShow) {
                Rect r = new Rect();
                mBinding.llRoot.getWindowVisibleDisplayFrame(r);
                // The distance from the bottom of wrap down to the top of the keyboard; logo, title
                // and wrap move up by it together so they stay aligned, and stay put when the
                // keyboard's top lies below wrap.
                delta = Math.max(0, btnY - r.bottom);
                // For example btnY 1500 and a visible frame bottom of 1100 give delta 400, so all
                // three views animate to translationY -400; a frame bottom of 1600 gives 0 and
                // nothing moves.
                AnimUtil.up(mBinding.logo, -delta);
                AnimUtil.up(mBinding.title, -delta);
                AnimUtil.up(mBinding.wrap, -delta);
            } else {
                // Translation targets are absolute, so animating to 0 returns the views from
                // however far they were lifted.
                AnimUtil.up(mBinding.logo, 0);
                AnimUtil.up(mBinding.title, 0);
                AnimUtil.up(mBinding.wrap, 0);
            }
        });

        mBinding.llRoot.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Each call creates a new Timer that fires at once and then every second; the TimerTask runs
     * on the timer's own thread, so it only posts a message and leaves view updates to mHandler.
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
     * Bound to the looper of the thread that creates the fragment. Each tick recomputes the
     * remaining time from sendTime instead of counting down, so missed ticks cause no drift: dif
     * 15 shows "45秒" with the button locked, while dif 60 or more, a negative dif or a null
     * sendTime unlocks it and cancels the timer. Ticks after the fragment is detached change
     * nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isDetached()) {
                if (sendTime != null) {
                    int dif = (int) ((Calendar.getInstance().getTimeInMillis() / 1000 - sendTime.getTimeInMillis() / 1000));
                    if (dif < 60 && dif >= 0) {
                        dif = 60 - dif;
                        mBinding.getCode.setText(dif + "秒");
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


    private void getCode(String phone) {
        // Stamped and started before the request is sent, so the button is already locked while
        // the request is in flight.
        sendTime = Calendar.getInstance();
        startTimer();

        HashMap params = new HashMap<>();
        params.put("mobile", phone);
        // The test flag adds a dev key and lets the parser below copy the "dev" field of the
        // response into the code box on the UI thread.
        if (GlobalConfig.isTest) {
            params.put("dev_key", "YOUR_DEV_KEY");
        }
        HttpClientApi.post(DataConfig.BASE_LOGIN_HTTP_URL + "sms_code", params, new BaseParser() {
            @Override
            public Object parseIType(final JSONObject json) throws JSONException {
                if (GlobalConfig.isTest) {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.code.setText(json.optString("dev"));
                        }
                    });
                }
                return null;
            }
        }, new DefaultHttpObserver(mContext) {
                    @Override
                    public void onSuccess(Object result) {
                        showToastMsg("短信验证码已发送");
                    }

                    @Override
                    public void onError(@NonNull ParseException e, boolean isLocalError) {
                        // Failure undoes the lockout: timer stopped, button restored and sendTime
                        // cleared, so a recreated fragment will not resume a countdown for a code
                        // that was never sent.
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


    @OnClick({R.id.login, R.id.getCode, R.id.register})
    @Override
    public void onClick(View v) {
        if (!UiUtils.isFastDoubleClick()) {
            hideSoftInput();
            switch (v.getId()) {
                case R.id.getCode:
                    String phoneStr = mBinding.phone.getText().toString();
                    if (!CheckUtil.checkPhone(phoneStr)) {
                        showToastMsg("请输入11位手机号");
                        return;
                    }
                    getCode(phoneStr);
                    break;
                case R.id.login:
                    String nameStr = mBinding.phone.getText().toString();
                    String codeStr = mBinding.code.getText().toString();
                    // Checks run in order: empty phone, then phone format, then empty code, and
                    // only the first failure is shown; the code request path checks the format
                    // alone.
                    if (TextUtils.isEmpty(nameStr)) {
                        showToastMsg("请输入您的手机号");
                        return;
                    }
                    if (!CheckUtil.checkPhone(nameStr)) {
                        showToastMsg("请输入11位手机号");
                        return;
                    }
                    if (codeStr.length() == 0) {
                        showToastMsg("请输入验证码");
                        return;
                    }
                    login(nameStr, codeStr);
                    break;
                case R.id.register:
                    ActivityUtil.next(mContext, RegisterActivity.class);
                    break;
            }
        }
    }

    private void login(String nameStr, String codeStr) {
        HashMap params = new HashMap<>();
        params.put("mobile", nameStr);
        params.put("sms_code", codeStr);
        params.put("role", "driver");
        HttpClientApi.post(DataConfig.BASE_LOGIN_HTTP_URL + "auth/login", params, User.class, false
                , new ProgressHttpObserver<User>(mContext) {
                    @Override
                    public void onSuccess(User user) {
                        // On success the user is stored, the phone number is saved for pre-filling
                        // next time, and the login event lets the hosting activity open the main
                        // screen.
                        UserManager.setUser(user);
                        CacheManager.getInstance().put(false, "LAST_LOGIN_KEY", nameStr);
                        EventBusFactory.getBus().post(new Event.UserLogin());
                    }
                }
                , getLifecycleTransformer());
    }

    /**
     * The timer is cancelled but sendTime is kept, so a new instance resumes any countdown still
     * inside the 60 seconds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (onGlobalLayoutListener != null) {
            mBinding.llRoot.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }


}
