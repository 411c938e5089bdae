/*
 * Binds each CountTodayDetail.ListBean into count_today_detail_item rows, showing the express id
 * and the operation name that opName derives from the op_type code.
 */
package com.weltato.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltato.app.R;
import com.weltato.data.entity.CountTodayDetail;

import java.util.ArrayList;

import weltato.framework.page.BaseFragment;

// 计分详情：计分票涉及的每个快件
public class CountTodayDetailListAdapter extends BaseQuickAdapter<CountTodayDetail.ListBean, BaseViewHolder> {
    private final BaseFragment mFragment;

    public CountTodayDetailListAdapter(BaseFragment fragment, ArrayList data) {
        super(R.layout.count_today_detail_item, data);
        this.mFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, CountTodayDetail.ListBean item) {
        // Example: an item with op_type "2" shows its express id after 快件： and 中转 on the second
        // line.
        helper.setText(R.id.info0, "快件：" + item.getExpress_id())
                .setText(R.id.info1, opName(item.getOp_type()));
    }

    /**
     * The operation as the route records number it: "1" pickup, "2" transfer, "3" delivery; any
     * other value is shown as it came.
     */
    private static String opName(String opType) {
        // Comparing from the literal keeps a null opType from throwing; null falls through to the
        // last line and is returned as null.
        if ("1".equals(opType)) return "取件";
        if ("2".equals(opType)) return "中转";
        if ("3".equals(opType)) return "派送";
        return opType;
    }
}
