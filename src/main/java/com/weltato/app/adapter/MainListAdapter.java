/*
 * Binds ShowInfo rows into a two-layout list: view type 0 uses main_list_item and type 1 uses
 * main_list_group_item, with the type read from each ShowInfo by the multi-item base adapter.
 * onCreateDefViewHolder registers child clicks on the action buttons, and on flag1 only where the
 * layout has it. convert then fills every row from the item and its express record. The public
 * mOpenMap is shared with whoever handles the clicks and decides whether a row's action panel is
 * drawn expanded. Each visibility branch sets both states because holders are reused across rows.
 */
package com.weltato.app.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltato.app.R;
import com.weltato.core.util.UiUtils;
import com.weltato.data.entity.ShowInfo;

import java.util.ArrayList;
import java.util.HashMap;

import weltato.framework.util.CommenUtils;

/**
 * Each ShowInfo is shown by type: type 0 gets the pickup label and pickup time, types 1 and 2 the
 * transfer label and target_lasttime, type 3 the delivery window; any other type falls into the
 * delivery status label but hides action1.
 */
public class MainListAdapter extends BaseMultiItemQuickAdapter<ShowInfo, BaseViewHolder> {


    /**
     * Keys are String.valueOf(item.getId()), and only the presence of a key is checked, so stored
     * values do not matter; a key of a different type, such as an Integer id, would never match.
     */
    public HashMap mOpenMap = new HashMap();
    public MainListAdapter(ArrayList data) {
        super(data);

        // The layout ids must line up with the view types the items report; an item type
        // registered with neither id has no layout here.
        addItemType(0, R.layout.main_list_item);
        addItemType(1, R.layout.main_list_group_item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder hold = super.onCreateDefViewHolder(parent, viewType);

        hold.addOnClickListener(R.id.action0);
        hold.addOnClickListener(R.id.action1);
        hold.addOnClickListener(R.id.action2);
        hold.addOnClickListener(R.id.action3);
        hold.addOnClickListener(R.id.action4);
        hold.addOnClickListener(R.id.action);
        // flag1 is looked up first because only some of the two layouts may contain it, and
        // registering a click on an absent view is avoided.
        if(hold.getView(R.id.flag1) != null) {
            hold.addOnClickListener(R.id.flag1);
        }

        return hold;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowInfo item) {
        // The index is shown one-based, so the holder at position 0 shows "1"; the same position
        // decides whether the trailing "last" view appears.
        int pos = CommenUtils.getRecycleAdapterPosition(helper, this);
        helper
                .setText(R.id.info0, item.getExpress().getEst_rec_area() + "-" + item.getExpress().getDdid())
                .setText(R.id.info1, Html.fromHtml(String.format("<font color='#1F4BA5'>[%s]</font>%s",item.getTarget_name(),item.getTarget_address())))
                .setText(R.id.index, String.valueOf(pos + 1))
                .setText(R.id.info7, TextUtils.isEmpty(item.getTime_pressure()) ? "-" : item.getTime_pressure());

        // With 5 rows only position 4 shows the "last" view; every other row hides it, which also
        // clears it when a holder from the old last row is reused.
        helper.setVisible(R.id.last, pos == mData.size() - 1);

        if(TextUtils.isEmpty(item.getExpress().getRemark())){
            // The text is cleared as well as hidden, so a reused holder cannot keep the previous
            // row's remark.
            helper.setVisible(R.id.remark,false).setText(R.id.remark,"");
        }else{
            helper.setVisible(R.id.remark,true)
                    .setText(R.id.remark, "备注：" + item.getExpress().getRemark());
        }

        //计时
        if(TextUtils.isEmpty(item.getCount_down())) {
            // An empty count_down shows "-"; otherwise the raw value gets a "min" suffix, so "12"
            // becomes "12min".
            helper.setText(R.id.info6, "-");
        } else {
            helper.setText(R.id.info6, item.getCount_down() + "min");
        }

        // Normal rows format flag0 from product id and delivery_before through CommenUtils; group
        // rows instead force a fixed flag0 label and show the batch number in info2.
        if(helper.getItemViewType() == 0) {
            CommenUtils.formatFlag(item.getExpress().getProduct_id(), (TextView) helper.getView(R.id.flag0), item.getExpress().getDelivery_before());

            // flag1 is shown only for type 0 items, and it is clickable only in layouts where it
            // exists (see onCreateDefViewHolder).
            if(item.getType() == 0) {
                helper.setVisible(R.id.flag1, true);
            } else {
                helper.setVisible(R.id.flag1, false);
            }
        } else {
            helper.setText(R.id.flag0, "大单").setVisible(R.id.flag0, true);
            helper.setText(R.id.info2, item.getExpress().getBatch_num());
        }

        // flag2 appears only when is_fixed is exactly 1; flag3 appears only for a non-null,
        // non-empty insures collection.
        if(item.getExpress().getIs_fixed() == 1) {
            helper.setVisible(R.id.flag2, true);
        } else {
            helper.setVisible(R.id.flag2, false);
        }

        if(item.getExpress().getInsures() != null && !item.getExpress().getInsures().isEmpty()) {
            helper.setVisible(R.id.flag3, true);
        } else {
            helper.setVisible(R.id.flag3, false);
        }

        // The cargo line always starts with its label; cargo is followed by two spaces and then
        // weight plus unit, so cargo "Books", weight "2" and unit "kg" give the label then "Books
        // 2kg", and with both empty only the label remains.
        StringBuilder detail = new StringBuilder();
        detail.append("货物：");
        if(!TextUtils.isEmpty(item.getExpress().getCargo())) {
            detail.append(item.getExpress().getCargo());
            detail.append("  ");
        }
        if(!TextUtils.isEmpty(item.getExpress().getCargo_weight())) {
            detail.append(item.getExpress().getCargo_weight());
            detail.append(UiUtils.handleNullValue(item.getExpress().getCargo_unit()));
        }
        helper.setText(R.id.weight, detail.toString());

        //设置状态
        if(item.getType() == 0) {
            helper.setText(R.id.info5, "待取件");
        } else {
            // Types 1 and 2 share the transfer status; type 3 and any unknown type get the
            // delivery status.
            if(item.getType() == 1 || item.getType() == 2) {
                helper.setText(R.id.info5, "待中转");
            } else {
                helper.setText(R.id.info5, "待派送");
            }
        }

        // An expanded row shows the collapse label on a transparent button with dark text. A
        // collapsed row shows the action label in blue on normal rows or amber on group rows. Both
        // branches tag action0 with the actionWrap view, so a click handler reading the tag
        // receives the panel to toggle.
        if(mOpenMap.containsKey(String.valueOf(item.getId()))) {
            helper.setText(R.id.action0, "收起")
                    .setBackgroundColor(R.id.action0, Color.TRANSPARENT)
                    .setTextColor(R.id.action0, 0xFF232323)
                    .setTag(R.id.action0, helper.getView(R.id.actionWrap))
                    .setVisible(R.id.actionWrap, true);
        } else {
            helper.setText(R.id.action0, "操作")
                    .setBackgroundColor(R.id.action0, helper.getItemViewType() == 0 ? 0xFF1F4BA5 : 0xFFFFB100)
                    .setTextColor(R.id.action0, Color.WHITE)
                    .setTag(R.id.action0, helper.getView(R.id.actionWrap))
                    .setVisible(R.id.actionWrap, false);
        }

        // The button label and the info3 time depend on type; type 3 joins delivery_after and
        // delivery_before with "~".
        if(item.getType() == 0) {
            helper.setVisible(R.id.action1, true)
                    .setText(R.id.action1, "取件完成")
                    .setText(R.id.info3, "取件时间：" + CommenUtils.getTime(item.getExpress().getPickup_before()));
        } else if(item.getType() == 1) {
            helper.setVisible(R.id.action1, true)
                    .setText(R.id.action1, "接管");
            helper.setText(R.id.info3, "中转时间：" + CommenUtils.getTime(item.getTarget_lasttime()));
        } else if(item.getType() == 2) {
            helper.setVisible(R.id.action1, true)
                    .setText(R.id.action1, "中转完成");
            helper.setText(R.id.info3, "中转时间：" + CommenUtils.getTime(item.getTarget_lasttime()));
        } else if(item.getType() == 3) {
            helper.setVisible(R.id.action1, true)
                    .setText(R.id.action1, "派送完成");
            String st = CommenUtils.getTime(item.getExpress().getDelivery_after());
            String et = CommenUtils.getTime(item.getExpress().getDelivery_before());
            helper.setText(R.id.info3, "派送时间：" + st + "~" + et);
        } else {
            // Unknown types hide action1 and clear info3 so no stale action or time stays on a
            // reused holder.
            helper.setVisible(R.id.action1, false).setText(R.id.info3, "");
        }
    }
}
