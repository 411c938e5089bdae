/*
 * Lists scanned ScanShowInfo entries awaiting one batch operation, each row with a one-based
 * index, target address and name, time pressure and countdown. Every row carries the same red
 * delete button, whose clicks are reported through the base adapter's child-click mechanism.
 * Status text and the time in info3 are chosen from the item's type, as in the main list.
 */
package com.weltato.app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltato.app.R;
import com.weltato.data.entity.ScanShowInfo;

import java.util.ArrayList;

import weltato.framework.util.CommenUtils;

// 扫码统一处理列表
public class QrBatchListAdapter extends BaseQuickAdapter<ScanShowInfo, BaseViewHolder> {

    public QrBatchListAdapter(ArrayList data) {
        super(R.layout.qr_batch_list_item, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder hold = super.onCreateDefViewHolder(parent, viewType);

        hold.addOnClickListener(R.id.action0);

        return hold;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanShowInfo item) {
        // The position gives the one-based index, so position 0 shows "1".
        int pos = CommenUtils.getRecycleAdapterPosition(helper, this);

        helper.setText(R.id.info0, item.getExpress().getEst_rec_area() + "-" + item.getExpress().getDdid())
        .setText(R.id.info1, item.getTarget_address())
        .setText(R.id.info2, item.getTarget_name())
        .setText(R.id.index, String.valueOf(pos + 1))
        .setVisible(R.id.tag, item.getIs_my() != 1)
        .setText(R.id.info7, TextUtils.isEmpty(item.getTime_pressure()) ? "-" : item.getTime_pressure());

        //计时
        if(TextUtils.isEmpty(item.getCount_down())) {
            // An empty countdown shows "-", and "5" becomes "5min".
            helper.setText(R.id.info6, "-");
        } else {
            helper.setText(R.id.info6, item.getCount_down() + "min");
        }

        // The delete styling is reapplied on every bind, so each row's button looks the same
        // whatever its holder showed before.
        helper.setText(R.id.action0, "删除")
                .setBackgroundColor(R.id.action0, 0xFFD0021B)
                .setTextColor(R.id.action0, Color.WHITE);

        //设置状态
        if(item.getType() == 0) {
            helper.setText(R.id.info5, "待取件");
        } else {
            // Types 1 and 2 share the transfer status; type 3 and unknown types get the delivery
            // status.
            if(item.getType() == 1 || item.getType() == 2) {
                helper.setText(R.id.info5, "待中转");
            } else {
                helper.setText(R.id.info5, "待派送");
            }
        }

        // Type 0 shows pickup_before, types 1 and 2 target_lasttime, and type 3 a "start~end"
        // window from delivery_after and delivery_before. Any other type clears the text so a
        // reused holder keeps no old time.
        if(item.getType() == 0) {
            helper.setText(R.id.info3, CommenUtils.getTime(item.getExpress().getPickup_before()));
        } else if(item.getType() == 1) {
            helper.setText(R.id.info3, CommenUtils.getTime(item.getTarget_lasttime()));
        } else if(item.getType() == 2) {
            helper.setText(R.id.info3, CommenUtils.getTime(item.getTarget_lasttime()));
        } else if(item.getType() == 3) {
            String st = CommenUtils.getTime(item.getExpress().getDelivery_after());
            String et = CommenUtils.getTime(item.getExpress().getDelivery_before());
            helper.setText(R.id.info3, st + "~" + et);
        } else {
            helper.setText(R.id.info3, "");
        }
    }
}
