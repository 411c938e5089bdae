/*
 * Holds two ExpressListFragment pages in a ViewPager, with the header views flitler0 and flitler1
 * as their tabs, paired by list position. Each page reports its total back through
 * setFlitlerHeader, and the banner buttons route to the user page, to search, or to the activity's
 * back handling.
 */
package com.weltato.app.ui.pack;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.OnClick;

import com.weltato.app.R;
import com.weltato.app.ui.user.UserActivity;
import com.weltato.core.util.ActivityUtil;
import com.weltato.core.util.UiUtils;

import java.util.ArrayList;

import weltato.framework.page.BaseFragment;
import weltato.framework.page.base.TabBaseFragment;

public class PackListWrapFragment extends TabBaseFragment implements View.OnClickListener {
    @Override
    public int getViewLayout() {
        return R.layout.pack_activity;
    }

    @Override
    @OnClick({R.id.banner_left, R.id.banner_right, R.id.search})
    public void onClick(View v) {
        // Drops a tap that follows another too quickly, so a screen is not opened twice.
        if (UiUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.banner_right:
                ActivityUtil.next(mContext, UserActivity.class, R.anim.fade_in, R.anim.fade_out, true);
                break;
            case R.id.search:
                ActivityUtil.next(mContext, SearchActivity.class);
                break;
            case R.id.banner_left:
                mContext.onBackPressed();
                break;
        }
    }

    @Override
    public ViewPager getViewPager() {
        // Uses getView(), so this only works once the fragment's view exists.
        return (ViewPager) getView().findViewById(R.id.view_pager);
    }

    @Override
    public void getFragment(ArrayList<BaseFragment> list) {
        // The order must match getCateViewList: page 0 pairs with flitler0 and page 1 with
        // flitler1.
        list.add(new ExpressListFragment());
        list.add(new ExpressListFragment());
    }

    @Override
    public void getCateViewList(ArrayList<View> list) {
        list.add(getView().findViewById(R.id.flitler0));
        list.add(getView().findViewById(R.id.flitler1));
    }

    public void setFlitlerHeader(int index, int count) {
        // Index 0 updates count0 and any other index updates count1; e.g. setFlitlerHeader(1, 12)
        // shows 12 in count1.
        if (index == 0) {
            ((TextView) getView().findViewById(R.id.count0)).setText(String.valueOf(count));
        } else {
            ((TextView) getView().findViewById(R.id.count1)).setText(String.valueOf(count));
        }
    }

    @Override
    public void onTabCheck(View v) {
        // Each tab view is treated as a ViewGroup whose third child is its marker; the previous
        // tab's marker is hidden before super runs, and the new tab's marker is shown after.
        if (lastView != null) {
            ((ViewGroup) lastView).getChildAt(2).setVisibility(View.GONE);
        }
        super.onTabCheck(v);
        ((ViewGroup) v).getChildAt(2).setVisibility(View.VISIBLE);
    }
}
