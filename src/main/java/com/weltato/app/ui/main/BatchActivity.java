/*
 * An activity shell for batch processing: the base class hosts the BatchListFragment from
 * getFragment, init adds the titled header, and swipe-back is turned off.
 */
package com.weltato.app.ui.main;

import android.os.Bundle;

import weltato.framework.page.BaseFragment;
import weltato.framework.page.base.BaseSingleFragmentActivity;

public class BatchActivity extends BaseSingleFragmentActivity {

    @Override
    public BaseFragment getFragment() {
        return new BatchListFragment();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setHeader(0, "批量处理", null, this);
    }

    @Override
    public boolean isSwipeBackEnable() {
        return false;
    }
}
