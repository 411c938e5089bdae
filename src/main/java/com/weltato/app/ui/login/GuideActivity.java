/*
 * Shows three guide pages in a ViewPager with a Pointer indicator that follows each page
 * selection. Tapping any page but the last advances one page with animation; tapping the last page
 * or pressing back calls close(). When started with the isFromSplash extra, close() opens the main
 * screen if a user is logged in and the login screen otherwise; without that extra the guide just
 * finishes.
 */
package com.weltato.app.ui.login;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.weltato.app.R;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.core.util.ActivityUtil;
import com.weltato.core.widget.Pointer;
import com.weltato.data.UserManager;

import java.util.ArrayList;

import weltato.framework.adapter.ViewViewPagerAdapter;
import weltato.framework.page.BaseActivity;

/**
 * 引导页
 */

public class GuideActivity extends BaseActivity {


    @BindView(R.id.guide)
    ViewPager mGuideViewPager;

    @BindView(R.id.pointer_layout)
    Pointer pointer;

    /**
     * Set once in onCreate from the intent extra, defaulting to false, and read only by close().
     */
    private boolean isFromSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        isFromSplash = getIntent().getBooleanExtra("isFromSplash", false);
        ArrayList<View> views = new ArrayList<>();
        views.add(getLayoutInflater().inflate(R.layout.guide_page1_layout, null));
        views.add(getLayoutInflater().inflate(R.layout.guide_page2_layout, null));
        views.add(getLayoutInflater().inflate(R.layout.guide_page3_layout, null));

        // The last page gets close() instead of advancing, since there is no later page to move
        // to.
        for (int i = 0; i < views.size(); i++) {
            if (i == views.size() - 1) {
                (views.get(i)).setOnClickListener(v -> close());
            } else {
                views.get(i).setOnClickListener(v -> mGuideViewPager.setCurrentItem(mGuideViewPager.getCurrentItem() + 1, true));
            }
        }

        // The indicator is sized from the same list the adapter receives, so its indices match the
        // pager positions 0 to 2.
        pointer.initUI(this, views.size());
        mGuideViewPager.setAdapter(new ViewViewPagerAdapter(this, views));
        mGuideViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pointer.setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    private void close() {
        if (isFromSplash) {
            if (UserManager.isLogin()) {
                ActivityUtil.next(this, MainActivity.class, null, 0, R.anim.fade_in, R.anim.fade_out, true);
            } else {
                ActivityUtil.next(this, LoginActivity.class, null, 0, R.anim.fade_in, R.anim.fade_out, true);
            }
        } else {
            finish();
        }
    }

    @Override
    public int getActivityFrameWorkLayout() {
        return R.layout.activity_framework_no_banner;
    }


    /**
     * Back is routed through close(), so leaving a guide opened from the splash still leads on to
     * the main or login screen.
     */
    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    public boolean isSwipeBackEnable() {
        return false;
    }

}
