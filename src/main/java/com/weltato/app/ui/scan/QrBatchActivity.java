/*
 * Hosts a QrBatchListFragment as this screen's single fragment, titled "扫码批量处理", with swipe-back
 * turned off.
 */
package com.weltato.app.ui.scan;

import android.os.Bundle;

import weltato.framework.page.BaseFragment;
import weltato.framework.page.base.BaseSingleFragmentActivity;

public class QrBatchActivity extends BaseSingleFragmentActivity {

    @Override
    public BaseFragment getFragment() {
        return new QrBatchListFragment();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setHeader(0, "扫码批量处理", null, this);
    }

    @Override
    public boolean isSwipeBackEnable() {
        return false;
    }
}
