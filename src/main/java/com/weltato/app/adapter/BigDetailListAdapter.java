/*
 * Binds each PackExpress of a big order into big_detail_list_item rows: area and ddid, the
 * receiver's name in blue brackets before the address, the delivery window, a 1-based index and
 * the product flag, with the last row also showing its end marker.
 */
package com.weltato.app.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltato.app.R;
import com.weltato.data.entity.PackExpress;

import java.util.ArrayList;

import weltato.framework.page.BaseFragment;
import weltato.framework.util.CommenUtils;

// 大单详情：大单里的每个包裹
public class BigDetailListAdapter extends BaseQuickAdapter<PackExpress, BaseViewHolder> {
    private final BaseFragment mFragment;

    public BigDetailListAdapter(BaseFragment fragment, ArrayList data) {
        super(R.layout.big_detail_list_item, data);
        this.mFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, PackExpress item) {
        // Zero-based: the index shows pos + 1, and with 5 packages only position 4 passes the
        // last-row check below.
        int pos = CommenUtils.getRecycleAdapterPosition(helper, this);

        String st = CommenUtils.getTime(item.getDelivery_after());
        String et = CommenUtils.getTime(item.getDelivery_before());
        // For a name "A" and address "B" the second line reads "[A]B", with the bracketed part
        // drawn in blue by Html.fromHtml.
        helper.setText(R.id.info0, item.getEst_rec_area() + "-" + item.getDdid())
                .setText(R.id.info1, Html.fromHtml(String.format("<font color='#1F4BA5'>[%s]</font>%s", item.getRec_name(), item.getRec_address())))
                .setText(R.id.info4, "派送时间：" + st + "~" + et)
                .setText(R.id.index, String.valueOf(pos + 1));
        CommenUtils.formatFlag(item.getProduct_id(), (TextView) helper.getView(R.id.flag0), item.getDelivery_before());

        // Recomputed on every bind, since holders are recycled.
        helper.setVisible(R.id.last, pos == mData.size() - 1);
    }
}
