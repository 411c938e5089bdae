/*
 * Hosts CountTodayDetailFragment as a single-fragment screen titled as details, adding nothing
 * beyond choosing the fragment and the header.
 */
package com.weltato.app.ui.user;

import android.os.Bundle;

import weltato.framework.page.BaseFragment;
import weltato.framework.page.base.BaseSingleFragmentActivity;

public class CountTodayDetailActivity extends BaseSingleFragmentActivity{
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setHeader(0,"详情",null,this);
    }

    @Override
    public BaseFragment getFragment() {
        return new CountTodayDetailFragment();
    }
}
