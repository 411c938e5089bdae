/*
 * Shows the bulk-order detail screen: init titles the header "大单详情", and getFragment supplies a
 * new BigDetailListFragment as the single hosted page.
 */
package com.weltato.app.ui.pack;

import android.os.Bundle;

import weltato.framework.page.BaseFragment;
import weltato.framework.page.base.BaseSingleFragmentActivity;

/**
 * 包裹-大单详情
 *
 */

public class BigDetailActivity extends BaseSingleFragmentActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setHeader(0,"大单详情",null, this);
    }

    @Override
    public BaseFragment getFragment() {
        return new BigDetailListFragment();
    }
}
