/*
 * Hosts the login fragment in a container and moves to the main screen once a login event arrives.
 * It subscribes to the event bus in onCreate and unsubscribes in onDestroy, so the event is only
 * handled while the activity exists. The login fragment and the registration screen post that
 * event after a successful login or sign-up.
 */
package com.weltato.app.ui.login;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.weltato.app.R;
import com.weltato.app.databinding.ActivityFragmentContainerBinding;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.core.util.ActivityUtil;
import com.weltato.core.util.UiUtils;

import weltato.framework.controller.Event;
import weltato.framework.controller.EventBusFactory;
import weltato.framework.page.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    private ActivityFragmentContainerBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = setContentViewBinding(R.layout.activity_fragment_container);
        String tag = getClass().getSimpleName();
        // The tag is the activity's class name; when the activity is recreated the fragment
        // manager already holds the fragment under that tag, so only a fresh start adds a new one
        // and no duplicate is stacked.
        Fragment fragment = getFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new LoginUnregisterFragment();
            getFragmentManager().beginTransaction().add(R.id.fragmentWrap, fragment, tag).commit();
        }
        EventBusFactory.getBus().register(this);
    }

    /**
     * MAIN thread mode makes the screen change run on the UI thread even if the event was posted
     * from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event.UserLogin event) {
        ActivityUtil.next(mContext, MainActivity.class, null, 0, R.anim.fade_in, R.anim.fade_out, true);
    }

    @Override
    public void onClick(View v) {
        if (!UiUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.banner_back:
                    onBackPressed();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusFactory.getBus().unregister(this);
    }

    @Override
    public int getActivityFrameWorkLayout() {
        return R.layout.activity_framework_no_banner;
    }

    @Override
    public boolean isSwipeBackEnable() {
        return false;
    }
}
