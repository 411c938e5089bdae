/*
 * Binds each score ticket into count_today_item rows, copying its operation type, express ddids,
 * creation time and score into four text views.
 */
package com.weltato.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltato.app.R;
import com.weltato.data.entity.CountToday;

import java.util.ArrayList;

import weltato.framework.page.BaseFragment;

// 今日计分：每张计分票
public class CountTodayListAdapter extends BaseQuickAdapter<CountToday.PiaoBean.DataBean, BaseViewHolder> {
    private final BaseFragment mFragment;

    public CountTodayListAdapter(BaseFragment fragment, ArrayList data) {
        super(R.layout.count_today_item, data);
        this.mFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, CountToday.PiaoBean.DataBean item) {
        // Values are shown as the bean holds them, with no labels or mapping, unlike the detail
        // list where op codes become names.
        helper.setText(R.id.info0, item.getOptype())
                .setText(R.id.info1, item.getExpress_ddids())
                .setText(R.id.info2, item.getCreated_at())
                .setText(R.id.info3, item.getScore());
    }
}
