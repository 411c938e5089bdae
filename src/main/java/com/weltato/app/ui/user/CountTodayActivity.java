/*
 * Hosts CountTodayFragment, today's score summary and list, as a single-fragment screen with its
 * header title set here.
 */
package com.weltato.app.ui.user;

import android.os.Bundle;

import weltato.framework.page.BaseFragment;
import weltato.framework.page.base.BaseSingleFragmentActivity;

public class CountTodayActivity extends BaseSingleFragmentActivity{
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setHeader(0,"薪酬统计",null,this);
    }

    @Override
    public BaseFragment getFragment() {
        return new CountTodayFragment();
    }
}
