/*
 * Binds ShowInfo routes into batch_list_item rows for a list where stops at one place can be
 * ticked and handed in together. Each row shows area and ddid, address, name, a 1-based index,
 * time pressure, countdown, a status by type and a time line whose label also depends on type.
 * Clicks on the select view go to the adapter's item-child click listener rather than to the whole
 * row.
 */
package com.weltato.app.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltato.app.R;
import com.weltato.data.entity.ShowInfo;

import java.util.ArrayList;

import weltato.framework.util.CommenUtils;

// 同一地点的路由，可多选后统一提交
public class BatchListAdapter extends BaseQuickAdapter<ShowInfo, BaseViewHolder> {

    public BatchListAdapter(ArrayList data) {
        super(R.layout.batch_list_item, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder hold = super.onCreateDefViewHolder(parent, viewType);

        // Registering the id here, once per holder, is what routes clicks on the check mark to the
        // item-child click listener.
        hold.addOnClickListener(R.id.select);

        return hold;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowInfo item) {
        // Zero-based, as the holder reports it; the index column shows pos + 1.
        int pos = CommenUtils.getRecycleAdapterPosition(helper, this);

        helper.setText(R.id.info0, item.getExpress().getEst_rec_area() + "-" + item.getExpress().getDdid())
        .setText(R.id.info1, item.getTarget_address())
        .setText(R.id.info2, item.getTarget_name())
        .setText(R.id.index, String.valueOf(pos + 1))
        .setText(R.id.info7, TextUtils.isEmpty(item.getTime_pressure()) ? "-" : item.getTime_pressure());

        // The check mark follows the item's selection; selected state passes to the mark inside.
        helper.getView(R.id.select).setSelected(item.isSelect());

        //计时
        if (TextUtils.isEmpty(item.getCount_down())) {
            helper.setText(R.id.info6, "-");
        } else {
            // An empty or null countdown shows "-"; otherwise the text gets a unit, so "15"
            // becomes "15min".
            helper.setText(R.id.info6, item.getCount_down() + "min");
        }

        //设置状态
        if (item.getType() == 0) {
            // Type 0 reads as pickup, 1 or 2 as transfer, and every other value, 3 or not, as
            // delivery.
            helper.setText(R.id.info5, "待取件");
        } else if (item.getType() == 1 || item.getType() == 2) {
            helper.setText(R.id.info5, "待中转");
        } else {
            helper.setText(R.id.info5, "待派送");
        }

        // The time line by type, as in the main list.
        if (item.getType() == 0) {
            helper.setText(R.id.info3, "取件时间：" + CommenUtils.getTime(item.getExpress().getPickup_before()));
        } else if (item.getType() == 1 || item.getType() == 2) {
            helper.setText(R.id.info3, "中转时间：" + CommenUtils.getTime(item.getTarget_lasttime()));
        } else if (item.getType() == 3) {
            String st = CommenUtils.getTime(item.getExpress().getDelivery_after());
            String et = CommenUtils.getTime(item.getExpress().getDelivery_before());
            helper.setText(R.id.info3, "派送时间：" + st + "~" + et);
        } else {
            // Types other than 0 to 3 get an empty time line, though the status above still reads
            // 待派送.
            helper.setText(R.id.info3, "");
        }
    }
}
