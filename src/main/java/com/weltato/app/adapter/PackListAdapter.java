/*
 * Lists PackExpress packages with area-ddid, distance in km and both addresses. Each row also
 * shows a delivery window and a minute counter parsed from timestamps in yyyy-MM-dd HH:mm:ss form.
 * Taps on the two call buttons reach listeners through the base adapter's child-click mechanism.
 */
package com.weltato.app.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltato.app.R;
import com.weltato.core.util.DateUtil;
import com.weltato.data.entity.PackExpress;

import java.util.ArrayList;
import java.util.Date;

import weltato.framework.page.BaseFragment;

// 包裹列表
public class PackListAdapter extends BaseQuickAdapter<PackExpress, BaseViewHolder> {
    private final BaseFragment mFragment;

    public PackListAdapter(BaseFragment main, ArrayList data) {
        super(R.layout.pack_list_item, data);
        this.mFragment = main;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder hold = super.onCreateDefViewHolder(parent, viewType);

        hold.addOnClickListener(R.id.call0);
        hold.addOnClickListener(R.id.call1);

        return hold;
    }

    @Override
    protected void convert(BaseViewHolder helper, PackExpress item) {
        helper.setText(R.id.info0, item.getEst_rec_area() + "-" + item.getDdid())
        .setText(R.id.info3, item.getEst_distance() + "KM")
        .setText(R.id.address0, item.getSend_address())
        .setText(R.id.address1, item.getRec_address());


        // Each parse is wrapped separately, so a bad delivery_after drops only the start time and
        // leaves "~" plus the end time. A time of 14:30:00 becomes "14:30".
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(DateUtil.dateToStr(DateUtil.strToDate(item.getDelivery_after(), "yyyy-MM-dd HH:mm:ss"), "HH:mm"));
        } catch (Exception e) {

        }
        builder.append("~");
        int dis = 0;
        try {
            Date et = DateUtil.strToDate(item.getDelivery_before(), "yyyy-MM-dd HH:mm:ss");
            builder.append(DateUtil.dateToStr(et, "HH:mm"));

            // Minutes since delivery_before, truncated by integer division, so 90 seconds after it
            // gives 1. A time still ahead is held at 0, and a failed parse also leaves 0.
            dis = (int)((new Date().getTime() - et.getTime()) / (1000 * 60));
            if(dis < 0) dis = 0;
        } catch (Exception e) {

        }

        helper.setText(R.id.info1, dis + "min");
        helper.setText(R.id.info2, builder.toString());
    }
}
