/*
 * Hosts PackListWrapFragment in a layout without a banner, with swipe-back turned off.
 */
package com.weltato.app.ui.pack;

import com.weltato.app.R;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.core.util.ActivityUtil;

import weltato.framework.page.BaseFragment;
import weltato.framework.page.base.BaseSingleFragmentActivity;

public class PackActivity extends BaseSingleFragmentActivity {
    @Override
    public BaseFragment getFragment() {
        return new PackListWrapFragment();
    }

    @Override
    public void onBackPressed() {
        // Back returns to MainActivity with clear-top and a fade instead of just finishing; the
        // list page's banner_left button also ends up here.
        ActivityUtil.backActivityWithClearTop(mContext, MainActivity.class, null, R.anim.fade_in, R.anim.fade_out);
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
