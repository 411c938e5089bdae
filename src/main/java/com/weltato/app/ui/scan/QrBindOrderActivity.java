/*
 * Hosts the order-binding list fragment as a single-fragment screen with a fixed header and
 * swipe-back turned off. It also guards the back button: while the fragment's list holds entries,
 * leaving needs confirmation first.
 */
package com.weltato.app.ui.scan;

import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;

import weltato.framework.page.BaseFragment;
import weltato.framework.page.base.BaseSingleFragmentActivity;

public class QrBindOrderActivity extends BaseSingleFragmentActivity{
    @Override
    public BaseFragment getFragment() {
        return new QrBindOrderListFragment();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setHeader(0,"绑定订单",null,this);
    }

    @Override
    public boolean isSwipeBackEnable() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Leaves at once when there is no fragment or its list is empty. Otherwise the dialog's
        // positive button calls the superclass back handling directly, bypassing this override so
        // the prompt does not appear again.
        if (mFragment == null || ((QrBindOrderListFragment)mFragment).mList.isEmpty()) {
            super.onBackPressed();
        } else {
            new MaterialDialog.Builder(mContext)
                    .title("提示")
                    .content("确认放弃操作")
                    .positiveText("确认")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        QrBindOrderActivity.super.onBackPressed();
                    })
                    .show();
        }

    }
}
