/*
 * Lists ShowInfo orders that can be bound after a scan. Each row shows area-ddid, target address
 * and name, time pressure, countdown, a product flag, status and a type-dependent time. All rows
 * share one blue bind-and-take-over button, and its clicks reach listeners through the base
 * adapter's child-click mechanism.
 */
package com.weltato.app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltato.app.R;
import com.weltato.data.entity.ShowInfo;

import java.util.ArrayList;

import weltato.framework.util.CommenUtils;

public class QrBindOrderListAdapter extends BaseQuickAdapter<ShowInfo, BaseViewHolder> {

    public QrBindOrderListAdapter(ArrayList data) {
        super(R.layout.qr_bind_order_list_item, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder hold = super.onCreateDefViewHolder(parent, viewType);

        hold.addOnClickListener(R.id.action0);

        return hold;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowInfo item) {
        // The index is one-based, so the holder at position 0 shows "1".
        int pos = CommenUtils.getRecycleAdapterPosition(helper, this);

        helper.setText(R.id.info0, item.getExpress().getEst_rec_area() + "-" + item.getExpress().getDdid())
        .setText(R.id.info1, item.getTarget_address())
        .setText(R.id.info2, item.getTarget_name())
        .setText(R.id.index, String.valueOf(pos + 1))
        .setText(R.id.info7, TextUtils.isEmpty(item.getTime_pressure()) ? "-" : item.getTime_pressure());

        //计时
        if(TextUtils.isEmpty(item.getCount_down())) {
            // An empty countdown shows "-"; a value such as "8" is shown as "8min".
            helper.setText(R.id.info6, "-");
        } else {
            helper.setText(R.id.info6, item.getCount_down() + "min");
        }

        // flag0 is formatted by CommenUtils.formatFlag from the express product id and
        // delivery_before.
        CommenUtils.formatFlag(item.getExpress().getProduct_id(), (TextView) helper.getView(R.id.flag0), item.getExpress().getDelivery_before());

        //设置状态
        if(item.getType() == 0) {
            // Type 0 gets the pickup status, types 1 and 2 the transfer status, and type 3 or any
            // unknown type the delivery status.
            helper.setText(R.id.info5, "待取件");
        } else {
            if(item.getType() == 1 || item.getType() == 2) {
                helper.setText(R.id.info5, "待中转");
            } else {
                helper.setText(R.id.info5, "待派送");
            }
        }

        // The button label and colours are set on every bind rather than only in the layout, so
        // every row's button is styled the same way whatever holder it reuses.
        helper.setText(R.id.action0, "绑定并接管")
                .setBackgroundColor(R.id.action0, 0xFF1F4BA5)
                .setTextColor(R.id.action0, Color.WHITE);

        // Time in info3 follows the type: pickup_before for 0, target_lasttime for 1 and 2, and
        // delivery_after "~" delivery_before for 3. Any other type clears the text so no stale
        // time stays on a reused holder.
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
